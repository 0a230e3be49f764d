/*
 * Wraps the info card layout and exposes its button, warning icon, info text and root container as
 * final fields. inflate builds the layout and passes the new root to bind, and bind can also be
 * called directly on an existing root. bind looks up three children by id, uses the root itself as
 * clSystemError, and throws at the first child it cannot find.
 */
package com.pelvarel.mobileapp.widgets.databinding;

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

import com.pelvarel.mobileapp.widgets.R;

public final class ViewInfoCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSystemError;

  /**
   * Not looked up by id; bind assigns the root itself, so this and getRoot return the same view.
   */
  @NonNull
  public final ConstraintLayout clSystemError;

  @NonNull
  public final AppCompatImageView ivSystemErrorWarning;

  @NonNull
  public final AppCompatTextView tvSystemErrorInfo;

  private ViewInfoCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSystemError, @NonNull ConstraintLayout clSystemError,
      @NonNull AppCompatImageView ivSystemErrorWarning,
      @NonNull AppCompatTextView tvSystemErrorInfo) {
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
  public static ViewInfoCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInfoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater; the view is added below only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_info_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInfoCardBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      // The button is checked before the root cast, so a layout missing btn_system_error reports
      // that id even when the root is not a ConstraintLayout.
      id = R.id.btn_system_error;
      AppCompatButton btnSystemError = rootView.findViewById(id);
      if (btnSystemError == null) {
        break missingId;
      }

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

      return new ViewInfoCardBinding((ConstraintLayout) rootView, btnSystemError, clSystemError,
          ivSystemErrorWarning, tvSystemErrorInfo);
    }
    // id always holds the id from the failed lookup, so the message names that exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
