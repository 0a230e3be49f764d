/*
 * Maps the change-email dialog layout onto typed fields for its container, current-password field
 * and new-email field. Either inflate overload ends in bind, and bind can also take a root
 * inflated elsewhere. bind checks the three children in a fixed order and returns a binding only
 * when all are present; otherwise it throws, naming the first id it could not find.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvarel.mobileapp.universalapplication.R;
import com.pelvarel.mobileapp.widgets.validation.ExistingPasswordFormFieldView;
import com.pelvarel.mobileapp.widgets.validation.TextFormFieldView;

public final class AlertDialogChangeUserEmailBinding implements ViewBinding {

    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final ConstraintLayout clUserEmail;

    @NonNull
    public final ExistingPasswordFormFieldView ffvUserCurrentPassword;

    @NonNull
    public final TextFormFieldView ffvUserNewEmail;

    /**
     * Not a child view: it holds the root ScrollView again, so it and getRoot return one object.
     */
    @NonNull
    public final ScrollView svChangeUserName;

    private AlertDialogChangeUserEmailBinding(
            @NonNull ScrollView rootView,
            @NonNull ConstraintLayout clUserEmail,
            @NonNull ExistingPasswordFormFieldView ffvUserCurrentPassword,
            @NonNull TextFormFieldView ffvUserNewEmail,
            @NonNull ScrollView svChangeUserName) {
        this.rootView = rootView;
        this.clUserEmail = clUserEmail;
        this.ffvUserCurrentPassword = ffvUserCurrentPassword;
        this.ffvUserNewEmail = ffvUserNewEmail;
        this.svChangeUserName = svChangeUserName;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static AlertDialogChangeUserEmailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlertDialogChangeUserEmailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching keeps the returned view the layout root,
        // which bind needs, while still giving it layout params from parent; attachToParent true
        // with a null parent fails at addView.
        View root = inflater.inflate(R.layout.alert_dialog_change_user_email, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlertDialogChangeUserEmailBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump to one shared throw; because id is set
        // before each search, the exception reports the view that stopped the chain, e.g.
        // ffv_user_current_password when the container exists but that field does not.
        missingId: {
            id = R.id.cl_user_email;
            ConstraintLayout clUserEmail = rootView.findViewById(R.id.cl_user_email);
            if (clUserEmail == null) {
                break missingId;
            }

            id = R.id.ffv_user_current_password;
            ExistingPasswordFormFieldView ffvUserCurrentPassword = rootView.findViewById(R.id.ffv_user_current_password);
            if (ffvUserCurrentPassword == null) {
                break missingId;
            }

            id = R.id.ffv_user_new_email;
            TextFormFieldView ffvUserNewEmail = rootView.findViewById(R.id.ffv_user_new_email);
            if (ffvUserNewEmail == null) {
                break missingId;
            }

            // Throws ClassCastException if bind is handed a root that is not a ScrollView, since
            // no type check comes first.
            ScrollView svChangeUserName = (ScrollView) rootView;

            return new AlertDialogChangeUserEmailBinding((ScrollView) rootView, clUserEmail,
                    ffvUserCurrentPassword, ffvUserNewEmail, svChangeUserName);
        }
        // getResourceName yields the full package:type/entry name of the id, so the message shows
        // exactly which resource was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
