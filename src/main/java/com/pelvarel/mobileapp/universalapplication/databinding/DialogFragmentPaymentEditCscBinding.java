/*
 * Binds the payment security-code dialog layout: a ConstraintLayout root that contains one
 * TextFormFieldView. The root is exposed through getRoot and as
 * constraintLayoutPaymentEditCscDialogFragment, both the same object. inflate creates the view,
 * optionally attaches it, and calls bind. bind casts the root and then looks up the form field by
 * ID. If the form field is absent, bind throws with the resource name of the missing ID.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.footaction.footaction.R;
import com.pelvarel.mobileapp.widgets.validation.TextFormFieldView;

public final class DialogFragmentPaymentEditCscBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayoutPaymentEditCscDialogFragment;

  @NonNull
  public final TextFormFieldView ffvCcSecurityCode;

  private DialogFragmentPaymentEditCscBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayoutPaymentEditCscDialogFragment,
      @NonNull TextFormFieldView ffvCcSecurityCode) {
    this.rootView = rootView;
    this.constraintLayoutPaymentEditCscDialogFragment = constraintLayoutPaymentEditCscDialogFragment;
    this.ffvCcSecurityCode = ffvCcSecurityCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentPaymentEditCscBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentPaymentEditCscBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is named through the fully qualified R of this app's package, while the child ID
    // in bind comes from the imported R class.
    View root = inflater.inflate(
        com.pelvarel.mobileapp.universalapplication.R.layout.dialog_fragment_payment_edit_csc,
        parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentPaymentEditCscBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one is reported by its resource name.
    int id;
    missingId: {
      // The cast comes before the lookup, so a wrong root type fails with ClassCastException
      // before the form field is checked.
      ConstraintLayout constraintLayoutPaymentEditCscDialogFragment = (ConstraintLayout) rootView;

      id = R.id.ffv_cc_security_code;
      TextFormFieldView ffvCcSecurityCode = rootView.findViewById(id);
      if (ffvCcSecurityCode == null) {
        break missingId;
      }

      // Reached only when the security-code field was found.
      return new DialogFragmentPaymentEditCscBinding((ConstraintLayout) rootView, constraintLayoutPaymentEditCscDialogFragment, ffvCcSecurityCode);
    }
    // id still holds the form field's ID, the only lookup that can fail here, so the message names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
