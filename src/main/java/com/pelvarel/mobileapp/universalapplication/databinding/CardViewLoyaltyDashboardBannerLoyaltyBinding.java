/*
 * Wraps the inflated loyalty dashboard banner card so callers can reach its button, logo, progress
 * bar, group and text views through final fields instead of repeating lookups. Either inflate
 * method builds the view tree and passes it to bind. bind resolves every child by id in a fixed
 * order and builds the holder only when all of them are found. The root MaterialCardView also
 * fills the cvLoyaltyDashboardBanner field, so that field and getRoot return the same object. A
 * missing child makes bind throw rather than leave a field null.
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

import com.pelvarel.mobileapp.universalapplication.R;
import com.google.android.material.card.MaterialCardView;

public final class CardViewLoyaltyDashboardBannerLoyaltyBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same instance as cvLoyaltyDashboardBanner, because bind passes
   * the cast root for both.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatButton buttonShowCard;

  @NonNull
  public final ConstraintLayout clDashboardBanner;

  /**
   * A ConstraintLayout Group, which applies its visibility to the views it references rather than
   * holding them as children.
   */
  @NonNull
  public final Group clgFlxProgress;

  @NonNull
  public final MaterialCardView cvLoyaltyDashboardBanner;

  @NonNull
  public final AppCompatImageView ivFlxLogo;

  @NonNull
  public final ProgressBar pbFlxStatus;

  @NonNull
  public final AppCompatTextView tvFlxDashboardUserId;

  @NonNull
  public final AppCompatTextView tvFlxDashboardUserName;

  @NonNull
  public final AppCompatTextView tvFlxPointsBalance;

  @NonNull
  public final AppCompatTextView tvFlxPointsToNextTier;

  @NonNull
  public final AppCompatTextView tvLifetimePoints;

  @NonNull
  public final AppCompatTextView tvPointsProgress;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private CardViewLoyaltyDashboardBannerLoyaltyBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatButton buttonShowCard, @NonNull ConstraintLayout clDashboardBanner,
      @NonNull Group clgFlxProgress, @NonNull MaterialCardView cvLoyaltyDashboardBanner,
      @NonNull AppCompatImageView ivFlxLogo, @NonNull ProgressBar pbFlxStatus,
      @NonNull AppCompatTextView tvFlxDashboardUserId,
      @NonNull AppCompatTextView tvFlxDashboardUserName,
      @NonNull AppCompatTextView tvFlxPointsBalance,
      @NonNull AppCompatTextView tvFlxPointsToNextTier,
      @NonNull AppCompatTextView tvLifetimePoints, @NonNull AppCompatTextView tvPointsProgress) {
    this.rootView = rootView;
    this.buttonShowCard = buttonShowCard;
    this.clDashboardBanner = clDashboardBanner;
    this.clgFlxProgress = clgFlxProgress;
    this.cvLoyaltyDashboardBanner = cvLoyaltyDashboardBanner;
    this.ivFlxLogo = ivFlxLogo;
    this.pbFlxStatus = pbFlxStatus;
    this.tvFlxDashboardUserId = tvFlxDashboardUserId;
    this.tvFlxDashboardUserName = tvFlxDashboardUserName;
    this.tvFlxPointsBalance = tvFlxPointsBalance;
    this.tvFlxPointsToNextTier = tvFlxPointsToNextTier;
    this.tvLifetimePoints = tvLifetimePoints;
    this.tvPointsProgress = tvPointsProgress;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static CardViewLoyaltyDashboardBannerLoyaltyBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false and then added by hand, so it joins the
   * parent at most once. A true attachToParent with a null parent fails at parent.addView with a
   * NullPointerException. A non-null parent still lets the inflater derive layout params from it.
   */
  @NonNull
  public static CardViewLoyaltyDashboardBannerLoyaltyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_view_loyalty_dashboard_banner_loyalty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's top-level MaterialCardView, because it is cast directly; any
   * other root type throws ClassCastException.
   */
  @NonNull
  public static CardViewLoyaltyDashboardBannerLoyaltyBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names the view that was not
    // found.
    int id;
    // Each break leaves this labeled block, skips the return and falls through to the throw below.
    // Lookups stop at the first miss, so only that id is reported.
    missingId: {
      id = R.id.button_show_card;
      AppCompatButton buttonShowCard = rootView.findViewById(id);
      if (buttonShowCard == null) {
        break missingId;
      }

      id = R.id.cl_dashboard_banner;
      ConstraintLayout clDashboardBanner = rootView.findViewById(id);
      if (clDashboardBanner == null) {
        break missingId;
      }

      id = R.id.clg_flx_progress;
      Group clgFlxProgress = rootView.findViewById(id);
      if (clgFlxProgress == null) {
        break missingId;
      }

      // Not looked up: the root itself is this card, so this step cannot fail.
      MaterialCardView cvLoyaltyDashboardBanner = (MaterialCardView) rootView;

      id = R.id.iv_flx_logo;
      AppCompatImageView ivFlxLogo = rootView.findViewById(id);
      if (ivFlxLogo == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.pb_flx_status;
      ProgressBar pbFlxStatus = rootView.findViewById(id);
      if (pbFlxStatus == null) {
        break missingId;
      }

      id = R.id.tv_flx_dashboard_user_id;
      AppCompatTextView tvFlxDashboardUserId = rootView.findViewById(id);
      if (tvFlxDashboardUserId == null) {
        break missingId;
      }

      id = R.id.tv_flx_dashboard_user_name;
      AppCompatTextView tvFlxDashboardUserName = rootView.findViewById(id);
      if (tvFlxDashboardUserName == null) {
        break missingId;
      }

      id = R.id.tv_flx_points_balance;
      AppCompatTextView tvFlxPointsBalance = rootView.findViewById(id);
      if (tvFlxPointsBalance == null) {
        break missingId;
      }

      id = R.id.tv_flx_points_to_next_tier;
      AppCompatTextView tvFlxPointsToNextTier = rootView.findViewById(id);
      if (tvFlxPointsToNextTier == null) {
        break missingId;
      }

      id = R.id.tv_lifetime_points;
      AppCompatTextView tvLifetimePoints = rootView.findViewById(id);
      if (tvLifetimePoints == null) {
        break missingId;
      }

      id = R.id.tv_points_progress;
      AppCompatTextView tvPointsProgress = rootView.findViewById(id);
      if (tvPointsProgress == null) {
        break missingId;
      }

      return new CardViewLoyaltyDashboardBannerLoyaltyBinding((MaterialCardView) rootView,
          buttonShowCard, clDashboardBanner, clgFlxProgress, cvLoyaltyDashboardBanner, ivFlxLogo,
          pbFlxStatus, tvFlxDashboardUserId, tvFlxDashboardUserName, tvFlxPointsBalance,
          tvFlxPointsToNextTier, tvLifetimePoints, tvPointsProgress);
    }
    // getResourceName turns the numeric id into the resource's full name for the message. An id
    // with no resource entry would make it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
