/*
 * Exposes the views of the address verification layout as public final fields: a radio button and
 * a radio group, a scroll view, three text views, a divider and two buttons. The inflate overloads
 * inflate the layout and pass its root to bind. bind finds every required child by id in a fixed
 * order and throws naming the first one missing. Otherwise it hands them, with the root itself, to
 * the private constructor. getRoot returns that root unchanged.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvarel.mobileapp.universalapplication.R;

/**
 * Created only through bind or inflate, since the constructor is private; fields are final and set
 * once.
 */
@SuppressWarnings("unused")
public final class FragmentAddressVerificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnEditAddress;

  @NonNull
  public final AppCompatButton btnSave;

  /**
   * Same object as rootView, since bind casts the root instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout clActivityAddressVerification;

  /**
   * Held as a plain View, so whatever view type carries this id in the layout is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatRadioButton rbAddressEntered;

  @NonNull
  public final RadioGroup rgSuggestedAddresses;

  @NonNull
  public final ScrollView svAddressVerification;

  @NonNull
  public final AppCompatTextView tvCurrentAddressTitle;

  @NonNull
  public final AppCompatTextView tvSuggestedAddressTitle;

  @NonNull
  public final AppCompatTextView tvVerificationInstruction;

  private FragmentAddressVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnEditAddress, @NonNull AppCompatButton btnSave,
      @NonNull ConstraintLayout clActivityAddressVerification, @NonNull View divider,
      @NonNull AppCompatRadioButton rbAddressEntered, @NonNull RadioGroup rgSuggestedAddresses,
      @NonNull ScrollView svAddressVerification, @NonNull AppCompatTextView tvCurrentAddressTitle,
      @NonNull AppCompatTextView tvSuggestedAddressTitle,
      @NonNull AppCompatTextView tvVerificationInstruction) {
    this.rootView = rootView;
    this.btnEditAddress = btnEditAddress;
    this.btnSave = btnSave;
    this.clActivityAddressVerification = clActivityAddressVerification;
    this.divider = divider;
    this.rbAddressEntered = rbAddressEntered;
    this.rgSuggestedAddresses = rgSuggestedAddresses;
    this.svAddressVerification = svAddressVerification;
    this.tvCurrentAddressTitle = tvCurrentAddressTitle;
    this.tvSuggestedAddressTitle = tvSuggestedAddressTitle;
    this.tvVerificationInstruction = tvVerificationInstruction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Each lookup first sets id, so when a null result leaves the labeled block, the exception after
   * it names the view that was not found. Lookups stop at the first failure. If btn_edit_address
   * is present but btn_save is not, the message names btn_save, and the root cast and remaining
   * searches never run.
   */
  @NonNull
  public static FragmentAddressVerificationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_edit_address;
      AppCompatButton btnEditAddress = rootView.findViewById(id);
      if (btnEditAddress == null) {
        break missingId;
      }

      id = R.id.btn_save;
      AppCompatButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      // The root is cast, not searched, so this step cannot take the missing-id path; a root of
      // another type throws ClassCastException here.
      ConstraintLayout clActivityAddressVerification = (ConstraintLayout) rootView;

      // The lookup result is assigned to a View, so it succeeds for any widget type with this id.
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.rb_address_entered;
      AppCompatRadioButton rbAddressEntered = rootView.findViewById(id);
      if (rbAddressEntered == null) {
        break missingId;
      }

      id = R.id.rg_suggested_addresses;
      RadioGroup rgSuggestedAddresses = rootView.findViewById(id);
      if (rgSuggestedAddresses == null) {
        break missingId;
      }

      id = R.id.sv_address_verification;
      ScrollView svAddressVerification = rootView.findViewById(id);
      if (svAddressVerification == null) {
        break missingId;
      }

      id = R.id.tv_current_address_title;
      AppCompatTextView tvCurrentAddressTitle = rootView.findViewById(id);
      if (tvCurrentAddressTitle == null) {
        break missingId;
      }

      id = R.id.tv_suggested_address_title;
      AppCompatTextView tvSuggestedAddressTitle = rootView.findViewById(id);
      if (tvSuggestedAddressTitle == null) {
        break missingId;
      }

      id = R.id.tv_verification_instruction;
      AppCompatTextView tvVerificationInstruction = rootView.findViewById(id);
      if (tvVerificationInstruction == null) {
        break missingId;
      }

      return new FragmentAddressVerificationBinding((ConstraintLayout) rootView, btnEditAddress,
          btnSave, clActivityAddressVerification, divider, rbAddressEntered, rgSuggestedAddresses,
          svAddressVerification, tvCurrentAddressTitle, tvSuggestedAddressTitle,
          tvVerificationInstruction);
    }
    // Turns the failing id into its resource name for the message; an id unknown to the resources
    // makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and is not attached.
   */
  @NonNull
  public static FragmentAddressVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only so the root gets matching layout params; attaching is
   * done by hand when attachToParent is true. A null parent with true throws NullPointerException
   * at addView.
   */
  @NonNull
  public static FragmentAddressVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_address_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required view is missing the exception is thrown with the
    // root already in the parent.
    return bind(root);
  }
}
