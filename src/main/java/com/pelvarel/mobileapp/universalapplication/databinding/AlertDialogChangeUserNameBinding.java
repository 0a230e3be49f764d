/*
 * Maps the change-name dialog layout onto typed fields for its container and the first-name and
 * last-name fields. The inflate overloads create the tree and pass its root to bind; bind can also
 * be called on an existing root. bind searches the root's subtree for each child in order, and on
 * the first one not found it throws with that child's resource name instead of returning a
 * binding.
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
import com.pelvarel.mobileapp.widgets.validation.TextFormFieldView;

public final class AlertDialogChangeUserNameBinding implements ViewBinding {

    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final ConstraintLayout clUserName;

    @NonNull
    public final TextFormFieldView ffvUserFirstName;

    @NonNull
    public final TextFormFieldView ffvUserLastName;

    /**
     * Same object as rootView; bind fills it by casting the root, not by a lookup.
     */
    @NonNull
    public final ScrollView svChangeUserName;

    private AlertDialogChangeUserNameBinding(
            @NonNull ScrollView rootView,
            @NonNull ConstraintLayout clUserName,
            @NonNull TextFormFieldView ffvUserFirstName,
            @NonNull TextFormFieldView ffvUserLastName,
            @NonNull ScrollView svChangeUserName) {
        this.rootView = rootView;
        this.clUserName = clUserName;
        this.ffvUserFirstName = ffvUserFirstName;
        this.ffvUserLastName = ffvUserLastName;
        this.svChangeUserName = svChangeUserName;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static AlertDialogChangeUserNameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlertDialogChangeUserNameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attach set to false the inflater returns the layout's own root, not parent, yet
        // still uses parent to create its layout params; the optional addView then attaches it and
        // requires parent to be non-null.
        View root = inflater.inflate(R.layout.alert_dialog_change_user_name, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlertDialogChangeUserNameBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run container, first name, last name; id tracks the current step, so if the
            // container and first-name field are found but the last-name field is not, id is
            // ffv_user_last_name when the block exits.
            id = R.id.cl_user_name;
            ConstraintLayout clUserName = rootView.findViewById(R.id.cl_user_name);
            if (clUserName == null) {
                break missingId;
            }

            id = R.id.ffv_user_first_name;
            TextFormFieldView ffvUserFirstName = rootView.findViewById(R.id.ffv_user_first_name);
            if (ffvUserFirstName == null) {
                break missingId;
            }

            id = R.id.ffv_user_last_name;
            TextFormFieldView ffvUserLastName = rootView.findViewById(R.id.ffv_user_last_name);
            if (ffvUserLastName == null) {
                break missingId;
            }

            // The cast is unchecked: a root of any other type raises ClassCastException here,
            // after all three children have been found.
            ScrollView svChangeUserName = (ScrollView) rootView;

            return new AlertDialogChangeUserNameBinding((ScrollView) rootView, clUserName,
                    ffvUserFirstName, ffvUserLastName, svChangeUserName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Missing views are reported as NullPointerException carrying the id's resource name, not
        // as a null field in the returned binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
