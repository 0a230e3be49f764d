/*
 * Binds the views of the loyalty card layout to typed fields, with the layout's root also serving
 * as the clFlxCard container. The inflate overloads create the hierarchy and pass it to bind. bind
 * casts the root, looks up each remaining view by ID, and builds the instance only when all of
 * them are present. If any view is missing, the call ends in a NullPointerException that names its
 * ID.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvarel.mobileapp.universalapplication.R;

/**
 * The constructor is private, so bind is the only way to obtain an instance, and every field is
 * non-null once it exists.
 */
public final class FragmentLoyaltyCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same ConstraintLayout as rootView. bind fills it by casting the root, not by an ID lookup.
   */
  @NonNull
  public final ConstraintLayout clFlxCard;

  @NonNull
  public final ConstraintLayout clFlxCardDetails;

  @NonNull
  public final ConstraintLayout clFlxTopCard;

  @NonNull
  public final AppCompatImageView ivFlxLogo;

  @NonNull
  public final AppCompatImageView ivLoyaltyBarcode;

  @NonNull
  public final LinearLayoutCompat llFlxBarcode;

  @NonNull
  public final AppCompatTextView tvCurrentTier;

  @NonNull
  public final AppCompatTextView tvFlxLogoRewards;

  @NonNull
  public final AppCompatTextView tvFlxTier;

  @NonNull
  public final AppCompatTextView tvMemberLabel;

  @NonNull
  public final AppCompatTextView tvRedeemableLabel;

  @NonNull
  public final AppCompatTextView tvRedeemableXpoints;

  @NonNull
  public final AppCompatTextView tvUserName;

  private FragmentLoyaltyCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFlxCard, @NonNull ConstraintLayout clFlxCardDetails,
      @NonNull ConstraintLayout clFlxTopCard, @NonNull AppCompatImageView ivFlxLogo,
      @NonNull AppCompatImageView ivLoyaltyBarcode,
      @NonNull LinearLayoutCompat llFlxBarcode, @NonNull AppCompatTextView tvCurrentTier,
      @NonNull AppCompatTextView tvFlxLogoRewards, @NonNull AppCompatTextView tvFlxTier,
      @NonNull AppCompatTextView tvMemberLabel, @NonNull AppCompatTextView tvRedeemableLabel,
      @NonNull AppCompatTextView tvRedeemableXpoints, @NonNull AppCompatTextView tvUserName) {
    this.rootView = rootView;
    this.clFlxCard = clFlxCard;
    this.clFlxCardDetails = clFlxCardDetails;
    this.clFlxTopCard = clFlxTopCard;
    this.ivFlxLogo = ivFlxLogo;
    this.ivLoyaltyBarcode = ivLoyaltyBarcode;
    this.llFlxBarcode = llFlxBarcode;
    this.tvCurrentTier = tvCurrentTier;
    this.tvFlxLogoRewards = tvFlxLogoRewards;
    this.tvFlxTier = tvFlxTier;
    this.tvMemberLabel = tvMemberLabel;
    this.tvRedeemableLabel = tvRedeemableLabel;
    this.tvRedeemableXpoints = tvRedeemableXpoints;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root stays detached and gets no layout params from a
   * container.
   */
  @NonNull
  public static FragmentLoyaltyCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false, so the call returns the layout's own root rather than the
   * parent, which is what bind's cast expects. When attachToParent is true, addView is then called
   * on parent, so parent must not be null.
   */
  @NonNull
  public static FragmentLoyaltyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_loyalty_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first step cannot fail with a missing ID, because it casts rootView. A root that is not a
   * ConstraintLayout throws ClassCastException instead. After that, each lookup runs in order and
   * the first missing view ends the block.
   */
  @NonNull
  public static FragmentLoyaltyCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ConstraintLayout clFlxCard = (ConstraintLayout) rootView;

      id = R.id.cl_flx_card_details;
      ConstraintLayout clFlxCardDetails = rootView.findViewById(id);
      if (clFlxCardDetails == null) {
        break missingId;
      }

      id = R.id.cl_flx_top_card;
      ConstraintLayout clFlxTopCard = rootView.findViewById(id);
      if (clFlxTopCard == null) {
        break missingId;
      }

      id = R.id.iv_flx_logo;
      AppCompatImageView ivFlxLogo = rootView.findViewById(id);
      if (ivFlxLogo == null) {
        break missingId;
      }

      id = R.id.iv_loyalty_barcode;
      AppCompatImageView ivLoyaltyBarcode = rootView.findViewById(id);
      if (ivLoyaltyBarcode == null) {
        break missingId;
      }

      id = R.id.ll_flx_barcode;
      LinearLayoutCompat llFlxBarcode = rootView.findViewById(id);
      if (llFlxBarcode == null) {
        break missingId;
      }

      id = R.id.tv_current_tier;
      AppCompatTextView tvCurrentTier = rootView.findViewById(id);
      if (tvCurrentTier == null) {
        break missingId;
      }

      id = R.id.tv_flx_logo_rewards;
      AppCompatTextView tvFlxLogoRewards = rootView.findViewById(id);
      if (tvFlxLogoRewards == null) {
        break missingId;
      }

      id = R.id.tv_flx_tier;
      AppCompatTextView tvFlxTier = rootView.findViewById(id);
      if (tvFlxTier == null) {
        break missingId;
      }

      id = R.id.tv_member_label;
      AppCompatTextView tvMemberLabel = rootView.findViewById(id);
      if (tvMemberLabel == null) {
        break missingId;
      }

      id = R.id.tv_redeemable_label;
      AppCompatTextView tvRedeemableLabel = rootView.findViewById(id);
      if (tvRedeemableLabel == null) {
        break missingId;
      }

      id = R.id.tv_redeemable_xpoints;
      AppCompatTextView tvRedeemableXpoints = rootView.findViewById(id);
      if (tvRedeemableXpoints == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      AppCompatTextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // rootView is passed twice: once as the private root and once as clFlxCard.
      return new FragmentLoyaltyCardBinding((ConstraintLayout) rootView, clFlxCard, clFlxCardDetails,
          clFlxTopCard, ivFlxLogo, ivLoyaltyBarcode, llFlxBarcode, tvCurrentTier, tvFlxLogoRewards,
          tvFlxTier, tvMemberLabel, tvRedeemableLabel, tvRedeemableXpoints, tvUserName);
    }
    // id still holds the last ID tried, which is the missing one, because every break comes right
    // after that ID's assignment and lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
