/*
 * Binds the release calendar list layout, giving typed access to an empty-state text view, an
 * error card and the RecyclerView of releases. inflate produces the layout root and hands it to
 * bind. bind resolves the three children by id in a fixed order and stops at the first absent one,
 * throwing a NullPointerException with its resource name. relativeLayoutReleaseCalendar is the
 * root itself, cast to ConstraintLayout, so it and getRoot return one object.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.footaction.footaction.R;
import com.pelvarel.mobileapp.widgets.InfoCard;

public final class FragmentReleaseCalendarListBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView infoCardEmpty;

  @NonNull
  public final InfoCard infoCardError;

  @NonNull
  public final RecyclerView recyclerViewReleaseCalendar;

  @NonNull
  public final ConstraintLayout relativeLayoutReleaseCalendar;

  private FragmentReleaseCalendarListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView infoCardEmpty, @NonNull InfoCard infoCardError,
      @NonNull RecyclerView recyclerViewReleaseCalendar,
      @NonNull ConstraintLayout relativeLayoutReleaseCalendar) {
    this.rootView = rootView;
    this.infoCardEmpty = infoCardEmpty;
    this.infoCardError = infoCardError;
    this.recyclerViewReleaseCalendar = recyclerViewReleaseCalendar;
    this.relativeLayoutReleaseCalendar = relativeLayoutReleaseCalendar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReleaseCalendarListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Calling with attachToParent true and a null parent throws at addView.
   */
  @NonNull
  public static FragmentReleaseCalendarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root gets fitting layout params; attaching is left to the
    // next step so bind receives the root, not the parent.
    View root = inflater.inflate(com.pelvarel.mobileapp.universalapplication.R.layout.fragment_release_calendar_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReleaseCalendarListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first null result jumps past the return, so an error reports only one missing view even
    // if several are absent.
    missingId: {
      id = R.id.info_card_empty;
      AppCompatTextView infoCardEmpty = rootView.findViewById(id);
      if (infoCardEmpty == null) {
        break missingId;
      }

      id = R.id.info_card_error;
      InfoCard infoCardError = rootView.findViewById(id);
      if (infoCardError == null) {
        break missingId;
      }

      id = R.id.recycler_view_release_calendar;
      RecyclerView recyclerViewReleaseCalendar = rootView.findViewById(id);
      if (recyclerViewReleaseCalendar == null) {
        break missingId;
      }

      // The root is used directly; no id is stored, and a root that is not a ConstraintLayout
      // throws ClassCastException.
      ConstraintLayout relativeLayoutReleaseCalendar = (ConstraintLayout) rootView;

      return new FragmentReleaseCalendarListBinding((ConstraintLayout) rootView, infoCardEmpty,
          infoCardError, recyclerViewReleaseCalendar, relativeLayoutReleaseCalendar);
    }
    // id holds whichever lookup failed last; for example, a missing RecyclerView gives the name of
    // recycler_view_release_calendar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
