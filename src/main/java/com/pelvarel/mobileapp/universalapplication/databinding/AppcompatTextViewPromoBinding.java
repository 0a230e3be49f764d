/*
 * Binds a layout whose only view is an AppCompatTextView, so the single public field and the root
 * are the same text view. There are no children to look up: bind only rejects a null root and
 * casts it.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.pelvarel.mobileapp.universalapplication.R;

public final class AppcompatTextViewPromoBinding implements ViewBinding {

    @NonNull
    private final AppCompatTextView rootView;

    @NonNull
    public final AppCompatTextView appCompatTextViewPromo;

    private AppcompatTextViewPromoBinding(
            @NonNull AppCompatTextView rootView,
            @NonNull AppCompatTextView appCompatTextViewPromo) {
        this.rootView = rootView;
        this.appCompatTextViewPromo = appCompatTextViewPromo;
    }

    @Override
    @NonNull
    public AppCompatTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static AppcompatTextViewPromoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppcompatTextViewPromoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach false keeps the text view itself as the returned root for bind; attaching via
        // addView requires a non-null parent.
        View root = inflater.inflate(R.layout.appcompat_text_view_promo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppcompatTextViewPromoBinding bind(@NonNull View rootView) {
        // Casting null would succeed silently, so this check is what keeps a null root from being
        // stored in both fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the layout root is anything other than an
        // AppCompatTextView, such as a container wrapping it.
        AppCompatTextView appCompatTextViewPromo = (AppCompatTextView) rootView;

        return new AppcompatTextViewPromoBinding((AppCompatTextView) rootView,
                appCompatTextViewPromo);
    }
}
