/*
 * Wraps an inflated layout_head_start_status view tree and exposes twelve of its views as public
 * final fields. Either inflate overload inflates the layout and passes the root to bind, or
 * callers can call bind on an existing root. bind looks up eleven views by id in a fixed order,
 * builds the binding only if all are found, and otherwise throws, naming the first missing id. The
 * root must be a ConstraintLayout and doubles as clHeadStartTiles.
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

public final class LayoutHeadStartStatusBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same object as clHeadStartTiles, so the two fields never
   * differ.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHeadStartFlxMemberTile;

  @NonNull
  public final ConstraintLayout clHeadStartFlxNonMemberTile;

  @NonNull
  public final ConstraintLayout clHeadStartTiles;

  @NonNull
  public final MaterialCardView cvFlxMemberStatus;

  @NonNull
  public final MaterialCardView cvFlxNonMemberStatus;

  @NonNull
  public final AppCompatImageView flxCallOutImageView;

  @NonNull
  public final AppCompatImageView flxNonMemberCallOutImageView;

  @NonNull
  public final AppCompatTextView tvFlxMemberAddedHeadStarts;

  @NonNull
  public final AppCompatTextView tvFlxMemberStatus;

  @NonNull
  public final AppCompatTextView tvFlxMemberTierXpoints;

  @NonNull
  public final AppCompatTextView tvFlxNonMember;

  @NonNull
  public final AppCompatTextView tvFlxNonMemberStatus;

  /**
   * Private, so the only way to build an instance is through bind, which has already rejected any
   * missing view.
   */
  private LayoutHeadStartStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHeadStartFlxMemberTile,
      @NonNull ConstraintLayout clHeadStartFlxNonMemberTile,
      @NonNull ConstraintLayout clHeadStartTiles, @NonNull MaterialCardView cvFlxMemberStatus,
      @NonNull MaterialCardView cvFlxNonMemberStatus,
      @NonNull AppCompatImageView flxCallOutImageView,
      @NonNull AppCompatImageView flxNonMemberCallOutImageView,
      @NonNull AppCompatTextView tvFlxMemberAddedHeadStarts,
      @NonNull AppCompatTextView tvFlxMemberStatus,
      @NonNull AppCompatTextView tvFlxMemberTierXpoints, @NonNull AppCompatTextView tvFlxNonMember,
      @NonNull AppCompatTextView tvFlxNonMemberStatus) {
    this.rootView = rootView;
    this.clHeadStartFlxMemberTile = clHeadStartFlxMemberTile;
    this.clHeadStartFlxNonMemberTile = clHeadStartFlxNonMemberTile;
    this.clHeadStartTiles = clHeadStartTiles;
    this.cvFlxMemberStatus = cvFlxMemberStatus;
    this.cvFlxNonMemberStatus = cvFlxNonMemberStatus;
    this.flxCallOutImageView = flxCallOutImageView;
    this.flxNonMemberCallOutImageView = flxNonMemberCallOutImageView;
    this.tvFlxMemberAddedHeadStarts = tvFlxMemberAddedHeadStarts;
    this.tvFlxMemberStatus = tvFlxMemberStatus;
    this.tvFlxMemberTierXpoints = tvFlxMemberTierXpoints;
    this.tvFlxNonMember = tvFlxNonMember;
    this.tvFlxNonMemberStatus = tvFlxNonMemberStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent LayoutInflater skips the root's layout_* attributes, so the caller must
   * give the root layout params when adding it.
   */
  @NonNull
  public static LayoutHeadStartStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A parent is needed whenever attachToParent is true, since addView is called on it directly; a
   * null parent there throws NullPointerException.
   */
  @NonNull
  public static LayoutHeadStartStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout's own root, which bind casts to
    // ConstraintLayout, rather than the parent.
    View root = inflater.inflate(R.layout.layout_head_start_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any attach has already happened, so a bind failure leaves the root added to the parent.
    return bind(root);
  }

  @NonNull
  public static LayoutHeadStartStatusBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by resource name.
    int id;
    // A failed lookup breaks out with id still set to the id just tried; the throw below uses it,
    // while a full pass returns inside the block.
    missingId: {
      id = R.id.cl_head_start_flx_member_tile;
      ConstraintLayout clHeadStartFlxMemberTile = rootView.findViewById(id);
      if (clHeadStartFlxMemberTile == null) {
        break missingId;
      }

      id = R.id.cl_head_start_flx_non_member_tile;
      ConstraintLayout clHeadStartFlxNonMemberTile = rootView.findViewById(id);
      if (clHeadStartFlxNonMemberTile == null) {
        break missingId;
      }

      // No lookup for the tiles container because it is the root; a non-ConstraintLayout root
      // throws ClassCastException here, after both tile lookups have passed.
      ConstraintLayout clHeadStartTiles = (ConstraintLayout) rootView;

      id = R.id.cv_flx_member_status;
      MaterialCardView cvFlxMemberStatus = rootView.findViewById(id);
      if (cvFlxMemberStatus == null) {
        break missingId;
      }

      id = R.id.cv_flx_non_member_status;
      MaterialCardView cvFlxNonMemberStatus = rootView.findViewById(id);
      if (cvFlxNonMemberStatus == null) {
        break missingId;
      }

      // findViewById searches only rootView and its descendants and takes the first match, so a
      // view with this id elsewhere in the window is never bound.
      id = R.id.flx_call_out_image_view;
      AppCompatImageView flxCallOutImageView = rootView.findViewById(id);
      if (flxCallOutImageView == null) {
        break missingId;
      }

      id = R.id.flx_non_member_call_out_image_view;
      AppCompatImageView flxNonMemberCallOutImageView = rootView.findViewById(id);
      if (flxNonMemberCallOutImageView == null) {
        break missingId;
      }

      id = R.id.tv_flx_member_added_head_starts;
      AppCompatTextView tvFlxMemberAddedHeadStarts = rootView.findViewById(id);
      if (tvFlxMemberAddedHeadStarts == null) {
        break missingId;
      }

      id = R.id.tv_flx_member_status;
      AppCompatTextView tvFlxMemberStatus = rootView.findViewById(id);
      if (tvFlxMemberStatus == null) {
        break missingId;
      }

      id = R.id.tv_flx_member_tier_xpoints;
      AppCompatTextView tvFlxMemberTierXpoints = rootView.findViewById(id);
      if (tvFlxMemberTierXpoints == null) {
        break missingId;
      }

      id = R.id.tv_flx_non_member;
      AppCompatTextView tvFlxNonMember = rootView.findViewById(id);
      if (tvFlxNonMember == null) {
        break missingId;
      }

      id = R.id.tv_flx_non_member_status;
      AppCompatTextView tvFlxNonMemberStatus = rootView.findViewById(id);
      if (tvFlxNonMemberStatus == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded.
      return new LayoutHeadStartStatusBinding((ConstraintLayout) rootView, clHeadStartFlxMemberTile,
          clHeadStartFlxNonMemberTile, clHeadStartTiles, cvFlxMemberStatus, cvFlxNonMemberStatus,
          flxCallOutImageView, flxNonMemberCallOutImageView, tvFlxMemberAddedHeadStarts,
          tvFlxMemberStatus, tvFlxMemberTierXpoints, tvFlxNonMember, tvFlxNonMemberStatus);
    }
    // With cv_flx_member_status absent, id still holds that id, and the message ends in
    // id/cv_flx_member_status in the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
