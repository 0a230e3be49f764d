/*
 * Gives typed access to the activity_join_vip layout: its ConstraintLayout root, a content
 * FrameLayout and an included app bar. inflate creates the tree and passes it to bind. bind checks
 * the two children in order, frame first and app bar second. It fails fast with a
 * NullPointerException carrying the resource name of the first child it cannot find, and otherwise
 * builds the binding through the private constructor.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.footaction.footaction.R;

public final class ActivityJoinVipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This refers to the root view itself, not a child, so it always equals getRoot().
   */
  @NonNull
  public final ConstraintLayout clJoinVipBodyRoot;

  @NonNull
  public final FrameLayout frameLayoutContent;

  @NonNull
  public final AppBarBinding layoutAppBar;

  private ActivityJoinVipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clJoinVipBodyRoot, @NonNull FrameLayout frameLayoutContent,
      @NonNull AppBarBinding layoutAppBar) {
    this.rootView = rootView;
    this.clJoinVipBodyRoot = clJoinVipBodyRoot;
    this.frameLayoutContent = frameLayoutContent;
    this.layoutAppBar = layoutAppBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJoinVipBinding inflate(@NonNull LayoutInflater inflater) {
    // This is a shortcut for a tree with no parent that is not attached, so the root gets no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJoinVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, and the view is added by hand afterwards. This way
    // bind runs on the same root in both cases, and parent must not be null when attachToParent is
    // true.
    View root = inflater.inflate(
        com.pelvarel.mobileapp.universalapplication.R.layout.activity_join_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJoinVipBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      // The root must be a ConstraintLayout, or a ClassCastException is thrown here, before any
      // lookup.
      ConstraintLayout clJoinVipBodyRoot = (ConstraintLayout) rootView;

      id = R.id.frame_layout_content;
      FrameLayout frameLayoutContent = rootView.findViewById(R.id.frame_layout_content);
      if (frameLayoutContent == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.layout_app_bar;
      View layoutAppBar = rootView.findViewById(
          com.pelvarel.mobileapp.universalapplication.R.id.layout_app_bar);
      if (layoutAppBar == null) {
        // Reached with id set to layout_app_bar, so the error names the app bar even though the
        // frame lookup succeeded.
        break missingId;
      }
      AppBarBinding binding_layoutAppBar = AppBarBinding.bind(layoutAppBar);

      return new ActivityJoinVipBinding((ConstraintLayout) rootView, clJoinVipBodyRoot,
          frameLayoutContent, binding_layoutAppBar);
    }
    // getResourceName returns a name of the form package:type/entry, which is appended to the
    // fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
