/*
 * Binds layout_pdp_product_description to typed fields: a button, a divider view, a
 * FadingBottomLayout and three text views. The root itself is exposed as clPdpProductDescription.
 * bind checks btn_show_more_less, casts the root, then checks the other five ids in order. It
 * constructs the binding only after all six lookups succeed, so every field of a result is
 * non-null. The first missing id is reported by name in a NullPointerException.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.footaction.footaction.R;
import com.pelvarel.mobileapp.widgets.FadingBottomLayout;

public final class LayoutPdpProductDescriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnShowMoreLess;

  @NonNull
  public final ConstraintLayout clPdpProductDescription;

  @NonNull
  public final View dividerProductDescription;

  @NonNull
  public final FadingBottomLayout fblPdpDetailDesc;

  @NonNull
  public final AppCompatTextView tvPdpDetailTitle;

  @NonNull
  public final AppCompatTextView tvPdpNumber;

  @NonNull
  public final AppCompatTextView tvViewPdpDetailDesc;

  /**
   * Private, so only bind builds instances, after all six lookups pass.
   */
  private LayoutPdpProductDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnShowMoreLess,
      @NonNull ConstraintLayout clPdpProductDescription,
      @NonNull View dividerProductDescription, @NonNull FadingBottomLayout fblPdpDetailDesc,
      @NonNull AppCompatTextView tvPdpDetailTitle, @NonNull AppCompatTextView tvPdpNumber,
      @NonNull AppCompatTextView tvViewPdpDetailDesc) {
    this.rootView = rootView;
    this.btnShowMoreLess = btnShowMoreLess;
    this.clPdpProductDescription = clPdpProductDescription;
    this.dividerProductDescription = dividerProductDescription;
    this.fblPdpDetailDesc = fblPdpDetailDesc;
    this.tvPdpDetailTitle = tvPdpDetailTitle;
    this.tvPdpNumber = tvPdpNumber;
    this.tvViewPdpDetailDesc = tvViewPdpDetailDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPdpProductDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPdpProductDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view itself, so bind receives the inflated
    // root. When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(com.pelvarel.mobileapp.universalapplication.R.layout.layout_pdp_product_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPdpProductDescriptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_show_more_less;
      AppCompatButton btnShowMoreLess = rootView.findViewById(id);
      if (btnShowMoreLess == null) {
        break missingId;
      }

      // The cast comes after the first lookup, so a missing button is reported before a wrong root
      // type would be.
      ConstraintLayout clPdpProductDescription = (ConstraintLayout) rootView;

      // This id and tv_pdp_detail_title come from the fully qualified R class; the other four use
      // the imported one.
      id = com.pelvarel.mobileapp.universalapplication.R.id.divider_product_description;
      View dividerProductDescription = rootView.findViewById(id);
      if (dividerProductDescription == null) {
        break missingId;
      }

      id = R.id.fbl_pdp_detail_desc;
      FadingBottomLayout fblPdpDetailDesc = rootView.findViewById(id);
      if (fblPdpDetailDesc == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.tv_pdp_detail_title;
      AppCompatTextView tvPdpDetailTitle = rootView.findViewById(id);
      if (tvPdpDetailTitle == null) {
        break missingId;
      }

      id = R.id.tv_pdp_number;
      AppCompatTextView tvPdpNumber = rootView.findViewById(id);
      if (tvPdpNumber == null) {
        break missingId;
      }

      id = R.id.tv_view_pdp_detail_desc;
      AppCompatTextView tvViewPdpDetailDesc = rootView.findViewById(id);
      if (tvViewPdpDetailDesc == null) {
        break missingId;
      }

      return new LayoutPdpProductDescriptionBinding((ConstraintLayout) rootView, btnShowMoreLess,
          clPdpProductDescription, dividerProductDescription, fblPdpDetailDesc, tvPdpDetailTitle,
          tvPdpNumber, tvViewPdpDetailDesc);
    }
    // Worked case: if tv_pdp_number is absent, the button, divider, fading layout and title
    // lookups pass. id is left as R.id.tv_pdp_number, whose resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
