/*
 * Encrypts and decrypts strings with SEED, using one of 255 random 16-byte keys that are stored as
 * a JSON array in shared preferences. encrypt picks a random key index and stores it, together
 * with the key-map version, as an encrypted salt under the caller's preference name; it then
 * encrypts with that key. decrypt reads that salt back to recover the index and key. Encrypting
 * again under the same name replaces the stored index. The singleton keeps the last context in
 * static state that the key-map helpers read, so getInstance must run before encrypt or decrypt.
 */
package com.nhn.android.seed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.nhn.android.calendar.preference.PreferenceUtil;
import com.nhn.android.calendar.auth.AuthManager;
import com.nhn.android.calendar.config.Constants;
import com.nhn.android.calendar.CalendarApplication;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * KeyMap<br /> SEED 암호화에 필요한 KeyMap의 생성, 관리를 담당한다.<br /> <br /> [규격]<br />
 * - KeyMap 사이즈 : 255 x 16 byte (String)<br /> - KeyMap 저장위치 : Shared
 * Preferences<br /> -
 * KeyMapIndex 저장위치 : Shared Preferences <br /> <br /> <b>KeyMap</b> :
 * 255개의 랜덤스트링(random String) 배열<br /> <b>KeyMapIndex</b> : KeyMap에서 어떤
 * 스트링을 가져와서 SEED 암호화에 사용할지 결정하는 Index, 이 Index값을 담은 스트링(String)을 salt로 활용한다
 */

public class SeedCipherUtils {

    private static SeedCipherUtils instance;
    /**
     * Most recently passed context; generateKeyMap, getKeyMap and initKeyMap read preferences
     * through it, while the salt helpers use the application context instead.
     */
    private static Context instanceContext;

    private static final String PREF_KEYMAP = "pref_key_map";
    private static final String PREF_KEYMAP_VERSION = "pref_key_map_version";
    private static final String PREF_EXN = "_exn_";

    private SeedCipherUtils(Context context) {
        instanceContext = context;
        initKeyMap();
    }

    /**
     * Reverses generateKeyMapIndexSalt. It Base64-decodes the stored salt and decrypts it with the
     * fixed SeedCipher.KEY. It then parses the index between the 5-character "ncal_" prefix and
     * "_ver", and the version after "_ver". Returns -1 when the index is outside 0..254 or the
     * version differs from Constants.KEY_MAP_VERSION.
     */
    private int decryptKeyMapIndexSalt(String prefName) {

        String prefSaltString = PreferenceUtil.getString(CalendarApplication.getAppContext(), prefName);
        SeedCipher cipher = new SeedCipher();
        byte[] bytes = toBytes(prefSaltString);
        prefSaltString = cipher.decryptAsString(bytes, SeedCipher.KEY);
        // Trimmed so surrounding whitespace cannot break the integer parse of the trailing
        // version.
        prefSaltString = prefSaltString.trim();
        int keyMapIndex = Integer.parseInt(prefSaltString.substring(5, prefSaltString.indexOf("_ver")));
        int readKeyMapVersion = Integer.parseInt(prefSaltString.substring(prefSaltString.indexOf("_ver") + 4));
        if (keyMapIndex < 0 || keyMapIndex > 254 || readKeyMapVersion != Constants.KEY_MAP_VERSION) {
            return -1;
        }
        return keyMapIndex;
    }

    /**
     * Replaces the whole key map with 255 new keys and records the current version alongside it.
     */
    private static void generateKeyMap() {
        final ArrayList<String> keyMap = new ArrayList<String>();
        byte[] bytes;
        for (int i = 0; i < 255; i++) {
            bytes = new byte[16];
            new SecureRandom().nextBytes(bytes);
            // Keep every byte in the single-byte ASCII range so the string round-trips to 16 bytes.
            for (int j = 0; j < bytes.length; j++) {
                bytes[j] &= 0x7F;
            }

            keyMap.add(new String(bytes));
        }
        PreferenceUtil.setString(instanceContext, PREF_KEYMAP_VERSION, String.valueOf(Constants.KEY_MAP_VERSION));
        JSONArray jsonKeyMap = new JSONArray(keyMap);
        PreferenceUtil.setString(instanceContext, PREF_KEYMAP, jsonKeyMap.toString());
    }

    /**
     * Before encryption the salt reads "ncal_" + index + "_ver" + version, so index 17 becomes
     * "ncal_17_ver" followed by the version number. It is then encrypted with the fixed key,
     * Base64-encoded and stored under prefName.
     */
    private static void generateKeyMapIndexSalt(int keyMapIndex, String prefName) {

        String prefSaltStr = "ncal_" + keyMapIndex + "_ver" + Constants.KEY_MAP_VERSION;

        SeedCipher cipher = new SeedCipher();
        prefSaltStr = toString(cipher.encrypt(prefSaltStr, SeedCipher.KEY));

        PreferenceUtil.setString(CalendarApplication.getAppContext(), prefName, prefSaltStr);
    }

    /**
     * Creates the instance once, which generates the key map on first use; later calls only swap
     * in the newer context.
     */
    public static synchronized SeedCipherUtils getInstance(Context context) {
        if (instance == null) {
            instance = new SeedCipherUtils(context);
        } else {
            instanceContext = context;
        }
        return instance;
    }

    private static byte[] getKey(int keyMapIndex) {
        final ArrayList<String> keyMap = getKeyMap();
        // keyMapIndex must be 0..254; getBytes turns the ASCII key string back into its 16 bytes.
        return keyMap == null ? null : keyMap.get(keyMapIndex).getBytes();
    }

    /**
     * Parses the stored JSON array into a list; a JSON parse failure is printed and the list keeps
     * whatever entries were added before it.
     */
    private static ArrayList<String> getKeyMap() {
        ArrayList<String> result = null;
        try {
            result = new ArrayList<String>();
            String prefKeyMapString = PreferenceUtil.getString(instanceContext, PREF_KEYMAP);
            JSONArray jsonKeyMap = new JSONArray(prefKeyMapString);
            if (jsonKeyMap != null) {
                for (int i = 0; i < jsonKeyMap.length(); i++) {
                    result.add((String) jsonKeyMap.get(i));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Generates keys only when none are stored, so values encrypted earlier keep their keys across
     * restarts.
     */
    private void initKeyMap() {
        if (TextUtils.isEmpty(PreferenceUtil.getString(instanceContext, PREF_KEYMAP))) {
            generateKeyMap();
        }
    }

    private static byte[] toBytes(String b64String) {
        return Base64.decode(b64String, Base64.DEFAULT);
    }

    private static String toString(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }

    /**
     * Regenerates the key map only when the compiled version is newer than the stored one.
     */
    private static void updateKeyMap() {
        int prefKeyMapVersion = PreferenceUtil.getInt(instanceContext, PREF_KEYMAP_VERSION);
        if (Constants.KEY_MAP_VERSION > prefKeyMapVersion) {
            getKeyMap();
            generateKeyMap();
        }
    }

    public String decrypt(String inputString, String prefName) {
        final byte[] bytes = toBytes(inputString);
        // A result of -1 means the salt was out of range or from another key-map version; get(-1)
        // then throws.
        int keyMapIndex = getKeyMapIndex(prefName);

        final String key = getKeyMap().get(keyMapIndex);
        SeedCipher cipher = new SeedCipher();
        String value;
        try {
            value = cipher.decryptAsString(bytes, key.getBytes());
        } catch (Exception e) {
            throw e;
        }
        return value;
    }

    public String encrypt(String inputString, String prefName) {
        String result;
        // Null or empty input yields null and leaves any stored salt for prefName untouched.
        if (TextUtils.isEmpty(inputString)) {
            result = null;
        } else {
            // nextInt(255) gives 0..254, matching the 255 keys and the range
            // decryptKeyMapIndexSalt accepts.
            final int keyMapIndex = new Random().nextInt(255);
            // The salt is written before encryption so that a later decrypt under the same
            // prefName finds this index.
            generateKeyMapIndexSalt(keyMapIndex, prefName);
            final SeedCipher cipher = new SeedCipher();
            final byte[] bytes = cipher.encrypt(inputString, getKey(keyMapIndex));
            result = toString(bytes);
        }
        return result;
    }

    /**
     * Joins user id, "_exn_", token, "_" and subject; token "t" and subject "s" give the user id
     * followed by "_exn_t_s".
     */
    public String getDelegator(String accessToken, String subject) {
        return AuthManager.getInstance().getUserId() + PREF_EXN + accessToken + "_" + subject;
    }

    public int getKeyMapIndex(String prefName) {
        return decryptKeyMapIndexSalt(prefName);
    }
}
