/*
 * Binds a row showing an e-mailed gift card, giving callers typed fields for its image, three text
 * views and the row layout, which is the root itself. Both inflate variants create the layout
 * detached and pass it to bind. bind casts the root, then finds each child by id in field order,
 * and throws NullPointerException naming the first child it cannot find. References are fixed at
 * construction and tied to that one view tree.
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

import com.footaction.footaction.R;

public final class ItemEmailDeliveryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView and the value of getRoot.
   */
  @NonNull
  public final ConstraintLayout clItemEmailDelivery;

  @NonNull
  public final AppCompatImageView ivItemImage;

  @NonNull
  public final AppCompatTextView tvEmailDeliveryTimeFrame;

  @NonNull
  public final AppCompatTextView tvGiftCardName;

  @NonNull
  public final AppCompatTextView tvRecipientEmail;

  private ItemEmailDeliveryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItemEmailDelivery, @NonNull AppCompatImageView ivItemImage,
      @NonNull AppCompatTextView tvEmailDeliveryTimeFrame,
      @NonNull AppCompatTextView tvGiftCardName, @NonNull AppCompatTextView tvRecipientEmail) {
    this.rootView = rootView;
    this.clItemEmailDelivery = clItemEmailDelivery;
    this.ivItemImage = ivItemImage;
    this.tvEmailDeliveryTimeFrame = tvEmailDeliveryTimeFrame;
    this.tvGiftCardName = tvGiftCardName;
    this.tvRecipientEmail = tvRecipientEmail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmailDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmailDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, which bind then casts; parent only
    // supplies layout params.
    View root = inflater.inflate(
        com.pelvarel.mobileapp.universalapplication.R.layout.item_email_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmailDeliveryBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      // Cast before any lookup, so a wrong root type fails with ClassCastException even when every
      // child is present.
      ConstraintLayout clItemEmailDelivery = (ConstraintLayout) rootView;

      id = R.id.iv_item_image;
      AppCompatImageView ivItemImage = rootView.findViewById(id);
      if (ivItemImage == null) {
        break missingId;
      }

      id = R.id.tv_email_delivery_time_frame;
      AppCompatTextView tvEmailDeliveryTimeFrame = rootView.findViewById(id);
      if (tvEmailDeliveryTimeFrame == null) {
        break missingId;
      }

      id = R.id.tv_gift_card_name;
      AppCompatTextView tvGiftCardName = rootView.findViewById(id);
      if (tvGiftCardName == null) {
        break missingId;
      }

      // Last lookup: its failure reports the recipient-email id, while an earlier failure reports
      // its own id and skips this check.
      id = R.id.tv_recipient_email;
      AppCompatTextView tvRecipientEmail = rootView.findViewById(id);
      if (tvRecipientEmail == null) {
        break missingId;
      }

      // rootView is cast again for the constructor and is the same object as clItemEmailDelivery.
      return new ItemEmailDeliveryBinding((ConstraintLayout) rootView, clItemEmailDelivery,
          ivItemImage, tvEmailDeliveryTimeFrame, tvGiftCardName, tvRecipientEmail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
