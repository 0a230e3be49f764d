/*
 * Binds a VIP item layout whose only bound view is its RelativeLayout root. inflate creates the
 * tree and bind wraps the root; rlShopLandingItemVip and getRoot return the same object.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvarel.mobileapp.universalapplication.R;

public final class RecyclerViewItemShopVipBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final RelativeLayout rlShopLandingItemVip;

    private RecyclerViewItemShopVipBinding(@NonNull RelativeLayout rootView,
                                           @NonNull RelativeLayout rlShopLandingItemVip) {
        this.rootView = rootView;
        this.rlShopLandingItemVip = rlShopLandingItemVip;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerViewItemShopVipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerViewItemShopVipBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // Inflated detached, then added by hand; a true attachToParent with a null parent throws
        // in addView.
        View root = inflater.inflate(R.layout.recycler_view_item_shop_vip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerViewItemShopVipBinding bind(@NonNull View rootView) {
        // The @NonNull annotation is not enforced at run time, and casting null succeeds. Without
        // this check, a null root would yield a binding holding null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No child lookups here, so bind fails only on a null root or on a root that is not a
        // RelativeLayout, which throws ClassCastException.
        RelativeLayout rlShopLandingItemVip = (RelativeLayout) rootView;

        return new RecyclerViewItemShopVipBinding((RelativeLayout) rootView, rlShopLandingItemVip);
    }
}
