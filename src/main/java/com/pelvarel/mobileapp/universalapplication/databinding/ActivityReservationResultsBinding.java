/*
 * Binds the activity_reservation_results layout, whose root doubles as clRootResults. Inflation
 * goes through bind, which casts the root, looks up the content frame and then the included app
 * bar, wraps the app bar in AppBarBinding and fills the final fields. A failed lookup jumps out of
 * the labelled block to an exception naming the missing id.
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

import com.pelvarel.mobileapp.universalapplication.R;

public final class ActivityReservationResultsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, taken from the cast rather than found by id.
   */
  @NonNull
  public final ConstraintLayout clRootResults;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final AppBarBinding includeAppBar;

  private ActivityReservationResultsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRootResults, @NonNull FrameLayout flContent,
      @NonNull AppBarBinding includeAppBar) {
    this.rootView = rootView;
    this.clRootResults = clRootResults;
    this.flContent = flContent;
    this.includeAppBar = includeAppBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReservationResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReservationResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's own root comes back; addView attaches it only when
    // requested.
    View root = inflater.inflate(R.layout.activity_reservation_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReservationResultsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The cast runs before any id is recorded, so a root of the wrong type throws
      // ClassCastException, not the missing-view error.
      ConstraintLayout clRootResults = (ConstraintLayout) rootView;

      id = R.id.fl_content;
      FrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      // Checked after fl_content: when both are missing the message names fl_content, because the
      // first break skips this lookup.
      id = R.id.include_app_bar;
      View includeAppBar = rootView.findViewById(id);
      if (includeAppBar == null) {
        break missingId;
      }
      AppBarBinding binding_includeAppBar = AppBarBinding.bind(includeAppBar);

      return new ActivityReservationResultsBinding((ConstraintLayout) rootView, clRootResults,
          flContent, binding_includeAppBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
