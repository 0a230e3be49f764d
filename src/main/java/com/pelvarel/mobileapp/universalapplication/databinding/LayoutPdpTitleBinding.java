/*
 * Binds the product title layout, whose root is a LinearLayoutCompat exposed both through getRoot
 * and as clFlxKlarna. bind looks up seventeen child views by ID in a fixed order and throws a
 * NullPointerException naming the first that is absent. Only when every lookup succeeds does it
 * call the private constructor, so every public field is non-null once an instance exists. The
 * inflate overloads create the layout, optionally add it to a parent, and then pass it to the same
 * bind.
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

public final class LayoutPdpTitleBinding implements ViewBinding {
  /**
   * The layout root; the same object is also stored in clFlxKlarna.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView appcompatTextViewInStoreOnly;

  /**
   * Not a child view but the root itself, cast in bind. Changes made through this field and
   * through getRoot affect one view.
   */
  @NonNull
  public final LinearLayoutCompat clFlxKlarna;

  @NonNull
  public final ConstraintLayout clProductNamePrice;

  @NonNull
  public final ConstraintLayout clReleaseDate;

  @NonNull
  public final AppCompatImageButton imageButtonInStoreOnly;

  @NonNull
  public final AppCompatImageButton imgPdpShare;

  @NonNull
  public final AppCompatImageButton imgPdpShareReleaseDate;

  @NonNull
  public final RelativeLayout relativeLayoutInStoreOnly;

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
  public final AppCompatTextView tvReleaseDate;

  @NonNull
  public final AppCompatTextView tvSeePriceInCart;

  @NonNull
  public final View viewDividerReleaseDate;

  /**
   * Private; only bind calls it, and bind does so after checking all seventeen child references
   * and casting the root.
   */
  private LayoutPdpTitleBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView appcompatTextViewInStoreOnly,
      @NonNull LinearLayoutCompat clFlxKlarna,
      @NonNull ConstraintLayout clProductNamePrice, @NonNull ConstraintLayout clReleaseDate,
      @NonNull AppCompatImageButton imageButtonInStoreOnly,
      @NonNull AppCompatImageButton imgPdpShare,
      @NonNull AppCompatImageButton imgPdpShareReleaseDate,
      @NonNull RelativeLayout relativeLayoutInStoreOnly, @NonNull RelativeLayout rlProductPrice,
      @NonNull AppCompatTextView tvEarnXpoints, @NonNull AppCompatTextView tvProductDescription,
      @NonNull AppCompatTextView tvProductOriginalPrice,
      @NonNull AppCompatTextView tvProductPrice, @NonNull AppCompatTextView tvProductPriceVat,
      @NonNull AppCompatTextView tvProductTitle, @NonNull AppCompatTextView tvReleaseDate,
      @NonNull AppCompatTextView tvSeePriceInCart, @NonNull View viewDividerReleaseDate) {
    this.rootView = rootView;
    this.appcompatTextViewInStoreOnly = appcompatTextViewInStoreOnly;
    this.clFlxKlarna = clFlxKlarna;
    this.clProductNamePrice = clProductNamePrice;
    this.clReleaseDate = clReleaseDate;
    this.imageButtonInStoreOnly = imageButtonInStoreOnly;
    this.imgPdpShare = imgPdpShare;
    this.imgPdpShareReleaseDate = imgPdpShareReleaseDate;
    this.relativeLayoutInStoreOnly = relativeLayoutInStoreOnly;
    this.rlProductPrice = rlProductPrice;
    this.tvEarnXpoints = tvEarnXpoints;
    this.tvProductDescription = tvProductDescription;
    this.tvProductOriginalPrice = tvProductOriginalPrice;
    this.tvProductPrice = tvProductPrice;
    this.tvProductPriceVat = tvProductPriceVat;
    this.tvProductTitle = tvProductTitle;
    this.tvReleaseDate = tvReleaseDate;
    this.tvSeePriceInCart = tvSeePriceInCart;
    this.viewDividerReleaseDate = viewDividerReleaseDate;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPdpTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes yield no layout parameters, and the
    // caller must place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPdpTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so the result is always the layout root, not
    // the parent. The parent, when given, still supplies layout parameters. Attaching is done
    // below, and a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_pdp_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPdpTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // This lookup runs before the root cast below. A missing in-store text view is therefore
      // reported as a NullPointerException even when the root is of the wrong type.
      id = R.id.appcompat_text_view_in_store_only;
      AppCompatTextView appcompatTextViewInStoreOnly = rootView.findViewById(id);
      if (appcompatTextViewInStoreOnly == null) {
        break missingId;
      }

      // If the first lookup succeeded but the root is not a LinearLayoutCompat, a
      // ClassCastException is thrown here instead of the missing-view exception.
      LinearLayoutCompat clFlxKlarna = (LinearLayoutCompat) rootView;

      id = R.id.cl_product_name_price;
      ConstraintLayout clProductNamePrice = rootView.findViewById(id);
      if (clProductNamePrice == null) {
        break missingId;
      }

      id = R.id.cl_release_date;
      ConstraintLayout clReleaseDate = rootView.findViewById(id);
      if (clReleaseDate == null) {
        break missingId;
      }

      id = R.id.image_button_in_store_only;
      AppCompatImageButton imageButtonInStoreOnly = rootView.findViewById(id);
      if (imageButtonInStoreOnly == null) {
        break missingId;
      }

      // The two share buttons are separate views, and both must exist for binding to succeed.
      id = R.id.img_pdp_share;
      AppCompatImageButton imgPdpShare = rootView.findViewById(id);
      if (imgPdpShare == null) {
        break missingId;
      }

      id = R.id.img_pdp_share_release_date;
      AppCompatImageButton imgPdpShareReleaseDate = rootView.findViewById(id);
      if (imgPdpShareReleaseDate == null) {
        break missingId;
      }

      id = R.id.relative_layout_in_store_only;
      RelativeLayout relativeLayoutInStoreOnly = rootView.findViewById(id);
      if (relativeLayoutInStoreOnly == null) {
        break missingId;
      }

      id = R.id.rl_product_price;
      RelativeLayout rlProductPrice = rootView.findViewById(id);
      if (rlProductPrice == null) {
        break missingId;
      }

      // Check order decides which ID the error names. If tv_earn_xpoints and tv_product_title were
      // both absent, the message names tv_earn_xpoints, because the first break leaves the block.
      id = R.id.tv_earn_xpoints;
      AppCompatTextView tvEarnXpoints = rootView.findViewById(id);
      if (tvEarnXpoints == null) {
        break missingId;
      }

      id = R.id.tv_product_description;
      AppCompatTextView tvProductDescription = rootView.findViewById(id);
      if (tvProductDescription == null) {
        break missingId;
      }

      id = R.id.tv_product_original_price;
      AppCompatTextView tvProductOriginalPrice = rootView.findViewById(id);
      if (tvProductOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_price;
      AppCompatTextView tvProductPrice = rootView.findViewById(id);
      if (tvProductPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_price_vat;
      AppCompatTextView tvProductPriceVat = rootView.findViewById(id);
      if (tvProductPriceVat == null) {
        break missingId;
      }

      id = R.id.tv_product_title;
      AppCompatTextView tvProductTitle = rootView.findViewById(id);
      if (tvProductTitle == null) {
        break missingId;
      }

      id = R.id.tv_release_date;
      AppCompatTextView tvReleaseDate = rootView.findViewById(id);
      if (tvReleaseDate == null) {
        break missingId;
      }

      id = R.id.tv_see_price_in_cart;
      AppCompatTextView tvSeePriceInCart = rootView.findViewById(id);
      if (tvSeePriceInCart == null) {
        break missingId;
      }

      // The last check; only past it is the constructor reached.
      id = R.id.view_divider_release_date;
      View viewDividerReleaseDate = rootView.findViewById(id);
      if (viewDividerReleaseDate == null) {
        break missingId;
      }

      // The root is passed again here as rootView, the same object already given as clFlxKlarna.
      return new LayoutPdpTitleBinding((LinearLayoutCompat) rootView, appcompatTextViewInStoreOnly,
          clFlxKlarna, clProductNamePrice, clReleaseDate, imageButtonInStoreOnly, imgPdpShare,
          imgPdpShareReleaseDate, relativeLayoutInStoreOnly, rlProductPrice, tvEarnXpoints,
          tvProductDescription, tvProductOriginalPrice, tvProductPrice, tvProductPriceVat,
          tvProductTitle, tvReleaseDate, tvSeePriceInCart, viewDividerReleaseDate);
    }
    // id holds the ID of the failed lookup, converted to its package:id/name resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
