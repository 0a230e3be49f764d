/*
 * Holds typed references to the views of the release calendar layout so callers skip repeated id
 * lookups. Both inflate overloads inflate the layout and pass its root to bind, which finds each
 * required child by id and builds the instance. bind can also be called on a view inflated
 * elsewhere. A missing child makes bind throw a NullPointerException naming the resource. A root
 * that is not a ConstraintLayout fails the cast.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.footaction.footaction.R;
import com.pelvarel.mobileapp.widgets.InfoCard;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class FragmentReleaseCalendarBinding {
  /**
   * The top view of the layout, returned by getRoot; mainContent refers to this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout frameLayoutShimmer;

  @NonNull
  public final InfoCard infoCardError;

  @NonNull
  public final ConstraintLayout mainContent;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentReleaseCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout frameLayoutShimmer,
      @NonNull InfoCard infoCardError, @NonNull ConstraintLayout mainContent,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.frameLayoutShimmer = frameLayoutShimmer;
    this.infoCardError = infoCardError;
    this.mainContent = mainContent;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root gets no layout params from a container and is attached nowhere.
   */
  @NonNull
  public static FragmentReleaseCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static FragmentReleaseCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but not attaching lets the parent type supply the root's layout params.
    // Attaching by hand afterwards keeps the inflater from returning the parent, so bind always
    // receives the layout's own root.
    View root = inflater.inflate(com.pelvarel.mobileapp.universalapplication.R.layout.fragment_release_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReleaseCalendarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order and the first null leaves the block, so only the first missing
    // view is reported and later ones are never checked.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.frame_layout_shimmer;
      FrameLayout frameLayoutShimmer = rootView.findViewById(id);
      if (frameLayoutShimmer == null) {
        break missingId;
      }

      id = R.id.info_card_error;
      InfoCard infoCardError = rootView.findViewById(id);
      if (infoCardError == null) {
        break missingId;
      }

      // The root itself serves as mainContent, so no id is recorded for it. A root of another type
      // throws ClassCastException here rather than the named error.
      ConstraintLayout mainContent = (ConstraintLayout) rootView;

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentReleaseCalendarBinding((ConstraintLayout) rootView, appBarLayout,
          frameLayoutShimmer, infoCardError, mainContent, tabLayout, viewPager);
    }
    // id still holds the failed lookup; for a missing tab bar that is the tab_layout id, which
    // getResourceName turns into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
