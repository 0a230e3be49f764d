/*
 * Wraps the new-password hint layout and exposes its sixteen views as final fields: four icons,
 * four text views, four numbered hint rows and the containers and title around them. inflate
 * builds the layout and hands its root to bind, and bind can also be called on an existing root.
 * bind makes fifteen id lookups in a fixed order, takes the root itself as llNewPassword, and
 * throws on the first view it cannot find. Each field is set once in the private constructor and
 * never changes.
 */
package com.pelvarel.mobileapp.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.pelvarel.mobileapp.widgets.R;

public final class ViewFormFieldPasswordHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivPasswordAlphabetsIcon;

  @NonNull
  public final AppCompatImageView ivPasswordDigitsIcon;

  @NonNull
  public final AppCompatImageView ivPasswordLengthIcon;

  @NonNull
  public final AppCompatImageView ivPasswordSpecialCharacterIcon;

  @NonNull
  public final LinearLayout llNewPassword;

  @NonNull
  public final LinearLayout llNewPasswordHints;

  /**
   * bind requires all four numbered rows, so removing any of them from the layout makes bind
   * throw.
   */
  @NonNull
  public final LinearLayout llPasswordHint1;

  @NonNull
  public final LinearLayout llPasswordHint2;

  @NonNull
  public final LinearLayout llPasswordHint3;

  @NonNull
  public final LinearLayout llPasswordHint4;

  @NonNull
  public final LinearLayout newPasswordHintDescription;

  @NonNull
  public final AppCompatTextView newPasswordHintTitle;

  @NonNull
  public final AppCompatTextView tvAlphabets;

  @NonNull
  public final AppCompatTextView tvPasswordDigits;

  @NonNull
  public final AppCompatTextView tvPasswordLength;

  @NonNull
  public final AppCompatTextView tvSpecialCharacter;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument is null.
   */
  private ViewFormFieldPasswordHintBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivPasswordAlphabetsIcon,
      @NonNull AppCompatImageView ivPasswordDigitsIcon,
      @NonNull AppCompatImageView ivPasswordLengthIcon,
      @NonNull AppCompatImageView ivPasswordSpecialCharacterIcon,
      @NonNull LinearLayout llNewPassword, @NonNull LinearLayout llNewPasswordHints,
      @NonNull LinearLayout llPasswordHint1, @NonNull LinearLayout llPasswordHint2,
      @NonNull LinearLayout llPasswordHint3, @NonNull LinearLayout llPasswordHint4,
      @NonNull LinearLayout newPasswordHintDescription,
      @NonNull AppCompatTextView newPasswordHintTitle, @NonNull AppCompatTextView tvAlphabets,
      @NonNull AppCompatTextView tvPasswordDigits, @NonNull AppCompatTextView tvPasswordLength,
      @NonNull AppCompatTextView tvSpecialCharacter) {
    this.rootView = rootView;
    this.ivPasswordAlphabetsIcon = ivPasswordAlphabetsIcon;
    this.ivPasswordDigitsIcon = ivPasswordDigitsIcon;
    this.ivPasswordLengthIcon = ivPasswordLengthIcon;
    this.ivPasswordSpecialCharacterIcon = ivPasswordSpecialCharacterIcon;
    this.llNewPassword = llNewPassword;
    this.llNewPasswordHints = llNewPasswordHints;
    this.llPasswordHint1 = llPasswordHint1;
    this.llPasswordHint2 = llPasswordHint2;
    this.llPasswordHint3 = llPasswordHint3;
    this.llPasswordHint4 = llPasswordHint4;
    this.newPasswordHintDescription = newPasswordHintDescription;
    this.newPasswordHintTitle = newPasswordHintTitle;
    this.tvAlphabets = tvAlphabets;
    this.tvPasswordDigits = tvPasswordDigits;
    this.tvPasswordLength = tvPasswordLength;
    this.tvSpecialCharacter = tvSpecialCharacter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFormFieldPasswordHintBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFormFieldPasswordHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can build layout params; attaching happens
    // separately below. When attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.view_form_field_password_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root, not the parent, so lookups search only this layout's own
    // views.
    return bind(root);
  }

  @NonNull
  public static ViewFormFieldPasswordHintBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      // Lookups stop at the first absent view. For example, if iv_password_digits_icon is missing,
      // id keeps that id and the thirteen lookups after it are skipped.
      id = R.id.iv_password_alphabets_icon;
      AppCompatImageView ivPasswordAlphabetsIcon = rootView.findViewById(id);
      if (ivPasswordAlphabetsIcon == null) {
        break missingId;
      }

      id = R.id.iv_password_digits_icon;
      AppCompatImageView ivPasswordDigitsIcon = rootView.findViewById(id);
      if (ivPasswordDigitsIcon == null) {
        break missingId;
      }

      id = R.id.iv_password_length_icon;
      AppCompatImageView ivPasswordLengthIcon = rootView.findViewById(id);
      if (ivPasswordLengthIcon == null) {
        break missingId;
      }

      id = R.id.iv_password_special_character_icon;
      AppCompatImageView ivPasswordSpecialCharacterIcon = rootView.findViewById(id);
      if (ivPasswordSpecialCharacterIcon == null) {
        break missingId;
      }

      // The root is used as this view without a search. Because the cast comes after four lookups,
      // a root that is not a LinearLayout but has all four icons fails here with
      // ClassCastException, while one missing an icon reports the missing id first.
      LinearLayout llNewPassword = (LinearLayout) rootView;

      id = R.id.ll_new_password_hints;
      LinearLayout llNewPasswordHints = rootView.findViewById(id);
      if (llNewPasswordHints == null) {
        break missingId;
      }

      // The rows are checked 1 through 4, so the lowest-numbered absent row is the one reported.
      id = R.id.ll_password_hint1;
      LinearLayout llPasswordHint1 = rootView.findViewById(id);
      if (llPasswordHint1 == null) {
        break missingId;
      }

      id = R.id.ll_password_hint2;
      LinearLayout llPasswordHint2 = rootView.findViewById(id);
      if (llPasswordHint2 == null) {
        break missingId;
      }

      id = R.id.ll_password_hint3;
      LinearLayout llPasswordHint3 = rootView.findViewById(id);
      if (llPasswordHint3 == null) {
        break missingId;
      }

      id = R.id.ll_password_hint4;
      LinearLayout llPasswordHint4 = rootView.findViewById(id);
      if (llPasswordHint4 == null) {
        break missingId;
      }

      id = R.id.new_password_hint_description;
      LinearLayout newPasswordHintDescription = rootView.findViewById(id);
      if (newPasswordHintDescription == null) {
        break missingId;
      }

      id = R.id.new_password_hint_title;
      AppCompatTextView newPasswordHintTitle = rootView.findViewById(id);
      if (newPasswordHintTitle == null) {
        break missingId;
      }

      id = R.id.tv_alphabets;
      AppCompatTextView tvAlphabets = rootView.findViewById(id);
      if (tvAlphabets == null) {
        break missingId;
      }

      id = R.id.tv_password_digits;
      AppCompatTextView tvPasswordDigits = rootView.findViewById(id);
      if (tvPasswordDigits == null) {
        break missingId;
      }

      id = R.id.tv_password_length;
      AppCompatTextView tvPasswordLength = rootView.findViewById(id);
      if (tvPasswordLength == null) {
        break missingId;
      }

      id = R.id.tv_special_character;
      AppCompatTextView tvSpecialCharacter = rootView.findViewById(id);
      if (tvSpecialCharacter == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument. The same cast already passed above, so
      // it cannot fail here.
      return new ViewFormFieldPasswordHintBinding((LinearLayout) rootView, ivPasswordAlphabetsIcon,
          ivPasswordDigitsIcon, ivPasswordLengthIcon, ivPasswordSpecialCharacterIcon, llNewPassword,
          llNewPasswordHints, llPasswordHint1, llPasswordHint2, llPasswordHint3, llPasswordHint4,
          newPasswordHintDescription, newPasswordHintTitle, tvAlphabets, tvPasswordDigits,
          tvPasswordLength, tvSpecialCharacter);
    }
    // Reached only through a break, so id holds the last id searched, and the message carries its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
