/*
 * Binds the product title block of a product detail layout, whose root is a LinearLayoutCompat, to
 * typed fields. inflate inflates the layout detached, optionally adds it to a parent, and then
 * hands the root to bind. bind checks ten required descendants by id in order, then either builds
 * the instance or throws for the first one that is missing. The root is stored twice: as the
 * private rootView returned by getRoot and as the first public field.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvarel.mobileapp.universalapplication.R;

/**
 * Every field is final and set only by the private constructor, so a binding never changes the
 * views it points to.
 */
public final class LayoutPcorePdpTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Holds the same object as rootView; bind assigns it from the cast root rather than from an id
   * lookup.
   */
  @NonNull
  public final LinearLayoutCompat clFlxKlarna;

  /**
   * The ten fields from here on each come from a findViewById call in bind and are never null in a
   * built instance.
   */
  @NonNull
  public final ConstraintLayout clProductNamePrice;

  @NonNull
  public final AppCompatImageButton imgPdpShare;

  @NonNull
  public final RelativeLayout rlProductPrice;

  @NonNull
  public final AppCompatTextView tvEarnXpoints;

  @NonNull
  public final AppCompatTextView tvProductDescription;

  @NonNull
  public final AppCompatTextView tvProductOriginalPrice;

  @NonNull
  public final AppCompatTextView tvProductPrice;

  @NonNull
  public final AppCompatTextView tvProductPriceVat;

  @NonNull
  public final AppCompatTextView tvProductTitle;

  @NonNull
  public final AppCompatTextView tvSeePriceInCart;

  private LayoutPcorePdpTitleBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat clFlxKlarna, @NonNull ConstraintLayout clProductNamePrice,
      @NonNull AppCompatImageButton imgPdpShare, @NonNull RelativeLayout rlProductPrice,
      @NonNull AppCompatTextView tvEarnXpoints, @NonNull AppCompatTextView tvProductDescription,
      @NonNull AppCompatTextView tvProductOriginalPrice,
      @NonNull AppCompatTextView tvProductPrice, @NonNull AppCompatTextView tvProductPriceVat,
      @NonNull AppCompatTextView tvProductTitle, @NonNull AppCompatTextView tvSeePriceInCart) {
    this.rootView = rootView;
    this.clFlxKlarna = clFlxKlarna;
    this.clProductNamePrice = clProductNamePrice;
    this.imgPdpShare = imgPdpShare;
    this.rlProductPrice = rlProductPrice;
    this.tvEarnXpoints = tvEarnXpoints;
    this.tvProductDescription = tvProductDescription;
    this.tvProductOriginalPrice = tvProductOriginalPrice;
    this.tvProductPrice = tvProductPrice;
    this.tvProductPriceVat = tvProductPriceVat;
    this.tvProductTitle = tvProductTitle;
    this.tvSeePriceInCart = tvSeePriceInCart;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPcorePdpTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is inflated without container layout parameters and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPcorePdpTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id comes from the imported R class. Passing false keeps the returned view as the
    // layout's root rather than the parent, which is the type bind casts to.
    View root = inflater.inflate(R.layout.layout_pcore_pdp_title, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPcorePdpTitleBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // The cast is unchecked, so a root that is not a LinearLayoutCompat throws
      // ClassCastException before any lookup runs.
      LinearLayoutCompat clFlxKlarna = (LinearLayoutCompat) rootView;

      // Only this id uses the imported R class; the nine lookups after it take their ids from a
      // second, fully qualified R class.
      id = R.id.cl_product_name_price;
      ConstraintLayout clProductNamePrice = rootView.findViewById(id);
      if (clProductNamePrice == null) {
        // Leaves the block with id unchanged, which skips the constructor call and leads to the
        // error below.
        break missingId;
      }

      id = com.footaction.footaction.R.id.img_pdp_share;
      AppCompatImageButton imgPdpShare = rootView.findViewById(id);
      if (imgPdpShare == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.rl_product_price;
      RelativeLayout rlProductPrice = rootView.findViewById(id);
      if (rlProductPrice == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.tv_earn_xpoints;
      AppCompatTextView tvEarnXpoints = rootView.findViewById(id);
      if (tvEarnXpoints == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.tv_product_description;
      AppCompatTextView tvProductDescription = rootView.findViewById(id);
      if (tvProductDescription == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.tv_product_original_price;
      AppCompatTextView tvProductOriginalPrice = rootView.findViewById(id);
      if (tvProductOriginalPrice == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.tv_product_price;
      AppCompatTextView tvProductPrice = rootView.findViewById(id);
      if (tvProductPrice == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.tv_product_price_vat;
      AppCompatTextView tvProductPriceVat = rootView.findViewById(id);
      if (tvProductPriceVat == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.tv_product_title;
      AppCompatTextView tvProductTitle = rootView.findViewById(id);
      if (tvProductTitle == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.tv_see_price_in_cart;
      AppCompatTextView tvSeePriceInCart = rootView.findViewById(id);
      if (tvSeePriceInCart == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the root is cast a second time for the
      // rootView parameter.
      return new LayoutPcorePdpTitleBinding((LinearLayoutCompat) rootView, clFlxKlarna,
          clProductNamePrice, imgPdpShare, rlProductPrice, tvEarnXpoints, tvProductDescription,
          tvProductOriginalPrice, tvProductPrice, tvProductPriceVat, tvProductTitle,
          tvSeePriceInCart);
    }
    // Example: if tv_product_price is missing, the six lookups before it succeed and id still
    // holds that id, so the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
