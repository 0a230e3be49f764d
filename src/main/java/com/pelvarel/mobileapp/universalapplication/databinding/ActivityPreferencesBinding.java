/*
 * Binds the preferences layout and exposes its root again as clPreferencesBodyRoot, together with
 * a FrameLayout content container and an included app bar. The inflate overloads inflate without
 * attaching, add the view to the parent if asked, and then call bind. bind casts the root first,
 * then looks up the content frame and the app bar in that order. It throws a NullPointerException
 * naming the first id that is absent.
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

public final class ActivityPreferencesBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPreferencesBodyRoot;

  @NonNull
  public final FrameLayout frameLayoutContent;

  @NonNull
  public final AppBarBinding layoutAppBar;

  private ActivityPreferencesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPreferencesBodyRoot, @NonNull FrameLayout frameLayoutContent,
      @NonNull AppBarBinding layoutAppBar) {
    this.rootView = rootView;
    this.clPreferencesBodyRoot = clPreferencesBodyRoot;
    this.frameLayoutContent = frameLayoutContent;
    this.layoutAppBar = layoutAppBar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreferencesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns this layout's root, not the parent, and bind gets
    // the view it expects.
    View root = inflater.inflate(
        com.pelvarel.mobileapp.universalapplication.R.layout.activity_preferences,
        parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true makes addView throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreferencesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    missingId: {
      // This cast comes before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException first.
      ConstraintLayout clPreferencesBodyRoot = (ConstraintLayout) rootView;

      id = R.id.frame_layout_content;
      FrameLayout frameLayoutContent = rootView.findViewById(id);
      if (frameLayoutContent == null) {
          break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.layout_app_bar;
      View layoutAppBar = rootView.findViewById(id);
      if (layoutAppBar == null) {
          break missingId;
      }
      // The included app bar is bound by its own binding class, which resolves the views inside
      // that include.
      AppBarBinding binding_layoutAppBar = AppBarBinding.bind(layoutAppBar);

      return new ActivityPreferencesBinding((ConstraintLayout) rootView, clPreferencesBodyRoot,
          frameLayoutContent, binding_layoutAppBar);
    }
    // id still holds the lookup that failed. If layout_app_bar is missing but the frame exists,
    // the message names layout_app_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
