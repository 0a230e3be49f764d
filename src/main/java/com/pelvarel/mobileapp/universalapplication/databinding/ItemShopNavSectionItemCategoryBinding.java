/*
 * Gives typed access to the views of the item_shop_nav_section_item_category layout: a
 * ConstraintLayout root, one MaterialCardView and two AppCompatTextView children. Both inflate
 * overloads create the view tree and pass it to bind. bind also accepts a tree inflated elsewhere.
 * It looks up each child by id in a fixed order and either returns a fully populated binding or
 * throws, naming the first id it could not find.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvarel.mobileapp.universalapplication.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemShopNavSectionItemCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cvItem;

  @NonNull
  public final AppCompatTextView tvSectionItemTitle;

  @NonNull
  public final AppCompatTextView tvSectionItemTitleCard;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against null.
   */
  private ItemShopNavSectionItemCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cvItem, @NonNull AppCompatTextView tvSectionItemTitle,
      @NonNull AppCompatTextView tvSectionItemTitleCard) {
    this.rootView = rootView;
    this.cvItem = cvItem;
    this.tvSectionItemTitle = tvSectionItemTitle;
    this.tvSectionItemTitleCard = tvSectionItemTitleCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopNavSectionItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopNavSectionItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without attaching; whether to attach is decided by the next step.
    View root = inflater.inflate(R.layout.item_shop_nav_section_item_category, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true, otherwise this call throws
      // a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopNavSectionItemCategoryBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id, so breaking out of this block leaves id on the view
    // that was not found; for example, a missing tv_section_item_title stops here before
    // tv_section_item_title_card is checked.
    missingId: {
      id = R.id.cv_item;
      MaterialCardView cvItem = rootView.findViewById(id);
      if (cvItem == null) {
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

      return new ItemShopNavSectionItemCategoryBinding((ConstraintLayout) rootView, cvItem,
          tvSectionItemTitle, tvSectionItemTitleCard);
    }
    // getResourceName yields the package:type/entry form, so the message shows the missing id as
    // it is named in resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
