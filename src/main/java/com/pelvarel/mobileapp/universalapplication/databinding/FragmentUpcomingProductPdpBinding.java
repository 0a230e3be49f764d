/*
 * Gives typed access to the upcoming product detail layout, including three included layouts that
 * each get their own binding object. inflate builds the view tree and passes it to bind. bind
 * checks each required id in order and turns each include's view into a sub-binding by calling
 * that binding's own bind. It throws on the first id it cannot find. Views inside the includes are
 * reached through those sub-bindings rather than through fields here.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvarel.mobileapp.universalapplication.R;

public final class FragmentUpcomingProductPdpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmitEntry;

  @NonNull
  public final ConstraintLayout clUpcomingPdp;

  /**
   * Same object as rootView: bind assigns it by casting the root, not by lookup.
   */
  @NonNull
  public final ConstraintLayout clUpcomingPdpRoot;

  @NonNull
  public final View dividerEntyOptions;

  /**
   * Wraps the view found at the include's id. Its own inner views are checked by its bind, not by
   * this class.
   */
  @NonNull
  public final LayoutEntryOptionsBinding entryOptionsInclude;

  @NonNull
  public final LayoutUpcomingPdpImageBinding includeUpcomingPdpImage;

  @NonNull
  public final LayoutPcorePdpTitleBinding includeUpcomingProductInfo;

  @NonNull
  public final ScrollView svUpcomingPdpRoot;

  private FragmentUpcomingProductPdpBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSubmitEntry, @NonNull ConstraintLayout clUpcomingPdp,
      @NonNull ConstraintLayout clUpcomingPdpRoot, @NonNull View dividerEntyOptions,
      @NonNull LayoutEntryOptionsBinding entryOptionsInclude,
      @NonNull LayoutUpcomingPdpImageBinding includeUpcomingPdpImage,
      @NonNull LayoutPcorePdpTitleBinding includeUpcomingProductInfo,
      @NonNull ScrollView svUpcomingPdpRoot) {
    this.rootView = rootView;
    this.btnSubmitEntry = btnSubmitEntry;
    this.clUpcomingPdp = clUpcomingPdp;
    this.clUpcomingPdpRoot = clUpcomingPdpRoot;
    this.dividerEntyOptions = dividerEntyOptions;
    this.entryOptionsInclude = entryOptionsInclude;
    this.includeUpcomingPdpImage = includeUpcomingPdpImage;
    this.includeUpcomingProductInfo = includeUpcomingProductInfo;
    this.svUpcomingPdpRoot = svUpcomingPdpRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpcomingProductPdpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpcomingProductPdpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Adding happens below, and needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_upcoming_product_pdp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView is a ConstraintLayout holding every id below, including the three
   * include roots.
   */
  @NonNull
  public static FragmentUpcomingProductPdpBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup can name it.
    int id;
    missingId: {
      id = R.id.btn_submit_entry;
      AppCompatButton btnSubmitEntry = rootView.findViewById(id);
      if (btnSubmitEntry == null) {
        break missingId;
      }

      id = R.id.cl_upcoming_pdp;
      ConstraintLayout clUpcomingPdp = rootView.findViewById(id);
      if (clUpcomingPdp == null) {
        break missingId;
      }

      // Cast without a lookup and without updating id, so a root of another type fails with
      // ClassCastException instead of the missing-id message.
      ConstraintLayout clUpcomingPdpRoot = (ConstraintLayout) rootView;

      id = R.id.divider_enty_options;
      View dividerEntyOptions = rootView.findViewById(id);
      if (dividerEntyOptions == null) {
        break missingId;
      }

      id = R.id.entry_options_include;
      View entryOptionsInclude = rootView.findViewById(id);
      if (entryOptionsInclude == null) {
        break missingId;
      }
      // If the include exists but lacks one of its own views, this nested bind throws its own
      // exception naming that inner id. The catch-and-name path below is skipped in that case.
      LayoutEntryOptionsBinding binding_entryOptionsInclude = LayoutEntryOptionsBinding.bind(entryOptionsInclude);

      id = R.id.include_upcoming_pdp_image;
      View includeUpcomingPdpImage = rootView.findViewById(id);
      if (includeUpcomingPdpImage == null) {
        break missingId;
      }
      LayoutUpcomingPdpImageBinding binding_includeUpcomingPdpImage = LayoutUpcomingPdpImageBinding.bind(includeUpcomingPdpImage);

      id = R.id.include_upcoming_product_info;
      View includeUpcomingProductInfo = rootView.findViewById(id);
      if (includeUpcomingProductInfo == null) {
        break missingId;
      }
      // The third sub-binding. A failure inside any nested bind leaves this outer binding unbuilt,
      // just like a missing id at this level.
      LayoutPcorePdpTitleBinding binding_includeUpcomingProductInfo = LayoutPcorePdpTitleBinding.bind(includeUpcomingProductInfo);

      id = R.id.sv_upcoming_pdp_root;
      ScrollView svUpcomingPdpRoot = rootView.findViewById(id);
      if (svUpcomingPdpRoot == null) {
        break missingId;
      }

      // Receives the sub-bindings, not the raw include views found above.
      return new FragmentUpcomingProductPdpBinding((ConstraintLayout) rootView, btnSubmitEntry,
          clUpcomingPdp, clUpcomingPdpRoot, dividerEntyOptions, binding_entryOptionsInclude,
          binding_includeUpcomingPdpImage, binding_includeUpcomingProductInfo, svUpcomingPdpRoot);
    }
    // Names the first id that returned null. For example, a missing svUpcomingPdpRoot is reported
    // only after all three includes were found and bound.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
