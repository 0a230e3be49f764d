/*
 * Gives typed access to the views of the policy update sheet layout. The inflate overloads turn
 * the layout into a view tree and pass its root to bind. bind finds each required child by ID and
 * either builds an instance holding them or throws, naming the first one it could not find.
 * Callers read the public view fields and use getRoot to place the tree on screen.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.footaction.footaction.R;

/**
 * Instances come only from bind, so every field holds a view found in the same tree as rootView.
 */
public final class LayoutPolicyUpdateSheetBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind casts it to CoordinatorLayout after all
   * lookups pass, so a layout whose root is another type fails there with a ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatButton btnTermsUpdatesAgree;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ConstraintLayout flTermsBottomSheet;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatTextView tvPolicyTitle;

  @NonNull
  public final AppCompatTextView tvTermsUpdateMessage;

  private LayoutPolicyUpdateSheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton btnTermsUpdatesAgree, @NonNull ConstraintLayout clTitle,
      @NonNull ConstraintLayout flTermsBottomSheet, @NonNull AppCompatImageView ivArrow,
      @NonNull AppCompatTextView tvPolicyTitle, @NonNull AppCompatTextView tvTermsUpdateMessage) {
    this.rootView = rootView;
    this.btnTermsUpdatesAgree = btnTermsUpdatesAgree;
    this.clTitle = clTitle;
    this.flTermsBottomSheet = flTermsBottomSheet;
    this.ivArrow = ivArrow;
    this.tvPolicyTitle = tvPolicyTitle;
    this.tvTermsUpdateMessage = tvTermsUpdateMessage;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPolicyUpdateSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout params are not resolved against any container and the
    // tree is left detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPolicyUpdateSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, even when attachToParent is true; parent still supplies the layout
    // params, and the root is added by hand below so that bind receives the layout's own root
    // rather than the parent that an attaching inflate would return.
    View root = inflater.inflate(
        com.pelvarel.mobileapp.universalapplication.R.layout.layout_policy_update_sheet, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPolicyUpdateSheetBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its ID.
    int id;
    // Each break in this labeled block skips the constructor call and jumps to the error path
    // below, with id still holding the last ID tried.
    missingId: {
      id = R.id.btn_terms_updates_agree;
      AppCompatButton btnTermsUpdatesAgree = (AppCompatButton) rootView.findViewById(id);
      if (btnTermsUpdatesAgree == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.cl_title;
      ConstraintLayout clTitle = (ConstraintLayout) rootView.findViewById(id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.fl_terms_bottom_sheet;
      ConstraintLayout flTermsBottomSheet = (ConstraintLayout) rootView.findViewById(id);
      if (flTermsBottomSheet == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = (AppCompatImageView) rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.tv_policy_title;
      AppCompatTextView tvPolicyTitle = (AppCompatTextView) rootView.findViewById(id);
      if (tvPolicyTitle == null) {
        break missingId;
      }

      id = R.id.tv_terms_update_message;
      AppCompatTextView tvTermsUpdateMessage = (AppCompatTextView) rootView.findViewById(id);
      if (tvTermsUpdateMessage == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null.
      return new LayoutPolicyUpdateSheetBinding((CoordinatorLayout) rootView, btnTermsUpdatesAgree,
          clTitle, flTermsBottomSheet, ivArrow, tvPolicyTitle, tvTermsUpdateMessage);
    }
    // getResourceName turns the numeric ID into its full resource name for the message; e.g. if
    // iv_arrow is absent, the first three lookups succeed, id is left holding iv_arrow's value,
    // and that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
