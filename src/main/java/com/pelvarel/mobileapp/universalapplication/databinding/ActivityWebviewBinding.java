/*
 * Binds the web-view screen: an included app bar as a nested AppBarBinding, a progress bar and a
 * WebView under a ConstraintLayout root. inflate builds the tree and hands its root to bind. bind
 * looks these views up in that order and throws naming the first one absent. The root itself is
 * also exposed as coordinatorLayoutBodyRoot.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvarel.mobileapp.universalapplication.R;

public final class ActivityWebviewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Built from the app_bar view by AppBarBinding.bind, so the bar's children are reached through
     * it.
     */
    @NonNull
    public final AppBarBinding appBar;

    @NonNull
    public final ConstraintLayout coordinatorLayoutBodyRoot;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final WebView webView;

    /**
     * Only bind calls this, after every lookup has succeeded, so no field is null.
     */
    private ActivityWebviewBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarBinding appBar, @NonNull ConstraintLayout coordinatorLayoutBodyRoot, @NonNull ProgressBar progressBar, @NonNull WebView webView) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.coordinatorLayoutBodyRoot = coordinatorLayoutBodyRoot;
        this.progressBar = progressBar;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so bind gets the layout's root; with attachToParent true, parent
        // must be non-null for addView.
        View root = inflater.inflate(R.layout.activity_webview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWebviewBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        missingId: {
            id = R.id.app_bar;
            View appBar = rootView.findViewById(id);
            if (appBar == null) {
                break missingId;
            }
            // The nested bind runs before the root cast and the remaining lookups, so its failures
            // surface first.
            AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

            // A root of another type throws ClassCastException here, after app_bar was found but
            // before progress_bar is checked.
            ConstraintLayout coordinatorLayoutBodyRoot = (ConstraintLayout) rootView;

            id = com.footaction.footaction.R.id.progress_bar;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.web_view;
            WebView webView = rootView.findViewById(id);
            if (webView == null) {
                break missingId;
            }

            return new ActivityWebviewBinding((ConstraintLayout) rootView, binding_appBar, coordinatorLayoutBodyRoot, progressBar, webView);
        }
        // For example, with app_bar and progress_bar present but web_view absent, id holds
        // web_view's id here, and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
