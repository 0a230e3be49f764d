package app.directory;

import atd.error.SdkError;
import atd.util.StringDecoder;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Registry of directory server keys against DS registry IDs.
 */
public final class DirectoryServerKeys {

    /**
     * Encoded directory server keys are kept in an unmodifiable map with the encoded registry ID as the key,
     * and the encoded directory server key as the value.
     */
    private static final Map<String, String> PUBLIC_KEYS = Collections.unmodifiableMap(buildPublicKeys());

    /**
     * Returns the decoded directory server key for the given DS registry ID.
     */
    public static String getPublicKey(final String registryID) {
        // Linear scan that decodes each key per call; matching ignores case.
        for (final Map.Entry<String, String> entry : PUBLIC_KEYS.entrySet()) {
            if (decode(entry.getKey()).equalsIgnoreCase(registryID)) {
                return decode(entry.getValue());
            }
        }

        // No match means an unknown directory server, never null.
        throw SdkError.UNKNOWN_DIRECTORY_SERVER.create();
    }

    private static String decode(final String input) {
        return StringDecoder.decode(input);
    }

    /**
     * Builds the map of encoded registry IDs to encoded directory server keys.
     */
    private static Map<String, String> buildPublicKeys() {
        // Keys and values stay encoded here and are decoded only on lookup.
        final Map<String, String> keys = new HashMap<>();

        keys.put(
                io.michaelrocks.paranoid.a_2.a(-2680513279731508940L),
                io.michaelrocks.paranoid.a_2.a(-2680513451530200780L)
        );

        keys.put(
                io.michaelrocks.paranoid.a_2.a(-2680519829556635340L),
                io.michaelrocks.paranoid.a_2.a(-2680520001355327180L)
        );

        keys.put(
                io.michaelrocks.paranoid.a_2.a(-2680522565450802892L),
                io.michaelrocks.paranoid.a_2.a(-2680522737249494732L)
        );

        keys.put(
                io.michaelrocks.paranoid.a_2.a(-2680529115275929292L),
                io.michaelrocks.paranoid.a_2.a(-2680529287074621132L)
        );

        keys.put(
                io.michaelrocks.paranoid.a_2.a(-2680532117458069196L),
                io.michaelrocks.paranoid.a_2.a(-2680532289256761036L)
        );

        keys.put(
                io.michaelrocks.paranoid.a_2.a(-2680538199131760332L),
                io.michaelrocks.paranoid.a_2.a(-2680538370930452172L)
        );

        keys.put(
                io.michaelrocks.paranoid.a_2.a(-2680544280805451468L),
                io.michaelrocks.paranoid.a_2.a(-2680544452604143308L)
        );

        keys.put(
                io.michaelrocks.paranoid.a_2.a(-2680550830630577868L),
                io.michaelrocks.paranoid.a_2.a(-2680551002429269708L)
        );

        return keys;
    }
}
