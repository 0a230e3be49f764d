/*
 * Gives typed access to the views of one list-item layout. The inflate pair builds the view tree
 * and hands it to bind, which resolves each child by id and either returns an instance or throws,
 * naming the first missing id. The root itself serves as clMyOrderDetailsProductDetails, so that
 * field, getRoot and getRootLayout all return one object. All fields are final and set once in the
 * private constructor.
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

import com.pelvarel.mobileapp.universalapplication.R;

public final class RecyclerViewMyOrderGroupingItemBinding {

    @NonNull
    public final ConstraintLayout clMyOrderDetailsProductDetails;

    @NonNull
    public final ConstraintLayout clOrderDetailsProductDetails;

    /**
     * Declared as a plain View, so bind accepts any view type under this id and callers get no
     * widget-specific API.
     */
    @NonNull
    public final View dividerOrderDetailsProduct;

    @NonNull
    public final AppCompatImageView ivMyOrderDetailsProductImage;

    /**
     * Its id comes from a different R class than the other lookups in this file. The view must
     * still sit under the inflated root for bind to find it.
     */
    @NonNull
    public final AppCompatImageView ivRightArrow;

    @NonNull
    public final AppCompatTextView tvMyOrderDetailsNumber;

    @NonNull
    public final AppCompatTextView tvMyOrderDetailsProductName;

    @NonNull
    public final AppCompatTextView tvMyOrderDetailsProductPrice;

    @NonNull
    public final AppCompatTextView tvMyOrderDetailsProductQtySize;

    /**
     * Same object as clMyOrderDetailsProductDetails, and passed first to the constructor.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Only stores references. It is private, so instances come only from bind after its null
     * checks.
     */
    private RecyclerViewMyOrderGroupingItemBinding(@NonNull ConstraintLayout rootView,
        @NonNull ConstraintLayout clMyOrderDetailsProductDetails,
        @NonNull ConstraintLayout clOrderDetailsProductDetails,
        @NonNull View dividerOrderDetailsProduct,
        @NonNull AppCompatImageView ivMyOrderDetailsProductImage,
        @NonNull AppCompatImageView ivRightArrow,
        @NonNull AppCompatTextView tvMyOrderDetailsNumber,
        @NonNull AppCompatTextView tvMyOrderDetailsProductName,
        @NonNull AppCompatTextView tvMyOrderDetailsProductPrice,
        @NonNull AppCompatTextView tvMyOrderDetailsProductQtySize) {
        this.rootView = rootView;
        this.clMyOrderDetailsProductDetails = clMyOrderDetailsProductDetails;
        this.clOrderDetailsProductDetails = clOrderDetailsProductDetails;
        this.dividerOrderDetailsProduct = dividerOrderDetailsProduct;
        this.ivMyOrderDetailsProductImage = ivMyOrderDetailsProductImage;
        this.ivRightArrow = ivRightArrow;
        this.tvMyOrderDetailsNumber = tvMyOrderDetailsNumber;
        this.tvMyOrderDetailsProductName = tvMyOrderDetailsProductName;
        this.tvMyOrderDetailsProductPrice = tvMyOrderDetailsProductPrice;
        this.tvMyOrderDetailsProductQtySize = tvMyOrderDetailsProductQtySize;
    }

    /**
     * Same object as getRoot(), typed as ConstraintLayout so no cast is needed.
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
     * With no parent, the root's layout_* attributes from the XML are not turned into layout
     * parameters.
     */
    @NonNull
    public static RecyclerViewMyOrderGroupingItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerViewMyOrderGroupingItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the code below, so the method returns the item root rather than the
        // parent. Passing parent still lets the inflater give the root layout parameters that
        // match the parent.
        View root = inflater.inflate(R.layout.recycler_view_my_order_grouping_item, parent, false);
        // parent must be non-null when this is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run top to bottom, and the first null decides which id appears in the exception.
     */
    @NonNull
    public static RecyclerViewMyOrderGroupingItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            // No null check is needed because the root is this layout. A root that is not a
            // ConstraintLayout throws ClassCastException here, before any lookup.
            ConstraintLayout clMyOrderDetailsProductDetails = (ConstraintLayout) rootView;

            id = R.id.cl_order_details_product_details;
            ConstraintLayout clOrderDetailsProductDetails = rootView.findViewById(id);
            if (clOrderDetailsProductDetails == null) {
                break missingId;
            }

            id = R.id.divider_order_details_product;
            View dividerOrderDetailsProduct = rootView.findViewById(id);
            if (dividerOrderDetailsProduct == null) {
                break missingId;
            }

            id = R.id.iv_my_order_details_product_image;
            AppCompatImageView ivMyOrderDetailsProductImage = rootView.findViewById(id);
            if (ivMyOrderDetailsProductImage == null) {
                break missingId;
            }

            // Example: if the arrow image is missing, the three lookups above pass, id holds this
            // arrow id, and the message built after the block carries its resource name.
            id = com.footaction.footaction.R.id.iv_right_arrow;
            AppCompatImageView ivRightArrow = rootView.findViewById(id);
            if (ivRightArrow == null) {
                break missingId;
            }

            id = R.id.tv_my_order_details_number;
            AppCompatTextView tvMyOrderDetailsNumber = rootView.findViewById(id);
            if (tvMyOrderDetailsNumber == null) {
                break missingId;
            }

            id = R.id.tv_my_order_details_product_name;
            AppCompatTextView tvMyOrderDetailsProductName = rootView.findViewById(id);
            if (tvMyOrderDetailsProductName == null) {
                break missingId;
            }

            id = R.id.tv_my_order_details_product_price;
            AppCompatTextView tvMyOrderDetailsProductPrice = rootView.findViewById(id);
            if (tvMyOrderDetailsProductPrice == null) {
                break missingId;
            }

            id = R.id.tv_my_order_details_product_qty_size;
            AppCompatTextView tvMyOrderDetailsProductQtySize = rootView.findViewById(id);
            if (tvMyOrderDetailsProductQtySize == null) {
                break missingId;
            }

            // Reached only once all lookups have found their views. The root is cast a second time
            // for rootView.
            return new RecyclerViewMyOrderGroupingItemBinding((ConstraintLayout) rootView,
                    clMyOrderDetailsProductDetails, clOrderDetailsProductDetails,
                    dividerOrderDetailsProduct, ivMyOrderDetailsProductImage, ivRightArrow,
                    tvMyOrderDetailsNumber, tvMyOrderDetailsProductName, tvMyOrderDetailsProductPrice,
                    tvMyOrderDetailsProductQtySize);
        }
        // id holds the value of the failing lookup. Java's definite-assignment check passes here
        // because every break follows an assignment to id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
