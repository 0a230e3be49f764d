/*
 * Gives typed access to the views of the promotional code card layout: an apply button, a remove
 * text, a TextFormFieldView entry field, a card, two containers and two texts. inflate builds the
 * view tree detached and passes its root to bind. bind resolves each required child by ID in a
 * fixed order and either returns an instance holding them all or throws, naming the first missing
 * one. The root appears twice, as getRoot's result and as linearLayoutPromoCode.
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
import com.pelvarel.mobileapp.widgets.validation.TextFormFieldView;
import com.google.android.material.card.MaterialCardView;

public final class LayoutPromotionalCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnPromoCodeApply;

  /**
   * Typed as a text view, not a button; bind casts to AppCompatTextView, so the element in the
   * layout with this ID must be one.
   */
  @NonNull
  public final AppCompatTextView btnPromoCodeRemove;

  @NonNull
  public final MaterialCardView cardViewPromoCode;

  @NonNull
  public final ConstraintLayout constraintLayoutPromoCodeAppliedContainer;

  @NonNull
  public final ConstraintLayout constraintLayoutPromoCodeContainer;

  @NonNull
  public final TextFormFieldView ffPromoCardCode;

  /**
   * Refers to the root itself, a ConstraintLayout; bind assigns it from rootView without a lookup.
   */
  @NonNull
  public final ConstraintLayout linearLayoutPromoCode;

  @NonNull
  public final AppCompatTextView textViewPromoCard;

  @NonNull
  public final AppCompatTextView tvPromoCardCode;

  /**
   * Private, and called only by bind after every lookup has succeeded, so no field is ever null.
   */
  private LayoutPromotionalCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnPromoCodeApply, @NonNull AppCompatTextView btnPromoCodeRemove,
      @NonNull MaterialCardView cardViewPromoCode,
      @NonNull ConstraintLayout constraintLayoutPromoCodeAppliedContainer,
      @NonNull ConstraintLayout constraintLayoutPromoCodeContainer,
      @NonNull TextFormFieldView ffPromoCardCode, @NonNull ConstraintLayout linearLayoutPromoCode,
      @NonNull AppCompatTextView textViewPromoCard, @NonNull AppCompatTextView tvPromoCardCode) {
    this.rootView = rootView;
    this.btnPromoCodeApply = btnPromoCodeApply;
    this.btnPromoCodeRemove = btnPromoCodeRemove;
    this.cardViewPromoCode = cardViewPromoCode;
    this.constraintLayoutPromoCodeAppliedContainer = constraintLayoutPromoCodeAppliedContainer;
    this.constraintLayoutPromoCodeContainer = constraintLayoutPromoCodeContainer;
    this.ffPromoCardCode = ffPromoCardCode;
    this.linearLayoutPromoCode = linearLayoutPromoCode;
    this.textViewPromoCard = textViewPromoCard;
    this.tvPromoCardCode = tvPromoCardCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPromotionalCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPromotionalCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent only supplying layout params; attaching by hand afterwards
    // keeps the returned view as the card layout rather than the parent, which bind needs.
    View root = inflater.inflate(
        com.pelvarel.mobileapp.universalapplication.R.layout.layout_promotional_card, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPromotionalCardBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its ID.
    int id;
    // Breaking out of this labeled block skips the constructor and leaves id on the ID of the
    // lookup that failed.
    missingId: {
      id = R.id.btn_promo_code_apply;
      AppCompatButton btnPromoCodeApply = (AppCompatButton) rootView.findViewById(id);
      if (btnPromoCodeApply == null) {
        break missingId;
      }

      id = R.id.btn_promo_code_remove;
      AppCompatTextView btnPromoCodeRemove = (AppCompatTextView) rootView.findViewById(id);
      if (btnPromoCodeRemove == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.card_view_promo_code;
      MaterialCardView cardViewPromoCode = (MaterialCardView) rootView.findViewById(id);
      if (cardViewPromoCode == null) {
        break missingId;
      }

      id = R.id.constraint_layout_promo_code_applied_container;
      // Both the applied container and the entry container must be present; bind does not look at
      // which one is visible.
      ConstraintLayout constraintLayoutPromoCodeAppliedContainer = (ConstraintLayout) rootView.findViewById(id);
      if (constraintLayoutPromoCodeAppliedContainer == null) {
        break missingId;
      }

      id = R.id.constraint_layout_promo_code_container;
      ConstraintLayout constraintLayoutPromoCodeContainer = (ConstraintLayout) rootView.findViewById(id);
      if (constraintLayoutPromoCodeContainer == null) {
        break missingId;
      }

      id = R.id.ff_promo_card_code;
      TextFormFieldView ffPromoCardCode = (TextFormFieldView) rootView.findViewById(id);
      if (ffPromoCardCode == null) {
        break missingId;
      }

      // No lookup here: the root is reused by cast, so a root of another type throws
      // ClassCastException at this point, after the six earlier lookups have run.
      ConstraintLayout linearLayoutPromoCode = (ConstraintLayout) rootView;

      id = com.pelvarel.mobileapp.universalapplication.R.id.text_view_promo_card;
      AppCompatTextView textViewPromoCard = (AppCompatTextView) rootView.findViewById(id);
      if (textViewPromoCard == null) {
        break missingId;
      }

      id = R.id.tv_promo_card_code;
      AppCompatTextView tvPromoCardCode = (AppCompatTextView) rootView.findViewById(id);
      if (tvPromoCardCode == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null; the root is passed twice, as
      // rootView and as linearLayoutPromoCode.
      return new LayoutPromotionalCardBinding((ConstraintLayout) rootView, btnPromoCodeApply,
          btnPromoCodeRemove, cardViewPromoCode, constraintLayoutPromoCodeAppliedContainer,
          constraintLayoutPromoCodeContainer, ffPromoCardCode, linearLayoutPromoCode,
          textViewPromoCard, tvPromoCardCode);
    }
    // Example: if tv_promo_card_code is the only missing view, the first seven lookups pass, id is
    // left holding its value, and the exception message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
