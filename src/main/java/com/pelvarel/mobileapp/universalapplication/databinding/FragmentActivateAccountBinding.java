/*
 * Binds the fragment_activate_account layout, exposing its submit button and two activation result
 * text views as final fields. The inflate overloads build the tree and hand its root to bind. bind
 * checks each required view and either constructs the binding or throws naming the first missing
 * id.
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

public final class FragmentActivateAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final ConstraintLayout clActivateAccount;

  @NonNull
  public final AppCompatTextView textViewActivationResult;

  @NonNull
  public final AppCompatTextView textViewActivationResultDetail;

  private FragmentActivateAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSubmit, @NonNull ConstraintLayout clActivateAccount,
      @NonNull AppCompatTextView textViewActivationResult,
      @NonNull AppCompatTextView textViewActivationResultDetail) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.clActivateAccount = clActivateAccount;
    this.textViewActivationResult = textViewActivationResult;
    this.textViewActivationResultDetail = textViewActivationResultDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActivateAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActivateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the addView below is the only attach. With attachToParent
    // true the parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(
        com.pelvarel.mobileapp.universalapplication.R.layout.fragment_activate_account, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActivateAccountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A break leaves id set to the lookup that returned null, and the exception message after the
    // block is built from it.
    missingId: {
      // These ids come from a different R class than the layout used in inflate. Each lookup
      // succeeds only if its constant matches the id on the inflated view.
      id = R.id.btn_submit;
      AppCompatButton btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      // The root is reused as clActivateAccount, so getRoot and that field return the same object.
      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout clActivateAccount = (ConstraintLayout) rootView;

      id = R.id.text_view_activation_result;
      AppCompatTextView textViewActivationResult = rootView.findViewById(id);
      if (textViewActivationResult == null) {
        break missingId;
      }

      id = R.id.text_view_activation_result_detail;
      AppCompatTextView textViewActivationResultDetail = rootView.findViewById(id);
      if (textViewActivationResultDetail == null) {
        break missingId;
      }

      return new FragmentActivateAccountBinding((ConstraintLayout) rootView, btnSubmit,
          clActivateAccount, textViewActivationResult, textViewActivationResultDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
