/*
 * Binds the create-account success layout. inflate builds the view tree from its layout resource
 * and hands the root to bind. bind looks up nine views by ID in order, stores the root itself as
 * constraintLayoutActivateAccountSuccess, and throws naming the first ID it cannot find. The
 * fields are final and set once by the private constructor, so a returned binding has all ten
 * views non-null.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.footaction.footaction.R;

public final class FragmentCreateAccountSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final AppCompatButton buttonResendEmail;

  /**
   * Typed FrameLayout, so the view with this ID must be a FrameLayout or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout clBottomContent;

  @NonNull
  public final ConstraintLayout clCreateAccount;

  /**
   * The same object as rootView. bind stores the root here without a lookup.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutActivateAccountSuccess;

  @NonNull
  public final LinearLayout llCreateAccountSuccessTop;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatTextView tVThankYou;

  @NonNull
  public final AppCompatTextView tvGetEmail;

  @NonNull
  public final AppCompatTextView tvVerifyMessage;

  private FragmentCreateAccountSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSubmit, @NonNull AppCompatButton buttonResendEmail,
      @NonNull FrameLayout clBottomContent, @NonNull ConstraintLayout clCreateAccount,
      @NonNull ConstraintLayout constraintLayoutActivateAccountSuccess,
      @NonNull LinearLayout llCreateAccountSuccessTop, @NonNull ScrollView scrollView,
      @NonNull AppCompatTextView tVThankYou, @NonNull AppCompatTextView tvGetEmail,
      @NonNull AppCompatTextView tvVerifyMessage) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.buttonResendEmail = buttonResendEmail;
    this.clBottomContent = clBottomContent;
    this.clCreateAccount = clCreateAccount;
    this.constraintLayoutActivateAccountSuccess = constraintLayoutActivateAccountSuccess;
    this.llCreateAccountSuccessTop = llCreateAccountSuccessTop;
    this.scrollView = scrollView;
    this.tVThankYou = tVThankYou;
    this.tvGetEmail = tvGetEmail;
    this.tvVerifyMessage = tvVerifyMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateAccountSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateAccountSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the root gets layout parameters of the parent's type. Passing false
    // keeps the returned view as the layout's own root for bind.
    View root = inflater.inflate(com.pelvarel.mobileapp.universalapplication.R.layout.fragment_create_account_success, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateAccountSuccessBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it holds the ID that was missing.
    int id;
    missingId: {
      // Only the first two IDs come from the imported R. The rest use the R qualified with this
      // app's package.
      id = R.id.btn_submit;
      AppCompatButton btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.button_resend_email;
      AppCompatButton buttonResendEmail = rootView.findViewById(id);
      if (buttonResendEmail == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.cl_bottom_content;
      FrameLayout clBottomContent = rootView.findViewById(id);
      if (clBottomContent == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.cl_create_account;
      ConstraintLayout clCreateAccount = rootView.findViewById(id);
      if (clCreateAccount == null) {
        break missingId;
      }

      // The root itself, cast without a check. A root that is not a ConstraintLayout throws
      // ClassCastException here, after the first four lookups.
      ConstraintLayout constraintLayoutActivateAccountSuccess = (ConstraintLayout) rootView;

      id = com.pelvarel.mobileapp.universalapplication.R.id.ll_create_account_success_top;
      LinearLayout llCreateAccountSuccessTop = rootView.findViewById(id);
      if (llCreateAccountSuccessTop == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.tV_thank_you;
      AppCompatTextView tVThankYou = rootView.findViewById(id);
      if (tVThankYou == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.tv_get_email;
      AppCompatTextView tvGetEmail = rootView.findViewById(id);
      if (tvGetEmail == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.tv_verify_message;
      AppCompatTextView tvVerifyMessage = rootView.findViewById(id);
      if (tvVerifyMessage == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The root is passed both as rootView and as
      // constraintLayoutActivateAccountSuccess.
      return new FragmentCreateAccountSuccessBinding((ConstraintLayout) rootView, btnSubmit,
          buttonResendEmail, clBottomContent, clCreateAccount, constraintLayoutActivateAccountSuccess,
          llCreateAccountSuccessTop, scrollView, tVThankYou, tvGetEmail, tvVerifyMessage);
    }
    // The labeled block is left only by a break, so id holds the first ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix plus the full resource name of that ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
