/*
 * Binds the views of a shipping-review list item into typed fields. The inflate overloads create
 * the view tree and call bind, which resolves each child by id and treats the root itself as
 * clShippingMethod. bind wraps one included layout in its own ItemBopisStoreBinding instead of
 * exposing a raw view. It either returns an instance with every field set or throws a
 * NullPointerException naming the first id it failed to find. Ids come from the imported R class,
 * except the layout and the two label ids, which use the fully qualified one; either way, each id
 * must be present in the inflated tree.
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
import androidx.constraintlayout.widget.Group;

import com.footaction.footaction.R;

public final class RecyclerViewReviewShippingItemBinding {

    /**
     * Same object as clShippingMethod; exposed through getRoot and getRootLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds a binding object, not a view. bind finds the included root by id and passes it to
     * ItemBopisStoreBinding.bind, so callers work with that binding rather than the raw view.
     */
    @NonNull
    public final ItemBopisStoreBinding clBopisStore;

    /**
     * The root itself, not a child lookup, so this field and getRootLayout() return one object.
     */
    @NonNull
    public final ConstraintLayout clShippingMethod;

    /**
     * A ConstraintLayout Group: setting its visibility applies to every view it references,
     * letting a referenced set of views be shown or hidden with one call. clgSender works the same
     * way.
     */
    @NonNull
    public final Group clgRecipient;

    @NonNull
    public final Group clgSender;

    @NonNull
    public final AppCompatImageView ivShippingMethodImage;

    @NonNull
    public final AppCompatTextView tvAvailableTimeframe;

    @NonNull
    public final AppCompatTextView tvAvailableTodayTimeframe;

    @NonNull
    public final AppCompatTextView tvDeliveryPackages;

    @NonNull
    public final AppCompatTextView tvEmailDeliveryTimeFrame;

    @NonNull
    public final AppCompatTextView tvRecipient;

    @NonNull
    public final AppCompatTextView tvRecipientEmail;

    @NonNull
    public final AppCompatTextView tvRecipientLabel;

    @NonNull
    public final AppCompatTextView tvSender;

    @NonNull
    public final AppCompatTextView tvSenderLabel;

    @NonNull
    public final AppCompatTextView tvShippingMethodCategory;

    @NonNull
    public final AppCompatTextView tvShippingMethodName;

    @NonNull
    public final AppCompatTextView tvShippingMethodQtySize;

    @NonNull
    public final AppCompatTextView tvShippingMethodWidth;

    @NonNull
    public final AppCompatTextView tvShippingRestriction;

    @NonNull
    public final AppCompatTextView tvShippingSpeedInfo;

    /**
     * Only stores references. It is private, so each argument comes from bind, where each
     * looked-up view was null-checked.
     */
    private RecyclerViewReviewShippingItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ItemBopisStoreBinding clBopisStore,
            @NonNull ConstraintLayout clShippingMethod, @NonNull Group clgRecipient,
            @NonNull Group clgSender, @NonNull AppCompatImageView ivShippingMethodImage,
            @NonNull AppCompatTextView tvAvailableTimeframe,
            @NonNull AppCompatTextView tvAvailableTodayTimeframe,
            @NonNull AppCompatTextView tvDeliveryPackages,
            @NonNull AppCompatTextView tvEmailDeliveryTimeFrame,
            @NonNull AppCompatTextView tvRecipient, @NonNull AppCompatTextView tvRecipientEmail,
            @NonNull AppCompatTextView tvRecipientLabel, @NonNull AppCompatTextView tvSender,
            @NonNull AppCompatTextView tvSenderLabel,
            @NonNull AppCompatTextView tvShippingMethodCategory,
            @NonNull AppCompatTextView tvShippingMethodName,
            @NonNull AppCompatTextView tvShippingMethodQtySize,
            @NonNull AppCompatTextView tvShippingMethodWidth,
            @NonNull AppCompatTextView tvShippingRestriction,
            @NonNull AppCompatTextView tvShippingSpeedInfo) {
        this.rootView = rootView;
        this.clBopisStore = clBopisStore;
        this.clShippingMethod = clShippingMethod;
        this.clgRecipient = clgRecipient;
        this.clgSender = clgSender;
        this.ivShippingMethodImage = ivShippingMethodImage;
        this.tvAvailableTimeframe = tvAvailableTimeframe;
        this.tvAvailableTodayTimeframe = tvAvailableTodayTimeframe;
        this.tvDeliveryPackages = tvDeliveryPackages;
        this.tvEmailDeliveryTimeFrame = tvEmailDeliveryTimeFrame;
        this.tvRecipient = tvRecipient;
        this.tvRecipientEmail = tvRecipientEmail;
        this.tvRecipientLabel = tvRecipientLabel;
        this.tvSender = tvSender;
        this.tvSenderLabel = tvSenderLabel;
        this.tvShippingMethodCategory = tvShippingMethodCategory;
        this.tvShippingMethodName = tvShippingMethodName;
        this.tvShippingMethodQtySize = tvShippingMethodQtySize;
        this.tvShippingMethodWidth = tvShippingMethodWidth;
        this.tvShippingRestriction = tvShippingRestriction;
        this.tvShippingSpeedInfo = tvShippingSpeedInfo;
    }

    /**
     * Same object as getRoot(), typed as ConstraintLayout so callers need no cast.
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_* attributes from the XML are not turned into
     * layout parameters.
     */
    @NonNull
    public static RecyclerViewReviewShippingItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerViewReviewShippingItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build matching layout parameters.
        // Attaching is refused here and done below, so the returned view is the item root, not the
        // parent.
        View root = inflater.inflate(com.pelvarel.mobileapp.universalapplication.R.layout.recycler_view_review_shipping_item,
                parent, false);
        // Requires a non-null parent when true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves children in a fixed order and stops at the first missing one, so only that id is
     * reported. findViewById searches the root and all its descendants. The nested binding is
     * built as soon as its root is found, before the remaining lookups run.
     */
    @NonNull
    public static RecyclerViewReviewShippingItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            // This lookup comes first, so a missing included layout is reported before any other
            // id.
            id = R.id.cl_bopis_store;
            View clBopisStore = rootView.findViewById(id);
            if (clBopisStore == null) {
                break missingId;
            }
            // Nothing here catches an exception from ItemBopisStoreBinding.bind; such an exception
            // would leave this method as is, without the message built after the block.
            ItemBopisStoreBinding binding_clBopisStore = ItemBopisStoreBinding.bind(clBopisStore);

            // A cast, not a lookup, because the root is this layout. A root of another type throws
            // ClassCastException here, after only the included-layout lookup and its bind.
            ConstraintLayout clShippingMethod = (ConstraintLayout) rootView;

            id = R.id.clg_recipient;
            Group clgRecipient = rootView.findViewById(id);
            if (clgRecipient == null) {
                break missingId;
            }

            id = R.id.clg_sender;
            Group clgSender = rootView.findViewById(id);
            if (clgSender == null) {
                break missingId;
            }

            id = R.id.iv_shipping_method_image;
            AppCompatImageView ivShippingMethodImage = rootView.findViewById(id);
            if (ivShippingMethodImage == null) {
                break missingId;
            }

            id = R.id.tv_available_timeframe;
            AppCompatTextView tvAvailableTimeframe = rootView.findViewById(id);
            if (tvAvailableTimeframe == null) {
                break missingId;
            }

            id = R.id.tv_available_today_timeframe;
            AppCompatTextView tvAvailableTodayTimeframe = rootView.findViewById(id);
            if (tvAvailableTodayTimeframe == null) {
                break missingId;
            }

            id = R.id.tv_delivery_packages;
            AppCompatTextView tvDeliveryPackages = rootView.findViewById(id);
            if (tvDeliveryPackages == null) {
                break missingId;
            }

            id = R.id.tv_email_delivery_time_frame;
            AppCompatTextView tvEmailDeliveryTimeFrame = rootView.findViewById(id);
            if (tvEmailDeliveryTimeFrame == null) {
                break missingId;
            }

            id = R.id.tv_recipient;
            AppCompatTextView tvRecipient = rootView.findViewById(id);
            if (tvRecipient == null) {
                break missingId;
            }

            id = R.id.tv_recipient_email;
            AppCompatTextView tvRecipientEmail = rootView.findViewById(id);
            if (tvRecipientEmail == null) {
                break missingId;
            }

            // Qualified with the other R class, unlike the neighbouring ids. The entry must still
            // exist under the inflated root for this lookup to succeed, as must tv_sender_label
            // below.
            id = com.pelvarel.mobileapp.universalapplication.R.id.tv_recipient_label;
            AppCompatTextView tvRecipientLabel = rootView.findViewById(id);
            if (tvRecipientLabel == null) {
                break missingId;
            }

            id = R.id.tv_sender;
            AppCompatTextView tvSender = rootView.findViewById(id);
            if (tvSender == null) {
                break missingId;
            }

            id = com.pelvarel.mobileapp.universalapplication.R.id.tv_sender_label;
            AppCompatTextView tvSenderLabel = rootView.findViewById(id);
            if (tvSenderLabel == null) {
                break missingId;
            }

            id = R.id.tv_shipping_method_category;
            AppCompatTextView tvShippingMethodCategory = rootView.findViewById(id);
            if (tvShippingMethodCategory == null) {
                break missingId;
            }

            id = R.id.tv_shipping_method_name;
            AppCompatTextView tvShippingMethodName = rootView.findViewById(id);
            if (tvShippingMethodName == null) {
                break missingId;
            }

            id = R.id.tv_shipping_method_qty_size;
            AppCompatTextView tvShippingMethodQtySize = rootView.findViewById(id);
            if (tvShippingMethodQtySize == null) {
                break missingId;
            }

            id = R.id.tv_shipping_method_width;
            AppCompatTextView tvShippingMethodWidth = rootView.findViewById(id);
            if (tvShippingMethodWidth == null) {
                break missingId;
            }

            id = R.id.tv_shipping_restriction;
            AppCompatTextView tvShippingRestriction = rootView.findViewById(id);
            if (tvShippingRestriction == null) {
                break missingId;
            }

            // Example: if only tv_shipping_speed_info is absent, all earlier lookups pass and the
            // nested binding is already built. Then id holds this value and the break sends it to
            // the error path.
            id = R.id.tv_shipping_speed_info;
            AppCompatTextView tvShippingSpeedInfo = rootView.findViewById(id);
            if (tvShippingSpeedInfo == null) {
                break missingId;
            }

            // The root is cast once more for the private rootView field; clShippingMethod already
            // holds the same object.
            return new RecyclerViewReviewShippingItemBinding((ConstraintLayout) rootView,
                    binding_clBopisStore, clShippingMethod, clgRecipient, clgSender,
                    ivShippingMethodImage, tvAvailableTimeframe, tvAvailableTodayTimeframe,
                    tvDeliveryPackages, tvEmailDeliveryTimeFrame, tvRecipient, tvRecipientEmail,
                    tvRecipientLabel, tvSender, tvSenderLabel, tvShippingMethodCategory,
                    tvShippingMethodName, tvShippingMethodQtySize, tvShippingMethodWidth,
                    tvShippingRestriction, tvShippingSpeedInfo);
        }
        // id holds the failing lookup's value. getResourceName renders it as package:type/entry,
        // so the message points at the exact layout id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
