/*
 * Gives typed access to the views of one shop_product_item layout. inflate creates the tree and
 * calls bind, which casts the root to ConstraintLayout and then finds nine children by id in a
 * fixed order, among them a FlexboxLayout from the flexbox library. The first id not found stops
 * the lookup and is reported through a NullPointerException, so a holder is only ever returned
 * with every field set. The fields are final and nothing here changes view state afterwards.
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

import com.pelvarel.mobileapp.universalapplication.R;
import com.google.android.flexbox.FlexboxLayout;

public final class ShopProductItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind fills both from the cast root, so clMenuItem and getRoot() are
   * interchangeable.
   */
  @NonNull
  public final ConstraintLayout clMenuItem;

  @NonNull
  public final ConstraintLayout clProductContainer;

  @NonNull
  public final FlexboxLayout flexLayoutShopLandingSalePrice;

  @NonNull
  public final AppCompatImageView ivProduct;

  @NonNull
  public final AppCompatTextView tvCurrentPrice;

  @NonNull
  public final AppCompatTextView tvOriginalPrice;

  @NonNull
  public final AppCompatTextView tvPill;

  @NonNull
  public final AppCompatTextView tvProductSubtitle;

  @NonNull
  public final AppCompatTextView tvProductTitle;

  @NonNull
  public final AppCompatTextView tvSeePriceInCart;

  /**
   * Private, so the only way to get an instance is through bind or inflate, which check every view
   * first.
   */
  private ShopProductItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMenuItem, @NonNull ConstraintLayout clProductContainer,
      @NonNull FlexboxLayout flexLayoutShopLandingSalePrice, @NonNull AppCompatImageView ivProduct,
      @NonNull AppCompatTextView tvCurrentPrice, @NonNull AppCompatTextView tvOriginalPrice,
      @NonNull AppCompatTextView tvPill, @NonNull AppCompatTextView tvProductSubtitle,
      @NonNull AppCompatTextView tvProductTitle, @NonNull AppCompatTextView tvSeePriceInCart) {
    this.rootView = rootView;
    this.clMenuItem = clMenuItem;
    this.clProductContainer = clProductContainer;
    this.flexLayoutShopLandingSalePrice = flexLayoutShopLandingSalePrice;
    this.ivProduct = ivProduct;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPill = tvPill;
    this.tvProductSubtitle = tvProductSubtitle;
    this.tvProductTitle = tvProductTitle;
    this.tvSeePriceInCart = tvSeePriceInCart;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the inflated item root rather than parent, while a non-null
    // parent still supplies layout parameters; attaching is done below only on request.
    View root = inflater.inflate(R.layout.shop_product_item, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopProductItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup writes its id first, so a break leaves id naming the view that failed; for
    // example, if the image is absent, id holds iv_product and the text views after it are never
    // searched.
    missingId: {
      // The cast comes before any id is set and is not a lookup, so a root of the wrong type
      // throws ClassCastException and never reaches the missing-view message.
      ConstraintLayout clMenuItem = (ConstraintLayout) rootView;

      id = R.id.cl_product_container;
      ConstraintLayout clProductContainer = rootView.findViewById(id);
      if (clProductContainer == null) {
        break missingId;
      }

      id = R.id.flex_layout_shop_landing_sale_price;
      // findViewById is generic, so if the view with this id is not a FlexboxLayout the assignment
      // throws ClassCastException rather than yielding null.
      FlexboxLayout flexLayoutShopLandingSalePrice = rootView.findViewById(id);
      if (flexLayoutShopLandingSalePrice == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.iv_product;
      AppCompatImageView ivProduct = rootView.findViewById(id);
      if (ivProduct == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.tv_current_price;
      AppCompatTextView tvCurrentPrice = rootView.findViewById(id);
      if (tvCurrentPrice == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.tv_original_price;
      AppCompatTextView tvOriginalPrice = rootView.findViewById(id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.tv_pill;
      AppCompatTextView tvPill = rootView.findViewById(id);
      if (tvPill == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.tv_product_subtitle;
      AppCompatTextView tvProductSubtitle = rootView.findViewById(id);
      if (tvProductSubtitle == null) {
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

      // Reached only when all nine lookups returned views; the cast root is passed as both
      // rootView and clMenuItem.
      return new ShopProductItemBinding((ConstraintLayout) rootView, clMenuItem, clProductContainer,
          flexLayoutShopLandingSalePrice, ivProduct, tvCurrentPrice, tvOriginalPrice, tvPill,
          tvProductSubtitle, tvProductTitle, tvSeePriceInCart);
    }
    // getResourceName yields the package:type/entry form, so a missing pill gives a message ending
    // in id/tv_pill.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
