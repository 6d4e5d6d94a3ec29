/*
 * Encrypts and decrypts byte payloads through cipher sessions keyed by two alias strings that are
 * built at runtime from a byte table. encrypt takes an IV from the caller (generateIv makes a
 * random 16-byte one) and returns only the processed bytes. decrypt expects those 16 IV bytes in
 * front of the ciphertext, while decryptWithKey takes the IV as a separate argument. Each call
 * fetches a session, runs process once, and then hands the session back to the same helper class
 * it came from.
 */
package app.callerid;

import java.io.UnsupportedEncodingException;
import java.security.SecureRandom;

public final class CipherUtil {

    private static final String TAG = "BIP";

    private static final byte[] keyTable =
            new byte[]{8, -127, -49, 70, 35, -48, 52, -68, 20, 18, 25, 6, -46, 50, -34, 20, 19, -17,
                    10, -57, 68, -19, 18, -42, 13, -11, -8, 11, 0, -1, 0, 27, 5, 9, -11,
                    -39, 34, -3, 1, 2, -12, -3, 35, -66, 2, 19, -11, 10, 11, 23};

    private static int seed = 89;

    /**
     * SecureRandom fills 16 bytes, the same length decrypt slices off the front of its input.
     */
    public static byte[] generateIv() {
        SecureRandom random = new SecureRandom();
        byte[] iv = new byte[16];
        random.nextBytes(iv);
        return iv;
    }

    public static byte[] encrypt(byte[] data, byte[] iv) {
        // Both aliases are rebuilt on every call from the same fixed table entries, so encrypt and
        // both decrypt methods derive identical names; intern() returns the pooled instance.
        String storeAlias = buildName(keyTable[28], keyTable[29], keyTable[28]).intern();
        String keyAlias = buildName(keyTable[28], (byte) (keyTable[28] | 22), keyTable[38]).intern();

        CipherSession cipher = CipherSessionFactory.create(
                storeAlias, keyAlias.getBytes(),
                iv);

        byte[] encData = cipher.process(data);
        CipherSessionFactory.register(cipher);
        return encData;
    }

    /**
     * The input must hold at least the 16 IV bytes; null or empty input returns null without
     * fetching a session.
     */
    public static String decrypt(byte[] encData) throws UnsupportedEncodingException {
        if (encData != null && encData.length != 0) {
            byte[] iv = new byte[16];
            byte[] reqData = new byte[encData.length - 16];

            System.arraycopy(encData, 0, iv, 0, iv.length);

            System.arraycopy(encData, iv.length, reqData, 0,
                            reqData.length);

            String storeAlias = buildName(keyTable[28], keyTable[29], keyTable[28]).intern();
            String keyAlias = buildName(keyTable[28], (byte) (keyTable[28] | 22), keyTable[38]).intern();

            CipherSession cipher = WrapperCodec.getSession(storeAlias, keyAlias.getBytes(),
                            iv);
            byte[] decData = cipher.process(reqData);
            WrapperCodec.storeSession(cipher);
            if (decData == null) {
                return null;
            }
            // Plaintext is decoded as UTF-8, and the checked UnsupportedEncodingException from
            // that call is why both decrypt methods declare it.
            return new String(decData, 0, decData.length, "UTF-8");
        } else {
            return null;
        }
    }

    public static String decryptWithKey(byte[] encData, byte[] iv) throws UnsupportedEncodingException {

        String storeAlias = buildName(keyTable[28], keyTable[29], keyTable[28]).intern();
        String keyAlias = buildName(keyTable[28], (byte) (keyTable[28] | 22), keyTable[38]).intern();
        CipherSession cipher = WrapperCodec.getSession(storeAlias, keyAlias.getBytes(), iv);
        byte[] decData = cipher.process(encData);
        WrapperCodec.storeSession(cipher);
        if (decData == null) {
            return null;
        }
        return new String(decData, 0, decData.length, "UTF-8");
    }

    // Builds a string from the table, each character offset from the previous one
    private static String buildName(int num,
                                 byte base,
                                 short enc) {
        // The output is num*2+24 bytes long, e.g. num 3 gives 30. The first byte is 85 - enc*7,
        // and each later byte adds table[index] - 1 to the one before, with index starting at base
        // + 5 for the second byte.
        int length = num * 2 + 24;
        byte[] table = keyTable;
        int value = 85 - enc * 7;
        int index = base + 4;
        byte[] tmp = new byte[length];
        int last = length - 1;
        int pos;
        if (table == null) {
            value = index + value - 1;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            // Each value is cut to a byte, and new String(bytes, 0) makes each byte a char whose
            // high byte is zero, so every char falls in 0..255.
            tmp[pos] = (byte) value;
            index++;
            if (pos == last) {
                return new String(tmp, 0);
            }
            pos++;
            value = value + table[index] - 1;
        }
    }

}
