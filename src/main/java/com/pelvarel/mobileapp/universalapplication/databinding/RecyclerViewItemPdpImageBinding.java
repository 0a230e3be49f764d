/*
 * Binds the recycler_view_item_pdp_image layout: a ConstraintLayout root and a zoomable PhotoView
 * image. inflate creates the tree and passes the root to bind, which checks its single required
 * child and builds the object.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvarel.mobileapp.universalapplication.R;
import com.github.chrisbanes.photoview.PhotoView;

public final class RecyclerViewItemPdpImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintPdpLogo;

  @NonNull
  public final PhotoView ivPdpLogo;

  private RecyclerViewItemPdpImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintPdpLogo, @NonNull PhotoView ivPdpLogo) {
    this.rootView = rootView;
    this.constraintPdpLogo = constraintPdpLogo;
    this.ivPdpLogo = ivPdpLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItemPdpImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItemPdpImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycler_view_item_pdp_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItemPdpImageBinding bind(@NonNull View rootView) {
    // The root doubles as constraintPdpLogo, and the cast throws ClassCastException if the root is
    // not a ConstraintLayout.
    ConstraintLayout constraintPdpLogo = (ConstraintLayout) rootView;

    // With only one lookup there is no labelled block, and the id is used directly in the message.
    PhotoView ivPdpLogo = rootView.findViewById(R.id.iv_pdp_logo);
    if (ivPdpLogo == null) {
      String missingId = rootView.getResources().getResourceName(R.id.iv_pdp_logo);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView and constraintPdpLogo are the same object.
    return new RecyclerViewItemPdpImageBinding((ConstraintLayout) rootView, constraintPdpLogo,
        ivPdpLogo);
  }
}
