/*
 * Gives typed access to the message center inbox layout, whose root is a SwipeRefreshLayout and
 * not a plain container. Callers get a binding either from inflate, which inflates the layout and
 * then calls bind, or by passing an existing root to bind. bind finds each child by id in a fixed
 * order, wraps the included app bar in its own binding, and throws on the first missing id. An
 * instance therefore exists only when all its views were found.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvarel.mobileapp.universalapplication.R;
import com.google.android.material.card.MaterialCardView;

public final class FragmentMessageCenterInboxBinding implements ViewBinding {
  /**
   * Same object as swipeRefreshLayoutMessageCenter; bind casts the root into both.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final AppCompatButton btnSelect;

  @NonNull
  public final AppCompatButton btnSortByDate;

  /**
   * Declared as a text view despite the button-like name; bind casts to AppCompatTextView, so the
   * layout element must be one.
   */
  @NonNull
  public final AppCompatTextView btnSpinnerFilter;

  @NonNull
  public final ConstraintLayout clMessageFilterSpinner;

  @NonNull
  public final MaterialCardView cvMessageCenterFilterSelection;

  @NonNull
  public final AppCompatImageView ivFilter;

  @NonNull
  public final AppCompatImageView ivNoMessages;

  /**
   * Built from the include's root by AppBarBinding.bind, so the app bar's inner views are reached
   * through this field.
   */
  @NonNull
  public final AppBarBinding layoutAppBar;

  @NonNull
  public final LinearLayout llMessageCenterEmpty;

  @NonNull
  public final ListView lvMessages;

  /**
   * Unlike the other screens here, mainContent is found by id inside the swipe layout and is not
   * the root itself.
   */
  @NonNull
  public final ConstraintLayout mainContent;

  @NonNull
  public final AppCompatSpinner spinnerFilterItems;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayoutMessageCenter;

  @NonNull
  public final AppCompatTextView tvBarrier;

  @NonNull
  public final AppCompatTextView tvNoMessages;

  /**
   * Private; bind is the only caller and passes only non-null values.
   */
  private FragmentMessageCenterInboxBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull AppCompatButton btnSelect, @NonNull AppCompatButton btnSortByDate,
      @NonNull AppCompatTextView btnSpinnerFilter,
      @NonNull ConstraintLayout clMessageFilterSpinner,
      @NonNull MaterialCardView cvMessageCenterFilterSelection, @NonNull AppCompatImageView ivFilter,
      @NonNull AppCompatImageView ivNoMessages, @NonNull AppBarBinding layoutAppBar,
      @NonNull LinearLayout llMessageCenterEmpty, @NonNull ListView lvMessages,
      @NonNull ConstraintLayout mainContent, @NonNull AppCompatSpinner spinnerFilterItems,
      @NonNull SwipeRefreshLayout swipeRefreshLayoutMessageCenter,
      @NonNull AppCompatTextView tvBarrier, @NonNull AppCompatTextView tvNoMessages) {
    this.rootView = rootView;
    this.btnSelect = btnSelect;
    this.btnSortByDate = btnSortByDate;
    this.btnSpinnerFilter = btnSpinnerFilter;
    this.clMessageFilterSpinner = clMessageFilterSpinner;
    this.cvMessageCenterFilterSelection = cvMessageCenterFilterSelection;
    this.ivFilter = ivFilter;
    this.ivNoMessages = ivNoMessages;
    this.layoutAppBar = layoutAppBar;
    this.llMessageCenterEmpty = llMessageCenterEmpty;
    this.lvMessages = lvMessages;
    this.mainContent = mainContent;
    this.spinnerFilterItems = spinnerFilterItems;
    this.swipeRefreshLayoutMessageCenter = swipeRefreshLayoutMessageCenter;
    this.tvBarrier = tvBarrier;
    this.tvNoMessages = tvNoMessages;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    // Returns the swipe layout, so callers that add the root to a hierarchy add the refresh
    // container with everything inside it.
    return rootView;
  }

  @NonNull
  public static FragmentMessageCenterInboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageCenterInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that the returned view is the layout root, not the parent; parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_message_center_inbox, parent, false);
    if (attachToParent) {
      // Manual attach keeps the returned root the same in both cases.
      parent.addView(root);
    }
    // A missing view makes this throw, so inflate never returns a partial binding.
    return bind(root);
  }

  @NonNull
  public static FragmentMessageCenterInboxBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // Every lookup stores its id first, so after a break id still holds the id that returned null.
    missingId: {
      id = R.id.btn_select;
      // A view with this id but another type throws ClassCastException instead of the missing-view
      // error.
      AppCompatButton btnSelect = (AppCompatButton) rootView.findViewById(id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.btn_sort_by_date;
      AppCompatButton btnSortByDate = (AppCompatButton) rootView.findViewById(id);
      if (btnSortByDate == null) {
        break missingId;
      }

      id = R.id.btn_spinner_filter;
      AppCompatTextView btnSpinnerFilter = (AppCompatTextView) rootView.findViewById(id);
      if (btnSpinnerFilter == null) {
        break missingId;
      }

      id = R.id.cl_message_filter_spinner;
      ConstraintLayout clMessageFilterSpinner = (ConstraintLayout) rootView.findViewById(id);
      if (clMessageFilterSpinner == null) {
        break missingId;
      }

      id = R.id.cv_message_center_filter_selection;
      MaterialCardView cvMessageCenterFilterSelection = (MaterialCardView) rootView.findViewById(id);
      if (cvMessageCenterFilterSelection == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      AppCompatImageView ivFilter = (AppCompatImageView) rootView.findViewById(id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.iv_no_messages;
      AppCompatImageView ivNoMessages = (AppCompatImageView) rootView.findViewById(id);
      if (ivNoMessages == null) {
        break missingId;
      }

      id = R.id.layout_app_bar;
      // Kept as a plain View because only the include's root is needed; the nested binding casts
      // and checks its own children.
      View layoutAppBar = rootView.findViewById(id);
      if (layoutAppBar == null) {
        break missingId;
      }
      // May throw from inside AppBarBinding if the included layout lacks one of its own views.
      AppBarBinding binding_layoutAppBar = AppBarBinding.bind(layoutAppBar);

      id = R.id.ll_message_center_empty;
      LinearLayout llMessageCenterEmpty = (LinearLayout) rootView.findViewById(id);
      if (llMessageCenterEmpty == null) {
        break missingId;
      }

      id = R.id.lv_messages;
      ListView lvMessages = (ListView) rootView.findViewById(id);
      if (lvMessages == null) {
        break missingId;
      }

      // mainContent must sit somewhere below the root; its absence aborts the bind like any other
      // view.
      id = R.id.main_content;
      ConstraintLayout mainContent = (ConstraintLayout) rootView.findViewById(id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.spinner_filter_items;
      AppCompatSpinner spinnerFilterItems = (AppCompatSpinner) rootView.findViewById(id);
      if (spinnerFilterItems == null) {
        break missingId;
      }

      // No lookup is needed, so this step cannot break and leaves id unchanged.
      SwipeRefreshLayout swipeRefreshLayoutMessageCenter = (SwipeRefreshLayout) rootView;

      id = R.id.tv_barrier;
      AppCompatTextView tvBarrier = (AppCompatTextView) rootView.findViewById(id);
      if (tvBarrier == null) {
        break missingId;
      }

      id = R.id.tv_no_messages;
      AppCompatTextView tvNoMessages = (AppCompatTextView) rootView.findViewById(id);
      if (tvNoMessages == null) {
        break missingId;
      }

      // Reached only if all fourteen lookups succeeded; the root cast here fills the private
      // rootView field.
      return new FragmentMessageCenterInboxBinding((SwipeRefreshLayout) rootView, btnSelect,
          btnSortByDate, btnSpinnerFilter, clMessageFilterSpinner, cvMessageCenterFilterSelection,
          ivFilter, ivNoMessages, binding_layoutAppBar, llMessageCenterEmpty, lvMessages,
          mainContent, spinnerFilterItems, swipeRefreshLayoutMessageCenter, tvBarrier, tvNoMessages);
    }
    // If, say, both lv_messages and tv_no_messages are absent, id holds lv_messages's id, since it
    // was checked first, and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name from getResourceName, not the raw int.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
