/*
 * Binds the call-out card layout, whose root is a MaterialCardView holding a barrier, a learn-more
 * button, a description text and an inner ConstraintLayout, to typed final fields. inflate builds
 * the view tree unattached, optionally adds it to a parent, and then delegates to bind. bind looks
 * up each child in a fixed order and builds the binding only if every child is found. Otherwise it
 * throws with the resource name of the first missing child.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvarel.mobileapp.universalapplication.R;
import com.google.android.material.card.MaterialCardView;

public final class CardViewFlxCallOutBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * This is a ConstraintLayout helper, not a visible widget, but bind still requires it like the
   * other children.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AppCompatButton btnFlxCalloutLearnMore;

  @NonNull
  public final ConstraintLayout clFlxCallOut;

  @NonNull
  public final MaterialCardView cvFlxPdpCallOut;

  @NonNull
  public final AppCompatTextView tvFlxCalloutDescription;

  private CardViewFlxCallOutBinding(@NonNull MaterialCardView rootView, @NonNull Barrier barrier,
      @NonNull AppCompatButton btnFlxCalloutLearnMore, @NonNull ConstraintLayout clFlxCallOut,
      @NonNull MaterialCardView cvFlxPdpCallOut,
      @NonNull AppCompatTextView tvFlxCalloutDescription) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnFlxCalloutLearnMore = btnFlxCalloutLearnMore;
    this.clFlxCallOut = clFlxCallOut;
    this.cvFlxPdpCallOut = cvFlxPdpCallOut;
    this.tvFlxCalloutDescription = tvFlxCalloutDescription;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with no parent, so the root keeps no layout params derived from a
   * container.
   */
  @NonNull
  public static CardViewFlxCallOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardViewFlxCallOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false here, so the root returned is the card itself and
    // not the parent. That root is what bind expects.
    View root = inflater.inflate(R.layout.card_view_flx_call_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardViewFlxCallOutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The lookup order decides which id is reported. If both the barrier and the button are
      // missing, the barrier's name appears in the message.
      id = R.id.barrier;
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      // This id comes from a different generated R class. findViewById compares only the integer,
      // so the lookup works the same way as the others.
      id = com.footaction.footaction.R.id.btn_flx_callout_learn_more;
      AppCompatButton btnFlxCalloutLearnMore = rootView.findViewById(id);
      if (btnFlxCalloutLearnMore == null) {
        break missingId;
      }

      id = R.id.cl_flx_call_out;
      ConstraintLayout clFlxCallOut = rootView.findViewById(id);
      if (clFlxCallOut == null) {
        break missingId;
      }

      // The card field reuses the root by cast, so it needs no id and leaves id unchanged.
      MaterialCardView cvFlxPdpCallOut = (MaterialCardView) rootView;

      id = com.footaction.footaction.R.id.tv_flx_callout_description;
      AppCompatTextView tvFlxCalloutDescription = rootView.findViewById(id);
      if (tvFlxCalloutDescription == null) {
        break missingId;
      }

      return new CardViewFlxCallOutBinding((MaterialCardView) rootView, barrier,
          btnFlxCalloutLearnMore, clFlxCallOut, cvFlxPdpCallOut, tvFlxCalloutDescription);
    }
    // getResourceName returns the full package:type/entry form of the last id tried, and that
    // string is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
