/*
 * Wraps the views of one inflated layout resource as typed, non-null fields so callers skip
 * repeated lookups. Both inflate overloads build the view tree and pass it to bind, which resolves
 * the child views by id and uses the root itself as clOrderDetails. bind then either returns a
 * fully populated instance or throws, naming the first id it could not find. Instances hold only
 * view references, all fixed in the constructor, and getRoot and getRootLayout return the same
 * root under two static types.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvarel.mobileapp.universalapplication.R;

public final class RecyclerViewMyOrderDetailsTrackGroupBinding {
    /**
     * Same object as clOrderDetails; kept private and reached through getRoot and getRootLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnOrderDetailsTrackPackage;

    /**
     * Not a child lookup: bind assigns the root view itself here, so this field and
     * getRootLayout() refer to one object.
     */
    @NonNull
    public final ConstraintLayout clOrderDetails;

    @NonNull
    public final ConstraintLayout clOrderDetailsAdditionalInfo;

    @NonNull
    public final ConstraintLayout clOrderDetailsProductList;

    /**
     * A ConstraintLayout Group: setting its visibility applies to every view it references, so a
     * set of views can be shown or hidden with one call; storeDetails works the same way.
     */
    @NonNull
    public final Group giftRecipientDetails;

    /**
     * Nested list inside this layout; nothing in this class sets an adapter or layout manager on
     * it.
     */
    @NonNull
    public final RecyclerView rvOrdersDetailsGroupLineitem;

    @NonNull
    public final Group storeDetails;

    @NonNull
    public final AppCompatTextView tvOrderRecipientEmail;

    @NonNull
    public final AppCompatTextView tvOrderRecipientEmailTitle;

    @NonNull
    public final AppCompatTextView tvOrderStoreAddressLine1;

    @NonNull
    public final AppCompatTextView tvOrderStoreAddressLine2;

    @NonNull
    public final AppCompatTextView tvOrderStoreName;

    /**
     * Only stores references. It is private, so instances come only from bind, where each
     * looked-up view has already passed a null check.
     */
    private RecyclerViewMyOrderDetailsTrackGroupBinding(@NonNull ConstraintLayout rootView,
                                                        @NonNull AppCompatButton btnOrderDetailsTrackPackage, @NonNull ConstraintLayout clOrderDetails,
                                                        @NonNull ConstraintLayout clOrderDetailsAdditionalInfo,
                                                        @NonNull ConstraintLayout clOrderDetailsProductList, @NonNull Group giftRecipientDetails,
                                                        @NonNull RecyclerView rvOrdersDetailsGroupLineitem, @NonNull Group storeDetails,
                                                        @NonNull AppCompatTextView tvOrderRecipientEmail,
                                                        @NonNull AppCompatTextView tvOrderRecipientEmailTitle,
                                                        @NonNull AppCompatTextView tvOrderStoreAddressLine1,
                                                        @NonNull AppCompatTextView tvOrderStoreAddressLine2,
                                                        @NonNull AppCompatTextView tvOrderStoreName) {
        this.rootView = rootView;
        this.btnOrderDetailsTrackPackage = btnOrderDetailsTrackPackage;
        this.clOrderDetails = clOrderDetails;
        this.clOrderDetailsAdditionalInfo = clOrderDetailsAdditionalInfo;
        this.clOrderDetailsProductList = clOrderDetailsProductList;
        this.giftRecipientDetails = giftRecipientDetails;
        this.rvOrdersDetailsGroupLineitem = rvOrdersDetailsGroupLineitem;
        this.storeDetails = storeDetails;
        this.tvOrderRecipientEmail = tvOrderRecipientEmail;
        this.tvOrderRecipientEmailTitle = tvOrderRecipientEmailTitle;
        this.tvOrderStoreAddressLine1 = tvOrderStoreAddressLine1;
        this.tvOrderStoreAddressLine2 = tvOrderStoreAddressLine2;
        this.tvOrderStoreName = tvOrderStoreName;
    }

    /**
     * Same object as getRoot(), typed as ConstraintLayout so callers can use its layout API
     * without a cast.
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
     * layout parameters here.
     */
    @NonNull
    public static RecyclerViewMyOrderDetailsTrackGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerViewMyOrderDetailsTrackGroupBinding inflate(@NonNull LayoutInflater inflater,
                                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout parameters of the parent's
        // type. Attaching is refused here and done by hand below, so the inflater returns the
        // layout root rather than the parent.
        View root = inflater.inflate(R.layout.recycler_view_my_order_details_track_group, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * findViewById searches rootView and all its descendants, so an id may sit at any depth. The
     * lookups fail fast: the first missing id ends the search, so later missing ids go unreported
     * until that one is present.
     */
    @NonNull
    public static RecyclerViewMyOrderDetailsTrackGroupBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // The labeled block replaces a flag. Each break missingId jumps straight to the error code
        // after the block with id still holding the failed lookup, and reaching the return skips
        // that code.
        missingId: {
            id = R.id.btn_order_details_track_package;
            AppCompatButton btnOrderDetailsTrackPackage = rootView.findViewById(id);
            if (btnOrderDetailsTrackPackage == null) {
                break missingId;
            }

            // A cast, not a lookup, because the root is this layout. A root of another type throws
            // ClassCastException here, after only the button lookup.
            ConstraintLayout clOrderDetails = (ConstraintLayout) rootView;

            id = R.id.cl_order_details_additional_info;
            ConstraintLayout clOrderDetailsAdditionalInfo = rootView.findViewById(id);
            if (clOrderDetailsAdditionalInfo == null) {
                break missingId;
            }

            id = R.id.cl_order_details_product_list;
            ConstraintLayout clOrderDetailsProductList = rootView.findViewById(id);
            if (clOrderDetailsProductList == null) {
                break missingId;
            }

            // Example: if gift_recipient_details is absent, the three lookups above pass, id is
            // set to this id, the null check breaks out, and the exception message names
            // gift_recipient_details.
            id = R.id.gift_recipient_details;
            Group giftRecipientDetails = rootView.findViewById(id);
            if (giftRecipientDetails == null) {
                break missingId;
            }

            id = R.id.rv_orders_details_group_lineitem;
            RecyclerView rvOrdersDetailsGroupLineitem = rootView.findViewById(id);
            if (rvOrdersDetailsGroupLineitem == null) {
                break missingId;
            }

            id = R.id.store_details;
            Group storeDetails = rootView.findViewById(id);
            if (storeDetails == null) {
                break missingId;
            }

            id = R.id.tv_order_recipient_email;
            AppCompatTextView tvOrderRecipientEmail = rootView.findViewById(id);
            if (tvOrderRecipientEmail == null) {
                break missingId;
            }

            id = R.id.tv_order_recipient_email_title;
            AppCompatTextView tvOrderRecipientEmailTitle = rootView.findViewById(id);
            if (tvOrderRecipientEmailTitle == null) {
                break missingId;
            }

            id = R.id.tv_order_store_address_Line1;
            AppCompatTextView tvOrderStoreAddressLine1 = rootView.findViewById(id);
            if (tvOrderStoreAddressLine1 == null) {
                break missingId;
            }

            id = R.id.tv_order_store_address_Line2;
            AppCompatTextView tvOrderStoreAddressLine2 = rootView.findViewById(id);
            if (tvOrderStoreAddressLine2 == null) {
                break missingId;
            }

            id = R.id.tv_order_store_name;
            AppCompatTextView tvOrderStoreName = rootView.findViewById(id);
            if (tvOrderStoreName == null) {
                break missingId;
            }

            // Reached only when every lookup returned non-null. The root is cast again for the
            // private rootView field.
            return new RecyclerViewMyOrderDetailsTrackGroupBinding((ConstraintLayout) rootView,
                    btnOrderDetailsTrackPackage, clOrderDetails, clOrderDetailsAdditionalInfo,
                    clOrderDetailsProductList, giftRecipientDetails, rvOrdersDetailsGroupLineitem,
                    storeDetails, tvOrderRecipientEmail, tvOrderRecipientEmailTitle,
                    tvOrderStoreAddressLine1, tvOrderStoreAddressLine2, tvOrderStoreName);
        }
        // getResourceName turns the int id into its full package:type/entry name, so the message
        // identifies the exact layout id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
