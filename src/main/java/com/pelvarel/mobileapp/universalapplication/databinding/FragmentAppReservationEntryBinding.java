/*
 * Gives typed access to the views of the reservation entry screen layout. The two inflate
 * overloads always inflate the layout unattached, add it to the parent only when asked, and pass
 * the root to bind. A caller can also pass an already inflated root to bind directly. bind
 * resolves the required views in a fixed order and builds the binding only if every lookup
 * succeeds. The first absent view ends the scan with a NullPointerException that names its id, and
 * the root serves as both rootView and clReservationFragment.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelvarel.mobileapp.universalapplication.R;

public final class FragmentAppReservationEntryBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, returned by getRoot; bind casts the passed view to
   * ConstraintLayout, so any other root type is rejected with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierSelectSize;

  @NonNull
  public final Barrier barrierSelectStore;

  @NonNull
  public final AppCompatButton buttonSizeSelect;

  @NonNull
  public final AppCompatButton buttonStoreSelect;

  @NonNull
  public final AppCompatButton buttonSubmitEntry;

  /**
   * Same object as rootView: bind assigns the cast root here instead of looking a child up by id.
   */
  @NonNull
  public final ConstraintLayout clReservationFragment;

  @NonNull
  public final View dividerViewPickupPerson;

  @NonNull
  public final View dividerViewSize;

  /**
   * Declared as ContentFrameLayout, so the view with this id must be that type or the cast in bind
   * throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final ContentFrameLayout llSaveButton;

  @NonNull
  public final RecyclerView recyclerViewSelectedStore;

  @NonNull
  public final AppCompatTextView textViewGender;

  @NonNull
  public final AppCompatTextView textViewPickupPersonDetail;

  @NonNull
  public final AppCompatTextView textViewPickupPersonSelect;

  @NonNull
  public final AppCompatTextView textViewPickupPersonTitle;

  @NonNull
  public final AppCompatTextView textViewSizeTitle;

  @NonNull
  public final AppCompatTextView textViewStoreDetail;

  @NonNull
  public final AppCompatTextView textViewStoreTitle;

  @NonNull
  public final AppCompatTextView tvInstruction;

  @NonNull
  public final AppCompatTextView tvSelectedSize;

  /**
   * Private so instances come only from bind, which calls this only after every lookup has
   * returned non-null.
   */
  private FragmentAppReservationEntryBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierSelectSize, @NonNull Barrier barrierSelectStore,
      @NonNull AppCompatButton buttonSizeSelect, @NonNull AppCompatButton buttonStoreSelect,
      @NonNull AppCompatButton buttonSubmitEntry, @NonNull ConstraintLayout clReservationFragment,
      @NonNull View dividerViewPickupPerson, @NonNull View dividerViewSize,
      @NonNull ContentFrameLayout llSaveButton, @NonNull RecyclerView recyclerViewSelectedStore,
      @NonNull AppCompatTextView textViewGender, @NonNull AppCompatTextView textViewPickupPersonDetail,
      @NonNull AppCompatTextView textViewPickupPersonSelect,
      @NonNull AppCompatTextView textViewPickupPersonTitle, @NonNull AppCompatTextView textViewSizeTitle,
      @NonNull AppCompatTextView textViewStoreDetail, @NonNull AppCompatTextView textViewStoreTitle,
      @NonNull AppCompatTextView tvInstruction, @NonNull AppCompatTextView tvSelectedSize) {
    this.rootView = rootView;
    this.barrierSelectSize = barrierSelectSize;
    this.barrierSelectStore = barrierSelectStore;
    this.buttonSizeSelect = buttonSizeSelect;
    this.buttonStoreSelect = buttonStoreSelect;
    this.buttonSubmitEntry = buttonSubmitEntry;
    this.clReservationFragment = clReservationFragment;
    this.dividerViewPickupPerson = dividerViewPickupPerson;
    this.dividerViewSize = dividerViewSize;
    this.llSaveButton = llSaveButton;
    this.recyclerViewSelectedStore = recyclerViewSelectedStore;
    this.textViewGender = textViewGender;
    this.textViewPickupPersonDetail = textViewPickupPersonDetail;
    this.textViewPickupPersonSelect = textViewPickupPersonSelect;
    this.textViewPickupPersonTitle = textViewPickupPersonTitle;
    this.textViewSizeTitle = textViewSizeTitle;
    this.textViewStoreDetail = textViewStoreDetail;
    this.textViewStoreTitle = textViewStoreTitle;
    this.tvInstruction = tvInstruction;
    this.tvSelectedSize = tvSelectedSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view given to bind; on the inflate paths that is the freshly inflated layout
    // root, not the parent.
    return rootView;
  }

  @NonNull
  public static FragmentAppReservationEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the layout is created standalone and the caller must
    // add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppReservationEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root rather than parent;
    // bind needs that root, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_app_reservation_entry, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppReservationEntryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block is left by break at the first null lookup, which falls through to the
    // throw; only a full pass reaches the return inside it.
    missingId: {
      id = R.id.barrier_select_size;
      Barrier barrierSelectSize = (Barrier) rootView.findViewById(id);
      if (barrierSelectSize == null) {
        break missingId;
      }

      id = R.id.barrier_select_store;
      Barrier barrierSelectStore = (Barrier) rootView.findViewById(id);
      if (barrierSelectStore == null) {
        break missingId;
      }

      // Ids come from two R classes; findViewById matches by int value only, so each constant must
      // be the id actually present in this inflated layout.
      id = com.footaction.footaction.R.id.button_size_select;
      AppCompatButton buttonSizeSelect = (AppCompatButton) rootView.findViewById(id);
      if (buttonSizeSelect == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.button_store_select;
      AppCompatButton buttonStoreSelect = (AppCompatButton) rootView.findViewById(id);
      if (buttonStoreSelect == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.button_submit_entry;
      AppCompatButton buttonSubmitEntry = (AppCompatButton) rootView.findViewById(id);
      if (buttonSubmitEntry == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so id is not updated here and this field cannot
      // trigger the missing-view report.
      ConstraintLayout clReservationFragment = (ConstraintLayout) rootView;

      id = R.id.divider_view_pickup_person;
      // Dividers are held as plain View, so no cast is applied and any view type with this id is
      // accepted.
      View dividerViewPickupPerson = rootView.findViewById(id);
      if (dividerViewPickupPerson == null) {
        break missingId;
      }

      id = R.id.divider_view_size;
      View dividerViewSize = rootView.findViewById(id);
      if (dividerViewSize == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.ll_save_button;
      ContentFrameLayout llSaveButton = (ContentFrameLayout) rootView.findViewById(id);
      if (llSaveButton == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.recyclerViewSelectedStore;
      RecyclerView recyclerViewSelectedStore = (RecyclerView) rootView.findViewById(id);
      if (recyclerViewSelectedStore == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.text_view_gender;
      AppCompatTextView textViewGender = (AppCompatTextView) rootView.findViewById(id);
      if (textViewGender == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.text_view_pickup_person_detail;
      AppCompatTextView textViewPickupPersonDetail = (AppCompatTextView) rootView.findViewById(id);
      if (textViewPickupPersonDetail == null) {
        break missingId;
      }

      id = R.id.text_view_pickup_person_select;
      AppCompatTextView textViewPickupPersonSelect = (AppCompatTextView) rootView.findViewById(id);
      if (textViewPickupPersonSelect == null) {
        break missingId;
      }

      id = R.id.text_view_pickup_person_title;
      AppCompatTextView textViewPickupPersonTitle = (AppCompatTextView) rootView.findViewById(id);
      if (textViewPickupPersonTitle == null) {
        break missingId;
      }

      id = R.id.text_view_size_title;
      AppCompatTextView textViewSizeTitle = (AppCompatTextView) rootView.findViewById(id);
      if (textViewSizeTitle == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.text_view_store_detail;
      AppCompatTextView textViewStoreDetail = (AppCompatTextView) rootView.findViewById(id);
      if (textViewStoreDetail == null) {
        break missingId;
      }

      id = R.id.text_view_store_title;
      AppCompatTextView textViewStoreTitle = (AppCompatTextView) rootView.findViewById(id);
      if (textViewStoreTitle == null) {
        break missingId;
      }

      id = R.id.tv_instruction;
      AppCompatTextView tvInstruction = (AppCompatTextView) rootView.findViewById(id);
      if (tvInstruction == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.tv_selected_size;
      AppCompatTextView tvSelectedSize = (AppCompatTextView) rootView.findViewById(id);
      if (tvSelectedSize == null) {
        break missingId;
      }

      // rootView is cast again here; it is the same object already stored in
      // clReservationFragment.
      return new FragmentAppReservationEntryBinding((ConstraintLayout) rootView, barrierSelectSize,
          barrierSelectStore, buttonSizeSelect, buttonStoreSelect, buttonSubmitEntry,
          clReservationFragment, dividerViewPickupPerson, dividerViewSize, llSaveButton,
          recyclerViewSelectedStore, textViewGender, textViewPickupPersonDetail,
          textViewPickupPersonSelect, textViewPickupPersonTitle, textViewSizeTitle,
          textViewStoreDetail, textViewStoreTitle, tvInstruction, tvSelectedSize);
    }
    // id still holds the constant of the failed lookup: if divider_view_size is absent, the break
    // leaves id at that value and the message ends with its name in the form
    // package:id/divider_view_size.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a binding with an empty
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
