/*
 * Binds the views of the payment method layout to final fields, so callers can reach each view
 * directly without searching the tree again. inflate creates the layout from the fully qualified
 * application R class and hands the result to bind. bind checks each required id in order and
 * builds the instance only when every one is present. On the first missing id it stops and throws
 * a NullPointerException carrying that id's resource name, so an instance never holds a null
 * field. Child ids come from two R classes, the unqualified R imported here and the fully
 * qualified one, chosen view by view.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.footaction.footaction.R;
import com.google.android.material.card.MaterialCardView;

public final class LayoutPaymentMethodBinding implements ViewBinding {
  /**
   * Same object as clPaymentInfoListItem; both are taken from the view handed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clKlarnaPayment;

  @NonNull
  public final ConstraintLayout clNoPayment;

  /**
   * Bound without a lookup: bind casts the root itself into this field, so the layout needs no
   * separate id for it.
   */
  @NonNull
  public final ConstraintLayout clPaymentInfoListItem;

  @NonNull
  public final ConstraintLayout clPaymentMethod;

  @NonNull
  public final MaterialCardView cvPaymentMethod;

  /**
   * A ConstraintLayout Group references other views by id, and setting a Group's visibility
   * applies it to every referenced view at once.
   */
  @NonNull
  public final Group groupCardDetails;

  @NonNull
  public final Group groupCardHolderDetails;

  @NonNull
  public final AppCompatImageView ivCardTypeIcon;

  @NonNull
  public final AppCompatImageView ivKlarnaPayment;

  @NonNull
  public final AppCompatImageView ivPayment;

  @NonNull
  public final ShimmerFrameLayout slPaymentContainer;

  @NonNull
  public final AppCompatTextView tvKlarna;

  @NonNull
  public final AppCompatTextView tvKlarnaTermsOfUse;

  @NonNull
  public final AppCompatTextView tvNoSavedPayment;

  @NonNull
  public final AppCompatTextView tvNoSavedPaymentDescription;

  @NonNull
  public final AppCompatTextView tvPaymentMethod;

  @NonNull
  public final AppCompatTextView tvPaymentMethodAddressCity;

  @NonNull
  public final AppCompatTextView tvPaymentMethodAddressLine1;

  @NonNull
  public final AppCompatTextView tvPaymentMethodAddressLine2;

  @NonNull
  public final AppCompatTextView tvPaymentMethodCardExpireDate;

  @NonNull
  public final AppCompatTextView tvPaymentMethodCardNumberOrEmail;

  @NonNull
  public final AppCompatTextView tvPaymentMethodCountry;

  /**
   * Declared as a button although its name starts like the text views; bind assigns the found view
   * to an AppCompatButton, so a view of another class under this id makes bind throw
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final AppCompatButton tvPaymentMethodEdit;

  @NonNull
  public final AppCompatTextView tvPaymentMethodFullName;

  @NonNull
  public final AppCompatTextView tvPaymentMethodPhone;

  /**
   * Only bind calls this, and only after it has found a non-null view for every argument.
   */
  private LayoutPaymentMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clKlarnaPayment, @NonNull ConstraintLayout clNoPayment,
      @NonNull ConstraintLayout clPaymentInfoListItem,
      @NonNull ConstraintLayout clPaymentMethod, @NonNull MaterialCardView cvPaymentMethod,
      @NonNull Group groupCardDetails, @NonNull Group groupCardHolderDetails,
      @NonNull AppCompatImageView ivCardTypeIcon, @NonNull AppCompatImageView ivKlarnaPayment,
      @NonNull AppCompatImageView ivPayment, @NonNull ShimmerFrameLayout slPaymentContainer,
      @NonNull AppCompatTextView tvKlarna, @NonNull AppCompatTextView tvKlarnaTermsOfUse,
      @NonNull AppCompatTextView tvNoSavedPayment,
      @NonNull AppCompatTextView tvNoSavedPaymentDescription,
      @NonNull AppCompatTextView tvPaymentMethod,
      @NonNull AppCompatTextView tvPaymentMethodAddressCity,
      @NonNull AppCompatTextView tvPaymentMethodAddressLine1,
      @NonNull AppCompatTextView tvPaymentMethodAddressLine2,
      @NonNull AppCompatTextView tvPaymentMethodCardExpireDate,
      @NonNull AppCompatTextView tvPaymentMethodCardNumberOrEmail,
      @NonNull AppCompatTextView tvPaymentMethodCountry,
      @NonNull AppCompatButton tvPaymentMethodEdit,
      @NonNull AppCompatTextView tvPaymentMethodFullName,
      @NonNull AppCompatTextView tvPaymentMethodPhone) {
    this.rootView = rootView;
    this.clKlarnaPayment = clKlarnaPayment;
    this.clNoPayment = clNoPayment;
    this.clPaymentInfoListItem = clPaymentInfoListItem;
    this.clPaymentMethod = clPaymentMethod;
    this.cvPaymentMethod = cvPaymentMethod;
    this.groupCardDetails = groupCardDetails;
    this.groupCardHolderDetails = groupCardHolderDetails;
    this.ivCardTypeIcon = ivCardTypeIcon;
    this.ivKlarnaPayment = ivKlarnaPayment;
    this.ivPayment = ivPayment;
    this.slPaymentContainer = slPaymentContainer;
    this.tvKlarna = tvKlarna;
    this.tvKlarnaTermsOfUse = tvKlarnaTermsOfUse;
    this.tvNoSavedPayment = tvNoSavedPayment;
    this.tvNoSavedPaymentDescription = tvNoSavedPaymentDescription;
    this.tvPaymentMethod = tvPaymentMethod;
    this.tvPaymentMethodAddressCity = tvPaymentMethodAddressCity;
    this.tvPaymentMethodAddressLine1 = tvPaymentMethodAddressLine1;
    this.tvPaymentMethodAddressLine2 = tvPaymentMethodAddressLine2;
    this.tvPaymentMethodCardExpireDate = tvPaymentMethodCardExpireDate;
    this.tvPaymentMethodCardNumberOrEmail = tvPaymentMethodCardNumberOrEmail;
    this.tvPaymentMethodCountry = tvPaymentMethodCountry;
    this.tvPaymentMethodEdit = tvPaymentMethodEdit;
    this.tvPaymentMethodFullName = tvPaymentMethodFullName;
    this.tvPaymentMethodPhone = tvPaymentMethodPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root has no layout params from a container until the caller
   * adds it to one.
   */
  @NonNull
  public static LayoutPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Calling this with attachToParent true and a null parent throws NullPointerException at
   * addView, so a parent is required whenever attaching.
   */
  @NonNull
  public static LayoutPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id comes from the fully qualified application R class, while many child ids below
    // use the imported R; attachToRoot is false so the call returns the layout root itself.
    View root = inflater.inflate(
        com.pelvarel.mobileapp.universalapplication.R.layout.layout_payment_method, parent,
        false);
    if (attachToParent) {
      // Adding the view here, rather than through inflate, keeps root pointing at the layout root
      // that bind casts to ConstraintLayout; with attachToRoot true, inflate would return the
      // parent instead.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Inflates nothing: it only searches the given tree, so it also works on a view inflated
   * elsewhere, provided its root is a ConstraintLayout that holds every id below.
   */
  @NonNull
  public static LayoutPaymentMethodBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup; after a break it still holds the id that failed, and
    // the code after the block turns it into the message.
    missingId: {
      id = R.id.cl_klarna_payment;
      // findViewById searches the whole subtree from rootView, including rootView itself, and
      // returns the first view with a matching id.
      ConstraintLayout clKlarnaPayment = rootView.findViewById(id);
      if (clKlarnaPayment == null) {
        break missingId;
      }

      id = R.id.cl_no_payment;
      ConstraintLayout clNoPayment = rootView.findViewById(id);
      if (clNoPayment == null) {
        break missingId;
      }

      // The cast runs after only two lookups; a root of another class throws ClassCastException
      // here if those two ids exist, or the missing-view error earlier if one of them does not.
      ConstraintLayout clPaymentInfoListItem = (ConstraintLayout) rootView;

      id = R.id.cl_payment_method;
      ConstraintLayout clPaymentMethod = rootView.findViewById(id);
      if (clPaymentMethod == null) {
        break missingId;
      }

      // This id, and several others, is read from the fully qualified R class; the lookup only
      // compares integer ids, so this value must equal the id set on the card view in the layout.
      id = com.pelvarel.mobileapp.universalapplication.R.id.cv_payment_method;
      MaterialCardView cvPaymentMethod = rootView.findViewById(id);
      if (cvPaymentMethod == null) {
        break missingId;
      }

      id = R.id.group_card_details;
      Group groupCardDetails = rootView.findViewById(id);
      if (groupCardDetails == null) {
        break missingId;
      }

      id = R.id.group_card_holder_details;
      Group groupCardHolderDetails = rootView.findViewById(id);
      if (groupCardHolderDetails == null) {
        break missingId;
      }

      id = R.id.iv_card_type_icon;
      AppCompatImageView ivCardTypeIcon = rootView.findViewById(id);
      if (ivCardTypeIcon == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.iv_klarna_payment;
      AppCompatImageView ivKlarnaPayment = rootView.findViewById(id);
      if (ivKlarnaPayment == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.iv_payment;
      AppCompatImageView ivPayment = rootView.findViewById(id);
      if (ivPayment == null) {
        break missingId;
      }

      id = R.id.sl_payment_container;
      ShimmerFrameLayout slPaymentContainer = rootView.findViewById(id);
      if (slPaymentContainer == null) {
        break missingId;
      }

      id = R.id.tv_klarna;
      AppCompatTextView tvKlarna = rootView.findViewById(id);
      if (tvKlarna == null) {
        break missingId;
      }

      id = R.id.tv_klarna_terms_of_use;
      AppCompatTextView tvKlarnaTermsOfUse = rootView.findViewById(id);
      if (tvKlarnaTermsOfUse == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.tv_no_saved_payment;
      AppCompatTextView tvNoSavedPayment = rootView.findViewById(id);
      if (tvNoSavedPayment == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.tv_no_saved_payment_description;
      AppCompatTextView tvNoSavedPaymentDescription = rootView.findViewById(id);
      if (tvNoSavedPaymentDescription == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.tv_payment_method;
      AppCompatTextView tvPaymentMethod = rootView.findViewById(id);
      if (tvPaymentMethod == null) {
        break missingId;
      }

      id = R.id.tv_payment_method_address_city;
      AppCompatTextView tvPaymentMethodAddressCity = rootView.findViewById(id);
      if (tvPaymentMethodAddressCity == null) {
        break missingId;
      }

      id = R.id.tv_payment_method_address_line1;
      AppCompatTextView tvPaymentMethodAddressLine1 = rootView.findViewById(id);
      if (tvPaymentMethodAddressLine1 == null) {
        break missingId;
      }

      id = R.id.tv_payment_method_address_line2;
      AppCompatTextView tvPaymentMethodAddressLine2 = rootView.findViewById(id);
      if (tvPaymentMethodAddressLine2 == null) {
        break missingId;
      }

      id = R.id.tv_payment_method_card_expire_date;
      AppCompatTextView tvPaymentMethodCardExpireDate = rootView.findViewById(id);
      if (tvPaymentMethodCardExpireDate == null) {
        break missingId;
      }

      id = R.id.tv_payment_method_card_number_or_email;
      AppCompatTextView tvPaymentMethodCardNumberOrEmail = rootView.findViewById(id);
      if (tvPaymentMethodCardNumberOrEmail == null) {
        break missingId;
      }

      id = R.id.tv_payment_method_country;
      AppCompatTextView tvPaymentMethodCountry = rootView.findViewById(id);
      if (tvPaymentMethodCountry == null) {
        break missingId;
      }

      id = R.id.tv_payment_method_edit;
      AppCompatButton tvPaymentMethodEdit = rootView.findViewById(id);
      if (tvPaymentMethodEdit == null) {
        break missingId;
      }

      id = R.id.tv_payment_method_full_name;
      AppCompatTextView tvPaymentMethodFullName = rootView.findViewById(id);
      if (tvPaymentMethodFullName == null) {
        break missingId;
      }

      // Last lookup; because the checks run in this order, when several ids are missing only the
      // first one in this sequence is reported.
      id = R.id.tv_payment_method_phone;
      AppCompatTextView tvPaymentMethodPhone = rootView.findViewById(id);
      if (tvPaymentMethodPhone == null) {
        break missingId;
      }

      // Reached only after every lookup above returned a view; rootView is cast again for the
      // private root field, which is the same object stored in clPaymentInfoListItem.
      return new LayoutPaymentMethodBinding((ConstraintLayout) rootView, clKlarnaPayment,
          clNoPayment, clPaymentInfoListItem, clPaymentMethod, cvPaymentMethod,
          groupCardDetails, groupCardHolderDetails, ivCardTypeIcon, ivKlarnaPayment, ivPayment,
          slPaymentContainer, tvKlarna, tvKlarnaTermsOfUse, tvNoSavedPayment,
          tvNoSavedPaymentDescription, tvPaymentMethod, tvPaymentMethodAddressCity,
          tvPaymentMethodAddressLine1, tvPaymentMethodAddressLine2,
          tvPaymentMethodCardExpireDate, tvPaymentMethodCardNumberOrEmail, tvPaymentMethodCountry,
          tvPaymentMethodEdit, tvPaymentMethodFullName, tvPaymentMethodPhone);
    }
    // getResourceName turns the int id into a package:type/entry string; for example, a missing
    // phone view is reported with the entry tv_payment_method_phone, and an id unknown to these
    // resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing at bind time means callers never receive a binding with a null view, so the public
    // fields can be used without null checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
