/*
 * Binds the shop "my store" list item layout to typed view fields. inflate builds the view tree
 * with the given inflater and hands its root to bind. bind looks up each required child by ID and
 * builds the binding through the private constructor, so callers only ever get instances whose
 * fields were all found. The root and clShopLandingMyStore are the same ConstraintLayout object.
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
import androidx.viewbinding.ViewBinding;

import com.footaction.footaction.R;

public final class RecyclerViewItemShopMystoreBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatButton btnItemShop;
    @NonNull
    public final ConstraintLayout clShopLandingMyStore;
    @NonNull
    public final AppCompatTextView tvItemMyStore;

    /**
     * Private, so every instance comes from bind, which has already null-checked each looked-up
     * argument.
     */
    private RecyclerViewItemShopMystoreBinding(@NonNull ConstraintLayout rootView,
                                               @NonNull AppCompatButton btnItemShop,
                                               @NonNull ConstraintLayout clShopLandingMyStore,
                                               @NonNull AppCompatTextView tvItemMyStore) {
        this.rootView = rootView;
        this.btnItemShop = btnItemShop;
        this.clShopLandingMyStore = clShopLandingMyStore;
        this.tvItemMyStore = tvItemMyStore;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerViewItemShopMystoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerViewItemShopMystoreBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent,
                                                             boolean attachToParent) {
        // Always inflates detached and attaches by hand afterwards; when attachToParent is true,
        // parent must be non-null or addView throws a NullPointerException.
        View root = inflater.inflate(com.pelvarel.mobileapp.universalapplication.R.layout.recycler_view_item_shop_mystore,
                parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerViewItemShopMystoreBinding bind(@NonNull View rootView) {

        // Holds the ID of the lookup in progress, so after a break it names the view that came
        // back null.
        int id;
        missingId: {
            id = R.id.btn_item_shop;
            AppCompatButton btnItemShop = rootView.findViewById(id);

            if (btnItemShop == null) {
                break missingId;
            }

            // The root itself fills this field, so it needs no lookup and cannot be missing.
            ConstraintLayout clShopLandingMyStore = (ConstraintLayout) rootView;

            id = com.pelvarel.mobileapp.universalapplication.R.id.tv_item_my_store;
            AppCompatTextView tvItemMyStore = rootView.findViewById(id);

            if (tvItemMyStore == null) {
                break missingId;
            }

            return new RecyclerViewItemShopMystoreBinding((ConstraintLayout) rootView, btnItemShop,
                    clShopLandingMyStore, tvItemMyStore);
        }

        // Reached only through a break. Example: the button is found but tv_item_my_store is not,
        // so id still holds that text view's ID and getResourceName puts its full resource name in
        // the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
