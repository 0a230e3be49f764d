/*
 * Gives fragment code typed, non-null references to the views of the become-VIP layout: a submit
 * button and its container, a scroll view, a title and a terms text, and a grid of text cells
 * named by tier, row and column. The inflate overloads build the layout and pass its root to bind,
 * and bind can also be called on a view that already holds this layout. Every child is found by id
 * before the private constructor runs, so no public field is ever null. The root ConstraintLayout
 * fills both rootView and frameLayoutBecomeVipRoot.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.footaction.footaction.R;

public final class FragmentJoinVipBinding {
  /**
   * Same object as frameLayoutBecomeVipRoot; getRoot returns it.
   */
  private final ConstraintLayout rootView;

  public final AppCompatButton btnSubmit;

  public final ConstraintLayout constraintLayoutSaveButton;

  /**
   * Set from the root view itself in bind, not from an id lookup.
   */
  public final ConstraintLayout frameLayoutBecomeVipRoot;

  public final ConstraintLayout joinNowConstraintLayout;

  public final ScrollView scrollView;

  public final AppCompatTextView tvBeVip;

  public final AppCompatTextView tvPlatinum;

  /**
   * The platinum cells form four rows of two columns, one text view per cell, and each is a
   * required view that bind must find.
   */
  public final AppCompatTextView tvPlatinumRowFourColumnOne;

  public final AppCompatTextView tvPlatinumRowFourColumnTwo;

  public final AppCompatTextView tvPlatinumRowOneColumnOne;

  public final AppCompatTextView tvPlatinumRowOneColumnTwo;

  public final AppCompatTextView tvPlatinumRowThreeColumnOne;

  public final AppCompatTextView tvPlatinumRowThreeColumnTwo;

  public final AppCompatTextView tvPlatinumRowTwoColumnOne;

  public final AppCompatTextView tvPlatinumRowTwoColumnTwo;

  public final AppCompatTextView tvTermService;

  /**
   * The VIP cells form three rows of two columns; like the platinum cells, each one is looked up
   * separately in bind.
   */
  public final AppCompatTextView tvVipRowOneColumnOne;

  public final AppCompatTextView tvVipRowOneColumnTwo;

  public final AppCompatTextView tvVipRowThreeColumnOne;

  public final AppCompatTextView tvVipRowThreeColumnTwo;

  public final AppCompatTextView tvVipRowTwoColumnOne;

  public final AppCompatTextView tvVipRowTwoColumnTwo;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; each argument maps
   * to the field of the same name.
   */
  private FragmentJoinVipBinding(ConstraintLayout rootView, AppCompatButton btnSubmit,
      ConstraintLayout constraintLayoutSaveButton, ConstraintLayout frameLayoutBecomeVipRoot,
      ConstraintLayout joinNowConstraintLayout, ScrollView scrollView, AppCompatTextView tvBeVip,
      AppCompatTextView tvPlatinum, AppCompatTextView tvPlatinumRowFourColumnOne,
      AppCompatTextView tvPlatinumRowFourColumnTwo, AppCompatTextView tvPlatinumRowOneColumnOne,
      AppCompatTextView tvPlatinumRowOneColumnTwo, AppCompatTextView tvPlatinumRowThreeColumnOne,
      AppCompatTextView tvPlatinumRowThreeColumnTwo, AppCompatTextView tvPlatinumRowTwoColumnOne,
      AppCompatTextView tvPlatinumRowTwoColumnTwo, AppCompatTextView tvTermService,
      AppCompatTextView tvVipRowOneColumnOne, AppCompatTextView tvVipRowOneColumnTwo,
      AppCompatTextView tvVipRowThreeColumnOne, AppCompatTextView tvVipRowThreeColumnTwo,
      AppCompatTextView tvVipRowTwoColumnOne, AppCompatTextView tvVipRowTwoColumnTwo) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.constraintLayoutSaveButton = constraintLayoutSaveButton;
    this.frameLayoutBecomeVipRoot = frameLayoutBecomeVipRoot;
    this.joinNowConstraintLayout = joinNowConstraintLayout;
    this.scrollView = scrollView;
    this.tvBeVip = tvBeVip;
    this.tvPlatinum = tvPlatinum;
    this.tvPlatinumRowFourColumnOne = tvPlatinumRowFourColumnOne;
    this.tvPlatinumRowFourColumnTwo = tvPlatinumRowFourColumnTwo;
    this.tvPlatinumRowOneColumnOne = tvPlatinumRowOneColumnOne;
    this.tvPlatinumRowOneColumnTwo = tvPlatinumRowOneColumnTwo;
    this.tvPlatinumRowThreeColumnOne = tvPlatinumRowThreeColumnOne;
    this.tvPlatinumRowThreeColumnTwo = tvPlatinumRowThreeColumnTwo;
    this.tvPlatinumRowTwoColumnOne = tvPlatinumRowTwoColumnOne;
    this.tvPlatinumRowTwoColumnTwo = tvPlatinumRowTwoColumnTwo;
    this.tvTermService = tvTermService;
    this.tvVipRowOneColumnOne = tvVipRowOneColumnOne;
    this.tvVipRowOneColumnTwo = tvVipRowOneColumnTwo;
    this.tvVipRowThreeColumnOne = tvVipRowThreeColumnOne;
    this.tvVipRowThreeColumnTwo = tvVipRowThreeColumnTwo;
    this.tvVipRowTwoColumnOne = tvVipRowTwoColumnOne;
    this.tvVipRowTwoColumnTwo = tvVipRowTwoColumnTwo;
  }

  /**
   * Returns the root passed to bind; every child field sits somewhere inside it.
   */
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root's layout attributes are not applied against
   * any container.
   */
  public static FragmentJoinVipBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentJoinVipBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params because false is passed; attaching by hand keeps the
    // layout root as the return value (true would make the inflater return the parent), and a null
    // parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(com.pelvarel.mobileapp.universalapplication.R.layout.fragment_join_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view still throws with the root already added to
    // the parent.
    return bind(root);
  }

  public static FragmentJoinVipBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any null lookup breaks to the code after this labelled block; reaching the return means all
    // 21 lookups succeeded.
    missingId: {
      // btn_submit is the only id here taken from the imported R class; the layout and every other
      // id use the R class named in full, and a lookup matches only when the integer equals the id
      // on a view in this layout.
      id = R.id.btn_submit;
      AppCompatButton btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.constraint_layout_save_button;
      ConstraintLayout constraintLayoutSaveButton = rootView.findViewById(id);
      if (constraintLayoutSaveButton == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so id keeps the save-button container's value; the
      // cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      ConstraintLayout frameLayoutBecomeVipRoot = (ConstraintLayout) rootView;

      id = com.pelvarel.mobileapp.universalapplication.R.id.join_now_constraint_layout;
      ConstraintLayout joinNowConstraintLayout = rootView.findViewById(id);
      if (joinNowConstraintLayout == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.tv_be_vip;
      AppCompatTextView tvBeVip = rootView.findViewById(id);
      if (tvBeVip == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.tv_platinum;
      AppCompatTextView tvPlatinum = rootView.findViewById(id);
      if (tvPlatinum == null) {
        break missingId;
      }

      // Platinum cells are checked in row order four, one, three, two, column one before column
      // two, so when several are absent the first one in this order is the one reported.
      id = com.pelvarel.mobileapp.universalapplication.R.id.tv_platinum_row_four_column_one;
      AppCompatTextView tvPlatinumRowFourColumnOne = rootView.findViewById(id);
      if (tvPlatinumRowFourColumnOne == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.tv_platinum_row_four_column_two;
      AppCompatTextView tvPlatinumRowFourColumnTwo = rootView.findViewById(id);
      if (tvPlatinumRowFourColumnTwo == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.tv_platinum_row_one_column_one;
      AppCompatTextView tvPlatinumRowOneColumnOne = rootView.findViewById(id);
      if (tvPlatinumRowOneColumnOne == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.tv_platinum_row_one_column_two;
      AppCompatTextView tvPlatinumRowOneColumnTwo = rootView.findViewById(id);
      if (tvPlatinumRowOneColumnTwo == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.tv_platinum_row_three_column_one;
      AppCompatTextView tvPlatinumRowThreeColumnOne = rootView.findViewById(id);
      if (tvPlatinumRowThreeColumnOne == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.tv_platinum_row_three_column_two;
      AppCompatTextView tvPlatinumRowThreeColumnTwo = rootView.findViewById(id);
      if (tvPlatinumRowThreeColumnTwo == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.tv_platinum_row_two_column_one;
      AppCompatTextView tvPlatinumRowTwoColumnOne = rootView.findViewById(id);
      if (tvPlatinumRowTwoColumnOne == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.tv_platinum_row_two_column_two;
      AppCompatTextView tvPlatinumRowTwoColumnTwo = rootView.findViewById(id);
      if (tvPlatinumRowTwoColumnTwo == null) {
        break missingId;
      }

      // The terms text is checked between the two grids, after all platinum cells and before any
      // VIP cell.
      id = com.pelvarel.mobileapp.universalapplication.R.id.tv_term_service;
      AppCompatTextView tvTermService = rootView.findViewById(id);
      if (tvTermService == null) {
        break missingId;
      }

      // VIP cells are checked in row order one, three, two, column one before column two within
      // each row.
      id = com.pelvarel.mobileapp.universalapplication.R.id.tv_vip_row_one_column_one;
      AppCompatTextView tvVipRowOneColumnOne = rootView.findViewById(id);
      if (tvVipRowOneColumnOne == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.tv_vip_row_one_column_two;
      AppCompatTextView tvVipRowOneColumnTwo = rootView.findViewById(id);
      if (tvVipRowOneColumnTwo == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.tv_vip_row_three_column_one;
      AppCompatTextView tvVipRowThreeColumnOne = rootView.findViewById(id);
      if (tvVipRowThreeColumnOne == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.tv_vip_row_three_column_two;
      AppCompatTextView tvVipRowThreeColumnTwo = rootView.findViewById(id);
      if (tvVipRowThreeColumnTwo == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.tv_vip_row_two_column_one;
      AppCompatTextView tvVipRowTwoColumnOne = rootView.findViewById(id);
      if (tvVipRowTwoColumnOne == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.tv_vip_row_two_column_two;
      AppCompatTextView tvVipRowTwoColumnTwo = rootView.findViewById(id);
      if (tvVipRowTwoColumnTwo == null) {
        break missingId;
      }

      // rootView is cast a second time here, so two fields point at the same ConstraintLayout.
      return new FragmentJoinVipBinding((ConstraintLayout) rootView, btnSubmit,
          constraintLayoutSaveButton, frameLayoutBecomeVipRoot, joinNowConstraintLayout, scrollView,
          tvBeVip, tvPlatinum, tvPlatinumRowFourColumnOne, tvPlatinumRowFourColumnTwo,
          tvPlatinumRowOneColumnOne, tvPlatinumRowOneColumnTwo, tvPlatinumRowThreeColumnOne,
          tvPlatinumRowThreeColumnTwo, tvPlatinumRowTwoColumnOne, tvPlatinumRowTwoColumnTwo,
          tvTermService, tvVipRowOneColumnOne, tvVipRowOneColumnTwo, tvVipRowThreeColumnOne,
          tvVipRowThreeColumnTwo, tvVipRowTwoColumnOne, tvVipRowTwoColumnTwo);
    }
    // getResourceName returns the package:type/entry form, so a missing tv_term_service gives a
    // message ending in :id/tv_term_service after the package name; an id unknown to the resources
    // makes this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Each call reports only one missing view, because the block is left at the first failure and
    // later ids are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
