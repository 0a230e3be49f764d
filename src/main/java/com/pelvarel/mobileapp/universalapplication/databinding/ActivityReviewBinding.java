/*
 * Collects the views of the activity_review layout into typed final fields. Both inflate overloads
 * end in bind, which finds the app bar, reuses the root as clReview, then finds the content frame.
 * Only then does it build the holder, so a returned binding always has every field set. A missing
 * view raises an exception naming its id.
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

public final class ActivityReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarBinding appbar;

  /**
   * Refers to the root view itself; bind assigns it by cast, not by lookup.
   */
  @NonNull
  public final ConstraintLayout clReview;

  @NonNull
  public final FrameLayout frameLayoutContent;

  private ActivityReviewBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarBinding appbar,
      @NonNull ConstraintLayout clReview, @NonNull FrameLayout frameLayoutContent) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.clReview = clReview;
    this.frameLayoutContent = frameLayoutContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the result is the layout root; addView attaches it afterwards only if
    // attachToParent is true.
    View root = inflater.inflate(com.pelvarel.mobileapp.universalapplication.R.layout.activity_review,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.appbar;
      View appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }
      AppBarBinding binding_appbar = AppBarBinding.bind(appbar);

      // Placed between the two lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException only after appbar was found.
      ConstraintLayout clReview = (ConstraintLayout) rootView;

      id = R.id.frame_layout_content;
      FrameLayout frameLayoutContent = rootView.findViewById(id);
      if (frameLayoutContent == null) {
        break missingId;
      }

      return new ActivityReviewBinding((ConstraintLayout) rootView, binding_appbar, clReview,
          frameLayoutContent);
    }
    // id still holds the last lookup, either appbar or frame_layout_content, so the message names
    // whichever view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
