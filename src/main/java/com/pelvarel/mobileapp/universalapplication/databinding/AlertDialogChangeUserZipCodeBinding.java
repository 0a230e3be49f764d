/*
 * Maps the change-zip-code dialog layout onto typed fields for its container and its zip-code
 * field. The inflate overloads inflate the layout and pass its root to bind, which also serves
 * roots inflated elsewhere. bind looks the two children up in order, casts the root to ScrollView,
 * and throws naming the first absent id rather than returning a partial binding.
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
import com.pelvarel.mobileapp.widgets.validation.ZipCodeFormFieldView;

public final class AlertDialogChangeUserZipCodeBinding implements ViewBinding {

    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final ConstraintLayout clUserZipCode;

    @NonNull
    public final ZipCodeFormFieldView ffvAddressZip;

    /**
     * Bound from the root itself, so it is the same ScrollView that getRoot returns.
     */
    @NonNull
    public final ScrollView svChangeUserZipCode;

    private AlertDialogChangeUserZipCodeBinding(
            @NonNull ScrollView rootView,
            @NonNull ConstraintLayout clUserZipCode,
            @NonNull ZipCodeFormFieldView ffvAddressZip,
            @NonNull ScrollView svChangeUserZipCode) {
        this.rootView = rootView;
        this.clUserZipCode = clUserZipCode;
        this.ffvAddressZip = ffvAddressZip;
        this.svChangeUserZipCode = svChangeUserZipCode;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static AlertDialogChangeUserZipCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlertDialogChangeUserZipCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is passed as false so the inflater returns the layout root for bind while parent
        // still supplies layout params; attaching happens only through addView, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.alert_dialog_change_user_zip_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlertDialogChangeUserZipCodeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Because id is set before each search, a break names the view that was missing: when
            // the container is found but the zip field is not, id ends on ffv_address_zip.
            id = R.id.cl_user_zip_code;
            ConstraintLayout clUserZipCode = rootView.findViewById(R.id.cl_user_zip_code);
            if (clUserZipCode == null) {
                break missingId;
            }

            // The zip field's id comes from a different R class than the layout and the container
            // id, so the layout must carry the field under that id for the lookup to succeed.
            id = com.footaction.footaction.R.id.ffv_address_zip;
            ZipCodeFormFieldView ffvAddressZip = rootView.findViewById(com.footaction.footaction.R.id.ffv_address_zip);
            if (ffvAddressZip == null) {
                break missingId;
            }

            // An unchecked cast: a root that is not a ScrollView raises ClassCastException after
            // both lookups succeed.
            ScrollView svChangeUserZipCode = (ScrollView) rootView;

            return new AlertDialogChangeUserZipCodeBinding((ScrollView) rootView, clUserZipCode,
                    ffvAddressZip, svChangeUserZipCode);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
