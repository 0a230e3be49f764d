/*
 * Binds the views of the reset password instructions layout to typed final fields, so callers
 * reach them without repeated lookups. Callers either inflate the layout through one of the two
 * inflate methods, both of which end in bind, or pass an already inflated view straight to bind.
 * bind looks up each required child by id in a fixed order and builds the instance only when all
 * are present; otherwise it throws an exception naming the first absent id. Once built, the
 * instance holds no other state, and getRoot hands back the same root view that was bound.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.footaction.footaction.R;

@SuppressWarnings({"UnusedDeclaration", "deprecation"})
public final class FragmentResetPasswordInstructionsSsoBinding implements ViewBinding {
  // Root of the bound hierarchy, kept private so callers reach it only through getRoot. It is the
  // same object as resetPassword, because bind passes the cast root view for both.
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonContinue;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final LinearLayout layoutActionContinue;

  // Not looked up by id: bind assigns it the root view itself, so it and getRoot always return the
  // same ConstraintLayout.
  @NonNull
  public final ConstraintLayout resetPassword;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatTextView tvBullet1;

  @NonNull
  public final AppCompatTextView tvBullet2;

  @NonNull
  public final AppCompatTextView tvBullet3;

  @NonNull
  public final AppCompatTextView tvHeaderDetail;

  @NonNull
  public final AppCompatTextView tvHeaderText;

  @NonNull
  public final AppCompatTextView tvSubheaderChanging;

  @NonNull
  public final AppCompatTextView tvSubheaderChanging1;

  @NonNull
  public final AppCompatTextView tvSubheaderChanging2;

  @NonNull
  public final AppCompatTextView tvSubheaderChanging3;

  // Private so that instances come only from bind, which has already checked that every argument
  // is non-null; the constructor itself does no checking.
  private FragmentResetPasswordInstructionsSsoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonContinue, @NonNull ConstraintLayout clContainer,
      @NonNull LinearLayout layoutActionContinue, @NonNull ConstraintLayout resetPassword,
      @NonNull ScrollView scrollView, @NonNull AppCompatTextView tvBullet1,
      @NonNull AppCompatTextView tvBullet2, @NonNull AppCompatTextView tvBullet3,
      @NonNull AppCompatTextView tvHeaderDetail, @NonNull AppCompatTextView tvHeaderText,
      @NonNull AppCompatTextView tvSubheaderChanging,
      @NonNull AppCompatTextView tvSubheaderChanging1,
      @NonNull AppCompatTextView tvSubheaderChanging2,
      @NonNull AppCompatTextView tvSubheaderChanging3) {
    this.rootView = rootView;
    this.buttonContinue = buttonContinue;
    this.clContainer = clContainer;
    this.layoutActionContinue = layoutActionContinue;
    this.resetPassword = resetPassword;
    this.scrollView = scrollView;
    this.tvBullet1 = tvBullet1;
    this.tvBullet2 = tvBullet2;
    this.tvBullet3 = tvBullet3;
    this.tvHeaderDetail = tvHeaderDetail;
    this.tvHeaderText = tvHeaderText;
    this.tvSubheaderChanging = tvSubheaderChanging;
    this.tvSubheaderChanging1 = tvSubheaderChanging1;
    this.tvSubheaderChanging2 = tvSubheaderChanging2;
    this.tvSubheaderChanging3 = tvSubheaderChanging3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  // Inflates with no parent, so the root gets no layout params from a container and is not
  // attached anywhere; the caller must add it to a hierarchy.
  @NonNull
  public static FragmentResetPasswordInstructionsSsoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  // The parent may be null only when attachToParent is false; with true and a null parent, the
  // addView call throws NullPointerException.
  @NonNull
  public static FragmentResetPasswordInstructionsSsoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here even when attaching, so the parent only supplies layout params during
    // inflation and the inflater returns the layout's own root rather than the parent; attaching
    // is done by the explicit addView below.
    View root = inflater.inflate(com.pelvarel.mobileapp.universalapplication.R.layout.fragment_reset_password_instructions_sso, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing view throws only after the root has already been
    // added to the parent.
    return bind(root);
  }

  // Accepts any view already inflated from this layout. The root must itself be a
  // ConstraintLayout, or the casts for resetPassword and the constructor argument throw
  // ClassCastException. findViewById searches the root and its descendants.
  @NonNull
  public static FragmentResetPasswordInstructionsSsoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource name.
    int id;
    // id is written before each lookup so that, after a break, it still holds the id that failed.
    // For example, if button_continue is found but cl_container is not, id is left at cl_container
    // and that name is reported.
    missingId: {
      id = R.id.button_continue;
      AppCompatButton buttonContinue = (AppCompatButton) rootView.findViewById(id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.cl_container;
      ConstraintLayout clContainer = (ConstraintLayout) rootView.findViewById(id);
      if (clContainer == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.layout_action_continue;
      LinearLayout layoutActionContinue = (LinearLayout) rootView.findViewById(id);
      if (layoutActionContinue == null) {
        break missingId;
      }

      // No lookup or null check here, because the root passed in is this view. A root that is not
      // a ConstraintLayout fails with ClassCastException instead of the missing-view exception.
      ConstraintLayout resetPassword = (ConstraintLayout) rootView;

      id = com.pelvarel.mobileapp.universalapplication.R.id.scroll_view;
      ScrollView scrollView = (ScrollView) rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.tv_bullet_1;
      AppCompatTextView tvBullet1 = (AppCompatTextView) rootView.findViewById(id);
      if (tvBullet1 == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.tv_bullet_2;
      AppCompatTextView tvBullet2 = (AppCompatTextView) rootView.findViewById(id);
      if (tvBullet2 == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.tv_bullet_3;
      AppCompatTextView tvBullet3 = (AppCompatTextView) rootView.findViewById(id);
      if (tvBullet3 == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.tv_header_detail;
      AppCompatTextView tvHeaderDetail = (AppCompatTextView) rootView.findViewById(id);
      if (tvHeaderDetail == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.tv_header_text;
      AppCompatTextView tvHeaderText = (AppCompatTextView) rootView.findViewById(id);
      if (tvHeaderText == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.tv_subheader_changing;
      AppCompatTextView tvSubheaderChanging = (AppCompatTextView) rootView.findViewById(id);
      if (tvSubheaderChanging == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.tv_subheader_changing_1;
      AppCompatTextView tvSubheaderChanging1 = (AppCompatTextView) rootView.findViewById(id);
      if (tvSubheaderChanging1 == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.tv_subheader_changing_2;
      AppCompatTextView tvSubheaderChanging2 = (AppCompatTextView) rootView.findViewById(id);
      if (tvSubheaderChanging2 == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.tv_subheader_changing_3;
      AppCompatTextView tvSubheaderChanging3 = (AppCompatTextView) rootView.findViewById(id);
      if (tvSubheaderChanging3 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast again for the private field, so
      // rootView and resetPassword hold the same object.
      return new FragmentResetPasswordInstructionsSsoBinding((ConstraintLayout) rootView,
          buttonContinue, clContainer, layoutActionContinue, resetPassword, scrollView, tvBullet1,
          tvBullet2, tvBullet3, tvHeaderDetail, tvHeaderText, tvSubheaderChanging,
          tvSubheaderChanging1, tvSubheaderChanging2, tvSubheaderChanging3);
    }
    // Reached only through a break. getResourceName turns the failing id into its full
    // package:type/entry name for the message, and throws Resources.NotFoundException itself if
    // the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException carrying the layout entry name, raised here
    // during binding rather than at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
