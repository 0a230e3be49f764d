/*
 * Holds direct references to the views of the store search layout so callers reach them without
 * repeated lookups. Both inflate overloads build the view tree and end in bind, and callers with
 * an existing root can call bind directly. bind looks up each required child by id in a fixed
 * order and constructs an instance only once every lookup succeeds. Otherwise it throws, naming
 * the first id it could not find. After construction every field is final and stays tied to the
 * views found at that moment.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvarel.mobileapp.universalapplication.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Instances come only from bind, since the constructor is private, so every public field here is
 * non-null: bind refuses to build an instance while any view is missing.
 */
public final class FragmentStoreSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarStoreSearch;

  @NonNull
  public final AppCompatButton btnDoneStore;

  @NonNull
  public final ConstraintLayout clSelectStores;

  @NonNull
  public final CoordinatorLayout coordLayoutStoreSearchBody;

  /**
   * Not found by id: bind assigns the root view itself, so this is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout coordinatorLayoutRootSearch;

  @NonNull
  public final AppCompatEditText etStoreSearch;

  @NonNull
  public final FloatingActionButton fabStoreSearch;

  @NonNull
  public final FrameLayout flBottomSheet;

  @NonNull
  public final FrameLayout flBottomSheetFragmentContent;

  @NonNull
  public final FrameLayout flMainFragmentContent;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final LinearLayoutCompat llSaveButton;

  @NonNull
  public final ProgressBar pbStoreSearch;

  @NonNull
  public final RelativeLayout rlStoreSearchField;

  @NonNull
  public final Toolbar toolbarStoreSearch;

  @NonNull
  public final AppCompatTextView tvSelectStoresInfo;

  @NonNull
  public final AppCompatTextView tvSelectStoresValue;

  /**
   * Only stores references; all checking happens in bind before this runs.
   */
  private FragmentStoreSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarStoreSearch, @NonNull AppCompatButton btnDoneStore,
      @NonNull ConstraintLayout clSelectStores, @NonNull CoordinatorLayout coordLayoutStoreSearchBody,
      @NonNull ConstraintLayout coordinatorLayoutRootSearch,
      @NonNull AppCompatEditText etStoreSearch, @NonNull FloatingActionButton fabStoreSearch,
      @NonNull FrameLayout flBottomSheet, @NonNull FrameLayout flBottomSheetFragmentContent,
      @NonNull FrameLayout flMainFragmentContent, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivSearch, @NonNull LinearLayoutCompat llSaveButton,
      @NonNull ProgressBar pbStoreSearch, @NonNull RelativeLayout rlStoreSearchField,
      @NonNull Toolbar toolbarStoreSearch, @NonNull AppCompatTextView tvSelectStoresInfo,
      @NonNull AppCompatTextView tvSelectStoresValue) {
    this.rootView = rootView;
    this.appBarStoreSearch = appBarStoreSearch;
    this.btnDoneStore = btnDoneStore;
    this.clSelectStores = clSelectStores;
    this.coordLayoutStoreSearchBody = coordLayoutStoreSearchBody;
    this.coordinatorLayoutRootSearch = coordinatorLayoutRootSearch;
    this.etStoreSearch = etStoreSearch;
    this.fabStoreSearch = fabStoreSearch;
    this.flBottomSheet = flBottomSheet;
    this.flBottomSheetFragmentContent = flBottomSheetFragmentContent;
    this.flMainFragmentContent = flMainFragmentContent;
    this.ivClose = ivClose;
    this.ivSearch = ivSearch;
    this.llSaveButton = llSaveButton;
    this.pbStoreSearch = pbStoreSearch;
    this.rlStoreSearchField = rlStoreSearchField;
    this.toolbarStoreSearch = toolbarStoreSearch;
    this.tvSelectStoresInfo = tvSelectStoresInfo;
    this.tvSelectStoresValue = tvSelectStoresValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind received, with no lookup.
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentStoreSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, otherwise parent.addView throws
   * NullPointerException.
   */
  @NonNull
  public static FragmentStoreSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while still saying false lets the inflater build layout params suited to that
    // parent without adding the view. The add happens explicitly below, before bind, so bind sees
    // the same tree either way.
    View root = inflater.inflate(R.layout.fragment_store_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be a ConstraintLayout that contains every listed id. findViewById
   * checks rootView itself as well as all of its descendants.
   */
  @NonNull
  public static FragmentStoreSearchBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup can name it.
    int id;
    // Each failed lookup breaks out of this labelled block straight to the throw below. Only the
    // path where every lookup succeeds reaches the return inside it.
    missingId: {
      id = R.id.app_bar_store_search;
      AppBarLayout appBarStoreSearch = rootView.findViewById(id);
      if (appBarStoreSearch == null) {
        break missingId;
      }

      id = R.id.btn_done_store;
      AppCompatButton btnDoneStore = rootView.findViewById(id);
      if (btnDoneStore == null) {
        break missingId;
      }

      id = R.id.cl_select_stores;
      ConstraintLayout clSelectStores = rootView.findViewById(id);
      if (clSelectStores == null) {
        break missingId;
      }

      id = R.id.coord_layout_store_search_body;
      CoordinatorLayout coordLayoutStoreSearchBody = rootView.findViewById(id);
      if (coordLayoutStoreSearchBody == null) {
        break missingId;
      }

      // The root is cast rather than looked up, and id is left unchanged. A root of another type
      // fails with ClassCastException, not with the missing-id message.
      ConstraintLayout coordinatorLayoutRootSearch = (ConstraintLayout) rootView;

      id = R.id.et_store_search;
      AppCompatEditText etStoreSearch = rootView.findViewById(id);
      if (etStoreSearch == null) {
        break missingId;
      }

      id = R.id.fab_store_search;
      FloatingActionButton fabStoreSearch = rootView.findViewById(id);
      if (fabStoreSearch == null) {
        break missingId;
      }

      id = R.id.fl_bottom_sheet;
      FrameLayout flBottomSheet = rootView.findViewById(id);
      if (flBottomSheet == null) {
        break missingId;
      }

      id = R.id.fl_bottom_sheet_fragment_content;
      FrameLayout flBottomSheetFragmentContent = rootView.findViewById(id);
      if (flBottomSheetFragmentContent == null) {
        break missingId;
      }

      id = R.id.fl_main_fragment_content;
      FrameLayout flMainFragmentContent = rootView.findViewById(id);
      if (flMainFragmentContent == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_search;
      AppCompatImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_save_button;
      LinearLayoutCompat llSaveButton = rootView.findViewById(id);
      if (llSaveButton == null) {
        break missingId;
      }

      id = R.id.pb_store_search;
      ProgressBar pbStoreSearch = rootView.findViewById(id);
      if (pbStoreSearch == null) {
        break missingId;
      }

      id = R.id.rl_store_search_field;
      RelativeLayout rlStoreSearchField = rootView.findViewById(id);
      if (rlStoreSearchField == null) {
        break missingId;
      }

      id = R.id.toolbar_store_search;
      Toolbar toolbarStoreSearch = rootView.findViewById(id);
      if (toolbarStoreSearch == null) {
        break missingId;
      }

      id = R.id.tv_select_stores_info;
      AppCompatTextView tvSelectStoresInfo = rootView.findViewById(id);
      if (tvSelectStoresInfo == null) {
        break missingId;
      }

      id = R.id.tv_select_stores_value;
      AppCompatTextView tvSelectStoresValue = rootView.findViewById(id);
      if (tvSelectStoresValue == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups above returned non-null views.
      return new FragmentStoreSearchBinding((ConstraintLayout) rootView, appBarStoreSearch,
          btnDoneStore, clSelectStores, coordLayoutStoreSearchBody, coordinatorLayoutRootSearch,
          etStoreSearch, fabStoreSearch, flBottomSheet, flBottomSheetFragmentContent,
          flMainFragmentContent, ivClose, ivSearch, llSaveButton, pbStoreSearch, rlStoreSearchField,
          toolbarStoreSearch, tvSelectStoresInfo, tvSelectStoresValue);
    }
    // Turns the numeric id of the first view not found into its resource name. For example, if
    // btn_done_store is absent, the lookups stop at that step, the message names that id, and the
    // views after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned; the exception also propagates out of both inflate
    // overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
