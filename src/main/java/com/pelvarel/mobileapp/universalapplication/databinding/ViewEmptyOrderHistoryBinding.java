/*
 * Gives typed access to the empty order history layout, a ConstraintLayout root holding a
 * start-shopping button, an icon, a message and a title. Both inflate overloads inflate without
 * attaching, attach only if asked, and call bind. bind resolves the button first, casts the root
 * next, then finds icon, message and title in turn. It stops at the first missing view and throws
 * a NullPointerException whose message gives that view's resource name. The constructor is
 * private, so every binding holds four views that were actually found.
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

public final class ViewEmptyOrderHistoryBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnStartShopping;

  /**
   * The cast root itself, the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout clEmptyOrderHistory;

  @NonNull
  public final AppCompatImageView ivCartIcon;

  /**
   * Found under the same id name as the message in the empty cart binding, but looked up here in
   * this layout's own tree.
   */
  @NonNull
  public final AppCompatTextView tvEmptyCartMsg;

  @NonNull
  public final AppCompatTextView tvEmptyOrderHistoryTitle;

  private ViewEmptyOrderHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnStartShopping, @NonNull ConstraintLayout clEmptyOrderHistory,
      @NonNull AppCompatImageView ivCartIcon, @NonNull AppCompatTextView tvEmptyCartMsg,
      @NonNull AppCompatTextView tvEmptyOrderHistoryTitle) {
    this.rootView = rootView;
    this.btnStartShopping = btnStartShopping;
    this.clEmptyOrderHistory = clEmptyOrderHistory;
    this.ivCartIcon = ivCartIcon;
    this.tvEmptyCartMsg = tvEmptyCartMsg;
    this.tvEmptyOrderHistoryTitle = tvEmptyOrderHistoryTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmptyOrderHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmptyOrderHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the ConstraintLayout root for bind. A requested attach then
    // needs a non-null parent for addView.
    View root = inflater.inflate(com.pelvarel.mobileapp.universalapplication.R.layout.view_empty_order_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmptyOrderHistoryBinding bind(@NonNull View rootView) {
    // Look up each required child; a missing one breaks out with its id set.
    int id;
    missingId: {
      // The button lookup comes before the root cast, so a root without the button reports the
      // missing button, whatever the root's type.
      id = R.id.btn_start_shopping;
      AppCompatButton btnStartShopping = rootView.findViewById(R.id.btn_start_shopping);
      if (btnStartShopping == null) {
        break missingId;
      }

      // Runs only once the button exists, and throws ClassCastException unless the root is a
      // ConstraintLayout.
      ConstraintLayout clEmptyOrderHistory = (ConstraintLayout) rootView;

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

      // The title is the last lookup. It is reported only if the button, icon and message were all
      // found, for example when the layout has every child except the title.
      id = com.pelvarel.mobileapp.universalapplication.R.id.tv_empty_order_history_title;
      AppCompatTextView tvEmptyOrderHistoryTitle = rootView.findViewById(com.pelvarel.mobileapp.universalapplication.R.id.tv_empty_order_history_title);
      if (tvEmptyOrderHistoryTitle == null) {
        break missingId;
      }

      return new ViewEmptyOrderHistoryBinding((ConstraintLayout) rootView, btnStartShopping,
          clEmptyOrderHistory, ivCartIcon, tvEmptyCartMsg, tvEmptyOrderHistoryTitle);
    }
    // Reached only through a break. id still holds the id whose lookup returned null, and
    // getResourceName turns it into a readable name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
