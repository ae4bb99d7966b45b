/*
 * Packs a user id, password and signature into one length-prefixed string, then RSA-encrypts it
 * with the hex modulus and exponent. The result is returned as a status code plus the hex
 * ciphertext.
 */
package com.navercorp.nid.crypto;

@Deprecated
public class Encrypt {

    public enum ENCRYPT_ERROR_TABLE {  //RETURN CODE
        ENCRYPT_SUCCESS,        //암호화 문자열이 만들어짐
        ENCRYPT_ERROR_EXCEPTION,  //암호화 하다가 에러 발생
    }

    public class EncryptRetrunData {
        public ENCRYPT_ERROR_TABLE returnCode;
        public String encryptedStr;
    };

    public EncryptRetrunData encrypt(String userId, String password, String signature, String nvalue, String evalue) {
        EncryptRetrunData retData = new EncryptRetrunData();
        try {
            String needEncryptStr = "";    //암호화될 문자열
            // Each field is preceded by one char holding its length, so id "abc" adds the char
            // with code 3 and then "abc".
            needEncryptStr += (char)userId.length();        //ID문자열 길이
            needEncryptStr += userId;
            needEncryptStr += (char)password.length();      //password 길이
            needEncryptStr += password;
            needEncryptStr += (char)signature.length();      //signature 길이
            needEncryptStr += signature;
            nhnRSA r = new nhnRSA(evalue, nvalue);

            retData.encryptedStr = r.encrypt(needEncryptStr);
            // A null from nhnRSA.encrypt, as when the text is too long for the key, is reported as
            // an error.
            retData.returnCode = retData.encryptedStr != null
                    ? ENCRYPT_ERROR_TABLE.ENCRYPT_SUCCESS : ENCRYPT_ERROR_TABLE.ENCRYPT_ERROR_EXCEPTION;
        } catch (Exception e) {
            e.printStackTrace();
            retData.returnCode = ENCRYPT_ERROR_TABLE.ENCRYPT_ERROR_EXCEPTION;
        }
        return retData;
    }
}
