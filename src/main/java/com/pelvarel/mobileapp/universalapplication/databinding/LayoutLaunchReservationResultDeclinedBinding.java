/*
 * Binds the layout_launch_reservation_result_declined layout. inflate builds the tree, and bind
 * resolves a button and two text views by id under a ConstraintLayout root, returning an instance
 * only when all three are found. The root itself doubles as constraintLayoutConfirmed, and a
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

public final class LayoutLaunchReservationResultDeclinedBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton buttonPurchaseOption;

    /**
     * Set from the root view in bind, not found by id, so it is the same object getRoot returns.
     */
    @NonNull
    public final ConstraintLayout constraintLayoutConfirmed;

    @NonNull
    public final AppCompatTextView textViewDeclinedTitle;

    @NonNull
    public final AppCompatTextView textViewMissedDetail;

    private LayoutLaunchReservationResultDeclinedBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton buttonPurchaseOption,
            @NonNull ConstraintLayout constraintLayoutConfirmed,
            @NonNull AppCompatTextView textViewDeclinedTitle,
            @NonNull AppCompatTextView textViewMissedDetail) {
        this.rootView = rootView;
        this.buttonPurchaseOption = buttonPurchaseOption;
        this.constraintLayoutConfirmed = constraintLayoutConfirmed;
        this.textViewDeclinedTitle = textViewDeclinedTitle;
        this.textViewMissedDetail = textViewMissedDetail;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLaunchReservationResultDeclinedBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLaunchReservationResultDeclinedBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; the add happens below, and a true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(com.pelvarel.mobileapp.universalapplication.R.layout.layout_launch_reservation_result_declined, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root is cast to ConstraintLayout only after the button lookup succeeds. A root of
     * another type therefore surfaces as ClassCastException only when button_purchase_option is
     * present.
     */
    @NonNull
    public static LayoutLaunchReservationResultDeclinedBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // Lookups run button, then title, then detail. The first null breaks out with id left on
        // that view's id.
        missingId: {
            id = R.id.button_purchase_option;
            AppCompatButton buttonPurchaseOption = rootView.findViewById(id);
            if (buttonPurchaseOption == null) {
                break missingId;
            }

            ConstraintLayout constraintLayoutConfirmed = (ConstraintLayout) rootView;

            id = com.pelvarel.mobileapp.universalapplication.R.id.text_view_declined_title;
            AppCompatTextView textViewDeclinedTitle = rootView.findViewById(id);
            if (textViewDeclinedTitle == null) {
                break missingId;
            }

            id = com.pelvarel.mobileapp.universalapplication.R.id.text_view_missed_detail;
            AppCompatTextView textViewMissedDetail = rootView.findViewById(id);
            if (textViewMissedDetail == null) {
                break missingId;
            }

            return new LayoutLaunchReservationResultDeclinedBinding((ConstraintLayout) rootView,
                    buttonPurchaseOption, constraintLayoutConfirmed, textViewDeclinedTitle,
                    textViewMissedDetail);
        }
        // For example, if the button and title exist but text_view_missed_detail does not, id
        // holds that last id and the message ends with id/text_view_missed_detail.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
