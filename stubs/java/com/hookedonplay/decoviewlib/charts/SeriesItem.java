// Stand-in for SeriesItem of DecoView (com.github.bmarrdev:android-DecoView-charting), which no
// registry here serves: one arc of the chart, its colour, range, starting value, line width and
// whether it shows before any event moves it.
package com.hookedonplay.decoviewlib.charts;

public class SeriesItem {
  private final int color;
  private final float minValue;
  private final float maxValue;
  private final float initialValue;
  private final float lineWidth;
  private final boolean initialVisibility;

  private SeriesItem(Builder builder) {
    color = builder.color;
    minValue = builder.minValue;
    maxValue = builder.maxValue;
    initialValue = builder.initialValue;
    lineWidth = builder.lineWidth;
    initialVisibility = builder.initialVisibility;
  }

  public int getColor() {
    return color;
  }

  public float getMinValue() {
    return minValue;
  }

  public float getMaxValue() {
    return maxValue;
  }

  public float getInitialValue() {
    return initialValue;
  }

  public float getLineWidth() {
    return lineWidth;
  }

  public boolean getInitialVisibility() {
    return initialVisibility;
  }

  public static class Builder {
    private final int color;
    private float minValue = 0f;
    private float maxValue = 100f;
    private float initialValue = 0f;
    private float lineWidth = 30f;
    private boolean initialVisibility;

    public Builder(int color) {
      this.color = color;
    }

    public Builder setRange(float minValue, float maxValue, float initialValue) {
      this.minValue = minValue;
      this.maxValue = maxValue;
      this.initialValue = initialValue;
      return this;
    }

    public Builder setInitialVisibility(boolean visible) {
      this.initialVisibility = visible;
      return this;
    }

    public Builder setLineWidth(float lineWidth) {
      this.lineWidth = lineWidth;
      return this;
    }

    public SeriesItem build() {
      return new SeriesItem(this);
    }
  }
}
