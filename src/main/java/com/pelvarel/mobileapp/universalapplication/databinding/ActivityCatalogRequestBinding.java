/*
 * Wraps the catalog-request activity layout in typed references to an included app bar and a
 * content frame. bind looks up the app bar first and wraps it in AppBarBinding. It then reuses the
 * root as the activity's ConstraintLayout, finds the frame, and returns the filled holder. If
 * either lookup fails it throws with the missing view's resource name. The inflate overloads only
 * produce the root and delegate to bind.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvarel.mobileapp.universalapplication.R;

public final class ActivityCatalogRequestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final ConstraintLayout constraintLayoutCatalogRequestActivity;

  @NonNull
  public final FrameLayout frameLayoutContent;

  private ActivityCatalogRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarBinding appBar,
      @NonNull ConstraintLayout constraintLayoutCatalogRequestActivity,
      @NonNull FrameLayout frameLayoutContent) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.constraintLayoutCatalogRequestActivity = constraintLayoutCatalogRequestActivity;
    this.frameLayoutContent = frameLayoutContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCatalogRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCatalogRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root rather than the parent. bind depends
    // on that, since it casts the root to ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_catalog_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCatalogRequestBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.app_bar;
      View appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      // The root serves as constraintLayoutCatalogRequestActivity, so that field and getRoot()
      // return one object. A root of another type throws ClassCastException once the app bar has
      // been found.
      ConstraintLayout constraintLayoutCatalogRequestActivity = (ConstraintLayout) rootView;

      // This id is taken from the imported R class while app_bar comes from the application
      // module's. Both are searched under the same root.
      id = com.footaction.footaction.R.id.frame_layout_content;
      FrameLayout frameLayoutContent = rootView.findViewById(id);
      if (frameLayoutContent == null) {
        break missingId;
      }

      return new ActivityCatalogRequestBinding((ConstraintLayout) rootView, binding_appBar,
          constraintLayoutCatalogRequestActivity, frameLayoutContent);
    }
    // If the app bar exists but the frame does not, id holds frame_layout_content's id here and
    // the message reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
