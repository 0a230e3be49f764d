/*
 * Binds the layout_entry_options layout to seven typed fields under its ConstraintLayout root: one
 * AppCompatButton, two plain divider Views and four AppCompatTextView views. Both inflate
 * overloads inflate the layout and pass the tree to bind, which may also be called on a tree
 * inflated elsewhere. bind resolves the seven ids in field order and throws a NullPointerException
 * naming the first that is absent, so a returned binding never has a null field.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvarel.mobileapp.universalapplication.R;

/**
 * R.layout.layout_entry_options
 */
@SuppressWarnings("unused")
public final class LayoutEntryOptionsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the tree it receives to ConstraintLayout when constructing the
   * binding, after every child lookup has succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * @id R.id.btn_entry_options_learn_more
   */
  @NonNull
  public final AppCompatButton btnEntryOptionsLearnMore;

  /**
   * @id R.id.divider_entry_options
   */
  @NonNull
  public final View dividerEntryOptions;

  /**
   * @id R.id.divider_learn_more_enty_options
   */
  @NonNull
  public final View dividerLearnMoreEntyOptions;

  /**
   * @id R.id.tv_enter_by_date
   */
  @NonNull
  public final AppCompatTextView tvEnterByDate;

  /**
   * @id R.id.tv_entry_options
   */
  @NonNull
  public final AppCompatTextView tvEntryOptions;

  /**
   * @id R.id.tv_ship_options
   */
  @NonNull
  public final AppCompatTextView tvShipOptions;

  /**
   * @id R.id.tv_store_pickup
   */
  @NonNull
  public final AppCompatTextView tvStorePickup;

  /**
   * Only bind calls this, passing views already checked for null; with four AppCompatTextView
   * parameters in a row, their order here must match the order of the call in bind.
   */
  private LayoutEntryOptionsBinding(@NonNull ConstraintLayout rootView, @NonNull
      AppCompatButton btnEntryOptionsLearnMore, @NonNull View dividerEntryOptions,
      @NonNull View dividerLearnMoreEntyOptions, @NonNull AppCompatTextView tvEnterByDate,
      @NonNull AppCompatTextView tvEntryOptions, @NonNull AppCompatTextView tvShipOptions,
      @NonNull AppCompatTextView tvStorePickup) {
    this.rootView = rootView;
    this.btnEntryOptionsLearnMore = btnEntryOptionsLearnMore;
    this.dividerEntryOptions = dividerEntryOptions;
    this.dividerLearnMoreEntyOptions = dividerLearnMoreEntyOptions;
    this.tvEnterByDate = tvEnterByDate;
    this.tvEntryOptions = tvEntryOptions;
    this.tvShipOptions = tvShipOptions;
    this.tvStorePickup = tvStorePickup;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEntryOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEntryOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here; attaching happens in the following step so that
    // attachToParent controls it.
    View root = inflater.inflate(R.layout.layout_entry_options, parent, false);
    // When this is true, parent must be non-null, otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEntryOptionsBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id on the view that was missing;
    // with tv_ship_options absent, the five earlier views are found and tv_store_pickup is never
    // searched.
    missingId: {
      id = R.id.btn_entry_options_learn_more;
      AppCompatButton btnEntryOptionsLearnMore = rootView.findViewById(id);
      if (btnEntryOptionsLearnMore == null) {
        break missingId;
      }

      id = R.id.divider_entry_options;
      // Declared as plain View, so any widget type carrying this id is accepted; the text view and
      // button lookups instead cast to their declared types.
      View dividerEntryOptions = rootView.findViewById(id);
      if (dividerEntryOptions == null) {
        break missingId;
      }

      id = R.id.divider_learn_more_enty_options;
      View dividerLearnMoreEntyOptions = rootView.findViewById(id);
      if (dividerLearnMoreEntyOptions == null) {
        break missingId;
      }

      id = R.id.tv_enter_by_date;
      AppCompatTextView tvEnterByDate = rootView.findViewById(id);
      if (tvEnterByDate == null) {
        break missingId;
      }

      id = R.id.tv_entry_options;
      AppCompatTextView tvEntryOptions = rootView.findViewById(id);
      if (tvEntryOptions == null) {
        break missingId;
      }

      id = R.id.tv_ship_options;
      AppCompatTextView tvShipOptions = rootView.findViewById(id);
      if (tvShipOptions == null) {
        break missingId;
      }

      id = R.id.tv_store_pickup;
      AppCompatTextView tvStorePickup = rootView.findViewById(id);
      if (tvStorePickup == null) {
        break missingId;
      }

      // The cast runs only after all seven lookups succeed, so a missing child is reported before
      // a root of the wrong type raises ClassCastException.
      return new LayoutEntryOptionsBinding((ConstraintLayout) rootView, btnEntryOptionsLearnMore,
          dividerEntryOptions, dividerLearnMoreEntyOptions, tvEnterByDate, tvEntryOptions,
          tvShipOptions, tvStorePickup);
    }
    // Formats the id as package:type/entry via Resources.getResourceName and appends it to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
