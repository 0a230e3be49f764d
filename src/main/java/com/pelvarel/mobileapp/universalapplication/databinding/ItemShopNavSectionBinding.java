/*
 * Holds direct references to the views of the item_shop_nav_section layout: a section image, a
 * Space filler and a title text view under a ConstraintLayout root. The inflate overloads inflate
 * the layout and hand it to bind. bind looks up the three children in turn and throws at the first
 * missing one, naming its resource.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.footaction.footaction.R;

public final class ItemShopNavSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivSectionImage;

  /**
   * A Space draws nothing and only takes up room, but bind still requires it to exist.
   */
  @NonNull
  public final Space spFiller;

  @NonNull
  public final AppCompatTextView tvSectionTitle;

  /**
   * Private, so every instance comes from bind, after all three lookups have returned non-null.
   */
  private ItemShopNavSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivSectionImage, @NonNull Space spFiller,
      @NonNull AppCompatTextView tvSectionTitle) {
    this.rootView = rootView;
    this.ivSectionImage = ivSectionImage;
    this.spFiller = spFiller;
    this.tvSectionTitle = tvSectionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopNavSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopNavSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id comes from this package's R class, while most view ids in bind come from the
    // imported footaction R class.
    View root = inflater.inflate(com.pelvarel.mobileapp.universalapplication.R.layout.item_shop_nav_section,
        parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopNavSectionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // Lookups run image, filler, title; a break carries whichever of these ids was tried last.
      id = R.id.iv_section_image;
      AppCompatImageView ivSectionImage = rootView.findViewById(id);
      if (ivSectionImage == null) {
        break missingId;
      }

      // Unlike the other two ids, sp_filler is read from this package's R class.
      id = com.pelvarel.mobileapp.universalapplication.R.id.sp_filler;
      Space spFiller = rootView.findViewById(id);
      if (spFiller == null) {
        break missingId;
      }

      id = R.id.tv_section_title;
      AppCompatTextView tvSectionTitle = rootView.findViewById(id);
      if (tvSectionTitle == null) {
        break missingId;
      }

      return new ItemShopNavSectionBinding((ConstraintLayout) rootView, ivSectionImage, spFiller,
          tvSectionTitle);
    }
    // For a missing tv_section_title the message ends with the package:id/tv_section_title name
    // that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
