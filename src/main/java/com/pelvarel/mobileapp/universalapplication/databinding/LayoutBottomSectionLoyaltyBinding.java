/*
 * Binds the layout_bottom_section_loyalty layout to typed fields: two AppCompatCheckBox views, two
 * AppCompatTextView views and the ConstraintLayout root, which is exposed both through getRoot and
 * as constraintBottomSection. The inflate overloads build the tree and delegate to bind, and bind
 * can also wrap a tree that was inflated by other means. Lookups run in field order and stop at
 * the first absent id, which is then reported in a NullPointerException.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.footaction.footaction.R;

/**
 * R.layout.layout_bottom_section_loyalty
 */
@SuppressWarnings("unused")
public final class LayoutBottomSectionLoyaltyBinding implements ViewBinding {
  /**
   * Same object as constraintBottomSection; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * @id R.id.cb_email_notification
   */
  @NonNull
  public final AppCompatCheckBox cbEmailNotification;

  /**
   * @id R.id.cb_email_notification_flx
   */
  @NonNull
  public final AppCompatCheckBox cbEmailNotificationFlx;

  /**
   * Not looked up by id: bind assigns the root view itself, so this field and getRoot always refer
   * to the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout constraintBottomSection;

  /**
   * @id R.id.tv_sign_up_description
   */
  @NonNull
  public final AppCompatTextView tvSignUpDescription;

  /**
   * @id R.id.tv_title
   */
  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Only bind calls this, with every view already checked for null; the two check boxes and the
   * two text views share types, so the argument order of that call decides which view lands in
   * which field.
   */
  private LayoutBottomSectionLoyaltyBinding(@NonNull ConstraintLayout rootView, @NonNull
      AppCompatCheckBox cbEmailNotification, @NonNull AppCompatCheckBox cbEmailNotificationFlx,
      @NonNull ConstraintLayout constraintBottomSection, @NonNull
      AppCompatTextView tvSignUpDescription, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.cbEmailNotification = cbEmailNotification;
    this.cbEmailNotificationFlx = cbEmailNotificationFlx;
    this.constraintBottomSection = constraintBottomSection;
    this.tvSignUpDescription = tvSignUpDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomSectionLoyaltyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomSectionLoyaltyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching still gives the root layout params suited to
    // parent; with a null parent, as the one-argument overload passes, there is no parent to build
    // them from.
    View root = inflater.inflate(
        com.pelvarel.mobileapp.universalapplication.R.layout.layout_bottom_section_loyalty,
        parent, false);
    // attachToParent true with a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomSectionLoyaltyBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any null lookup breaks out with id still holding the id just searched, which
    // the code after the block turns into the error message.
    missingId: {
      id = R.id.cb_email_notification;
      AppCompatCheckBox cbEmailNotification = rootView.findViewById(id);
      if (cbEmailNotification == null) {
        break missingId;
      }

      id = R.id.cb_email_notification_flx;
      AppCompatCheckBox cbEmailNotificationFlx = rootView.findViewById(id);
      if (cbEmailNotificationFlx == null) {
        break missingId;
      }

      // A cast with no lookup: it throws ClassCastException if the inflated root is not a
      // ConstraintLayout, but only after both check boxes were found.
      ConstraintLayout constraintBottomSection = (ConstraintLayout) rootView;

      id = R.id.tv_sign_up_description;
      AppCompatTextView tvSignUpDescription = rootView.findViewById(id);
      if (tvSignUpDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutBottomSectionLoyaltyBinding((ConstraintLayout) rootView, cbEmailNotification,
          cbEmailNotificationFlx, constraintBottomSection, tvSignUpDescription, tvTitle);
    }
    // Reached only through a break; getResourceName gives the package:type/entry name, so a
    // missing tv_title yields a message ending in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
