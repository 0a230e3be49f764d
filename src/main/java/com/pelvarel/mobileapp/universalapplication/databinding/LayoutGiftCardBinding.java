/*
 * Binds the layout_gift_card layout to typed fields: an apply button, a MaterialCardView, a
 * container ConstraintLayout, two GiftCardFormFieldView inputs, a RecyclerView and a text view. It
 * also holds the ConstraintLayout root, which is exposed as constraintLayoutGiftCardItem too. The
 * inflate overloads create the tree and hand it to bind, and bind also works on trees inflated
 * elsewhere. Seven child ids are checked in field order; the first one missing aborts bind with a
 * NullPointerException that names it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.footaction.footaction.R;
import com.pelvarel.mobileapp.widgets.validation.GiftCardFormFieldView;
import com.google.android.material.card.MaterialCardView;

/**
 * R.layout.layout_gift_card
 */
@SuppressWarnings("unused")
public final class LayoutGiftCardBinding implements ViewBinding {
  /**
   * Shared with constraintLayoutGiftCardItem; both hold the view passed to bind.
   */
  @SuppressWarnings("NullableProblems")
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * @id R.id.btn_gift_code_apply
   */
  @SuppressWarnings("NullableProblems")
  @NonNull
  public final AppCompatButton btnGiftCodeApply;

  /**
   * @id R.id.card_view_gift_card
   */
  @SuppressWarnings("NullableProblems")
  @NonNull
  public final MaterialCardView cardViewGiftCard;

  /**
   * Set by casting the root instead of by a lookup, so it is the same object getRoot returns.
   */
  @SuppressWarnings("NullableProblems")
  @NonNull
  public final ConstraintLayout constraintLayoutGiftCardItem;

  /**
   * @id R.id.constraint_layout_gift_container
   */
  @SuppressWarnings("NullableProblems")
  @NonNull
  public final ConstraintLayout constraintLayoutGiftContainer;

  /**
   * @id R.id.ff_gift_card_code
   */
  @SuppressWarnings("NullableProblems")
  @NonNull
  public final GiftCardFormFieldView ffGiftCardCode;

  /**
   * @id R.id.ff_gift_card_pin
   */
  @SuppressWarnings("NullableProblems")
  @NonNull
  public final GiftCardFormFieldView ffGiftCardPin;

  /**
   * @id R.id.rv_giftcard
   */
  @SuppressWarnings("NullableProblems")
  @NonNull
  public final RecyclerView rvGiftcard;

  /**
   * @id R.id.text_view_gift_card
   */
  @SuppressWarnings("NullableProblems")
  @NonNull
  public final AppCompatTextView textViewGiftCard;

  /**
   * Three ConstraintLayout and two GiftCardFormFieldView parameters share types, so the order of
   * bind's constructor call is what maps each view to its field.
   */
  private LayoutGiftCardBinding(@NonNull ConstraintLayout rootView, @NonNull
      AppCompatButton btnGiftCodeApply, @NonNull MaterialCardView cardViewGiftCard, @NonNull
      ConstraintLayout constraintLayoutGiftCardItem, @NonNull ConstraintLayout
      constraintLayoutGiftContainer, @NonNull GiftCardFormFieldView ffGiftCardCode, @NonNull
      GiftCardFormFieldView ffGiftCardPin, @NonNull RecyclerView rvGiftcard, @NonNull
      AppCompatTextView textViewGiftCard) {
    this.rootView = rootView;
    this.btnGiftCodeApply = btnGiftCodeApply;
    this.cardViewGiftCard = cardViewGiftCard;
    this.constraintLayoutGiftCardItem = constraintLayoutGiftCardItem;
    this.constraintLayoutGiftContainer = constraintLayoutGiftContainer;
    this.ffGiftCardCode = ffGiftCardCode;
    this.ffGiftCardPin = ffGiftCardPin;
    this.rvGiftcard = rvGiftcard;
    this.textViewGiftCard = textViewGiftCard;
  }

  @SuppressWarnings("NullableProblems")
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @SuppressWarnings("unused")
  @NonNull
  public static LayoutGiftCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @SuppressWarnings("unused")
  @NonNull
  public static LayoutGiftCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so the root can get layout params from parent;
    // the one-argument overload supplies a null parent.
    View root = inflater.inflate(
        com.pelvarel.mobileapp.universalapplication.R.layout.layout_gift_card, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressWarnings("unused")
  @NonNull
  public static LayoutGiftCardBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, and a null result breaks out to the error path with
    // that id; for example, if rv_giftcard is absent, the five views looked up before it were
    // found and text_view_gift_card is never searched.
    missingId: {
      id = com.pelvarel.mobileapp.universalapplication.R.id.btn_gift_code_apply;
      AppCompatButton btnGiftCodeApply = rootView.findViewById(id);
      if (btnGiftCodeApply == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.card_view_gift_card;
      MaterialCardView cardViewGiftCard = rootView.findViewById(id);
      if (cardViewGiftCard == null) {
        break missingId;
      }

      // Cast of the root, placed after the card view lookup; if the root is some other layout type
      // it throws ClassCastException, not the missing-id error.
      ConstraintLayout constraintLayoutGiftCardItem = (ConstraintLayout) rootView;

      id = com.pelvarel.mobileapp.universalapplication.R.id.constraint_layout_gift_container;
      ConstraintLayout constraintLayoutGiftContainer = rootView.findViewById(id);
      if (constraintLayoutGiftContainer == null) {
        break missingId;
      }

      id = R.id.ff_gift_card_code;
      // findViewById's generic result is cast to GiftCardFormFieldView here, so an id on a
      // different widget type fails with ClassCastException instead of the missing-id message.
      GiftCardFormFieldView ffGiftCardCode = rootView.findViewById(id);
      if (ffGiftCardCode == null) {
        break missingId;
      }

      id = R.id.ff_gift_card_pin;
      GiftCardFormFieldView ffGiftCardPin = rootView.findViewById(id);
      if (ffGiftCardPin == null) {
        break missingId;
      }

      id = R.id.rv_giftcard;
      // bind only locates the RecyclerView and sets neither an adapter nor a layout manager on it.
      RecyclerView rvGiftcard = rootView.findViewById(id);
      if (rvGiftcard == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.text_view_gift_card;
      AppCompatTextView textViewGiftCard = rootView.findViewById(id);
      if (textViewGiftCard == null) {
        break missingId;
      }

      return new LayoutGiftCardBinding((ConstraintLayout) rootView, btnGiftCodeApply,
          cardViewGiftCard, constraintLayoutGiftCardItem, constraintLayoutGiftContainer,
          ffGiftCardCode, ffGiftCardPin, rvGiftcard, textViewGiftCard);
    }
    // Reached only via a break; getResourceName returns a package:type/entry string, so a missing
    // ff_gift_card_pin ends the message in id/ff_gift_card_pin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
