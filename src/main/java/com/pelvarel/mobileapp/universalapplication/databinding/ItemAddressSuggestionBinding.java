/*
 * Binds an address-suggestion layout, giving callers its container layout and label text view as
 * typed fields. The inflate methods build the layout and delegate to bind. bind finds both
 * children by id and throws with the missing view's resource name when either is absent.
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

public final class ItemAddressSuggestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAddressContainer;

  @NonNull
  public final AppCompatTextView tvAddressLabel;

  private ItemAddressSuggestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAddressContainer, @NonNull AppCompatTextView tvAddressLabel) {
    this.rootView = rootView;
    this.clAddressContainer = clAddressContainer;
    this.tvAddressLabel = tvAddressLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and never attaches, so the caller is responsible for placing the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_address_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressSuggestionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      // The container is searched for by id, not cast from the root, so the layout needs a view
      // with this id, either a descendant or the root itself.
      id = R.id.cl_address_container;
      ConstraintLayout clAddressContainer = rootView.findViewById(id);
      if (clAddressContainer == null) {
        break missingId;
      }

      id = R.id.tv_address_label;
      AppCompatTextView tvAddressLabel = rootView.findViewById(id);
      if (tvAddressLabel == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a ConstraintLayout throws
      // ClassCastException after both lookups succeed.
      return new ItemAddressSuggestionBinding((ConstraintLayout) rootView, clAddressContainer,
          tvAddressLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
