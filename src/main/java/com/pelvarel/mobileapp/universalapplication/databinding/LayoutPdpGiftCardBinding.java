/*
 * Gives typed access to the views of layout_pdp_gift_card: a divider, five form field views, a
 * RecyclerView and two text views. The root is reachable both through getRoot and as
 * clPdpGiftCard. Inflation always goes through bind. bind casts the root first, then checks the
 * nine child ids in field order and stops at the first absent one with a NullPointerException
 * naming it. The private constructor runs only when all nine lookups succeed, so a returned
 * binding has no null fields.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelvarel.mobileapp.universalapplication.R;
import com.pelvarel.mobileapp.widgets.validation.TextFormFieldView;
import com.pelvarel.mobileapp.widgets.validation.ZipCodeFormFieldView;

public final class LayoutPdpGiftCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPdpGiftCard;

  @NonNull
  public final View dividerGiftCard;

  @NonNull
  public final TextFormFieldView ffvGfFrom;

  @NonNull
  public final TextFormFieldView ffvGfMessage;

  @NonNull
  public final TextFormFieldView ffvGfRecipientEmail;

  @NonNull
  public final ZipCodeFormFieldView ffvGfTo;

  @NonNull
  public final TextFormFieldView ffvPdpGiftCardValue;

  @NonNull
  public final RecyclerView rvGiftCardCost;

  @NonNull
  public final AppCompatTextView tvPdpGiftCardSubtitle;

  @NonNull
  public final AppCompatTextView tvPdpGiftCardTitle;

  /**
   * Private, so the only way to get an instance is bind, after all lookups pass.
   */
  private LayoutPdpGiftCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPdpGiftCard, @NonNull View dividerGiftCard,
      @NonNull TextFormFieldView ffvGfFrom, @NonNull TextFormFieldView ffvGfMessage,
      @NonNull TextFormFieldView ffvGfRecipientEmail, @NonNull ZipCodeFormFieldView ffvGfTo,
      @NonNull TextFormFieldView ffvPdpGiftCardValue, @NonNull RecyclerView rvGiftCardCost,
      @NonNull AppCompatTextView tvPdpGiftCardSubtitle,
      @NonNull AppCompatTextView tvPdpGiftCardTitle) {
    this.rootView = rootView;
    this.clPdpGiftCard = clPdpGiftCard;
    this.dividerGiftCard = dividerGiftCard;
    this.ffvGfFrom = ffvGfFrom;
    this.ffvGfMessage = ffvGfMessage;
    this.ffvGfRecipientEmail = ffvGfRecipientEmail;
    this.ffvGfTo = ffvGfTo;
    this.ffvPdpGiftCardValue = ffvPdpGiftCardValue;
    this.rvGiftCardCost = rvGiftCardCost;
    this.tvPdpGiftCardSubtitle = tvPdpGiftCardSubtitle;
    this.tvPdpGiftCardTitle = tvPdpGiftCardTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPdpGiftCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout_ attributes yield no layout params and the view is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPdpGiftCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view by hand, so bind always receives the layout's own
    // root. When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_pdp_gift_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPdpGiftCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a ConstraintLayout fails with a
      // ClassCastException before any id is checked.
      ConstraintLayout clPdpGiftCard = (ConstraintLayout) rootView;

      id = R.id.divider_gift_card;
      View dividerGiftCard = rootView.findViewById(id);
      if (dividerGiftCard == null) {
        break missingId;
      }

      // This id and the next five come from the fully qualified R class, while the divider and the
      // two text views use the imported one. Each lookup matches only if its integer equals the id
      // in the inflated layout.
      id = com.footaction.footaction.R.id.ffv_gf_from;
      TextFormFieldView ffvGfFrom = rootView.findViewById(id);
      if (ffvGfFrom == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.ffv_gf_message;
      TextFormFieldView ffvGfMessage = rootView.findViewById(id);
      if (ffvGfMessage == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.ffv_gf_recipient_email;
      TextFormFieldView ffvGfRecipientEmail = rootView.findViewById(id);
      if (ffvGfRecipientEmail == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.ffv_gf_to;
      ZipCodeFormFieldView ffvGfTo = rootView.findViewById(id);
      if (ffvGfTo == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.ffv_pdp_gift_card_value;
      TextFormFieldView ffvPdpGiftCardValue = rootView.findViewById(id);
      if (ffvPdpGiftCardValue == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.rv_gift_card_cost;
      RecyclerView rvGiftCardCost = rootView.findViewById(id);
      if (rvGiftCardCost == null) {
        break missingId;
      }

      id = R.id.tv_pdp_gift_card_subtitle;
      AppCompatTextView tvPdpGiftCardSubtitle = rootView.findViewById(id);
      if (tvPdpGiftCardSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_pdp_gift_card_title;
      AppCompatTextView tvPdpGiftCardTitle = rootView.findViewById(id);
      if (tvPdpGiftCardTitle == null) {
        break missingId;
      }

      return new LayoutPdpGiftCardBinding((ConstraintLayout) rootView, clPdpGiftCard,
          dividerGiftCard, ffvGfFrom, ffvGfMessage, ffvGfRecipientEmail, ffvGfTo,
          ffvPdpGiftCardValue, rvGiftCardCost, tvPdpGiftCardSubtitle, tvPdpGiftCardTitle);
    }
    // Worked case: if every view but tv_pdp_gift_card_title is present, eight lookups pass. The
    // block is left with id set to R.id.tv_pdp_gift_card_title, and the exception message ends
    // with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
