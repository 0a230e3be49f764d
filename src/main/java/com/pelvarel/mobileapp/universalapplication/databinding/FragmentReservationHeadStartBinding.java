/*
 * Holds typed references to the views of the reservation head-start fragment layout, so callers
 * reach them without repeated lookups. Callers either inflate the layout through one of the two
 * inflate methods, which pass the new view to bind, or call bind on a view they already hold. bind
 * looks up each required id in a fixed order. On the first id it cannot find, it throws with that
 * id's resource name. Otherwise it hands every view to the private constructor, which stores them
 * in final fields. The root view doubles as clHeadStart, and the callout include is wrapped in its
 * own nested binding.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.pelvarel.mobileapp.universalapplication.R;
import com.pelvarel.mobileapp.widgets.InfoCard;

public final class FragmentReservationHeadStartBinding implements ViewBinding {
  /**
   * Same object as clHeadStart; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnAddHeadStarts;

  /**
   * Not found by id: bind casts the root view itself, so this is the same instance as rootView.
   */
  @NonNull
  public final ConstraintLayout clHeadStart;

  @NonNull
  public final ConstraintLayout constraintLayoutFlxCallOutProgressBar;

  @NonNull
  public final FrameLayout frameLayoutShimmer;

  /**
   * Changing the visibility of a ConstraintLayout Group applies it to every view the Group
   * references, so these three fields switch whole sets of views at once.
   */
  @NonNull
  public final Group groupFlx;

  @NonNull
  public final Group groupNonFlx;

  @NonNull
  public final Group headStartAvailable;

  @NonNull
  public final InfoCard infoCardError;

  /**
   * A nested binding over the included callout layout rather than a raw view, so that layout's
   * children are reached through this object.
   */
  @NonNull
  public final LayoutHeadStartsFlxCalloutBinding layoutHeadStartsFlxCallOut;

  @NonNull
  public final ProgressBar progressBarHeadStart;

  @NonNull
  public final ScrollView scrollViewSubmissionSuccess;

  @NonNull
  public final ConstraintLayout topContent;

  @NonNull
  public final AppCompatTextView tvHeadStartAssignmentStartAt;

  @NonNull
  public final AppCompatTextView tvHeadStartNotAvailableText;

  @NonNull
  public final AppCompatTextView tvHeadStartOtherOptionsText;

  @NonNull
  public final AppCompatTextView tvLaunchReservationEntrySuccessMatchingIDDescription;

  @NonNull
  public final AppCompatTextView tvLaunchReservationEntrySuccessMatchingIDHeader;

  @NonNull
  public final AppCompatTextView tvReservationHeadstartsAddedHeadStartsDescription;

  @NonNull
  public final AppCompatTextView tvReservationHeadstartsAddedHeadStartsHeader;

  @NonNull
  public final AppCompatTextView tvReservationHeadstartsGender;

  @NonNull
  public final AppCompatTextView tvReservationHeadstartsHeader;

  @NonNull
  public final AppCompatTextView tvReservationHeadstartsProductSize;

  @NonNull
  public final AppCompatTextView tvReservationHeadstartsResultDate;

  @NonNull
  public final AppCompatTextView tvReservationHeadstartsSelectedStoresHeader;

  @NonNull
  public final AppCompatTextView tvReservationHeadstartsSelectedStoresList;

  @NonNull
  public final AppCompatTextView tvReservationHeadstartsUserName;

  @NonNull
  public final AppCompatTextView tvYourHeadStart;

  /**
   * Private, so instances come only from bind, which has already checked that each looked-up view
   * is non-null; the constructor only stores them.
   */
  private FragmentReservationHeadStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAddHeadStarts, @NonNull ConstraintLayout clHeadStart,
      @NonNull ConstraintLayout constraintLayoutFlxCallOutProgressBar,
      @NonNull FrameLayout frameLayoutShimmer, @NonNull Group groupFlx,
      @NonNull Group groupNonFlx, @NonNull Group headStartAvailable,
      @NonNull InfoCard infoCardError,
      @NonNull LayoutHeadStartsFlxCalloutBinding layoutHeadStartsFlxCallOut,
      @NonNull ProgressBar progressBarHeadStart, @NonNull ScrollView scrollViewSubmissionSuccess,
      @NonNull ConstraintLayout topContent, @NonNull AppCompatTextView tvHeadStartAssignmentStartAt,
      @NonNull AppCompatTextView tvHeadStartNotAvailableText,
      @NonNull AppCompatTextView tvHeadStartOtherOptionsText,
      @NonNull AppCompatTextView tvLaunchReservationEntrySuccessMatchingIDDescription,
      @NonNull AppCompatTextView tvLaunchReservationEntrySuccessMatchingIDHeader,
      @NonNull AppCompatTextView tvReservationHeadstartsAddedHeadStartsDescription,
      @NonNull AppCompatTextView tvReservationHeadstartsAddedHeadStartsHeader,
      @NonNull AppCompatTextView tvReservationHeadstartsGender,
      @NonNull AppCompatTextView tvReservationHeadstartsHeader,
      @NonNull AppCompatTextView tvReservationHeadstartsProductSize,
      @NonNull AppCompatTextView tvReservationHeadstartsResultDate,
      @NonNull AppCompatTextView tvReservationHeadstartsSelectedStoresHeader,
      @NonNull AppCompatTextView tvReservationHeadstartsSelectedStoresList,
      @NonNull AppCompatTextView tvReservationHeadstartsUserName,
      @NonNull AppCompatTextView tvYourHeadStart) {
    this.rootView = rootView;
    this.btnAddHeadStarts = btnAddHeadStarts;
    this.clHeadStart = clHeadStart;
    this.constraintLayoutFlxCallOutProgressBar = constraintLayoutFlxCallOutProgressBar;
    this.frameLayoutShimmer = frameLayoutShimmer;
    this.groupFlx = groupFlx;
    this.groupNonFlx = groupNonFlx;
    this.headStartAvailable = headStartAvailable;
    this.infoCardError = infoCardError;
    this.layoutHeadStartsFlxCallOut = layoutHeadStartsFlxCallOut;
    this.progressBarHeadStart = progressBarHeadStart;
    this.scrollViewSubmissionSuccess = scrollViewSubmissionSuccess;
    this.topContent = topContent;
    this.tvHeadStartAssignmentStartAt = tvHeadStartAssignmentStartAt;
    this.tvHeadStartNotAvailableText = tvHeadStartNotAvailableText;
    this.tvHeadStartOtherOptionsText = tvHeadStartOtherOptionsText;
    this.tvLaunchReservationEntrySuccessMatchingIDDescription = tvLaunchReservationEntrySuccessMatchingIDDescription;
    this.tvLaunchReservationEntrySuccessMatchingIDHeader = tvLaunchReservationEntrySuccessMatchingIDHeader;
    this.tvReservationHeadstartsAddedHeadStartsDescription = tvReservationHeadstartsAddedHeadStartsDescription;
    this.tvReservationHeadstartsAddedHeadStartsHeader = tvReservationHeadstartsAddedHeadStartsHeader;
    this.tvReservationHeadstartsGender = tvReservationHeadstartsGender;
    this.tvReservationHeadstartsHeader = tvReservationHeadstartsHeader;
    this.tvReservationHeadstartsProductSize = tvReservationHeadstartsProductSize;
    this.tvReservationHeadstartsResultDate = tvReservationHeadstartsResultDate;
    this.tvReservationHeadstartsSelectedStoresHeader = tvReservationHeadstartsSelectedStoresHeader;
    this.tvReservationHeadstartsSelectedStoresList = tvReservationHeadstartsSelectedStoresList;
    this.tvReservationHeadstartsUserName = tvReservationHeadstartsUserName;
    this.tvYourHeadStart = tvYourHeadStart;
  }

  /**
   * Satisfies ViewBinding by returning the root that bind received, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters from XML are not resolved against any
   * parent.
   */
  @NonNull
  public static FragmentReservationHeadStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReservationHeadStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view afterwards. This makes inflate
    // return the layout root itself. With true it would return the parent, and bind would then
    // cast and search the wrong view.
    View root = inflater.inflate(R.layout.fragment_reservation_head_start, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's root ConstraintLayout. A root of another type fails the cast
   * with ClassCastException, and a missing child ends in NullPointerException naming its id.
   */
  @NonNull
  public static FragmentReservationHeadStartBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      // findViewById searches rootView and all of its descendants, so each lookup succeeds at any
      // nesting depth.
      id = R.id.btn_add_head_starts;
      AppCompatButton btnAddHeadStarts = rootView.findViewById(id);
      if (btnAddHeadStarts == null) {
        break missingId;
      }

      // The root itself is used as clHeadStart, so no lookup or null check is needed here.
      ConstraintLayout clHeadStart = (ConstraintLayout) rootView;

      id = R.id.constraint_layout_flx_call_out_progress_bar;
      ConstraintLayout constraintLayoutFlxCallOutProgressBar = rootView.findViewById(id);
      if (constraintLayoutFlxCallOutProgressBar == null) {
        break missingId;
      }

      // This id comes from another package's R class rather than this module's. The inflated
      // layout must carry that exact id, or this lookup fails. The same holds for info_card_error,
      // progress_bar_head_start and tv_your_head_start.
      id = com.footaction.footaction.R.id.frame_layout_shimmer;
      FrameLayout frameLayoutShimmer = rootView.findViewById(id);
      if (frameLayoutShimmer == null) {
        break missingId;
      }

      id = R.id.group_flx;
      Group groupFlx = rootView.findViewById(id);
      if (groupFlx == null) {
        break missingId;
      }

      id = R.id.group_non_flx;
      Group groupNonFlx = rootView.findViewById(id);
      if (groupNonFlx == null) {
        break missingId;
      }

      id = R.id.head_start_available;
      Group headStartAvailable = rootView.findViewById(id);
      if (headStartAvailable == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.info_card_error;
      InfoCard infoCardError = rootView.findViewById(id);
      if (infoCardError == null) {
        break missingId;
      }

      id = R.id.layout_head_starts_flx_call_out;
      // Fetched as a plain View because it is the root of an included layout. The nested bind on
      // the next step resolves its children.
      View layoutHeadStartsFlxCallOut = rootView.findViewById(id);
      if (layoutHeadStartsFlxCallOut == null) {
        break missingId;
      }
      // The nested bind throws its own NullPointerException if the included layout lacks a view,
      // before the remaining lookups below run.
      LayoutHeadStartsFlxCalloutBinding binding_layoutHeadStartsFlxCallOut = LayoutHeadStartsFlxCalloutBinding.bind(layoutHeadStartsFlxCallOut);

      id = com.footaction.footaction.R.id.progress_bar_head_start;
      ProgressBar progressBarHeadStart = rootView.findViewById(id);
      if (progressBarHeadStart == null) {
        break missingId;
      }

      id = R.id.scrollView_submission_success;
      ScrollView scrollViewSubmissionSuccess = rootView.findViewById(id);
      if (scrollViewSubmissionSuccess == null) {
        break missingId;
      }

      id = R.id.top_content;
      ConstraintLayout topContent = rootView.findViewById(id);
      if (topContent == null) {
        break missingId;
      }

      id = R.id.tv_head_start_assignment_start_at;
      AppCompatTextView tvHeadStartAssignmentStartAt = rootView.findViewById(id);
      if (tvHeadStartAssignmentStartAt == null) {
        break missingId;
      }

      id = R.id.tv_head_start_not_available_text;
      AppCompatTextView tvHeadStartNotAvailableText = rootView.findViewById(id);
      if (tvHeadStartNotAvailableText == null) {
        break missingId;
      }

      id = R.id.tv_head_start_other_options_text;
      AppCompatTextView tvHeadStartOtherOptionsText = rootView.findViewById(id);
      if (tvHeadStartOtherOptionsText == null) {
        break missingId;
      }

      id = R.id.tv_launch_reservation_entry_success_matching_ID_description;
      AppCompatTextView tvLaunchReservationEntrySuccessMatchingIDDescription = rootView.findViewById(id);
      if (tvLaunchReservationEntrySuccessMatchingIDDescription == null) {
        break missingId;
      }

      id = R.id.tv_launch_reservation_entry_success_matching_ID_header;
      AppCompatTextView tvLaunchReservationEntrySuccessMatchingIDHeader = rootView.findViewById(id);
      if (tvLaunchReservationEntrySuccessMatchingIDHeader == null) {
        break missingId;
      }

      id = R.id.tv_reservation_headstarts_added_head_starts_description;
      AppCompatTextView tvReservationHeadstartsAddedHeadStartsDescription = rootView.findViewById(id);
      if (tvReservationHeadstartsAddedHeadStartsDescription == null) {
        break missingId;
      }

      id = R.id.tv_reservation_headstarts_added_head_starts_header;
      AppCompatTextView tvReservationHeadstartsAddedHeadStartsHeader = rootView.findViewById(id);
      if (tvReservationHeadstartsAddedHeadStartsHeader == null) {
        break missingId;
      }

      id = R.id.tv_reservation_headstarts_gender;
      AppCompatTextView tvReservationHeadstartsGender = rootView.findViewById(id);
      if (tvReservationHeadstartsGender == null) {
        break missingId;
      }

      id = R.id.tv_reservation_headstarts_header;
      AppCompatTextView tvReservationHeadstartsHeader = rootView.findViewById(id);
      if (tvReservationHeadstartsHeader == null) {
        break missingId;
      }

      id = R.id.tv_reservation_headstarts_product_size;
      AppCompatTextView tvReservationHeadstartsProductSize = rootView.findViewById(id);
      if (tvReservationHeadstartsProductSize == null) {
        break missingId;
      }

      id = R.id.tv_reservation_headstarts_result_date;
      AppCompatTextView tvReservationHeadstartsResultDate = rootView.findViewById(id);
      if (tvReservationHeadstartsResultDate == null) {
        break missingId;
      }

      id = R.id.tv_reservation_headstarts_selected_stores_header;
      AppCompatTextView tvReservationHeadstartsSelectedStoresHeader = rootView.findViewById(id);
      if (tvReservationHeadstartsSelectedStoresHeader == null) {
        break missingId;
      }

      id = R.id.tv_reservation_headstarts_selected_stores_list;
      AppCompatTextView tvReservationHeadstartsSelectedStoresList = rootView.findViewById(id);
      if (tvReservationHeadstartsSelectedStoresList == null) {
        break missingId;
      }

      id = R.id.tv_reservation_headstarts_user_name;
      AppCompatTextView tvReservationHeadstartsUserName = rootView.findViewById(id);
      if (tvReservationHeadstartsUserName == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.tv_your_head_start;
      AppCompatTextView tvYourHeadStart = rootView.findViewById(id);
      if (tvYourHeadStart == null) {
        break missingId;
      }

      // Reached only when no lookup above came back null. The same root object is passed both as
      // rootView and, already cast, as clHeadStart.
      return new FragmentReservationHeadStartBinding((ConstraintLayout) rootView, btnAddHeadStarts,
          clHeadStart, constraintLayoutFlxCallOutProgressBar, frameLayoutShimmer, groupFlx,
          groupNonFlx, headStartAvailable, infoCardError, binding_layoutHeadStartsFlxCallOut,
          progressBarHeadStart, scrollViewSubmissionSuccess, topContent,
          tvHeadStartAssignmentStartAt, tvHeadStartNotAvailableText, tvHeadStartOtherOptionsText,
          tvLaunchReservationEntrySuccessMatchingIDDescription,
          tvLaunchReservationEntrySuccessMatchingIDHeader,
          tvReservationHeadstartsAddedHeadStartsDescription,
          tvReservationHeadstartsAddedHeadStartsHeader, tvReservationHeadstartsGender,
          tvReservationHeadstartsHeader, tvReservationHeadstartsProductSize,
          tvReservationHeadstartsResultDate, tvReservationHeadstartsSelectedStoresHeader,
          tvReservationHeadstartsSelectedStoresList, tvReservationHeadstartsUserName,
          tvYourHeadStart);
    }
    // id still holds the value of the failed lookup, so getResourceName turns it into a readable
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
