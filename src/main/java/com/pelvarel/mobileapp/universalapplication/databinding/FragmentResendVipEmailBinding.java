/*
 * Binds the layout for resending a VIP email: a submit button, an email form field inside its
 * group layout, and two header text views. inflate creates the layout root and hands it to bind,
 * which looks up each child by id in field order. The first absent child ends the lookups with a
 * NullPointerException that carries its resource name. The root is cast to ConstraintLayout when
 * the instance is built.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.footaction.footaction.R;
import com.pelvarel.mobileapp.widgets.validation.TextFormFieldView;

public final class FragmentResendVipEmailBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final ConstraintLayout constraintLayoutGroupEmail;

  @NonNull
  public final TextFormFieldView ffvEmail;

  @NonNull
  public final AppCompatTextView tvHeaderDetail;

  @NonNull
  public final AppCompatTextView tvHeaderText;

  private FragmentResendVipEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSubmit,
      @NonNull ConstraintLayout constraintLayoutGroupEmail,
      @NonNull TextFormFieldView ffvEmail, @NonNull AppCompatTextView tvHeaderDetail,
      @NonNull AppCompatTextView tvHeaderText) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.constraintLayoutGroupEmail = constraintLayoutGroupEmail;
    this.ffvEmail = ffvEmail;
    this.tvHeaderDetail = tvHeaderDetail;
    this.tvHeaderText = tvHeaderText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResendVipEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, since the root is added to it with addView.
   */
  @NonNull
  public static FragmentResendVipEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root, which bind needs, while the parent
    // still shapes the root's layout params.
    View root = inflater.inflate(com.pelvarel.mobileapp.universalapplication.R.layout.fragment_resend_vip_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResendVipEmailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each step stores its id before searching, so the error path after the block always knows
    // which lookup returned null.
    missingId: {
      id = R.id.btn_submit;
      AppCompatButton btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      // This lookup and the header lookups read ids from the same R class as the layout, while
      // btnSubmit and ffvEmail use the imported R.
      id = com.pelvarel.mobileapp.universalapplication.R.id.constraint_layout_group_email;
      ConstraintLayout constraintLayoutGroupEmail = rootView.findViewById(id);
      if (constraintLayoutGroupEmail == null) {
        break missingId;
      }

      id = R.id.ffv_email;
      TextFormFieldView ffvEmail = rootView.findViewById(id);
      if (ffvEmail == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.tv_header_detail;
      AppCompatTextView tvHeaderDetail = rootView.findViewById(id);
      if (tvHeaderDetail == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.tv_header_text;
      AppCompatTextView tvHeaderText = rootView.findViewById(id);
      if (tvHeaderText == null) {
        break missingId;
      }

      // The root cast here throws ClassCastException if the layout root is not a ConstraintLayout.
      // It is reached only after all five lookups succeed.
      return new FragmentResendVipEmailBinding((ConstraintLayout) rootView, btnSubmit,
          constraintLayoutGroupEmail, ffvEmail, tvHeaderDetail, tvHeaderText);
    }
    // getResourceName turns the stored id into a name such as the ffv_email entry, so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
