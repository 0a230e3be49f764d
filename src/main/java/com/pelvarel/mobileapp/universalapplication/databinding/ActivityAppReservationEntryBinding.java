/*
 * Wraps the reservation-entry activity layout in a holder whose typed fields replace repeated view
 * lookups. Both inflate overloads end in bind. bind finds the app bar and the content frame under
 * the given root and wraps the app bar in its own AppBarBinding. It then returns a holder whose
 * fields never change, or throws an exception naming the first view it could not find.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.footaction.footaction.R;

public final class ActivityAppReservationEntryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarBinding appbar;

  @NonNull
  public final FrameLayout frameLayoutContent;

  private ActivityAppReservationEntryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarBinding appbar, @NonNull FrameLayout frameLayoutContent) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.frameLayoutContent = frameLayoutContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppReservationEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppReservationEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout's own root, not the parent,
    // and bind can cast that root to ConstraintLayout. The parent still supplies layout params.
    View root = inflater.inflate(
        com.pelvarel.mobileapp.universalapplication.R.layout.activity_app_reservation_entry,
        parent, false);
    // A true attachToParent with a null parent throws NullPointerException here, so attaching
    // needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppReservationEntryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup stores its id before searching, so a break leaves id pointing at the view that
    // was not found.
    missingId: {
      id = R.id.appbar;
      View appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }
      AppBarBinding binding_appbar = AppBarBinding.bind(appbar);

      id = R.id.frame_layout_content;
      FrameLayout frameLayoutContent = rootView.findViewById(id);
      if (frameLayoutContent == null) {
        break missingId;
      }

      return new ActivityAppReservationEntryBinding((ConstraintLayout) rootView, binding_appbar,
          frameLayoutContent);
    }
    // If the app bar is found but frame_layout_content is not, id still holds the frame's id.
    // getResourceName then turns it into the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
