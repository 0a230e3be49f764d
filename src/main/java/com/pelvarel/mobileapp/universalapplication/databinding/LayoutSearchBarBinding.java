/*
 * Binds the search bar layout. clSearchView is the root itself, and bind looks up the divider, the
 * scanner button, the icon and the text view beneath it. If any of these is not found, bind throws
 * a NullPointerException naming the first missing id. inflate builds the hierarchy, attaches it to
 * a parent if asked, and then hands the root to bind.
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
import androidx.viewbinding.ViewBinding;

import com.pelvarel.mobileapp.universalapplication.R;

public final class LayoutSearchBarBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The same object as rootView, because bind stores the cast root here instead of looking a
     * child up by id.
     */
    @NonNull
    public final ConstraintLayout clSearchView;

    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatImageButton ivBarCodeScanner;

    @NonNull
    public final AppCompatImageView ivSearchView;

    @NonNull
    public final AppCompatTextView tvSearchView;

    private LayoutSearchBarBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clSearchView, @NonNull View divider,
            @NonNull AppCompatImageButton ivBarCodeScanner,
            @NonNull AppCompatImageView ivSearchView, @NonNull AppCompatTextView tvSearchView) {
        this.rootView = rootView;
        this.clSearchView = clSearchView;
        this.divider = divider;
        this.ivBarCodeScanner = ivBarCodeScanner;
        this.ivSearchView = ivSearchView;
        this.tvSearchView = tvSearchView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSearchBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSearchBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params for the root, but it is not attached at this point, so
        // the call returns the layout root itself.
        View root = inflater.inflate(R.layout.layout_search_bar, parent, false);
        // Attaching with a null parent throws a NullPointerException, so a true flag requires a
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSearchBarBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id kept for the error message.
        int id;
        missingId: {
            // A root that is not a ConstraintLayout fails here with a ClassCastException, before
            // any of the lookups below run.
            ConstraintLayout clSearchView = (ConstraintLayout) rootView;

            id = R.id.divider;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            // This id comes from an R class in another package, not the imported one; the null
            // check and the error message work the same with either.
            id = com.footaction.footaction.R.id.iv_bar_code_scanner;
            AppCompatImageButton ivBarCodeScanner = rootView.findViewById(id);
            if (ivBarCodeScanner == null) {
                break missingId;
            }

            id = R.id.iv_search_view;
            AppCompatImageView ivSearchView = rootView.findViewById(id);
            if (ivSearchView == null) {
                break missingId;
            }

            id = R.id.tv_search_view;
            AppCompatTextView tvSearchView = rootView.findViewById(id);
            if (tvSearchView == null) {
                break missingId;
            }

            // Reached only when all four lookups have returned non-null views. The root fills both
            // the private rootView and the public clSearchView.
            return new LayoutSearchBarBinding((ConstraintLayout) rootView, clSearchView, divider,
                    ivBarCodeScanner, ivSearchView, tvSearchView);
        }
        // getResourceName turns the id left by the failed lookup into its full resource name; if
        // the id is unknown to these resources it throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
