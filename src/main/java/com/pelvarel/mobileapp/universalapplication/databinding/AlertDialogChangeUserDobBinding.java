/*
 * Maps the change-date-of-birth dialog layout onto typed view fields, so callers need no lookups
 * of their own. The inflate overloads build the view tree and pass its root to bind, which also
 * accepts a root inflated elsewhere. bind resolves each required child in turn and throws rather
 * than return a partly filled object.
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
import com.pelvarel.mobileapp.widgets.validation.MDYDateFormFieldView;

public final class AlertDialogChangeUserDobBinding implements ViewBinding {

    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final ConstraintLayout clUserDob;

    @NonNull
    public final MDYDateFormFieldView ffvDob;

    /**
     * Refers to the same ScrollView as rootView, because bind casts the root itself into this
     * field instead of searching for a child.
     */
    @NonNull
    public final ScrollView svChangeUserZipCode;

    private AlertDialogChangeUserDobBinding(
            @NonNull ScrollView rootView,
            @NonNull ConstraintLayout clUserDob,
            @NonNull MDYDateFormFieldView ffvDob,
            @NonNull ScrollView svChangeUserZipCode) {
        this.rootView = rootView;
        this.clUserDob = clUserDob;
        this.ffvDob = ffvDob;
        this.svChangeUserZipCode = svChangeUserZipCode;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static AlertDialogChangeUserDobBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlertDialogChangeUserDobBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build the root's layout params
        // from parent while returning the layout's own root rather than parent; the addView below
        // therefore needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.alert_dialog_change_user_dob, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlertDialogChangeUserDobBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id first, so a break leaves id on the first missing view: with
        // cl_user_dob found and ffv_dob absent, the message names ffv_dob.
        missingId: {
            id = R.id.cl_user_dob;
            ConstraintLayout clUserDob = rootView.findViewById(R.id.cl_user_dob);
            if (clUserDob == null) {
                break missingId;
            }

            // This id is read from a different R class than the layout and cl_user_dob, so the
            // lookup succeeds only if the inflated layout carries the view under that id.
            id = com.footaction.footaction.R.id.ffv_dob;
            MDYDateFormFieldView ffvDob = rootView.findViewById(com.footaction.footaction.R.id.ffv_dob);
            if (ffvDob == null) {
                break missingId;
            }

            ScrollView svChangeUserZipCode = (ScrollView) rootView;

            return new AlertDialogChangeUserDobBinding((ScrollView) rootView, clUserDob, ffvDob,
                    svChangeUserZipCode);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
