/*
 * Gives typed access to the views of the size selection layout, following the same path as the
 * other screen bindings. inflate creates the layout unattached, adds it to the parent on request,
 * and hands the root to bind. bind resolves each required view in order and builds the binding
 * only when all are found. The first absent view raises a NullPointerException naming its id. The
 * unqualified R here is imported from a different package than the layout resource, so constants
 * come from two R classes.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.ContentFrameLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.footaction.footaction.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentAppReservationSelectSizeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonSaveEntrySize;

  @NonNull
  public final ConstraintLayout clReservationFragment;

  @NonNull
  public final ContentFrameLayout llSaveButton;

  /**
   * List of sizes; the adapter and layout manager are supplied by the code that uses this binding.
   */
  @NonNull
  public final RecyclerView rvSizes;

  /**
   * Material TabLayout, a separate library type from the AppCompat widgets in the other fields.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppCompatTextView textViewSizeGender;

  @NonNull
  public final AppCompatTextView textViewSizeTitle;

  @NonNull
  public final AppCompatTextView tvSelectedSize;

  private FragmentAppReservationSelectSizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonSaveEntrySize,
      @NonNull ConstraintLayout clReservationFragment, @NonNull ContentFrameLayout llSaveButton,
      @NonNull RecyclerView rvSizes, @NonNull TabLayout tabLayout,
      @NonNull AppCompatTextView textViewSizeGender, @NonNull AppCompatTextView textViewSizeTitle,
      @NonNull AppCompatTextView tvSelectedSize) {
    this.rootView = rootView;
    this.buttonSaveEntrySize = buttonSaveEntrySize;
    this.clReservationFragment = clReservationFragment;
    this.llSaveButton = llSaveButton;
    this.rvSizes = rvSizes;
    this.tabLayout = tabLayout;
    this.textViewSizeGender = textViewSizeGender;
    this.textViewSizeTitle = textViewSizeTitle;
    this.tvSelectedSize = tvSelectedSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppReservationSelectSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppReservationSelectSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Fully qualified because the imported R is the other package's class; the layout constant
    // used is this package's own.
    View root = inflater.inflate(
        com.pelvarel.mobileapp.universalapplication.R.layout.fragment_app_reservation_select_size,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppReservationSelectSizeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.button_save_entry_size;
      AppCompatButton buttonSaveEntrySize = (AppCompatButton) rootView.findViewById(id);
      if (buttonSaveEntrySize == null) {
        break missingId;
      }

      // The root is reused for this field without a lookup, so a missing root id cannot be
      // reported here.
      ConstraintLayout clReservationFragment = (ConstraintLayout) rootView;

      id = R.id.ll_save_button;
      ContentFrameLayout llSaveButton = (ContentFrameLayout) rootView.findViewById(id);
      if (llSaveButton == null) {
        break missingId;
      }

      id = R.id.rv_sizes;
      RecyclerView rvSizes = (RecyclerView) rootView.findViewById(id);
      if (rvSizes == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = (TabLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.text_view_size_gender;
      AppCompatTextView textViewSizeGender = (AppCompatTextView) rootView.findViewById(id);
      if (textViewSizeGender == null) {
        break missingId;
      }

      // The only lookup here that uses this package's R class; the rest use the imported one.
      id = com.pelvarel.mobileapp.universalapplication.R.id.text_view_size_title;
      AppCompatTextView textViewSizeTitle = (AppCompatTextView) rootView.findViewById(id);
      if (textViewSizeTitle == null) {
        break missingId;
      }

      id = R.id.tv_selected_size;
      AppCompatTextView tvSelectedSize = (AppCompatTextView) rootView.findViewById(id);
      if (tvSelectedSize == null) {
        break missingId;
      }

      // Reached only when all six lookups above succeeded.
      return new FragmentAppReservationSelectSizeBinding((ConstraintLayout) rootView,
          buttonSaveEntrySize, clReservationFragment, llSaveButton, rvSizes, tabLayout,
          textViewSizeGender, textViewSizeTitle, tvSelectedSize);
    }
    // id is left at the failed lookup's constant, e.g. a missing tab_layout produces a message
    // ending in package:id/tab_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
