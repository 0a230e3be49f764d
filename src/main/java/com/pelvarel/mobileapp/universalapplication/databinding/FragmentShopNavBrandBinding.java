/*
 * Binds the shop brand-navigation layout: its root, exposed both through getRoot and as
 * mainContent, and the RecyclerView rv_shop_nav_brand_items. inflate builds
 * fragment_shop_nav_brand and calls bind, which needs only that one child to be present.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelvarel.mobileapp.universalapplication.R;

public final class FragmentShopNavBrandBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout mainContent;

    @NonNull
    public final RecyclerView rvShopNavBrandItems;

    /**
     * Only bind calls this; rootView and mainContent receive the same object.
     */
    private FragmentShopNavBrandBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout mainContent,
                                        @NonNull RecyclerView rvShopNavBrandItems) {
        this.rootView = rootView;
        this.mainContent = mainContent;
        this.rvShopNavBrandItems = rvShopNavBrandItems;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentShopNavBrandBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root is cast rather than looked up, so a root that is not a ConstraintLayout
            // fails with ClassCastException before the list is searched.
            ConstraintLayout mainContent = (ConstraintLayout) rootView;

            // This is the only required child. If it is absent, id keeps
            // R.id.rv_shop_nav_brand_items and the exception message carries that resource name.
            id = R.id.rv_shop_nav_brand_items;
            RecyclerView rvShopNavBrandItems = rootView.findViewById(id);
            if (rvShopNavBrandItems == null) {
                break missingId;
            }

            return new FragmentShopNavBrandBinding((ConstraintLayout) rootView, mainContent, rvShopNavBrandItems);
        }
        // Reached only through the break above, so id is always the list's ID at this point.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentShopNavBrandBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is passed as false and the root is added manually when attachToParent is true,
     * which then requires a non-null parent.
     */
    @NonNull
    public static FragmentShopNavBrandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_shop_nav_brand, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
