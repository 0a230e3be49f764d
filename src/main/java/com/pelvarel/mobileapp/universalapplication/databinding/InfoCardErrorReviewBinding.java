/*
 * Binds the info_card_error_review layout, whose root is a MaterialCardView, to typed fields.
 * inflate creates the layout and passes the root to bind. bind finds an inner ConstraintLayout, a
 * warning image and an info text view by id, and reuses the root as cvSystemError. A
 * NullPointerException naming the id ends binding at the first required child that is absent.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvarel.mobileapp.universalapplication.R;
import com.google.android.material.card.MaterialCardView;

public final class InfoCardErrorReviewBinding implements ViewBinding {
  /**
   * The same object as cvSystemError, since bind passes the one root view for both.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout clInfoErrorReview;

  @NonNull
  public final MaterialCardView cvSystemError;

  @NonNull
  public final AppCompatImageView ivSystemErrorWarning;

  @NonNull
  public final AppCompatTextView tvSystemErrorInfo;

  /**
   * Private, so instances come only from bind, after each lookup has returned a non-null view.
   */
  private InfoCardErrorReviewBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout clInfoErrorReview, @NonNull MaterialCardView cvSystemError,
      @NonNull AppCompatImageView ivSystemErrorWarning, @NonNull AppCompatTextView tvSystemErrorInfo) {
    this.rootView = rootView;
    this.clInfoErrorReview = clInfoErrorReview;
    this.cvSystemError = cvSystemError;
    this.ivSystemErrorWarning = ivSystemErrorWarning;
    this.tvSystemErrorInfo = tvSystemErrorInfo;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoCardErrorReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoCardErrorReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the new root itself rather than parent, so bind
    // receives the MaterialCardView it expects; attaching is done by hand below.
    View root = inflater.inflate(R.layout.info_card_error_review, parent, false);
    // Setting attachToParent to true requires a non-null parent, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoCardErrorReviewBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The order is cl_info_error_review, then iv_system_error_warning, then tv_system_error_info.
    // If the warning image is missing, for example, id holds iv_system_error_warning at the break,
    // the error names it, and the text view is never searched.
    missingId: {
      id = R.id.cl_info_error_review;
      ConstraintLayout clInfoErrorReview = rootView.findViewById(id);
      if (clInfoErrorReview == null) {
        break missingId;
      }

      // The root is cast instead of looked up, so id is not changed at this step; a root that is
      // not a MaterialCardView fails with ClassCastException.
      MaterialCardView cvSystemError = (MaterialCardView) rootView;

      id = com.footaction.footaction.R.id.iv_system_error_warning;
      AppCompatImageView ivSystemErrorWarning = rootView.findViewById(id);
      if (ivSystemErrorWarning == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.tv_system_error_info;
      AppCompatTextView tvSystemErrorInfo = rootView.findViewById(id);
      if (tvSystemErrorInfo == null) {
        break missingId;
      }

      return new InfoCardErrorReviewBinding((MaterialCardView) rootView, clInfoErrorReview,
          cvSystemError, ivSystemErrorWarning, tvSystemErrorInfo);
    }
    // Runs only after a break; getResourceName makes the failing id readable in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown without any dereference, which marks a layout that lacks a
    // required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
