/*
 * Binds a filter screen layout to typed fields: a recycler list, an error card and two included
 * sub-layouts. inflate builds a detached view tree and passes its root to bind. bind resolves each
 * child by id and wraps the two included views in their own binding classes. The first missing id
 * stops binding and throws with that id's resource name, so a returned binding always holds every
 * field.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelvarel.mobileapp.universalapplication.R;
import com.pelvarel.mobileapp.widgets.InfoCard;

public final class FragmentFilterLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for an included layout; its child views are reached through this object, not
   * through this class.
   */
  @NonNull
  public final CardViewLoadingShimmerItemBinding cardViewLoadingShimmer;

  @NonNull
  public final FilterPillsBinding filterPills;

  @NonNull
  public final InfoCard infoCardError;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * bind assigns the root view itself here, so this field and getRoot refer to the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootFilterView;

  private FragmentFilterLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardViewLoadingShimmerItemBinding cardViewLoadingShimmer,
      @NonNull FilterPillsBinding filterPills, @NonNull InfoCard infoCardError,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout rootFilterView) {
    this.rootView = rootView;
    this.cardViewLoadingShimmer = cardViewLoadingShimmer;
    this.filterPills = filterPills;
    this.infoCardError = infoCardError;
    this.recyclerView = recyclerView;
    this.rootFilterView = rootFilterView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root itself for bind. A non-null parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.fragment_filter_layout, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.card_view_loading_shimmer;
      View cardViewLoadingShimmer = rootView.findViewById(id);
      if (cardViewLoadingShimmer == null) {
        break missingId;
      }
      // Executed only after the null check, so the included view handed to the nested bind is
      // never null.
      CardViewLoadingShimmerItemBinding binding_cardViewLoadingShimmer = CardViewLoadingShimmerItemBinding.bind(cardViewLoadingShimmer);

      id = R.id.filter_pills;
      View filterPills = rootView.findViewById(id);
      if (filterPills == null) {
        break missingId;
      }
      FilterPillsBinding binding_filterPills = FilterPillsBinding.bind(filterPills);

      // This id comes from a separate R class. The lookup succeeds only if its value matches the
      // id in the inflated layout; otherwise this view is reported missing.
      id = com.footaction.footaction.R.id.info_card_error;
      InfoCard infoCardError = rootView.findViewById(id);
      if (infoCardError == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the inflated root is not a ConstraintLayout.
      ConstraintLayout rootFilterView = (ConstraintLayout) rootView;

      return new FragmentFilterLayoutBinding((ConstraintLayout) rootView,
          binding_cardViewLoadingShimmer, binding_filterPills, infoCardError, recyclerView,
          rootFilterView);
    }
    // Reached only through a break; id still holds the failed lookup, which getResourceName turns
    // into the package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
