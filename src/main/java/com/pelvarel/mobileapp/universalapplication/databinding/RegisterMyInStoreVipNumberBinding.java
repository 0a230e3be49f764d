/*
 * Holds typed references to the views of the register_my_in_store_vip_number layout: a
 * ConstraintLayout root with two buttons, a TextFormFieldView, two text views and a FlexboxLayout.
 * inflate builds the tree and passes its root to bind, which finds each child by id in the order
 * the fields are declared and returns a binding only when every one is present. On the first
 * absent id it throws a NullPointerException carrying that id's resource name instead of returning
 * a partial binding.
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
import com.google.android.flexbox.FlexboxLayout;

public final class RegisterMyInStoreVipNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonLinkMyVipNumber;

  @NonNull
  public final ConstraintLayout constraintLayoutRegisterInStoreVip;

  /**
   * bind only checks that a view with this id exists and assigns it to this type, so the layout
   * must declare a TextFormFieldView here or the assignment throws ClassCastException.
   */
  @NonNull
  public final TextFormFieldView ffvVipNumber;

  /**
   * Declared as an AppCompatButton, so it can take click listeners directly.
   */
  @NonNull
  public final AppCompatButton textVipHelpNumber;

  @NonNull
  public final AppCompatTextView textVipNumberHelpText;

  @NonNull
  public final AppCompatTextView tvTermsOfUse;

  /**
   * Found by id anywhere below the root, so nesting it deeper in the layout does not break bind as
   * long as no earlier view shares the id.
   */
  @NonNull
  public final FlexboxLayout vipSelectorHelpLayout;

  private RegisterMyInStoreVipNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonLinkMyVipNumber,
      @NonNull ConstraintLayout constraintLayoutRegisterInStoreVip,
      @NonNull TextFormFieldView ffvVipNumber, @NonNull AppCompatButton textVipHelpNumber,
      @NonNull AppCompatTextView textVipNumberHelpText, @NonNull AppCompatTextView tvTermsOfUse,
      @NonNull FlexboxLayout vipSelectorHelpLayout) {
    this.rootView = rootView;
    this.buttonLinkMyVipNumber = buttonLinkMyVipNumber;
    this.constraintLayoutRegisterInStoreVip = constraintLayoutRegisterInStoreVip;
    this.ffvVipNumber = ffvVipNumber;
    this.textVipHelpNumber = textVipHelpNumber;
    this.textVipNumberHelpText = textVipNumberHelpText;
    this.tvTermsOfUse = tvTermsOfUse;
    this.vipSelectorHelpLayout = vipSelectorHelpLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterMyInStoreVipNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the returned root is unattached and must be added to a
    // container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterMyInStoreVipNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; the addView below does the attaching so that the result is the
    // root, not the parent.
    View root = inflater.inflate(
        com.pelvarel.mobileapp.universalapplication.R.layout.register_my_in_store_vip_number,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterMyInStoreVipNumberBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in `id`.
    int id;
    missingId: {
      id = R.id.button_link_my_vip_number;
      AppCompatButton buttonLinkMyVipNumber = rootView.findViewById(id);
      if (buttonLinkMyVipNumber == null) {
        break missingId;
      }

      // The root is reused as this field; the cast throws ClassCastException for a
      // non-ConstraintLayout root, but only once the first button has been found.
      ConstraintLayout constraintLayoutRegisterInStoreVip = (ConstraintLayout) rootView;

      id = R.id.ffv_vip_number;
      TextFormFieldView ffvVipNumber = rootView.findViewById(id);
      if (ffvVipNumber == null) {
        break missingId;
      }

      id = R.id.text_vip_help_number;
      AppCompatButton textVipHelpNumber = rootView.findViewById(id);
      if (textVipHelpNumber == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.text_vip_number_help_text;
      AppCompatTextView textVipNumberHelpText = rootView.findViewById(id);
      if (textVipNumberHelpText == null) {
        break missingId;
      }

      id = R.id.tv_terms_of_use;
      AppCompatTextView tvTermsOfUse = rootView.findViewById(id);
      if (tvTermsOfUse == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.vip_selector_help_layout;
      FlexboxLayout vipSelectorHelpLayout = rootView.findViewById(id);
      if (vipSelectorHelpLayout == null) {
        break missingId;
      }

      // Reached only after all six lookups passed.
      return new RegisterMyInStoreVipNumberBinding((ConstraintLayout) rootView, buttonLinkMyVipNumber,
          constraintLayoutRegisterInStoreVip, ffvVipNumber, textVipHelpNumber,
          textVipNumberHelpText, tvTermsOfUse, vipSelectorHelpLayout);
    }
    // Converts the failing id to package:type/entry form, e.g. a missing terms view yields a
    // message ending in id/tv_terms_of_use.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
