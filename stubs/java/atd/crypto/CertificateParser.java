// Stand-in for the Adyen 3-D Secure 2 SDK internals (com.adyen.threeds:adyen-3ds2), which no registry
// here serves: reads a Base64 (DER) X.509 certificate.
package atd.crypto;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

public final class CertificateParser {
  private CertificateParser() {
  }

  public static X509Certificate parse(String certificate) throws CertificateException {
    byte[] der;
    try {
      der = Base64.decode(certificate, Base64.DEFAULT);
    } catch (IllegalArgumentException e) {
      throw new CertificateException(e);
    }
    return (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(der));
  }
}
