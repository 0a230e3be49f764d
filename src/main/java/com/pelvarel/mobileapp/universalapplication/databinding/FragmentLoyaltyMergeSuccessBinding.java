/*
 * Wraps the loyalty-merge-success layout so callers get typed, non-null references to its views
 * instead of calling findViewById themselves. Callers either inflate the layout, which then calls
 * bind, or pass an already inflated root straight to bind. bind looks up each view by id in a
 * fixed order and hands included sub-layouts to their own binding classes. If any view is absent
 * it fails at once with the resource name of the first missing id, so a built instance always
 * holds every view.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvarel.mobileapp.universalapplication.R;

public final class FragmentLoyaltyMergeSuccessBinding implements ViewBinding {
  /**
   * Same object as mainContent, because bind casts the root view itself into both rather than
   * looking up a separate child.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding for the included app bar layout, built by AppBarBinding.bind from the include's root
   * view.
   */
  @NonNull
  public final AppBarBinding includeAppBar;

  /**
   * Four perk cards share one binding type; each wraps a separate included subtree, so its views
   * are reached through this field and not by searching from the root.
   */
  @NonNull
  public final CardViewFlxPerksBinding includeFlxPerksFreeShipping;

  @NonNull
  public final CardViewFlxPerksBinding includeFlxPerksHeadStarts;

  @NonNull
  public final CardViewFlxPerksBinding includeFlxPerksSpecialMemberSales;

  @NonNull
  public final CardViewFlxPerksBinding includeFlxPerksWelcomePoints;

  @NonNull
  public final ConstraintLayout loyaltyMergeView;

  /**
   * No id lookup backs this field: it is the layout root, so it must be a ConstraintLayout or bind
   * fails on the cast.
   */
  @NonNull
  public final ConstraintLayout mainContent;

  @NonNull
  public final ScrollView scrollViewLoyalty;

  @NonNull
  public final AppCompatTextView tvMergeSuccessFlxMembershipRules;

  @NonNull
  public final AppCompatTextView tvMergeSuccessFlxMembershipStatus;

  @NonNull
  public final AppCompatTextView tvMergeSuccessFlxMembershipStatusDescription;

  @NonNull
  public final AppCompatTextView tvMergeSuccessFlxMembershipSubheader;

  @NonNull
  public final AppCompatTextView tvMergeSuccessFlxMembershipTitle;

  @NonNull
  public final AppCompatTextView tvMergeSuccessFlxMergeInfo;

  @NonNull
  public final AppCompatTextView tvMergeSuccessWelcomeToFlxTitle;

  /**
   * Private, so instances come only from bind, which passes a value for every field only after all
   * lookups have succeeded.
   */
  private FragmentLoyaltyMergeSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarBinding includeAppBar,
      @NonNull CardViewFlxPerksBinding includeFlxPerksFreeShipping,
      @NonNull CardViewFlxPerksBinding includeFlxPerksHeadStarts,
      @NonNull CardViewFlxPerksBinding includeFlxPerksSpecialMemberSales,
      @NonNull CardViewFlxPerksBinding includeFlxPerksWelcomePoints,
      @NonNull ConstraintLayout loyaltyMergeView, @NonNull ConstraintLayout mainContent,
      @NonNull ScrollView scrollViewLoyalty, @NonNull AppCompatTextView tvMergeSuccessFlxMembershipRules,
      @NonNull AppCompatTextView tvMergeSuccessFlxMembershipStatus,
      @NonNull AppCompatTextView tvMergeSuccessFlxMembershipStatusDescription,
      @NonNull AppCompatTextView tvMergeSuccessFlxMembershipSubheader,
      @NonNull AppCompatTextView tvMergeSuccessFlxMembershipTitle,
      @NonNull AppCompatTextView tvMergeSuccessFlxMergeInfo,
      @NonNull AppCompatTextView tvMergeSuccessWelcomeToFlxTitle) {
    this.rootView = rootView;
    this.includeAppBar = includeAppBar;
    this.includeFlxPerksFreeShipping = includeFlxPerksFreeShipping;
    this.includeFlxPerksHeadStarts = includeFlxPerksHeadStarts;
    this.includeFlxPerksSpecialMemberSales = includeFlxPerksSpecialMemberSales;
    this.includeFlxPerksWelcomePoints = includeFlxPerksWelcomePoints;
    this.loyaltyMergeView = loyaltyMergeView;
    this.mainContent = mainContent;
    this.scrollViewLoyalty = scrollViewLoyalty;
    this.tvMergeSuccessFlxMembershipRules = tvMergeSuccessFlxMembershipRules;
    this.tvMergeSuccessFlxMembershipStatus = tvMergeSuccessFlxMembershipStatus;
    this.tvMergeSuccessFlxMembershipStatusDescription = tvMergeSuccessFlxMembershipStatusDescription;
    this.tvMergeSuccessFlxMembershipSubheader = tvMergeSuccessFlxMembershipSubheader;
    this.tvMergeSuccessFlxMembershipTitle = tvMergeSuccessFlxMembershipTitle;
    this.tvMergeSuccessFlxMergeInfo = tvMergeSuccessFlxMergeInfo;
    this.tvMergeSuccessWelcomeToFlxTitle = tvMergeSuccessWelcomeToFlxTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The root is what a fragment returns from onCreateView; it is the same view passed to bind.
    return rootView;
  }

  @NonNull
  public static FragmentLoyaltyMergeSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, and the caller must attach
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoyaltyMergeSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because inflate with attach set to true returns the parent
    // rather than the new root, and bind needs the root. The parent is still used to build the
    // root's layout params.
    View root = inflater.inflate(R.layout.fragment_loyalty_merge_success, parent, false);
    if (attachToParent) {
      // Adds the view after inflation so the attached and detached cases return the same root.
      parent.addView(root);
    }
    // The root is bound before it returns, so a missing view fails here rather than at first use.
    return bind(root);
  }

  @NonNull
  public static FragmentLoyaltyMergeSuccessBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // Each lookup writes its id into id before searching, so at the break id names exactly the
    // view that was not found.
    missingId: {
      id = R.id.include_app_bar;
      // findViewById searches the root and all its descendants; it returns null when no view has
      // this id.
      View includeAppBar = rootView.findViewById(id);
      if (includeAppBar == null) {
        break missingId;
      }
      // The nested bind resolves the include's own children and can itself throw if one of them is
      // missing.
      AppBarBinding binding_includeAppBar = AppBarBinding.bind(includeAppBar);

      id = R.id.include_flx_perks_free_shipping;
      View includeFlxPerksFreeShipping = rootView.findViewById(id);
      if (includeFlxPerksFreeShipping == null) {
        break missingId;
      }
      // Lookups run in field order, so if both this card and a later one are absent, the error
      // names this one.
      CardViewFlxPerksBinding binding_includeFlxPerksFreeShipping = CardViewFlxPerksBinding.bind(includeFlxPerksFreeShipping);

      id = R.id.include_flx_perks_head_starts;
      View includeFlxPerksHeadStarts = rootView.findViewById(id);
      if (includeFlxPerksHeadStarts == null) {
        break missingId;
      }
      CardViewFlxPerksBinding binding_includeFlxPerksHeadStarts = CardViewFlxPerksBinding.bind(includeFlxPerksHeadStarts);

      id = R.id.include_flx_perks_special_member_sales;
      View includeFlxPerksSpecialMemberSales = rootView.findViewById(id);
      if (includeFlxPerksSpecialMemberSales == null) {
        break missingId;
      }
      CardViewFlxPerksBinding binding_includeFlxPerksSpecialMemberSales = CardViewFlxPerksBinding.bind(includeFlxPerksSpecialMemberSales);

      id = R.id.include_flx_perks_welcome_points;
      View includeFlxPerksWelcomePoints = rootView.findViewById(id);
      if (includeFlxPerksWelcomePoints == null) {
        break missingId;
      }
      CardViewFlxPerksBinding binding_includeFlxPerksWelcomePoints = CardViewFlxPerksBinding.bind(includeFlxPerksWelcomePoints);

      id = R.id.loyalty_merge_view;
      // The cast throws ClassCastException rather than the missing-view error if a view with this
      // id exists but is not a ConstraintLayout.
      ConstraintLayout loyaltyMergeView = (ConstraintLayout) rootView.findViewById(id);
      if (loyaltyMergeView == null) {
        break missingId;
      }

      // id is not updated here, which is harmless because this step cannot break.
      ConstraintLayout mainContent = (ConstraintLayout) rootView;

      id = R.id.scroll_view_loyalty;
      ScrollView scrollViewLoyalty = (ScrollView) rootView.findViewById(id);
      if (scrollViewLoyalty == null) {
        break missingId;
      }

      id = R.id.tv_merge_success_flx_membership_rules;
      AppCompatTextView tvMergeSuccessFlxMembershipRules = (AppCompatTextView) rootView.findViewById(id);
      if (tvMergeSuccessFlxMembershipRules == null) {
        break missingId;
      }

      id = R.id.tv_merge_success_flx_membership_status;
      AppCompatTextView tvMergeSuccessFlxMembershipStatus = (AppCompatTextView) rootView.findViewById(id);
      if (tvMergeSuccessFlxMembershipStatus == null) {
        break missingId;
      }

      id = R.id.tv_merge_success_flx_membership_status_description;
      AppCompatTextView tvMergeSuccessFlxMembershipStatusDescription = (AppCompatTextView) rootView.findViewById(id);
      if (tvMergeSuccessFlxMembershipStatusDescription == null) {
        break missingId;
      }

      id = R.id.tv_merge_success_flx_membership_subheader;
      AppCompatTextView tvMergeSuccessFlxMembershipSubheader = (AppCompatTextView) rootView.findViewById(id);
      if (tvMergeSuccessFlxMembershipSubheader == null) {
        break missingId;
      }

      id = R.id.tv_merge_success_flx_membership_title;
      AppCompatTextView tvMergeSuccessFlxMembershipTitle = (AppCompatTextView) rootView.findViewById(id);
      if (tvMergeSuccessFlxMembershipTitle == null) {
        break missingId;
      }

      id = R.id.tv_merge_success_flx_merge_info;
      AppCompatTextView tvMergeSuccessFlxMergeInfo = (AppCompatTextView) rootView.findViewById(id);
      if (tvMergeSuccessFlxMergeInfo == null) {
        break missingId;
      }

      id = R.id.tv_merge_success_welcome_to_flx_title;
      AppCompatTextView tvMergeSuccessWelcomeToFlxTitle = (AppCompatTextView) rootView.findViewById(id);
      if (tvMergeSuccessWelcomeToFlxTitle == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null; the root is cast a second time to
      // fill the private rootView field.
      return new FragmentLoyaltyMergeSuccessBinding((ConstraintLayout) rootView, binding_includeAppBar,
          binding_includeFlxPerksFreeShipping, binding_includeFlxPerksHeadStarts,
          binding_includeFlxPerksSpecialMemberSales, binding_includeFlxPerksWelcomePoints,
          loyaltyMergeView, mainContent, scrollViewLoyalty, tvMergeSuccessFlxMembershipRules,
          tvMergeSuccessFlxMembershipStatus, tvMergeSuccessFlxMembershipStatusDescription,
          tvMergeSuccessFlxMembershipSubheader, tvMergeSuccessFlxMembershipTitle,
          tvMergeSuccessFlxMergeInfo, tvMergeSuccessWelcomeToFlxTitle);
    }
    // Runs only after a break. getResourceName turns the int id into its full package:type/entry
    // name so the message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException keeps the usual failure type for a missing view, and concat builds the
    // message with the resolved name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
