package com.nhn.android.navernotice;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Encodes each byte as two letters from 'a' to 'p', one per 4 bits. Example: 0x3C becomes "dm",
 * and -1 (0xFF) becomes "pp".
 */
public class ObjectSerializer {
	// 내부적으로 사용할 두개의 메소드. 시리얼라이제이션과 디시리얼라이제이션에 쓰인다

	// 'a'~'p' 문자 두개로 된 스트링을 바이트로 전환
	public static byte[] hexToBytes(String str) {
		// Expects an even length, as bytesToHex produces.
		byte[] bytes = new byte[str.length() / 2];
		for (int i = 0; i < str.length(); i += 2) {
			char c1 = str.charAt(i);
			bytes[i / 2] = (byte) ((c1 - 'a') << 4);
			char c2 = str.charAt(i + 1);
			// Adding the low nibble to the shifted high nibble round-trips negative bytes too:
			// "pp" gives -16 + 15 = -1.
			bytes[i / 2] += (c2 - 'a');
		}
		return bytes;
	}

	public static Object deserialize(String str) throws IOException {
		// Null or "" gives null, mirroring serialize(null) returning "".
		if (str == null || str.length() == 0) {
			return null;
		}
		try {
			ByteArrayInputStream bais;
			ObjectInputStream ois;
			bais = new ByteArrayInputStream(hexToBytes(str));
			ois = new ObjectInputStream(bais);

			return ois.readObject();
		} catch (Exception e) {
			// Any failure, such as a malformed string or an unknown class, surfaces as IOException
			// with only the message kept.
			throw new IOException("Deserialization error: " + e.getMessage());
		}
	}

	/*
	 * 바이트를 스트링으로 전환. 각 바이트의 상위 4비트와 하위 4비트를 각각 'a'~'p' 문자 하나로 바꿔 붙여나간다.
	 */
	public static String bytesToHex(byte[] bytes) {
		StringBuffer result = new StringBuffer();
		for (int i = 0; i < bytes.length; i++) {
			result.append((char) (((bytes[i] >> 4) & 0xf) + 'a'));
			result.append((char) (((bytes[i]) & 0xf) + 'a'));
		}
		return result.toString();
	}

	// 오브젝트를 시리얼라이즈 시킨다. 일단 시리얼라이즈를 시킨 후에 바이트를 스트링으로 전환하는 과정을 거친다
	public static String serialize(Serializable obj) throws IOException {
		if (obj == null) {
			return "";
		}

		try {
			ByteArrayOutputStream baos;
			ObjectOutputStream oos;
			baos = new ByteArrayOutputStream();
			oos = new ObjectOutputStream(baos);
			oos.writeObject(obj);
			// Closed before toByteArray so all buffered object data is flushed.
			oos.close();

			return bytesToHex(baos.toByteArray());
		} catch (Exception e) {
			throw new IOException("Serialization error: " + e.getMessage());
		}
	}
}
