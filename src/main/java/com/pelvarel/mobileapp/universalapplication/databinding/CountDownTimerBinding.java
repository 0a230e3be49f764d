/*
 * Binds the countdown timer layout, whose root is a CountDownTimerView from the app's widgets
 * package. That root is exposed through getRoot and as countDownTimer, both the same object.
 * Callers inflate the layout, optionally adding it to a parent, or bind an existing view. No child
 * lookups happen.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvarel.mobileapp.universalapplication.R;
import com.pelvarel.mobileapp.widgets.CountDownTimerView;

public final class CountDownTimerBinding implements ViewBinding {
  @NonNull
  private final CountDownTimerView rootView;

  @NonNull
  public final CountDownTimerView countDownTimer;

  private CountDownTimerBinding(@NonNull CountDownTimerView rootView,
      @NonNull CountDownTimerView countDownTimer) {
    this.rootView = rootView;
    this.countDownTimer = countDownTimer;
  }

  @Override
  @NonNull
  public CountDownTimerView getRoot() {
    return rootView;
  }

  @NonNull
  public static CountDownTimerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountDownTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent but not attaching keeps the returned view as the timer itself
    // rather than its new parent.
    View root = inflater.inflate(R.layout.count_down_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountDownTimerBinding bind(@NonNull View rootView) {
    // Guards against null, which would otherwise slip through the cast below unchanged.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The whole layout is the timer view; any other root type throws ClassCastException.
    CountDownTimerView countDownTimer = (CountDownTimerView) rootView;

    return new CountDownTimerBinding((CountDownTimerView) rootView, countDownTimer);
  }
}
