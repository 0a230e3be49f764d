/*
 * Binds a card that lays out four installment payments, each with a LinearLayout row, a progress
 * image, an amount text and a week text, plus a separate connect text, all under a
 * ConstraintLayout root. inflate inflates the layout detached, attaches it on request and passes
 * the root to bind. bind fetches seventeen children in field-name order and throws on the first
 * one that is absent, so a binding exists only with every view present. The fields are final and
 * stay fixed for the binding's lifetime. Callers reach the root through getRoot().
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvarel.mobileapp.universalapplication.R;

public final class CardViewKlarnaPaymentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four progress images, like the rows and texts below, are separate fields rather than an
   * array. Code that handles all four payments must name each field.
   */
  @NonNull
  public final AppCompatImageView ivKlarnaPaymentFourProgress;

  @NonNull
  public final AppCompatImageView ivKlarnaPaymentOneProgress;

  @NonNull
  public final AppCompatImageView ivKlarnaPaymentThreeProgress;

  @NonNull
  public final AppCompatImageView ivKlarnaPaymentTwoProgress;

  /**
   * Row containers for the four payments. bind requires all four even if a caller shows fewer.
   */
  @NonNull
  public final LinearLayout llKlarnaPaymentFour;

  @NonNull
  public final LinearLayout llKlarnaPaymentOne;

  @NonNull
  public final LinearLayout llKlarnaPaymentThree;

  @NonNull
  public final LinearLayout llKlarnaPaymentTwo;

  /**
   * The single text outside the per-payment groups. It is required like the others.
   */
  @NonNull
  public final AppCompatTextView tvConnectToKlarna;

  @NonNull
  public final AppCompatTextView tvKlarnaFirstPaymentWeek;

  @NonNull
  public final AppCompatTextView tvKlarnaFourthPaymentWeek;

  /**
   * These four are the per-payment texts, distinct from the four week texts. Both sets must exist
   * for bind to succeed.
   */
  @NonNull
  public final AppCompatTextView tvKlarnaPaymentFour;

  @NonNull
  public final AppCompatTextView tvKlarnaPaymentOne;

  @NonNull
  public final AppCompatTextView tvKlarnaPaymentThree;

  @NonNull
  public final AppCompatTextView tvKlarnaPaymentTwo;

  @NonNull
  public final AppCompatTextView tvKlarnaSecondPaymentWeek;

  @NonNull
  public final AppCompatTextView tvKlarnaThirdPaymentWeek;

  /**
   * All eighteen arguments are positional, and many share a type. Swapping two of the same type
   * would still compile, so the order must match the call in bind exactly.
   */
  private CardViewKlarnaPaymentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivKlarnaPaymentFourProgress,
      @NonNull AppCompatImageView ivKlarnaPaymentOneProgress,
      @NonNull AppCompatImageView ivKlarnaPaymentThreeProgress,
      @NonNull AppCompatImageView ivKlarnaPaymentTwoProgress,
      @NonNull LinearLayout llKlarnaPaymentFour, @NonNull LinearLayout llKlarnaPaymentOne,
      @NonNull LinearLayout llKlarnaPaymentThree, @NonNull LinearLayout llKlarnaPaymentTwo,
      @NonNull AppCompatTextView tvConnectToKlarna,
      @NonNull AppCompatTextView tvKlarnaFirstPaymentWeek,
      @NonNull AppCompatTextView tvKlarnaFourthPaymentWeek,
      @NonNull AppCompatTextView tvKlarnaPaymentFour,
      @NonNull AppCompatTextView tvKlarnaPaymentOne,
      @NonNull AppCompatTextView tvKlarnaPaymentThree,
      @NonNull AppCompatTextView tvKlarnaPaymentTwo,
      @NonNull AppCompatTextView tvKlarnaSecondPaymentWeek,
      @NonNull AppCompatTextView tvKlarnaThirdPaymentWeek) {
    this.rootView = rootView;
    this.ivKlarnaPaymentFourProgress = ivKlarnaPaymentFourProgress;
    this.ivKlarnaPaymentOneProgress = ivKlarnaPaymentOneProgress;
    this.ivKlarnaPaymentThreeProgress = ivKlarnaPaymentThreeProgress;
    this.ivKlarnaPaymentTwoProgress = ivKlarnaPaymentTwoProgress;
    this.llKlarnaPaymentFour = llKlarnaPaymentFour;
    this.llKlarnaPaymentOne = llKlarnaPaymentOne;
    this.llKlarnaPaymentThree = llKlarnaPaymentThree;
    this.llKlarnaPaymentTwo = llKlarnaPaymentTwo;
    this.tvConnectToKlarna = tvConnectToKlarna;
    this.tvKlarnaFirstPaymentWeek = tvKlarnaFirstPaymentWeek;
    this.tvKlarnaFourthPaymentWeek = tvKlarnaFourthPaymentWeek;
    this.tvKlarnaPaymentFour = tvKlarnaPaymentFour;
    this.tvKlarnaPaymentOne = tvKlarnaPaymentOne;
    this.tvKlarnaPaymentThree = tvKlarnaPaymentThree;
    this.tvKlarnaPaymentTwo = tvKlarnaPaymentTwo;
    this.tvKlarnaSecondPaymentWeek = tvKlarnaSecondPaymentWeek;
    this.tvKlarnaThirdPaymentWeek = tvKlarnaThirdPaymentWeek;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardViewKlarnaPaymentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment. The root then gets no layout params from a
    // container until one is added by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardViewKlarnaPaymentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached, so root is the ConstraintLayout that bind casts and
    // stores.
    View root = inflater.inflate(R.layout.card_view_klarna_payments, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView, after the
    // layout has already been inflated.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardViewKlarnaPaymentsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The lookups run alphabetically by field name, not in payment order. For example, if the
      // views for payment one and payment four are both absent, the image for four is checked
      // first, so the error names iv_klarna_payment_four_progress.
      id = R.id.iv_klarna_payment_four_progress;
      AppCompatImageView ivKlarnaPaymentFourProgress = rootView.findViewById(id);
      if (ivKlarnaPaymentFourProgress == null) {
        break missingId;
      }

      id = R.id.iv_klarna_payment_one_progress;
      AppCompatImageView ivKlarnaPaymentOneProgress = rootView.findViewById(id);
      if (ivKlarnaPaymentOneProgress == null) {
        break missingId;
      }

      id = R.id.iv_klarna_payment_three_progress;
      AppCompatImageView ivKlarnaPaymentThreeProgress = rootView.findViewById(id);
      if (ivKlarnaPaymentThreeProgress == null) {
        break missingId;
      }

      id = R.id.iv_klarna_payment_two_progress;
      AppCompatImageView ivKlarnaPaymentTwoProgress = rootView.findViewById(id);
      if (ivKlarnaPaymentTwoProgress == null) {
        break missingId;
      }

      // Rows are checked only after all four progress images have been found.
      id = R.id.ll_klarna_payment_four;
      LinearLayout llKlarnaPaymentFour = rootView.findViewById(id);
      if (llKlarnaPaymentFour == null) {
        break missingId;
      }

      id = R.id.ll_klarna_payment_one;
      LinearLayout llKlarnaPaymentOne = rootView.findViewById(id);
      if (llKlarnaPaymentOne == null) {
        break missingId;
      }

      id = R.id.ll_klarna_payment_three;
      LinearLayout llKlarnaPaymentThree = rootView.findViewById(id);
      if (llKlarnaPaymentThree == null) {
        break missingId;
      }

      id = R.id.ll_klarna_payment_two;
      LinearLayout llKlarnaPaymentTwo = rootView.findViewById(id);
      if (llKlarnaPaymentTwo == null) {
        break missingId;
      }

      // The text lookups begin here and continue through the week texts and the amount texts in
      // alphabetical order.
      id = R.id.tv_connect_to_klarna;
      AppCompatTextView tvConnectToKlarna = rootView.findViewById(id);
      if (tvConnectToKlarna == null) {
        break missingId;
      }

      id = R.id.tv_klarna_first_payment_week;
      AppCompatTextView tvKlarnaFirstPaymentWeek = rootView.findViewById(id);
      if (tvKlarnaFirstPaymentWeek == null) {
        break missingId;
      }

      id = R.id.tv_klarna_fourth_payment_week;
      AppCompatTextView tvKlarnaFourthPaymentWeek = rootView.findViewById(id);
      if (tvKlarnaFourthPaymentWeek == null) {
        break missingId;
      }

      // These four amount ids come from a different generated R class. Only the integer matters to
      // findViewById, so a match anywhere under the root counts.
      id = com.footaction.footaction.R.id.tv_klarna_payment_four;
      AppCompatTextView tvKlarnaPaymentFour = rootView.findViewById(id);
      if (tvKlarnaPaymentFour == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.tv_klarna_payment_one;
      AppCompatTextView tvKlarnaPaymentOne = rootView.findViewById(id);
      if (tvKlarnaPaymentOne == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.tv_klarna_payment_three;
      AppCompatTextView tvKlarnaPaymentThree = rootView.findViewById(id);
      if (tvKlarnaPaymentThree == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.tv_klarna_payment_two;
      AppCompatTextView tvKlarnaPaymentTwo = rootView.findViewById(id);
      if (tvKlarnaPaymentTwo == null) {
        break missingId;
      }

      // The second and third week texts are checked last, after the amount texts, because of the
      // alphabetical order.
      id = R.id.tv_klarna_second_payment_week;
      AppCompatTextView tvKlarnaSecondPaymentWeek = rootView.findViewById(id);
      if (tvKlarnaSecondPaymentWeek == null) {
        break missingId;
      }

      id = R.id.tv_klarna_third_payment_week;
      AppCompatTextView tvKlarnaThirdPaymentWeek = rootView.findViewById(id);
      if (tvKlarnaThirdPaymentWeek == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, at the very end. A root of another type throws
      // ClassCastException only after all seventeen children have been found.
      return new CardViewKlarnaPaymentsBinding((ConstraintLayout) rootView,
          ivKlarnaPaymentFourProgress, ivKlarnaPaymentOneProgress, ivKlarnaPaymentThreeProgress,
          ivKlarnaPaymentTwoProgress, llKlarnaPaymentFour, llKlarnaPaymentOne, llKlarnaPaymentThree,
          llKlarnaPaymentTwo, tvConnectToKlarna, tvKlarnaFirstPaymentWeek, tvKlarnaFourthPaymentWeek,
          tvKlarnaPaymentFour, tvKlarnaPaymentOne, tvKlarnaPaymentThree, tvKlarnaPaymentTwo,
          tvKlarnaSecondPaymentWeek, tvKlarnaThirdPaymentWeek);
    }
    // id keeps the value from the failed lookup, so the message names exactly one missing view
    // even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
