/*
 * Binds the layout_launch_reservation_result_expired layout. inflate builds the tree, and bind
 * resolves a button and two text views by id under a ConstraintLayout root. A binding is returned
 * only when all three lookups succeed. The root doubles as constraintLayoutConfirmed, and a
 * missing child makes bind throw a NullPointerException naming its id.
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

public final class LayoutLaunchReservationResultExpiredBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton buttonPurchaseOption;

    /**
     * Assigned the root view in bind instead of being looked up, so it is the same object getRoot
     * returns.
     */
    @NonNull
    public final ConstraintLayout constraintLayoutConfirmed;

    @NonNull
    public final AppCompatTextView textViewExpiredTitle;

    @NonNull
    public final AppCompatTextView textViewMissedDetail;

    private LayoutLaunchReservationResultExpiredBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton buttonPurchaseOption,
            @NonNull ConstraintLayout constraintLayoutConfirmed,
            @NonNull AppCompatTextView textViewExpiredTitle,
            @NonNull AppCompatTextView textViewMissedDetail) {
        this.rootView = rootView;
        this.buttonPurchaseOption = buttonPurchaseOption;
        this.constraintLayoutConfirmed = constraintLayoutConfirmed;
        this.textViewExpiredTitle = textViewExpiredTitle;
        this.textViewMissedDetail = textViewMissedDetail;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLaunchReservationResultExpiredBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLaunchReservationResultExpiredBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for the root's layout params; the add happens below, and a true
        // attachToParent requires a non-null parent.
        View root = inflater.inflate(com.pelvarel.mobileapp.universalapplication.R.layout.layout_launch_reservation_result_expired, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The ConstraintLayout cast sits after the button lookup, so a root of another type fails with
     * ClassCastException only once button_purchase_option is found.
     */
    @NonNull
    public static LayoutLaunchReservationResultExpiredBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // Order is button, expired title, missed detail. A break leaves id on the view that was
        // not found, and the throw below uses it.
        missingId: {
            id = R.id.button_purchase_option;
            AppCompatButton buttonPurchaseOption = rootView.findViewById(id);
            if (buttonPurchaseOption == null) {
                break missingId;
            }

            ConstraintLayout constraintLayoutConfirmed = (ConstraintLayout) rootView;

            id = com.pelvarel.mobileapp.universalapplication.R.id.text_view_expired_title;
            AppCompatTextView textViewExpiredTitle = rootView.findViewById(id);
            if (textViewExpiredTitle == null) {
                break missingId;
            }

            id = com.pelvarel.mobileapp.universalapplication.R.id.text_view_missed_detail;
            AppCompatTextView textViewMissedDetail = rootView.findViewById(id);
            if (textViewMissedDetail == null) {
                break missingId;
            }

            return new LayoutLaunchReservationResultExpiredBinding((ConstraintLayout) rootView,
                    buttonPurchaseOption, constraintLayoutConfirmed, textViewExpiredTitle,
                    textViewMissedDetail);
        }
        // If button_purchase_option is absent, the very first check breaks out and the message
        // names that id; the cast and later lookups never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
