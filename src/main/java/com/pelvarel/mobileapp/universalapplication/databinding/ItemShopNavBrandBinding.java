/*
 * Holds a reference to the brand icon in the item_shop_nav_brand layout, whose root is a
 * ConstraintLayout. Both inflate overloads inflate the layout and call bind, which finds the
 * single icon by id and throws with its resource name if it is missing.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvarel.mobileapp.universalapplication.R;

public final class ItemShopNavBrandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBrandIcon;

  private ItemShopNavBrandBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBrandIcon) {
    this.rootView = rootView;
    this.ivBrandIcon = ivBrandIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopNavBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopNavBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching is done by the addView below, and only
    // when the flag is true.
    View root = inflater.inflate(R.layout.item_shop_nav_brand, parent, false);
    // A true flag with a null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopNavBrandBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // The only required child; if it is absent, id still holds iv_brand_icon when the error
      // message is built.
      id = R.id.iv_brand_icon;
      AppCompatImageView ivBrandIcon = rootView.findViewById(id);
      if (ivBrandIcon == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the inflated root is not a ConstraintLayout.
      return new ItemShopNavBrandBinding((ConstraintLayout) rootView, ivBrandIcon);
    }
    // The message names the view as package:id/iv_brand_icon, the form getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
