/*
 * Binds the callout layout, a ConstraintLayout root that holds a button, an image and a text view,
 * to typed fields. inflate inflates the layout detached, optionally adds it to a parent, and
 * passes the root to bind. bind looks up the three children by id, then either builds the instance
 * or throws for the first one that is missing.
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

/**
 * All fields are final and filled once by the private constructor that bind calls.
 */
public final class LayoutPdpBopisCallOutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnBopisFindAStore;

  /**
   * Holds the same object as rootView, assigned from the cast root in bind rather than found by
   * id.
   */
  @NonNull
  public final ConstraintLayout clPdpBopisStore;

  @NonNull
  public final AppCompatImageView ivStorePin;

  @NonNull
  public final AppCompatTextView tvBopisPickUpTitle;

  private LayoutPdpBopisCallOutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnBopisFindAStore, @NonNull ConstraintLayout clPdpBopisStore,
      @NonNull AppCompatImageView ivStorePin, @NonNull AppCompatTextView tvBopisPickUpTitle) {
    this.rootView = rootView;
    this.btnBopisFindAStore = btnBopisFindAStore;
    this.clPdpBopisStore = clPdpBopisStore;
    this.ivStorePin = ivStorePin;
    this.tvBopisPickUpTitle = tvBopisPickUpTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPdpBopisCallOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPdpBopisCallOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects; the parent
    // only supplies layout parameters.
    View root = inflater.inflate(
        com.pelvarel.mobileapp.universalapplication.R.layout.layout_pdp_bopis_call_out, parent,
        false);
    if (attachToParent) {
      // Passing a null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPdpBopisCallOutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // Unlike the other bindings, this button lookup runs before the root is cast. A missing
      // button is therefore reported even when the root has the wrong type.
      id = R.id.btn_bopis_find_a_store;
      AppCompatButton btnBopisFindAStore = rootView.findViewById(id);
      if (btnBopisFindAStore == null) {
        break missingId;
      }

      // The cast is unchecked, so a root that is not a ConstraintLayout throws ClassCastException
      // here, after the button was found.
      ConstraintLayout clPdpBopisStore = (ConstraintLayout) rootView;

      // These two ids come from the fully qualified R class, while the button id comes from the
      // imported one.
      id = com.pelvarel.mobileapp.universalapplication.R.id.iv_store_pin;
      AppCompatImageView ivStorePin = rootView.findViewById(id);
      if (ivStorePin == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.tv_bopis_pick_up_title;
      AppCompatTextView tvBopisPickUpTitle = rootView.findViewById(id);
      if (tvBopisPickUpTitle == null) {
        break missingId;
      }

      return new LayoutPdpBopisCallOutBinding((ConstraintLayout) rootView, btnBopisFindAStore,
          clPdpBopisStore, ivStorePin, tvBopisPickUpTitle);
    }
    // Example: if the button is present but iv_store_pin is absent, id holds the pin's id and the
    // message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
