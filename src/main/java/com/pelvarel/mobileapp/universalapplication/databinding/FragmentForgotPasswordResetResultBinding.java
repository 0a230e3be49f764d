/*
 * Binds the screen shown after a password reset request: a submit button and three text views for
 * the result, its detail and its instructions, all under a ConstraintLayout root. Callers inflate
 * through inflate or wrap an existing tree through bind. Either way they receive an object whose
 * public fields are resolved once and are not null.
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
import androidx.viewbinding.ViewBinding;

import com.footaction.footaction.R;

public final class FragmentForgotPasswordResetResultBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnSubmit;

    /**
     * Holds the root itself, the same object getRoot returns, so changes through either reference
     * affect one view.
     */
    @NonNull
    public final ConstraintLayout constraintLayoutForgotPasswordResend;

    @NonNull
    public final AppCompatTextView textViewResetResult;

    @NonNull
    public final AppCompatTextView textViewResetResultDetail;

    @NonNull
    public final AppCompatTextView textViewResetResultInstructions;

    /**
     * Reached only from bind, which passes rootView twice: as the root and as this layout field.
     */
    private FragmentForgotPasswordResetResultBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull AppCompatButton btnSubmit,
        @NonNull ConstraintLayout constraintLayoutForgotPasswordResend,
        @NonNull AppCompatTextView textViewResetResult,
        @NonNull AppCompatTextView textViewResetResultDetail,
        @NonNull AppCompatTextView textViewResetResultInstructions
    ) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.constraintLayoutForgotPasswordResend = constraintLayoutForgotPasswordResend;
        this.textViewResetResult = textViewResetResult;
        this.textViewResetResultDetail = textViewResetResultDetail;
        this.textViewResetResultInstructions = textViewResetResultInstructions;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentForgotPasswordResetResultBinding inflate(
        @NonNull LayoutInflater inflater
    ) {
        // Shortcut for inflating with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentForgotPasswordResetResultBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // attachToParent is applied after inflation rather than handed to the inflater, so bind
        // receives the layout root even when the caller wants it added to parent.
        View root = inflater.inflate(com.pelvarel.mobileapp.universalapplication.R.layout.fragment_forgot_password_reset_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentForgotPasswordResetResultBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block stands in for nested if statements. Each failed check leaves with
        // break, skipping the return and falling through to the throw, with id naming the lookup
        // that failed.
        missingId: {
            id = R.id.btn_submit;
            AppCompatButton btnSubmit = rootView.findViewById(id);
            if (btnSubmit == null) {
                break missingId;
            }

            // No lookup: the root is taken as this ConstraintLayout by cast.
            ConstraintLayout constraintLayoutForgotPasswordResend = (ConstraintLayout) rootView;

            id = com.pelvarel.mobileapp.universalapplication.R.id.text_view_reset_result;
            AppCompatTextView textViewResetResult = rootView.findViewById(id);
            if (textViewResetResult == null) {
                break missingId;
            }

            id = com.pelvarel.mobileapp.universalapplication.R.id.text_view_reset_result_detail;
            AppCompatTextView textViewResetResultDetail = rootView.findViewById(id);
            if (textViewResetResultDetail == null) {
                break missingId;
            }

            id = com.pelvarel.mobileapp.universalapplication.R.id.text_view_reset_result_instructions;
            AppCompatTextView textViewResetResultInstructions = rootView.findViewById(id);
            if (textViewResetResultInstructions == null) {
                break missingId;
            }

            return new FragmentForgotPasswordResetResultBinding((ConstraintLayout) rootView, btnSubmit,
                    constraintLayoutForgotPasswordResend, textViewResetResult, textViewResetResultDetail,
                    textViewResetResultInstructions);
        }
        // Example: a tree lacking text_view_reset_result_detail yields a message ending in
        // id/text_view_reset_result_detail.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
