// Stand-in for PhotoView (com.github.chrisbanes:PhotoView), which no registry here serves: an
// ImageView that shows its image fitted to the centre and zooms it with a pinch, around the
// pinch's focus, between 1x and 3x.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * Zooms its centre-fitted image only by pinch, around the pinch's focus and between 1x and 3x;
 * unlike the library's PhotoView, touches reach only the scale detector, so a drag does not pan
 * the zoomed image and a double tap does not zoom.
 */
public class PhotoView extends AppCompatImageView {
  private static final float MAX_SCALE = 3f;

  private final Matrix zoom = new Matrix();
  private final Matrix drawMatrix = new Matrix();
  private final ScaleGestureDetector detector;
  private float scale = 1f;
  private OnScaleChangedListener onScaleChangeListener;

  public PhotoView(Context context) {
    this(context, null);
  }

  public PhotoView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setScaleType(ScaleType.MATRIX);
    detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
      @Override
      public boolean onScale(ScaleGestureDetector gesture) {
        float target = Math.max(1f, Math.min(MAX_SCALE, scale * gesture.getScaleFactor()));
        float factor = target / scale;
        if (factor != 1f) {
          scale = target;
          zoom.postScale(factor, factor, gesture.getFocusX(), gesture.getFocusY());
          if (scale == 1f) {
            zoom.reset();
          }
          updateMatrix();
          if (onScaleChangeListener != null) {
            onScaleChangeListener.onScaleChange(factor, gesture.getFocusX(), gesture.getFocusY());
          }
        }
        return true;
      }
    });
  }

  /** The zoom over the fitted image, 1 when not zoomed. */
  public float getScale() {
    return scale;
  }

  public void setOnScaleChangeListener(OnScaleChangedListener listener) {
    onScaleChangeListener = listener;
  }

  @Override
  public void setImageDrawable(Drawable drawable) {
    super.setImageDrawable(drawable);
    updateMatrix();
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    updateMatrix();
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    detector.onTouchEvent(event);
    if (detector.isInProgress() && getParent() != null) {
      getParent().requestDisallowInterceptTouchEvent(true);
    }
    return true;
  }

  private void updateMatrix() {
    Drawable drawable = getDrawable();
    // Runs from the super constructor too, before the fields are set.
    if (drawMatrix == null || drawable == null || getWidth() == 0 || getHeight() == 0) {
      return;
    }
    drawMatrix.setRectToRect(
        new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
        new RectF(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom()),
        Matrix.ScaleToFit.CENTER);
    drawMatrix.postConcat(zoom);
    setImageMatrix(drawMatrix);
  }
}
