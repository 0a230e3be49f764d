/*
 * Gives typed access to the views of a barcode block: a card, a divider, the barcode image, two
 * linear containers and two text views, all under a ConstraintLayout root. The inflate overloads
 * inflate the layout and pass its root to bind. bind looks up seven required descendants by id,
 * then either builds an instance or throws an error naming the first one that is absent.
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

/**
 * Immutable holder: the private constructor only stores views that bind has already checked for
 * null.
 */
public final class LayoutPdpBarcodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, taken from the cast root in bind.
   */
  @NonNull
  public final ConstraintLayout clPdpBarcode;

  @NonNull
  public final MaterialCardView cvBarcode;

  /**
   * Typed as a plain View, so any view class that carries this id passes the lookup.
   */
  @NonNull
  public final View dividerBarcode;

  @NonNull
  public final AppCompatImageView ivBarcodeImage;

  @NonNull
  public final LinearLayout llBarcode;

  @NonNull
  public final LinearLayout llStoreBarcode;

  @NonNull
  public final AppCompatTextView tvBarcodeNumber;

  @NonNull
  public final AppCompatTextView tvStoreBarcodeTitle;

  private LayoutPdpBarcodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPdpBarcode, @NonNull MaterialCardView cvBarcode,
      @NonNull View dividerBarcode, @NonNull AppCompatImageView ivBarcodeImage,
      @NonNull LinearLayout llBarcode, @NonNull LinearLayout llStoreBarcode,
      @NonNull AppCompatTextView tvBarcodeNumber, @NonNull AppCompatTextView tvStoreBarcodeTitle) {
    this.rootView = rootView;
    this.clPdpBarcode = clPdpBarcode;
    this.cvBarcode = cvBarcode;
    this.dividerBarcode = dividerBarcode;
    this.ivBarcodeImage = ivBarcodeImage;
    this.llBarcode = llBarcode;
    this.llStoreBarcode = llStoreBarcode;
    this.tvBarcodeNumber = tvBarcodeNumber;
    this.tvStoreBarcodeTitle = tvStoreBarcodeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPdpBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, which leaves the root detached and without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPdpBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the layout root. Attaching, if requested,
    // happens in the next step and needs a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_pdp_barcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPdpBarcodeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // The cast is unchecked, so a root that is not a ConstraintLayout throws ClassCastException
      // before the first lookup.
      ConstraintLayout clPdpBarcode = (ConstraintLayout) rootView;

      id = R.id.cv_barcode;
      MaterialCardView cvBarcode = rootView.findViewById(id);
      if (cvBarcode == null) {
        break missingId;
      }

      id = R.id.divider_barcode;
      View dividerBarcode = rootView.findViewById(id);
      if (dividerBarcode == null) {
        break missingId;
      }

      // This id and the barcode number id come from a fully qualified R class; the other five come
      // from the imported one.
      id = com.footaction.footaction.R.id.iv_barcode_image;
      AppCompatImageView ivBarcodeImage = rootView.findViewById(id);
      if (ivBarcodeImage == null) {
        break missingId;
      }

      id = R.id.ll_barcode;
      LinearLayout llBarcode = rootView.findViewById(id);
      if (llBarcode == null) {
        break missingId;
      }

      id = R.id.ll_store_barcode;
      LinearLayout llStoreBarcode = rootView.findViewById(id);
      if (llStoreBarcode == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.tv_barcode_number;
      AppCompatTextView tvBarcodeNumber = rootView.findViewById(id);
      if (tvBarcodeNumber == null) {
        break missingId;
      }

      id = R.id.tv_store_barcode_title;
      AppCompatTextView tvStoreBarcodeTitle = rootView.findViewById(id);
      if (tvStoreBarcodeTitle == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned non-null views.
      return new LayoutPdpBarcodeBinding((ConstraintLayout) rootView, clPdpBarcode, cvBarcode,
          dividerBarcode, ivBarcodeImage, llBarcode, llStoreBarcode, tvBarcodeNumber,
          tvStoreBarcodeTitle);
    }
    // Example: with ll_store_barcode absent, the four lookups before it succeed and id equals that
    // id, so its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
