/*
 * Binds the VIP offer reward layout, whose FrameLayout root has a MaterialCardView, a LinearLayout
 * and four offer text views among its descendants. Here the card is a child found by id rather
 * than the root, while the FrameLayout fills both the private root and frameLayoutRootOffer.
 * inflate hands the new tree to bind, which returns a holder only after every child resolves and
 * otherwise throws, naming the first missing id.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.footaction.footaction.R;
import com.google.android.material.card.MaterialCardView;

public final class CardVipOfferRewardBinding implements ViewBinding {
  /**
   * Declared as a FrameLayout, so getRoot returns that type; bind casts the given root to it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView appcompatTextViewOfferDescription;

  @NonNull
  public final AppCompatTextView appcompatTextViewOfferExpiration;

  @NonNull
  public final AppCompatTextView appcompatTextViewOfferStart;

  @NonNull
  public final AppCompatTextView appcompatTextViewOfferTitle;

  @NonNull
  public final MaterialCardView cardViewRootOffer;

  @NonNull
  public final FrameLayout frameLayoutRootOffer;

  @NonNull
  public final LinearLayout linearLayoutOffer;

  /**
   * Called only from bind once all seven views have been found.
   */
  private CardVipOfferRewardBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView appcompatTextViewOfferDescription,
      @NonNull AppCompatTextView appcompatTextViewOfferExpiration,
      @NonNull AppCompatTextView appcompatTextViewOfferStart,
      @NonNull AppCompatTextView appcompatTextViewOfferTitle,
      @NonNull MaterialCardView cardViewRootOffer, @NonNull FrameLayout frameLayoutRootOffer,
      @NonNull LinearLayout linearLayoutOffer) {
    this.rootView = rootView;
    this.appcompatTextViewOfferDescription = appcompatTextViewOfferDescription;
    this.appcompatTextViewOfferExpiration = appcompatTextViewOfferExpiration;
    this.appcompatTextViewOfferStart = appcompatTextViewOfferStart;
    this.appcompatTextViewOfferTitle = appcompatTextViewOfferTitle;
    this.cardViewRootOffer = cardViewRootOffer;
    this.frameLayoutRootOffer = frameLayoutRootOffer;
    this.linearLayoutOffer = linearLayoutOffer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment.
   */
  @NonNull
  public static CardVipOfferRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done here through addView rather than by the inflater, so the root is added at
   * most once. That call needs a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static CardVipOfferRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(
        com.pelvarel.mobileapp.universalapplication.R.layout.card_vip_offer_reward, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root that is not a FrameLayout causes a ClassCastException at the casts below, after the
   * earlier lookups have run.
   */
  @NonNull
  public static CardVipOfferRewardBinding bind(@NonNull View rootView) {
    int id;
    // Any break skips the return, and id still holds the failed lookup for the message.
    missingId: {
      id = R.id.appcompat_text_view_offer_description;
      AppCompatTextView appcompatTextViewOfferDescription = rootView.findViewById(id);
      if (appcompatTextViewOfferDescription == null) {
        break missingId;
      }

      id = R.id.appcompat_text_view_offer_expiration;
      AppCompatTextView appcompatTextViewOfferExpiration = rootView.findViewById(id);
      if (appcompatTextViewOfferExpiration == null) {
        break missingId;
      }

      id = R.id.appcompat_text_view_offer_start;
      AppCompatTextView appcompatTextViewOfferStart = rootView.findViewById(id);
      if (appcompatTextViewOfferStart == null) {
        break missingId;
      }

      id = R.id.appcompat_text_view_offer_title;
      AppCompatTextView appcompatTextViewOfferTitle = rootView.findViewById(id);
      if (appcompatTextViewOfferTitle == null) {
        break missingId;
      }

      // Searched for rather than cast: the card sits below the root, so a layout without it fails
      // at this step.
      id = R.id.card_view_root_offer;
      MaterialCardView cardViewRootOffer = rootView.findViewById(id);
      if (cardViewRootOffer == null) {
        break missingId;
      }

      // The root fills this field as well, so it can never be the missing view.
      FrameLayout frameLayoutRootOffer = (FrameLayout) rootView;

      id = com.pelvarel.mobileapp.universalapplication.R.id.linear_layout_offer;
      LinearLayout linearLayoutOffer = rootView.findViewById(id);
      if (linearLayoutOffer == null) {
        break missingId;
      }

      return new CardVipOfferRewardBinding((FrameLayout) rootView,
          appcompatTextViewOfferDescription, appcompatTextViewOfferExpiration,
          appcompatTextViewOfferStart, appcompatTextViewOfferTitle, cardViewRootOffer,
          frameLayoutRootOffer, linearLayoutOffer);
    }
    // Builds the message from the first id that returned null. getResourceName throws
    // Resources.NotFoundException instead if that id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
