/*
 * Gives fragment code typed, non-null references to the views of the join-now loyalty layout, so
 * the views are looked up only once. Callers use one of the two inflate overloads, which both end
 * in bind, or call bind directly on a view that already holds this layout. bind checks every
 * required child before it builds the object, so an instance only exists once all of its view
 * fields are set. The root view fills two fields, and the included bottom section is wrapped in a
 * nested binding of its own.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.pelvarel.mobileapp.universalapplication.R;
import com.pelvarel.mobileapp.widgets.ExtendedAppCompatSpinner;
import com.pelvarel.mobileapp.widgets.validation.PhoneFormFieldView;
import com.pelvarel.mobileapp.widgets.validation.TextFormFieldView;
import com.pelvarel.mobileapp.widgets.validation.ZipCodeFormFieldView;

public final class FragmentJoinNowLoyaltyBinding {
  /**
   * Root of the layout, returned by getRoot; bind casts the same root object again for
   * clJoinFlxMain, so both fields refer to one view.
   */
  private final ConstraintLayout rootView;

  public final AppCompatButton btnJoinFlx;

  public final AppCompatCheckBox cbTermsCondition;

  public final ConstraintLayout clJoinFlx;

  public final ConstraintLayout clJoinFlxBottomContent;

  public final ConstraintLayout clJoinFlxMain;

  public final Group clgGender;

  public final ZipCodeFormFieldView ffvAddressZipFlx;

  public final TextFormFieldView ffvCountry;

  public final PhoneFormFieldView ffvPhoneNumberFlx;

  /**
   * Holds a nested binding built from the included bottom-section view, not the raw View, so that
   * section's children are reached through it.
   */
  public final LayoutBottomSectionLoyaltyBinding includeBottomSectionLoyalty;

  public final LinearLayout llJoinFlx;

  public final LinearLayout llTermsConditions;

  public final ExtendedAppCompatSpinner spinnerGender;

  public final ScrollView svJoinFlx;

  public final AppCompatTextView tvGender;

  public final AppCompatTextView tvJoinFlxTermsOfUse;

  public final AppCompatTextView tvJoinFlxTitle;

  public final AppCompatTextView tvTermsCondition;

  /**
   * Private, so bind is the only way to build an instance; the constructor stores references that
   * bind has already checked for null.
   */
  private FragmentJoinNowLoyaltyBinding(ConstraintLayout rootView, AppCompatButton btnJoinFlx,
      AppCompatCheckBox cbTermsCondition, ConstraintLayout clJoinFlx,
      ConstraintLayout clJoinFlxBottomContent, ConstraintLayout clJoinFlxMain, Group clgGender,
      ZipCodeFormFieldView ffvAddressZipFlx, TextFormFieldView ffvCountry,
      PhoneFormFieldView ffvPhoneNumberFlx, LayoutBottomSectionLoyaltyBinding includeBottomSectionLoyalty,
      LinearLayout llJoinFlx, LinearLayout llTermsConditions, ExtendedAppCompatSpinner spinnerGender,
      ScrollView svJoinFlx, AppCompatTextView tvGender, AppCompatTextView tvJoinFlxTermsOfUse,
      AppCompatTextView tvJoinFlxTitle, AppCompatTextView tvTermsCondition) {
    this.rootView = rootView;
    this.btnJoinFlx = btnJoinFlx;
    this.cbTermsCondition = cbTermsCondition;
    this.clJoinFlx = clJoinFlx;
    this.clJoinFlxBottomContent = clJoinFlxBottomContent;
    this.clJoinFlxMain = clJoinFlxMain;
    this.clgGender = clgGender;
    this.ffvAddressZipFlx = ffvAddressZipFlx;
    this.ffvCountry = ffvCountry;
    this.ffvPhoneNumberFlx = ffvPhoneNumberFlx;
    this.includeBottomSectionLoyalty = includeBottomSectionLoyalty;
    this.llJoinFlx = llJoinFlx;
    this.llTermsConditions = llTermsConditions;
    this.spinnerGender = spinnerGender;
    this.svJoinFlx = svJoinFlx;
    this.tvGender = tvGender;
    this.tvJoinFlxTermsOfUse = tvJoinFlxTermsOfUse;
    this.tvJoinFlxTitle = tvJoinFlxTitle;
    this.tvTermsCondition = tvTermsCondition;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes are not resolved against any
   * container and the root is left unattached.
   */
  public static FragmentJoinNowLoyaltyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentJoinNowLoyaltyBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Always passes false so the parent only supplies layout params, and the return value stays
    // the layout root (passing true would make the inflater return the parent); attaching is done
    // by hand below, and a null parent with attachToParent true throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.fragment_join_now_loyalty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view still throws even though the root is already
    // in the parent.
    return bind(root);
  }

  public static FragmentJoinNowLoyaltyBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each of the 17 lookups breaks out of this labelled block on null, so the checks stop at the
    // first missing view in the order written and the return is reached only if all of them
    // succeed.
    missingId: {
      id = R.id.btn_join_flx;
      AppCompatButton btnJoinFlx = rootView.findViewById(id);
      if (btnJoinFlx == null) {
        break missingId;
      }

      // This id and several others below come from the R class named in full rather than the
      // imported one; findViewById matches only when the integer equals the id set on a view in
      // this layout.
      id = com.footaction.footaction.R.id.cb_terms_condition;
      AppCompatCheckBox cbTermsCondition = rootView.findViewById(id);
      if (cbTermsCondition == null) {
        break missingId;
      }

      id = R.id.cl_join_flx;
      ConstraintLayout clJoinFlx = rootView.findViewById(id);
      if (clJoinFlx == null) {
        break missingId;
      }

      id = R.id.cl_join_flx_bottom_content;
      ConstraintLayout clJoinFlxBottomContent = rootView.findViewById(id);
      if (clJoinFlxBottomContent == null) {
        break missingId;
      }

      // The root is cast instead of looked up, so id is not updated; the cast throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      ConstraintLayout clJoinFlxMain = (ConstraintLayout) rootView;

      id = com.footaction.footaction.R.id.clg_gender;
      Group clgGender = rootView.findViewById(id);
      if (clgGender == null) {
        break missingId;
      }

      id = R.id.ffv_address_zip_flx;
      ZipCodeFormFieldView ffvAddressZipFlx = rootView.findViewById(id);
      if (ffvAddressZipFlx == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.ffv_country;
      TextFormFieldView ffvCountry = rootView.findViewById(id);
      if (ffvCountry == null) {
        break missingId;
      }

      id = R.id.ffv_phone_number_flx;
      PhoneFormFieldView ffvPhoneNumberFlx = rootView.findViewById(id);
      if (ffvPhoneNumberFlx == null) {
        break missingId;
      }

      id = R.id.include_bottom_section_loyalty;
      View includeBottomSectionLoyalty = rootView.findViewById(id);
      if (includeBottomSectionLoyalty == null) {
        break missingId;
      }
      // The included view found above is passed to its own binding's bind, which looks up that
      // section's children inside it.
      LayoutBottomSectionLoyaltyBinding binding_includeBottomSectionLoyalty = LayoutBottomSectionLoyaltyBinding.bind(includeBottomSectionLoyalty);

      id = R.id.ll_join_flx;
      LinearLayout llJoinFlx = rootView.findViewById(id);
      if (llJoinFlx == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.ll_terms_conditions;
      LinearLayout llTermsConditions = rootView.findViewById(id);
      if (llTermsConditions == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.spinner_gender;
      ExtendedAppCompatSpinner spinnerGender = rootView.findViewById(id);
      if (spinnerGender == null) {
        break missingId;
      }

      id = R.id.sv_join_flx;
      ScrollView svJoinFlx = rootView.findViewById(id);
      if (svJoinFlx == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      AppCompatTextView tvGender = rootView.findViewById(id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_join_flx_terms_of_use;
      AppCompatTextView tvJoinFlxTermsOfUse = rootView.findViewById(id);
      if (tvJoinFlxTermsOfUse == null) {
        break missingId;
      }

      id = R.id.tv_join_flx_title;
      AppCompatTextView tvJoinFlxTitle = rootView.findViewById(id);
      if (tvJoinFlxTitle == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.tv_terms_condition;
      AppCompatTextView tvTermsCondition = rootView.findViewById(id);
      if (tvTermsCondition == null) {
        break missingId;
      }

      // The root is cast once more for the rootView field.
      return new FragmentJoinNowLoyaltyBinding((ConstraintLayout) rootView, btnJoinFlx,
          cbTermsCondition, clJoinFlx, clJoinFlxBottomContent, clJoinFlxMain, clgGender,
          ffvAddressZipFlx, ffvCountry, ffvPhoneNumberFlx, binding_includeBottomSectionLoyalty,
          llJoinFlx, llTermsConditions, spinnerGender, svJoinFlx, tvGender, tvJoinFlxTermsOfUse,
          tvJoinFlxTitle, tvTermsCondition);
    }
    // getResourceName returns the package:type/entry form, so a missing btn_join_flx gives a
    // message ending in :id/btn_join_flx after the package name.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here surfaces a layout mismatch at bind time instead of as a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
