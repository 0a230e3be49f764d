/*
 * Holds typed references to the views of the recommendations layout, so callers need no lookups of
 * their own. Both inflate overloads create the layout and hand its root to bind. bind finds each
 * required child by ID and throws a NullPointerException naming the first one that is absent;
 * otherwise it builds the instance. bind can also be called on its own to wrap a hierarchy that
 * already exists. The root doubles as clRecommendations, so both fields refer to the same
 * ConstraintLayout.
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
import androidx.viewbinding.ViewBinding;

import com.pelvarel.mobileapp.universalapplication.R;

public final class LayoutPdpRecommendationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRecommendations;

  @NonNull
  public final View dividerProductRecommendations;

  @NonNull
  public final RecyclerView rvPdpProductRecommendations;

  @NonNull
  public final AppCompatTextView tvProductRecommendationsTitle;

  /**
   * Private, so instances come only from bind, after every reference passed its null check.
   */
  private LayoutPdpRecommendationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRecommendations, @NonNull View dividerProductRecommendations,
      @NonNull RecyclerView rvPdpProductRecommendations,
      @NonNull AppCompatTextView tvProductRecommendationsTitle) {
    this.rootView = rootView;
    this.clRecommendations = clRecommendations;
    this.dividerProductRecommendations = dividerProductRecommendations;
    this.rvPdpProductRecommendations = rvPdpProductRecommendations;
    this.tvProductRecommendationsTitle = tvProductRecommendationsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPdpRecommendationsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout attributes produce no layout parameters, and the caller
    // must add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPdpRecommendationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the call return the new layout itself rather than
    // the parent, while the parent still supplies layout parameters. Attaching is then done by
    // hand, so the binding always wraps the layout root. A true flag with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.layout_pdp_recommendations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPdpRecommendationsBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The root must itself be a ConstraintLayout; any other view type throws ClassCastException
      // here before any child is checked.
      ConstraintLayout clRecommendations = (ConstraintLayout) rootView;

      id = R.id.divider_product_recommendations;
      View dividerProductRecommendations = rootView.findViewById(id);
      if (dividerProductRecommendations == null) {
        break missingId;
      }

      id = R.id.rv_pdp_product_recommendations;
      RecyclerView rvPdpProductRecommendations = rootView.findViewById(id);
      if (rvPdpProductRecommendations == null) {
        break missingId;
      }

      id = R.id.tv_product_recommendations_title;
      AppCompatTextView tvProductRecommendationsTitle = rootView.findViewById(id);
      if (tvProductRecommendationsTitle == null) {
        break missingId;
      }

      return new LayoutPdpRecommendationsBinding((ConstraintLayout) rootView, clRecommendations,
          dividerProductRecommendations, rvPdpProductRecommendations, tvProductRecommendationsTitle);
    }
    // id still holds the ID whose lookup returned null. For example, if only the RecyclerView is
    // absent, getResourceName yields its full package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
