/*
 * Holds typed references to the views of a payment method list item: card icon, number and expiry,
 * a default label, two buttons and a container view. Both inflate methods build a detached tree
 * and pass it to bind, the only caller of the private constructor. bind looks up each child by id
 * in a fixed order. It then returns the binding, or throws naming the first id it could not find.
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
import androidx.viewbinding.ViewBinding;

import com.pelvarel.mobileapp.universalapplication.R;

public final class ItemPaymentMethodBinding implements ViewBinding {
  /**
   * The same object as clParentListItem, since bind passes the root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSetDefaultPayment;

  @NonNull
  public final ConstraintLayout clParentListItem;

  @NonNull
  public final AppCompatImageView ivCardTypeIcon;

  @NonNull
  public final AppCompatTextView tvCardExpireDate;

  @NonNull
  public final AppCompatTextView tvCardNumber;

  @NonNull
  public final AppCompatTextView tvDefaultPayment;

  /**
   * Typed as AppCompatButton, so the view with id tv_delete_payment must be that class or bind
   * throws ClassCastException.
   */
  @NonNull
  public final AppCompatButton tvDeletePayment;

  /**
   * Held as a plain View, so any view class with this id is accepted.
   */
  @NonNull
  public final View viewPaymentContainer;

  private ItemPaymentMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSetDefaultPayment,
      @NonNull ConstraintLayout clParentListItem, @NonNull AppCompatImageView ivCardTypeIcon,
      @NonNull AppCompatTextView tvCardExpireDate, @NonNull AppCompatTextView tvCardNumber,
      @NonNull AppCompatTextView tvDefaultPayment, @NonNull AppCompatButton tvDeletePayment,
      @NonNull View viewPaymentContainer) {
    this.rootView = rootView;
    this.btnSetDefaultPayment = btnSetDefaultPayment;
    this.clParentListItem = clParentListItem;
    this.ivCardTypeIcon = ivCardTypeIcon;
    this.tvCardExpireDate = tvCardExpireDate;
    this.tvCardNumber = tvCardNumber;
    this.tvDefaultPayment = tvDefaultPayment;
    this.tvDeletePayment = tvDeletePayment;
    this.viewPaymentContainer = viewPaymentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; the root is attached below only when
    // attachToParent is true, and then a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.item_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentMethodBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below.
    int id;
    // Each null lookup breaks out of this labelled block; id holds the id that failed, for the
    // message below.
    missingId: {
      id = R.id.btn_set_default_payment;
      AppCompatButton btnSetDefaultPayment = rootView.findViewById(id);
      if (btnSetDefaultPayment == null) {
        break missingId;
      }

      // Cast after the first lookup, so a missing btn_set_default_payment is reported before a
      // wrong root type, which throws ClassCastException here.
      ConstraintLayout clParentListItem = (ConstraintLayout) rootView;

      // This id and tv_default_payment come from the fully qualified R class, while the others
      // come from the imported R; each must match an id in the inflated layout.
      id = com.footaction.footaction.R.id.iv_card_type_icon;
      AppCompatImageView ivCardTypeIcon = rootView.findViewById(id);
      if (ivCardTypeIcon == null) {
        break missingId;
      }

      id = R.id.tv_card_expire_date;
      AppCompatTextView tvCardExpireDate = rootView.findViewById(id);
      if (tvCardExpireDate == null) {
        break missingId;
      }

      id = R.id.tv_card_number;
      AppCompatTextView tvCardNumber = rootView.findViewById(id);
      if (tvCardNumber == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.tv_default_payment;
      AppCompatTextView tvDefaultPayment = rootView.findViewById(id);
      if (tvDefaultPayment == null) {
        break missingId;
      }

      id = R.id.tv_delete_payment;
      AppCompatButton tvDeletePayment = rootView.findViewById(id);
      if (tvDeletePayment == null) {
        break missingId;
      }

      id = R.id.view_payment_container;
      View viewPaymentContainer = rootView.findViewById(id);
      if (viewPaymentContainer == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed, so every field is non-null.
      return new ItemPaymentMethodBinding((ConstraintLayout) rootView, btnSetDefaultPayment,
          clParentListItem, ivCardTypeIcon, tvCardExpireDate, tvCardNumber, tvDefaultPayment,
          tvDeletePayment, viewPaymentContainer);
    }
    // Example: if every view but view_payment_container is found, id holds that id, and its full
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
