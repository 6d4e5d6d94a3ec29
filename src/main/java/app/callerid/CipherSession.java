package app.callerid;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * One AES cipher (CBC, PKCS5 padding) under a name, for CipherUtil's encrypt and decrypt. The key
 * is the SHA-256 digest of the key bytes given; mode 1 encrypts and 2 decrypts, as Cipher's modes.
 * CipherSessionFactory and WrapperCodec keep sessions by name and set them up again with a new IV.
 */
public final class CipherSession {

    private final String name;
    private final SecretKeySpec key;
    private final Cipher cipher;

    private CipherSession(String name, SecretKeySpec key, Cipher cipher) {
        this.name = name;
        this.key = key;
        this.cipher = cipher;
    }

    public static CipherSession newInstance(String name, byte[] key, byte[] iv, int mode) {
        try {
            SecretKeySpec spec = new SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(key), "AES");
            CipherSession session = new CipherSession(name, spec, Cipher.getInstance("AES/CBC/PKCS5Padding"));
            reinit(session, iv, mode);
            return session;
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void reinit(CipherSession session, byte[] iv, int mode) {
        try {
            session.cipher.init(mode, session.key, new IvParameterSpec(iv));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public String getName() {
        return name;
    }

    /** The data encrypted or decrypted, or null when it is not valid for this key and IV. */
    public byte[] process(byte[] data) {
        try {
            return cipher.doFinal(data);
        } catch (GeneralSecurityException e) {
            DebugLog.error("CipherSession", "process failed: " + e);
            return null;
        }
    }
}
