/*
 * Binds the activity_main layout: a ConstraintLayout root that holds a BottomNavigationView, a
 * CoordinatorLayout and a layout_container FrameLayout. inflate creates the tree and delegates to
 * bind. bind casts the root, then looks up the three children in order. It returns a binding only
 * when all three are found, and otherwise throws a NullPointerException with the resource name of
 * the first missing one.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvarel.mobileapp.universalapplication.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind fills both fields from the cast root.
   */
  @NonNull
  public final ConstraintLayout activityMain;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * This FrameLayout is looked up by layout_container and is checked last in bind.
   */
  @NonNull
  public final FrameLayout layoutContainer;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityMain, @NonNull BottomNavigationView bottomNavigation,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull FrameLayout layoutContainer) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.bottomNavigation = bottomNavigation;
    this.coordinatorLayout = coordinatorLayout;
    this.layoutContainer = layoutContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes the no-parent path, so the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then adding by hand keeps one code path into bind. With
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      // The root must be a ConstraintLayout, or this throws ClassCastException before any child is
      // checked.
      ConstraintLayout activityMain = (ConstraintLayout) rootView;

      // The order is bottom_navigation, then coordinator_layout, then layout_container, and only
      // the first missing one is reported.
      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = rootView.findViewById(R.id.bottom_navigation);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.coordinator_layout;
      CoordinatorLayout coordinatorLayout = rootView.findViewById(R.id.coordinator_layout);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.layout_container;
      FrameLayout layoutContainer = rootView.findViewById(R.id.layout_container);
      if (layoutContainer == null) {
        break missingId;
      }

      // Only reached when all three lookups have returned views, so no field is null.
      return new ActivityMainBinding((ConstraintLayout) rootView, activityMain, bottomNavigation,
          coordinatorLayout, layoutContainer);
    }
    // For example, if the layout lacks coordinator_layout, id is R.id.coordinator_layout and the
    // message ends with a name of the form package:id/coordinator_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
