package co.ixbenia.sdk.internal;

import android.graphics.Point;

/**
 * The display size in pixels (filled in by Display.getSize) with the display's density in dpi.
 */
public class ScreenSize extends Point {
  public final int density;

  public ScreenSize(int density) {
    this.density = density;
  }
}
