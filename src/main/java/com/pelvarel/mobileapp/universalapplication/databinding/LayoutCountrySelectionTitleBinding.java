/*
 * Binds the layout_country_selection_title layout, whose ConstraintLayout root also serves as
 * clCountrySelectionTitle, to two AppCompatTextView fields. Callers either inflate through one of
 * the overloads, both of which end in bind, or call bind on an existing tree. bind returns only
 * when both text views are found; otherwise it throws a NullPointerException naming the missing
 * id.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvarel.mobileapp.universalapplication.R;

/**
 * R.layout.layout_country_selection_title
 */
@SuppressWarnings("unused")
public final class LayoutCountrySelectionTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Aliases rootView: bind casts the root rather than searching for a child, so this field and
   * getRoot return the same view.
   */
  @NonNull
  public final ConstraintLayout clCountrySelectionTitle;

  /**
   * @id R.id.country_selection_info
   */
  @NonNull
  public final AppCompatTextView countrySelectionInfo;

  /**
   * @id R.id.tv_country_selection_title
   */
  @NonNull
  public final AppCompatTextView tvCountrySelectionTitle;

  private LayoutCountrySelectionTitleBinding(@NonNull ConstraintLayout rootView, @NonNull
      ConstraintLayout clCountrySelectionTitle, @NonNull AppCompatTextView countrySelectionInfo,
      @NonNull AppCompatTextView tvCountrySelectionTitle) {
    this.rootView = rootView;
    this.clCountrySelectionTitle = clCountrySelectionTitle;
    this.countrySelectionInfo = countrySelectionInfo;
    this.tvCountrySelectionTitle = tvCountrySelectionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCountrySelectionTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCountrySelectionTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The one-argument overload reaches here with parent null, so in that case the root is built
    // without layout params from a parent.
    View root = inflater.inflate(R.layout.layout_country_selection_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCountrySelectionTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException even if both text views exist; id is still unassigned here, which is
      // harmless because no break can happen on this line.
      ConstraintLayout clCountrySelectionTitle = (ConstraintLayout) rootView;

      id = R.id.country_selection_info;
      AppCompatTextView countrySelectionInfo = rootView.findViewById(id);
      if (countrySelectionInfo == null) {
        break missingId;
      }

      id = R.id.tv_country_selection_title;
      AppCompatTextView tvCountrySelectionTitle = rootView.findViewById(id);
      if (tvCountrySelectionTitle == null) {
        break missingId;
      }

      return new LayoutCountrySelectionTitleBinding((ConstraintLayout) rootView,
          clCountrySelectionTitle, countrySelectionInfo, tvCountrySelectionTitle);
    }
    // id holds whichever lookup came back null; for example, tv_country_selection_title when the
    // info view was found but the title was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
