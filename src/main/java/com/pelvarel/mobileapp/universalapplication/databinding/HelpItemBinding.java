/*
 * Binds the views of the help_item layout, whose root is a MaterialCardView, to typed fields.
 * inflate creates the layout, can add it to a parent, and passes the root to bind. bind finds a
 * row layout, an image and a text view by id, and reuses the root as cvMenuItem. It throws a
 * NullPointerException naming the first id it cannot find.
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

public final class HelpItemBinding implements ViewBinding {
  /**
   * The same object as cvMenuItem; both come from the view passed to bind.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout clMenuRow;

  @NonNull
  public final MaterialCardView cvMenuItem;

  @NonNull
  public final AppCompatImageView menuImage;

  @NonNull
  public final AppCompatTextView rvHelpItem;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private HelpItemBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout clMenuRow, @NonNull MaterialCardView cvMenuItem,
      @NonNull AppCompatImageView menuImage, @NonNull AppCompatTextView rvHelpItem) {
    this.rootView = rootView;
    this.clMenuRow = clMenuRow;
    this.cvMenuItem = cvMenuItem;
    this.menuImage = menuImage;
    this.rvHelpItem = rvHelpItem;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the new root rather than parent; attaching is done
    // on the next lines, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.help_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpItemBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run in the order clMenuRow, menuImage, rvHelpItem. If menu_image is missing, for
    // example, id holds that value at the break, the error names it, and rvHelpItem is never
    // searched.
    missingId: {
      id = R.id.cl_menu_row;
      ConstraintLayout clMenuRow = rootView.findViewById(id);
      if (clMenuRow == null) {
        break missingId;
      }

      // The root is reused rather than searched for, so id is not updated; a root that is not a
      // MaterialCardView throws ClassCastException here.
      MaterialCardView cvMenuItem = (MaterialCardView) rootView;

      id = com.footaction.footaction.R.id.menu_image;
      AppCompatImageView menuImage = rootView.findViewById(id);
      if (menuImage == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.rv_help_item;
      AppCompatTextView rvHelpItem = rootView.findViewById(id);
      if (rvHelpItem == null) {
        break missingId;
      }

      return new HelpItemBinding((MaterialCardView) rootView, clMenuRow, cvMenuItem, menuImage,
          rvHelpItem);
    }
    // Runs only after a break, and converts the id that failed into its resource name for the
    // error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
