/*
 * Binds a product release list item: an image, category, name, price and release date texts, a
 * divider view and a linear layout, all under a constraint layout root. The inflate overloads
 * create the view and hand it to bind; bind can also wrap a view that already exists. bind
 * searches each child in a fixed order and sets id before every search, so a failure reports
 * exactly the first missing child. The root is stored twice, once as rootView for getRoot and once
 * under its own field. IDs come from two R classes, and each must match the IDs in the layout
 * being bound.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.footaction.footaction.R;

public final class RecyclerViewItemShopLandingShoeReleaseDefaultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appcompatImageViewShoeImage;

  @NonNull
  public final AppCompatTextView appcompatTextViewCategory;

  @NonNull
  public final AppCompatTextView appcompatTextViewShoeName;

  @NonNull
  public final AppCompatTextView appcompatTextViewShoePrice;

  /**
   * This is the same object as rootView; bind fills it by casting the root.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutRootShopLandingReleaseItem;

  /**
   * This is typed only as View, so bind checks that it is present but not what kind of view it is.
   */
  @NonNull
  public final View dividerReservationDetail;

  @NonNull
  public final LinearLayout llProductContainer;

  @NonNull
  public final AppCompatTextView tvReleaseDate;

  private RecyclerViewItemShopLandingShoeReleaseDefaultBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appcompatImageViewShoeImage,
      @NonNull AppCompatTextView appcompatTextViewCategory,
      @NonNull AppCompatTextView appcompatTextViewShoeName,
      @NonNull AppCompatTextView appcompatTextViewShoePrice,
      @NonNull ConstraintLayout constraintLayoutRootShopLandingReleaseItem,
      @NonNull View dividerReservationDetail, @NonNull LinearLayout llProductContainer,
      @NonNull AppCompatTextView tvReleaseDate) {
    this.rootView = rootView;
    this.appcompatImageViewShoeImage = appcompatImageViewShoeImage;
    this.appcompatTextViewCategory = appcompatTextViewCategory;
    this.appcompatTextViewShoeName = appcompatTextViewShoeName;
    this.appcompatTextViewShoePrice = appcompatTextViewShoePrice;
    this.constraintLayoutRootShopLandingReleaseItem = constraintLayoutRootShopLandingReleaseItem;
    this.dividerReservationDetail = dividerReservationDetail;
    this.llProductContainer = llProductContainer;
    this.tvReleaseDate = tvReleaseDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItemShopLandingShoeReleaseDefaultBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes are not resolved against a container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItemShopLandingShoeReleaseDefaultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater parent with attach set to false produces layout params without adding
    // the view. A true attachToParent with a null parent makes addView below fail.
    View root = inflater.inflate(com.pelvarel.mobileapp.universalapplication.R.layout.recycler_view_item_shop_landing_shoe_release_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItemShopLandingShoeReleaseDefaultBinding bind(@NonNull View rootView) {
    int id;
    // The four searches before the root cast come first, so a missing image or text is reported
    // before a wrongly typed root is noticed.
    missingId: {
      id = R.id.appcompat_image_view_shoe_image;
      AppCompatImageView appcompatImageViewShoeImage = rootView.findViewById(id);
      if (appcompatImageViewShoeImage == null) {
        break missingId;
      }

      id = R.id.appcompat_text_view_category;
      AppCompatTextView appcompatTextViewCategory = rootView.findViewById(id);
      if (appcompatTextViewCategory == null) {
        break missingId;
      }

      id = R.id.appcompat_text_view_shoe_name;
      AppCompatTextView appcompatTextViewShoeName = rootView.findViewById(id);
      if (appcompatTextViewShoeName == null) {
        break missingId;
      }

      id = R.id.appcompat_text_view_shoe_price;
      AppCompatTextView appcompatTextViewShoePrice = rootView.findViewById(id);
      if (appcompatTextViewShoePrice == null) {
        break missingId;
      }

      // This cast runs only after the four searches above succeed, and a root of another type
      // throws ClassCastException here, not the missing-view error.
      ConstraintLayout constraintLayoutRootShopLandingReleaseItem = (ConstraintLayout) rootView;

      // This ID and the next come from the application package's R class, while the surrounding
      // IDs use the imported one.
      id = com.pelvarel.mobileapp.universalapplication.R.id.divider_reservation_detail;
      View dividerReservationDetail = rootView.findViewById(id);
      if (dividerReservationDetail == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.ll_product_container;
      LinearLayout llProductContainer = rootView.findViewById(id);
      if (llProductContainer == null) {
        break missingId;
      }

      // The release date is the last child checked, so it is reported only when every earlier
      // child was found.
      id = R.id.tv_release_date;
      AppCompatTextView tvReleaseDate = rootView.findViewById(id);
      if (tvReleaseDate == null) {
        break missingId;
      }

      return new RecyclerViewItemShopLandingShoeReleaseDefaultBinding((ConstraintLayout) rootView,
          appcompatImageViewShoeImage, appcompatTextViewCategory, appcompatTextViewShoeName,
          appcompatTextViewShoePrice, constraintLayoutRootShopLandingReleaseItem,
          dividerReservationDetail, llProductContainer, tvReleaseDate);
    }
    // Example: if everything up to the divider is found but ll_product_container is not, id holds
    // that ID and the message reads "Missing required view with ID: " followed by its
    // package:id/ll_product_container name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
