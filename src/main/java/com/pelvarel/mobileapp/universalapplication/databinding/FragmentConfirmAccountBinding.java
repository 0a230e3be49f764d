/*
 * Binds the fragment_confirm_account layout. inflate builds the tree and passes it to bind, which
 * resolves each child by id in a fixed order, stops at the first absent one, and otherwise hands
 * all of them to the private constructor. Every field is therefore non-null once an instance
 * exists. Besides text views, layouts and a button, the layout holds four TextFormFieldView inputs
 * and one NewPasswordFormFieldView. The root is a ConstraintLayout exposed through both getRoot
 * and relativeLayoutConfirmAccount.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.footaction.footaction.R;
import com.pelvarel.mobileapp.widgets.validation.NewPasswordFormFieldView;
import com.pelvarel.mobileapp.widgets.validation.TextFormFieldView;

public final class FragmentConfirmAccountBinding implements ViewBinding {
  /**
   * Same object as relativeLayoutConfirmAccount; both come from the view given to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonConfirmAccount;

  @NonNull
  public final ConstraintLayout clCreateAccount;

  /**
   * The form field views come from the widgets.validation package; bind only checks that they
   * exist and have this type, and does not configure them.
   */
  @NonNull
  public final TextFormFieldView ffvDob;

  @NonNull
  public final TextFormFieldView ffvEmail;

  @NonNull
  public final TextFormFieldView ffvFirstName;

  @NonNull
  public final TextFormFieldView ffvLastName;

  @NonNull
  public final NewPasswordFormFieldView ffvPassword;

  @NonNull
  public final ConstraintLayout layoutActionConfirmDetails;

  @NonNull
  public final LinearLayout llAcountContainer;

  @NonNull
  public final LinearLayout llPasswordContainer;

  /**
   * Filled by casting the root in bind rather than by an id lookup, so it is never a child view.
   */
  @NonNull
  public final ConstraintLayout relativeLayoutConfirmAccount;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatTextView tvFieldsRequired;

  @NonNull
  public final AppCompatTextView tvHeaderDetail;

  @NonNull
  public final AppCompatTextView tvHeaderText;

  @NonNull
  public final AppCompatTextView tvResetInstructions1;

  @NonNull
  public final AppCompatTextView tvResetInstructions2;

  @NonNull
  public final AppCompatTextView tvResetInstructions3;

  @NonNull
  public final AppCompatTextView tvSubheaderReset;

  /**
   * Stores references only; bind has already rejected any null before this runs.
   */
  private FragmentConfirmAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonConfirmAccount,
      @NonNull ConstraintLayout clCreateAccount, @NonNull TextFormFieldView ffvDob,
      @NonNull TextFormFieldView ffvEmail, @NonNull TextFormFieldView ffvFirstName,
      @NonNull TextFormFieldView ffvLastName, @NonNull NewPasswordFormFieldView ffvPassword,
      @NonNull ConstraintLayout layoutActionConfirmDetails, @NonNull LinearLayout llAcountContainer,
      @NonNull LinearLayout llPasswordContainer,
      @NonNull ConstraintLayout relativeLayoutConfirmAccount, @NonNull ScrollView scrollView,
      @NonNull AppCompatTextView tvFieldsRequired, @NonNull AppCompatTextView tvHeaderDetail,
      @NonNull AppCompatTextView tvHeaderText,
      @NonNull AppCompatTextView tvResetInstructions1,
      @NonNull AppCompatTextView tvResetInstructions2,
      @NonNull AppCompatTextView tvResetInstructions3,
      @NonNull AppCompatTextView tvSubheaderReset) {
    this.rootView = rootView;
    this.buttonConfirmAccount = buttonConfirmAccount;
    this.clCreateAccount = clCreateAccount;
    this.ffvDob = ffvDob;
    this.ffvEmail = ffvEmail;
    this.ffvFirstName = ffvFirstName;
    this.ffvLastName = ffvLastName;
    this.ffvPassword = ffvPassword;
    this.layoutActionConfirmDetails = layoutActionConfirmDetails;
    this.llAcountContainer = llAcountContainer;
    this.llPasswordContainer = llPasswordContainer;
    this.relativeLayoutConfirmAccount = relativeLayoutConfirmAccount;
    this.scrollView = scrollView;
    this.tvFieldsRequired = tvFieldsRequired;
    this.tvHeaderDetail = tvHeaderDetail;
    this.tvHeaderText = tvHeaderText;
    this.tvResetInstructions1 = tvResetInstructions1;
    this.tvResetInstructions2 = tvResetInstructions2;
    this.tvResetInstructions3 = tvResetInstructions3;
    this.tvSubheaderReset = tvSubheaderReset;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching; the caller must add the
   * returned root to a container.
   */
  @NonNull
  public static FragmentConfirmAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfirmAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached. Passing the parent still lets the inflater create layout params
    // suited to it, and attaching follows below only when asked.
    View root = inflater.inflate(com.pelvarel.mobileapp.universalapplication.R.layout.fragment_confirm_account, parent, false);
    // attachToParent true with a null parent fails on addView, so that pairing must not be passed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with NullPointerException naming the first missing view, or ClassCastException when the
   * root is not a ConstraintLayout or a view has an unexpected class.
   */
  @NonNull
  public static FragmentConfirmAccountBinding bind(@NonNull View rootView) {
    // Kept outside the block so the failing id is still readable after a break.
    int id;
    missingId: {
      // The ids for the button and the five form fields use the imported R class; the rest use the
      // universalapplication R class.
      id = R.id.button_confirm_account;
      AppCompatButton buttonConfirmAccount = rootView.findViewById(id);
      if (buttonConfirmAccount == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.cl_create_account;
      ConstraintLayout clCreateAccount = rootView.findViewById(id);
      if (clCreateAccount == null) {
        break missingId;
      }

      id = R.id.ffv_dob;
      // findViewById's generic result is cast to TextFormFieldView on assignment, so a different
      // view class under ffv_dob raises ClassCastException rather than returning null.
      TextFormFieldView ffvDob = rootView.findViewById(id);
      if (ffvDob == null) {
        break missingId;
      }

      id = R.id.ffv_email;
      TextFormFieldView ffvEmail = rootView.findViewById(id);
      if (ffvEmail == null) {
        break missingId;
      }

      id = R.id.ffv_first_name;
      TextFormFieldView ffvFirstName = rootView.findViewById(id);
      if (ffvFirstName == null) {
        break missingId;
      }

      id = R.id.ffv_last_name;
      TextFormFieldView ffvLastName = rootView.findViewById(id);
      if (ffvLastName == null) {
        break missingId;
      }

      id = R.id.ffv_password;
      NewPasswordFormFieldView ffvPassword = rootView.findViewById(id);
      if (ffvPassword == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.layout_action_confirm_details;
      ConstraintLayout layoutActionConfirmDetails = rootView.findViewById(id);
      if (layoutActionConfirmDetails == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.ll_acount_container;
      LinearLayout llAcountContainer = rootView.findViewById(id);
      if (llAcountContainer == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.ll_password_container;
      LinearLayout llPasswordContainer = rootView.findViewById(id);
      if (llPasswordContainer == null) {
        break missingId;
      }

      // This is the root itself, so there is no id check; the cast throws if the layout's top
      // element is not a ConstraintLayout.
      ConstraintLayout relativeLayoutConfirmAccount = (ConstraintLayout) rootView;

      id = com.pelvarel.mobileapp.universalapplication.R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.tv_fields_required;
      AppCompatTextView tvFieldsRequired = rootView.findViewById(id);
      if (tvFieldsRequired == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.tv_header_detail;
      AppCompatTextView tvHeaderDetail = rootView.findViewById(id);
      if (tvHeaderDetail == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.tv_header_text;
      AppCompatTextView tvHeaderText = rootView.findViewById(id);
      if (tvHeaderText == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.tv_reset_instructions_1;
      AppCompatTextView tvResetInstructions1 = rootView.findViewById(id);
      if (tvResetInstructions1 == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.tv_reset_instructions_2;
      AppCompatTextView tvResetInstructions2 = rootView.findViewById(id);
      if (tvResetInstructions2 == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.tv_reset_instructions_3;
      AppCompatTextView tvResetInstructions3 = rootView.findViewById(id);
      if (tvResetInstructions3 == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.tv_subheader_reset;
      AppCompatTextView tvSubheaderReset = rootView.findViewById(id);
      if (tvSubheaderReset == null) {
        break missingId;
      }

      // Runs only after every lookup found a view. The argument order must match the constructor's
      // parameter order, because several arguments share a type and a swap would still compile.
      return new FragmentConfirmAccountBinding((ConstraintLayout) rootView, buttonConfirmAccount,
          clCreateAccount, ffvDob, ffvEmail, ffvFirstName, ffvLastName, ffvPassword,
          layoutActionConfirmDetails, llAcountContainer, llPasswordContainer,
          relativeLayoutConfirmAccount, scrollView, tvFieldsRequired, tvHeaderDetail, tvHeaderText,
          tvResetInstructions1, tvResetInstructions2, tvResetInstructions3, tvSubheaderReset);
    }
    // Turns the failed id into its resource name so the message says which view is missing, for
    // example ending in id/tv_subheader_reset.
    String missingId = rootView.getResources().getResourceName(id);
    // Ends bind, so no path returns a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
