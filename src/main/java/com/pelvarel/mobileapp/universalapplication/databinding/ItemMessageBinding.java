/*
 * Holds typed references to the views of a message list item, such as the delete and details
 * buttons, the selection checkbox, the card and the text fields. Both inflate methods build a
 * detached tree and hand it to bind, the only caller of the private constructor. bind looks up
 * each child by id in a fixed order and either returns the full binding or throws naming the first
 * id it could not find. Each field is final, so a binding stays tied to the one tree it was built
 * from.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.footaction.footaction.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemMessageBinding implements ViewBinding {
  /**
   * The same object as clMessageItemMainContent, since bind passes the root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnMessageDelete;

  @NonNull
  public final AppCompatButton btnMessageDetails;

  @NonNull
  public final AppCompatCheckBox checkboxMessageSelector;

  @NonNull
  public final ConstraintLayout clMessageDescription;

  /**
   * Found by id inside the tree, so it is a different field from clMessageItemMainContent, which
   * is the root itself.
   */
  @NonNull
  public final ConstraintLayout clMessageItem;

  @NonNull
  public final ConstraintLayout clMessageItemMainContent;

  @NonNull
  public final MaterialCardView cvMessageItem;

  @NonNull
  public final AppCompatImageView ivMessage;

  @NonNull
  public final AppCompatImageView ivUnreadIndicator;

  @NonNull
  public final AppCompatTextView tvMessageDate;

  @NonNull
  public final AppCompatTextView tvMessageDescription;

  @NonNull
  public final AppCompatTextView tvMessageTitle;

  /**
   * Private, so each instance comes from bind with every field already checked for null.
   */
  private ItemMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnMessageDelete, @NonNull AppCompatButton btnMessageDetails,
      @NonNull AppCompatCheckBox checkboxMessageSelector,
      @NonNull ConstraintLayout clMessageDescription, @NonNull ConstraintLayout clMessageItem,
      @NonNull ConstraintLayout clMessageItemMainContent,
      @NonNull MaterialCardView cvMessageItem, @NonNull AppCompatImageView ivMessage,
      @NonNull AppCompatImageView ivUnreadIndicator, @NonNull AppCompatTextView tvMessageDate,
      @NonNull AppCompatTextView tvMessageDescription, @NonNull AppCompatTextView tvMessageTitle) {
    this.rootView = rootView;
    this.btnMessageDelete = btnMessageDelete;
    this.btnMessageDetails = btnMessageDetails;
    this.checkboxMessageSelector = checkboxMessageSelector;
    this.clMessageDescription = clMessageDescription;
    this.clMessageItem = clMessageItem;
    this.clMessageItemMainContent = clMessageItemMainContent;
    this.cvMessageItem = cvMessageItem;
    this.ivMessage = ivMessage;
    this.ivUnreadIndicator = ivUnreadIndicator;
    this.tvMessageDate = tvMessageDate;
    this.tvMessageDescription = tvMessageDescription;
    this.tvMessageTitle = tvMessageTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; attachment happens below, and only when
    // attachToParent is true, in which case parent must not be null or addView throws
    // NullPointerException.
    View root = inflater.inflate(
        com.pelvarel.mobileapp.universalapplication.R.layout.item_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below.
    int id;
    // A lookup that returns null breaks out of this labelled block, skipping the return; id keeps
    // that lookup's id for the message below.
    missingId: {
      id = R.id.btn_message_delete;
      // findViewById also checks the root itself; a view with this id but another class makes this
      // assignment throw ClassCastException.
      AppCompatButton btnMessageDelete = rootView.findViewById(id);
      if (btnMessageDelete == null) {
        break missingId;
      }

      id = R.id.btn_message_details;
      AppCompatButton btnMessageDetails = rootView.findViewById(id);
      if (btnMessageDetails == null) {
        break missingId;
      }

      id = R.id.checkbox_message_selector;
      AppCompatCheckBox checkboxMessageSelector = rootView.findViewById(id);
      if (checkboxMessageSelector == null) {
        break missingId;
      }

      // This id and cv_message_item below come from the fully qualified R class, while the other
      // ids come from the imported R; each must match an id in the inflated layout.
      id = com.pelvarel.mobileapp.universalapplication.R.id.cl_message_description;
      ConstraintLayout clMessageDescription = rootView.findViewById(id);
      if (clMessageDescription == null) {
        break missingId;
      }

      id = R.id.cl_message_item;
      ConstraintLayout clMessageItem = rootView.findViewById(id);
      if (clMessageItem == null) {
        break missingId;
      }

      // The cast sits between lookups, so it runs only once the five views above are found; a root
      // of another type then throws ClassCastException rather than the missing-view exception.
      ConstraintLayout clMessageItemMainContent = (ConstraintLayout) rootView;

      id = com.pelvarel.mobileapp.universalapplication.R.id.cv_message_item;
      MaterialCardView cvMessageItem = rootView.findViewById(id);
      if (cvMessageItem == null) {
        break missingId;
      }

      id = R.id.iv_message;
      AppCompatImageView ivMessage = rootView.findViewById(id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.iv_unread_indicator;
      AppCompatImageView ivUnreadIndicator = rootView.findViewById(id);
      if (ivUnreadIndicator == null) {
        break missingId;
      }

      id = R.id.tv_message_date;
      AppCompatTextView tvMessageDate = rootView.findViewById(id);
      if (tvMessageDate == null) {
        break missingId;
      }

      id = R.id.tv_message_description;
      AppCompatTextView tvMessageDescription = rootView.findViewById(id);
      if (tvMessageDescription == null) {
        break missingId;
      }

      id = R.id.tv_message_title;
      AppCompatTextView tvMessageTitle = rootView.findViewById(id);
      if (tvMessageTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the root is passed both as rootView and,
      // through clMessageItemMainContent, as a field.
      return new ItemMessageBinding((ConstraintLayout) rootView, btnMessageDelete, btnMessageDetails,
          checkboxMessageSelector, clMessageDescription, clMessageItem, clMessageItemMainContent,
          cvMessageItem, ivMessage, ivUnreadIndicator, tvMessageDate, tvMessageDescription,
          tvMessageTitle);
    }
    // Example: with every view present except tv_message_date, id holds that id here, and the
    // message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
