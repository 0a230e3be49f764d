/*
 * Holds typed references to the views of the recyclerview_item_product_entry layout: a
 * ConstraintLayout root with one image view and seven text views for product details. inflate
 * creates the tree and passes the root to bind, which casts the root and then finds each child by
 * id in a fixed order. bind either returns a fully populated binding or throws on the first id it
 * cannot find, so a finished instance never holds a null view.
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

import com.footaction.footaction.R;

public final class RecyclerviewItemProductEntryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root itself, not to a nested layout; it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutProductEntry;

  @NonNull
  public final AppCompatImageView ivProduct;

  @NonNull
  public final AppCompatTextView tvProductCategory;

  @NonNull
  public final AppCompatTextView tvProductColor;

  @NonNull
  public final AppCompatTextView tvProductName;

  @NonNull
  public final AppCompatTextView tvProductPrice;

  @NonNull
  public final AppCompatTextView tvProductShipping;

  @NonNull
  public final AppCompatTextView tvProductSizeQty;

  @NonNull
  public final AppCompatTextView tvProductWidth;

  /**
   * Only bind calls this, after checking each view, so the public fields can be read without null
   * checks.
   */
  private RecyclerviewItemProductEntryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayoutProductEntry, @NonNull AppCompatImageView ivProduct,
      @NonNull AppCompatTextView tvProductCategory, @NonNull AppCompatTextView tvProductColor,
      @NonNull AppCompatTextView tvProductName, @NonNull AppCompatTextView tvProductPrice,
      @NonNull AppCompatTextView tvProductShipping, @NonNull AppCompatTextView tvProductSizeQty,
      @NonNull AppCompatTextView tvProductWidth) {
    this.rootView = rootView;
    this.constraintLayoutProductEntry = constraintLayoutProductEntry;
    this.ivProduct = ivProduct;
    this.tvProductCategory = tvProductCategory;
    this.tvProductColor = tvProductColor;
    this.tvProductName = tvProductName;
    this.tvProductPrice = tvProductPrice;
    this.tvProductShipping = tvProductShipping;
    this.tvProductSizeQty = tvProductSizeQty;
    this.tvProductWidth = tvProductWidth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewItemProductEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build LayoutParams from, so layout attributes on
    // the root element are not applied until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewItemProductEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(
        com.pelvarel.mobileapp.universalapplication.R.layout.recyclerview_item_product_entry,
        parent, false);
    // Attaching is done here rather than by the inflater so that the returned view is always the
    // inflated root, never the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewItemProductEntryBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in `id`.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type fails at once with
      // ClassCastException rather than with a missing-view message.
      ConstraintLayout constraintLayoutProductEntry = (ConstraintLayout) rootView;

      // findViewById also checks the root's own id, then its descendants, returning the first
      // match.
      id = R.id.iv_product;
      AppCompatImageView ivProduct = rootView.findViewById(id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.tv_product_category;
      AppCompatTextView tvProductCategory = rootView.findViewById(id);
      if (tvProductCategory == null) {
        break missingId;
      }

      id = R.id.tv_product_color;
      AppCompatTextView tvProductColor = rootView.findViewById(id);
      if (tvProductColor == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      AppCompatTextView tvProductName = rootView.findViewById(id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_product_price;
      AppCompatTextView tvProductPrice = rootView.findViewById(id);
      if (tvProductPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_shipping;
      AppCompatTextView tvProductShipping = rootView.findViewById(id);
      if (tvProductShipping == null) {
        break missingId;
      }

      id = R.id.tv_product_size_qty;
      AppCompatTextView tvProductSizeQty = rootView.findViewById(id);
      if (tvProductSizeQty == null) {
        break missingId;
      }

      id = R.id.tv_product_width;
      AppCompatTextView tvProductWidth = rootView.findViewById(id);
      if (tvProductWidth == null) {
        break missingId;
      }

      // The root is passed twice: once as the private root and once as
      // constraintLayoutProductEntry.
      return new RecyclerviewItemProductEntryBinding((ConstraintLayout) rootView,
          constraintLayoutProductEntry, ivProduct, tvProductCategory, tvProductColor, tvProductName,
          tvProductPrice, tvProductShipping, tvProductSizeQty, tvProductWidth);
    }
    // Turns the failing id into its resource name, e.g. a missing width view gives a message
    // ending in id/tv_product_width.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
