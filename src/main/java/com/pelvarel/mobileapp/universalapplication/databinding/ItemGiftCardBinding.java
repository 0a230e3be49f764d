/*
 * Binds a gift-card row layout so callers get typed references to its remove button, image and two
 * text views, while cvMenuItem holds the ConstraintLayout root itself. Both inflate variants build
 * the layout detached, attach it only on request and hand it to bind. bind checks the children in
 * field order and throws with the resource name of the first absent one.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.footaction.footaction.R;

public final class ItemGiftCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnGiftRemove;

  /**
   * Not looked up: bind assigns the root view, so this field equals getRoot().
   */
  @NonNull
  public final ConstraintLayout cvMenuItem;

  @NonNull
  public final AppCompatImageView ivGiftImage;

  @NonNull
  public final AppCompatTextView tvGiftNumber;

  @NonNull
  public final AppCompatTextView tvGiftPrice;

  private ItemGiftCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnGiftRemove, @NonNull ConstraintLayout cvMenuItem,
      @NonNull AppCompatImageView ivGiftImage, @NonNull AppCompatTextView tvGiftNumber,
      @NonNull AppCompatTextView tvGiftPrice) {
    this.rootView = rootView;
    this.btnGiftRemove = btnGiftRemove;
    this.cvMenuItem = cvMenuItem;
    this.ivGiftImage = ivGiftImage;
    this.tvGiftNumber = tvGiftNumber;
    this.tvGiftPrice = tvGiftPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes have no parent to build layout
    // params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(
        com.pelvarel.mobileapp.universalapplication.R.layout.item_gift_card, parent, false);
    // A null parent with attachToParent true throws NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftCardBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      // The button check runs before the root cast, so a missing button is reported even when the
      // root type is also wrong.
      id = R.id.btn_gift_remove;
      AppCompatButton btnGiftRemove = rootView.findViewById(id);
      if (btnGiftRemove == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a ConstraintLayout.
      ConstraintLayout cvMenuItem = (ConstraintLayout) rootView;

      id = com.pelvarel.mobileapp.universalapplication.R.id.iv_gift_image;
      AppCompatImageView ivGiftImage = rootView.findViewById(id);
      if (ivGiftImage == null) {
        break missingId;
      }

      id = R.id.tv_gift_number;
      AppCompatTextView tvGiftNumber = rootView.findViewById(id);
      if (tvGiftNumber == null) {
        break missingId;
      }

      id = R.id.tv_gift_price;
      AppCompatTextView tvGiftPrice = rootView.findViewById(id);
      if (tvGiftPrice == null) {
        break missingId;
      }

      return new ItemGiftCardBinding((ConstraintLayout) rootView, btnGiftRemove, cvMenuItem,
          ivGiftImage, tvGiftNumber, tvGiftPrice);
    }
    // With the price text absent, id last held the price id, so the message names that view;
    // getResourceName itself throws NotFoundException if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
