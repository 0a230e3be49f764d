/*
 * Wraps the checkout-flow activity layout: an app bar layout, a tab strip and a ViewPager2 under
 * one ConstraintLayout root. bind finds the three children in order, reuses the root as
 * constraintLayoutRootCheckoutFlow, and builds the holder. The first child that cannot be found
 * aborts binding with a NullPointerException naming its resource. The fields only expose the
 * views; tying the tabs to the pager is left to whoever uses the holder.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.footaction.footaction.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class ActivityCheckoutFlowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TabLayout checkoutFlowTabLayout;

  @NonNull
  public final ViewPager2 checkoutFlowViewPager;

  /**
   * Same object as getRoot(), set by casting the root in bind.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutRootCheckoutFlow;

  private ActivityCheckoutFlowBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TabLayout checkoutFlowTabLayout,
      @NonNull ViewPager2 checkoutFlowViewPager,
      @NonNull ConstraintLayout constraintLayoutRootCheckoutFlow) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.checkoutFlowTabLayout = checkoutFlowTabLayout;
    this.checkoutFlowViewPager = checkoutFlowViewPager;
    this.constraintLayoutRootCheckoutFlow = constraintLayoutRootCheckoutFlow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckoutFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckoutFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the result is its own root, which bind can
    // cast. The parent only supplies layout params.
    View root = inflater.inflate(
        com.pelvarel.mobileapp.universalapplication.R.layout.activity_checkout_flow, parent,
        false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckoutFlowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Order of checks is app bar layout, tab layout, then view pager. With the first two
      // missing, only app_bar_layout is reported.
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.checkout_flow_tab_layout;
      TabLayout checkoutFlowTabLayout = rootView.findViewById(id);
      if (checkoutFlowTabLayout == null) {
        break missingId;
      }

      id = R.id.checkout_flow_view_pager;
      ViewPager2 checkoutFlowViewPager = rootView.findViewById(id);
      if (checkoutFlowViewPager == null) {
        break missingId;
      }

      // No lookup here: the root is cast directly, so a root that is not a ConstraintLayout fails
      // with ClassCastException after all three children were found.
      ConstraintLayout constraintLayoutRootCheckoutFlow = (ConstraintLayout) rootView;

      return new ActivityCheckoutFlowBinding((ConstraintLayout) rootView, appBarLayout,
          checkoutFlowTabLayout, checkoutFlowViewPager, constraintLayoutRootCheckoutFlow);
    }
    // id holds whichever of the three ids was being searched when findViewById returned null. That
    // id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
