/*
 * Binds the reservation entry success layout: a ScrollView root with a content ConstraintLayout,
 * two buttons, two constraint Groups, a set of text views and an included entry section. inflate
 * creates the layout and passes its root to bind. bind looks up each child by id in field order
 * and wraps the included section in its own LayoutReservationEntryBinding. The first absent view
 * ends binding with a NullPointerException naming its resource. An error inside the nested bind
 * propagates out of this one.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.pelvarel.mobileapp.universalapplication.R;

public final class FragmentReservationEntrySuccessBinding {
  /**
   * Root of the layout, returned by getRoot; svReservationEntrySuccess is the same object.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton btnAddHeadStarts;

  @NonNull
  public final AppCompatButton btnJoinFlx;

  @NonNull
  public final ConstraintLayout clReservationEntrySuccess;

  /**
   * A constraint Group holds no children of its own; it refers to other views by id so their
   * visibility can be changed together. clgHeadStartsNonFlx works the same way.
   */
  @NonNull
  public final Group clgHeadStarts;

  @NonNull
  public final Group clgHeadStartsNonFlx;

  /**
   * A nested binding rather than a view, so the included layout's own views are reached through
   * its fields.
   */
  @NonNull
  public final LayoutReservationEntryBinding includeReservationYourEntry;

  @NonNull
  public final ScrollView svReservationEntrySuccess;

  @NonNull
  public final AppCompatTextView tvCheckDeviceTitle;

  @NonNull
  public final AppCompatTextView tvEntryStepSubtitle;

  @NonNull
  public final AppCompatTextView tvEntrySteps;

  @NonNull
  public final AppCompatTextView tvHeadStartsDeadline;

  @NonNull
  public final AppCompatTextView tvHeadStartsStepTitle;

  @NonNull
  public final AppCompatTextView tvImproveChanges;

  @NonNull
  public final AppCompatTextView tvNoHeadStarts;

  @NonNull
  public final AppCompatTextView tvNonFlxSubtitle;

  @NonNull
  public final AppCompatTextView tvRevealTime;

  @NonNull
  public final AppCompatTextView tvRevealTimeNonFlxNoHeadStarts;

  private FragmentReservationEntrySuccessBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton btnAddHeadStarts, @NonNull AppCompatButton btnJoinFlx,
      @NonNull ConstraintLayout clReservationEntrySuccess, @NonNull Group clgHeadStarts,
      @NonNull Group clgHeadStartsNonFlx,
      @NonNull LayoutReservationEntryBinding includeReservationYourEntry,
      @NonNull ScrollView svReservationEntrySuccess,
      @NonNull AppCompatTextView tvCheckDeviceTitle,
      @NonNull AppCompatTextView tvEntryStepSubtitle, @NonNull AppCompatTextView tvEntrySteps,
      @NonNull AppCompatTextView tvHeadStartsDeadline,
      @NonNull AppCompatTextView tvHeadStartsStepTitle,
      @NonNull AppCompatTextView tvImproveChanges, @NonNull AppCompatTextView tvNoHeadStarts,
      @NonNull AppCompatTextView tvNonFlxSubtitle, @NonNull AppCompatTextView tvRevealTime,
      @NonNull AppCompatTextView tvRevealTimeNonFlxNoHeadStarts) {
    this.rootView = rootView;
    this.btnAddHeadStarts = btnAddHeadStarts;
    this.btnJoinFlx = btnJoinFlx;
    this.clReservationEntrySuccess = clReservationEntrySuccess;
    this.clgHeadStarts = clgHeadStarts;
    this.clgHeadStartsNonFlx = clgHeadStartsNonFlx;
    this.includeReservationYourEntry = includeReservationYourEntry;
    this.svReservationEntrySuccess = svReservationEntrySuccess;
    this.tvCheckDeviceTitle = tvCheckDeviceTitle;
    this.tvEntryStepSubtitle = tvEntryStepSubtitle;
    this.tvEntrySteps = tvEntrySteps;
    this.tvHeadStartsDeadline = tvHeadStartsDeadline;
    this.tvHeadStartsStepTitle = tvHeadStartsStepTitle;
    this.tvImproveChanges = tvImproveChanges;
    this.tvNoHeadStarts = tvNoHeadStarts;
    this.tvNonFlxSubtitle = tvNonFlxSubtitle;
    this.tvRevealTime = tvRevealTime;
    this.tvRevealTimeNonFlxNoHeadStarts = tvRevealTimeNonFlxNoHeadStarts;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReservationEntrySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent because addView is called on it.
   */
  @NonNull
  public static FragmentReservationEntrySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is asked not to attach, so it returns the ScrollView root for bind; the parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_reservation_entry_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReservationEntrySuccessBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first null lookup ends the block, so one missing view is reported and the remaining
    // lookups never run.
    missingId: {
      id = R.id.btn_add_head_starts;
      AppCompatButton btnAddHeadStarts = rootView.findViewById(id);
      if (btnAddHeadStarts == null) {
        break missingId;
      }

      id = R.id.btn_join_flx;
      AppCompatButton btnJoinFlx = rootView.findViewById(id);
      if (btnJoinFlx == null) {
        break missingId;
      }

      id = R.id.cl_reservation_entry_success;
      ConstraintLayout clReservationEntrySuccess = rootView.findViewById(id);
      if (clReservationEntrySuccess == null) {
        break missingId;
      }

      id = R.id.clg_head_starts;
      Group clgHeadStarts = rootView.findViewById(id);
      if (clgHeadStarts == null) {
        break missingId;
      }

      id = R.id.clg_head_starts_non_flx;
      Group clgHeadStartsNonFlx = rootView.findViewById(id);
      if (clgHeadStartsNonFlx == null) {
        break missingId;
      }

      // Only the include's top view is found here; its children are checked by the nested bind on
      // the following line.
      id = R.id.include_reservation_your_entry;
      View includeReservationYourEntry = rootView.findViewById(id);
      if (includeReservationYourEntry == null) {
        break missingId;
      }
      // If a view inside the included layout is missing, that bind throws its own
      // NullPointerException, so the error names an id from the included layout rather than from
      // this one.
      LayoutReservationEntryBinding binding_includeReservationYourEntry = LayoutReservationEntryBinding.bind(includeReservationYourEntry);

      // The root is used directly and leaves id unchanged; a root that is not a ScrollView throws
      // ClassCastException here.
      ScrollView svReservationEntrySuccess = (ScrollView) rootView;

      id = R.id.tv_check_device_title;
      AppCompatTextView tvCheckDeviceTitle = rootView.findViewById(id);
      if (tvCheckDeviceTitle == null) {
        break missingId;
      }

      id = R.id.tv_entry_step_subtitle;
      AppCompatTextView tvEntryStepSubtitle = rootView.findViewById(id);
      if (tvEntryStepSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_entry_steps;
      AppCompatTextView tvEntrySteps = rootView.findViewById(id);
      if (tvEntrySteps == null) {
        break missingId;
      }

      id = R.id.tv_head_starts_deadline;
      AppCompatTextView tvHeadStartsDeadline = rootView.findViewById(id);
      if (tvHeadStartsDeadline == null) {
        break missingId;
      }

      id = R.id.tv_head_starts_step_title;
      AppCompatTextView tvHeadStartsStepTitle = rootView.findViewById(id);
      if (tvHeadStartsStepTitle == null) {
        break missingId;
      }

      id = R.id.tv_improve_changes;
      AppCompatTextView tvImproveChanges = rootView.findViewById(id);
      if (tvImproveChanges == null) {
        break missingId;
      }

      id = R.id.tv_no_head_starts;
      AppCompatTextView tvNoHeadStarts = rootView.findViewById(id);
      if (tvNoHeadStarts == null) {
        break missingId;
      }

      id = R.id.tv_non_flx_subtitle;
      AppCompatTextView tvNonFlxSubtitle = rootView.findViewById(id);
      if (tvNonFlxSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_reveal_time;
      AppCompatTextView tvRevealTime = rootView.findViewById(id);
      if (tvRevealTime == null) {
        break missingId;
      }

      id = R.id.tv_reveal_time_non_flx_no_head_starts;
      AppCompatTextView tvRevealTimeNonFlxNoHeadStarts = rootView.findViewById(id);
      if (tvRevealTimeNonFlxNoHeadStarts == null) {
        break missingId;
      }

      // The ScrollView cast is repeated for the root field; svReservationEntrySuccess holds the
      // same reference. The nested binding is passed in place of the include's view.
      return new FragmentReservationEntrySuccessBinding((ScrollView) rootView, btnAddHeadStarts,
          btnJoinFlx, clReservationEntrySuccess, clgHeadStarts, clgHeadStartsNonFlx,
          binding_includeReservationYourEntry, svReservationEntrySuccess, tvCheckDeviceTitle,
          tvEntryStepSubtitle, tvEntrySteps, tvHeadStartsDeadline, tvHeadStartsStepTitle,
          tvImproveChanges, tvNoHeadStarts, tvNonFlxSubtitle, tvRevealTime,
          tvRevealTimeNonFlxNoHeadStarts);
    }
    // id still holds the last failed lookup, for example tv_reveal_time if that text view is
    // absent, and getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
