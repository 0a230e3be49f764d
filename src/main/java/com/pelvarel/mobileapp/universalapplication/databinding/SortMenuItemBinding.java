/*
 * Holds typed references to the views of the sort menu item layout: a card root, a constraint
 * layout inside it and a checked text view for the title. Both inflate overloads inflate the
 * layout and hand its root to bind, which is also the entry point for a view that has already been
 * inflated. bind casts the root and looks up the two children by id. The constructor is private,
 * so any instance comes from bind, and only after both children were found.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelvarel.mobileapp.universalapplication.R;
import com.google.android.material.card.MaterialCardView;

public final class SortMenuItemBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Same object as rootView, because bind casts the root itself into this field instead of looking
   * it up.
   */
  @NonNull
  public final MaterialCardView cardViewSortMenuItem;

  @NonNull
  public final ConstraintLayout clSortMenuItem;

  @NonNull
  public final AppCompatCheckedTextView sortMenuItemTitle;

  private SortMenuItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardViewSortMenuItem, @NonNull ConstraintLayout clSortMenuItem,
      @NonNull AppCompatCheckedTextView sortMenuItemTitle) {
    this.rootView = rootView;
    this.cardViewSortMenuItem = cardViewSortMenuItem;
    this.clSortMenuItem = clSortMenuItem;
    this.sortMenuItemTitle = sortMenuItemTitle;
  }

  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SortMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SortMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes inflate return the layout's own root rather than
    // the parent, so bind receives the card; attaching is done separately below.
    View root = inflater.inflate(R.layout.sort_menu_item, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SortMenuItemBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the view passed in is not a MaterialCardView.
    MaterialCardView cardViewSortMenuItem = (MaterialCardView) rootView;

    // Look up each required child; a missing one breaks out with its id set.
    int id;
    missingId: {
      id = R.id.cl_sort_menu_item;
      // findViewById searches the root and all its descendants, so the child may sit at any depth
      // below the card.
      ConstraintLayout clSortMenuItem = rootView.findViewById(R.id.cl_sort_menu_item);
      if (clSortMenuItem == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.sort_menu_item_title;
      AppCompatCheckedTextView sortMenuItemTitle = rootView.findViewById(com.footaction.footaction.R.id.sort_menu_item_title);
      if (sortMenuItemTitle == null) {
        break missingId;
      }

      return new SortMenuItemBinding((MaterialCardView) rootView, cardViewSortMenuItem,
          clSortMenuItem, sortMenuItemTitle);
    }
    // Reached only through a break, so id holds the id whose lookup failed. For example, if the
    // constraint layout is found but the title is not, the message names the title's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
