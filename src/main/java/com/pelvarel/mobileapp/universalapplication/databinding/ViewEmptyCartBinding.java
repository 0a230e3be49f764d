/*
 * Binds the empty cart layout: a ConstraintLayout root holding a start-shopping button, a cart
 * icon, a message and a title. Both inflate overloads build the view unattached, add it to the
 * parent on request, and call bind. bind looks up the button first, then casts the root, then
 * looks up icon, message and title in that order. The first missing view stops the sequence and is
 * reported by resource name in a NullPointerException. An instance exists only when all four were
 * found.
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

import com.footaction.footaction.R;

public final class ViewEmptyCartBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnStartShopping;

  /**
   * Same object as rootView; bind takes it from the cast root, not from a lookup.
   */
  @NonNull
  public final ConstraintLayout clEmptyCart;

  @NonNull
  public final AppCompatImageView ivCartIcon;

  @NonNull
  public final AppCompatTextView tvEmptyCartMsg;

  @NonNull
  public final AppCompatTextView tvEmptyCartTitle;

  private ViewEmptyCartBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnStartShopping, @NonNull ConstraintLayout clEmptyCart,
      @NonNull AppCompatImageView ivCartIcon, @NonNull AppCompatTextView tvEmptyCartMsg,
      @NonNull AppCompatTextView tvEmptyCartTitle) {
    this.rootView = rootView;
    this.btnStartShopping = btnStartShopping;
    this.clEmptyCart = clEmptyCart;
    this.ivCartIcon = ivCartIcon;
    this.tvEmptyCartMsg = tvEmptyCartMsg;
    this.tvEmptyCartTitle = tvEmptyCartTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmptyCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmptyCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag returns the layout root, not the parent. When attachToParent is true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(com.pelvarel.mobileapp.universalapplication.R.layout.view_empty_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmptyCartBinding bind(@NonNull View rootView) {
    // Look up each required child; a missing one breaks out with its id set.
    int id;
    missingId: {
      // The button is checked before the root is cast. So a root that lacks the button fails with
      // the missing-id error even if it is not a ConstraintLayout.
      id = R.id.btn_start_shopping;
      AppCompatButton btnStartShopping = rootView.findViewById(R.id.btn_start_shopping);
      if (btnStartShopping == null) {
        break missingId;
      }

      // Runs only after the button is found, and throws ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout clEmptyCart = (ConstraintLayout) rootView;

      // Each id is assigned before its lookup so that a break leaves id on the view that failed.
      // For example, with the icon present and the message missing, the error names the message's
      // resource.
      id = com.pelvarel.mobileapp.universalapplication.R.id.iv_cart_icon;
      AppCompatImageView ivCartIcon = rootView.findViewById(com.pelvarel.mobileapp.universalapplication.R.id.iv_cart_icon);
      if (ivCartIcon == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.tv_empty_cart_msg;
      AppCompatTextView tvEmptyCartMsg = rootView.findViewById(com.pelvarel.mobileapp.universalapplication.R.id.tv_empty_cart_msg);
      if (tvEmptyCartMsg == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.tv_empty_cart_title;
      AppCompatTextView tvEmptyCartTitle = rootView.findViewById(com.pelvarel.mobileapp.universalapplication.R.id.tv_empty_cart_title);
      if (tvEmptyCartTitle == null) {
        break missingId;
      }

      return new ViewEmptyCartBinding((ConstraintLayout) rootView, btnStartShopping, clEmptyCart,
          ivCartIcon, tvEmptyCartMsg, tvEmptyCartTitle);
    }
    // Reached only through a break. id holds the first missing child in the order button, icon,
    // message, title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
