/*
 * Binds the upcoming product image layout: a root ConstraintLayout holding an image view and two
 * text views, fetched once and kept in final fields. inflate loads the layout and hands it to
 * bind, which can also be used on a view inflated elsewhere. The root itself serves as
 * clUpcomingPdpImage, so that field and getRoot() return the same object.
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

import com.pelvarel.mobileapp.universalapplication.R;

public final class LayoutUpcomingPdpImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clUpcomingPdpImage;

  @NonNull
  public final AppCompatImageView ivUpcomingPdpImage;

  @NonNull
  public final AppCompatTextView tvPdpPill;

  @NonNull
  public final AppCompatTextView tvReleaseDate;

  private LayoutUpcomingPdpImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clUpcomingPdpImage, @NonNull AppCompatImageView ivUpcomingPdpImage,
      @NonNull AppCompatTextView tvPdpPill, @NonNull AppCompatTextView tvReleaseDate) {
    this.rootView = rootView;
    this.clUpcomingPdpImage = clUpcomingPdpImage;
    this.ivUpcomingPdpImage = ivUpcomingPdpImage;
    this.tvPdpPill = tvPdpPill;
    this.tvReleaseDate = tvReleaseDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUpcomingPdpImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUpcomingPdpImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater only uses parent for layout params; attaching happens
    // in the separate addView call.
    View root = inflater.inflate(R.layout.layout_upcoming_pdp_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUpcomingPdpImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // No lookup is needed for the container because the root is the container; a root that is
      // not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout clUpcomingPdpImage = (ConstraintLayout) rootView;

      id = R.id.iv_upcoming_pdp_image;
      AppCompatImageView ivUpcomingPdpImage = rootView.findViewById(id);
      if (ivUpcomingPdpImage == null) {
        break missingId;
      }

      // These two ids come from a different R class than the image id; a null lookup leaves its id
      // in id for the error message.
      id = com.footaction.footaction.R.id.tv_pdp_pill;
      AppCompatTextView tvPdpPill = rootView.findViewById(id);
      if (tvPdpPill == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.tv_release_date;
      AppCompatTextView tvReleaseDate = rootView.findViewById(id);
      if (tvReleaseDate == null) {
        break missingId;
      }

      return new LayoutUpcomingPdpImageBinding((ConstraintLayout) rootView, clUpcomingPdpImage,
          ivUpcomingPdpImage, tvPdpPill, tvReleaseDate);
    }
    // Reached only through a break, with id holding the first id whose view was missing, e.g.
    // R.id.tv_release_date when the image and pill exist but the date view does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
