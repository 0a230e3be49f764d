/*
 * Binds the two views of the upcoming product learn-more layout, a tab strip and a ViewPager2, to
 * final fields. Both inflate overloads inflate the layout and hand the root to bind. bind looks up
 * the tab layout first and then the pager, returning an instance only if both are present. If
 * either is missing, it throws with that id's name. Nothing here connects the tabs to the pager's
 * pages.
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

import com.pelvarel.mobileapp.universalapplication.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentUpcomingProductPdpLearnMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabLayoutLearnMore;

  @NonNull
  public final ViewPager2 vpLearnMore;

  private FragmentUpcomingProductPdpLearnMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout tabLayoutLearnMore, @NonNull ViewPager2 vpLearnMore) {
    this.rootView = rootView;
    this.tabLayoutLearnMore = tabLayoutLearnMore;
    this.vpLearnMore = vpLearnMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpcomingProductPdpLearnMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpcomingProductPdpLearnMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here. When attachToParent is true, the explicit add below
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_upcoming_product_pdp_learn_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpcomingProductPdpLearnMoreBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup can name it.
    int id;
    // Lookups run in order, so if the tab layout is missing, the pager is never searched and the
    // message names tab_layout_learn_more.
    missingId: {
      id = R.id.tab_layout_learn_more;
      TabLayout tabLayoutLearnMore = rootView.findViewById(id);
      if (tabLayoutLearnMore == null) {
        break missingId;
      }

      id = R.id.vp_learn_more;
      ViewPager2 vpLearnMore = rootView.findViewById(id);
      if (vpLearnMore == null) {
        break missingId;
      }

      // The root is cast without a check. A root that is not a ConstraintLayout fails here with
      // ClassCastException, even after both lookups succeeded.
      return new FragmentUpcomingProductPdpLearnMoreBinding((ConstraintLayout) rootView,
          tabLayoutLearnMore, vpLearnMore);
    }
    // Reached only through a break, with id holding whichever of the two lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
