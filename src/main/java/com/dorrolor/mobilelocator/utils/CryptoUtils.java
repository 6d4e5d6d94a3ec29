package com.dorrolor.mobilelocator.utils;

import com.dorrolor.mobilelocator.encypt.Encryption;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtils {

	// Character range for encryption key
	private static int charStart = 33;
	private static int charEnd = 126;

    public static Encryption getEncryption(String key, String saltValue) throws NoSuchAlgorithmException {

        return Encryption.getDefault("ENCRYPTION_KEY_PLACEHOLDER", key, saltValue.getBytes());
    }

	/**
	 * Method to generate an encryption key based on a unique id
	 * 
	 * @param keyParam
	 *            : Unique id for which encryption key is to be generated
	 * @return : Returns a 16 character encryption key generated from the unique id
	 */
	public static String getKey(String keyParam) {

		String key = "";
		String tempKey = "";

		for (int index = charStart; index < charEnd; index += 3) {
			tempKey = tempKey + (char) index;
		}

		tempKey = keyParam + tempKey;

		for (int i = 3, index = 0; index < 16; index++, i += 2) {
			if (i >= tempKey.length()) {
				i = 10;
			}

			key = key + tempKey.charAt(i);
		}
		return key;
	}

	/**
	 * Method to encrypt a file using a AES 128 encryption algorithm
	 * 
	 * @param keyParam
	 *            variable used for generation of encryption key using getKey()
	 * @param inputFile
	 *            : file to be encrypted
	 * @param outputFile
	 *            : encrypted file to be stored
	 * @throws Exception
	 */
	public static void encrypt(String keyParam, File inputFile, File outputFile) throws Exception {

		String key = CryptoUtils.getKey(keyParam);

		CryptoUtils.crypt(Cipher.ENCRYPT_MODE, key, inputFile, outputFile);
	}

	/**
	 * Method to decrypt the file using a AES 128 encryption/decryption
	 * algorithm
	 * 
	 * @param keyParam
	 *            : variable used for generation of encryption key using getKey()
	 * @param inputFile
	 *            : file to be decrypted
	 * @param outputFile
	 *            : decrypted file to be stored
	 * @throws Exception
	 */
	public static void decrypt(String keyParam, File inputFile, File outputFile) throws Exception {

		String key = CryptoUtils.getKey(keyParam);

		CryptoUtils.crypt(Cipher.DECRYPT_MODE, key, inputFile, outputFile);
	}

	/**
	 * Method to encrypt or decrypt a file given the mode as per requirement
	 * 
	 * @param mode
	 *            : Integer used to represent encryption or decryption
	 * @param key
	 *            : Encryption key used for encryption/decryption
	 * @param inputFile
	 *            : Input file to be encrypted/decrypted
	 * @param outputFile
	 *            : Output encrypted/decrypted file to be stored
	 * @throws Exception
	 */
	private static void crypt(int mode, String key, File inputFile, File outputFile) throws Exception {

		try {
			SecretKeySpec secretKey = new SecretKeySpec(key.getBytes(), "AES");
			Cipher cipher = Cipher.getInstance("AES");
			cipher.init(mode, secretKey);

			byte[] inputBytes = new byte[(int) inputFile.length()];
			try (FileInputStream inputStream = new FileInputStream(inputFile)) {
				inputStream.read(inputBytes);
			}

			byte[] outputBytes = cipher.doFinal(inputBytes);

			try (FileOutputStream outputStream = new FileOutputStream(outputFile)) {
				outputStream.write(outputBytes);
			}

		} catch (NoSuchPaddingException | NoSuchAlgorithmException | InvalidKeyException | BadPaddingException
				| IllegalBlockSizeException | IOException ex) {
			throw new Exception("Error encrypting/decrypting file", ex);
		}
	}

	public static String readFullyAsString(InputStream inputStream, String encoding) throws IOException {

		return readFully(inputStream).toString(encoding);
	}

	private static ByteArrayOutputStream readFully(InputStream inputStream) throws IOException {

		ByteArrayOutputStream byteOutputStream = new ByteArrayOutputStream();

		byte data[] = new byte[1024];
		int count;

		while ((count = inputStream.read(data)) != -1) {
			byteOutputStream.write(data, 0, count);
		}

		return byteOutputStream;
	}
}
