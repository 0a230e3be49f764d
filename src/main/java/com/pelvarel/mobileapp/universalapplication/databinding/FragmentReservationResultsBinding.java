/*
 * Binds the views of the reservation results fragment layout, whose root is a ScrollView. inflate
 * creates the layout and delegates to bind. bind looks up the content container and the pickup
 * text, and wraps two included layouts in their own bindings. It throws on the first id it cannot
 * find; otherwise it stores everything in final fields through the private constructor.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvarel.mobileapp.universalapplication.R;

public final class FragmentReservationResultsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout clResults;

  /**
   * Nested bindings for the two included layouts; their children are reached through these objects
   * rather than through fields here.
   */
  @NonNull
  public final LayoutReservationResultsAwardedBinding includeAwarded;

  @NonNull
  public final LayoutReservationEntryBinding includeReservationYourEntry;

  /**
   * Same instance as rootView, because bind casts the root rather than looking it up.
   */
  @NonNull
  public final ScrollView svRootResults;

  @NonNull
  public final AppCompatTextView tvPickupCallOut;

  private FragmentReservationResultsBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout clResults,
      @NonNull LayoutReservationResultsAwardedBinding includeAwarded,
      @NonNull LayoutReservationEntryBinding includeReservationYourEntry,
      @NonNull ScrollView svRootResults, @NonNull AppCompatTextView tvPickupCallOut) {
    this.rootView = rootView;
    this.clResults = clResults;
    this.includeAwarded = includeAwarded;
    this.includeReservationYourEntry = includeReservationYourEntry;
    this.svRootResults = svRootResults;
    this.tvPickupCallOut = tvPickupCallOut;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReservationResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReservationResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the ScrollView root is returned. Attaching happens
    // through addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_reservation_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReservationResultsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id still set.
    int id;
    // The first missing view breaks out here with id still set to the lookup that failed.
    missingId: {
      id = R.id.cl_results;
      ConstraintLayout clResults = rootView.findViewById(id);
      if (clResults == null) {
        break missingId;
      }

      id = R.id.include_awarded;
      // The include's root as a plain View, handed to its own binding class. That class's bind may
      // throw for a missing child before tv_pickup_call_out is checked.
      View includeAwarded = rootView.findViewById(id);
      if (includeAwarded == null) {
        break missingId;
      }
      LayoutReservationResultsAwardedBinding binding_includeAwarded = LayoutReservationResultsAwardedBinding.bind(includeAwarded);

      id = R.id.include_reservation_your_entry;
      View includeReservationYourEntry = rootView.findViewById(id);
      if (includeReservationYourEntry == null) {
        break missingId;
      }
      LayoutReservationEntryBinding binding_includeReservationYourEntry = LayoutReservationEntryBinding.bind(includeReservationYourEntry);

      // The root must be a ScrollView, or this cast throws ClassCastException.
      ScrollView svRootResults = (ScrollView) rootView;

      id = R.id.tv_pickup_call_out;
      AppCompatTextView tvPickupCallOut = rootView.findViewById(id);
      if (tvPickupCallOut == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. rootView appears twice, as the root and
      // as svRootResults.
      return new FragmentReservationResultsBinding((ScrollView) rootView, clResults,
          binding_includeAwarded, binding_includeReservationYourEntry, svRootResults,
          tvPickupCallOut);
    }
    // Converts the failed id into its resource name so the exception message shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
