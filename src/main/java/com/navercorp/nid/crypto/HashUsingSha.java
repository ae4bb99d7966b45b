package com.navercorp.nid.crypto;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 해쉬 함수에 대한 정의를 둠
 *
 */
@Deprecated
public class HashUsingSha {
    /**
	 * SHA-256 해쉬를 위해 사용하는 구현 코드 
	 * @param s	평문
	 * @return 해쉬 결과
	 */
	@Nullable
	public static String hash(@NonNull String s) {
		String result = null;
		try {
		MessageDigest digest = MessageDigest.getInstance("SHA-256");
		// getBytes() uses the platform default charset, so non-ASCII input is hashed in that
		// charset.
		digest.update(s.getBytes());
		byte[] sha = digest.digest();

		StringBuffer sb = new StringBuffer();
		for (int j = 0; j < sha.length; j++) {
			/* 바이트마다 항상 두 자리 hex가 되도록 0x100을 더한 뒤 첫 자리를 버림 */
			int temp = sha[j] & 0xFF;
			temp += 0x100;		
			sb.append(Integer.toString(temp, 16).substring(1));
		}
		result = sb.toString();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		// Null only when SHA-256 is unavailable; otherwise 64 lowercase hex chars.
		return result;
	}
}
