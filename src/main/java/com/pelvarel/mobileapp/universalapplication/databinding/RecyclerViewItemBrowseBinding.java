/*
 * Binds a browse list card: a MaterialCardView root containing a ConstraintLayout, an icon image
 * and a name text. bind looks up the three children by id and reuses the cast root as
 * rvBrowseCardView, so that field and getRoot() are the same card. If any child is absent, the
 * constructor is skipped and a NullPointerException names the missing id. inflate either leaves
 * the card detached or adds it to the given parent before binding.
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
import com.google.android.material.card.MaterialCardView;

public final class RecyclerViewItemBrowseBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Found by id under the card rather than taken from the root, and it is the first lookup bind
   * performs.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutOffer;

  @NonNull
  public final MaterialCardView rvBrowseCardView;

  @NonNull
  public final AppCompatImageView rvBrowseIconImageView;

  @NonNull
  public final AppCompatTextView rvBrowseNameTextView;

  private RecyclerViewItemBrowseBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout constraintLayoutOffer,
      @NonNull MaterialCardView rvBrowseCardView,
      @NonNull AppCompatImageView rvBrowseIconImageView,
      @NonNull AppCompatTextView rvBrowseNameTextView) {
    this.rootView = rootView;
    this.constraintLayoutOffer = constraintLayoutOffer;
    this.rvBrowseCardView = rvBrowseCardView;
    this.rvBrowseIconImageView = rvBrowseIconImageView;
    this.rvBrowseNameTextView = rvBrowseNameTextView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItemBrowseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItemBrowseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycler_view_item_browse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItemBrowseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The order of lookups decides which id the error reports: with both the offer layout and
      // the name view missing, id is constraint_layout_offer at the break.
      id = R.id.constraint_layout_offer;
      ConstraintLayout constraintLayoutOffer = rootView.findViewById(id);
      if (constraintLayoutOffer == null) {
        break missingId;
      }

      // The cast sits between lookups and does not change id, so a ClassCastException here can
      // happen only after constraint_layout_offer was found.
      MaterialCardView rvBrowseCardView = (MaterialCardView) rootView;

      id = R.id.rv_browse_icon_image_view;
      AppCompatImageView rvBrowseIconImageView = rootView.findViewById(id);
      if (rvBrowseIconImageView == null) {
        break missingId;
      }

      id = R.id.rv_browse_name_text_view;
      AppCompatTextView rvBrowseNameTextView = rootView.findViewById(id);
      if (rvBrowseNameTextView == null) {
        break missingId;
      }

      return new RecyclerViewItemBrowseBinding((MaterialCardView) rootView, constraintLayoutOffer,
          rvBrowseCardView, rvBrowseIconImageView, rvBrowseNameTextView);
    }
    // Reachable only via a break, so id is always a child id whose lookup returned null, never the
    // root's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
