// Stand-in for DecoEvent of DecoView (com.github.bmarrdev:android-DecoView-charting), which no
// registry here serves: moves the series at an index to a new value, after a delay, along an
// interpolator.
package com.hookedonplay.decoviewlib.events;

import android.view.animation.Interpolator;

public class DecoEvent {
  private final float endPosition;
  private final int index;
  private final long delay;
  private final Interpolator interpolator;

  private DecoEvent(Builder builder) {
    endPosition = builder.endPosition;
    index = builder.index;
    delay = builder.delay;
    interpolator = builder.interpolator;
  }

  public float getEndPosition() {
    return endPosition;
  }

  public int getIndex() {
    return index;
  }

  public long getDelay() {
    return delay;
  }

  public Interpolator getInterpolator() {
    return interpolator;
  }

  public static class Builder {
    private final float endPosition;
    private int index;
    private long delay;
    private Interpolator interpolator;

    public Builder(float endPosition) {
      this.endPosition = endPosition;
    }

    public Builder setIndex(int index) {
      this.index = index;
      return this;
    }

    public Builder setDelay(long delay) {
      this.delay = delay;
      return this;
    }

    public Builder setInterpolator(Interpolator interpolator) {
      this.interpolator = interpolator;
      return this;
    }

    public DecoEvent build() {
      return new DecoEvent(this);
    }
  }
}
