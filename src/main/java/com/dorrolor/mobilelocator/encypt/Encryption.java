package com.dorrolor.mobilelocator.encypt;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * An AES key derived from a password and a salt, with the IV to use it with.
 */
public class Encryption {

    private final SecretKey key;
    private final byte[] iv;

    private Encryption(SecretKey key, byte[] iv) {
        this.key = key;
        this.iv = iv;
    }

    /**
     * Derives a 128-bit AES key from key and salt with PBKDF2 (HMAC-SHA1, 10000 iterations).
     */
    public static Encryption getDefault(String key, String salt, byte[] iv) throws NoSuchAlgorithmException {
        try {
            SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
            PBEKeySpec spec = new PBEKeySpec(key.toCharArray(), salt.getBytes("UTF-8"), 10000, 128);
            return new Encryption(new SecretKeySpec(factory.generateSecret(spec).getEncoded(), "AES"), iv);
        } catch (InvalidKeySpecException | UnsupportedEncodingException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
