/*
 * Holds typed references to an order line item: a status label, a FlexboxLayout with three product
 * image slots, and a text view beside them. Both inflate methods build a detached tree and pass it
 * to bind. bind checks that every child exists, then returns the binding, or throws naming the
 * first id it could not find. The slot count is fixed at three here; showing more images takes
 * changes to the layout and to this binding.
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
import com.google.android.flexbox.FlexboxLayout;

public final class ItemMyOrdersLineItemLayoutBinding implements ViewBinding {
  /**
   * The same object as clLineItem, since bind passes the root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLineItem;

  /**
   * Looked up by id like the other children; it is a descendant of the root, not the root.
   */
  @NonNull
  public final FlexboxLayout fbLineItems;

  @NonNull
  public final AppCompatImageView ivProductImageFirst;

  @NonNull
  public final AppCompatImageView ivProductImageSecond;

  @NonNull
  public final AppCompatImageView ivProductImageThird;

  @NonNull
  public final AppCompatTextView tvLineItemStatus;

  @NonNull
  public final AppCompatTextView tvProductImageMore;

  /**
   * Private, so instances come only from bind, with each view already found.
   */
  private ItemMyOrdersLineItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLineItem, @NonNull FlexboxLayout fbLineItems,
      @NonNull AppCompatImageView ivProductImageFirst,
      @NonNull AppCompatImageView ivProductImageSecond,
      @NonNull AppCompatImageView ivProductImageThird,
      @NonNull AppCompatTextView tvLineItemStatus, @NonNull AppCompatTextView tvProductImageMore) {
    this.rootView = rootView;
    this.clLineItem = clLineItem;
    this.fbLineItems = fbLineItems;
    this.ivProductImageFirst = ivProductImageFirst;
    this.ivProductImageSecond = ivProductImageSecond;
    this.ivProductImageThird = ivProductImageThird;
    this.tvLineItemStatus = tvLineItemStatus;
    this.tvProductImageMore = tvProductImageMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyOrdersLineItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyOrdersLineItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attachment to the check below; when attachToParent is true, parent must
    // be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_my_orders_line_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyOrdersLineItemLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below.
    int id;
    // A null lookup breaks out of this labelled block past the return; id keeps the failed id for
    // the message.
    missingId: {
      // The root is the line item container, so it is cast rather than looked up; another root
      // type throws ClassCastException before any lookup.
      ConstraintLayout clLineItem = (ConstraintLayout) rootView;

      id = R.id.fb_line_items;
      // findViewById checks the root and its descendants; a view with this id of another class
      // makes the assignment throw ClassCastException.
      FlexboxLayout fbLineItems = rootView.findViewById(id);
      if (fbLineItems == null) {
        break missingId;
      }

      // The three image slots are looked up in order first, second, third; when more than one is
      // missing, the message names the earliest.
      id = R.id.iv_product_image_first;
      AppCompatImageView ivProductImageFirst = rootView.findViewById(id);
      if (ivProductImageFirst == null) {
        break missingId;
      }

      id = R.id.iv_product_image_second;
      AppCompatImageView ivProductImageSecond = rootView.findViewById(id);
      if (ivProductImageSecond == null) {
        break missingId;
      }

      id = R.id.iv_product_image_third;
      AppCompatImageView ivProductImageThird = rootView.findViewById(id);
      if (ivProductImageThird == null) {
        break missingId;
      }

      id = R.id.tv_line_item_status;
      AppCompatTextView tvLineItemStatus = rootView.findViewById(id);
      if (tvLineItemStatus == null) {
        break missingId;
      }

      // The last lookup, so its id is reported only when everything above it was found.
      id = R.id.tv_product_image_more;
      AppCompatTextView tvProductImageMore = rootView.findViewById(id);
      if (tvProductImageMore == null) {
        break missingId;
      }

      return new ItemMyOrdersLineItemLayoutBinding((ConstraintLayout) rootView, clLineItem,
          fbLineItems, ivProductImageFirst, ivProductImageSecond, ivProductImageThird,
          tvLineItemStatus, tvProductImageMore);
    }
    // Example: if iv_product_image_second is absent, the first slot passes, id holds the second
    // slot's id, and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
