/*
 * Gives callers direct, typed access to each view in the reservation entry layout, so no code has
 * to look views up by id again. To get an instance, either call inflate, which inflates the layout
 * and passes the root to bind, or call bind on a root that is already inflated. bind looks up each
 * view in turn and builds the object only if every lookup succeeds. The first id it cannot find
 * stops the search, and bind throws a NullPointerException that names that id. Every field is
 * final and set once in the private constructor, so an instance always points at the one hierarchy
 * it was bound to.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelvarel.mobileapp.universalapplication.R;
import com.google.android.material.card.MaterialCardView;

public final class LayoutReservationEntryBinding implements ViewBinding {
    /**
     * Root of the bound hierarchy, returned by getRoot. It is the same object as
     * clReservationEntry, because bind passes the one root for both.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Not looked up by id: bind casts the root itself into this field, so a change made through
     * either reference affects the same view.
     */
    @NonNull
    public final ConstraintLayout clReservationEntry;

    /**
     * ConstraintLayout Group widgets: setting a Group's visibility applies to all the views it
     * references, so each of these three can show or hide a whole section at once.
     */
    @NonNull
    public final Group clgIdRequired;

    @NonNull
    public final Group clgShipToMe;

    @NonNull
    public final Group clgStorePickup;

    @NonNull
    public final MaterialCardView cvHeadStarts;

    @NonNull
    public final MaterialCardView cvProductInfo;

    @NonNull
    public final View dividerEntry;

    /**
     * Holds a nested binding rather than a view; the views of the included layout are reached
     * through this object.
     */
    @NonNull
    public final LayoutShipToMeBinding includeShipToMeAction;

    @NonNull
    public final AppCompatImageButton ivHeadStartsIcon;

    @NonNull
    public final AppCompatImageView ivProductImage;

    /**
     * Only the reference is held here. No adapter or layout manager is set in this class, so the
     * caller must supply both before the list can show rows.
     */
    @NonNull
    public final RecyclerView rvStorePickupList;

    @NonNull
    public final AppCompatTextView tvEntryCardTitle;

    @NonNull
    public final AppCompatTextView tvHeadStartsAdded;

    @NonNull
    public final AppCompatTextView tvHeadStartsAvailable;

    @NonNull
    public final AppCompatTextView tvIdRequired;

    @NonNull
    public final AppCompatTextView tvIdRequiredInfo;

    @NonNull
    public final AppCompatTextView tvJoinFlxHeadStarts;

    @NonNull
    public final AppCompatTextView tvName;

    @NonNull
    public final AppCompatTextView tvNumberHeadStartsAdded;

    @NonNull
    public final AppCompatTextView tvNumberHeadStartsAvailable;

    @NonNull
    public final AppCompatTextView tvPickUpStatus;

    @NonNull
    public final AppCompatTextView tvPrice;

    @NonNull
    public final AppCompatTextView tvProductColor;

    @NonNull
    public final AppCompatTextView tvProductName;

    @NonNull
    public final AppCompatTextView tvShipStatus;

    @NonNull
    public final AppCompatTextView tvShipToMeTitle;

    @NonNull
    public final AppCompatTextView tvSize;

    @NonNull
    public final AppCompatTextView tvSizeLabel;

    @NonNull
    public final AppCompatTextView tvStorePickupAt;

    @NonNull
    public final AppCompatTextView tvStorePickupTitle;

    /**
     * Private, so instances come only from bind, which has already checked that every argument is
     * non-null.
     */
    private LayoutReservationEntryBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clReservationEntry, @NonNull Group clgIdRequired,
            @NonNull Group clgShipToMe, @NonNull Group clgStorePickup,
            @NonNull MaterialCardView cvHeadStarts, @NonNull MaterialCardView cvProductInfo,
            @NonNull View dividerEntry, @NonNull LayoutShipToMeBinding includeShipToMeAction,
            @NonNull AppCompatImageButton ivHeadStartsIcon, @NonNull AppCompatImageView ivProductImage,
            @NonNull RecyclerView rvStorePickupList, @NonNull AppCompatTextView tvEntryCardTitle,
            @NonNull AppCompatTextView tvHeadStartsAdded,
            @NonNull AppCompatTextView tvHeadStartsAvailable,
            @NonNull AppCompatTextView tvIdRequired, @NonNull AppCompatTextView tvIdRequiredInfo,
            @NonNull AppCompatTextView tvJoinFlxHeadStarts, @NonNull AppCompatTextView tvName,
            @NonNull AppCompatTextView tvNumberHeadStartsAdded,
            @NonNull AppCompatTextView tvNumberHeadStartsAvailable,
            @NonNull AppCompatTextView tvPickUpStatus, @NonNull AppCompatTextView tvPrice,
            @NonNull AppCompatTextView tvProductColor, @NonNull AppCompatTextView tvProductName,
            @NonNull AppCompatTextView tvShipStatus, @NonNull AppCompatTextView tvShipToMeTitle,
            @NonNull AppCompatTextView tvSize, @NonNull AppCompatTextView tvSizeLabel,
            @NonNull AppCompatTextView tvStorePickupAt,
            @NonNull AppCompatTextView tvStorePickupTitle) {
        this.rootView = rootView;
        this.clReservationEntry = clReservationEntry;
        this.clgIdRequired = clgIdRequired;
        this.clgShipToMe = clgShipToMe;
        this.clgStorePickup = clgStorePickup;
        this.cvHeadStarts = cvHeadStarts;
        this.cvProductInfo = cvProductInfo;
        this.dividerEntry = dividerEntry;
        this.includeShipToMeAction = includeShipToMeAction;
        this.ivHeadStartsIcon = ivHeadStartsIcon;
        this.ivProductImage = ivProductImage;
        this.rvStorePickupList = rvStorePickupList;
        this.tvEntryCardTitle = tvEntryCardTitle;
        this.tvHeadStartsAdded = tvHeadStartsAdded;
        this.tvHeadStartsAvailable = tvHeadStartsAvailable;
        this.tvIdRequired = tvIdRequired;
        this.tvIdRequiredInfo = tvIdRequiredInfo;
        this.tvJoinFlxHeadStarts = tvJoinFlxHeadStarts;
        this.tvName = tvName;
        this.tvNumberHeadStartsAdded = tvNumberHeadStartsAdded;
        this.tvNumberHeadStartsAvailable = tvNumberHeadStartsAvailable;
        this.tvPickUpStatus = tvPickUpStatus;
        this.tvPrice = tvPrice;
        this.tvProductColor = tvProductColor;
        this.tvProductName = tvProductName;
        this.tvShipStatus = tvShipStatus;
        this.tvShipToMeTitle = tvShipToMeTitle;
        this.tvSize = tvSize;
        this.tvSizeLabel = tvSizeLabel;
        this.tvStorePickupAt = tvStorePickupAt;
        this.tvStorePickupTitle = tvStorePickupTitle;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutReservationEntryBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root gets no layout params from a container and
        // is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutReservationEntryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build layout params that suit the parent's
        // type. Attaching is kept false so this call returns the layout root rather than the
        // parent.
        View root = inflater.inflate(R.layout.layout_reservation_entry, parent, false);
        // Attaching by hand keeps the return value as the layout root. A true flag needs a
        // non-null parent, or this call throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Every lookup in bind searches only inside root, so having attached it to a parent first
        // does not change which views are found.
        return bind(root);
    }

    @NonNull
    public static LayoutReservationEntryBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id kept for the error message.
        int id;
        // Worked case: if only tv_price is absent from the layout, every earlier lookup succeeds,
        // the tv_price lookup returns null, the break skips the return, and id still holds the
        // tv_price id when the message is built.
        missingId: {
            // The root must itself be a ConstraintLayout. Any other view type fails here with a
            // ClassCastException, before any lookup runs, and not with the missing-view message.
            ConstraintLayout clReservationEntry = (ConstraintLayout) rootView;

            id = R.id.clg_id_required;
            // findViewById checks the root and its descendants and returns null when no view in
            // that tree has the id; that null is the only case each check below handles.
            Group clgIdRequired = rootView.findViewById(id);
            if (clgIdRequired == null) {
                break missingId;
            }

            id = R.id.clg_ship_to_me;
            Group clgShipToMe = rootView.findViewById(id);
            if (clgShipToMe == null) {
                break missingId;
            }

            id = R.id.clg_store_pickup;
            Group clgStorePickup = rootView.findViewById(id);
            if (clgStorePickup == null) {
                break missingId;
            }

            id = R.id.cv_head_starts;
            MaterialCardView cvHeadStarts = rootView.findViewById(id);
            if (cvHeadStarts == null) {
                break missingId;
            }

            id = R.id.cv_product_info;
            MaterialCardView cvProductInfo = rootView.findViewById(id);
            if (cvProductInfo == null) {
                break missingId;
            }

            id = R.id.divider_entry;
            View dividerEntry = rootView.findViewById(id);
            if (dividerEntry == null) {
                break missingId;
            }

            id = R.id.include_ship_to_me_action;
            View includeShipToMeAction = rootView.findViewById(id);
            if (includeShipToMeAction == null) {
                break missingId;
            }
            // The nested binding is built only after the null check, so its bind never receives
            // null, and it searches within the included view, not the whole root.
            LayoutShipToMeBinding binding_includeShipToMeAction = LayoutShipToMeBinding.bind(includeShipToMeAction);

            id = R.id.iv_head_starts_icon;
            AppCompatImageButton ivHeadStartsIcon = rootView.findViewById(id);
            if (ivHeadStartsIcon == null) {
                break missingId;
            }

            id = R.id.iv_product_image;
            AppCompatImageView ivProductImage = rootView.findViewById(id);
            if (ivProductImage == null) {
                break missingId;
            }

            id = R.id.rv_store_pickup_list;
            RecyclerView rvStorePickupList = rootView.findViewById(id);
            if (rvStorePickupList == null) {
                break missingId;
            }

            id = R.id.tv_entry_card_title;
            AppCompatTextView tvEntryCardTitle = rootView.findViewById(id);
            if (tvEntryCardTitle == null) {
                break missingId;
            }

            id = R.id.tv_head_starts_added;
            AppCompatTextView tvHeadStartsAdded = rootView.findViewById(id);
            if (tvHeadStartsAdded == null) {
                break missingId;
            }

            id = R.id.tv_head_starts_available;
            AppCompatTextView tvHeadStartsAvailable = rootView.findViewById(id);
            if (tvHeadStartsAvailable == null) {
                break missingId;
            }

            id = R.id.tv_id_required;
            AppCompatTextView tvIdRequired = rootView.findViewById(id);
            if (tvIdRequired == null) {
                break missingId;
            }

            id = R.id.tv_id_required_info;
            AppCompatTextView tvIdRequiredInfo = rootView.findViewById(id);
            if (tvIdRequiredInfo == null) {
                break missingId;
            }

            id = R.id.tv_join_flx_head_starts;
            AppCompatTextView tvJoinFlxHeadStarts = rootView.findViewById(id);
            if (tvJoinFlxHeadStarts == null) {
                break missingId;
            }

            id = R.id.tv_name;
            AppCompatTextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_number_head_starts_added;
            AppCompatTextView tvNumberHeadStartsAdded = rootView.findViewById(id);
            if (tvNumberHeadStartsAdded == null) {
                break missingId;
            }

            id = R.id.tv_number_head_starts_available;
            AppCompatTextView tvNumberHeadStartsAvailable = rootView.findViewById(id);
            if (tvNumberHeadStartsAvailable == null) {
                break missingId;
            }

            id = R.id.tv_pick_up_status;
            AppCompatTextView tvPickUpStatus = rootView.findViewById(id);
            if (tvPickUpStatus == null) {
                break missingId;
            }

            // This id and the other product ids below come from an R class in another package, not
            // the one imported here. The lookup and the error path work the same with either.
            id = com.footaction.footaction.R.id.tv_price;
            AppCompatTextView tvPrice = rootView.findViewById(id);
            if (tvPrice == null) {
                break missingId;
            }

            id = com.footaction.footaction.R.id.tv_product_color;
            AppCompatTextView tvProductColor = rootView.findViewById(id);
            if (tvProductColor == null) {
                break missingId;
            }

            id = com.footaction.footaction.R.id.tv_product_name;
            AppCompatTextView tvProductName = rootView.findViewById(id);
            if (tvProductName == null) {
                break missingId;
            }

            id = R.id.tv_ship_status;
            AppCompatTextView tvShipStatus = rootView.findViewById(id);
            if (tvShipStatus == null) {
                break missingId;
            }

            id = R.id.tv_ship_to_me_title;
            AppCompatTextView tvShipToMeTitle = rootView.findViewById(id);
            if (tvShipToMeTitle == null) {
                break missingId;
            }

            id = com.footaction.footaction.R.id.tv_size;
            AppCompatTextView tvSize = rootView.findViewById(id);
            if (tvSize == null) {
                break missingId;
            }

            id = R.id.tv_size_label;
            AppCompatTextView tvSizeLabel = rootView.findViewById(id);
            if (tvSizeLabel == null) {
                break missingId;
            }

            id = R.id.tv_store_pickup_at;
            AppCompatTextView tvStorePickupAt = rootView.findViewById(id);
            if (tvStorePickupAt == null) {
                break missingId;
            }

            id = R.id.tv_store_pickup_title;
            AppCompatTextView tvStorePickupTitle = rootView.findViewById(id);
            if (tvStorePickupTitle == null) {
                break missingId;
            }

            // Reaching this point means every lookup returned a non-null view, which is what lets
            // each constructor parameter be marked NonNull. The root goes in twice, as rootView
            // and as clReservationEntry.
            return new LayoutReservationEntryBinding((ConstraintLayout) rootView, clReservationEntry,
                    clgIdRequired, clgShipToMe, clgStorePickup, cvHeadStarts, cvProductInfo,
                    dividerEntry, binding_includeShipToMeAction, ivHeadStartsIcon, ivProductImage,
                    rvStorePickupList, tvEntryCardTitle, tvHeadStartsAdded, tvHeadStartsAvailable,
                    tvIdRequired, tvIdRequiredInfo, tvJoinFlxHeadStarts, tvName,
                    tvNumberHeadStartsAdded, tvNumberHeadStartsAvailable, tvPickUpStatus, tvPrice,
                    tvProductColor, tvProductName, tvShipStatus, tvShipToMeTitle, tvSize,
                    tvSizeLabel, tvStorePickupAt, tvStorePickupTitle);
        }
        // Reached only through a break. getResourceName turns the int id into its full
        // package:type/entry name for the message, and it throws Resources.NotFoundException
        // instead if these resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing with an exception instead of returning null means callers can rely on bind never
        // returning null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
