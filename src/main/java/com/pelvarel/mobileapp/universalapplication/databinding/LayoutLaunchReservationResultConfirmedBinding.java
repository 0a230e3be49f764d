/*
 * Wraps the view tree of the layout_launch_reservation_result_confirmed layout. It exposes the
 * root ConstraintLayout, a banner image and ten text views as final fields, so callers can fill
 * them without repeated lookups. Both inflate overloads lead to bind. bind casts the root, looks
 * up eleven children by id in a fixed order, and only then calls the private constructor. An
 * instance therefore exists only when every view was found; a missing child ends bind with a
 * NullPointerException naming its id.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.footaction.footaction.R;

/**
 * Holds only view references and keeps no other state. Since every field is final, the views it
 * points at stay fixed for the life of the instance, though their content can still be changed
 * through them.
 */
public final class LayoutLaunchReservationResultConfirmedBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Not a child lookup: bind sets this to the root view itself, so it and getRoot() return the
     * same ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout clLaunchReservationResultConfirmed;

    @NonNull
    public final AppCompatImageView ivBannerLogo;

    @NonNull
    public final AppCompatTextView tvPickupAtTitle;

    @NonNull
    public final AppCompatTextView tvReservationConfirmedSelectedDetail;

    @NonNull
    public final AppCompatTextView tvReservationConfirmedTitle;

    @NonNull
    public final AppCompatTextView tvReservedHowToClaimInstruction;

    @NonNull
    public final AppCompatTextView tvReservedHowToClaimTitle;

    @NonNull
    public final AppCompatTextView tvReservedPickupByTitle;

    @NonNull
    public final AppCompatTextView tvReservedPickupEndTime;

    @NonNull
    public final AppCompatTextView tvReservedPickupStartTime;

    @NonNull
    public final AppCompatTextView tvReservedStoreAddress;

    @NonNull
    public final AppCompatTextView tvReservedStoreZipTown;

    /**
     * Private, so the only path to an instance is bind, which passes a non-null view for every
     * parameter.
     */
    private LayoutLaunchReservationResultConfirmedBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clLaunchReservationResultConfirmed,
            @NonNull AppCompatImageView ivBannerLogo, @NonNull AppCompatTextView tvPickupAtTitle,
            @NonNull AppCompatTextView tvReservationConfirmedSelectedDetail,
            @NonNull AppCompatTextView tvReservationConfirmedTitle,
            @NonNull AppCompatTextView tvReservedHowToClaimInstruction,
            @NonNull AppCompatTextView tvReservedHowToClaimTitle,
            @NonNull AppCompatTextView tvReservedPickupByTitle,
            @NonNull AppCompatTextView tvReservedPickupEndTime,
            @NonNull AppCompatTextView tvReservedPickupStartTime,
            @NonNull AppCompatTextView tvReservedStoreAddress,
            @NonNull AppCompatTextView tvReservedStoreZipTown) {
        this.rootView = rootView;
        this.clLaunchReservationResultConfirmed = clLaunchReservationResultConfirmed;
        this.ivBannerLogo = ivBannerLogo;
        this.tvPickupAtTitle = tvPickupAtTitle;
        this.tvReservationConfirmedSelectedDetail = tvReservationConfirmedSelectedDetail;
        this.tvReservationConfirmedTitle = tvReservationConfirmedTitle;
        this.tvReservedHowToClaimInstruction = tvReservedHowToClaimInstruction;
        this.tvReservedHowToClaimTitle = tvReservedHowToClaimTitle;
        this.tvReservedPickupByTitle = tvReservedPickupByTitle;
        this.tvReservedPickupEndTime = tvReservedPickupEndTime;
        this.tvReservedPickupStartTime = tvReservedPickupStartTime;
        this.tvReservedStoreAddress = tvReservedStoreAddress;
        this.tvReservedStoreZipTown = tvReservedStoreZipTown;
    }

    /**
     * Gives the top-level view to hand to setContentView, a fragment's onCreateView or a parent's
     * addView.
     */
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so layout params declared on the layout's root element are not
     * applied until some container adds the view.
     */
    @NonNull
    public static LayoutLaunchReservationResultConfirmedBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLaunchReservationResultConfirmedBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the parent build layout params for the root,
        // while leaving the add to the step below, so the view is added at most once.
        View root = inflater.inflate(com.pelvarel.mobileapp.universalapplication.R.layout.layout_launch_reservation_result_confirmed, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Hands the new tree to bind, so inflating fails in the same way bind does when the layout
        // lacks a required id.
        return bind(root);
    }

    /**
     * Accepts a view from any source, not only inflate. rootView must be a ConstraintLayout, or
     * the cast that opens this method throws ClassCastException before any lookup runs.
     */
    @NonNull
    public static LayoutLaunchReservationResultConfirmedBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        ConstraintLayout clLaunchReservationResultConfirmed = (ConstraintLayout) rootView;

        // Holds the id being looked up, so after a break it still holds the id that failed.
        int id;
        // Each failed lookup breaks out of this labeled block. Only a full pass reaches the return
        // inside it, and falling out leads to the throw below.
        missingId: {
            id = R.id.iv_banner_logo;
            // findViewById searches the whole subtree under rootView. If the view found has
            // another class, the assignment's cast throws ClassCastException instead of reaching
            // the null check.
            AppCompatImageView ivBannerLogo = rootView.findViewById(id);
            if (ivBannerLogo == null) {
                break missingId;
            }

            id = com.pelvarel.mobileapp.universalapplication.R.id.tv_pickup_at_title;
            AppCompatTextView tvPickupAtTitle = rootView.findViewById(id);
            if (tvPickupAtTitle == null) {
                break missingId;
            }

            id = com.pelvarel.mobileapp.universalapplication.R.id.tv_reservation_confirmed_selected_detail;
            AppCompatTextView tvReservationConfirmedSelectedDetail = rootView.findViewById(id);
            if (tvReservationConfirmedSelectedDetail == null) {
                break missingId;
            }

            id = com.pelvarel.mobileapp.universalapplication.R.id.tv_reservation_confirmed_title;
            AppCompatTextView tvReservationConfirmedTitle = rootView.findViewById(id);
            if (tvReservationConfirmedTitle == null) {
                break missingId;
            }

            id = com.pelvarel.mobileapp.universalapplication.R.id.tv_reserved_how_to_claim_instruction;
            AppCompatTextView tvReservedHowToClaimInstruction = rootView.findViewById(id);
            if (tvReservedHowToClaimInstruction == null) {
                break missingId;
            }

            id = com.pelvarel.mobileapp.universalapplication.R.id.tv_reserved_how_to_claim_title;
            AppCompatTextView tvReservedHowToClaimTitle = rootView.findViewById(id);
            if (tvReservedHowToClaimTitle == null) {
                break missingId;
            }

            id = com.pelvarel.mobileapp.universalapplication.R.id.tv_reserved_pickup_by_title;
            AppCompatTextView tvReservedPickupByTitle = rootView.findViewById(id);
            if (tvReservedPickupByTitle == null) {
                break missingId;
            }

            id = R.id.tv_reserved_pickup_end_time;
            AppCompatTextView tvReservedPickupEndTime = rootView.findViewById(id);
            if (tvReservedPickupEndTime == null) {
                break missingId;
            }

            id = R.id.tv_reserved_pickup_start_time;
            AppCompatTextView tvReservedPickupStartTime = rootView.findViewById(id);
            if (tvReservedPickupStartTime == null) {
                break missingId;
            }

            id = R.id.tv_reserved_store_address;
            AppCompatTextView tvReservedStoreAddress = rootView.findViewById(id);
            if (tvReservedStoreAddress == null) {
                break missingId;
            }

            id = R.id.tv_reserved_store_zip_town;
            AppCompatTextView tvReservedStoreZipTown = rootView.findViewById(id);
            if (tvReservedStoreZipTown == null) {
                break missingId;
            }

            // Reached only after all eleven lookups succeed. The root is passed twice, as rootView
            // and as clLaunchReservationResultConfirmed.
            return new LayoutLaunchReservationResultConfirmedBinding((ConstraintLayout) rootView,
                    clLaunchReservationResultConfirmed, ivBannerLogo, tvPickupAtTitle,
                    tvReservationConfirmedSelectedDetail, tvReservationConfirmedTitle,
                    tvReservedHowToClaimInstruction, tvReservedHowToClaimTitle,
                    tvReservedPickupByTitle, tvReservedPickupEndTime, tvReservedPickupStartTime,
                    tvReservedStoreAddress, tvReservedStoreZipTown);
        }
        // getResourceName turns the failed id into its package:type/entry name. For example, if
        // the first six lookups pass and tv_reserved_pickup_by_title is absent, id holds that id
        // and the message ends with id/tv_reserved_pickup_by_title.
        String missingId = rootView.getResources().getResourceName(id);
        // No binding is built on this path, so no caller ever gets an instance with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
