/*
 * Gives typed access to the views of layout_pdp_find_in_store, so callers can reach them without
 * looking them up by id. Both inflate overloads end in bind. bind looks up each required view in a
 * fixed order, wraps two subtrees in their own binding types, and only then calls the private
 * constructor, so every field of a returned instance is non-null. The first absent id stops
 * binding with a NullPointerException that names it. A root that is not a ConstraintLayout fails
 * its cast.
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
import com.google.android.material.card.MaterialCardView;

public final class LayoutPdpFindInStoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnPdpFindInStoreLink;

  @NonNull
  public final LayoutPdpBopisCallOutBinding clBopisCallOut;

  @NonNull
  public final LayoutPdpBopisChoiceBinding clBopisChoiceCallOut;

  @NonNull
  public final ConstraintLayout clFindInStore;

  @NonNull
  public final ConstraintLayout clPdpInStoreAvailability;

  @NonNull
  public final MaterialCardView cvPdpInStoreAvailability;

  @NonNull
  public final AppCompatTextView tvPdpFindInStoreTitle;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private LayoutPdpFindInStoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnPdpFindInStoreLink,
      @NonNull LayoutPdpBopisCallOutBinding clBopisCallOut,
      @NonNull LayoutPdpBopisChoiceBinding clBopisChoiceCallOut,
      @NonNull ConstraintLayout clFindInStore, @NonNull ConstraintLayout clPdpInStoreAvailability,
      @NonNull MaterialCardView cvPdpInStoreAvailability,
      @NonNull AppCompatTextView tvPdpFindInStoreTitle) {
    this.rootView = rootView;
    this.btnPdpFindInStoreLink = btnPdpFindInStoreLink;
    this.clBopisCallOut = clBopisCallOut;
    this.clBopisChoiceCallOut = clBopisChoiceCallOut;
    this.clFindInStore = clFindInStore;
    this.clPdpInStoreAvailability = clPdpInStoreAvailability;
    this.cvPdpInStoreAvailability = cvPdpInStoreAvailability;
    this.tvPdpFindInStoreTitle = tvPdpFindInStoreTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPdpFindInStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params, and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPdpFindInStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view itself, so bind receives the
    // inflated root and never the parent. A given parent still supplies the layout params. When
    // attachToParent is true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(com.pelvarel.mobileapp.universalapplication.R.layout.layout_pdp_find_in_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPdpFindInStoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_pdp_find_in_store_link;
      AppCompatButton btnPdpFindInStoreLink = rootView.findViewById(id);
      if (btnPdpFindInStoreLink == null) {
        break missingId;
      }

      id = R.id.cl_bopis_call_out;
      View clBopisCallOut = rootView.findViewById(id);
      if (clBopisCallOut == null) {
        break missingId;
      }
      // Reached only after the null check, so the nested bind never receives null.
      LayoutPdpBopisCallOutBinding binding_clBopisCallOut = LayoutPdpBopisCallOutBinding.bind(clBopisCallOut);

      // This id comes from the fully qualified R class, unlike the ids around it. The lookup
      // matches only if its integer equals the id set in the inflated layout.
      id = com.pelvarel.mobileapp.universalapplication.R.id.cl_bopis_choice__call_out;
      View clBopisChoiceCallOut = rootView.findViewById(id);
      if (clBopisChoiceCallOut == null) {
        break missingId;
      }
      LayoutPdpBopisChoiceBinding binding_clBopisChoiceCallOut = LayoutPdpBopisChoiceBinding.bind(clBopisChoiceCallOut);

      // The cast comes after three lookups. A missing earlier view is therefore reported as a
      // NullPointerException before a wrong root type could raise a ClassCastException.
      ConstraintLayout clFindInStore = (ConstraintLayout) rootView;

      id = R.id.cl_pdp_in_store_availability;
      ConstraintLayout clPdpInStoreAvailability = rootView.findViewById(id);
      if (clPdpInStoreAvailability == null) {
        break missingId;
      }

      id = R.id.cv_pdp_in_store_availability;
      MaterialCardView cvPdpInStoreAvailability = rootView.findViewById(id);
      if (cvPdpInStoreAvailability == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.tv_pdp_find_in_store_title;
      AppCompatTextView tvPdpFindInStoreTitle = rootView.findViewById(id);
      if (tvPdpFindInStoreTitle == null) {
        break missingId;
      }

      return new LayoutPdpFindInStoreBinding((ConstraintLayout) rootView, btnPdpFindInStoreLink,
          binding_clBopisCallOut, binding_clBopisChoiceCallOut, clFindInStore,
          clPdpInStoreAvailability, cvPdpInStoreAvailability, tvPdpFindInStoreTitle);
    }
    // Worked case: if every view but cv_pdp_in_store_availability is found, id still holds
    // R.id.cv_pdp_in_store_availability when the block is left. The message then ends with that
    // id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
