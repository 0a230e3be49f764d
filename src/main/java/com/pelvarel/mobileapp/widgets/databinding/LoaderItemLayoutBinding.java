/*
 * Binds the loader_item_layout layout: a ConstraintLayout root, also exposed as clItemLoader,
 * holding a progress bar and a loading text. inflate passes the new tree to bind. bind casts the
 * root, then looks up the two children by id, throwing with the first missing one's name.
 */
package com.pelvarel.mobileapp.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvarel.mobileapp.widgets.R;

public final class LoaderItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clItemLoader;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final AppCompatTextView tvLoading;

  private LoaderItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItemLoader, @NonNull ProgressBar progressbar,
      @NonNull AppCompatTextView tvLoading) {
    this.rootView = rootView;
    this.clItemLoader = clItemLoader;
    this.progressbar = progressbar;
    this.tvLoading = tvLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoaderItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoaderItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.loader_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoaderItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup and before id is set. A root of the wrong type therefore
      // fails with a ClassCastException before any missing child is checked.
      ConstraintLayout clItemLoader = (ConstraintLayout) rootView;

      // progressbar is searched before tv_loading, so it is the one named when both are absent.
      id = R.id.progressbar;
      ProgressBar progressbar = rootView.findViewById(id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      AppCompatTextView tvLoading = rootView.findViewById(id);
      if (tvLoading == null) {
        break missingId;
      }

      return new LoaderItemLayoutBinding((ConstraintLayout) rootView, clItemLoader, progressbar,
          tvLoading);
    }
    // Reached only through a break, at which point id holds progressbar or tv_loading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
