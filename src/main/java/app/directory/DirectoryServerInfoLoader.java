package app.directory;

import atd.model.DirectoryServerInfo;
import atd.util.KeyCodec;
import atd.util.Preconditions;

import atd.error.SdkError;
import atd.error.ValidationError;

import com.adyen.threeds2.parameters.ConfigParameters;
import com.adyen.threeds2.util.AdyenConfigParameters;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads directory server {@link DirectoryServerInfo}.
 */
public final class DirectoryServerInfoLoader {

    /**
     * Gets DirectoryServerInfo for directory server static info.
     *
     * @param directoryServerId for the DS.
     * @param config            adyen specific {@link ConfigParameters}
     * @return DirectoryServerInfo
     */
    public static DirectoryServerInfo getDirectoryServerInfo(final String directoryServerId, final ConfigParameters config) {
        // A non-empty transaction-level ID takes precedence over the config parameters; null or
        // empty falls back to config.
        return directoryServerId != null && !directoryServerId.isEmpty() ? infoFromServerId(directoryServerId) : infoFromConfig(config);
    }

    /**
     * Method to get the server information from config parameters.
     *
     * @param config is {@link ConfigParameters}
     * @return DirectoryServerInfo
     */
    private static DirectoryServerInfo infoFromConfig(final ConfigParameters config) {
        // Config must pass validation before its values are read.
        Preconditions.validate(config, ValidationError.CONFIG_PARAMETERS);

        final String id = AdyenConfigParameters.getParamValue(config, AdyenConfigParameters.DIRECTORY_SERVER_ID);
        final String publicKey = AdyenConfigParameters.getParamValue(config, AdyenConfigParameters.DIRECTORY_SERVER_PUBLIC_KEY);



        // Config keys arrive encoded through KeyCodec, unlike registry keys, which are plain JSON
        // after decoding.
        try {
            final JSONObject directoryServerKey = KeyCodec.getInstance().decodeJson(publicKey);
            return parseInfo(directoryServerKey, id);
        } catch (final JSONException jsonException) {
            // Malformed key JSON is reported as an unknown directory server.
            throw SdkError.UNKNOWN_DIRECTORY_SERVER.wrap(jsonException);
        } catch (final IllegalArgumentException iae) {
            // KeyCodec rejecting the input is reported as invalid config parameters.
            throw ValidationError.CONFIG_PARAMETERS.toException();
        }
    }

    /**
     * Method to get the server information from config directory server id.
     *
     * @param directoryServerId is transaction level directoryServerId
     * @return DirectoryServerInfo
     */
    private static DirectoryServerInfo infoFromServerId(final String directoryServerId) {
        Preconditions.validate(directoryServerId, ValidationError.DIRECTORY_SERVER_ID);
        // Throws for an unregistered ID before any JSON parsing.
        final String publicKey = DirectoryServerKeys.getPublicKey(directoryServerId);

        try {
            return parseInfo(new JSONObject(publicKey), directoryServerId);
        } catch (final JSONException jsonException) {
            throw SdkError.UNKNOWN_DIRECTORY_SERVER.wrap(jsonException);
        }
    }

    /**
     * parsing the DS Server Information from JSON object.
     *
     * @param directoryServerKey directory server key from JSON object.
     * @param id                 of the directory server.
     * @return DirectoryServerInfo.
     * @throws JSONException for invalid json.
     */
    private static DirectoryServerInfo parseInfo(final JSONObject directoryServerKey, final String id)
            throws JSONException {
        // Adds the ID only when the key JSON lacks that field, so an embedded value wins over the
        // argument.
        if (!directoryServerKey.has(io.michaelrocks.paranoid.a_2.a(-2680513245371770572L))) {
            directoryServerKey.put(io.michaelrocks.paranoid.a_2.a(-2680513262551639756L), id);
        }

        return DirectoryServerInfo.fromJson(directoryServerKey);
    }
}
