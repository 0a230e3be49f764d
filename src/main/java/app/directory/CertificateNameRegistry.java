/*
 * Maps directory server registry IDs to certificate names, with both held only in encoded form and
 * decoded at lookup time. The class initializer builds the table once through
 * buildCertificateNames and wraps it as unmodifiable, so later calls only read shared state.
 * getCertificateNames decodes each key and compares it to the requested ID without regard to case.
 * On the first match it decodes that entry's names in list order. If no key matches, it throws
 * UNKNOWN_DIRECTORY_SERVER.
 */
package app.directory;

import atd.error.SdkError;
import atd.util.StringDecoder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registry of certificate names against DS registry IDs.
 */
public final class CertificateNameRegistry {

    /**
     * Encoded names are kept in an unmodifiable map with the encoded registry ID as the key,
     * and the encoded certificate names as the value.
     */
    private static final Map<String, List<String>> CERTIFICATE_NAMES = Collections.unmodifiableMap(buildCertificateNames());

    /**
     * Returns the decoded certificate names for the given DS registry ID.
     */
    public static List<String> getCertificateNames(final String registryID) {
        // A new list is built on each call, so callers may change it without touching the shared
        // table.
        final List<String> result = new ArrayList<>();

        // The search is linear and decodes every key it passes. If two keys decode to the same ID
        // ignoring case, the first one in HashMap iteration order wins.
        for (final Map.Entry<String, List<String>> entry : CERTIFICATE_NAMES.entrySet()) {
            // A null registryID makes equalsIgnoreCase return false for every key, so null ends at
            // the throw below.
            if (decode(entry.getKey()).equalsIgnoreCase(registryID)) {
                for (final String encryptedCertificateName : entry.getValue()) {
                    result.add(decode(encryptedCertificateName));
                }

                // Returning here keeps names from any later matching entry out of the result.
                return result;
            }
        }

        // Reached when no decoded key matches, including when registryID is null.
        throw SdkError.UNKNOWN_DIRECTORY_SERVER.create();
    }

    private static String decode(final String input) {
        return StringDecoder.decode(input);
    }


    /**
     * Builds the map of encoded registry IDs to encoded certificate names.
     */
    private static Map<String, List<String>> buildCertificateNames() {
        // Holds nine entries; two of them carry two certificate names each, and the rest carry
        // one.
        final Map<String, List<String>> names = new HashMap<>();

        names.put(
                io.michaelrocks.paranoid.a_2.a(-2679676675936822988L),
                Arrays.asList(
                        io.michaelrocks.paranoid.a_2.a(-2679676847735514828L),
                        io.michaelrocks.paranoid.a_2.a(-2679697510823175884L)
                )
        );

        names.put(
                io.michaelrocks.paranoid.a_2.a(-2679728984343520972L),
                Arrays.asList(
                        io.michaelrocks.paranoid.a_2.a(-2679729156142212812L)
                )
        );

        names.put(
                io.michaelrocks.paranoid.a_2.a(-2679759839388575436L),
                Arrays.asList(
                        io.michaelrocks.paranoid.a_2.a(-2679760011187267276L)
                )
        );

        names.put(
                io.michaelrocks.paranoid.a_2.a(-2679790694433629900L),
                Arrays.asList(
                        io.michaelrocks.paranoid.a_2.a(-2679790866232321740L),
                        io.michaelrocks.paranoid.a_2.a(-2679809935887115980L)
                )
        );

        names.put(
                io.michaelrocks.paranoid.a_2.a(-2679832007724050124L),
                Arrays.asList(
                        io.michaelrocks.paranoid.a_2.a(-2679832179522741964L)
                )
        );

        names.put(
                io.michaelrocks.paranoid.a_2.a(-2679862428977407692L),
                Arrays.asList(
                        io.michaelrocks.paranoid.a_2.a(-2679862600776099532L)
                )
        );

        names.put(
                io.michaelrocks.paranoid.a_2.a(-2679881739150370508L),
                Arrays.asList(
                        io.michaelrocks.paranoid.a_2.a(-2679881910949062348L)
                )
        );
        names.put(
                io.michaelrocks.paranoid.a_2.a(-2679899455890466508L),
                Arrays.asList(
                        io.michaelrocks.paranoid.a_2.a(-2679899627689158348L)
                )
        );
        names.put(
                io.michaelrocks.paranoid.a_2.a(-2680491852139669196L),
                Arrays.asList(
                        io.michaelrocks.paranoid.a_2.a(-2680492023938361036L)
                )
        );

        // The caller wraps this map as unmodifiable, so it is never changed after class
        // initialization.
        return names;
    }

}
