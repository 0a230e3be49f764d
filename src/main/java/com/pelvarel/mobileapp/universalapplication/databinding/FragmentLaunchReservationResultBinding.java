/*
 * Holds typed references to the views of the launch reservation result layout, so code working
 * with that screen can reach them without repeated lookups. There are two ways in: a caller uses
 * one of the inflate overloads, which both end in bind, or passes an already inflated root
 * straight to bind. bind looks up each required view by ID in a fixed order and wraps the two
 * included sub-layouts in their own binding objects. It builds the instance only when every lookup
 * succeeds; otherwise it throws an exception that names the first ID it could not find. All fields
 * are final and set once in the private constructor.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.footaction.footaction.R;
import com.pelvarel.mobileapp.widgets.InfoCard;
import com.google.android.material.card.MaterialCardView;

/**
 * The constructor is private, so bind is the only place an instance is made. Every public field is
 * therefore non-null from the moment a caller receives the object.
 */
public final class FragmentLaunchReservationResultBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy, exposed through getRoot. bind requires it to be a
   * ConstraintLayout, because it casts the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the binding for the included app bar rather than the raw view, so callers reach the app
   * bar's children through this object's own fields.
   */
  @NonNull
  public final AppBarBinding appbar;

  @NonNull
  public final Barrier btnBarrier;

  @NonNull
  public final Button btnCloseQrCode;

  @NonNull
  public final AppCompatButton btnViewQrCode;

  @NonNull
  public final MaterialCardView cardViewContent;

  /**
   * Like appbar, this is the binding of an included layout, built by wrapping the view found under
   * card_view_shimmer.
   */
  @NonNull
  public final CardViewLoadingShimmerItemBinding cardViewShimmer;

  @NonNull
  public final ConstraintLayout clLaunchReservationResultProductDetail;

  @NonNull
  public final ConstraintLayout constraintLayoutLaunchReservationResult;

  /**
   * The same object as rootView: bind fills this field by casting the root, not by searching for
   * an ID, so it can never be the cause of a missing-view error.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutLaunchReservationResultRoot;

  @NonNull
  public final ConstraintLayout constraintLayoutLoading;

  @NonNull
  public final Group groupReservationCloseQrCode;

  @NonNull
  public final Group groupReservationConfirmationDetails;

  @NonNull
  public final Group groupReservationViewQrCode;

  @NonNull
  public final Barrier imageBarrier;

  @NonNull
  public final AppCompatImageView imageViewQrCode;

  @NonNull
  public final AppCompatImageView imageViewShoeImage;

  @NonNull
  public final InfoCard infoCardError;

  @NonNull
  public final Barrier productDetailsBarrier;

  @NonNull
  public final NestedScrollView scrollViewLaunchReservationResult;

  @NonNull
  public final AppCompatTextView textViewConfirmedPickupPersonDetail;

  @NonNull
  public final AppCompatTextView textViewConfirmedPickupPersonTitle;

  @NonNull
  public final AppCompatTextView textViewShoeDetail;

  @NonNull
  public final AppCompatTextView textViewShoeSubDetailPrice;

  @NonNull
  public final AppCompatTextView textViewShoeSubDetailSelectedSizeTitle;

  @NonNull
  public final AppCompatTextView textViewShoeSubDetailSelectedSizeValue;

  @NonNull
  public final AppCompatTextView textViewShoeTitle;

  @NonNull
  public final View viewProductInfo;

  /**
   * Only stores references. bind has null-checked every view argument before the call, apart from
   * the root and its alias, which come from a cast.
   */
  private FragmentLaunchReservationResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarBinding appbar, @NonNull Barrier btnBarrier, @NonNull Button btnCloseQrCode,
      @NonNull AppCompatButton btnViewQrCode, @NonNull MaterialCardView cardViewContent,
      @NonNull CardViewLoadingShimmerItemBinding cardViewShimmer,
      @NonNull ConstraintLayout clLaunchReservationResultProductDetail,
      @NonNull ConstraintLayout constraintLayoutLaunchReservationResult,
      @NonNull ConstraintLayout constraintLayoutLaunchReservationResultRoot,
      @NonNull ConstraintLayout constraintLayoutLoading,
      @NonNull Group groupReservationCloseQrCode,
      @NonNull Group groupReservationConfirmationDetails,
      @NonNull Group groupReservationViewQrCode, @NonNull Barrier imageBarrier,
      @NonNull AppCompatImageView imageViewQrCode, @NonNull AppCompatImageView imageViewShoeImage,
      @NonNull InfoCard infoCardError, @NonNull Barrier productDetailsBarrier,
      @NonNull NestedScrollView scrollViewLaunchReservationResult,
      @NonNull AppCompatTextView textViewConfirmedPickupPersonDetail,
      @NonNull AppCompatTextView textViewConfirmedPickupPersonTitle,
      @NonNull AppCompatTextView textViewShoeDetail,
      @NonNull AppCompatTextView textViewShoeSubDetailPrice,
      @NonNull AppCompatTextView textViewShoeSubDetailSelectedSizeTitle,
      @NonNull AppCompatTextView textViewShoeSubDetailSelectedSizeValue,
      @NonNull AppCompatTextView textViewShoeTitle, @NonNull View viewProductInfo) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnBarrier = btnBarrier;
    this.btnCloseQrCode = btnCloseQrCode;
    this.btnViewQrCode = btnViewQrCode;
    this.cardViewContent = cardViewContent;
    this.cardViewShimmer = cardViewShimmer;
    this.clLaunchReservationResultProductDetail = clLaunchReservationResultProductDetail;
    this.constraintLayoutLaunchReservationResult = constraintLayoutLaunchReservationResult;
    this.constraintLayoutLaunchReservationResultRoot = constraintLayoutLaunchReservationResultRoot;
    this.constraintLayoutLoading = constraintLayoutLoading;
    this.groupReservationCloseQrCode = groupReservationCloseQrCode;
    this.groupReservationConfirmationDetails = groupReservationConfirmationDetails;
    this.groupReservationViewQrCode = groupReservationViewQrCode;
    this.imageBarrier = imageBarrier;
    this.imageViewQrCode = imageViewQrCode;
    this.imageViewShoeImage = imageViewShoeImage;
    this.infoCardError = infoCardError;
    this.productDetailsBarrier = productDetailsBarrier;
    this.scrollViewLaunchReservationResult = scrollViewLaunchReservationResult;
    this.textViewConfirmedPickupPersonDetail = textViewConfirmedPickupPersonDetail;
    this.textViewConfirmedPickupPersonTitle = textViewConfirmedPickupPersonTitle;
    this.textViewShoeDetail = textViewShoeDetail;
    this.textViewShoeSubDetailPrice = textViewShoeSubDetailPrice;
    this.textViewShoeSubDetailSelectedSizeTitle = textViewShoeSubDetailSelectedSizeTitle;
    this.textViewShoeSubDetailSelectedSizeValue = textViewShoeSubDetailSelectedSizeValue;
    this.textViewShoeTitle = textViewShoeTitle;
    this.viewProductInfo = viewProductInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach step, so the root gets no layout params from a container
   * and stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentLaunchReservationResultBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attach set to false. That way the returned root is the layout's own root
   * and not the parent, which bind needs for its cast. When attachToParent is true the root is
   * added afterwards with addView, so parent must then be non-null.
   */
  @NonNull
  public static FragmentLaunchReservationResultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is taken from the fully qualified R class, while many of the IDs below
    // come from the imported R class.
    View root = inflater.inflate(com.pelvarel.mobileapp.universalapplication.R.layout.fragment_launch_reservation_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view under rootView in the order written. The labelled block lets any
   * failed lookup jump straight to the error path while id still holds the ID that failed. For
   * example, if btn_view_qr_code is absent, id equals that ID when the break runs, the message
   * carries its resource name, and none of the later IDs are looked up.
   */
  @NonNull
  public static FragmentLaunchReservationResultBinding bind(@NonNull View rootView) {
    // Declared outside the block so that its last assigned value survives the break and can be
    // reported below.
    int id;
    missingId: {
      // The IDs here mix the imported R class and the fully qualified one. Each lookup uses
      // exactly the class written on its line, so renaming or moving an ID means editing the
      // matching class reference as well.
      id = R.id.appbar;
      View appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }
      // Wraps the found include root in AppBarBinding. The null check above runs first, so the
      // wrapper is only built around a view that exists.
      AppBarBinding binding_appbar = AppBarBinding.bind(appbar);

      id = com.pelvarel.mobileapp.universalapplication.R.id.btn_barrier;
      Barrier btnBarrier = rootView.findViewById(id);
      if (btnBarrier == null) {
        break missingId;
      }

      id = R.id.btn_close_qr_code;
      Button btnCloseQrCode = rootView.findViewById(id);
      if (btnCloseQrCode == null) {
        break missingId;
      }

      id = R.id.btn_view_qr_code;
      AppCompatButton btnViewQrCode = rootView.findViewById(id);
      if (btnViewQrCode == null) {
        break missingId;
      }

      id = R.id.card_view_content;
      MaterialCardView cardViewContent = rootView.findViewById(id);
      if (cardViewContent == null) {
        break missingId;
      }

      id = R.id.card_view_shimmer;
      View cardViewShimmer = rootView.findViewById(id);
      if (cardViewShimmer == null) {
        break missingId;
      }
      // The shimmer include is found as a plain View and then handed to its own binding, which is
      // the same pattern used for the app bar.
      CardViewLoadingShimmerItemBinding binding_cardViewShimmer = CardViewLoadingShimmerItemBinding.bind(cardViewShimmer);

      id = com.pelvarel.mobileapp.universalapplication.R.id.cl_launch_reservation_result_product_detail;
      ConstraintLayout clLaunchReservationResultProductDetail = rootView.findViewById(id);
      if (clLaunchReservationResultProductDetail == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.constraint_layout_launch_reservation_result;
      ConstraintLayout constraintLayoutLaunchReservationResult = rootView.findViewById(id);
      if (constraintLayoutLaunchReservationResult == null) {
        break missingId;
      }

      // This step needs no lookup, because the root is the layout itself. If the root is not a
      // ConstraintLayout, this cast throws ClassCastException instead of the missing-ID error.
      ConstraintLayout constraintLayoutLaunchReservationResultRoot = (ConstraintLayout) rootView;

      id = R.id.constraint_layout_loading;
      ConstraintLayout constraintLayoutLoading = rootView.findViewById(id);
      if (constraintLayoutLoading == null) {
        break missingId;
      }

      id = R.id.group_reservation_close_qr_code;
      Group groupReservationCloseQrCode = rootView.findViewById(id);
      if (groupReservationCloseQrCode == null) {
        break missingId;
      }

      id = R.id.group_reservation_confirmation_details;
      Group groupReservationConfirmationDetails = rootView.findViewById(id);
      if (groupReservationConfirmationDetails == null) {
        break missingId;
      }

      id = R.id.group_reservation_view_qr_code;
      Group groupReservationViewQrCode = rootView.findViewById(id);
      if (groupReservationViewQrCode == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.image_barrier;
      Barrier imageBarrier = rootView.findViewById(id);
      if (imageBarrier == null) {
        break missingId;
      }

      id = R.id.image_view_qr_code;
      AppCompatImageView imageViewQrCode = rootView.findViewById(id);
      if (imageViewQrCode == null) {
        break missingId;
      }

      id = R.id.image_view_shoe_image;
      AppCompatImageView imageViewShoeImage = rootView.findViewById(id);
      if (imageViewShoeImage == null) {
        break missingId;
      }

      id = R.id.info_card_error;
      InfoCard infoCardError = rootView.findViewById(id);
      if (infoCardError == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.product_details_barrier;
      Barrier productDetailsBarrier = rootView.findViewById(id);
      if (productDetailsBarrier == null) {
        break missingId;
      }

      id = R.id.scroll_view_launch_reservation_result;
      NestedScrollView scrollViewLaunchReservationResult = rootView.findViewById(id);
      if (scrollViewLaunchReservationResult == null) {
        break missingId;
      }

      id = R.id.text_view_confirmed_pickup_person_detail;
      AppCompatTextView textViewConfirmedPickupPersonDetail = rootView.findViewById(id);
      if (textViewConfirmedPickupPersonDetail == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.text_view_confirmed_pickup_person_title;
      AppCompatTextView textViewConfirmedPickupPersonTitle = rootView.findViewById(id);
      if (textViewConfirmedPickupPersonTitle == null) {
        break missingId;
      }

      id = R.id.text_view_shoe_detail;
      AppCompatTextView textViewShoeDetail = rootView.findViewById(id);
      if (textViewShoeDetail == null) {
        break missingId;
      }

      id = R.id.text_view_shoe_sub_detail_price;
      AppCompatTextView textViewShoeSubDetailPrice = rootView.findViewById(id);
      if (textViewShoeSubDetailPrice == null) {
        break missingId;
      }

      id = R.id.text_view_shoe_sub_detail_selected_size_title;
      AppCompatTextView textViewShoeSubDetailSelectedSizeTitle = rootView.findViewById(id);
      if (textViewShoeSubDetailSelectedSizeTitle == null) {
        break missingId;
      }

      id = R.id.text_view_shoe_sub_detail_selected_size_value;
      AppCompatTextView textViewShoeSubDetailSelectedSizeValue = rootView.findViewById(id);
      if (textViewShoeSubDetailSelectedSizeValue == null) {
        break missingId;
      }

      id = R.id.text_view_shoe_title;
      AppCompatTextView textViewShoeTitle = rootView.findViewById(id);
      if (textViewShoeTitle == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.view_product_info;
      // Typed as plain View, so callers get no subtype-specific methods on viewProductInfo without
      // a cast of their own.
      View viewProductInfo = rootView.findViewById(id);
      if (viewProductInfo == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The root is cast again here for
      // the private rootView field, which makes it the same object as
      // constraintLayoutLaunchReservationResultRoot.
      return new FragmentLaunchReservationResultBinding((ConstraintLayout) rootView, binding_appbar,
          btnBarrier, btnCloseQrCode, btnViewQrCode, cardViewContent, binding_cardViewShimmer,
          clLaunchReservationResultProductDetail, constraintLayoutLaunchReservationResult,
          constraintLayoutLaunchReservationResultRoot, constraintLayoutLoading,
          groupReservationCloseQrCode, groupReservationConfirmationDetails,
          groupReservationViewQrCode, imageBarrier, imageViewQrCode, imageViewShoeImage,
          infoCardError, productDetailsBarrier, scrollViewLaunchReservationResult,
          textViewConfirmedPickupPersonDetail, textViewConfirmedPickupPersonTitle, textViewShoeDetail,
          textViewShoeSubDetailPrice, textViewShoeSubDetailSelectedSizeTitle,
          textViewShoeSubDetailSelectedSizeValue, textViewShoeTitle, viewProductInfo);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message. It
    // throws Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time rather than on the first use of a field, so a layout that has lost a view
    // is reported as soon as the binding is created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
