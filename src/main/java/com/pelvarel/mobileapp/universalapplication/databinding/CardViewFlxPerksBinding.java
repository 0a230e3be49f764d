/*
 * Binds the perks card layout to typed fields: an inner ConstraintLayout, an icon, a title and a
 * description, with the card root itself exposed twice. inflate inflates the layout without
 * attaching it, adds it to the parent only on request, and returns bind's result. bind looks up
 * the children one by one and stops at the first absent one, which it reports by resource name. A
 * binding is created only when all four lookups succeed.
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

public final class CardViewFlxPerksBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout clFlxPerks;

  /**
   * This is the same object as rootView. bind assigns it by cast, so it can never differ from
   * getRoot().
   */
  @NonNull
  public final MaterialCardView cvFlxPerks;

  @NonNull
  public final AppCompatImageView ivFlxPerksIcon;

  @NonNull
  public final AppCompatTextView tvFlxPerksDescription;

  @NonNull
  public final AppCompatTextView tvFlxPerksTitle;

  private CardViewFlxPerksBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout clFlxPerks, @NonNull MaterialCardView cvFlxPerks,
      @NonNull AppCompatImageView ivFlxPerksIcon, @NonNull AppCompatTextView tvFlxPerksDescription,
      @NonNull AppCompatTextView tvFlxPerksTitle) {
    this.rootView = rootView;
    this.clFlxPerks = clFlxPerks;
    this.cvFlxPerks = cvFlxPerks;
    this.ivFlxPerksIcon = ivFlxPerksIcon;
    this.tvFlxPerksDescription = tvFlxPerksDescription;
    this.tvFlxPerksTitle = tvFlxPerksTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardViewFlxPerksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardViewFlxPerksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent's type shape the root's
    // layout params, while bind still receives the card root.
    View root = inflater.inflate(R.layout.card_view_flx_perks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardViewFlxPerksBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.cl_flx_perks;
      ConstraintLayout clFlxPerks = rootView.findViewById(id);
      if (clFlxPerks == null) {
        break missingId;
      }

      // No id is assigned for this field. A missing child found later is still reported by its own
      // id, and a root of another type fails here with ClassCastException.
      MaterialCardView cvFlxPerks = (MaterialCardView) rootView;

      id = R.id.iv_flx_perks_icon;
      AppCompatImageView ivFlxPerksIcon = rootView.findViewById(id);
      if (ivFlxPerksIcon == null) {
        break missingId;
      }

      id = R.id.tv_flx_perks_description;
      AppCompatTextView tvFlxPerksDescription = rootView.findViewById(id);
      if (tvFlxPerksDescription == null) {
        break missingId;
      }

      // The title is checked last. If only the title is absent, the error names
      // tv_flx_perks_title.
      id = R.id.tv_flx_perks_title;
      AppCompatTextView tvFlxPerksTitle = rootView.findViewById(id);
      if (tvFlxPerksTitle == null) {
        break missingId;
      }

      return new CardViewFlxPerksBinding((MaterialCardView) rootView, clFlxPerks, cvFlxPerks,
          ivFlxPerksIcon, tvFlxPerksDescription, tvFlxPerksTitle);
    }
    // Control reaches this line only through a break, so id always names the lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
