/*
 * Holds typed references to the views of the payment options layout, so callers can reach them
 * without doing their own lookups. A caller gets an instance through one of the two inflate
 * methods, which both end in bind, or by calling bind directly on a view that is already inflated.
 * bind looks up each required child by id in a fixed order and stops at the first one that is
 * absent. In that case it turns the child's id into a resource name for the error; otherwise it
 * passes every view to the private constructor, which only stores them. The root serves both as
 * the result of getRoot and as the clPaymentOptions field.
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

import com.footaction.footaction.R;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Every field is final and set once by the private constructor, which only bind calls, so a
 * binding never changes the views it points to.
 */
public final class LayoutPaymentOptionsBinding implements ViewBinding {
  /**
   * Holds the same object as clPaymentOptions and is kept privately so that getRoot can return it
   * with its concrete ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPaymentOptions;

  /**
   * imgAmex through imgVisa are the thirteen image views that bind requires, and none of them is
   * null once an instance exists.
   */
  @NonNull
  public final AppCompatImageView imgAmex;

  @NonNull
  public final AppCompatImageView imgClearpay;

  @NonNull
  public final AppCompatImageView imgDiners;

  @NonNull
  public final AppCompatImageView imgDiscover;

  @NonNull
  public final AppCompatImageView imgGpay;

  @NonNull
  public final AppCompatImageView imgIdealpay;

  @NonNull
  public final AppCompatImageView imgJcb;

  @NonNull
  public final AppCompatImageView imgKlarna;

  @NonNull
  public final AppCompatImageView imgMaestro;

  @NonNull
  public final AppCompatImageView imgMastercard;

  @NonNull
  public final AppCompatImageView imgPaypal;

  @NonNull
  public final AppCompatImageView imgSofort;

  @NonNull
  public final AppCompatImageView imgVisa;

  /**
   * The container of the icon row, looked up by an id from the fully qualified R class rather than
   * the imported one.
   */
  @NonNull
  public final FlexboxLayout llPaymentIcons;

  @NonNull
  public final AppCompatTextView tvPayWith;

  private LayoutPaymentOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPaymentOptions, @NonNull AppCompatImageView imgAmex,
      @NonNull AppCompatImageView imgClearpay, @NonNull AppCompatImageView imgDiners,
      @NonNull AppCompatImageView imgDiscover, @NonNull AppCompatImageView imgGpay,
      @NonNull AppCompatImageView imgIdealpay, @NonNull AppCompatImageView imgJcb,
      @NonNull AppCompatImageView imgKlarna, @NonNull AppCompatImageView imgMaestro,
      @NonNull AppCompatImageView imgMastercard, @NonNull AppCompatImageView imgPaypal,
      @NonNull AppCompatImageView imgSofort, @NonNull AppCompatImageView imgVisa,
      @NonNull FlexboxLayout llPaymentIcons, @NonNull AppCompatTextView tvPayWith) {
    this.rootView = rootView;
    this.clPaymentOptions = clPaymentOptions;
    this.imgAmex = imgAmex;
    this.imgClearpay = imgClearpay;
    this.imgDiners = imgDiners;
    this.imgDiscover = imgDiscover;
    this.imgGpay = imgGpay;
    this.imgIdealpay = imgIdealpay;
    this.imgJcb = imgJcb;
    this.imgKlarna = imgKlarna;
    this.imgMaestro = imgMaestro;
    this.imgMastercard = imgMastercard;
    this.imgPaypal = imgPaypal;
    this.imgSofort = imgSofort;
    this.imgVisa = imgVisa;
    this.llPaymentIcons = llPaymentIcons;
    this.tvPayWith = tvPayWith;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPaymentOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPaymentOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true. The parent, if given, only supplies
    // layout parameters here, and the view is added by hand below, so bind always receives the
    // layout's own root rather than the parent.
    View root = inflater.inflate(
        com.pelvarel.mobileapp.universalapplication.R.layout.layout_payment_options, parent,
        false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPaymentOptionsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // The cast is unchecked, so a root of another type throws ClassCastException before any
      // child lookup runs.
      ConstraintLayout clPaymentOptions = (ConstraintLayout) rootView;

      // The image ids come from the imported R class, while the icon container and title ids below
      // come from the fully qualified one; each findViewById searches the root and its
      // descendants.
      id = R.id.img_amex;
      AppCompatImageView imgAmex = rootView.findViewById(id);
      if (imgAmex == null) {
        // Leaving the labeled block skips the return, and id still holds this lookup's id, so the
        // error names this view.
        break missingId;
      }

      id = R.id.img_clearpay;
      AppCompatImageView imgClearpay = rootView.findViewById(id);
      if (imgClearpay == null) {
        break missingId;
      }

      id = R.id.img_diners;
      AppCompatImageView imgDiners = rootView.findViewById(id);
      if (imgDiners == null) {
        break missingId;
      }

      id = R.id.img_discover;
      AppCompatImageView imgDiscover = rootView.findViewById(id);
      if (imgDiscover == null) {
        break missingId;
      }

      id = R.id.img_gpay;
      AppCompatImageView imgGpay = rootView.findViewById(id);
      if (imgGpay == null) {
        break missingId;
      }

      id = R.id.img_idealpay;
      AppCompatImageView imgIdealpay = rootView.findViewById(id);
      if (imgIdealpay == null) {
        break missingId;
      }

      id = R.id.img_jcb;
      AppCompatImageView imgJcb = rootView.findViewById(id);
      if (imgJcb == null) {
        break missingId;
      }

      id = R.id.img_klarna;
      AppCompatImageView imgKlarna = rootView.findViewById(id);
      if (imgKlarna == null) {
        break missingId;
      }

      id = R.id.img_maestro;
      AppCompatImageView imgMaestro = rootView.findViewById(id);
      if (imgMaestro == null) {
        break missingId;
      }

      id = R.id.img_mastercard;
      AppCompatImageView imgMastercard = rootView.findViewById(id);
      if (imgMastercard == null) {
        break missingId;
      }

      id = R.id.img_paypal;
      AppCompatImageView imgPaypal = rootView.findViewById(id);
      if (imgPaypal == null) {
        break missingId;
      }

      id = R.id.img_sofort;
      AppCompatImageView imgSofort = rootView.findViewById(id);
      if (imgSofort == null) {
        break missingId;
      }

      id = R.id.img_visa;
      AppCompatImageView imgVisa = rootView.findViewById(id);
      if (imgVisa == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.ll_payment_icons;
      FlexboxLayout llPaymentIcons = rootView.findViewById(id);
      if (llPaymentIcons == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.tv_pay_with;
      AppCompatTextView tvPayWith = rootView.findViewById(id);
      if (tvPayWith == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null views; the root is cast again for
      // the rootView parameter.
      return new LayoutPaymentOptionsBinding((ConstraintLayout) rootView, clPaymentOptions, imgAmex,
          imgClearpay, imgDiners, imgDiscover, imgGpay, imgIdealpay, imgJcb, imgKlarna, imgMaestro,
          imgMastercard, imgPaypal, imgSofort, imgVisa, llPaymentIcons, tvPayWith);
    }
    // Example: if img_visa is absent, the twelve earlier lookups succeed and id equals
    // R.id.img_visa. The message then ends with that id's full resource name in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException rather than a resource error, so
    // callers that catch by type see that class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
