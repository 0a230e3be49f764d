/*
 * Maps the rewards offers card layout to typed fields, with a MaterialCardView as its root rather
 * than a ConstraintLayout. The two inflate methods share one path: inflate without attaching,
 * attach to the parent if asked, then call bind, which can also be called by itself on an already
 * inflated view. bind looks up each child in a fixed order, aborts at the first absent one with an
 * exception carrying its resource name, and otherwise returns an instance whose fields stay fixed
 * for its lifetime.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.pelvarel.mobileapp.universalapplication.R;
import com.google.android.material.card.MaterialCardView;

@SuppressWarnings({"UnusedDeclaration", "deprecation"})
public final class FragmentRewardsOffersBinding implements ViewBinding {
  // Root card, kept private and exposed through getRoot; cvRewardsOffers refers to the same
  // object.
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout clFragmentRewardsOffer;

  // Assigned from the root view itself rather than found by id, so it equals getRoot.
  @NonNull
  public final MaterialCardView cvRewardsOffers;

  // A Guideline only positions other views and draws nothing, yet bind still fails if its id is
  // absent.
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView ivRewardBarcodeView;

  @NonNull
  public final AppCompatTextView tvReward;

  @NonNull
  public final AppCompatTextView tvRewardAmount;

  @NonNull
  public final AppCompatTextView tvRewardBarcodeDesc;

  @NonNull
  public final AppCompatTextView tvRewardCurrencyRepresentation;

  @NonNull
  public final AppCompatTextView tvRewardExpiryDate;

  @NonNull
  public final AppCompatTextView tvRewardInStore;

  @NonNull
  public final AppCompatTextView tvRewardPromoCode;

  @NonNull
  public final AppCompatTextView tvRewardPromoDesc;

  @NonNull
  public final AppCompatTextView tvRewardStartDate;

  // Private so that instances come only from bind, after every reference has been checked for
  // null.
  private FragmentRewardsOffersBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout clFragmentRewardsOffer, @NonNull MaterialCardView cvRewardsOffers,
      @NonNull Guideline guideline, @NonNull AppCompatImageView ivRewardBarcodeView,
      @NonNull AppCompatTextView tvReward, @NonNull AppCompatTextView tvRewardAmount,
      @NonNull AppCompatTextView tvRewardBarcodeDesc,
      @NonNull AppCompatTextView tvRewardCurrencyRepresentation,
      @NonNull AppCompatTextView tvRewardExpiryDate, @NonNull AppCompatTextView tvRewardInStore,
      @NonNull AppCompatTextView tvRewardPromoCode, @NonNull AppCompatTextView tvRewardPromoDesc,
      @NonNull AppCompatTextView tvRewardStartDate) {
    this.rootView = rootView;
    this.clFragmentRewardsOffer = clFragmentRewardsOffer;
    this.cvRewardsOffers = cvRewardsOffers;
    this.guideline = guideline;
    this.ivRewardBarcodeView = ivRewardBarcodeView;
    this.tvReward = tvReward;
    this.tvRewardAmount = tvRewardAmount;
    this.tvRewardBarcodeDesc = tvRewardBarcodeDesc;
    this.tvRewardCurrencyRepresentation = tvRewardCurrencyRepresentation;
    this.tvRewardExpiryDate = tvRewardExpiryDate;
    this.tvRewardInStore = tvRewardInStore;
    this.tvRewardPromoCode = tvRewardPromoCode;
    this.tvRewardPromoDesc = tvRewardPromoDesc;
    this.tvRewardStartDate = tvRewardStartDate;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  // Returns a root that is not attached and has no parent layout params; the caller is responsible
  // for adding it to a container.
  @NonNull
  public static FragmentRewardsOffersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  // Passing attachToParent true with a null parent throws NullPointerException at addView.
  @NonNull
  public static FragmentRewardsOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the card root itself; attaching
    // happens afterwards through addView.
    View root = inflater.inflate(R.layout.fragment_rewards_offers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  // The root must be a MaterialCardView. Once cl_fragment_rewards_offer is found, the cast for
  // cvRewardsOffers throws ClassCastException for any other root type, before guideline or any
  // text view is checked.
  @NonNull
  public static FragmentRewardsOffersBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource name.
    int id;
    // Each lookup first writes its id here, so a break leaves id at the first missing one. For
    // example, with every view present up to tv_reward_promo_code but that one absent, the message
    // names tv_reward_promo_code, and tv_reward_promo_desc and tv_reward_start_date are never
    // looked up.
    missingId: {
      id = R.id.cl_fragment_rewards_offer;
      ConstraintLayout clFragmentRewardsOffer = (ConstraintLayout) rootView.findViewById(id);
      if (clFragmentRewardsOffer == null) {
        break missingId;
      }

      MaterialCardView cvRewardsOffers = (MaterialCardView) rootView;

      id = R.id.guideline;
      Guideline guideline = (Guideline) rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_reward_barcode_view;
      AppCompatImageView ivRewardBarcodeView = (AppCompatImageView) rootView.findViewById(id);
      if (ivRewardBarcodeView == null) {
        break missingId;
      }

      id = R.id.tv_reward;
      AppCompatTextView tvReward = (AppCompatTextView) rootView.findViewById(id);
      if (tvReward == null) {
        break missingId;
      }

      id = R.id.tv_reward_amount;
      AppCompatTextView tvRewardAmount = (AppCompatTextView) rootView.findViewById(id);
      if (tvRewardAmount == null) {
        break missingId;
      }

      id = R.id.tv_reward_barcode_desc;
      AppCompatTextView tvRewardBarcodeDesc = (AppCompatTextView) rootView.findViewById(id);
      if (tvRewardBarcodeDesc == null) {
        break missingId;
      }

      id = R.id.tv_reward_currency_representation;
      AppCompatTextView tvRewardCurrencyRepresentation = (AppCompatTextView) rootView.findViewById(id);
      if (tvRewardCurrencyRepresentation == null) {
        break missingId;
      }

      id = R.id.tv_reward_expiry_date;
      AppCompatTextView tvRewardExpiryDate = (AppCompatTextView) rootView.findViewById(id);
      if (tvRewardExpiryDate == null) {
        break missingId;
      }

      id = R.id.tv_reward_in_store;
      AppCompatTextView tvRewardInStore = (AppCompatTextView) rootView.findViewById(id);
      if (tvRewardInStore == null) {
        break missingId;
      }

      id = R.id.tv_reward_promo_code;
      AppCompatTextView tvRewardPromoCode = (AppCompatTextView) rootView.findViewById(id);
      if (tvRewardPromoCode == null) {
        break missingId;
      }

      id = R.id.tv_reward_promo_desc;
      AppCompatTextView tvRewardPromoDesc = (AppCompatTextView) rootView.findViewById(id);
      if (tvRewardPromoDesc == null) {
        break missingId;
      }

      id = R.id.tv_reward_start_date;
      AppCompatTextView tvRewardStartDate = (AppCompatTextView) rootView.findViewById(id);
      if (tvRewardStartDate == null) {
        break missingId;
      }

      // The root is cast once more for the private field, so rootView and cvRewardsOffers are the
      // same card.
      return new FragmentRewardsOffersBinding((MaterialCardView) rootView, clFragmentRewardsOffer,
          cvRewardsOffers, guideline, ivRewardBarcodeView, tvReward, tvRewardAmount,
          tvRewardBarcodeDesc, tvRewardCurrencyRepresentation, tvRewardExpiryDate, tvRewardInStore,
          tvRewardPromoCode, tvRewardPromoDesc, tvRewardStartDate);
    }
    // Turns the stored id into its full resource name for the message. An id unknown to the view's
    // resources makes this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
