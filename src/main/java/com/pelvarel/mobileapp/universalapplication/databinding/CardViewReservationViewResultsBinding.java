/*
 * Binds the reservation view-results card. inflate builds the layout, and bind finds the button,
 * the inner ConstraintLayout, the TextInfoCallout and two text views by id, returning a holder
 * with each one as a final field. The root MaterialCardView is stored twice, as the private root
 * and as cardviewAppViewResults. If any lookup comes back null, no holder is made and a
 * NullPointerException naming the absent id is thrown.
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

import com.footaction.footaction.R;
import com.pelvarel.mobileapp.widgets.TextInfoCallout;
import com.google.android.material.card.MaterialCardView;

public final class CardViewReservationViewResultsBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as cardviewAppViewResults.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatButton btnViewResults;

  @NonNull
  public final MaterialCardView cardviewAppViewResults;

  @NonNull
  public final ConstraintLayout constLayoutViewResults;

  @NonNull
  public final TextInfoCallout ticViewResults;

  @NonNull
  public final AppCompatTextView tvViewResultsDesc;

  @NonNull
  public final AppCompatTextView tvViewResultsTitle;

  /**
   * Only bind calls this, after confirming that every view exists.
   */
  private CardViewReservationViewResultsBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatButton btnViewResults, @NonNull MaterialCardView cardviewAppViewResults,
      @NonNull ConstraintLayout constLayoutViewResults,
      @NonNull TextInfoCallout ticViewResults,
      @NonNull AppCompatTextView tvViewResultsDesc, @NonNull AppCompatTextView tvViewResultsTitle) {
    this.rootView = rootView;
    this.btnViewResults = btnViewResults;
    this.cardviewAppViewResults = cardviewAppViewResults;
    this.constLayoutViewResults = constLayoutViewResults;
    this.ticViewResults = ticViewResults;
    this.tvViewResultsDesc = tvViewResultsDesc;
    this.tvViewResultsTitle = tvViewResultsTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Same as calling inflate(inflater, null, false): there is no parent and nothing is attached.
   */
  @NonNull
  public static CardViewReservationViewResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the view itself; addView runs only when attachToParent is true,
   * and in that case parent must be non-null or addView throws.
   */
  @NonNull
  public static CardViewReservationViewResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(
        com.pelvarel.mobileapp.universalapplication.R.layout.card_view_reservation_view_results,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView has to be a MaterialCardView, since it is cast twice below without a check.
   */
  @NonNull
  public static CardViewReservationViewResultsBinding bind(@NonNull View rootView) {
    int id;
    // Any break skips the return and reaches the throw with id still set to the lookup that
    // failed.
    missingId: {
      id = R.id.btn_view_results;
      AppCompatButton btnViewResults = rootView.findViewById(id);
      if (btnViewResults == null) {
        break missingId;
      }

      // Taken from the root rather than searched for, so this step cannot be the missing one.
      MaterialCardView cardviewAppViewResults = (MaterialCardView) rootView;

      id = com.pelvarel.mobileapp.universalapplication.R.id.const_layout_view_results;
      ConstraintLayout constLayoutViewResults = rootView.findViewById(id);
      if (constLayoutViewResults == null) {
        break missingId;
      }

      id = R.id.tic_view_results;
      TextInfoCallout ticViewResults = rootView.findViewById(id);
      if (ticViewResults == null) {
        break missingId;
      }

      id = R.id.tv_view_results_desc;
      AppCompatTextView tvViewResultsDesc = rootView.findViewById(id);
      if (tvViewResultsDesc == null) {
        break missingId;
      }

      id = R.id.tv_view_results_title;
      AppCompatTextView tvViewResultsTitle = rootView.findViewById(id);
      if (tvViewResultsTitle == null) {
        break missingId;
      }

      return new CardViewReservationViewResultsBinding((MaterialCardView) rootView, btnViewResults,
          cardviewAppViewResults, constLayoutViewResults, ticViewResults, tvViewResultsDesc,
          tvViewResultsTitle);
    }
    // The message carries the resource name of the first id that returned null; later views are
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
