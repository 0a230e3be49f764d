/*
 * Binds the views of an edit-profile confirmation layout to typed fields. inflate builds the view
 * tree and passes its root to bind. bind looks up each required child by id, then either builds
 * the binding or throws with the name of the first id it could not find. The root is a
 * ConstraintLayout and is also stored as the container field, so callers get one immutable holder
 * per inflated tree.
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

public final class FragmentEditProfileAlmostDoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnEditProfileSuccess;

  /**
   * Not found by id: bind assigns the cast root itself, so this is the same object that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout constLayoutContainer;

  @NonNull
  public final AppCompatTextView tvAlmostDone;

  private FragmentEditProfileAlmostDoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnEditProfileSuccess,
      @NonNull ConstraintLayout constLayoutContainer, @NonNull AppCompatTextView tvAlmostDone) {
    this.rootView = rootView;
    this.btnEditProfileSuccess = btnEditProfileSuccess;
    this.constLayoutContainer = constLayoutContainer;
    this.tvAlmostDone = tvAlmostDone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditProfileAlmostDoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the layout gets no parent layout params and stays detached from any
    // view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditProfileAlmostDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than the parent, which
    // is what bind needs. A non-null parent still supplies layout params.
    View root = inflater.inflate(
        com.pelvarel.mobileapp.universalapplication.R.layout.fragment_edit_profile_almost_done,
        parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditProfileAlmostDoneBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.btn_edit_profile_success;
      AppCompatButton btnEditProfileSuccess = rootView.findViewById(id);
      if (btnEditProfileSuccess == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root element is not a ConstraintLayout.
      ConstraintLayout constLayoutContainer = (ConstraintLayout) rootView;

      id = R.id.tv_almost_done;
      AppCompatTextView tvAlmostDone = rootView.findViewById(id);
      if (tvAlmostDone == null) {
        break missingId;
      }

      return new FragmentEditProfileAlmostDoneBinding((ConstraintLayout) rootView,
          btnEditProfileSuccess, constLayoutContainer, tvAlmostDone);
    }
    // getResourceName returns the package:type/name form, so a missing button is reported by its
    // fully qualified id name rather than by its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
