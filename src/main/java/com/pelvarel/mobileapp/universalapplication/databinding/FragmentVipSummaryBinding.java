/*
 * Binds the views of the fragment_vip_summary layout to typed fields, so callers can reach them
 * without searching the view tree themselves. inflate builds the layout from its resource, can add
 * it to a parent, and passes the new root to bind. bind looks up each required child by id in a
 * fixed order and builds the binding only if every child is found. The root must be a ScrollView,
 * and it is both returned by getRoot and exposed as scrollLayoutBecomeVipRoot. One child is kept
 * as its own nested binding rather than as a raw view, and the first missing child ends binding
 * with a NullPointerException that names its id.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.pelvarel.mobileapp.universalapplication.R;
import com.google.android.material.card.MaterialCardView;
import com.hookedonplay.decoviewlib.DecoView;

/**
 * Holds one reference per required view, all set once in the constructor and final, so a binding
 * stays tied to the single view tree it was built from.
 */
public final class FragmentVipSummaryBinding implements ViewBinding {
  /**
   * The view that was passed to bind, kept privately for getRoot; the same object is also public
   * as scrollLayoutBecomeVipRoot.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Not the raw view: bind passes the view found under card_view_shimmer_root_cart_item to that
   * binding class's own bind and stores the result here.
   */
  @NonNull
  public final CardViewLoadingShimmerItemBinding cardViewShimmerRootCartItem;

  @NonNull
  public final MaterialCardView cardViewVipCard;

  @NonNull
  public final ConstraintLayout frameLayoutBecomeVipRoot;

  @NonNull
  public final AppCompatImageView imageViewVipCardBackground;

  @NonNull
  public final AppCompatImageView ivVipCardIcon;

  @NonNull
  public final AppCompatImageView ivVipCardMemberNumberBarCode;

  @NonNull
  public final LinearLayout llVipCard;

  @NonNull
  public final LinearLayout llVipCardDetails;

  @NonNull
  public final ConstraintLayout llVipCardMain;

  @NonNull
  public final LinearLayout llVipMemberCard;

  /**
   * Never looked up by id, because bind fills it with the root view cast to ScrollView, so it is
   * the same object that getRoot returns.
   */
  @NonNull
  public final ScrollView scrollLayoutBecomeVipRoot;

  @NonNull
  public final AppCompatButton textViewButton;

  @NonNull
  public final AppCompatTextView textViewInfo;

  @NonNull
  public final AppCompatTextView tvVipCardLabel;

  @NonNull
  public final AppCompatTextView tvVipCardMemberNumberLabel;

  @NonNull
  public final AppCompatTextView tvVipCardMemberNumberNumber;

  @NonNull
  public final AppCompatTextView tvVipMemberLabel;

  @NonNull
  public final MaterialCardView vipCardMemberContainer;

  @NonNull
  public final DecoView vipMeterSpendDecoView;

  @NonNull
  public final FrameLayout vipRewardsOffersFrameLayoutShimmer;

  @NonNull
  public final RelativeLayout vipRewardsOffersInfoCardError;

  @NonNull
  public final LinearLayout vipRewardsOffersPageIndicatorView;

  @NonNull
  public final ConstraintLayout vipRewardsOffersRelativeLayout;

  @NonNull
  public final AppCompatTextView vipRewardsOffersTitleTextView;

  @NonNull
  public final ViewPager2 vipRewardsOffersViewPager;

  @NonNull
  public final AppCompatTextView vipSpendStatus;

  @NonNull
  public final AppCompatTextView vipSpentStatus;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the arguments follow the order of the fields.
   */
  private FragmentVipSummaryBinding(@NonNull ScrollView rootView,
      @NonNull CardViewLoadingShimmerItemBinding cardViewShimmerRootCartItem,
      @NonNull MaterialCardView cardViewVipCard, @NonNull ConstraintLayout frameLayoutBecomeVipRoot,
      @NonNull AppCompatImageView imageViewVipCardBackground,
      @NonNull AppCompatImageView ivVipCardIcon,
      @NonNull AppCompatImageView ivVipCardMemberNumberBarCode, @NonNull LinearLayout llVipCard,
      @NonNull LinearLayout llVipCardDetails, @NonNull ConstraintLayout llVipCardMain,
      @NonNull LinearLayout llVipMemberCard, @NonNull ScrollView scrollLayoutBecomeVipRoot,
      @NonNull AppCompatButton textViewButton, @NonNull AppCompatTextView textViewInfo,
      @NonNull AppCompatTextView tvVipCardLabel,
      @NonNull AppCompatTextView tvVipCardMemberNumberLabel,
      @NonNull AppCompatTextView tvVipCardMemberNumberNumber,
      @NonNull AppCompatTextView tvVipMemberLabel, @NonNull MaterialCardView vipCardMemberContainer,
      @NonNull DecoView vipMeterSpendDecoView,
      @NonNull FrameLayout vipRewardsOffersFrameLayoutShimmer,
      @NonNull RelativeLayout vipRewardsOffersInfoCardError,
      @NonNull LinearLayout vipRewardsOffersPageIndicatorView,
      @NonNull ConstraintLayout vipRewardsOffersRelativeLayout,
      @NonNull AppCompatTextView vipRewardsOffersTitleTextView,
      @NonNull ViewPager2 vipRewardsOffersViewPager, @NonNull AppCompatTextView vipSpendStatus,
      @NonNull AppCompatTextView vipSpentStatus) {
    this.rootView = rootView;
    this.cardViewShimmerRootCartItem = cardViewShimmerRootCartItem;
    this.cardViewVipCard = cardViewVipCard;
    this.frameLayoutBecomeVipRoot = frameLayoutBecomeVipRoot;
    this.imageViewVipCardBackground = imageViewVipCardBackground;
    this.ivVipCardIcon = ivVipCardIcon;
    this.ivVipCardMemberNumberBarCode = ivVipCardMemberNumberBarCode;
    this.llVipCard = llVipCard;
    this.llVipCardDetails = llVipCardDetails;
    this.llVipCardMain = llVipCardMain;
    this.llVipMemberCard = llVipMemberCard;
    this.scrollLayoutBecomeVipRoot = scrollLayoutBecomeVipRoot;
    this.textViewButton = textViewButton;
    this.textViewInfo = textViewInfo;
    this.tvVipCardLabel = tvVipCardLabel;
    this.tvVipCardMemberNumberLabel = tvVipCardMemberNumberLabel;
    this.tvVipCardMemberNumberNumber = tvVipCardMemberNumberNumber;
    this.tvVipMemberLabel = tvVipMemberLabel;
    this.vipCardMemberContainer = vipCardMemberContainer;
    this.vipMeterSpendDecoView = vipMeterSpendDecoView;
    this.vipRewardsOffersFrameLayoutShimmer = vipRewardsOffersFrameLayoutShimmer;
    this.vipRewardsOffersInfoCardError = vipRewardsOffersInfoCardError;
    this.vipRewardsOffersPageIndicatorView = vipRewardsOffersPageIndicatorView;
    this.vipRewardsOffersRelativeLayout = vipRewardsOffersRelativeLayout;
    this.vipRewardsOffersTitleTextView = vipRewardsOffersTitleTextView;
    this.vipRewardsOffersViewPager = vipRewardsOffersViewPager;
    this.vipSpendStatus = vipSpendStatus;
    this.vipSpentStatus = vipSpentStatus;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the ScrollView given to bind, not any parent it may have been added to.
    return rootView;
  }

  @NonNull
  public static FragmentVipSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params for the root, and
    // the new view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVipSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here, even when attaching, makes the inflater return the new root itself; with
    // true it would return parent, and bind would search the wrong view. parent is still passed so
    // that the root's layout params are generated for it.
    View root = inflater.inflate(R.layout.fragment_vip_summary, parent, false);
    // attachToParent set to true requires a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every id check happens in bind, so both inflate overloads fail the same way when the layout
    // lacks a required view.
    return bind(root);
  }

  /**
   * Also works on a view inflated elsewhere, as long as it is a ScrollView whose subtree holds
   * every required id; findViewById searches the root and all its descendants.
   */
  @NonNull
  public static FragmentVipSummaryBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each step stores its id before searching, and any null result breaks out of this block, so
    // only the return at its end avoids the error below. For example, if tv_vip_card_label is
    // absent, id still holds that value at the break, the message names tv_vip_card_label, and the
    // lookups after it never run.
    missingId: {
      id = com.footaction.footaction.R.id.card_view_shimmer_root_cart_item;
      View cardViewShimmerRootCartItem = rootView.findViewById(id);
      if (cardViewShimmerRootCartItem == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before the remaining ids are
      // checked.
      CardViewLoadingShimmerItemBinding binding_cardViewShimmerRootCartItem = CardViewLoadingShimmerItemBinding.bind(cardViewShimmerRootCartItem);

      id = R.id.card_view_vip_card;
      // The generic findViewById result is assigned straight to the declared type, so a view with
      // this id but another class fails here with ClassCastException, not with the missing-view
      // error.
      MaterialCardView cardViewVipCard = rootView.findViewById(id);
      if (cardViewVipCard == null) {
        break missingId;
      }

      id = R.id.frame_layout_become_vip_root;
      ConstraintLayout frameLayoutBecomeVipRoot = rootView.findViewById(id);
      if (frameLayoutBecomeVipRoot == null) {
        break missingId;
      }

      id = R.id.image_view_vip_card_background;
      AppCompatImageView imageViewVipCardBackground = rootView.findViewById(id);
      if (imageViewVipCardBackground == null) {
        break missingId;
      }

      id = R.id.iv_vip_card_icon;
      AppCompatImageView ivVipCardIcon = rootView.findViewById(id);
      if (ivVipCardIcon == null) {
        break missingId;
      }

      id = R.id.iv_vip_card_member_number_bar_code;
      AppCompatImageView ivVipCardMemberNumberBarCode = rootView.findViewById(id);
      if (ivVipCardMemberNumberBarCode == null) {
        break missingId;
      }

      id = R.id.ll_vip_card;
      LinearLayout llVipCard = rootView.findViewById(id);
      if (llVipCard == null) {
        break missingId;
      }

      id = R.id.ll_vip_card_details;
      LinearLayout llVipCardDetails = rootView.findViewById(id);
      if (llVipCardDetails == null) {
        break missingId;
      }

      id = R.id.ll_vip_card_main;
      ConstraintLayout llVipCardMain = rootView.findViewById(id);
      if (llVipCardMain == null) {
        break missingId;
      }

      id = R.id.ll_vip_member_card;
      LinearLayout llVipMemberCard = rootView.findViewById(id);
      if (llVipMemberCard == null) {
        break missingId;
      }

      // The root is used directly instead of being searched for, so id is not updated at this
      // step; a root that is not a ScrollView throws ClassCastException at this cast.
      ScrollView scrollLayoutBecomeVipRoot = (ScrollView) rootView;

      id = R.id.text_view_button;
      AppCompatButton textViewButton = rootView.findViewById(id);
      if (textViewButton == null) {
        break missingId;
      }

      id = R.id.text_view_info;
      AppCompatTextView textViewInfo = rootView.findViewById(id);
      if (textViewInfo == null) {
        break missingId;
      }

      id = R.id.tv_vip_card_label;
      AppCompatTextView tvVipCardLabel = rootView.findViewById(id);
      if (tvVipCardLabel == null) {
        break missingId;
      }

      id = R.id.tv_vip_card_member_number_label;
      AppCompatTextView tvVipCardMemberNumberLabel = rootView.findViewById(id);
      if (tvVipCardMemberNumberLabel == null) {
        break missingId;
      }

      id = R.id.tv_vip_card_member_number_number;
      AppCompatTextView tvVipCardMemberNumberNumber = rootView.findViewById(id);
      if (tvVipCardMemberNumberNumber == null) {
        break missingId;
      }

      id = R.id.tv_vip_member_label;
      AppCompatTextView tvVipMemberLabel = rootView.findViewById(id);
      if (tvVipMemberLabel == null) {
        break missingId;
      }

      id = R.id.vip_card_member_container;
      MaterialCardView vipCardMemberContainer = rootView.findViewById(id);
      if (vipCardMemberContainer == null) {
        break missingId;
      }

      id = R.id.vip_meter_spend_deco_view;
      // Found like any other child; only its id and its declared DecoView type are checked here.
      DecoView vipMeterSpendDecoView = rootView.findViewById(id);
      if (vipMeterSpendDecoView == null) {
        break missingId;
      }

      id = R.id.vip_rewards_offers_frame_layout_shimmer;
      FrameLayout vipRewardsOffersFrameLayoutShimmer = rootView.findViewById(id);
      if (vipRewardsOffersFrameLayoutShimmer == null) {
        break missingId;
      }

      id = R.id.vip_rewards_offers_info_card_error;
      RelativeLayout vipRewardsOffersInfoCardError = rootView.findViewById(id);
      if (vipRewardsOffersInfoCardError == null) {
        break missingId;
      }

      id = R.id.vip_rewards_offers_page_indicator_view;
      LinearLayout vipRewardsOffersPageIndicatorView = rootView.findViewById(id);
      if (vipRewardsOffersPageIndicatorView == null) {
        break missingId;
      }

      id = R.id.vip_rewards_offers_relative_layout;
      ConstraintLayout vipRewardsOffersRelativeLayout = rootView.findViewById(id);
      if (vipRewardsOffersRelativeLayout == null) {
        break missingId;
      }

      id = R.id.vip_rewards_offers_title_text_view;
      AppCompatTextView vipRewardsOffersTitleTextView = rootView.findViewById(id);
      if (vipRewardsOffersTitleTextView == null) {
        break missingId;
      }

      id = R.id.vip_rewards_offers_view_pager;
      // Only found and stored; no adapter or page state is set up during binding.
      ViewPager2 vipRewardsOffersViewPager = rootView.findViewById(id);
      if (vipRewardsOffersViewPager == null) {
        break missingId;
      }

      id = R.id.vip_spend_status;
      AppCompatTextView vipSpendStatus = rootView.findViewById(id);
      if (vipSpendStatus == null) {
        break missingId;
      }

      // Last lookup: if only vip_spent_status is absent, every earlier view is found and the error
      // still names this id.
      id = R.id.vip_spent_status;
      AppCompatTextView vipSpentStatus = rootView.findViewById(id);
      if (vipSpentStatus == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so each field of the new binding is non-null;
      // the root is passed twice, as rootView and as scrollLayoutBecomeVipRoot.
      return new FragmentVipSummaryBinding((ScrollView) rootView,
          binding_cardViewShimmerRootCartItem, cardViewVipCard, frameLayoutBecomeVipRoot,
          imageViewVipCardBackground, ivVipCardIcon, ivVipCardMemberNumberBarCode, llVipCard,
          llVipCardDetails, llVipCardMain, llVipMemberCard, scrollLayoutBecomeVipRoot, textViewButton,
          textViewInfo, tvVipCardLabel, tvVipCardMemberNumberLabel, tvVipCardMemberNumberNumber,
          tvVipMemberLabel, vipCardMemberContainer, vipMeterSpendDecoView,
          vipRewardsOffersFrameLayoutShimmer, vipRewardsOffersInfoCardError,
          vipRewardsOffersPageIndicatorView, vipRewardsOffersRelativeLayout,
          vipRewardsOffersTitleTextView, vipRewardsOffersViewPager, vipSpendStatus, vipSpentStatus);
    }
    // Runs only after a break. getResourceName turns the int id into its package:type/entry name,
    // so the message shows the readable id of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though nothing was dereferenced, so callers that catch
    // that type also catch a layout missing a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
