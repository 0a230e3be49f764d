/*
 * Wraps the countdown timer layout so callers reach its child views through final fields instead
 * of repeated lookups. A caller either inflates, which builds the layout and hands the new root to
 * bind, or calls bind on a root it already has. bind resolves each child once and throws as soon
 * as one is absent. After construction the instance holds no other state and its fields never
 * change.
 */
package com.pelvarel.mobileapp.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvarel.mobileapp.widgets.R;

public final class ViewCountDownTimerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout countDownTimerParentLayout;

  @NonNull
  public final AppCompatImageView ivClock;

  @NonNull
  public final AppCompatTextView textViewCountDownTimer;

  @NonNull
  public final AppCompatTextView textViewCountDownTimerMessage;

  @NonNull
  public final View verticalLine;

  private ViewCountDownTimerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout countDownTimerParentLayout, @NonNull AppCompatImageView ivClock,
      @NonNull AppCompatTextView textViewCountDownTimer,
      @NonNull AppCompatTextView textViewCountDownTimerMessage, @NonNull View verticalLine) {
    this.rootView = rootView;
    this.countDownTimerParentLayout = countDownTimerParentLayout;
    this.ivClock = ivClock;
    this.textViewCountDownTimer = textViewCountDownTimer;
    this.textViewCountDownTimerMessage = textViewCountDownTimerMessage;
    this.verticalLine = verticalLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCountDownTimerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCountDownTimerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without adding the view. Attaching happens below, so the value returned is the inflated view
    // and not the parent. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.view_count_down_timer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCountDownTimerLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      // The root itself serves as this view. A root that is not a ConstraintLayout fails here with
      // ClassCastException before any id is checked.
      ConstraintLayout countDownTimerParentLayout = (ConstraintLayout) rootView;

      // Lookups run in a fixed order and stop at the first missing view. If iv_clock exists but
      // text_view_count_down_timer does not, id keeps the second id and vertical_line is never
      // searched.
      id = R.id.iv_clock;
      AppCompatImageView ivClock = rootView.findViewById(id);
      if (ivClock == null) {
        break missingId;
      }

      id = R.id.text_view_count_down_timer;
      AppCompatTextView textViewCountDownTimer = rootView.findViewById(id);
      if (textViewCountDownTimer == null) {
        break missingId;
      }

      id = R.id.text_view_count_down_timer_message;
      AppCompatTextView textViewCountDownTimerMessage = rootView.findViewById(id);
      if (textViewCountDownTimerMessage == null) {
        break missingId;
      }

      id = R.id.vertical_line;
      View verticalLine = rootView.findViewById(id);
      if (verticalLine == null) {
        break missingId;
      }

      return new ViewCountDownTimerLayoutBinding((ConstraintLayout) rootView,
          countDownTimerParentLayout, ivClock, textViewCountDownTimer,
          textViewCountDownTimerMessage, verticalLine);
    }
    // A break always follows an assignment to id, so id holds a real id here. getResourceName
    // gives the full name, ending for example in :id/iv_clock, so the message names the view
    // instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
