/*
 * Holds typed references to an order card's body layout, its two text views and its thumbnail.
 * Both inflate methods build a detached tree and pass it to bind, which finds each child by id. It
 * then returns the binding, or throws naming the first id that is absent.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.pelvarel.mobileapp.universalapplication.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemMyOrderLayoutBinding implements ViewBinding {
  /**
   * The card at the top of the tree; bind passes the same object as cardView.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final RelativeLayout relativeLayoutBodyRoot;

  @NonNull
  public final AppCompatTextView subTextView;

  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final AppCompatImageView thumbnail;

  private ItemMyOrderLayoutBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardView, @NonNull RelativeLayout relativeLayoutBodyRoot,
      @NonNull AppCompatTextView subTextView, @NonNull AppCompatTextView textView,
      @NonNull AppCompatImageView thumbnail) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.relativeLayoutBodyRoot = relativeLayoutBodyRoot;
    this.subTextView = subTextView;
    this.textView = textView;
    this.thumbnail = thumbnail;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyOrderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyOrderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root, so attachment below follows
    // attachToParent alone; a true flag with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_my_order_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyOrderLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below.
    int id;
    // Each null lookup breaks out of this labelled block; id holds the id that failed, for the
    // message below.
    missingId: {
      // The root is the card, so it is cast rather than looked up; another root type throws
      // ClassCastException before any id is checked.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.relative_layout_body_root;
      // findViewById returns the root or a descendant with this id; a view of another class makes
      // the assignment throw ClassCastException.
      RelativeLayout relativeLayoutBodyRoot = rootView.findViewById(id);
      if (relativeLayoutBodyRoot == null) {
        break missingId;
      }

      id = R.id.sub_text_view;
      AppCompatTextView subTextView = rootView.findViewById(id);
      if (subTextView == null) {
        break missingId;
      }

      id = R.id.text_view;
      AppCompatTextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      AppCompatImageView thumbnail = rootView.findViewById(id);
      if (thumbnail == null) {
        break missingId;
      }

      return new ItemMyOrderLayoutBinding((MaterialCardView) rootView, cardView,
          relativeLayoutBodyRoot, subTextView, textView, thumbnail);
    }
    // Example: if only thumbnail is absent, the three earlier lookups pass, id holds the thumbnail
    // id, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
