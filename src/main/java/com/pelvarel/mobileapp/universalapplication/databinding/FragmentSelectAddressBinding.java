/*
 * Binds the fragment_select_address layout to typed references for its close icon, address list,
 * add-address card and title views. inflate inflates the layout, attaches it to a parent if asked,
 * and calls bind. bind looks up each child by id, stops at the first missing one, and otherwise
 * builds an instance holding every view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelvarel.mobileapp.universalapplication.R;
import com.google.android.material.card.MaterialCardView;

public final class FragmentSelectAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up: bind assigns the root itself, so this is the same object as getRoot().
   */
  @NonNull
  public final ConstraintLayout clSubmitReservationAddress;

  @NonNull
  public final MaterialCardView cvAddNewAddress;

  /**
   * Declared as plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RecyclerView rvAddressList;

  @NonNull
  public final AppCompatTextView tvAddNewAddress;

  @NonNull
  public final AppCompatTextView tvSubmitReservationAddressTitle;

  private FragmentSelectAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSubmitReservationAddress,
      @NonNull MaterialCardView cvAddNewAddress, @NonNull View divider,
      @NonNull AppCompatImageView ivClose, @NonNull RecyclerView rvAddressList,
      @NonNull AppCompatTextView tvAddNewAddress,
      @NonNull AppCompatTextView tvSubmitReservationAddressTitle) {
    this.rootView = rootView;
    this.clSubmitReservationAddress = clSubmitReservationAddress;
    this.cvAddNewAddress = cvAddNewAddress;
    this.divider = divider;
    this.ivClose = ivClose;
    this.rvAddressList = rvAddressList;
    this.tvAddNewAddress = tvAddNewAddress;
    this.tvSubmitReservationAddressTitle = tvSubmitReservationAddressTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same contract as the other inflate methods: parent must be non-null when attachToParent is
    // true, and bind always receives the inflated root.
    View root = inflater.inflate(R.layout.fragment_select_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectAddressBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // The root cast comes first here, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any lookup runs.
      ConstraintLayout clSubmitReservationAddress = (ConstraintLayout) rootView;

      id = R.id.cv_add_new_address;
      MaterialCardView cvAddNewAddress = rootView.findViewById(id);
      if (cvAddNewAddress == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_address_list;
      RecyclerView rvAddressList = rootView.findViewById(id);
      if (rvAddressList == null) {
        break missingId;
      }

      id = R.id.tv_add_new_address;
      AppCompatTextView tvAddNewAddress = rootView.findViewById(id);
      if (tvAddNewAddress == null) {
        break missingId;
      }

      id = R.id.tv_submit_reservation_address_title;
      AppCompatTextView tvSubmitReservationAddressTitle = rootView.findViewById(id);
      if (tvSubmitReservationAddressTitle == null) {
        break missingId;
      }

      return new FragmentSelectAddressBinding((ConstraintLayout) rootView,
          clSubmitReservationAddress, cvAddNewAddress, divider, ivClose, rvAddressList,
          tvAddNewAddress, tvSubmitReservationAddressTitle);
    }
    // For example, with iv_close absent, id holds R.id.iv_close and the message ends in its
    // resource name of the form "<package>:id/iv_close".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
