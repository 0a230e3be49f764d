/*
 * Binds a release card whose only exposed view is its MaterialCardView root, so bind performs no
 * id lookups and cannot report a missing view. Both inflate paths end in bind, which only checks
 * the root and casts it.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvarel.mobileapp.universalapplication.R;
import com.google.android.material.card.MaterialCardView;

public final class RecyclerViewItemShoeReleaseDefaultBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardViewRootShoeRelease;

  private RecyclerViewItemShoeReleaseDefaultBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardViewRootShoeRelease) {
    this.rootView = rootView;
    this.cardViewRootShoeRelease = cardViewRootShoeRelease;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItemShoeReleaseDefaultBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItemShoeReleaseDefaultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens below when it is requested.
    View root = inflater.inflate(R.layout.recycler_view_item_shoe_release_default, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItemShoeReleaseDefaultBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would be stored in both
    // fields instead of failing here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a MaterialCardView. The same object is
    // then stored as both rootView and this field.
    MaterialCardView cardViewRootShoeRelease = (MaterialCardView) rootView;

    return new RecyclerViewItemShoeReleaseDefaultBinding((MaterialCardView) rootView,
        cardViewRootShoeRelease);
  }
}
