/*
 * Holds direct references to the views of the item_shop_nav_section_item layout: a card, an image,
 * a nested RecyclerView and two title text views under a ConstraintLayout root. The inflate
 * overloads inflate the layout and pass it to bind. bind resolves all five children by id and
 * throws at the first missing one, naming it. Unlike several sibling layouts, no field here is the
 * root itself; every child comes from a lookup.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelvarel.mobileapp.universalapplication.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemShopNavSectionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cvItem;

  @NonNull
  public final AppCompatImageView ivSectionItemImage;

  /**
   * This binding only holds the RecyclerView reference; it gives the RecyclerView no adapter or
   * layout manager.
   */
  @NonNull
  public final RecyclerView rvShopNavSectionItemCategoryItems;

  @NonNull
  public final AppCompatTextView tvSectionItemTitle;

  @NonNull
  public final AppCompatTextView tvSectionItemTitleCard;

  /**
   * Only bind calls this, once all five lookups are non-null.
   */
  private ItemShopNavSectionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cvItem, @NonNull AppCompatImageView ivSectionItemImage,
      @NonNull RecyclerView rvShopNavSectionItemCategoryItems,
      @NonNull AppCompatTextView tvSectionItemTitle,
      @NonNull AppCompatTextView tvSectionItemTitleCard) {
    this.rootView = rootView;
    this.cvItem = cvItem;
    this.ivSectionItemImage = ivSectionItemImage;
    this.rvShopNavSectionItemCategoryItems = rvShopNavSectionItemCategoryItems;
    this.tvSectionItemTitle = tvSectionItemTitle;
    this.tvSectionItemTitleCard = tvSectionItemTitleCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopNavSectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-generated LayoutParams and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopNavSectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the parent only for LayoutParams; attaching, if requested, happens in the addView
    // below.
    View root = inflater.inflate(R.layout.item_shop_nav_section_item, parent, false);
    // A true flag with a null parent makes addView throw before bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopNavSectionItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // The card is a child found by id, not the root, so cvItem and rootView are different
      // objects.
      id = R.id.cv_item;
      MaterialCardView cvItem = rootView.findViewById(id);
      if (cvItem == null) {
        break missingId;
      }

      id = R.id.iv_section_item_image;
      AppCompatImageView ivSectionItemImage = rootView.findViewById(id);
      if (ivSectionItemImage == null) {
        break missingId;
      }

      // Lookup order is card, image, RecyclerView, title, card title; the first null in that order
      // ends the block with id still set to it.
      id = R.id.rv_shop_nav_section_item_category_items;
      RecyclerView rvShopNavSectionItemCategoryItems = rootView.findViewById(id);
      if (rvShopNavSectionItemCategoryItems == null) {
        break missingId;
      }

      id = R.id.tv_section_item_title;
      AppCompatTextView tvSectionItemTitle = rootView.findViewById(id);
      if (tvSectionItemTitle == null) {
        break missingId;
      }

      id = R.id.tv_section_item_title_card;
      AppCompatTextView tvSectionItemTitleCard = rootView.findViewById(id);
      if (tvSectionItemTitleCard == null) {
        break missingId;
      }

      // The final cast throws ClassCastException if the root is not a ConstraintLayout, even after
      // all lookups pass.
      return new ItemShopNavSectionItemBinding((ConstraintLayout) rootView, cvItem,
          ivSectionItemImage, rvShopNavSectionItemCategoryItems, tvSectionItemTitle,
          tvSectionItemTitleCard);
    }
    // A missing cv_item, for example, yields "Missing required view with ID: " followed by its
    // package:id/cv_item name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
