package com.ralrelix.sdk.listeners;

import com.ralrelix.internal.protocol.PushProperties;
import com.ralrelix.internal.protocol.RegistrationProperties;
import com.ralrelix.internal.rest.context.AuthenticationProperties;
import com.ralrelix.sdk.core.SdkRegistry;
import com.ralrelix.sdk.logging.Logger2;

/**
 * The SDK's own settings: the API key, what registration returned, the push setup, what the app
 * switched on, and the server addresses. Server addresses not stored default to the one the SDK is
 * configured with.
 */
public class CommunicationQueue {
    public static final Logger2 LOG = new Logger2(CommunicationQueue.class.getName());

    public final PreferenceHolder preferences;
    public final String defaultServerUrl;

    // Values read once and kept until refresh().
    public String encryptedServerBaseUrl;
    public String searchBaseUrl;
    public String notificationChannelId;
    public PushProperties pushProperties;

    public CommunicationQueue(PreferenceHolder preferences, String defaultServerUrl) {
        this.preferences = preferences;
        this.defaultServerUrl = defaultServerUrl;
    }

    public String getApiKey() {
        return preferences.getObject("Api_Key", String.class, null);
    }

    public RegistrationProperties getRegistrationProperties() {
        return preferences.getObject("Registration_Properties", RegistrationProperties.class, null);
    }

    public boolean isRegistered() {
        RegistrationProperties properties = getRegistrationProperties();
        return properties != null && properties.registered();
    }

    public AuthenticationProperties getAuthenticationProperties() {
        return preferences.getObject("Authentication_Properties", AuthenticationProperties.class, null);
    }

    public synchronized PushProperties getPushProperties() {
        if (pushProperties == null) {
            pushProperties = preferences.getObject("Push_Properties", PushProperties.class, new PushProperties());
        }
        return pushProperties;
    }

    public boolean isPushEnabled() {
        return Boolean.TRUE.equals(getPushProperties().getEnabled());
    }

    public boolean isCommunicateEnabled() {
        return preferences.getObject("Communicate_Enabled", Boolean.class, Boolean.FALSE);
    }

    public boolean isPlacesEnabled() {
        return preferences.getObject("Places_Enabled", Boolean.class, Boolean.FALSE);
    }

    public boolean isEstablishedLocationsEnabled() {
        return preferences.getObject("Established_Locations_Enabled", Boolean.class, Boolean.FALSE);
    }

    /**
     * Place events go to the server while communications or push are on and the server's
     * configuration allows communications and place state.
     */
    public boolean isPlaceStateUploadEnabled() {
        ConfigStore config = SdkRegistry.getInstance().configStore;
        config.ensureLoaded();
        return (isCommunicateEnabled() || isPushEnabled()) && config.isCommunicateAllowed()
                && config.valueOrDefault(config.settings.isSendPlaceStateToServer(), true);
    }

    public String getServerUrl() {
        return preferences.getObject("Server_Url", String.class, defaultServerUrl);
    }

    public String getBaseUrl() {
        return preferences.getObject("Base_Url", String.class, defaultServerUrl);
    }

    public String getRootUrl() {
        return preferences.getObject("Root_Url", String.class, defaultServerUrl);
    }

    /**
     * Drops the values read once, so they are read again.
     */
    public synchronized void refresh() {
        encryptedServerBaseUrl = null;
        searchBaseUrl = null;
        notificationChannelId = null;
        pushProperties = null;
    }
}
