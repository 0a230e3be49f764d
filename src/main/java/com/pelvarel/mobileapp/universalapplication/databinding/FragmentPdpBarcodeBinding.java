/*
 * Binds the barcode card layout to typed references. inflate builds the tree from
 * fragment_pdp_barcode, and bind checks four children in order before calling the private
 * constructor. Two of the ids come from com.footaction.footaction.R and two from this package's R,
 * and the inflated layout must contain all four. The root is cast to ConstraintLayout, and a
 * missing child ends binding with a NullPointerException naming the resource.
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

import com.pelvarel.mobileapp.universalapplication.R;
import com.google.android.material.card.MaterialCardView;

public final class FragmentPdpBarcodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardViewBarcode;

  @NonNull
  public final AppCompatImageView imageViewBarcode;

  @NonNull
  public final LinearLayout linearLayoutBarcode;

  @NonNull
  public final AppCompatTextView tvBarcodeNumber;

  /**
   * Private, so instances exist only after bind has found all four children.
   */
  private FragmentPdpBarcodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardViewBarcode, @NonNull AppCompatImageView imageViewBarcode,
      @NonNull LinearLayout linearLayoutBarcode, @NonNull AppCompatTextView tvBarcodeNumber) {
    this.rootView = rootView;
    this.cardViewBarcode = cardViewBarcode;
    this.imageViewBarcode = imageViewBarcode;
    this.linearLayoutBarcode = linearLayoutBarcode;
    this.tvBarcodeNumber = tvBarcodeNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPdpBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPdpBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent is used only to build the root's
    // layout params before the manual addView below.
    View root = inflater.inflate(R.layout.fragment_pdp_barcode, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPdpBarcodeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.card_view_barcode;
      MaterialCardView cardViewBarcode = rootView.findViewById(id);
      if (cardViewBarcode == null) {
        break missingId;
      }

      // This id is read from com.footaction.footaction.R rather than the imported R; findViewById
      // matches on the int value alone.
      id = com.footaction.footaction.R.id.image_view_barcode;
      AppCompatImageView imageViewBarcode = rootView.findViewById(id);
      if (imageViewBarcode == null) {
        break missingId;
      }

      id = R.id.linear_layout_barcode;
      LinearLayout linearLayoutBarcode = rootView.findViewById(id);
      if (linearLayoutBarcode == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.tv_barcode_number;
      AppCompatTextView tvBarcodeNumber = rootView.findViewById(id);
      if (tvBarcodeNumber == null) {
        break missingId;
      }

      // The root cast runs only after all four lookups succeed, so a root that is not a
      // ConstraintLayout throws ClassCastException at this point.
      return new FragmentPdpBarcodeBinding((ConstraintLayout) rootView, cardViewBarcode,
          imageViewBarcode, linearLayoutBarcode, tvBarcodeNumber);
    }
    // Reached only through a break; getResourceName throws Resources.NotFoundException if id is
    // not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
