/*
 * Holds the VIP banner card's views: a LinearLayoutCompat container, a background image, and title
 * and content text views, plus the root MaterialCardView under two names. inflate creates the view
 * tree and hands it to bind, which finds each child by id and throws on the first one that is not
 * present.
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
import androidx.viewbinding.ViewBinding;

import com.pelvarel.mobileapp.universalapplication.R;
import com.google.android.material.card.MaterialCardView;

public final class CardViewVipBannerBinding implements ViewBinding {
  /**
   * The same object as cvLoyaltyBanner; getRoot returns it.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LinearLayoutCompat bannerLayout;

  @NonNull
  public final MaterialCardView cvLoyaltyBanner;

  @NonNull
  public final AppCompatImageView ivBannerBackground;

  @NonNull
  public final AppCompatTextView tvBannerContent;

  @NonNull
  public final AppCompatTextView tvBannerTitle;

  /**
   * Private; bind is the only caller and supplies only views it has already found.
   */
  private CardViewVipBannerBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayoutCompat bannerLayout, @NonNull MaterialCardView cvLoyaltyBanner,
      @NonNull AppCompatImageView ivBannerBackground, @NonNull AppCompatTextView tvBannerContent,
      @NonNull AppCompatTextView tvBannerTitle) {
    this.rootView = rootView;
    this.bannerLayout = bannerLayout;
    this.cvLoyaltyBanner = cvLoyaltyBanner;
    this.ivBannerBackground = ivBannerBackground;
    this.tvBannerContent = tvBannerContent;
    this.tvBannerTitle = tvBannerTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardViewVipBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then calls addView when attachToParent is true; a null parent with
   * a true flag throws a NullPointerException there.
   */
  @NonNull
  public static CardViewVipBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_view_vip_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a MaterialCardView, because it is cast rather than searched for.
   */
  @NonNull
  public static CardViewVipBannerBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps past the return to the throw, with id naming the view that findViewById could
    // not locate.
    missingId: {
      id = R.id.banner_layout;
      LinearLayoutCompat bannerLayout = rootView.findViewById(id);
      if (bannerLayout == null) {
        break missingId;
      }

      // The root doubles as this field, so only the other three views can be missing.
      MaterialCardView cvLoyaltyBanner = (MaterialCardView) rootView;

      id = com.footaction.footaction.R.id.iv_banner_background;
      AppCompatImageView ivBannerBackground = rootView.findViewById(id);
      if (ivBannerBackground == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.tv_banner_content;
      AppCompatTextView tvBannerContent = rootView.findViewById(id);
      if (tvBannerContent == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.tv_banner_title;
      AppCompatTextView tvBannerTitle = rootView.findViewById(id);
      if (tvBannerTitle == null) {
        break missingId;
      }

      return new CardViewVipBannerBinding((MaterialCardView) rootView, bannerLayout, cvLoyaltyBanner,
          ivBannerBackground, tvBannerContent, tvBannerTitle);
    }
    // Reports only the first missing view; the lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
