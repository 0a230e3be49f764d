/*
 * Binds the store map layout, a frame layout root holding a frame layout container and a
 * ScalingRecyclerView. bind uses the root itself for frameLayoutStoreMapRoot and looks up the two
 * children in order. It returns a binding only when both exist; otherwise it throws a
 * NullPointerException with the missing resource name.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.pelvarel.mobileapp.universalapplication.R;
import com.pelvarel.mobileapp.widgets.ScalingRecyclerView;

public final class FragmentStoreMapBinding implements ViewBinding {
  private final FrameLayout rootView;

  /**
   * Same object as rootView; taken from the cast root, so it has no id lookup or null check.
   */
  public final FrameLayout frameLayoutStoreMapRoot;

  public final FrameLayout mapParent;

  public final ScalingRecyclerView scalingRecyclerViewMapResults;

  private FragmentStoreMapBinding(FrameLayout rootView, FrameLayout frameLayoutStoreMapRoot,
      FrameLayout mapParent, ScalingRecyclerView scalingRecyclerViewMapResults) {
    this.rootView = rootView;
    this.frameLayoutStoreMapRoot = frameLayoutStoreMapRoot;
    this.mapParent = mapParent;
    this.scalingRecyclerViewMapResults = scalingRecyclerViewMapResults;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentStoreMapBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentStoreMapBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attaching is handled below rather than by the inflater, so bind gets the layout root and not
    // the parent.
    View root = inflater.inflate(R.layout.fragment_store_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentStoreMapBinding bind(View rootView) {
    int id;
    missingId: {
      // Comes before any id assignment, which works because no break can happen until a lookup has
      // set id.
      FrameLayout frameLayoutStoreMapRoot = (FrameLayout) rootView;

      id = R.id.map_parent;
      FrameLayout mapParent = (FrameLayout) rootView.findViewById(id);
      if (mapParent == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.scaling_recycler_view_map_results;
      ScalingRecyclerView scalingRecyclerViewMapResults = (ScalingRecyclerView) rootView.findViewById(id);
      if (scalingRecyclerViewMapResults == null) {
        break missingId;
      }

      return new FragmentStoreMapBinding((FrameLayout) rootView, frameLayoutStoreMapRoot, mapParent,
          scalingRecyclerViewMapResults);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
