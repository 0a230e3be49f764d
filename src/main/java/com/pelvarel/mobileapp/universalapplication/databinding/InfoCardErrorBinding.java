/*
 * Binds the info_card_error layout, rooted in a ConstraintLayout, to typed fields for a button, a
 * warning image and an info text view. inflate creates the layout and passes its root to bind.
 * bind looks up those three children by id and reuses the root as clSystemError. It returns a
 * binding only when all three children are present, and otherwise throws a NullPointerException
 * naming the missing id.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.footaction.footaction.R;

public final class InfoCardErrorBinding implements ViewBinding {
  /**
   * The same object as clSystemError; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSystemError;

  @NonNull
  public final ConstraintLayout clSystemError;

  @NonNull
  public final AppCompatImageView ivSystemErrorWarning;

  @NonNull
  public final AppCompatTextView tvSystemErrorInfo;

  /**
   * Private, so every instance comes from bind with all views already checked for null.
   */
  private InfoCardErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSystemError, @NonNull ConstraintLayout clSystemError,
      @NonNull AppCompatImageView ivSystemErrorWarning, @NonNull AppCompatTextView tvSystemErrorInfo) {
    this.rootView = rootView;
    this.btnSystemError = btnSystemError;
    this.clSystemError = clSystemError;
    this.ivSystemErrorWarning = ivSystemErrorWarning;
    this.tvSystemErrorInfo = tvSystemErrorInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoCardErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoCardErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false, so the returned view is the layout root itself, which
    // bind then casts to ConstraintLayout.
    View root = inflater.inflate(com.pelvarel.mobileapp.universalapplication.R.layout.info_card_error, parent, false);
    // Setting attachToParent to true requires a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoCardErrorBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The order is btn_system_error, then iv_system_error_warning, then tv_system_error_info. If
    // the button is missing, id still holds btn_system_error at the break, the message names it,
    // and the two later views are not checked.
    missingId: {
      id = R.id.btn_system_error;
      AppCompatButton btnSystemError = rootView.findViewById(id);
      if (btnSystemError == null) {
        break missingId;
      }

      // Not searched for: the root itself is cast, so id keeps its previous value and a root of
      // another type throws ClassCastException instead.
      ConstraintLayout clSystemError = (ConstraintLayout) rootView;

      id = R.id.iv_system_error_warning;
      AppCompatImageView ivSystemErrorWarning = rootView.findViewById(id);
      if (ivSystemErrorWarning == null) {
        break missingId;
      }

      id = R.id.tv_system_error_info;
      AppCompatTextView tvSystemErrorInfo = rootView.findViewById(id);
      if (tvSystemErrorInfo == null) {
        break missingId;
      }

      return new InfoCardErrorBinding((ConstraintLayout) rootView, btnSystemError, clSystemError,
          ivSystemErrorWarning, tvSystemErrorInfo);
    }
    // Runs only after a break, and turns the failing id into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
