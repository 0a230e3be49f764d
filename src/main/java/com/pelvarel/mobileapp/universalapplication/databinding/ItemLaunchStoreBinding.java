/*
 * Holds typed references to the views of a store list item, so callers can reach them without
 * repeated lookups. Both inflate methods build the view tree without attaching it and pass it to
 * bind. bind finds each required child by id and returns a binding holding all of them, or throws
 * naming the first id it could not find.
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

import com.footaction.footaction.R;

public final class ItemLaunchStoreBinding implements ViewBinding {
  /**
   * Top of the bound tree and the value getRoot returns; bind passes the same object as
   * clLaunchStoreRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLaunchStoreRoot;

  @NonNull
  public final AppCompatImageView ivStoreLogo;

  @NonNull
  public final AppCompatTextView tvStoreAddress;

  @NonNull
  public final AppCompatTextView tvStoreDisplayName;

  @NonNull
  public final AppCompatTextView tvStoreDistanceTown;

  @NonNull
  public final AppCompatTextView tvStoreZipTown;

  @NonNull
  public final View viewDividerStore;

  /**
   * Private, so bind is the only way to build an instance, and each field is set once to a view
   * bind has already found.
   */
  private ItemLaunchStoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLaunchStoreRoot, @NonNull AppCompatImageView ivStoreLogo,
      @NonNull AppCompatTextView tvStoreAddress, @NonNull AppCompatTextView tvStoreDisplayName,
      @NonNull AppCompatTextView tvStoreDistanceTown, @NonNull AppCompatTextView tvStoreZipTown,
      @NonNull View viewDividerStore) {
    this.rootView = rootView;
    this.clLaunchStoreRoot = clLaunchStoreRoot;
    this.ivStoreLogo = ivStoreLogo;
    this.tvStoreAddress = tvStoreAddress;
    this.tvStoreDisplayName = tvStoreDisplayName;
    this.tvStoreDistanceTown = tvStoreDistanceTown;
    this.tvStoreZipTown = tvStoreZipTown;
    this.viewDividerStore = viewDividerStore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLaunchStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLaunchStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below lets the inflater use parent for the root's
    // layout params while attaching only when attachToParent is true; in that case parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(
        com.pelvarel.mobileapp.universalapplication.R.layout.item_launch_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLaunchStoreBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below.
    int id;
    // Each failed lookup breaks out of this labelled block past the return, and id still holds the
    // id being looked up, so the exception names the first missing view in this order.
    missingId: {
      // The root is the container itself, so it is cast rather than looked up; a root of another
      // type throws ClassCastException here, not the missing-view exception.
      ConstraintLayout clLaunchStoreRoot = (ConstraintLayout) rootView;

      id = R.id.iv_store_logo;
      // findViewById searches the root and its descendants; if the view with this id is of another
      // class, this assignment throws ClassCastException.
      AppCompatImageView ivStoreLogo = rootView.findViewById(id);
      if (ivStoreLogo == null) {
        break missingId;
      }

      id = R.id.tv_store_address;
      AppCompatTextView tvStoreAddress = rootView.findViewById(id);
      if (tvStoreAddress == null) {
        break missingId;
      }

      id = R.id.tv_store_display_name;
      AppCompatTextView tvStoreDisplayName = rootView.findViewById(id);
      if (tvStoreDisplayName == null) {
        break missingId;
      }

      id = R.id.tv_store_distance_town;
      AppCompatTextView tvStoreDistanceTown = rootView.findViewById(id);
      if (tvStoreDistanceTown == null) {
        break missingId;
      }

      id = R.id.tv_store_zip_town;
      AppCompatTextView tvStoreZipTown = rootView.findViewById(id);
      if (tvStoreZipTown == null) {
        break missingId;
      }

      // Unlike the ids above, this id and the layout come from the fully qualified R class, not
      // the imported one; both must name ids present in the inflated layout.
      id = com.pelvarel.mobileapp.universalapplication.R.id.view_divider_store;
      View viewDividerStore = rootView.findViewById(id);
      if (viewDividerStore == null) {
        break missingId;
      }

      return new ItemLaunchStoreBinding((ConstraintLayout) rootView, clLaunchStoreRoot, ivStoreLogo,
          tvStoreAddress, tvStoreDisplayName, tvStoreDistanceTown, tvStoreZipTown,
          viewDividerStore);
    }
    // Example: if iv_store_logo is found but tv_store_address is not, id still holds the address
    // id, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
