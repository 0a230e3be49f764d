// Stand-in for OnScaleChangedListener of PhotoView (com.github.chrisbanes:PhotoView), which no
// registry here serves: told the factor of each pinch step and its focus point.
package com.github.chrisbanes.photoview;

public interface OnScaleChangedListener {
  void onScaleChange(float scaleFactor, float focusX, float focusY);
}
