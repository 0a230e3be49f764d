/*
 * Binds a shipping-notice item card: a MaterialCardView root that holds a ConstraintLayout, a
 * Barrier, an image and six text views for name, price, category, quantity, size and width.
 * inflate creates the card and passes it to bind, which looks up each child by id in a fixed order
 * and stops at the first one that is absent. Only a complete set reaches the private constructor.
 * The root is stored twice, as rootView and as cvRootBossItem, and both refer to the same object.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvarel.mobileapp.universalapplication.R;
import com.google.android.material.card.MaterialCardView;

public final class RecyclerViewItemShippingNoticeBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Barrier is a ConstraintLayout helper with no visible content. It is looked up and checked like
   * every other child, so a layout that lacks it fails to bind.
   */
  @NonNull
  public final Barrier barrierImagePrice;

  @NonNull
  public final ConstraintLayout clItemBossRoot;

  @NonNull
  public final MaterialCardView cvRootBossItem;

  @NonNull
  public final AppCompatImageView ivItemImage;

  @NonNull
  public final AppCompatTextView tvItemName;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvProductCategory;

  @NonNull
  public final AppCompatTextView tvQuantity;

  @NonNull
  public final AppCompatTextView tvSize;

  @NonNull
  public final AppCompatTextView tvWidth;

  private RecyclerViewItemShippingNoticeBinding(@NonNull MaterialCardView rootView,
      @NonNull Barrier barrierImagePrice, @NonNull ConstraintLayout clItemBossRoot,
      @NonNull MaterialCardView cvRootBossItem, @NonNull AppCompatImageView ivItemImage,
      @NonNull AppCompatTextView tvItemName, @NonNull AppCompatTextView tvPrice,
      @NonNull AppCompatTextView tvProductCategory, @NonNull AppCompatTextView tvQuantity,
      @NonNull AppCompatTextView tvSize, @NonNull AppCompatTextView tvWidth) {
    this.rootView = rootView;
    this.barrierImagePrice = barrierImagePrice;
    this.clItemBossRoot = clItemBossRoot;
    this.cvRootBossItem = cvRootBossItem;
    this.ivItemImage = ivItemImage;
    this.tvItemName = tvItemName;
    this.tvPrice = tvPrice;
    this.tvProductCategory = tvProductCategory;
    this.tvQuantity = tvQuantity;
    this.tvSize = tvSize;
    this.tvWidth = tvWidth;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItemShippingNoticeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Single-argument form: no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItemShippingNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the view matching layout params while
    // leaving the attach decision to the check below.
    View root = inflater.inflate(R.layout.recycler_view_item_shipping_notice, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItemShippingNoticeBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported.
    int id;
    // The lookups run in field order. For example, if both the price and size views are absent,
    // the break at price fires first and only the price id reaches the error message.
    missingId: {
      id = R.id.barrier_image_price;
      Barrier barrierImagePrice = rootView.findViewById(id);
      if (barrierImagePrice == null) {
        break missingId;
      }

      id = R.id.cl_item_boss_root;
      ConstraintLayout clItemBossRoot = rootView.findViewById(id);
      if (clItemBossRoot == null) {
        break missingId;
      }

      // The card is not looked up because it is the root. The cast takes the place of findViewById
      // and throws ClassCastException, not the missing-id error, if the root is some other type.
      MaterialCardView cvRootBossItem = (MaterialCardView) rootView;

      id = com.footaction.footaction.R.id.iv_item_image;
      AppCompatImageView ivItemImage = rootView.findViewById(id);
      if (ivItemImage == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.tv_item_name;
      AppCompatTextView tvItemName = rootView.findViewById(id);
      if (tvItemName == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.tv_price;
      AppCompatTextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.tv_product_category;
      AppCompatTextView tvProductCategory = rootView.findViewById(id);
      if (tvProductCategory == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.tv_quantity;
      AppCompatTextView tvQuantity = rootView.findViewById(id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.tv_size;
      AppCompatTextView tvSize = rootView.findViewById(id);
      if (tvSize == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.tv_width;
      AppCompatTextView tvWidth = rootView.findViewById(id);
      if (tvWidth == null) {
        break missingId;
      }

      // rootView and cvRootBossItem receive the same reference.
      return new RecyclerViewItemShippingNoticeBinding((MaterialCardView) rootView,
          barrierImagePrice, clItemBossRoot, cvRootBossItem, ivItemImage, tvItemName, tvPrice,
          tvProductCategory, tvQuantity, tvSize, tvWidth);
    }
    // This line is reached only through a break, with id holding the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
