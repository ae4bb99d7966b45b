/*
 * Encrypts a short string with a raw RSA public key given as hex exponent and modulus, using
 * PKCS#1 v1.5 type-2 padding. encrypt pads the text, raises it to the exponent mod the modulus and
 * returns even-length lowercase hex.
 */
package com.navercorp.nid.crypto;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.navercorp.nid.log.NidLog;

import java.math.BigInteger;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

/**
 * RSA 암호화를 위한 구현 코드 
 *
 */
@Keep
@Deprecated
public class nhnRSA {
    private static final String TAG = "nhnRSA";

    BigInteger modulus;

    int publicExponentInt;
    BigInteger publicExponent;

    public nhnRSA(String evalue, String nvalue) {
        if (nvalue == null || evalue == null || nvalue.length() <= 0 || evalue.length() <= 0) {
            NidLog.d(TAG, "[nhnRSA] invalid values");
            return;
        }

        evalue = evalue.toLowerCase();
        nvalue = nvalue.toLowerCase();
        modulus = new BigInteger(nvalue, 16);
        publicExponentInt = Integer.parseInt(evalue, 16);
        publicExponent = new BigInteger(evalue, 16);
    }

    @Nullable
    public String encrypt(@NonNull String message) {
        BigInteger paddingResult = pkcs1pad2(message);
        if (paddingResult == null)
            return null;
        BigInteger result = paddingResult.modPow(publicExponent, modulus);
        String ret = (result == null ? null : result.toString(16));
        if (ret == null)
            return null;
        // toString(16) drops leading zeros, so an odd-length result gets one "0" prepended to keep
        // whole bytes; "abc" becomes "0abc".
        if ((ret.length() & 1) == 0)
            return ret;
        else
            return "0" + ret;
    }

    protected BigInteger pkcs1pad2(String text) {
        // n is the modulus size in bytes, rounded up; a 1024-bit modulus gives 128, so text may be
        // at most 117 chars, leaving 11 bytes for padding.
        int n = (modulus.bitLength() + 7) >> 3;

        if (text.length() + 11 > n) {
            return null;
        }

        // pkcs1 패딩
        byte[] buf = new byte[n];
        int i = text.length() - 1;

        while (i >= 0 && n > 0) {
            buf[--n] = (byte) text.charAt(i--);
        }

        buf[--n] = 0;

        // 여기서부터 패딩
        SecureRandom random = null;
        try {
            random = SecureRandom.getInstance("SHA1PRNG");
        } catch (NoSuchAlgorithmException e) {
            NidLog.d(TAG, "[pkcs1pad2] encrypt failed : NoSuchAlgorithmException");
            return null;
        } catch (Exception e1) {
            NidLog.d(TAG, "[pkcs1pad2] encrypt failed");
            return null;
        }

        byte x[] = new byte[2000];

        // Fills all but the first two bytes before the text with random nonzero bytes; only x[0]
        // of each 2000-byte draw is used.
        while (n > 2) {
            x[0] = 0;
            // 0이 아닌 랜덤 바이트가 나올 때까지 반복
            while (x[0] == 0) {
                random.nextBytes(x);
            }
            buf[--n] = x[0];
        }

        // The leading 0x00 0x02 marks random padding and keeps the number positive and below the
        // modulus.
        buf[--n] = 2;
        buf[--n] = 0;

        return new BigInteger(buf);
    }
}
