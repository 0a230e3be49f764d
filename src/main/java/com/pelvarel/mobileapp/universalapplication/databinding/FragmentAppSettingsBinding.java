/*
 * Gives typed access to the views of the app settings layout, including a nested binding for the
 * app bar section. The inflate overloads inflate the layout unattached, optionally add it to a
 * parent, and pass the root to bind. bind checks each required view in declaration order. For the
 * app bar it finds the container by id and passes it to AppBarBinding.bind, storing the resulting
 * binding instead of the view. The first absent view stops the scan with a NullPointerException
 * naming its id. The root itself doubles as clAppSettingsFragment.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvarel.mobileapp.universalapplication.R;
import com.google.android.material.card.MaterialCardView;

public final class FragmentAppSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnPushNotificationWarningGoToSettings;

  @NonNull
  public final ConstraintLayout clAllRows;

  /**
   * Same object as rootView; bind assigns the cast root rather than finding a child.
   */
  @NonNull
  public final ConstraintLayout clAppSettingsFragment;

  @NonNull
  public final ConstraintLayout clPushProperties;

  @NonNull
  public final MaterialCardView cvPushNotificationDisabledWarning;

  /**
   * Holds a binding, not a view, so the app bar's own children are reached through this object's
   * fields.
   */
  @NonNull
  public final AppBarBinding layoutAppBar;

  /**
   * A framework ScrollView, unlike the AppCompat widget types used for the other fields.
   */
  @NonNull
  public final ScrollView svAppSettings;

  @NonNull
  public final SwitchCompat switchLightSetting;

  @NonNull
  public final SwitchCompat switchPushNotifications;

  @NonNull
  public final SwitchCompat switchSoundSetting;

  @NonNull
  public final SwitchCompat switchVibrateSetting;

  @NonNull
  public final AppCompatTextView tvAppSettingSecretScreen;

  @NonNull
  public final AppCompatTextView tvAppSettingVersion;

  @NonNull
  public final AppCompatTextView tvCountrySelection;

  @NonNull
  public final AppCompatTextView tvPushNotificationWarningMessage;

  @NonNull
  public final AppCompatTextView tvPushNotificationsWarningStatus;

  @NonNull
  public final AppCompatTextView tvPushNotificationsWarningTitle;

  private FragmentAppSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnPushNotificationWarningGoToSettings,
      @NonNull ConstraintLayout clAllRows, @NonNull ConstraintLayout clAppSettingsFragment,
      @NonNull ConstraintLayout clPushProperties,
      @NonNull MaterialCardView cvPushNotificationDisabledWarning, @NonNull AppBarBinding layoutAppBar,
      @NonNull ScrollView svAppSettings, @NonNull SwitchCompat switchLightSetting,
      @NonNull SwitchCompat switchPushNotifications, @NonNull SwitchCompat switchSoundSetting,
      @NonNull SwitchCompat switchVibrateSetting,
      @NonNull AppCompatTextView tvAppSettingSecretScreen,
      @NonNull AppCompatTextView tvAppSettingVersion, @NonNull AppCompatTextView tvCountrySelection,
      @NonNull AppCompatTextView tvPushNotificationWarningMessage,
      @NonNull AppCompatTextView tvPushNotificationsWarningStatus,
      @NonNull AppCompatTextView tvPushNotificationsWarningTitle) {
    this.rootView = rootView;
    this.btnPushNotificationWarningGoToSettings = btnPushNotificationWarningGoToSettings;
    this.clAllRows = clAllRows;
    this.clAppSettingsFragment = clAppSettingsFragment;
    this.clPushProperties = clPushProperties;
    this.cvPushNotificationDisabledWarning = cvPushNotificationDisabledWarning;
    this.layoutAppBar = layoutAppBar;
    this.svAppSettings = svAppSettings;
    this.switchLightSetting = switchLightSetting;
    this.switchPushNotifications = switchPushNotifications;
    this.switchSoundSetting = switchSoundSetting;
    this.switchVibrateSetting = switchVibrateSetting;
    this.tvAppSettingSecretScreen = tvAppSettingSecretScreen;
    this.tvAppSettingVersion = tvAppSettingVersion;
    this.tvCountrySelection = tvCountrySelection;
    this.tvPushNotificationWarningMessage = tvPushNotificationWarningMessage;
    this.tvPushNotificationsWarningStatus = tvPushNotificationsWarningStatus;
    this.tvPushNotificationsWarningTitle = tvPushNotificationsWarningTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root that bind requires instead of the
    // parent.
    View root = inflater.inflate(R.layout.fragment_app_settings, parent, false);
    // A true attachToParent needs a non-null parent, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break at any null lookup skips the return and reaches the throw, with id naming the view
    // that failed.
    missingId: {
      id = R.id.btn_push_notification_warning_go_to_settings;
      AppCompatButton btnPushNotificationWarningGoToSettings = (AppCompatButton) rootView.findViewById(id);
      if (btnPushNotificationWarningGoToSettings == null) {
        break missingId;
      }

      id = R.id.cl_all_rows;
      ConstraintLayout clAllRows = (ConstraintLayout) rootView.findViewById(id);
      if (clAllRows == null) {
        break missingId;
      }

      // No lookup and no change to id; a root that is not a ConstraintLayout fails with
      // ClassCastException here.
      ConstraintLayout clAppSettingsFragment = (ConstraintLayout) rootView;

      id = R.id.cl_push_properties;
      ConstraintLayout clPushProperties = (ConstraintLayout) rootView.findViewById(id);
      if (clPushProperties == null) {
        break missingId;
      }

      id = R.id.cv_push_notification_disabled_warning;
      MaterialCardView cvPushNotificationDisabledWarning = (MaterialCardView) rootView.findViewById(id);
      if (cvPushNotificationDisabledWarning == null) {
        break missingId;
      }

      id = R.id.layout_app_bar;
      // Looked up as plain View so it can be handed whole to the nested binding below.
      View layoutAppBar = rootView.findViewById(id);
      if (layoutAppBar == null) {
        break missingId;
      }
      // Lookups inside the app bar are left to AppBarBinding.bind; this method's own missing-view
      // report covers only the container found just above.
      AppBarBinding binding_layoutAppBar = AppBarBinding.bind(layoutAppBar);

      id = R.id.sv_app_settings;
      ScrollView svAppSettings = (ScrollView) rootView.findViewById(id);
      if (svAppSettings == null) {
        break missingId;
      }

      id = R.id.switch_light_setting;
      SwitchCompat switchLightSetting = (SwitchCompat) rootView.findViewById(id);
      if (switchLightSetting == null) {
        break missingId;
      }

      id = R.id.switch_push_notifications;
      SwitchCompat switchPushNotifications = (SwitchCompat) rootView.findViewById(id);
      if (switchPushNotifications == null) {
        break missingId;
      }

      id = R.id.switch_sound_setting;
      SwitchCompat switchSoundSetting = (SwitchCompat) rootView.findViewById(id);
      if (switchSoundSetting == null) {
        break missingId;
      }

      id = R.id.switch_vibrate_setting;
      SwitchCompat switchVibrateSetting = (SwitchCompat) rootView.findViewById(id);
      if (switchVibrateSetting == null) {
        break missingId;
      }

      id = R.id.tv_app_setting_secret_screen;
      AppCompatTextView tvAppSettingSecretScreen = (AppCompatTextView) rootView.findViewById(id);
      if (tvAppSettingSecretScreen == null) {
        break missingId;
      }

      id = R.id.tv_app_setting_version;
      AppCompatTextView tvAppSettingVersion = (AppCompatTextView) rootView.findViewById(id);
      if (tvAppSettingVersion == null) {
        break missingId;
      }

      id = R.id.tv_country_selection;
      AppCompatTextView tvCountrySelection = (AppCompatTextView) rootView.findViewById(id);
      if (tvCountrySelection == null) {
        break missingId;
      }

      id = R.id.tv_push_notification_warning_message;
      AppCompatTextView tvPushNotificationWarningMessage = (AppCompatTextView) rootView.findViewById(id);
      if (tvPushNotificationWarningMessage == null) {
        break missingId;
      }

      id = R.id.tv_push_notifications_warning_status;
      AppCompatTextView tvPushNotificationsWarningStatus = (AppCompatTextView) rootView.findViewById(id);
      if (tvPushNotificationsWarningStatus == null) {
        break missingId;
      }

      id = R.id.tv_push_notifications_warning_title;
      AppCompatTextView tvPushNotificationsWarningTitle = (AppCompatTextView) rootView.findViewById(id);
      if (tvPushNotificationsWarningTitle == null) {
        break missingId;
      }

      // Reached after all sixteen id lookups succeed; the seventeenth child field is the root
      // itself, and the root is cast once more for rootView.
      return new FragmentAppSettingsBinding((ConstraintLayout) rootView,
          btnPushNotificationWarningGoToSettings, clAllRows, clAppSettingsFragment,
          clPushProperties, cvPushNotificationDisabledWarning, binding_layoutAppBar, svAppSettings,
          switchLightSetting, switchPushNotifications, switchSoundSetting, switchVibrateSetting,
          tvAppSettingSecretScreen, tvAppSettingVersion, tvCountrySelection,
          tvPushNotificationWarningMessage, tvPushNotificationsWarningStatus,
          tvPushNotificationsWarningTitle);
    }
    // id holds the last constant assigned: if switch_sound_setting is absent, the light and push
    // switches were already found, and the message ends with package:id/switch_sound_setting.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a binding with any field left null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
