/*
 * Gives typed access to the shop landing loyalty card's views: a learn-more button, the banner
 * layout, a group, a logo, a progress bar and two description texts. Callers either use one of the
 * inflate methods or call bind on a root that is already inflated, then read the public fields,
 * which are final and never reassigned. bind checks the children one at a time in field order and
 * throws on the first absent id, so a partly filled binding never exists.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.footaction.footaction.R;
import com.google.android.material.card.MaterialCardView;

public final class CardViewShopLandingLoyaltyBinding implements ViewBinding {
  /**
   * Returned by getRoot and shared with cvLoyaltyBanner.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatButton btnFlxLearnMore;

  @NonNull
  public final ConstraintLayout clFlxBanner;

  /**
   * A Group; setting its visibility changes every view it references at once.
   */
  @NonNull
  public final Group clgFlxEnrolled;

  @NonNull
  public final MaterialCardView cvLoyaltyBanner;

  @NonNull
  public final AppCompatImageView ivStartFlxLogo;

  @NonNull
  public final ProgressBar pbFlxStatus;

  @NonNull
  public final AppCompatTextView tvFlxDesc;

  @NonNull
  public final AppCompatTextView tvFlxDescEnrolledEarnPoints;

  /**
   * Reached only through bind, so each argument is known to be non-null.
   */
  private CardViewShopLandingLoyaltyBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatButton btnFlxLearnMore, @NonNull ConstraintLayout clFlxBanner,
      @NonNull Group clgFlxEnrolled, @NonNull MaterialCardView cvLoyaltyBanner,
      @NonNull AppCompatImageView ivStartFlxLogo, @NonNull ProgressBar pbFlxStatus,
      @NonNull AppCompatTextView tvFlxDesc,
      @NonNull AppCompatTextView tvFlxDescEnrolledEarnPoints) {
    this.rootView = rootView;
    this.btnFlxLearnMore = btnFlxLearnMore;
    this.clFlxBanner = clFlxBanner;
    this.clgFlxEnrolled = clgFlxEnrolled;
    this.cvLoyaltyBanner = cvLoyaltyBanner;
    this.ivStartFlxLogo = ivStartFlxLogo;
    this.pbFlxStatus = pbFlxStatus;
    this.tvFlxDesc = tvFlxDesc;
    this.tvFlxDescEnrolledEarnPoints = tvFlxDescEnrolledEarnPoints;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false), so the root has no parent and stays detached.
   */
  @NonNull
  public static CardViewShopLandingLoyaltyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is passed as false, and the explicit addView runs only for a true flag, so the
   * root is added once at most. parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static CardViewShopLandingLoyaltyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(
        com.pelvarel.mobileapp.universalapplication.R.layout.card_view_shop_landing_loyalty,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root passed in is cast to MaterialCardView twice; a different root type throws
   * ClassCastException before the holder is built.
   */
  @NonNull
  public static CardViewShopLandingLoyaltyBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks here and skips the return. For example, if both
    // btn_flx_learn_more and tv_flx_desc are absent, only btn_flx_learn_more reaches the message,
    // because the search stops at the first miss.
    missingId: {
      id = R.id.btn_flx_learn_more;
      AppCompatButton btnFlxLearnMore = rootView.findViewById(id);
      if (btnFlxLearnMore == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.cl_flx_banner;
      ConstraintLayout clFlxBanner = rootView.findViewById(id);
      if (clFlxBanner == null) {
        break missingId;
      }

      id = R.id.clg_flx_enrolled;
      Group clgFlxEnrolled = rootView.findViewById(id);
      if (clgFlxEnrolled == null) {
        break missingId;
      }

      // The root itself is the banner card, so no lookup or null check is needed.
      MaterialCardView cvLoyaltyBanner = (MaterialCardView) rootView;

      id = com.pelvarel.mobileapp.universalapplication.R.id.iv_start_flx_logo;
      AppCompatImageView ivStartFlxLogo = rootView.findViewById(id);
      if (ivStartFlxLogo == null) {
        break missingId;
      }

      id = R.id.pb_flx_status;
      ProgressBar pbFlxStatus = rootView.findViewById(id);
      if (pbFlxStatus == null) {
        break missingId;
      }

      id = R.id.tv_flx_desc;
      AppCompatTextView tvFlxDesc = rootView.findViewById(id);
      if (tvFlxDesc == null) {
        break missingId;
      }

      id = R.id.tv_flx_desc_enrolled_earn_points;
      AppCompatTextView tvFlxDescEnrolledEarnPoints = rootView.findViewById(id);
      if (tvFlxDescEnrolledEarnPoints == null) {
        break missingId;
      }

      return new CardViewShopLandingLoyaltyBinding((MaterialCardView) rootView, btnFlxLearnMore,
          clFlxBanner, clgFlxEnrolled, cvLoyaltyBanner, ivStartFlxLogo, pbFlxStatus, tvFlxDesc,
          tvFlxDescEnrolledEarnPoints);
    }
    // Uses whichever id was assigned last before the break. getResourceName throws
    // Resources.NotFoundException if that id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
