/*
 * Binds the head-start screen's root to a content frame and an included app bar binding. The
 * inflate overloads load the layout and call bind, which looks up the frame first and then the app
 * bar. The first missing view makes bind throw with its resource name, so a returned binding has
 * both fields set.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.footaction.footaction.R;

public final class ActivityHeadStartBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayoutContent;

  /**
   * Holds the binding of the included app bar, built from the view found under the layout app bar
   * id.
   */
  @NonNull
  public final AppBarBinding layoutAppBar;

  private ActivityHeadStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayoutContent, @NonNull AppBarBinding layoutAppBar) {
    this.rootView = rootView;
    this.frameLayoutContent = frameLayoutContent;
    this.layoutAppBar = layoutAppBar;
  }

  @NonNull
  public View getRoot() {
    return getRoot_2();
  }

  @NonNull
  public ConstraintLayout getRoot_2() {
    return rootView;
  }

  @NonNull
  public static ActivityHeadStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the root is added with addView, so parent must be non-null.
   */
  @NonNull
  public static ActivityHeadStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(
        com.pelvarel.mobileapp.universalapplication.R.layout.activity_head_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHeadStartBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      // The frame is checked first, so if both views are missing, the error names the frame.
      id = R.id.frame_layout_content;
      FrameLayout frameLayoutContent = (FrameLayout) rootView.findViewById(id);
      if (frameLayoutContent == null) {
        break missingId;
      }

      // This id comes from the fully qualified R class rather than the imported one; it must still
      // name a view in this layout.
      id = com.pelvarel.mobileapp.universalapplication.R.id.layout_app_bar;
      View layoutAppBar = rootView.findViewById(id);
      if (layoutAppBar == null) {
        break missingId;
      }
      // Wrapped only after the null check; AppBarBinding.bind may throw in turn if the app bar's
      // own views are missing.
      AppBarBinding binding_layoutAppBar = AppBarBinding.bind(layoutAppBar);

      return new ActivityHeadStartBinding((ConstraintLayout) rootView, frameLayoutContent,
          binding_layoutAppBar);
    }
    // id holds whichever of the two lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
