/*
 * Wraps the sort and filter screen's view tree in typed references. The inflate overloads build
 * that tree from a layout resource and pass its root to bind, which finds each required child by
 * id and fails on the first one that is absent. The root is a ConstraintLayout, held privately for
 * getRoot and publicly as clRoot. The count-down timer area is held as its own nested binding
 * rather than as a plain view.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.footaction.footaction.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Instances come only from bind, since the constructor is private, and every field is final, so
 * the references never change after binding.
 */
public final class ActivitySortFilterLayoutBinding implements ViewBinding {
  /**
   * The root view itself; clRoot refers to the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatButton btnApply;

  @NonNull
  public final AppCompatButton btnClear;

  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * Nested binding built by passing the count_down_timer view to CountDownTimerBinding.bind, so
   * the timer's own children are reached through it.
   */
  @NonNull
  public final CountDownTimerBinding countDownTimer;

  @NonNull
  public final LinearLayoutCompat llBtns;

  @NonNull
  public final TabLayout sortFilterTabLayout;

  @NonNull
  public final ViewPager2 sortFilterViewPager;

  private ActivitySortFilterLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AppCompatButton btnApply,
      @NonNull AppCompatButton btnClear, @NonNull ConstraintLayout clRoot,
      @NonNull CountDownTimerBinding countDownTimer, @NonNull LinearLayoutCompat llBtns,
      @NonNull TabLayout sortFilterTabLayout, @NonNull ViewPager2 sortFilterViewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnApply = btnApply;
    this.btnClear = btnClear;
    this.clRoot = clRoot;
    this.countDownTimer = countDownTimer;
    this.llBtns = llBtns;
    this.sortFilterTabLayout = sortFilterTabLayout;
    this.sortFilterViewPager = sortFilterViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySortFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySortFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the root afterwards means bind always receives the
    // layout's own root rather than parent, while passing parent still lets the inflater build
    // layout params. When attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(
        com.pelvarel.mobileapp.universalapplication.R.layout.activity_sort_filter_layout, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySortFilterLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each lookup stores its id before searching. On the first null result the break skips the
    // rest and the constructor, landing at the throw below. For example, if btn_apply exists but
    // btn_clear does not, id holds btn_clear's id at the break and the message names that view.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btn_apply;
      AppCompatButton btnApply = rootView.findViewById(id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btn_clear;
      AppCompatButton btnClear = rootView.findViewById(id);
      if (btnClear == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root of another type throws
      // ClassCastException here instead of the missing-view error.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.count_down_timer;
      View countDownTimer = rootView.findViewById(id);
      if (countDownTimer == null) {
        break missingId;
      }
      // Any failure inside the nested bind propagates from here, before ll_btns is checked.
      CountDownTimerBinding binding_countDownTimer = CountDownTimerBinding.bind(countDownTimer);

      id = com.pelvarel.mobileapp.universalapplication.R.id.ll_btns;
      LinearLayoutCompat llBtns = rootView.findViewById(id);
      if (llBtns == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.sort_filter_tab_layout;
      TabLayout sortFilterTabLayout = rootView.findViewById(id);
      if (sortFilterTabLayout == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.sort_filter_view_pager;
      ViewPager2 sortFilterViewPager = rootView.findViewById(id);
      if (sortFilterViewPager == null) {
        break missingId;
      }

      return new ActivitySortFilterLayoutBinding((ConstraintLayout) rootView, appBarLayout,
          btnApply, btnClear, clRoot, binding_countDownTimer, llBtns, sortFilterTabLayout,
          sortFilterViewPager);
    }
    // Reached only through a break; getResourceName turns the stored int id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
