/*
 * Binds the filter pills layout: a MaterialCardView root that contains an included layout
 * identified by filter_pill_layout. The included view is found by ID and handed to
 * FilterPillsLayoutBinding.bind, so the nested binding's own child checks run inside this bind.
 * The card root is exposed through getRoot and as rootPillsCard, the same instance. inflate
 * creates the view, optionally attaches it, then binds it.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvarel.mobileapp.universalapplication.R;
import com.google.android.material.card.MaterialCardView;

public final class FilterPillsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Nested binding for the included layout, giving typed access to its chip group, filter button
   * and result text.
   */
  @NonNull
  public final FilterPillsLayoutBinding filterPillLayout;

  @NonNull
  public final MaterialCardView rootPillsCard;

  private FilterPillsBinding(@NonNull MaterialCardView rootView,
      @NonNull FilterPillsLayoutBinding filterPillLayout,
      @NonNull MaterialCardView rootPillsCard) {
    this.rootView = rootView;
    this.filterPillLayout = filterPillLayout;
    this.rootPillsCard = rootPillsCard;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterPillsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterPillsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; the card, not the parent, is returned and bound.
    View root = inflater.inflate(R.layout.filter_pills, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterPillsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.filter_pill_layout;
      View filterPillLayout = rootView.findViewById(id);
      // When the included layout is absent, id still names filter_pill_layout for the error below.
      if (filterPillLayout == null) {
        break missingId;
      }
      // Can throw its own missing-view error for a child of the included layout; that error
      // escapes directly rather than going through the handler below.
      FilterPillsLayoutBinding binding_filterPillLayout = FilterPillsLayoutBinding.bind(filterPillLayout);

      // The root is cast only after the nested bind succeeds, so a wrong root type is reported
      // after any nested missing-view error.
      MaterialCardView rootPillsCard = (MaterialCardView) rootView;

      return new FilterPillsBinding((MaterialCardView) rootView, binding_filterPillLayout,
          rootPillsCard);
    }
    // The only ID that can be recorded here is filter_pill_layout, because that is the single
    // lookup in this method.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
