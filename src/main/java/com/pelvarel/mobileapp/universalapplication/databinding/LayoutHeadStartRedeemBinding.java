/*
 * Wraps an inflated layout_head_start_redeem view tree and exposes sixteen of its views as public
 * final fields, so callers reach them without repeated lookups. Callers get an instance from
 * either inflate overload, which inflates the layout and hands the root to bind, or by calling
 * bind directly on a root they already hold. bind resolves each view by id under that root in a
 * fixed order and builds the binding only when every lookup succeeds; otherwise it throws, naming
 * the first id that was not found. The root must be a ConstraintLayout and is held both as the
 * private root and as clHeadStartTiles.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvarel.mobileapp.universalapplication.R;
import com.google.android.material.card.MaterialCardView;

public final class LayoutHeadStartRedeemBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind passes this same object as clHeadStartTiles,
   * so both always refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHeadStartFlxMemberTile;

  @NonNull
  public final ConstraintLayout clHeadStartRedeemFlxNonMemberTile;

  @NonNull
  public final ConstraintLayout clHeadStartTiles;

  @NonNull
  public final MaterialCardView cvFlxRedeemMember;

  @NonNull
  public final MaterialCardView cvFlxRedeemNonMember;

  @NonNull
  public final AppCompatImageView flxHeadStartMemberRedeeemCheckMark;

  @NonNull
  public final AppCompatImageView flxHeadStartNonMemberRedeeemCheckMark;

  @NonNull
  public final AppCompatImageView flxMemberRedeemCallOutImageView;

  @NonNull
  public final AppCompatImageView flxNonMemberRedeemCallOutImageView;

  @NonNull
  public final AppCompatTextView tvFlxMemberAddedHeadStartsForRedeemedPoints;

  @NonNull
  public final AppCompatTextView tvFlxMemberEachTier;

  @NonNull
  public final AppCompatTextView tvFlxMemberRedeemHeader;

  @NonNull
  public final AppCompatTextView tvFlxMemberTierXpoints;

  @NonNull
  public final AppCompatTextView tvFlxNonMemberRedeemHeader;

  @NonNull
  public final AppCompatTextView tvFlxNonMemberRedeemMessage;

  @NonNull
  public final AppCompatTextView tvFlxNonMemberRedeemPointBalance;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null before calling it.
   */
  private LayoutHeadStartRedeemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHeadStartFlxMemberTile,
      @NonNull ConstraintLayout clHeadStartRedeemFlxNonMemberTile,
      @NonNull ConstraintLayout clHeadStartTiles, @NonNull MaterialCardView cvFlxRedeemMember,
      @NonNull MaterialCardView cvFlxRedeemNonMember,
      @NonNull AppCompatImageView flxHeadStartMemberRedeeemCheckMark,
      @NonNull AppCompatImageView flxHeadStartNonMemberRedeeemCheckMark,
      @NonNull AppCompatImageView flxMemberRedeemCallOutImageView,
      @NonNull AppCompatImageView flxNonMemberRedeemCallOutImageView,
      @NonNull AppCompatTextView tvFlxMemberAddedHeadStartsForRedeemedPoints,
      @NonNull AppCompatTextView tvFlxMemberEachTier,
      @NonNull AppCompatTextView tvFlxMemberRedeemHeader,
      @NonNull AppCompatTextView tvFlxMemberTierXpoints,
      @NonNull AppCompatTextView tvFlxNonMemberRedeemHeader,
      @NonNull AppCompatTextView tvFlxNonMemberRedeemMessage,
      @NonNull AppCompatTextView tvFlxNonMemberRedeemPointBalance) {
    this.rootView = rootView;
    this.clHeadStartFlxMemberTile = clHeadStartFlxMemberTile;
    this.clHeadStartRedeemFlxNonMemberTile = clHeadStartRedeemFlxNonMemberTile;
    this.clHeadStartTiles = clHeadStartTiles;
    this.cvFlxRedeemMember = cvFlxRedeemMember;
    this.cvFlxRedeemNonMember = cvFlxRedeemNonMember;
    this.flxHeadStartMemberRedeeemCheckMark = flxHeadStartMemberRedeeemCheckMark;
    this.flxHeadStartNonMemberRedeeemCheckMark = flxHeadStartNonMemberRedeeemCheckMark;
    this.flxMemberRedeemCallOutImageView = flxMemberRedeemCallOutImageView;
    this.flxNonMemberRedeemCallOutImageView = flxNonMemberRedeemCallOutImageView;
    this.tvFlxMemberAddedHeadStartsForRedeemedPoints = tvFlxMemberAddedHeadStartsForRedeemedPoints;
    this.tvFlxMemberEachTier = tvFlxMemberEachTier;
    this.tvFlxMemberRedeemHeader = tvFlxMemberRedeemHeader;
    this.tvFlxMemberTierXpoints = tvFlxMemberTierXpoints;
    this.tvFlxNonMemberRedeemHeader = tvFlxNonMemberRedeemHeader;
    this.tvFlxNonMemberRedeemMessage = tvFlxNonMemberRedeemMessage;
    this.tvFlxNonMemberRedeemPointBalance = tvFlxNonMemberRedeemPointBalance;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so LayoutInflater does not apply the root's layout_* attributes
   * and the caller must supply layout params when it adds the root.
   */
  @NonNull
  public static LayoutHeadStartRedeemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to LayoutInflater only so it can build layout params for the root;
   * attaching is done separately below, so attachToParent true with a null parent fails with
   * NullPointerException at addView.
   */
  @NonNull
  public static LayoutHeadStartRedeemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than the parent, which
    // bind needs in order to cast it to ConstraintLayout.
    View root = inflater.inflate(R.layout.layout_head_start_redeem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the root has already been added to the
    // parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static LayoutHeadStartRedeemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by resource name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id just tried,
    // skipping the constructor and falling through to the throw; a full pass returns from inside
    // the block.
    missingId: {
      id = R.id.cl_head_start_flx_member_tile;
      ConstraintLayout clHeadStartFlxMemberTile = rootView.findViewById(id);
      if (clHeadStartFlxMemberTile == null) {
        break missingId;
      }

      id = R.id.cl_head_start_redeem_flx_non_member_tile;
      ConstraintLayout clHeadStartRedeemFlxNonMemberTile = rootView.findViewById(id);
      if (clHeadStartRedeemFlxNonMemberTile == null) {
        break missingId;
      }

      // The root itself is the tiles container, so no lookup is needed; a root that is not a
      // ConstraintLayout throws ClassCastException here, and only after both tile lookups have
      // succeeded.
      ConstraintLayout clHeadStartTiles = (ConstraintLayout) rootView;

      // Lookups run in this order, so only the first missing id is reported: if both cards were
      // absent, id holds cv_flx_redeem_member when the break fires and the non-member card is
      // never looked up.
      id = R.id.cv_flx_redeem_member;
      MaterialCardView cvFlxRedeemMember = rootView.findViewById(id);
      if (cvFlxRedeemMember == null) {
        break missingId;
      }

      id = R.id.cv_flx_redeem_non_member;
      MaterialCardView cvFlxRedeemNonMember = rootView.findViewById(id);
      if (cvFlxRedeemNonMember == null) {
        break missingId;
      }

      // findViewById searches rootView and all its descendants and returns the first match, so an
      // id repeated in the layout binds only the first view found.
      id = R.id.flx_head_start_member_redeeem_check_mark;
      AppCompatImageView flxHeadStartMemberRedeeemCheckMark = rootView.findViewById(id);
      if (flxHeadStartMemberRedeeemCheckMark == null) {
        break missingId;
      }

      id = R.id.flx_head_start_non_member_redeeem_check_mark;
      AppCompatImageView flxHeadStartNonMemberRedeeemCheckMark = rootView.findViewById(id);
      if (flxHeadStartNonMemberRedeeemCheckMark == null) {
        break missingId;
      }

      id = R.id.flx_member_redeem_call_out_image_view;
      AppCompatImageView flxMemberRedeemCallOutImageView = rootView.findViewById(id);
      if (flxMemberRedeemCallOutImageView == null) {
        break missingId;
      }

      id = R.id.flx_non_member_redeem_call_out_image_view;
      AppCompatImageView flxNonMemberRedeemCallOutImageView = rootView.findViewById(id);
      if (flxNonMemberRedeemCallOutImageView == null) {
        break missingId;
      }

      id = R.id.tv_flx_member_added_head_starts_for_redeemed_points;
      AppCompatTextView tvFlxMemberAddedHeadStartsForRedeemedPoints = rootView.findViewById(id);
      if (tvFlxMemberAddedHeadStartsForRedeemedPoints == null) {
        break missingId;
      }

      id = R.id.tv_flx_member_each_tier;
      AppCompatTextView tvFlxMemberEachTier = rootView.findViewById(id);
      if (tvFlxMemberEachTier == null) {
        break missingId;
      }

      id = R.id.tv_flx_member_redeem_header;
      AppCompatTextView tvFlxMemberRedeemHeader = rootView.findViewById(id);
      if (tvFlxMemberRedeemHeader == null) {
        break missingId;
      }

      id = R.id.tv_flx_member_tier_xpoints;
      AppCompatTextView tvFlxMemberTierXpoints = rootView.findViewById(id);
      if (tvFlxMemberTierXpoints == null) {
        break missingId;
      }

      id = R.id.tv_flx_non_member_redeem_header;
      AppCompatTextView tvFlxNonMemberRedeemHeader = rootView.findViewById(id);
      if (tvFlxNonMemberRedeemHeader == null) {
        break missingId;
      }

      id = R.id.tv_flx_non_member_redeem_message;
      AppCompatTextView tvFlxNonMemberRedeemMessage = rootView.findViewById(id);
      if (tvFlxNonMemberRedeemMessage == null) {
        break missingId;
      }

      id = R.id.tv_flx_non_member_redeem_point_balance;
      AppCompatTextView tvFlxNonMemberRedeemPointBalance = rootView.findViewById(id);
      if (tvFlxNonMemberRedeemPointBalance == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found a view; the cast repeats the one made for
      // clHeadStartTiles on the same object.
      return new LayoutHeadStartRedeemBinding((ConstraintLayout) rootView,
          clHeadStartFlxMemberTile, clHeadStartRedeemFlxNonMemberTile, clHeadStartTiles,
          cvFlxRedeemMember, cvFlxRedeemNonMember, flxHeadStartMemberRedeeemCheckMark,
          flxHeadStartNonMemberRedeeemCheckMark, flxMemberRedeemCallOutImageView,
          flxNonMemberRedeemCallOutImageView, tvFlxMemberAddedHeadStartsForRedeemedPoints,
          tvFlxMemberEachTier, tvFlxMemberRedeemHeader, tvFlxMemberTierXpoints,
          tvFlxNonMemberRedeemHeader, tvFlxNonMemberRedeemMessage, tvFlxNonMemberRedeemPointBalance);
    }
    // getResourceName gives the full package:type/entry form, so with the member card missing the
    // message ends in id/cv_flx_redeem_member.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception propagates out of bind and both inflate overloads, so no partly filled binding
    // is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
