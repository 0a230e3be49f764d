/*
 * Binds the address suggestions layout: a RecyclerView of suggestions plus a container holding a
 * manual-entry button and an arrow image. inflate inflates the layout and passes its root to bind.
 * bind finds each of the four child views by id and throws naming the first one missing; otherwise
 * it builds the binding through the private constructor.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelvarel.mobileapp.universalapplication.R;

@SuppressWarnings("unused")
public final class FragmentAddressSuggestionsBinding implements ViewBinding {
  /**
   * The root view given to bind, cast to ConstraintLayout; unlike the other fields it is not
   * looked up by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnManualAddress;

  @NonNull
  public final ConstraintLayout clEnterManualContainer;

  @NonNull
  public final AppCompatImageView ivManualRightArrow;

  @NonNull
  public final RecyclerView rvAddressSuggestions;

  private FragmentAddressSuggestionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnManualAddress,
      @NonNull ConstraintLayout clEnterManualContainer,
      @NonNull AppCompatImageView ivManualRightArrow,
      @NonNull RecyclerView rvAddressSuggestions) {
    this.rootView = rootView;
    this.btnManualAddress = btnManualAddress;
    this.clEnterManualContainer = clEnterManualContainer;
    this.ivManualRightArrow = ivManualRightArrow;
    this.rvAddressSuggestions = rvAddressSuggestions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * id is reassigned before every lookup, so when one returns null and the labeled block is
   * exited, the message below names exactly that view. For example, if only rv_address_suggestions
   * is absent, the first three lookups pass and the exception names that id.
   */
  @NonNull
  public static FragmentAddressSuggestionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_manual_address;
      AppCompatButton btnManualAddress = rootView.findViewById(id);
      if (btnManualAddress == null) {
        break missingId;
      }

      id = R.id.cl_enter_manual_container;
      ConstraintLayout clEnterManualContainer = rootView.findViewById(id);
      if (clEnterManualContainer == null) {
        break missingId;
      }

      id = R.id.iv_manual_right_arrow;
      AppCompatImageView ivManualRightArrow = rootView.findViewById(id);
      if (ivManualRightArrow == null) {
        break missingId;
      }

      id = R.id.rv_address_suggestions;
      RecyclerView rvAddressSuggestions = rootView.findViewById(id);
      if (rvAddressSuggestions == null) {
        break missingId;
      }

      // The root cast here throws ClassCastException if the root is not a ConstraintLayout, but
      // only after all four lookups have succeeded.
      return new FragmentAddressSuggestionsBinding((ConstraintLayout) rootView, btnManualAddress,
          clEnterManualContainer, ivManualRightArrow, rvAddressSuggestions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentAddressSuggestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes the parent to the inflater only for layout params and attaches the root by hand
   * afterwards; attachToParent true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static FragmentAddressSuggestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_address_suggestions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
