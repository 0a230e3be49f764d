// Stand-in for DecoView (com.github.bmarrdev:android-DecoView-charting), which no registry here
// serves: an arc chart. configureAngles sets the sweep of the full arc (its gap centred at the
// bottom) and a clockwise turn; each series is drawn from the arc's start for the share of its
// range that its value reaches; an event animates a series to a new value and shows it.
package com.hookedonplay.decoviewlib;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import com.hookedonplay.decoviewlib.charts.SeriesItem;
import com.hookedonplay.decoviewlib.events.DecoEvent;
import java.util.ArrayList;
import java.util.List;

public class DecoView extends View {
  private final List<Series> series = new ArrayList<>();
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final RectF bounds = new RectF();
  private int totalAngle = 360;
  private int rotateAngle = 0;

  public DecoView(Context context) {
    this(context, null);
  }

  public DecoView(Context context, AttributeSet attrs) {
    super(context, attrs);
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeCap(Paint.Cap.ROUND);
  }

  public void configureAngles(int totalAngle, int rotateAngle) {
    this.totalAngle = totalAngle;
    this.rotateAngle = rotateAngle;
    invalidate();
  }

  /** Adds a series and answers its index, for the events that move it. */
  public int addSeries(SeriesItem item) {
    series.add(new Series(item));
    invalidate();
    return series.size() - 1;
  }

  public void addEvent(DecoEvent event) {
    Series target = series.get(event.getIndex());
    ValueAnimator animator = ValueAnimator.ofFloat(target.value, event.getEndPosition());
    animator.setStartDelay(event.getDelay());
    animator.setDuration(getResources().getInteger(android.R.integer.config_longAnimTime));
    if (event.getInterpolator() != null) {
      animator.setInterpolator(event.getInterpolator());
    }
    animator.addUpdateListener(animation -> {
      target.visible = true;
      target.value = (float) animation.getAnimatedValue();
      invalidate();
    });
    animator.start();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    float inset = 0f;
    for (Series s : series) {
      inset = Math.max(inset, s.item.getLineWidth() / 2f);
    }
    float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
    float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2f;
    float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2f;
    bounds.set(left + inset, top + inset, left + size - inset, top + size - inset);
    float startAngle = 90f + (360f - totalAngle) / 2f + rotateAngle;
    for (Series s : series) {
      float range = s.item.getMaxValue() - s.item.getMinValue();
      if (!s.visible || range <= 0f) {
        continue;
      }
      float share = Math.max(0f, Math.min(1f, (s.value - s.item.getMinValue()) / range));
      paint.setColor(s.item.getColor());
      paint.setStrokeWidth(s.item.getLineWidth());
      canvas.drawArc(bounds, startAngle, totalAngle * share, false, paint);
    }
  }

  private static final class Series {
    final SeriesItem item;
    float value;
    boolean visible;

    Series(SeriesItem item) {
      this.item = item;
      this.value = item.getInitialValue();
      this.visible = item.getInitialVisibility();
    }
  }
}
