/*
 * Gives typed access to the views of the loyalty banner card layout, so callers need no lookups of
 * their own. Every instance comes from bind: inflate inflates the layout and then hands the root
 * to bind, and bind checks each required child before calling the private constructor. Once a
 * binding exists, every public field is therefore non-null. The fields are final and are set once
 * in the constructor, and the binding holds no other state.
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

public final class CardViewConfirmAccountBannerLoyaltyBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout clFlxBanner;

  /**
   * This is the same object as rootView, because bind takes it from the root by cast and not by an
   * id lookup.
   */
  @NonNull
  public final MaterialCardView cvLoyaltyBanner;

  @NonNull
  public final AppCompatImageView ivFlxLogo;

  @NonNull
  public final AppCompatTextView tvFlxDashboardUserId;

  @NonNull
  public final AppCompatTextView tvFlxDashboardUserName;

  /**
   * Only bind calls this constructor, after every argument has been found. The arguments are
   * passed by position, so their order must match the call in bind.
   */
  private CardViewConfirmAccountBannerLoyaltyBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout clFlxBanner, @NonNull MaterialCardView cvLoyaltyBanner,
      @NonNull AppCompatImageView ivFlxLogo, @NonNull AppCompatTextView tvFlxDashboardUserId,
      @NonNull AppCompatTextView tvFlxDashboardUserName) {
    this.rootView = rootView;
    this.clFlxBanner = clFlxBanner;
    this.cvLoyaltyBanner = cvLoyaltyBanner;
    this.ivFlxLogo = ivFlxLogo;
    this.tvFlxDashboardUserId = tvFlxDashboardUserId;
    this.tvFlxDashboardUserName = tvFlxDashboardUserName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardViewConfirmAccountBannerLoyaltyBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no container from which to build layout params, so
    // the root's layout_ attributes are dropped. Use the three-argument form when the card will go
    // into a known container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardViewConfirmAccountBannerLoyaltyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, so bind runs on the card root itself. The parent,
    // when given, only supplies layout params for the root.
    View root = inflater.inflate(R.layout.card_view_confirm_account_banner_loyalty, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    // The view is added only after inflation succeeds.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardViewConfirmAccountBannerLoyaltyBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.cl_flx_banner;
      ConstraintLayout clFlxBanner = rootView.findViewById(id);
      if (clFlxBanner == null) {
        break missingId;
      }

      // No id is assigned here, so id still holds the previous lookup's value. If the root is not
      // a MaterialCardView, the cast throws ClassCastException instead of the missing-view error.
      MaterialCardView cvLoyaltyBanner = (MaterialCardView) rootView;

      id = R.id.iv_flx_logo;
      AppCompatImageView ivFlxLogo = rootView.findViewById(id);
      if (ivFlxLogo == null) {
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

      return new CardViewConfirmAccountBannerLoyaltyBinding((MaterialCardView) rootView,
          clFlxBanner, cvLoyaltyBanner, ivFlxLogo, tvFlxDashboardUserId, tvFlxDashboardUserName);
    }
    // id holds the last id tried. For example, if cl_flx_banner is found but iv_flx_logo is not,
    // the break leaves id at iv_flx_logo, and that resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
