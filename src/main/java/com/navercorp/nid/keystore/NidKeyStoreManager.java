/*
 * Wraps the Android keystore and JCA key generators behind a lazily created singleton. The private
 * constructor opens a KeyStore of type AndroidKeyStore into the keyStore field from
 * KeyStoreManagerBase, and the entry lookups reload that store before each read by alias. Key
 * pairs and secret keys are produced by provider and algorithm name. Public keys are exported as
 * Base64, either in their standard encoding or as a raw uncompressed EC point, and a probe key
 * reports whether keys live in secure hardware. Checked exceptions are logged through
 * SafetyStackTracer and turned into null or false instead of being thrown.
 */
package com.navercorp.nid.keystore;

import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyInfo;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.navercorp.nid.log.NidLog;
import com.navercorp.nid.log.SafetyStackTracer;

import java.io.IOException;
import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;
import java.security.interfaces.ECPublicKey;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.InvalidKeySpecException;
import java.util.List;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

@Keep
public class NidKeyStoreManager extends KeyStoreManagerBase {

    /**
     * Holds the same value as DEFAULT_PROVIDER; the constructor still reads this deprecated
     * constant.
     */
    @Deprecated
    public static final String     PROVIDER                       = "AndroidKeyStore";
    public static final String     DEFAULT_PROVIDER               = "AndroidKeyStore";

    /**
     * Holds the same provider name as ANDROID_OPEN_SSL, so passing either one selects the same
     * provider.
     */
    public static final String     ANDROID_BORING_SSL   = "AndroidOpenSSL";
    public static final String     ANDROID_OPEN_SSL     = "AndroidOpenSSL";

    // 32 bytes per coordinate for NIST P-256
    private static final int EC_COORDINATE_LEN_BYTES    = 32;

    /**
     * 65 bytes in total: a 0x04 prefix followed by a 32-byte X coordinate and a 32-byte Y
     * coordinate.
     */
    private static final int EC_PUBLIC_KEY_LEN_BYTES    = EC_COORDINATE_LEN_BYTES * 2 + 1;

    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed object
     * to other threads.
     */
    private static volatile NidKeyStoreManager instance = null;

    private final String TAG = "NidKeyStoreManager";

    /**
     * Looks up a generator for the algorithm in the named provider and sizes it by bit length. An
     * unknown algorithm or provider is logged and yields null; an unsupported size thrown by
     * initialize is not caught here.
     */
    public KeyPair generateKeyPair(final String provider, final String algorithm, final int keySize) {
        try {
            KeyPairGenerator keyGen = KeyPairGenerator.getInstance(algorithm, provider);
            keyGen.initialize(keySize);
            return keyGen.generateKeyPair();
        } catch (NoSuchAlgorithmException e) {
            SafetyStackTracer.print(TAG, e);
        } catch (NoSuchProviderException e) {
            SafetyStackTracer.print(TAG, e);
        }
        return null;
    }

    /**
     * Asks the base class whether the alias is present. Any load or lookup failure is logged and
     * counted as absent, so false means either no entry or an error.
     */
    public boolean isExistKeyPair(final String keyAlias) {
        try {
            return containsAlias(keyAlias);
        } catch (IOException e) {
            SafetyStackTracer.print(TAG, e);
        } catch (NoSuchAlgorithmException e) {
            SafetyStackTracer.print(TAG, e);
        } catch (CertificateException e) {
            SafetyStackTracer.print(TAG, e);
        } catch (KeyStoreException e) {
            SafetyStackTracer.print(TAG, e);
        }
        return false;
    }

    /**
     * Same as the keySize overload, except that the caller's SecureRandom seeds the generation.
     */
    public KeyPair generateKeyPair(final String provider, final String algorithm, final int keySize, SecureRandom random) {
        try {
            KeyPairGenerator keyGen = KeyPairGenerator.getInstance(algorithm, provider);
            keyGen.initialize(keySize, random);
            return keyGen.generateKeyPair();
        } catch (NoSuchAlgorithmException e) {
            SafetyStackTracer.print(TAG, e);
        } catch (NoSuchProviderException e) {
            SafetyStackTracer.print(TAG, e);
        }
        return null;
    }

    /**
     * Returns true as soon as one alias exists, and an empty list gives false. Each alias goes
     * through the single-alias check, so an error counts as not present.
     */
    public boolean isExistKeyPair(@NonNull List<String> keyAliasList) {
        for (String keyAlias : keyAliasList) {
            if (isExistKeyPair(keyAlias)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The spec carries the alias, the purposes and the parameters, so with AndroidKeyStore the new
     * pair is stored under the spec's alias. A spec the provider rejects is logged and yields
     * null.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public KeyPair generateKeyPair(final String provider, final String algorithm, final KeyGenParameterSpec spec) {
        try {
            KeyPairGenerator keyGen = KeyPairGenerator.getInstance(algorithm, provider);
            keyGen.initialize(spec);
            return keyGen.generateKeyPair();
        } catch (NoSuchAlgorithmException e) {
            SafetyStackTracer.print(TAG, e);
        } catch (NoSuchProviderException e) {
            SafetyStackTracer.print(TAG, e);
        } catch (InvalidAlgorithmParameterException e) {
            SafetyStackTracer.print(TAG, e);
        }
        return null;
    }

    /**
     * Java picks the overload above when the argument's static type is KeyGenParameterSpec. This
     * overload runs for other specs, such as ECGenParameterSpec.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public KeyPair generateKeyPair(final String provider, final String algorithm, final AlgorithmParameterSpec algorithmParameterSpec) {
        try {
            KeyPairGenerator keyGen = KeyPairGenerator.getInstance(algorithm, provider);
            keyGen.initialize(algorithmParameterSpec);
            return keyGen.generateKeyPair();
        } catch (NoSuchAlgorithmException e) {
            SafetyStackTracer.print(TAG, e);
        } catch (NoSuchProviderException e) {
            SafetyStackTracer.print(TAG, e);
        } catch (InvalidAlgorithmParameterException e) {
            SafetyStackTracer.print(TAG, e);
        }
        return null;
    }

    /**
     * If the KeyStore lookup fails, the exception is only logged and keyStore is not assigned
     * here.
     */
    private NidKeyStoreManager() {
        try {
            keyStore = KeyStore.getInstance(PROVIDER);
        } catch (KeyStoreException e) {
            SafetyStackTracer.print(TAG, e);
        }
    }

    /**
     * <pre>
     *  Use only a getInstance() method for the create of NidKeyStoreManager
     * </pre>
     */
    public static NidKeyStoreManager getInstance() {
        // The outer check skips locking once the instance exists. The inner check, under the class
        // lock, stops two threads that both saw null from each building an instance.
        if (instance == null) {
            synchronized (NidKeyStoreManager.class) {
                if (instance == null) {
                    instance = new NidKeyStoreManager();
                }
            }
        }
        return instance;
    }

    /**
     * A KeyStore must be loaded before use, so each lookup first calls load with no parameter.
     * Only a private-key entry is returned; a secret-key entry, a missing alias or any exception
     * gives null.
     */
    private KeyStore.PrivateKeyEntry getPrivateKeyEntry(final String keyAlias) {
        try {
            keyStore.load(null);
            KeyStore.Entry entry = keyStore.getEntry(keyAlias, null);
            if (entry == null)
                return null;
            if (!(entry instanceof KeyStore.PrivateKeyEntry))
                return null;
            return (KeyStore.PrivateKeyEntry) entry;
        } catch (IOException e) {
            SafetyStackTracer.print(TAG, e);
            return null;
        } catch (CertificateException e) {
            SafetyStackTracer.print(TAG, e);
            return null;
        } catch (NoSuchAlgorithmException e) {
            SafetyStackTracer.print(TAG, e);
            return null;
        } catch (UnrecoverableEntryException e) {
            SafetyStackTracer.print(TAG, e);
            return null;
        } catch (KeyStoreException e) {
            SafetyStackTracer.print(TAG, e);
            return null;
        } catch (Exception e) {
            SafetyStackTracer.print(TAG, e);
            return null;
        }
    }

    @NonNull
    private byte[] translateECCRawBuffer(final BigInteger X, final BigInteger Y) {
        byte[] kpX = X.toByteArray();
        byte[] kpY = Y.toByteArray();

        byte[] raw = new byte[EC_PUBLIC_KEY_LEN_BYTES];
        System.arraycopy(kpY, 0, raw, EC_PUBLIC_KEY_LEN_BYTES - kpY.length, kpY.length);
        System.arraycopy(kpX, 0, raw, EC_COORDINATE_LEN_BYTES + 1 - kpX.length, kpX.length);
        raw[0] = 0x04;

        return raw;
    }

    /**
     * Creates a symmetric key with a KeyGenerator for the given algorithm and provider. Any
     * exception, including a spec the generator rejects, is logged and leaves the result null.
     */
    @Nullable
    public SecretKey generateKey(@NonNull String provider, @NonNull String algorithm,
                                 @NonNull KeyGenParameterSpec keyGenParameterSpec) {
        SecretKey key = null;
        try {
            KeyGenerator keyGenerator = KeyGenerator.getInstance(algorithm, provider);
            keyGenerator.init(keyGenParameterSpec);
            key = keyGenerator.generateKey();
        } catch (Exception e) {
            SafetyStackTracer.print(TAG, e);
        }
        return key;
    }

    /**
     * Builds a keystore spec with one digest and the given parameter spec. The validity duration
     * is applied only when the _Use flag is set. For example, hasTrustedExecutionEnvironment
     * passes true and 1, which sets a one-second window.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public KeyGenParameterSpec generateParameterSpec(final String keyAlias,
                                                     int purposes,
                                                     final String digest,
                                                     final AlgorithmParameterSpec algorithmParameterSpec,
                                                     boolean userAuthenticationRequired,
                                                     boolean userAuthenticationValidityDurationSeconds_Use,
                                                     int userAuthenticationValidityDurationSeconds_Value) {
        final KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(keyAlias, purposes)
                .setDigests(digest)
                .setAlgorithmParameterSpec(algorithmParameterSpec)
                .setUserAuthenticationRequired(userAuthenticationRequired);

        if (userAuthenticationValidityDurationSeconds_Use) {
            builder.setUserAuthenticationValidityDurationSeconds(userAuthenticationValidityDurationSeconds_Value);
        }

        return builder.build();
    }

    /**
     * Casts whatever public key the alias holds. A missing alias gives null, but a key that is not
     * EC throws ClassCastException.
     */
    @Nullable
    public ECPublicKey getECPublicKey(@NonNull String keyAlias) {
        return (ECPublicKey) getPublicKey(keyAlias);
    }

    @Nullable
    public String getECPublicKeyEncodedBase64(@NonNull String keyAlias) {
        ECPublicKey ecPublicKey = this.getECPublicKey(keyAlias);
        if (ecPublicKey == null) {
            return null;
        }

        // Encodes the bare 65-byte point, not the X.509 form. With Base64.DEFAULT those bytes
        // become 88 characters, split into lines of 76 and 12, each ending in a newline.
        return Base64.encodeToString(translateECCRawBuffer(ecPublicKey.getW().getAffineX(), ecPublicKey.getW().getAffineY()), Base64.DEFAULT);
    }

    /**
     * Uses the two-argument getKey from KeyStoreManagerBase through the singleton, so this is not
     * a recursive call. The "return SecretKey" message is logged before the lookup. A non-secret
     * key fails the cast and, like any other exception, is logged and gives null.
     */
    @Nullable
    public SecretKey getKey(final String keyAlias) {
        NidLog.d(TAG, "called getKey(keyAlias) : " + keyAlias);
        try {
            NidLog.d(TAG, "getKey(keyAlias) | return SecretKey");
            return (SecretKey) NidKeyStoreManager.getInstance().getKey(keyAlias, null);
        } catch (Exception e) {
            SafetyStackTracer.print(TAG, e);
            NidLog.d(TAG, "getKey(keyAlias) | return null");
            return null;
        }
    }

    @Nullable
    public PrivateKey getPrivateKey(final String keyAlias) {
        // Returns null when the alias has no private-key entry.
        KeyStore.PrivateKeyEntry entry = this.getPrivateKeyEntry(keyAlias);
        if (entry == null) {
            return null;
        }
        return entry.getPrivateKey();
    }

    @Nullable
    public String getPrivateKeyEncodedBase64(final String keyAlias) {
        // Keys held by AndroidKeyStore return null from getEncoded, so for them this method
        // returns null as well.
        PrivateKey privateKey = getPrivateKey(keyAlias);
        if (privateKey == null || privateKey.getEncoded() == null) {
            return null;
        }
        return Base64.encodeToString(privateKey.getEncoded(), Base64.DEFAULT);
    }

    @Nullable
    public PublicKey getPublicKey(@NonNull final String keyAlias) {
        // Takes the public key from the certificate stored with the private-key entry, so an alias
        // that holds only a secret key gives null.
        KeyStore.PrivateKeyEntry entry = this.getPrivateKeyEntry(keyAlias);
        if (entry != null) {
            return entry.getCertificate().getPublicKey();
        }
        return null;
    }

    @Nullable
    public String getPublicKeyEncodedBase64(@NonNull final String keyAlias) {
        // Unlike getECPublicKeyEncodedBase64, this encodes the key's standard getEncoded form
        // rather than the raw point.
        PublicKey publicKey = getPublicKey(keyAlias);
        if (publicKey == null) {
            return null;
        }
        return Base64.encodeToString(publicKey.getEncoded(), Base64.DEFAULT);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public boolean hasTrustedExecutionEnvironment() {
        // Generates a P-256 signing pair under the alias test.key.id as a probe. Generation
        // failures return null without throwing, so the result is ignored and the lookup below
        // decides the outcome.
        generateKeyPair(
                "AndroidKeyStore",
                KeyProperties.KEY_ALGORITHM_EC,
                generateParameterSpec(
                        "test.key.id",
                        KeyProperties.PURPOSE_SIGN | KeyProperties.PURPOSE_VERIFY,
                        "SHA-256",
                        new ECGenParameterSpec("secp256r1"),
                        false,
                        true,
                        1
                )
        );

        Key key = getPrivateKey(
                "test.key.id"
        );

        // With no private key under the probe alias there is nothing to inspect, so secure
        // hardware is reported as absent.
        if (key == null) {
            return false;
        }

        try {
            // KeyInfo is obtained through a KeyFactory of the AndroidKeyStore provider for the
            // key's own algorithm, here EC.
            KeyFactory factory = KeyFactory.getInstance(
                    key.getAlgorithm(),
                    "AndroidKeyStore"
            );

            KeyInfo keyInfo = factory.getKeySpec(
                    key,
                    KeyInfo.class
            );

            return keyInfo.isInsideSecureHardware();
        } catch (NoSuchAlgorithmException e) {
            SafetyStackTracer.print(TAG, e);
        } catch (NoSuchProviderException e) {
            SafetyStackTracer.print(TAG, e);
        } catch (InvalidKeySpecException e) {
            SafetyStackTracer.print(TAG, e);
        }
        return false;
    }

    /**
     * Loads the store and deletes the alias. Failures are only logged, so the caller cannot tell
     * whether the entry was removed.
     */
    public void removeKeyPair(final String keyAlias) {
        try {
            keyStore.load(null);
            keyStore.deleteEntry(keyAlias);
        } catch (CertificateException e) {
            SafetyStackTracer.print(TAG, e);
        } catch (IOException e) {
            SafetyStackTracer.print(TAG, e);
        } catch (NoSuchAlgorithmException e) {
            SafetyStackTracer.print(TAG, e);
        } catch (KeyStoreException e) {
            SafetyStackTracer.print(TAG, e);
        }
    }

}
