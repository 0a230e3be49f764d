/*
 * Maps the change-phone-number dialog layout onto typed fields for its container and its phone
 * field. Both inflate overloads end in bind, which can also bind a root inflated elsewhere. bind
 * requires the container and the phone field to exist beneath the root and the root itself to be a
 * ScrollView, and throws naming the first missing id otherwise.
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
import com.pelvarel.mobileapp.widgets.validation.PhoneFormFieldView;

public final class AlertDialogChangeUserPhoneNumberBinding implements ViewBinding {

    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final ConstraintLayout clUserPhoneNumber;

    @NonNull
    public final PhoneFormFieldView ffvUserPhoneNumber;

    /**
     * Holds the root ScrollView a second time; bind assigns it from a cast of the root, so it
     * matches getRoot.
     */
    @NonNull
    public final ScrollView svChangeUserPhoneNumber;

    private AlertDialogChangeUserPhoneNumberBinding(
            @NonNull ScrollView rootView,
            @NonNull ConstraintLayout clUserPhoneNumber,
            @NonNull PhoneFormFieldView ffvUserPhoneNumber,
            @NonNull ScrollView svChangeUserPhoneNumber) {
        this.rootView = rootView;
        this.clUserPhoneNumber = clUserPhoneNumber;
        this.ffvUserPhoneNumber = ffvUserPhoneNumber;
        this.svChangeUserPhoneNumber = svChangeUserPhoneNumber;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static AlertDialogChangeUserPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlertDialogChangeUserPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving parent but attach false makes the inflater use parent only for layout params and
        // return the layout root; the explicit addView afterwards is the only attachment and fails
        // if parent is null.
        View root = inflater.inflate(R.layout.alert_dialog_change_user_phone_number, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlertDialogChangeUserPhoneNumberBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before every lookup so a break carries the failing id out of the block: a
        // layout lacking cl_user_phone_number stops at the first step and names it, even if the
        // phone field exists.
        missingId: {
            id = R.id.cl_user_phone_number;
            ConstraintLayout clUserPhoneNumber = rootView.findViewById(R.id.cl_user_phone_number);
            if (clUserPhoneNumber == null) {
                break missingId;
            }

            id = R.id.ffv_user_phone_number;
            PhoneFormFieldView ffvUserPhoneNumber = rootView.findViewById(R.id.ffv_user_phone_number);
            if (ffvUserPhoneNumber == null) {
                break missingId;
            }

            // The root must itself be a ScrollView; otherwise this cast throws ClassCastException
            // once both children have been found.
            ScrollView svChangeUserPhoneNumber = (ScrollView) rootView;

            return new AlertDialogChangeUserPhoneNumberBinding((ScrollView) rootView,
                    clUserPhoneNumber, ffvUserPhoneNumber, svChangeUserPhoneNumber);
        }
        // Converts the numeric id into its package:type/entry name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
