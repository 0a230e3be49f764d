/*
 * Binds a product colorway list item: a ConstraintLayout root holding one image view. The root
 * doubles as clProductColorWay, and the image is found by an id from the imported R class, while
 * the layout resource comes from the app's own R. With only one required child, bind uses no
 * labeled block and throws directly when that child is missing.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.footaction.footaction.R;

public final class ListItemProductColorWayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clProductColorWay;

  @NonNull
  public final AppCompatImageView imageProductColorWay;

  private ListItemProductColorWayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clProductColorWay,
      @NonNull AppCompatImageView imageProductColorWay) {
    this.rootView = rootView;
    this.clProductColorWay = clProductColorWay;
    this.imageProductColorWay = imageProductColorWay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemProductColorWayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemProductColorWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; parent only shapes the layout params unless attachToParent asks for the
    // addView below.
    View root = inflater.inflate(
        com.pelvarel.mobileapp.universalapplication.R.layout.list_item_product_color_way, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemProductColorWayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    ConstraintLayout clProductColorWay = (ConstraintLayout) rootView;

    // If the layout has no image_product_color_way view, findViewById returns null and the block
    // below throws a NullPointerException naming that resource, so the constructor never receives
    // a null image.
    int id = R.id.image_product_color_way;
    AppCompatImageView imageProductColorWay = rootView.findViewById(id);
    if (imageProductColorWay == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ListItemProductColorWayBinding((ConstraintLayout) rootView, clProductColorWay,
        imageProductColorWay);
  }
}
