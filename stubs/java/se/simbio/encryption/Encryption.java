// Stand-in for se.simbio Encryption (se.simbio.encryption:library), which no registry here serves:
// AES/CBC/PKCS5Padding with a key derived by PBKDF2WithHmacSHA1 from the caller's key and salt and
// the caller's IV; ciphertext travels as Base64 text.
package se.simbio.encryption;

import android.util.Base64;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class Encryption {
  private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

  private final SecretKeySpec key;
  private final IvParameterSpec iv;

  private Encryption(SecretKeySpec key, IvParameterSpec iv) {
    this.key = key;
    this.iv = iv;
  }

  /**
   * Null data throws here, while the library's encrypt returns null for null data.
   */
  public String encrypt(String data) throws GeneralSecurityException {
    Cipher cipher = Cipher.getInstance(TRANSFORMATION);
    cipher.init(Cipher.ENCRYPT_MODE, key, iv);
    return Base64.encodeToString(cipher.doFinal(data.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
  }

  public String decrypt(String data) throws GeneralSecurityException {
    Cipher cipher = Cipher.getInstance(TRANSFORMATION);
    cipher.init(Cipher.DECRYPT_MODE, key, iv);
    return new String(cipher.doFinal(Base64.decode(data, Base64.NO_WRAP)), StandardCharsets.UTF_8);
  }

  public static class Builder {
    private static final int ITERATIONS = 1;
    private static final int KEY_LENGTH = 128;

    private final String key;
    private final String salt;
    private final byte[] iv;

    private Builder(String key, String salt, byte[] iv) {
      this.key = key;
      this.salt = salt;
      this.iv = iv;
    }

    public static Builder getDefaultBuilder(String key, String salt, byte[] iv) {
      return new Builder(key, salt, iv);
    }

    public Encryption build() throws NoSuchAlgorithmException {
      SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
      // Here the key goes into PBKDF2 as given; the library first hashes it (SHA1 by default) and
      // uses that digest's Base64, so the two derive different AES keys from the same arguments.
      PBEKeySpec spec = new PBEKeySpec(key.toCharArray(), salt.getBytes(StandardCharsets.UTF_8), ITERATIONS, KEY_LENGTH);
      try {
        byte[] derived = factory.generateSecret(spec).getEncoded();
        return new Encryption(new SecretKeySpec(derived, "AES"), new IvParameterSpec(iv));
      } catch (InvalidKeySpecException e) {
        throw new IllegalArgumentException(e);
      } finally {
        spec.clearPassword();
      }
    }
  }
}
