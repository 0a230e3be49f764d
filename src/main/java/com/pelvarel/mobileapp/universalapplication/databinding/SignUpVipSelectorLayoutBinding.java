/*
 * Binds the sign_up_vip_selector_layout view tree to a holder of typed final fields. inflate
 * builds the tree and passes its root to bind, which casts the root to ConstraintLayout for
 * clSignUpVip and then resolves sixteen child views by id in a fixed order. The first missing id
 * aborts with a NullPointerException naming it, so callers get either a holder with every field
 * set or no holder at all. Nothing here reads or changes view state; visibility, radio selection
 * and text input are left to whoever holds the binding.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.footaction.footaction.R;
import com.pelvarel.mobileapp.universalapplication.utils.CustomRadioGroup;
import com.pelvarel.mobileapp.widgets.validation.TextFormFieldView;
import com.google.android.material.card.MaterialCardView;

public final class SignUpVipSelectorLayoutBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnResendEmail;

  @NonNull
  public final AppCompatButton btnVipHelpNumber;

  @NonNull
  public final AppCompatButton buttonVipSelectorHelpLink;

  @NonNull
  public final ConstraintLayout clEnterVipNumberSso;

  /**
   * A ConstraintLayout Group draws nothing itself; it applies its visibility to every view it
   * references, so one call on this field can show or hide a set of views together.
   */
  @NonNull
  public final Group clGroupEnterVipNumber;

  /**
   * Same object as rootView; bind fills both from the cast root.
   */
  @NonNull
  public final ConstraintLayout clSignUpVip;

  @NonNull
  public final MaterialCardView cvEnterVipNumberLayoutSso;

  @NonNull
  public final TextFormFieldView ffvVipNumber;

  @NonNull
  public final TextFormFieldView ffvVipNumberSso;

  @NonNull
  public final AppCompatRadioButton rbBecomeVip;

  @NonNull
  public final AppCompatRadioButton rbRegisterVip;

  @NonNull
  public final AppCompatRadioButton rbSkipVip;

  @NonNull
  public final CustomRadioGroup rgVipSelector;

  @NonNull
  public final AppCompatTextView tvVipNumberHelpText;

  @NonNull
  public final AppCompatTextView tvVipNumberHelpTextSso;

  @NonNull
  public final AppCompatTextView tvVipSelectorTitle;

  @NonNull
  public final ConstraintLayout vipSelectorRadioButtons;

  /**
   * Private, so instances come only from bind, which checks every argument for null before calling
   * it.
   */
  private SignUpVipSelectorLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnResendEmail, @NonNull AppCompatButton btnVipHelpNumber,
      @NonNull AppCompatButton buttonVipSelectorHelpLink,
      @NonNull ConstraintLayout clEnterVipNumberSso, @NonNull Group clGroupEnterVipNumber,
      @NonNull ConstraintLayout clSignUpVip,
      @NonNull MaterialCardView cvEnterVipNumberLayoutSso,
      @NonNull TextFormFieldView ffvVipNumber, @NonNull TextFormFieldView ffvVipNumberSso,
      @NonNull AppCompatRadioButton rbBecomeVip, @NonNull AppCompatRadioButton rbRegisterVip,
      @NonNull AppCompatRadioButton rbSkipVip, @NonNull CustomRadioGroup rgVipSelector,
      @NonNull AppCompatTextView tvVipNumberHelpText,
      @NonNull AppCompatTextView tvVipNumberHelpTextSso,
      @NonNull AppCompatTextView tvVipSelectorTitle,
      @NonNull ConstraintLayout vipSelectorRadioButtons) {
    this.rootView = rootView;
    this.btnResendEmail = btnResendEmail;
    this.btnVipHelpNumber = btnVipHelpNumber;
    this.buttonVipSelectorHelpLink = buttonVipSelectorHelpLink;
    this.clEnterVipNumberSso = clEnterVipNumberSso;
    this.clGroupEnterVipNumber = clGroupEnterVipNumber;
    this.clSignUpVip = clSignUpVip;
    this.cvEnterVipNumberLayoutSso = cvEnterVipNumberLayoutSso;
    this.ffvVipNumber = ffvVipNumber;
    this.ffvVipNumberSso = ffvVipNumberSso;
    this.rbBecomeVip = rbBecomeVip;
    this.rbRegisterVip = rbRegisterVip;
    this.rbSkipVip = rbSkipVip;
    this.rgVipSelector = rgVipSelector;
    this.tvVipNumberHelpText = tvVipNumberHelpText;
    this.tvVipNumberHelpTextSso = tvVipNumberHelpTextSso;
    this.tvVipSelectorTitle = tvVipSelectorTitle;
    this.vipSelectorRadioButtons = vipSelectorRadioButtons;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignUpVipSelectorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignUpVipSelectorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the inflated ConstraintLayout instead of parent, while a non-null
    // parent still provides layout parameters; attaching follows separately.
    View root = inflater.inflate(
        com.pelvarel.mobileapp.universalapplication.R.layout.sign_up_vip_selector_layout,
        parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws
    // NullPointerException before any view is bound.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignUpVipSelectorLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step sets id before searching, so breaking out carries the first missing id to the
    // error below; views later in the order are not searched once one is missing.
    missingId: {
      id = R.id.btn_resend_email;
      AppCompatButton btnResendEmail = rootView.findViewById(id);
      if (btnResendEmail == null) {
        break missingId;
      }

      id = R.id.btn_vip_help_number;
      AppCompatButton btnVipHelpNumber = rootView.findViewById(id);
      if (btnVipHelpNumber == null) {
        break missingId;
      }

      id = R.id.button_vip_selector_help_link;
      AppCompatButton buttonVipSelectorHelpLink = rootView.findViewById(id);
      if (buttonVipSelectorHelpLink == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.cl_enter_vip_number_sso;
      ConstraintLayout clEnterVipNumberSso = rootView.findViewById(id);
      if (clEnterVipNumberSso == null) {
        break missingId;
      }

      id = R.id.cl_group_enter_vip_number;
      Group clGroupEnterVipNumber = rootView.findViewById(id);
      if (clGroupEnterVipNumber == null) {
        break missingId;
      }

      // Taken by cast in the middle of the lookup order, so it cannot be missing, but a root that
      // is not a ConstraintLayout throws ClassCastException after the five lookups above have
      // already succeeded.
      ConstraintLayout clSignUpVip = (ConstraintLayout) rootView;

      id = R.id.cv_enter_vip_number_layout_sso;
      MaterialCardView cvEnterVipNumberLayoutSso = rootView.findViewById(id);
      if (cvEnterVipNumberLayoutSso == null) {
        break missingId;
      }

      id = R.id.ffv_vip_number;
      TextFormFieldView ffvVipNumber = rootView.findViewById(id);
      if (ffvVipNumber == null) {
        break missingId;
      }

      id = R.id.ffv_vip_number_sso;
      TextFormFieldView ffvVipNumberSso = rootView.findViewById(id);
      if (ffvVipNumberSso == null) {
        break missingId;
      }

      id = R.id.rb_become_vip;
      AppCompatRadioButton rbBecomeVip = rootView.findViewById(id);
      if (rbBecomeVip == null) {
        break missingId;
      }

      id = R.id.rb_register_vip;
      AppCompatRadioButton rbRegisterVip = rootView.findViewById(id);
      if (rbRegisterVip == null) {
        break missingId;
      }

      id = R.id.rb_skip_vip;
      AppCompatRadioButton rbSkipVip = rootView.findViewById(id);
      if (rbSkipVip == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.rg_vip_selector;
      // findViewById is generic, so a view with this id that is not a CustomRadioGroup fails with
      // ClassCastException at this assignment rather than returning null.
      CustomRadioGroup rgVipSelector = rootView.findViewById(id);
      if (rgVipSelector == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.tv_vip_number_help_text;
      AppCompatTextView tvVipNumberHelpText = rootView.findViewById(id);
      if (tvVipNumberHelpText == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.tv_vip_number_help_text_sso;
      AppCompatTextView tvVipNumberHelpTextSso = rootView.findViewById(id);
      if (tvVipNumberHelpTextSso == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.tv_vip_selector_title;
      AppCompatTextView tvVipSelectorTitle = rootView.findViewById(id);
      if (tvVipSelectorTitle == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.vip_selector_radio_buttons;
      ConstraintLayout vipSelectorRadioButtons = rootView.findViewById(id);
      if (vipSelectorRadioButtons == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed; the arguments must stay in the
      // constructor's parameter order, since many of them share a type and a swapped pair would
      // still compile.
      return new SignUpVipSelectorLayoutBinding((ConstraintLayout) rootView, btnResendEmail,
          btnVipHelpNumber, buttonVipSelectorHelpLink, clEnterVipNumberSso, clGroupEnterVipNumber,
          clSignUpVip, cvEnterVipNumberLayoutSso, ffvVipNumber, ffvVipNumberSso, rbBecomeVip,
          rbRegisterVip, rbSkipVip, rgVipSelector, tvVipNumberHelpText, tvVipNumberHelpTextSso,
          tvVipSelectorTitle, vipSelectorRadioButtons);
    }
    // getResourceName gives the package:type/entry form, so a missing skip option produces a
    // message ending in id/rb_skip_vip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
