/*
 * Binds the views of the shipping-info layout to typed final fields, using the same pattern as the
 * ship-to-me binding. Both inflate overloads end in bind, which checks each required id in turn.
 * It builds the instance only if all ids are found, and otherwise throws a NullPointerException
 * with the name of the first missing id. The root view is stored twice, as rootView and as
 * clShippingInfoItem. Ids are read from two R classes, the imported one and a fully qualified one,
 * and each must match the ids in the inflated layout.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.footaction.footaction.R;

/**
 * Instances come only from bind through the private constructor, and each holds nothing but view
 * references.
 */
public final class LayoutShippingInfoBinding implements androidx.viewbinding.ViewBinding {

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatButton btnShippingInfoEdit;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clShippingInfo;

  /**
   * Not found by id: bind stores the root view itself here, so this field and getRoot always name
   * one object.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clShippingInfoItem;

  /**
   * A Material components card rather than an AppCompat widget; the cast in bind fails if the
   * layout uses another class for this id.
   */
  @NonNull
  public final com.google.android.material.card.MaterialCardView cvShippingInfo;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvShippingInfo;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvShippingInfoAddressCity;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvShippingInfoAddressLine1;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvShippingInfoAddressLine2;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvShippingInfoCountry;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvShippingInfoFullName;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvShippingInfoPhone;

  /**
   * Only stores references; bind has checked each one for null before calling.
   */
  private LayoutShippingInfoBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull androidx.appcompat.widget.AppCompatButton btnShippingInfoEdit,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout clShippingInfo,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout clShippingInfoItem,
      @NonNull com.google.android.material.card.MaterialCardView cvShippingInfo,
      @NonNull androidx.appcompat.widget.AppCompatTextView tvShippingInfo,
      @NonNull androidx.appcompat.widget.AppCompatTextView tvShippingInfoAddressCity,
      @NonNull androidx.appcompat.widget.AppCompatTextView tvShippingInfoAddressLine1,
      @NonNull androidx.appcompat.widget.AppCompatTextView tvShippingInfoAddressLine2,
      @NonNull androidx.appcompat.widget.AppCompatTextView tvShippingInfoCountry,
      @NonNull androidx.appcompat.widget.AppCompatTextView tvShippingInfoFullName,
      @NonNull androidx.appcompat.widget.AppCompatTextView tvShippingInfoPhone) {
    this.rootView = rootView;
    this.btnShippingInfoEdit = btnShippingInfoEdit;
    this.clShippingInfo = clShippingInfo;
    this.clShippingInfoItem = clShippingInfoItem;
    this.cvShippingInfo = cvShippingInfo;
    this.tvShippingInfo = tvShippingInfo;
    this.tvShippingInfoAddressCity = tvShippingInfoAddressCity;
    this.tvShippingInfoAddressLine1 = tvShippingInfoAddressLine1;
    this.tvShippingInfoAddressLine2 = tvShippingInfoAddressLine2;
    this.tvShippingInfoCountry = tvShippingInfoCountry;
    this.tvShippingInfoFullName = tvShippingInfoFullName;
    this.tvShippingInfoPhone = tvShippingInfoPhone;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, leaving the root detached and without container layout params.
   */
  @NonNull
  public static LayoutShippingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * view.
   */
  @NonNull
  public static LayoutShippingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id comes from the fully qualified R class, while most view ids in bind use the
    // imported one; inflating with attach set to false returns the layout's own root, which bind
    // expects.
    View root = inflater.inflate(com.pelvarel.mobileapp.universalapplication.R.layout.layout_shipping_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, since it is cast for both the root field and
   * clShippingInfoItem, and each lookup is cast to its field's type on assignment.
   */
  @NonNull
  public static LayoutShippingInfoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    // Each failed lookup breaks out with id holding the id just tried, while the success path
    // returns inside the block. For example, if tv_shipping_info_address_city is absent but the
    // four lookups before it succeed, the city lookup is the first failure and its name is the one
    // reported.
    missingId: {
      id = R.id.btn_shipping_info_edit;
      androidx.appcompat.widget.AppCompatButton btnShippingInfoEdit = rootView.findViewById(id);
      if (btnShippingInfoEdit == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.cl_shipping_info;
      androidx.constraintlayout.widget.ConstraintLayout clShippingInfo = rootView.findViewById(id);
      if (clShippingInfo == null) {
        break missingId;
      }

      // Cast from the root rather than looked up, so it skips the null check and leaves id
      // unchanged.
      androidx.constraintlayout.widget.ConstraintLayout clShippingInfoItem = (androidx.constraintlayout.widget.ConstraintLayout) rootView;

      id = com.pelvarel.mobileapp.universalapplication.R.id.cv_shipping_info;
      com.google.android.material.card.MaterialCardView cvShippingInfo = rootView.findViewById(id);
      if (cvShippingInfo == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.tv_shipping_info;
      androidx.appcompat.widget.AppCompatTextView tvShippingInfo = rootView.findViewById(id);
      if (tvShippingInfo == null) {
        break missingId;
      }

      id = R.id.tv_shipping_info_address_city;
      androidx.appcompat.widget.AppCompatTextView tvShippingInfoAddressCity = rootView.findViewById(id);
      if (tvShippingInfoAddressCity == null) {
        break missingId;
      }

      id = R.id.tv_shipping_info_address_line1;
      androidx.appcompat.widget.AppCompatTextView tvShippingInfoAddressLine1 = rootView.findViewById(id);
      if (tvShippingInfoAddressLine1 == null) {
        break missingId;
      }

      id = R.id.tv_shipping_info_address_line2;
      androidx.appcompat.widget.AppCompatTextView tvShippingInfoAddressLine2 = rootView.findViewById(id);
      if (tvShippingInfoAddressLine2 == null) {
        break missingId;
      }

      id = R.id.tv_shipping_info_country;
      androidx.appcompat.widget.AppCompatTextView tvShippingInfoCountry = rootView.findViewById(id);
      if (tvShippingInfoCountry == null) {
        break missingId;
      }

      id = R.id.tv_shipping_info_full_name;
      androidx.appcompat.widget.AppCompatTextView tvShippingInfoFullName = rootView.findViewById(id);
      if (tvShippingInfoFullName == null) {
        break missingId;
      }

      id = R.id.tv_shipping_info_phone;
      androidx.appcompat.widget.AppCompatTextView tvShippingInfoPhone = rootView.findViewById(id);
      if (tvShippingInfoPhone == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the arguments must stay in constructor order,
      // because several share AppCompatTextView and a swap would still compile.
      return new LayoutShippingInfoBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
          btnShippingInfoEdit, clShippingInfo, clShippingInfoItem, cvShippingInfo, tvShippingInfo,
          tvShippingInfoAddressCity, tvShippingInfoAddressLine1, tvShippingInfoAddressLine2,
          tvShippingInfoCountry, tvShippingInfoFullName, tvShippingInfoPhone);
    }
    // Builds the message from the resource name of the id that failed; no partial binding is
    // returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
