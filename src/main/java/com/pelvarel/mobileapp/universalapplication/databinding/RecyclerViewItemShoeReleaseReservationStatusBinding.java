/*
 * Binds a reservation-status card in which a ConstraintLayout inside a MaterialCardView root holds
 * three included sections: a head start block, reservation info and store detail, each exposed
 * through its own nested binding. bind casts the root, finds the layout, and then finds each
 * included section in turn. It builds a section's nested binding as soon as that section's view is
 * found, so an earlier section's binding is created before a later section is checked. A missing
 * view at any step ends in the same exception, which names that view's id.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvarel.mobileapp.universalapplication.R;
import com.google.android.material.card.MaterialCardView;

public final class RecyclerViewItemShoeReleaseReservationStatusBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardViewRootShoeRelease;

  @NonNull
  public final ConstraintLayout constraintLayoutRoot;

  /**
   * Nested binding for the included head start view, through which that section's own children are
   * reached.
   */
  @NonNull
  public final SectionHeadStartRcBinding headStart;

  @NonNull
  public final SectionReservationInfoBinding reservationInfo;

  @NonNull
  public final SectionShoeReleaseStoreDetailBinding sectionShoeReleaseStoreDetail;

  private RecyclerViewItemShoeReleaseReservationStatusBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardViewRootShoeRelease,
      @NonNull ConstraintLayout constraintLayoutRoot,
      @NonNull SectionHeadStartRcBinding headStart,
      @NonNull SectionReservationInfoBinding reservationInfo,
      @NonNull SectionShoeReleaseStoreDetailBinding sectionShoeReleaseStoreDetail) {
    this.rootView = rootView;
    this.cardViewRootShoeRelease = cardViewRootShoeRelease;
    this.constraintLayoutRoot = constraintLayoutRoot;
    this.headStart = headStart;
    this.reservationInfo = reservationInfo;
    this.sectionShoeReleaseStoreDetail = sectionShoeReleaseStoreDetail;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItemShoeReleaseReservationStatusBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItemShoeReleaseReservationStatusBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. The parent is given only so the inflater can
    // build layout params.
    View root = inflater.inflate(R.layout.recycler_view_item_shoe_release_reservation_status, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItemShoeReleaseReservationStatusBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of the wrong type throws ClassCastException
      // before the missing-view path is reached.
      MaterialCardView cardViewRootShoeRelease = (MaterialCardView) rootView;

      id = R.id.constraint_layout_root;
      ConstraintLayout constraintLayoutRoot = rootView.findViewById(id);
      if (constraintLayoutRoot == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.head_start;
      View headStart = rootView.findViewById(id);
      if (headStart == null) {
        break missingId;
      }
      // This binding is built right after its view is found and before the next lookup. If a later
      // section is missing, the throw discards it.
      SectionHeadStartRcBinding binding_headStart = SectionHeadStartRcBinding.bind(headStart);

      id = com.footaction.footaction.R.id.reservation_info;
      View reservationInfo = rootView.findViewById(id);
      if (reservationInfo == null) {
        break missingId;
      }
      // The same pattern applies here: the section's view must exist before
      // SectionReservationInfoBinding.bind runs its own checks on it.
      SectionReservationInfoBinding binding_reservationInfo = SectionReservationInfoBinding.bind(reservationInfo);

      id = R.id.section_shoe_release_store_detail;
      View sectionShoeReleaseStoreDetail = rootView.findViewById(id);
      if (sectionShoeReleaseStoreDetail == null) {
        break missingId;
      }
      SectionShoeReleaseStoreDetailBinding binding_sectionShoeReleaseStoreDetail = SectionShoeReleaseStoreDetailBinding.bind(sectionShoeReleaseStoreDetail);

      // The root is passed both as rootView and as cardViewRootShoeRelease.
      return new RecyclerViewItemShoeReleaseReservationStatusBinding((MaterialCardView) rootView,
          cardViewRootShoeRelease, constraintLayoutRoot, binding_headStart, binding_reservationInfo,
          binding_sectionShoeReleaseStoreDetail);
    }
    // id holds the id of the lookup that broke the block, which is the first lookup that failed,
    // because the block stops there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
