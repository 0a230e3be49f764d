/*
 * Binds a reserve item layout to typed fields: an image, a text view and a separate view named as
 * text protection, all inside a ConstraintLayout root. inflate creates the tree and calls bind.
 * bind casts the root, looks up the three children in order and throws on the first one missing.
 * clItemShopReserve and getRoot return the same object.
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
import androidx.viewbinding.ViewBinding;

import com.footaction.footaction.R;

public final class RecyclerViewItemShopReserveBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout clItemShopReserve;
    @NonNull
    public final AppCompatImageView itemShopReserveImageView;
    @NonNull
    public final AppCompatTextView itemShopReserveTextView;
    /**
     * Typed as plain View, so callers need a cast for any subclass-specific method.
     */
    @NonNull
    public final View itemShopReserveViewTextProtection;

    private RecyclerViewItemShopReserveBinding(@NonNull ConstraintLayout rootView,
                                               @NonNull ConstraintLayout clItemShopReserve,
                                               @NonNull AppCompatImageView itemShopReserveImageView,
                                               @NonNull AppCompatTextView itemShopReserveTextView,
                                               @NonNull View itemShopReserveViewTextProtection) {
        this.rootView = rootView;
        this.clItemShopReserve = clItemShopReserve;
        this.itemShopReserveImageView = itemShopReserveImageView;
        this.itemShopReserveTextView = itemShopReserveTextView;
        this.itemShopReserveViewTextProtection = itemShopReserveViewTextProtection;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerViewItemShopReserveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerViewItemShopReserveBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent,
                                                             boolean attachToParent) {
        // Inflated detached, then added by hand; with attachToParent true, parent must not be null
        // or addView throws.
        View root = inflater.inflate(com.pelvarel.mobileapp.universalapplication.R.layout.recycler_view_item_shop_reserve,
                parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerViewItemShopReserveBinding bind(@NonNull View rootView) {

        // Every break comes after an assignment to id, so id is always set when the throw below is
        // reached.
        int id;
        missingId: {
            // Unlike the other bindings here, the cast comes before any lookup. A root of another
            // type fails at once with ClassCastException, and that error names no resource.
            ConstraintLayout clItemShopReserve = (ConstraintLayout) rootView;

            id = R.id.item_shop_reserve_image_view;
            AppCompatImageView itemShopReserveImageView = rootView.findViewById(id);

            if (itemShopReserveImageView == null) {
                break missingId;
            }

            id = R.id.item_shop_reserve_text_view;
            AppCompatTextView itemShopReserveTextView = rootView.findViewById(id);

            if (itemShopReserveTextView == null) {
                break missingId;
            }

            id = R.id.item_shop_reserve_view_text_protection;
            // Looked up as a plain View, so any view type with this ID satisfies the check.
            View itemShopReserveViewTextProtection = rootView.findViewById(id);

            if (itemShopReserveViewTextProtection == null) {
                break missingId;
            }

            return new RecyclerViewItemShopReserveBinding((ConstraintLayout) rootView,
                    clItemShopReserve, itemShopReserveImageView, itemShopReserveTextView,
                    itemShopReserveViewTextProtection);
        }

        // Example: image and text found but item_shop_reserve_view_text_protection missing, so id
        // holds that ID and the message names its resource.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
