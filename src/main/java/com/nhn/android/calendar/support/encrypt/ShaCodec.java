/*
 * Hashes a string or byte array with SHA-256 or MD5 and returns the digest as lowercase hex.
 * String input is encoded with the platform default charset. A null string, or an algorithm the
 * platform does not provide, gives "".
 */
package com.nhn.android.calendar.support.encrypt;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class ShaCodec {

	public static String sha256String(String plain) {
		if (plain == null) {
			return "";
		}

		return sha256Bytes(plain.getBytes());
	}

	public static String sha256Bytes(byte[] plain) {
		MessageDigest sha = null;
		try {
			sha = MessageDigest.getInstance("SHA-256");
		}
		catch (NoSuchAlgorithmException ex) {}

		return digestToHex(sha, plain);
	}

	public static String md5String(String str) {
		if (str == null) {
			return "";
		}
		return md5Bytes(str.getBytes());
	}

	public static String md5Bytes(byte[] bytes) {
		MessageDigest md5 = null;
		try {
			md5 = MessageDigest.getInstance("md5");
		}
		catch (NoSuchAlgorithmException ex) {}

		return digestToHex(md5, bytes);
	}

	private static String digestToHex(MessageDigest digest, byte[] plain) {
		if (digest == null) {
			return "";
		}

		digest.reset();
		byte[] data = digest.digest(plain);
		StringBuilder builder = new StringBuilder();
		for (int i = 0; i < data.length; i++) {
			// Each byte becomes one or two hex digits with no zero padding, e.g. 0x0A gives "a".
			// The output length therefore varies and can be shorter than twice the digest length.
			builder.append(Integer.toHexString((data[i]) & 0xFF));
		}
		String output = builder.toString();
		return output;
	}
}
