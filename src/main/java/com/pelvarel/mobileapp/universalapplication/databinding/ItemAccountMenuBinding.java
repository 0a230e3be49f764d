/*
 * Wraps an inflated account-menu row and hands out typed references to its card root, inner row
 * layout, icon and title. Callers either inflate the layout through one of the two inflate methods
 * or pass an already built view to bind, and both paths end in bind. bind looks up every child
 * once and throws as soon as one is absent. The fields are final, so a binding keeps pointing at
 * the view tree it was built from.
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

public final class ItemAccountMenuBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout clMenuRow;

  /**
   * Holds the same object as rootView, since bind casts the root itself rather than searching for
   * a child.
   */
  @NonNull
  public final MaterialCardView cvMenuItem;

  @NonNull
  public final AppCompatImageView menuImage;

  @NonNull
  public final AppCompatTextView menuTitle;

  private ItemAccountMenuBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout clMenuRow, @NonNull MaterialCardView cvMenuItem,
      @NonNull AppCompatImageView menuImage, @NonNull AppCompatTextView menuTitle) {
    this.rootView = rootView;
    this.clMenuRow = clMenuRow;
    this.cvMenuItem = cvMenuItem;
    this.menuImage = menuImage;
    this.menuTitle = menuTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated layout root; with true the inflater
    // would return parent instead. The parent only supplies layout params, so a null parent with
    // attachToParent true fails on addView.
    View root = inflater.inflate(R.layout.item_account_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountMenuBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      id = R.id.cl_menu_row;
      ConstraintLayout clMenuRow = rootView.findViewById(id);
      if (clMenuRow == null) {
        break missingId;
      }

      // No lookup here: the root must itself be a MaterialCardView, otherwise this cast throws
      // ClassCastException after the row layout check has already passed.
      MaterialCardView cvMenuItem = (MaterialCardView) rootView;

      id = com.footaction.footaction.R.id.menu_image;
      AppCompatImageView menuImage = rootView.findViewById(id);
      if (menuImage == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.menu_title;
      AppCompatTextView menuTitle = rootView.findViewById(id);
      if (menuTitle == null) {
        break missingId;
      }

      return new ItemAccountMenuBinding((MaterialCardView) rootView, clMenuRow, cvMenuItem,
          menuImage, menuTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
