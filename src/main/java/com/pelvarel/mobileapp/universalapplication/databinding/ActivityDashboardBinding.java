/*
 * Binds the dashboard screen's ConstraintLayout root to its single required child, a content
 * frame. The inflate overloads load the layout and call bind, which either returns the binding or
 * throws when the frame is absent, naming its id.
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

public final class ActivityDashboardBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayoutContent;

  private ActivityDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayoutContent) {
    this.rootView = rootView;
    this.frameLayoutContent = frameLayoutContent;
  }

  /**
   * Same object as getRoot_2, typed as a plain View.
   */
  @NonNull
  public View getRoot() {
    return getRoot_2();
  }

  @NonNull
  public ConstraintLayout getRoot_2() {
    return rootView;
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the view; when attachToParent is true, addView does it, which
   * needs a non-null parent.
   */
  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(
        com.pelvarel.mobileapp.universalapplication.R.layout.activity_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDashboardBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // The only exit that skips the throw is the return inside this block, reached when the frame
    // is found.
    missingId: {
      id = R.id.frame_layout_content;
      FrameLayout frameLayoutContent = (FrameLayout) rootView.findViewById(id);
      if (frameLayoutContent == null) {
        break missingId;
      }

      // The root is cast rather than checked, so a root of another type fails with
      // ClassCastException, not the missing-view error.
      return new ActivityDashboardBinding((ConstraintLayout) rootView, frameLayoutContent);
    }
    // id still holds the frame's id here, since it is the only lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
