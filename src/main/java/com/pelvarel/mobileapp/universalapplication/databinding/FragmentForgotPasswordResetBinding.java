/*
 * Binds the password-reset screen: a submit button, an email field, a new-password field, a
 * ConstraintLayout Group and four text views under a ConstraintLayout root. inflate turns the
 * layout resource into a view tree and passes it to bind, which can also be called directly on an
 * existing tree. bind performs eight lookups in a fixed sequence and jumps to a single throw on
 * the first null. Otherwise it hands all references to the private constructor, whose fields never
 * change afterwards.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.footaction.footaction.R;
import com.pelvarel.mobileapp.widgets.validation.NewPasswordFormFieldView;
import com.pelvarel.mobileapp.widgets.validation.TextFormFieldView;

public final class FragmentForgotPasswordResetBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnSubmit;

    /**
     * A Group draws nothing itself; it references other view IDs in the layout, and changing its
     * visibility applies to each view it references, so callers can show or hide those views
     * together.
     */
    @NonNull
    public final Group clgEuSso;

    @NonNull
    public final ConstraintLayout constraintLayoutForgotPasswordReset;

    @NonNull
    public final TextFormFieldView ffvEmail;

    @NonNull
    public final NewPasswordFormFieldView ffvNewPassword;

    @NonNull
    public final AppCompatTextView tvSsoEuDesc;

    @NonNull
    public final AppCompatTextView tvSsoEuTitle;

    @NonNull
    public final AppCompatTextView tvSsoProtection;

    @NonNull
    public final AppCompatTextView tvSsoSavedCc;

    /**
     * Takes ten references, the first and fourth being the same root object; it only stores them
     * and performs no checks of its own.
     */
    private FragmentForgotPasswordResetBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull AppCompatButton btnSubmit,
        @NonNull Group clgEuSso,
        @NonNull ConstraintLayout constraintLayoutForgotPasswordReset,
        @NonNull TextFormFieldView ffvEmail,
        @NonNull NewPasswordFormFieldView ffvNewPassword,
        @NonNull AppCompatTextView tvSsoEuDesc,
        @NonNull AppCompatTextView tvSsoEuTitle,
        @NonNull AppCompatTextView tvSsoProtection,
        @NonNull AppCompatTextView tvSsoSavedCc
    ) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.clgEuSso = clgEuSso;
        this.constraintLayoutForgotPasswordReset = constraintLayoutForgotPasswordReset;
        this.ffvEmail = ffvEmail;
        this.ffvNewPassword = ffvNewPassword;
        this.tvSsoEuDesc = tvSsoEuDesc;
        this.tvSsoEuTitle = tvSsoEuTitle;
        this.tvSsoProtection = tvSsoProtection;
        this.tvSsoSavedCc = tvSsoSavedCc;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentForgotPasswordResetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentForgotPasswordResetBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflating against parent with attach set to false keeps parent-derived layout params on
        // the root, and the attach step below runs only when the caller asks for it.
        View root = inflater.inflate(com.pelvarel.mobileapp.universalapplication.R.layout.fragment_forgot_password_reset, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentForgotPasswordResetBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup starts from rootView and searches its subtree, so each of these IDs must
        // resolve inside this layout; a view with the same ID elsewhere in the window is not
        // found.
        missingId: {
            id = R.id.btn_submit;
            AppCompatButton btnSubmit = rootView.findViewById(id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = com.pelvarel.mobileapp.universalapplication.R.id.clg_eu_sso;
            Group clgEuSso = rootView.findViewById(id);
            if (clgEuSso == null) {
                break missingId;
            }

            // Assigned between lookups with no null check because it is the non-null root cast to
            // its type.
            ConstraintLayout constraintLayoutForgotPasswordReset = (ConstraintLayout) rootView;

            id = R.id.ffv_email;
            TextFormFieldView ffvEmail = rootView.findViewById(id);
            if (ffvEmail == null) {
                break missingId;
            }

            id = com.pelvarel.mobileapp.universalapplication.R.id.ffv_new_password;
            // Cast to NewPasswordFormFieldView at assignment; a different view class under this ID
            // fails with ClassCastException rather than a null.
            NewPasswordFormFieldView ffvNewPassword = rootView.findViewById(id);
            if (ffvNewPassword == null) {
                break missingId;
            }

            id = com.pelvarel.mobileapp.universalapplication.R.id.tv_sso_eu_desc;
            AppCompatTextView tvSsoEuDesc = rootView.findViewById(id);
            if (tvSsoEuDesc == null) {
                break missingId;
            }

            id = com.pelvarel.mobileapp.universalapplication.R.id.tv_sso_eu_title;
            AppCompatTextView tvSsoEuTitle = rootView.findViewById(id);
            if (tvSsoEuTitle == null) {
                break missingId;
            }

            id = com.pelvarel.mobileapp.universalapplication.R.id.tv_sso_protection;
            AppCompatTextView tvSsoProtection = rootView.findViewById(id);
            if (tvSsoProtection == null) {
                break missingId;
            }

            id = com.pelvarel.mobileapp.universalapplication.R.id.tv_sso_saved_cc;
            AppCompatTextView tvSsoSavedCc = rootView.findViewById(id);
            if (tvSsoSavedCc == null) {
                break missingId;
            }

            return new FragmentForgotPasswordResetBinding((ConstraintLayout) rootView, btnSubmit, clgEuSso,
                    constraintLayoutForgotPasswordReset, ffvEmail, ffvNewPassword, tvSsoEuDesc, tvSsoEuTitle,
                    tvSsoProtection, tvSsoSavedCc);
        }
        // If tv_sso_saved_cc is the only missing view, the seven earlier checks pass, and id, last
        // set to that ID, is what gets named here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
