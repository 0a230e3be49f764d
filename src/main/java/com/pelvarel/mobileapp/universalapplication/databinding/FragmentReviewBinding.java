/*
 * Holds typed references to each required view of the review layout, including two included
 * sub-layouts that are wrapped in their own binding objects rather than kept as raw views. Both
 * inflate overloads inflate the layout without attaching it, optionally add it to a parent, and
 * then call bind; bind can also be used alone on a view already inflated from the layout. bind
 * walks the ids in a fixed order, stops at the first absent one and throws with its resource name,
 * and otherwise builds one instance whose public final fields never change afterwards. The several
 * submit buttons, the terms checkbox and group, and the submit containers are all required, so a
 * layout variant lacking any of them cannot be bound.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.pelvarel.mobileapp.universalapplication.R;

@SuppressWarnings({"UnusedDeclaration", "deprecation"})
public final class FragmentReviewBinding implements ViewBinding {
  // Private root returned by getRoot. bind passes the same cast root for
  // constraintLayoutReviewFragment, so both refer to one view.
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout all;

  @NonNull
  public final AppCompatButton btnCheckoutSubmit;

  @NonNull
  public final AppCompatButton btnClearPaySubmit;

  @NonNull
  public final AppCompatButton btnIdealPaySubmit;

  @NonNull
  public final AppCompatImageButton btnKlarnaSubmit;

  @NonNull
  public final AppCompatButton btnSofortSubmit;

  @NonNull
  public final AppCompatCheckBox cbTermsCondition;

  @NonNull
  public final ConstraintLayout clSubmitButton;

  // A ConstraintLayout Group is a helper that draws nothing, yet it is still required and looked
  // up by id like the others.
  @NonNull
  public final Group clgTerms;

  // Set from the root itself rather than by an id lookup.
  @NonNull
  public final ConstraintLayout constraintLayoutReviewFragment;

  @NonNull
  public final FrameLayout frameLayoutSubmit;

  // A nested binding, not a View: bind finds the included layout's root by id and passes it to
  // LayoutGiftCardBinding.bind, so its sub-views are reached through this object.
  @NonNull
  public final LayoutGiftCardBinding includeLayoutGiftCard;

  // A nested binding for a second included layout, built the same way as includeLayoutGiftCard.
  @NonNull
  public final InfoCardErrorReviewBinding infoCardErrorReview;

  @NonNull
  public final ScrollView scrollViewForm;

  @NonNull
  public final AppCompatTextView tvConnectToKlarnaCompleteOrder;

  @NonNull
  public final AppCompatTextView tvTermsAndConditions;

  // Reached only from bind after all checks, so the arguments are assumed non-null and are stored
  // without validation.
  private FragmentReviewBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout all,
      @NonNull AppCompatButton btnCheckoutSubmit, @NonNull AppCompatButton btnClearPaySubmit,
      @NonNull AppCompatButton btnIdealPaySubmit,
      @NonNull AppCompatImageButton btnKlarnaSubmit, @NonNull AppCompatButton btnSofortSubmit,
      @NonNull AppCompatCheckBox cbTermsCondition, @NonNull ConstraintLayout clSubmitButton,
      @NonNull Group clgTerms, @NonNull ConstraintLayout constraintLayoutReviewFragment,
      @NonNull FrameLayout frameLayoutSubmit, @NonNull LayoutGiftCardBinding includeLayoutGiftCard,
      @NonNull InfoCardErrorReviewBinding infoCardErrorReview, @NonNull ScrollView scrollViewForm,
      @NonNull AppCompatTextView tvConnectToKlarnaCompleteOrder,
      @NonNull AppCompatTextView tvTermsAndConditions) {
    this.rootView = rootView;
    this.all = all;
    this.btnCheckoutSubmit = btnCheckoutSubmit;
    this.btnClearPaySubmit = btnClearPaySubmit;
    this.btnIdealPaySubmit = btnIdealPaySubmit;
    this.btnKlarnaSubmit = btnKlarnaSubmit;
    this.btnSofortSubmit = btnSofortSubmit;
    this.cbTermsCondition = cbTermsCondition;
    this.clSubmitButton = clSubmitButton;
    this.clgTerms = clgTerms;
    this.constraintLayoutReviewFragment = constraintLayoutReviewFragment;
    this.frameLayoutSubmit = frameLayoutSubmit;
    this.includeLayoutGiftCard = includeLayoutGiftCard;
    this.infoCardErrorReview = infoCardErrorReview;
    this.scrollViewForm = scrollViewForm;
    this.tvConnectToKlarnaCompleteOrder = tvConnectToKlarnaCompleteOrder;
    this.tvTermsAndConditions = tvTermsAndConditions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  // Shortcut for inflating without a parent. The returned root is attached nowhere and has no
  // layout params taken from a parent.
  @NonNull
  public static FragmentReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  // attachToParent true requires a non-null parent, since parent.addView is called on it directly.
  @NonNull
  public static FragmentReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the layout's own root comes back. Attachment is
    // then done by the explicit addView, and bind always receives that single root.
    View root = inflater.inflate(R.layout.fragment_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so a bind failure leaves the root already added to the parent.
    return bind(root);
  }

  // Casts the root to ConstraintLayout, so another root type fails with ClassCastException only if
  // every lookup before that cast succeeds. For example, a FrameLayout root with all ids present
  // fails at the constraintLayoutReviewFragment cast, while one that also lacks
  // btn_checkout_submit fails earlier with the missing-id exception.
  @NonNull
  public static FragmentReviewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource name.
    int id;
    // id always holds the last id tried, which is the one reported after a break.
    missingId: {
      id = R.id.all;
      LinearLayout all = (LinearLayout) rootView.findViewById(id);
      if (all == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.btn_checkout_submit;
      AppCompatButton btnCheckoutSubmit = (AppCompatButton) rootView.findViewById(id);
      if (btnCheckoutSubmit == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.btn_clear_pay_submit;
      AppCompatButton btnClearPaySubmit = (AppCompatButton) rootView.findViewById(id);
      if (btnClearPaySubmit == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.btn_ideal_pay_submit;
      AppCompatButton btnIdealPaySubmit = (AppCompatButton) rootView.findViewById(id);
      if (btnIdealPaySubmit == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.btn_klarna_submit;
      AppCompatImageButton btnKlarnaSubmit = (AppCompatImageButton) rootView.findViewById(id);
      if (btnKlarnaSubmit == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.btn_sofort_submit;
      AppCompatButton btnSofortSubmit = (AppCompatButton) rootView.findViewById(id);
      if (btnSofortSubmit == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.cb_terms_condition;
      AppCompatCheckBox cbTermsCondition = (AppCompatCheckBox) rootView.findViewById(id);
      if (cbTermsCondition == null) {
        break missingId;
      }

      id = R.id.cl_submit_button;
      ConstraintLayout clSubmitButton = (ConstraintLayout) rootView.findViewById(id);
      if (clSubmitButton == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.clg_terms;
      Group clgTerms = (Group) rootView.findViewById(id);
      if (clgTerms == null) {
        break missingId;
      }

      ConstraintLayout constraintLayoutReviewFragment = (ConstraintLayout) rootView;

      id = com.footaction.footaction.R.id.frame_layout_submit;
      FrameLayout frameLayoutSubmit = (FrameLayout) rootView.findViewById(id);
      if (frameLayoutSubmit == null) {
        break missingId;
      }

      // Only the included root is checked here; checking what lies inside it is left to
      // LayoutGiftCardBinding.bind.
      id = com.footaction.footaction.R.id.include_layout_gift_card;
      View includeLayoutGiftCard = rootView.findViewById(id);
      if (includeLayoutGiftCard == null) {
        break missingId;
      }
      // Called before the later lookups, so any failure raised inside it surfaces ahead of a
      // missing scroll_view_form or text view.
      LayoutGiftCardBinding binding_includeLayoutGiftCard = LayoutGiftCardBinding.bind(includeLayoutGiftCard);

      id = com.footaction.footaction.R.id.info_card_error_review;
      View infoCardErrorReview = rootView.findViewById(id);
      if (infoCardErrorReview == null) {
        break missingId;
      }
      InfoCardErrorReviewBinding binding_infoCardErrorReview = InfoCardErrorReviewBinding.bind(infoCardErrorReview);

      id = com.footaction.footaction.R.id.scroll_view_form;
      ScrollView scrollViewForm = (ScrollView) rootView.findViewById(id);
      if (scrollViewForm == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.tv_connect_to_klarna_complete_order;
      AppCompatTextView tvConnectToKlarnaCompleteOrder = (AppCompatTextView) rootView.findViewById(id);
      if (tvConnectToKlarnaCompleteOrder == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.tv_terms_and_conditions;
      AppCompatTextView tvTermsAndConditions = (AppCompatTextView) rootView.findViewById(id);
      if (tvTermsAndConditions == null) {
        break missingId;
      }

      // Argument order must match the private constructor's parameter order exactly. Several
      // arguments share the type AppCompatButton, so a swap would still compile but would store
      // the wrong buttons in the fields.
      return new FragmentReviewBinding((ConstraintLayout) rootView, all, btnCheckoutSubmit,
          btnClearPaySubmit, btnIdealPaySubmit, btnKlarnaSubmit, btnSofortSubmit, cbTermsCondition,
          clSubmitButton, clgTerms, constraintLayoutReviewFragment, frameLayoutSubmit,
          binding_includeLayoutGiftCard, binding_infoCardErrorReview, scrollViewForm,
          tvConnectToKlarnaCompleteOrder, tvTermsAndConditions);
    }
    // getResourceName expands the failing id into its full package:type/entry form for the
    // message. For an id these resources do not know, it throws Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
