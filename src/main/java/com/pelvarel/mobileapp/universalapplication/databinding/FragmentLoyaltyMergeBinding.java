/*
 * Holds typed references to the views of the fragment_loyalty_merge layout, so callers reach each
 * view through a final field instead of repeating lookups. Both inflate methods end in bind, and a
 * caller with an already inflated root can call bind directly. bind looks up every required view
 * in a fixed order and stops at the first missing one, throwing a NullPointerException that names
 * its id. The included app bar is wrapped in its own AppBarBinding, and the object keeps no state
 * beyond the references stored once by the constructor.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvarel.mobileapp.universalapplication.R;

/**
 * The constructor is private, so instances come only from bind. Every field is therefore non-null,
 * because bind builds nothing when any lookup returns null.
 */
public final class FragmentLoyaltyMergeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatButton btnVipToLoyaltyMerge;

  @NonNull
  public final AppCompatButton btnVipToLoyaltyMergeLearnMore;

  @NonNull
  public final ConstraintLayout constraintLayoutFlxDetails;

  @NonNull
  public final ConstraintLayout constraintLayoutLoyaltyMergeFlxBanner;

  @NonNull
  public final View dividerTop;

  /**
   * A nested binding over the included app bar rather than a raw view, so the app bar's children
   * are reached through this field.
   */
  @NonNull
  public final AppBarBinding includeAppBar;

  @NonNull
  public final AppCompatTextView loyaltyMergeFlxBannerHeaderText;

  @NonNull
  public final ConstraintLayout loyaltyMergeView;

  /**
   * Same instance as rootView, because bind casts the root itself instead of searching for it.
   */
  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final ScrollView scrollViewLoyalty;

  @NonNull
  public final AppCompatTextView tvExclusiveEvents;

  @NonNull
  public final AppCompatTextView tvFreeShipping;

  @NonNull
  public final AppCompatTextView tvUniqueRewards;

  @NonNull
  public final AppCompatTextView tvVipToLoyaltyMergeTransitionTitle;

  @NonNull
  public final AppCompatTextView tvVipToLoyaltyTransitionDescription;

  @NonNull
  public final AppCompatTextView tvVipToLoyaltyTransitionNextStepsDescription;

  @NonNull
  public final AppCompatTextView tvVipToLoyaltyTransitionNextStepsTitle;

  /**
   * Only stores references; every null check has already happened in bind before this runs.
   */
  private FragmentLoyaltyMergeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton btnVipToLoyaltyMerge,
      @NonNull AppCompatButton btnVipToLoyaltyMergeLearnMore,
      @NonNull ConstraintLayout constraintLayoutFlxDetails,
      @NonNull ConstraintLayout constraintLayoutLoyaltyMergeFlxBanner,
      @NonNull View dividerTop, @NonNull AppBarBinding includeAppBar,
      @NonNull AppCompatTextView loyaltyMergeFlxBannerHeaderText,
      @NonNull ConstraintLayout loyaltyMergeView, @NonNull CoordinatorLayout mainContent,
      @NonNull ScrollView scrollViewLoyalty, @NonNull AppCompatTextView tvExclusiveEvents,
      @NonNull AppCompatTextView tvFreeShipping, @NonNull AppCompatTextView tvUniqueRewards,
      @NonNull AppCompatTextView tvVipToLoyaltyMergeTransitionTitle,
      @NonNull AppCompatTextView tvVipToLoyaltyTransitionDescription,
      @NonNull AppCompatTextView tvVipToLoyaltyTransitionNextStepsDescription,
      @NonNull AppCompatTextView tvVipToLoyaltyTransitionNextStepsTitle) {
    this.rootView = rootView;
    this.btnVipToLoyaltyMerge = btnVipToLoyaltyMerge;
    this.btnVipToLoyaltyMergeLearnMore = btnVipToLoyaltyMergeLearnMore;
    this.constraintLayoutFlxDetails = constraintLayoutFlxDetails;
    this.constraintLayoutLoyaltyMergeFlxBanner = constraintLayoutLoyaltyMergeFlxBanner;
    this.dividerTop = dividerTop;
    this.includeAppBar = includeAppBar;
    this.loyaltyMergeFlxBannerHeaderText = loyaltyMergeFlxBannerHeaderText;
    this.loyaltyMergeView = loyaltyMergeView;
    this.mainContent = mainContent;
    this.scrollViewLoyalty = scrollViewLoyalty;
    this.tvExclusiveEvents = tvExclusiveEvents;
    this.tvFreeShipping = tvFreeShipping;
    this.tvUniqueRewards = tvUniqueRewards;
    this.tvVipToLoyaltyMergeTransitionTitle = tvVipToLoyaltyMergeTransitionTitle;
    this.tvVipToLoyaltyTransitionDescription = tvVipToLoyaltyTransitionDescription;
    this.tvVipToLoyaltyTransitionNextStepsDescription = tvVipToLoyaltyTransitionNextStepsDescription;
    this.tvVipToLoyaltyTransitionNextStepsTitle = tvVipToLoyaltyTransitionNextStepsTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no layout params from a container and the
   * caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentLoyaltyMergeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoyaltyMergeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the call returns the layout's own root and not
    // the parent. When a parent is given it still supplies layout params, and attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.fragment_loyalty_merge, parent, false);
    // With attachToParent true, parent must be non-null, otherwise addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to CoordinatorLayout without a check. A view found with a type other than its
   * field's type fails with ClassCastException at its cast, not with the missing-view error.
   */
  @NonNull
  public static FragmentLoyaltyMergeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step sets id before its lookup, so after a break id still holds the id that failed.
    // Reaching the return means all lookups succeeded.
    missingId: {
      id = R.id.btn_vip_to_loyalty_merge;
      AppCompatButton btnVipToLoyaltyMerge = (AppCompatButton) rootView.findViewById(id);
      if (btnVipToLoyaltyMerge == null) {
        break missingId;
      }

      id = R.id.btn_vip_to_loyalty_merge_learn_more;
      AppCompatButton btnVipToLoyaltyMergeLearnMore = (AppCompatButton) rootView.findViewById(id);
      if (btnVipToLoyaltyMergeLearnMore == null) {
        break missingId;
      }

      id = R.id.constraint_layout_flx_details;
      ConstraintLayout constraintLayoutFlxDetails = (ConstraintLayout) rootView.findViewById(id);
      if (constraintLayoutFlxDetails == null) {
        break missingId;
      }

      id = R.id.constraint_layout_loyalty_merge_flx_banner;
      ConstraintLayout constraintLayoutLoyaltyMergeFlxBanner = (ConstraintLayout) rootView.findViewById(id);
      if (constraintLayoutLoyaltyMergeFlxBanner == null) {
        break missingId;
      }

      id = R.id.divider_top;
      View dividerTop = rootView.findViewById(id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.include_app_bar;
      View includeAppBar = rootView.findViewById(id);
      if (includeAppBar == null) {
        break missingId;
      }
      // Runs only after the null check above, so AppBarBinding.bind always receives a non-null
      // view.
      AppBarBinding binding_includeAppBar = AppBarBinding.bind(includeAppBar);

      id = R.id.loyalty_merge_flx_banner_header_text;
      AppCompatTextView loyaltyMergeFlxBannerHeaderText = (AppCompatTextView) rootView.findViewById(id);
      if (loyaltyMergeFlxBannerHeaderText == null) {
        break missingId;
      }

      id = R.id.loyalty_merge_view;
      ConstraintLayout loyaltyMergeView = (ConstraintLayout) rootView.findViewById(id);
      if (loyaltyMergeView == null) {
        break missingId;
      }

      // No lookup and no null check here: the root itself is the main content view, so this value
      // can never be null.
      CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

      id = R.id.scroll_view_loyalty;
      ScrollView scrollViewLoyalty = (ScrollView) rootView.findViewById(id);
      if (scrollViewLoyalty == null) {
        break missingId;
      }

      id = R.id.tv_exclusive_events;
      AppCompatTextView tvExclusiveEvents = (AppCompatTextView) rootView.findViewById(id);
      if (tvExclusiveEvents == null) {
        break missingId;
      }

      id = R.id.tv_free_shipping;
      AppCompatTextView tvFreeShipping = (AppCompatTextView) rootView.findViewById(id);
      if (tvFreeShipping == null) {
        break missingId;
      }

      id = R.id.tv_unique_rewards;
      AppCompatTextView tvUniqueRewards = (AppCompatTextView) rootView.findViewById(id);
      if (tvUniqueRewards == null) {
        break missingId;
      }

      id = R.id.tv_vip_to_loyalty_merge_transition_title;
      AppCompatTextView tvVipToLoyaltyMergeTransitionTitle = (AppCompatTextView) rootView.findViewById(id);
      if (tvVipToLoyaltyMergeTransitionTitle == null) {
        break missingId;
      }

      id = R.id.tv_vip_to_loyalty_transition_description;
      AppCompatTextView tvVipToLoyaltyTransitionDescription = (AppCompatTextView) rootView.findViewById(id);
      if (tvVipToLoyaltyTransitionDescription == null) {
        break missingId;
      }

      id = R.id.tv_vip_to_loyalty_transition_next_steps_description;
      AppCompatTextView tvVipToLoyaltyTransitionNextStepsDescription = (AppCompatTextView) rootView.findViewById(id);
      if (tvVipToLoyaltyTransitionNextStepsDescription == null) {
        break missingId;
      }

      id = R.id.tv_vip_to_loyalty_transition_next_steps_title;
      AppCompatTextView tvVipToLoyaltyTransitionNextStepsTitle = (AppCompatTextView) rootView.findViewById(id);
      if (tvVipToLoyaltyTransitionNextStepsTitle == null) {
        break missingId;
      }

      return new FragmentLoyaltyMergeBinding((CoordinatorLayout) rootView, btnVipToLoyaltyMerge,
          btnVipToLoyaltyMergeLearnMore, constraintLayoutFlxDetails,
          constraintLayoutLoyaltyMergeFlxBanner, dividerTop, binding_includeAppBar,
          loyaltyMergeFlxBannerHeaderText, loyaltyMergeView, mainContent, scrollViewLoyalty,
          tvExclusiveEvents, tvFreeShipping, tvUniqueRewards, tvVipToLoyaltyMergeTransitionTitle,
          tvVipToLoyaltyTransitionDescription, tvVipToLoyaltyTransitionNextStepsDescription,
          tvVipToLoyaltyTransitionNextStepsTitle);
    }
    // Reached only through a break. getResourceName turns the integer id into its full resource
    // name, so a missing scroll_view_loyalty is reported by that entry name rather than as a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
