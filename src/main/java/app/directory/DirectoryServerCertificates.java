package app.directory;

import atd.crypto.CertificateParser;
import atd.util.Preconditions;

import atd.error.SdkError;
import atd.error.ValidationError;

import com.adyen.threeds2.parameters.ConfigParameters;
import com.adyen.threeds2.util.AdyenConfigParameters;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

/**
 * A class that provides the Directory Server certificates.
 */
public final class DirectoryServerCertificates {

    /**
     * Retrieves the Directory Server certificates for a specific config parameters.
     *
     * @param directoryServerID if it is specified in this parameter, SDK chooses it.
     * @param config parameters used while initializing SDK.
     * @return the list of all certificates of DS.
     * @throws RuntimeException if the directory server ID doesn't match any registered directory server
     *                          or a certificate cannot be parsed.
     */
    public static List<X509Certificate> getCertificates(final String directoryServerID, final ConfigParameters config) {
        // A non-empty transaction-level ID takes precedence; null or empty falls back to the ID in
        // the config parameters.
        return directoryServerID != null && !directoryServerID.isEmpty() ? certificatesFromServerId(directoryServerID) : certificatesFromConfig(config);
    }

    /**
     * Parses every certificate registered for the ID, in registry order; one bad certificate fails
     * the whole lookup.
     */
    private static List<X509Certificate> parseCertificates(final String registryID) {
        final List<X509Certificate> result = new ArrayList<>();
        for (final String certificateName : CertificateNameRegistry.getCertificateNames(registryID)) {
            try {
                result.add(CertificateParser.parse(certificateName));
            } catch (final CertificateException certificateException) {
                // Parse failures surface as an unknown directory server, not as a certificate
                // error.
                throw SdkError.UNKNOWN_DIRECTORY_SERVER.wrap(certificateException);
            }
        }
        return result;
    }

    /**
     * Method to get the list of certificates from config parameters.
     *
     * @param config is adyen configuration {@link com.adyen.threeds2.parameters.ConfigParameters}
     * @return the list of certificates for the configured directory server id
     */
    private static List<X509Certificate> certificatesFromConfig(final ConfigParameters config) {
        // Config must pass validation before its directory server ID is read.
        Preconditions.validate(config, ValidationError.CONFIG_PARAMETERS);

        // This ID goes straight to the registry, so an unregistered value throws there.
        final String directoryServerID = AdyenConfigParameters.getParamValue(config, AdyenConfigParameters.DIRECTORY_SERVER_ID);
        return parseCertificates(directoryServerID);
    }

    /*
     * Method to get the list of certificates from a directory server id.
     *
     * @param directoryServerId is transaction level directory server id
     * @return the list of certificates for given directory server id
     */
    private static List<X509Certificate> certificatesFromServerId(final String directoryServerId) {
        // Validates the ID before lookup.
        Preconditions.validate(directoryServerId, ValidationError.DIRECTORY_SERVER_ID);
        return parseCertificates(directoryServerId);
    }

}
