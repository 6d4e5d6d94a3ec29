package com.pritavex.sdk.framework;

import android.content.Context;

import java.nio.charset.Charset;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/**
 * Checks that a server answer (deployment-key check, remote configuration) was signed by the
 * vendor: an SHA256withRSA signature, Base64 in the answer's headers, over the body, the key or
 * token it answers and the salt header. Only the vendor's public key can verify it. That key is
 * not in the tree, so no answer passes.
 */
final class SignatureVerifier {
    private static final String TAG = "TUSignatureVerifier";

    /** The vendor's X.509 public key, Base64; absent from the tree. */
    private static final String VENDOR_PUBLIC_KEY = null;

    private SignatureVerifier() {
    }

    static boolean verify(String message, String key, String salt, String signature) {
        if (VENDOR_PUBLIC_KEY == null || message == null || key == null || salt == null || signature == null) {
            return false;
        }
        try {
            PublicKey publicKey = KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64Codec.decode(VENDOR_PUBLIC_KEY)));
            Signature verifier = Signature.getInstance("SHA256withRSA");
            verifier.initVerify(publicKey);
            verifier.update((message + key + salt).getBytes(Charset.forName("UTF-8")));
            return verifier.verify(Base64Codec.decode(signature));
        } catch (Exception e) {
            SessionRegistry.log(LogLevel.WARNING.value, TAG, "Signature check failed: " + e.getMessage(), e);
            return false;
        }
    }

    static boolean verify(Context context, String token, String body, String salt, String signature) {
        return verify(body, token, salt, signature);
    }
}
