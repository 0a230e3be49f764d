/*
 * Binds the layout shown when a reservation is awarded. inflate inflates the layout and calls
 * bind, which finds two buttons, an icon and four text views by id and stores them, together with
 * the root, in one object with final fields. The lookups run in a fixed order and stop at the
 * first id that is absent, and bind then throws a NullPointerException naming that id. No field
 * refers to the root apart from the private one, so the root is reachable only through getRoot.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvarel.mobileapp.universalapplication.R;

public final class LayoutReservationResultsAwardedBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnConfirm;

    @NonNull
    public final AppCompatButton btnDecline;

    @NonNull
    public final AppCompatImageView ivAwardedIcon;

    @NonNull
    public final AppCompatTextView tvAwardedConfirmBy;

    @NonNull
    public final AppCompatTextView tvAwardedConfirmTime;

    @NonNull
    public final AppCompatTextView tvAwardedDesc;

    @NonNull
    public final AppCompatTextView tvAwardedTitle;

    /**
     * Private, so the only way to get an instance is through bind, after all seven lookups have
     * succeeded.
     */
    private LayoutReservationResultsAwardedBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton btnConfirm, @NonNull AppCompatButton btnDecline,
            @NonNull AppCompatImageView ivAwardedIcon,
            @NonNull AppCompatTextView tvAwardedConfirmBy,
            @NonNull AppCompatTextView tvAwardedConfirmTime,
            @NonNull AppCompatTextView tvAwardedDesc, @NonNull AppCompatTextView tvAwardedTitle) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.btnDecline = btnDecline;
        this.ivAwardedIcon = ivAwardedIcon;
        this.tvAwardedConfirmBy = tvAwardedConfirmBy;
        this.tvAwardedConfirmTime = tvAwardedConfirmTime;
        this.tvAwardedDesc = tvAwardedDesc;
        this.tvAwardedTitle = tvAwardedTitle;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutReservationResultsAwardedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutReservationResultsAwardedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build suitable layout params; attaching is
        // handled below, so this call returns the layout root.
        View root = inflater.inflate(R.layout.layout_reservation_results_awarded, parent, false);
        // A true flag needs a non-null parent, or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutReservationResultsAwardedBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id kept for the error message.
        int id;
        // Worked case: if only tv_awarded_desc is missing, the first five lookups succeed, the
        // sixth returns null, and id is left holding the tv_awarded_desc id, which then appears in
        // the thrown message.
        missingId: {
            id = R.id.btn_confirm;
            AppCompatButton btnConfirm = rootView.findViewById(id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.btn_decline;
            AppCompatButton btnDecline = rootView.findViewById(id);
            if (btnDecline == null) {
                break missingId;
            }

            id = R.id.iv_awarded_icon;
            AppCompatImageView ivAwardedIcon = rootView.findViewById(id);
            if (ivAwardedIcon == null) {
                break missingId;
            }

            id = R.id.tv_awarded_confirm_by;
            AppCompatTextView tvAwardedConfirmBy = rootView.findViewById(id);
            if (tvAwardedConfirmBy == null) {
                break missingId;
            }

            id = R.id.tv_awarded_confirm_time;
            AppCompatTextView tvAwardedConfirmTime = rootView.findViewById(id);
            if (tvAwardedConfirmTime == null) {
                break missingId;
            }

            id = R.id.tv_awarded_desc;
            AppCompatTextView tvAwardedDesc = rootView.findViewById(id);
            if (tvAwardedDesc == null) {
                break missingId;
            }

            id = R.id.tv_awarded_title;
            AppCompatTextView tvAwardedTitle = rootView.findViewById(id);
            if (tvAwardedTitle == null) {
                break missingId;
            }

            // The root is cast only here, after all lookups, so a root that is not a
            // ConstraintLayout fails with a ClassCastException only once every child view has been
            // found.
            return new LayoutReservationResultsAwardedBinding((ConstraintLayout) rootView,
                    btnConfirm, btnDecline, ivAwardedIcon, tvAwardedConfirmBy, tvAwardedConfirmTime,
                    tvAwardedDesc, tvAwardedTitle);
        }
        // Runs only after a break. getResourceName gives the full resource name of the failed id,
        // or throws Resources.NotFoundException if the id is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
