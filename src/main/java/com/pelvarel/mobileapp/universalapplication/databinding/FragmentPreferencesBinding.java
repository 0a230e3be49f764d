/*
 * Binds the preferences screen's store section to typed references. inflate builds the tree from
 * fragment_preferences, and bind resolves fourteen children in field order before calling the
 * private constructor. The root is cast to ConstraintLayout and stored twice, as the private root
 * and as clMyStoreMain. Two of the fields are ConstraintLayout Groups, which let callers change
 * the visibility of several referenced views in one call. Ids come from two resource classes, and
 * a missing child ends binding with a NullPointerException naming its resource.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.pelvarel.mobileapp.universalapplication.R;
import com.google.android.material.card.MaterialCardView;

public final class FragmentPreferencesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnRemoveStore;

  @NonNull
  public final AppCompatButton btnSetStore;

  @NonNull
  public final AppCompatButton btnUpdateStore;

  /**
   * Found by its own id, so it is a different view from clMyStoreMain, which is the root itself.
   */
  @NonNull
  public final ConstraintLayout clMyStore;

  @NonNull
  public final ConstraintLayout clMyStoreMain;

  /**
   * A Group has no layout of its own; setting its visibility applies to every view it references.
   * The field below works the same way.
   */
  @NonNull
  public final Group clgSetStore;

  @NonNull
  public final Group clgUpdateStore;

  @NonNull
  public final MaterialCardView cvMyStore;

  /**
   * Held as a plain View, so bind checks only that the id exists, not which widget type it is.
   */
  @NonNull
  public final View dividerStore;

  @NonNull
  public final AppCompatTextView tvMyStoreCityStateZip;

  @NonNull
  public final AppCompatTextView tvMyStoreLine1;

  @NonNull
  public final AppCompatTextView tvMyStoreLine2;

  @NonNull
  public final AppCompatTextView tvMyStoreTitle;

  @NonNull
  public final AppCompatTextView tvSetStoreDesc;

  @NonNull
  public final AppCompatTextView tvStoreTitle;

  /**
   * Private, so instances come only from bind once all fourteen children have been found.
   */
  private FragmentPreferencesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnRemoveStore, @NonNull AppCompatButton btnSetStore,
      @NonNull AppCompatButton btnUpdateStore, @NonNull ConstraintLayout clMyStore,
      @NonNull ConstraintLayout clMyStoreMain, @NonNull Group clgSetStore,
      @NonNull Group clgUpdateStore, @NonNull MaterialCardView cvMyStore,
      @NonNull View dividerStore, @NonNull AppCompatTextView tvMyStoreCityStateZip,
      @NonNull AppCompatTextView tvMyStoreLine1, @NonNull AppCompatTextView tvMyStoreLine2,
      @NonNull AppCompatTextView tvMyStoreTitle, @NonNull AppCompatTextView tvSetStoreDesc,
      @NonNull AppCompatTextView tvStoreTitle) {
    this.rootView = rootView;
    this.btnRemoveStore = btnRemoveStore;
    this.btnSetStore = btnSetStore;
    this.btnUpdateStore = btnUpdateStore;
    this.clMyStore = clMyStore;
    this.clMyStoreMain = clMyStoreMain;
    this.clgSetStore = clgSetStore;
    this.clgUpdateStore = clgUpdateStore;
    this.cvMyStore = cvMyStore;
    this.dividerStore = dividerStore;
    this.tvMyStoreCityStateZip = tvMyStoreCityStateZip;
    this.tvMyStoreLine1 = tvMyStoreLine1;
    this.tvMyStoreLine2 = tvMyStoreLine2;
    this.tvMyStoreTitle = tvMyStoreTitle;
    this.tvSetStoreDesc = tvSetStoreDesc;
    this.tvStoreTitle = tvStoreTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreferencesBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; the parent, if given, only sets the root's layout params, and
    // attaching is done below.
    View root = inflater.inflate(R.layout.fragment_preferences, parent, false);
    // attachToParent true needs a non-null parent, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreferencesBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order, so when several ids are missing, only the first one in this
      // order appears in the message.
      id = R.id.btn_remove_store;
      AppCompatButton btnRemoveStore = rootView.findViewById(id);
      if (btnRemoveStore == null) {
        break missingId;
      }

      // This id and tv_store_title's come from com.footaction.footaction.R; the other twelve use
      // the imported R of this package.
      id = com.footaction.footaction.R.id.btn_set_store;
      AppCompatButton btnSetStore = rootView.findViewById(id);
      if (btnSetStore == null) {
        break missingId;
      }

      id = R.id.btn_update_store;
      AppCompatButton btnUpdateStore = rootView.findViewById(id);
      if (btnUpdateStore == null) {
        break missingId;
      }

      id = R.id.cl_my_store;
      ConstraintLayout clMyStore = rootView.findViewById(id);
      if (clMyStore == null) {
        break missingId;
      }

      // The root cast sits after four lookups, so any of those four views being missing is
      // reported before a non-ConstraintLayout root can throw ClassCastException.
      ConstraintLayout clMyStoreMain = (ConstraintLayout) rootView;

      id = R.id.clg_set_store;
      Group clgSetStore = rootView.findViewById(id);
      if (clgSetStore == null) {
        break missingId;
      }

      id = R.id.clg_update_store;
      Group clgUpdateStore = rootView.findViewById(id);
      if (clgUpdateStore == null) {
        break missingId;
      }

      id = R.id.cv_my_store;
      MaterialCardView cvMyStore = rootView.findViewById(id);
      if (cvMyStore == null) {
        break missingId;
      }

      id = R.id.divider_store;
      View dividerStore = rootView.findViewById(id);
      if (dividerStore == null) {
        break missingId;
      }

      id = R.id.tv_my_store_city_state_zip;
      AppCompatTextView tvMyStoreCityStateZip = rootView.findViewById(id);
      if (tvMyStoreCityStateZip == null) {
        break missingId;
      }

      id = R.id.tv_my_store_line1;
      AppCompatTextView tvMyStoreLine1 = rootView.findViewById(id);
      if (tvMyStoreLine1 == null) {
        break missingId;
      }

      id = R.id.tv_my_store_line2;
      AppCompatTextView tvMyStoreLine2 = rootView.findViewById(id);
      if (tvMyStoreLine2 == null) {
        break missingId;
      }

      id = R.id.tv_my_store_title;
      AppCompatTextView tvMyStoreTitle = rootView.findViewById(id);
      if (tvMyStoreTitle == null) {
        break missingId;
      }

      id = R.id.tv_set_store_desc;
      AppCompatTextView tvSetStoreDesc = rootView.findViewById(id);
      if (tvSetStoreDesc == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.tv_store_title;
      AppCompatTextView tvStoreTitle = rootView.findViewById(id);
      if (tvStoreTitle == null) {
        break missingId;
      }

      // The root is passed twice, once cast for the private root and once as clMyStoreMain; both
      // refer to the same view.
      return new FragmentPreferencesBinding((ConstraintLayout) rootView, btnRemoveStore, btnSetStore,
          btnUpdateStore, clMyStore, clMyStoreMain, clgSetStore, clgUpdateStore, cvMyStore,
          dividerStore, tvMyStoreCityStateZip, tvMyStoreLine1, tvMyStoreLine2, tvMyStoreTitle,
          tvSetStoreDesc, tvStoreTitle);
    }
    // Example: if every view is present except tv_set_store_desc, binding stops right after
    // tv_my_store_title, id holds the tv_set_store_desc id, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
