/*
 * Binds the forgot-password entry screen, whose layout holds a submit button, an email form field
 * and an instruction text view inside a ConstraintLayout root. Both inflate overloads end in bind,
 * which resolves every child once and passes them to the private constructor. Callers then read
 * the public final fields instead of repeating lookups.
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
import com.pelvarel.mobileapp.widgets.validation.TextFormFieldView;

public final class FragmentForgotPasswordBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnSubmit;

    @NonNull
    public final ConstraintLayout constraintLayoutForgotPassword;

    @NonNull
    public final TextFormFieldView ffvEmail;

    @NonNull
    public final AppCompatTextView tvEnterEmail;

    /**
     * Private, so every instance comes from bind after each argument has been checked for null.
     */
    private FragmentForgotPasswordBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull AppCompatButton btnSubmit,
        @NonNull ConstraintLayout constraintLayoutForgotPassword,
        @NonNull TextFormFieldView ffvEmail,
        @NonNull AppCompatTextView tvEnterEmail
    ) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.constraintLayoutForgotPassword = constraintLayoutForgotPassword;
        this.ffvEmail = ffvEmail;
        this.tvEnterEmail = tvEnterEmail;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root is inflated with no container layout params and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentForgotPasswordBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        View root = inflater.inflate(com.pelvarel.mobileapp.universalapplication.R.layout.fragment_forgot_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentForgotPasswordBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run in field order and stop at the first absence: if both the button and the
            // email field are missing, only btn_submit is reported.
            id = R.id.btn_submit;
            AppCompatButton btnSubmit = rootView.findViewById(id);
            if (btnSubmit == null) {
                break missingId;
            }

            ConstraintLayout constraintLayoutForgotPassword = (ConstraintLayout) rootView;

            id = R.id.ffv_email;
            // The generic findViewById result is cast to TextFormFieldView here, so a view of
            // another class under this ID throws ClassCastException rather than reaching the null
            // check.
            TextFormFieldView ffvEmail = rootView.findViewById(id);
            if (ffvEmail == null) {
                break missingId;
            }

            id = com.pelvarel.mobileapp.universalapplication.R.id.tv_enter_email;
            AppCompatTextView tvEnterEmail = rootView.findViewById(id);
            if (tvEnterEmail == null) {
                break missingId;
            }

            return new FragmentForgotPasswordBinding((ConstraintLayout) rootView, btnSubmit,
                    constraintLayoutForgotPassword, ffvEmail, tvEnterEmail);
        }
        // Reached only through break, so the exception names a view that was searched for and not
        // found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
