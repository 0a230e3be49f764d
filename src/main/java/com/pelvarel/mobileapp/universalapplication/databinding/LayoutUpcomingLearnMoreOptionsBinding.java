/*
 * Gives typed access to the layout_upcoming_learn_more_options layout: inflate builds the tree and
 * bind finds its tip container, the two constraint Groups and the suggestion text view, throwing
 * on the first one absent. The Groups are ConstraintLayout helpers, so setting a Group's
 * visibility shows or hides every view it references at once, which lets the ship-to-me and
 * store-pickup parts be switched as blocks.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import com.pelvarel.mobileapp.universalapplication.R;

public final class LayoutUpcomingLearnMoreOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLearnMoreOptionsTipNoMatter;

  @NonNull
  public final Group groupShipToMe;

  @NonNull
  public final Group groupStorePickup;

  @NonNull
  public final AppCompatTextView tvLearnMoreOptionsSuggestion;

  private LayoutUpcomingLearnMoreOptionsBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clLearnMoreOptionsTipNoMatter, @NonNull Group groupShipToMe, @NonNull Group groupStorePickup, @NonNull AppCompatTextView tvLearnMoreOptionsSuggestion) {
    this.rootView = rootView;
    this.clLearnMoreOptionsTipNoMatter = clLearnMoreOptionsTipNoMatter;
    this.groupShipToMe = groupShipToMe;
    this.groupStorePickup = groupStorePickup;
    this.tvLearnMoreOptionsSuggestion = tvLearnMoreOptionsSuggestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUpcomingLearnMoreOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUpcomingLearnMoreOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater doesn't attach the view, though parent still supplies its layout params; it is
    // added below only when attachToParent is true, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_upcoming_learn_more_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUpcomingLearnMoreOptionsBinding bind(@NonNull View rootView) {
    int id;
    // The four lookups run in field order and the first null one breaks out with id still holding
    // its id; e.g. with the ship-to-me group absent, id is R.id.group_ship_to_me and the
    // store-pickup and text lookups never run.
    missingId: {
      id = R.id.cl_learn_more_options_tip_no_matter;
      ConstraintLayout clLearnMoreOptionsTipNoMatter = rootView.findViewById(id);
      if (clLearnMoreOptionsTipNoMatter == null) {
        break missingId;
      }

      id = R.id.group_ship_to_me;
      Group groupShipToMe = rootView.findViewById(id);
      if (groupShipToMe == null) {
        break missingId;
      }

      id = R.id.group_store_pickup;
      Group groupStorePickup = rootView.findViewById(id);
      if (groupStorePickup == null) {
        break missingId;
      }

      id = R.id.tv_learn_more_options_suggestion;
      AppCompatTextView tvLearnMoreOptionsSuggestion = rootView.findViewById(id);
      if (tvLearnMoreOptionsSuggestion == null) {
        break missingId;
      }

      // A root that isn't a ConstraintLayout throws ClassCastException here, after all four views
      // were found.
      return new LayoutUpcomingLearnMoreOptionsBinding((ConstraintLayout) rootView, clLearnMoreOptionsTipNoMatter, groupShipToMe, groupStorePickup, tvLearnMoreOptionsSuggestion);
    }
    // getResourceName gives the full package:id/name form, so the message tells exactly which id
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
