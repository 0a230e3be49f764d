/*
 * Binds the release calendar filter layout: its two buttons, its list and its root
 * ConstraintLayout. The inflate overloads inflate the layout and delegate to bind, which looks up
 * each child by id and fails with a NullPointerException naming the first one that is absent.
 * filterCoordinatorLayout is not looked up; it is the root view cast to ConstraintLayout.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.footaction.footaction.R;

public final class FragmentReleaseCalendarFilterBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnApply;

  @NonNull
  public final AppCompatButton btnClear;

  @NonNull
  public final ConstraintLayout filterCoordinatorLayout;

  @NonNull
  public final RecyclerView filterRecyclerView;

  private FragmentReleaseCalendarFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnApply, @NonNull AppCompatButton btnClear,
      @NonNull ConstraintLayout filterCoordinatorLayout,
      @NonNull RecyclerView filterRecyclerView) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnClear = btnClear;
    this.filterCoordinatorLayout = filterCoordinatorLayout;
    this.filterRecyclerView = filterRecyclerView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReleaseCalendarFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent fails at addView, so callers that attach must supply a
   * parent.
   */
  @NonNull
  public static FragmentReleaseCalendarFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the layout root itself, which bind needs;
    // attaching, if asked for, happens on the next lines.
    View root = inflater.inflate(com.pelvarel.mobileapp.universalapplication.R.layout.fragment_release_calendar_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReleaseCalendarFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Leaving this block early skips the constructor and reaches the error path with id set to the
    // view that was not found.
    missingId: {
      id = R.id.btn_apply;
      AppCompatButton btnApply = rootView.findViewById(id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btn_clear;
      AppCompatButton btnClear = rootView.findViewById(id);
      if (btnClear == null) {
        break missingId;
      }

      // Cast of the root, not a search; it leaves id unchanged and throws ClassCastException if
      // the root is another type.
      ConstraintLayout filterCoordinatorLayout = (ConstraintLayout) rootView;

      id = R.id.filter_recycler_view;
      RecyclerView filterRecyclerView = rootView.findViewById(id);
      if (filterRecyclerView == null) {
        break missingId;
      }

      return new FragmentReleaseCalendarFilterBinding((ConstraintLayout) rootView, btnApply,
          btnClear, filterCoordinatorLayout, filterRecyclerView);
    }
    // getResourceName converts the numeric id into its resource name, so the message says which
    // view is absent instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
