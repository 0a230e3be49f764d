/*
 * Holds typed references to the empty address book layout: a ConstraintLayout root with an icon, a
 * title and a message beneath it. The inflate overloads inflate without attaching, add the root to
 * the parent if asked, and hand it to bind. bind casts the root, then looks up the three children
 * in a fixed order. The first one not found ends the lookup with a NullPointerException naming its
 * resource. The private constructor is reached only when every lookup succeeded.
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

import com.pelvarel.mobileapp.universalapplication.R;

public final class ViewEmptyAddressBookBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, filled from the cast root rather than from a lookup.
   */
  @NonNull
  public final ConstraintLayout clEmptyAddressBook;

  @NonNull
  public final AppCompatImageView ivAddressIcon;

  @NonNull
  public final AppCompatTextView tvEmptyAddressBookTitle;

  /**
   * Found by its own id, like the other two children.
   */
  @NonNull
  public final AppCompatTextView tvEmptyCartMsg;

  private ViewEmptyAddressBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEmptyAddressBook, @NonNull AppCompatImageView ivAddressIcon,
      @NonNull AppCompatTextView tvEmptyAddressBookTitle, @NonNull AppCompatTextView tvEmptyCartMsg) {
    this.rootView = rootView;
    this.clEmptyAddressBook = clEmptyAddressBook;
    this.ivAddressIcon = ivAddressIcon;
    this.tvEmptyAddressBookTitle = tvEmptyAddressBookTitle;
    this.tvEmptyCartMsg = tvEmptyCartMsg;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmptyAddressBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmptyAddressBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the ConstraintLayout root, so bind gets that root. If
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.view_empty_address_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmptyAddressBookBinding bind(@NonNull View rootView) {
    // Throws ClassCastException before any lookup if the root is not a ConstraintLayout.
    ConstraintLayout clEmptyAddressBook = (ConstraintLayout) rootView;

    // Look up each required child; a missing one breaks out with its id set.
    int id;
    missingId: {
      // The lookup order is icon, title, message, and it decides which id is reported. If both the
      // icon and the message are missing, only the icon's resource appears in the error.
      id = R.id.iv_address_icon;
      AppCompatImageView ivAddressIcon = rootView.findViewById(R.id.iv_address_icon);
      if (ivAddressIcon == null) {
        break missingId;
      }

      id = R.id.tv_empty_address_book_title;
      AppCompatTextView tvEmptyAddressBookTitle = rootView.findViewById(R.id.tv_empty_address_book_title);
      if (tvEmptyAddressBookTitle == null) {
        break missingId;
      }

      id = R.id.tv_empty_cart_msg;
      AppCompatTextView tvEmptyCartMsg = rootView.findViewById(R.id.tv_empty_cart_msg);
      if (tvEmptyCartMsg == null) {
        break missingId;
      }

      return new ViewEmptyAddressBookBinding((ConstraintLayout) rootView, clEmptyAddressBook,
          ivAddressIcon, tvEmptyAddressBookTitle, tvEmptyCartMsg);
    }
    // Reached only through a break, with id set to the first missing child. getResourceName turns
    // it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
