/*
 * Holds direct references to the views of the item_paymentedit layout: a card-type icon, a
 * default-card radio button, expiry and number text views and a default label. Both inflate
 * overloads inflate the layout and then call bind. bind finds each child by id and throws as soon
 * as one is missing, naming that view's resource. The root layout also serves as
 * linearLayoutParentListItem, so those two references point to the same object.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.footaction.footaction.R;

public final class ItemPaymenteditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewPaymentEditCardTypeIcon;

  @NonNull
  public final ConstraintLayout linearLayoutParentListItem;

  @NonNull
  public final AppCompatRadioButton selectDefaultCard;

  @NonNull
  public final AppCompatTextView textViewPaymentEditCardExpireDate;

  @NonNull
  public final AppCompatTextView textViewPaymentEditCardNumber;

  @NonNull
  public final AppCompatTextView tvDefaultPayment;

  /**
   * Private, so bind is the only way to get an instance, and bind reaches this call only after
   * every lookup returned non-null.
   */
  private ItemPaymenteditBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageViewPaymentEditCardTypeIcon,
      @NonNull ConstraintLayout linearLayoutParentListItem,
      @NonNull AppCompatRadioButton selectDefaultCard,
      @NonNull AppCompatTextView textViewPaymentEditCardExpireDate,
      @NonNull AppCompatTextView textViewPaymentEditCardNumber,
      @NonNull AppCompatTextView tvDefaultPayment) {
    this.rootView = rootView;
    this.imageViewPaymentEditCardTypeIcon = imageViewPaymentEditCardTypeIcon;
    this.linearLayoutParentListItem = linearLayoutParentListItem;
    this.selectDefaultCard = selectDefaultCard;
    this.textViewPaymentEditCardExpireDate = textViewPaymentEditCardExpireDate;
    this.textViewPaymentEditCardNumber = textViewPaymentEditCardNumber;
    this.tvDefaultPayment = tvDefaultPayment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymenteditBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent no LayoutParams are generated for the root, and the view stays detached
    // for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymenteditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent build LayoutParams from the
    // root's layout attributes, while attaching is left to the explicit addView below.
    View root = inflater.inflate(com.pelvarel.mobileapp.universalapplication.R.layout.item_paymentedit,
        parent, false);
    // A true flag needs a non-null parent, or addView throws; the one-argument overload always
    // passes false, so it never gets here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymenteditBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    // id always holds the last id tried, so after a break it names the first missing view in
    // lookup order, even if later views are missing too.
    missingId: {
      id = R.id.image_view_payment_edit_card_type_icon;
      AppCompatImageView imageViewPaymentEditCardTypeIcon = rootView.findViewById(id);
      if (imageViewPaymentEditCardTypeIcon == null) {
        break missingId;
      }

      // No lookup here: the root itself is cast, so a root of another type fails with
      // ClassCastException rather than the missing-view error.
      ConstraintLayout linearLayoutParentListItem = (ConstraintLayout) rootView;

      id = R.id.select_default_card;
      AppCompatRadioButton selectDefaultCard = rootView.findViewById(id);
      if (selectDefaultCard == null) {
        break missingId;
      }

      id = R.id.text_view_payment_edit_card_expire_date;
      AppCompatTextView textViewPaymentEditCardExpireDate = rootView.findViewById(id);
      if (textViewPaymentEditCardExpireDate == null) {
        break missingId;
      }

      id = R.id.text_view_payment_edit_card_number;
      AppCompatTextView textViewPaymentEditCardNumber = rootView.findViewById(id);
      if (textViewPaymentEditCardNumber == null) {
        break missingId;
      }

      id = R.id.tv_default_payment;
      AppCompatTextView tvDefaultPayment = rootView.findViewById(id);
      if (tvDefaultPayment == null) {
        break missingId;
      }

      return new ItemPaymenteditBinding((ConstraintLayout) rootView, imageViewPaymentEditCardTypeIcon,
          linearLayoutParentListItem, selectDefaultCard, textViewPaymentEditCardExpireDate,
          textViewPaymentEditCardNumber, tvDefaultPayment);
    }
    // getResourceName gives package:type/entry, so a missing select_default_card produces a
    // message ending in ":id/select_default_card".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
