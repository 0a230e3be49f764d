/*
 * Binds an upcoming-release card on the home screen: a MaterialCardView root with four
 * ConstraintLayout sections, an image, and five text views for category, price, title, date and
 * time. Both inflate overloads end in bind, which checks the children in order and either returns
 * a fully populated binding or throws for the first absent id. The root reference is kept twice,
 * in the private rootView that getRoot returns and in the public cardViewRootShoeRelease.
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

import com.pelvarel.mobileapp.universalapplication.R;
import com.google.android.material.card.MaterialCardView;

public final class RecyclerViewItemShoeHomeUpcomingReleaseBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as cardViewRootShoeRelease.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardViewRootShoeRelease;

  @NonNull
  public final ConstraintLayout clRootShoeUpcomingRelease;

  /**
   * findViewById searches the whole subtree, so the section layouts are found wherever they sit
   * under the card and need not be its direct children.
   */
  @NonNull
  public final ConstraintLayout clUpcomingDate;

  @NonNull
  public final ConstraintLayout clUpcomingImage;

  @NonNull
  public final ConstraintLayout clUpcomingProductInfo;

  @NonNull
  public final AppCompatImageView ivUpcomingImage;

  @NonNull
  public final AppCompatTextView tvCategory;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvProductTitle;

  @NonNull
  public final AppCompatTextView tvUpcomingDate;

  @NonNull
  public final AppCompatTextView tvUpcomingTime;

  private RecyclerViewItemShoeHomeUpcomingReleaseBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardViewRootShoeRelease,
      @NonNull ConstraintLayout clRootShoeUpcomingRelease,
      @NonNull ConstraintLayout clUpcomingDate, @NonNull ConstraintLayout clUpcomingImage,
      @NonNull ConstraintLayout clUpcomingProductInfo,
      @NonNull AppCompatImageView ivUpcomingImage, @NonNull AppCompatTextView tvCategory,
      @NonNull AppCompatTextView tvPrice, @NonNull AppCompatTextView tvProductTitle,
      @NonNull AppCompatTextView tvUpcomingDate, @NonNull AppCompatTextView tvUpcomingTime) {
    this.rootView = rootView;
    this.cardViewRootShoeRelease = cardViewRootShoeRelease;
    this.clRootShoeUpcomingRelease = clRootShoeUpcomingRelease;
    this.clUpcomingDate = clUpcomingDate;
    this.clUpcomingImage = clUpcomingImage;
    this.clUpcomingProductInfo = clUpcomingProductInfo;
    this.ivUpcomingImage = ivUpcomingImage;
    this.tvCategory = tvCategory;
    this.tvPrice = tvPrice;
    this.tvProductTitle = tvProductTitle;
    this.tvUpcomingDate = tvUpcomingDate;
    this.tvUpcomingTime = tvUpcomingTime;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItemShoeHomeUpcomingReleaseBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItemShoeHomeUpcomingReleaseBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. The parent is given only so the inflater can
    // build layout params.
    View root = inflater.inflate(R.layout.recycler_view_item_shoe_home_upcoming_release, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItemShoeHomeUpcomingReleaseBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported.
    int id;
    // The block can be left only by a break or by the return at its end, so reaching the throw
    // always means a lookup failed.
    missingId: {
      // The cast runs before any lookup. If the root is not a MaterialCardView, this throws
      // ClassCastException rather than the missing-view error.
      MaterialCardView cardViewRootShoeRelease = (MaterialCardView) rootView;

      id = R.id.cl_root_shoe_upcoming_release;
      ConstraintLayout clRootShoeUpcomingRelease = rootView.findViewById(id);
      if (clRootShoeUpcomingRelease == null) {
        break missingId;
      }

      id = R.id.cl_upcoming_date;
      ConstraintLayout clUpcomingDate = rootView.findViewById(id);
      if (clUpcomingDate == null) {
        break missingId;
      }

      id = R.id.cl_upcoming_image;
      ConstraintLayout clUpcomingImage = rootView.findViewById(id);
      if (clUpcomingImage == null) {
        break missingId;
      }

      id = R.id.cl_upcoming_product_info;
      ConstraintLayout clUpcomingProductInfo = rootView.findViewById(id);
      if (clUpcomingProductInfo == null) {
        break missingId;
      }

      // The image and text views are checked after the four sections. For example, a layout that
      // lacks only the time view passes nine checks and fails at the last one, which reports that
      // id.
      id = com.footaction.footaction.R.id.iv_upcoming_image;
      AppCompatImageView ivUpcomingImage = rootView.findViewById(id);
      if (ivUpcomingImage == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.tv_category;
      AppCompatTextView tvCategory = rootView.findViewById(id);
      if (tvCategory == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.tv_price;
      AppCompatTextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.tv_product_title;
      AppCompatTextView tvProductTitle = rootView.findViewById(id);
      if (tvProductTitle == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.tv_upcoming_date;
      AppCompatTextView tvUpcomingDate = rootView.findViewById(id);
      if (tvUpcomingDate == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.tv_upcoming_time;
      AppCompatTextView tvUpcomingTime = rootView.findViewById(id);
      if (tvUpcomingTime == null) {
        break missingId;
      }

      // Constructor arguments follow the field order, and the root is passed twice.
      return new RecyclerViewItemShoeHomeUpcomingReleaseBinding((MaterialCardView) rootView,
          cardViewRootShoeRelease, clRootShoeUpcomingRelease, clUpcomingDate, clUpcomingImage,
          clUpcomingProductInfo, ivUpcomingImage, tvCategory, tvPrice, tvProductTitle,
          tvUpcomingDate, tvUpcomingTime);
    }
    // id still holds the id of the lookup that broke out, and getResourceName converts it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
