/*
 * Creates or wraps the section_shoe_release_store_detail view tree and exposes its children as
 * typed final fields. inflate builds the tree and passes the root to bind, which resolves seven
 * children by id in a fixed order and reuses the root itself as relativeLayoutRoot. Any child that
 * is not found ends the lookup with a NullPointerException naming it. The fields are final, so a
 * returned holder always refers to the same views for as long as it lives.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.footaction.footaction.R;

public final class SectionShoeReleaseStoreDetailBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton appcompatImageButtonShare;

  @NonNull
  public final AppCompatImageView appcompatImageViewShoeImage;

  @NonNull
  public final AppCompatTextView appcompatTextViewCategory;

  @NonNull
  public final AppCompatTextView appcompatTextViewPrice;

  @NonNull
  public final AppCompatTextView appcompatTextViewShoeName;

  /**
   * Typed only as View, so whatever view class the layout uses for this id is accepted without a
   * cast failure.
   */
  @NonNull
  public final View dividerReservationDetail;

  /**
   * Same object as rootView; bind fills both from the cast root.
   */
  @NonNull
  public final ConstraintLayout relativeLayoutRoot;

  @NonNull
  public final AppCompatTextView tvReleaseDate;

  /**
   * Private, so instances come only from bind, which passes a non-null value for every parameter.
   */
  private SectionShoeReleaseStoreDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton appcompatImageButtonShare,
      @NonNull AppCompatImageView appcompatImageViewShoeImage,
      @NonNull AppCompatTextView appcompatTextViewCategory,
      @NonNull AppCompatTextView appcompatTextViewPrice,
      @NonNull AppCompatTextView appcompatTextViewShoeName,
      @NonNull View dividerReservationDetail, @NonNull ConstraintLayout relativeLayoutRoot,
      @NonNull AppCompatTextView tvReleaseDate) {
    this.rootView = rootView;
    this.appcompatImageButtonShare = appcompatImageButtonShare;
    this.appcompatImageViewShoeImage = appcompatImageViewShoeImage;
    this.appcompatTextViewCategory = appcompatTextViewCategory;
    this.appcompatTextViewPrice = appcompatTextViewPrice;
    this.appcompatTextViewShoeName = appcompatTextViewShoeName;
    this.dividerReservationDetail = dividerReservationDetail;
    this.relativeLayoutRoot = relativeLayoutRoot;
    this.tvReleaseDate = tvReleaseDate;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionShoeReleaseStoreDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionShoeReleaseStoreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the inflated ConstraintLayout rather than parent, which is what
    // bind needs as its root; parent, if given, still supplies layout parameters.
    View root = inflater.inflate(
        com.pelvarel.mobileapp.universalapplication.R.layout.section_shoe_release_store_detail,
        parent, false);
    // parent must be non-null whenever attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionShoeReleaseStoreDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id always holds the id of the lookup in progress, so breaking out of this block carries the
    // first missing id down to the error message; views after it are never looked up.
    missingId: {
      id = R.id.appcompat_image_button_share;
      AppCompatImageButton appcompatImageButtonShare = rootView.findViewById(id);
      if (appcompatImageButtonShare == null) {
        break missingId;
      }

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

      id = R.id.appcompat_text_view_price;
      AppCompatTextView appcompatTextViewPrice = rootView.findViewById(id);
      if (appcompatTextViewPrice == null) {
        break missingId;
      }

      id = R.id.appcompat_text_view_shoe_name;
      AppCompatTextView appcompatTextViewShoeName = rootView.findViewById(id);
      if (appcompatTextViewShoeName == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.divider_reservation_detail;
      View dividerReservationDetail = rootView.findViewById(id);
      if (dividerReservationDetail == null) {
        break missingId;
      }

      // The root is taken by cast, not by lookup, so it cannot be missing, but a root of another
      // type throws ClassCastException after the six lookups above have already succeeded.
      ConstraintLayout relativeLayoutRoot = (ConstraintLayout) rootView;

      id = R.id.tv_release_date;
      AppCompatTextView tvReleaseDate = rootView.findViewById(id);
      if (tvReleaseDate == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views; rootView is passed twice, once as the
      // root and once as relativeLayoutRoot.
      return new SectionShoeReleaseStoreDetailBinding((ConstraintLayout) rootView,
          appcompatImageButtonShare, appcompatImageViewShoeImage, appcompatTextViewCategory,
          appcompatTextViewPrice, appcompatTextViewShoeName, dividerReservationDetail,
          relativeLayoutRoot, tvReleaseDate);
    }
    // getResourceName gives the package:type/entry form, so a missing price view produces a
    // message ending in id/appcompat_text_view_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
