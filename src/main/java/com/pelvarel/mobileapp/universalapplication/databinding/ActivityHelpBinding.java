/*
 * Binds the help screen's root to a content frame and an included app bar binding, and also
 * exposes the root under a second name. The inflate overloads load the layout and call bind, which
 * takes the root as is, then finds the frame and then the app bar. The first missing view makes
 * bind throw with its resource name.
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

public final class ActivityHelpBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not found by id: bind fills this with the root itself, so it aliases rootView.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutHelp;

  @NonNull
  public final FrameLayout frameLayoutContent;

  @NonNull
  public final AppBarBinding layoutAppBar;

  private ActivityHelpBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayoutHelp, @NonNull FrameLayout frameLayoutContent,
      @NonNull AppBarBinding layoutAppBar) {
    this.rootView = rootView;
    this.constraintLayoutHelp = constraintLayoutHelp;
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
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null for addView; otherwise it is only used to
   * build layout params.
   */
  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(
        com.pelvarel.mobileapp.universalapplication.R.layout.activity_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails at once
      // with ClassCastException, and id is still unassigned at that point.
      ConstraintLayout constraintLayoutHelp = (ConstraintLayout) rootView;

      id = R.id.frame_layout_content;
      FrameLayout frameLayoutContent = (FrameLayout) rootView.findViewById(id);
      if (frameLayoutContent == null) {
        break missingId;
      }

      // This id comes from the fully qualified R class, while the frame id comes from the imported
      // one.
      id = com.pelvarel.mobileapp.universalapplication.R.id.layout_app_bar;
      View layoutAppBar = rootView.findViewById(id);
      if (layoutAppBar == null) {
        break missingId;
      }
      AppBarBinding binding_layoutAppBar = AppBarBinding.bind(layoutAppBar);

      // The root appears twice among the arguments: once as rootView and once as
      // constraintLayoutHelp.
      return new ActivityHelpBinding((ConstraintLayout) rootView, constraintLayoutHelp,
          frameLayoutContent, binding_layoutAppBar);
    }
    // id holds the frame's or the app bar's id, whichever lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
