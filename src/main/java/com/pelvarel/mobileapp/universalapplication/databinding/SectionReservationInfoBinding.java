/*
 * Holds typed references to the views of the section_reservation_info layout. Either inflate
 * overload creates the view tree and passes its root to bind. bind finds two text views, a Space
 * and a plain View by id and reuses the root itself as clReleasesReservationInfo. It builds the
 * holder only when every lookup succeeds, so getRoot and clReleasesReservationInfo return one and
 * the same object.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.footaction.footaction.R;

public final class SectionReservationInfoBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView appcompatTextViewReservationDate;

  @NonNull
  public final AppCompatTextView appcompatTextViewReservationNotice;

  @NonNull
  public final ConstraintLayout clReleasesReservationInfo;

  @NonNull
  public final Space space;

  @NonNull
  public final View viewReservationInfo;

  private SectionReservationInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView appcompatTextViewReservationDate,
      @NonNull AppCompatTextView appcompatTextViewReservationNotice,
      @NonNull ConstraintLayout clReleasesReservationInfo, @NonNull Space space,
      @NonNull View viewReservationInfo) {
    this.rootView = rootView;
    this.appcompatTextViewReservationDate = appcompatTextViewReservationDate;
    this.appcompatTextViewReservationNotice = appcompatTextViewReservationNotice;
    this.clReleasesReservationInfo = clReleasesReservationInfo;
    this.space = space;
    this.viewReservationInfo = viewReservationInfo;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionReservationInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionReservationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so that inflate returns the new layout root instead of parent,
    // while a non-null parent still provides layout parameters; attaching happens separately
    // below.
    View root = inflater.inflate(
        com.pelvarel.mobileapp.universalapplication.R.layout.section_reservation_info, parent,
        false);
    // When attachToParent is true, parent must be non-null, or addView throws NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionReservationInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step stores its id before looking it up, so a break leaves id naming the view that
    // failed; lookups run in a fixed order, and if several views are missing only the first is
    // reported.
    missingId: {
      id = R.id.appcompat_text_view_reservation_date;
      AppCompatTextView appcompatTextViewReservationDate = rootView.findViewById(id);
      if (appcompatTextViewReservationDate == null) {
        break missingId;
      }

      id = R.id.appcompat_text_view_reservation_notice;
      AppCompatTextView appcompatTextViewReservationNotice = rootView.findViewById(id);
      if (appcompatTextViewReservationNotice == null) {
        break missingId;
      }

      // The root needs no lookup and is cast directly, so a root that is not a ConstraintLayout
      // throws ClassCastException instead of the missing-view error.
      ConstraintLayout clReleasesReservationInfo = (ConstraintLayout) rootView;

      id = com.pelvarel.mobileapp.universalapplication.R.id.space;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.view_reservation_info;
      View viewReservationInfo = rootView.findViewById(id);
      if (viewReservationInfo == null) {
        break missingId;
      }

      return new SectionReservationInfoBinding((ConstraintLayout) rootView,
          appcompatTextViewReservationDate, appcompatTextViewReservationNotice,
          clReleasesReservationInfo, space, viewReservationInfo);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so a missing date
    // view gives a message ending in id/appcompat_text_view_reservation_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
