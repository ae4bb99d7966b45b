/*
 * Declares the JavaScript-facing method set exposed under the name "NaverSign". Each method is
 * tagged with a NidAbsJSInterface annotation whose name equals the method name. Most methods take
 * a nullable callback string, invoke takes a nullable parameter, and reg, auth and cancel take
 * nothing. Companion repeats the interface name as a constant on a single shared instance.
 * DefaultImpls holds static empty bodies that receive the implementing listener as $this, so an
 * implementation can forward calls it does not handle to them.
 */
package com.navercorp.nid.webkit.js;

import androidx.annotation.Keep;

import com.navercorp.nid.webkit.annotation.NidAbsJSInterface;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Keep stops code shrinking from removing or renaming this interface and its members.
 */
@Keep
public interface OnNidNaverSignJSListener extends OnNidJavaScriptInterface {

    /**
     * JSInterface 명칭
     */
    @NotNull
    public final static String INTERFACE_NAME = "NaverSign";

    /**
     * Refers to the one Companion instance created inside Companion. Its INTERFACE_NAME duplicates
     * the interface constant, so a change to the name must be made in both places.
     */
    @NotNull
    public static final Companion COMPANION = Companion.instance;

    public static final class Companion {
        @NotNull
        public static final String INTERFACE_NAME = "NaverSign";
        static final Companion instance = new Companion();

        private Companion() {
        }
    }

    /**
     * The annotation's name string is declared separately from the Java method name, so renaming a
     * method needs the same change in its annotation, here and in DefaultImpls.
     */
    @NidAbsJSInterface(name = "isExistCertificates")
    void isExistCertificates(@Nullable String callback);

    @NidAbsJSInterface(name = "initReg")
    void initReg(@Nullable String callback);

    @NidAbsJSInterface(name = "initAuth")
    void initAuth(@Nullable String callback);

    /**
     * reg, auth and cancel carry no callback argument, unlike the other calls in this set.
     */
    @NidAbsJSInterface(name = "reg")
    void reg();

    @NidAbsJSInterface(name = "auth")
    void auth();

    @NidAbsJSInterface(name = "regAndAuth")
    void regAndAuth(@Nullable String callback);

    @NidAbsJSInterface(name = "renewalAndAuth")
    void renewalAndAuth(@Nullable String callback);

    @NidAbsJSInterface(name = "cancel")
    void cancel();

    @NidAbsJSInterface(name = "invoke")
    void invoke(@Nullable String param);

    @NidAbsJSInterface(name = "singleSignAuth")
    void singleSignAuth(@Nullable String callback);

    @NidAbsJSInterface(name = "getPhoneNumber")
    void getPhoneNumber(@Nullable String callback);

    @NidAbsJSInterface(name = "isGrantedPhoneNo")
    void isGrantedPhoneNo(@Nullable String callback);

    @NidAbsJSInterface(name = "certificateVerify")
    void certificateVerify(@Nullable String callback);

    /**
     * Every method here is an empty static body. It ignores both the listener passed as $this and
     * any string argument, and returns immediately.
     */
    final class DefaultImpls {
        @NidAbsJSInterface(name = "isExistCertificates")
        public static void isExistCertificates(@NotNull OnNidNaverSignJSListener $this, @Nullable String callback) {
        }

        @NidAbsJSInterface(name = "initReg")
        public static void initReg(@NotNull OnNidNaverSignJSListener $this, @Nullable String callback) {
        }

        @NidAbsJSInterface(name = "initAuth")
        public static void initAuth(@NotNull OnNidNaverSignJSListener $this, @Nullable String callback) {
        }

        @NidAbsJSInterface(name = "reg")
        public static void reg(@NotNull OnNidNaverSignJSListener $this) {
        }

        @NidAbsJSInterface(name = "auth")
        public static void auth(@NotNull OnNidNaverSignJSListener $this) {
        }

        @NidAbsJSInterface(name = "regAndAuth")
        public static void regAndAuth(@NotNull OnNidNaverSignJSListener $this, @Nullable String callback) {
        }

        @NidAbsJSInterface(name = "renewalAndAuth")
        public static void renewalAndAuth(@NotNull OnNidNaverSignJSListener $this, @Nullable String callback) {
        }

        @NidAbsJSInterface(name = "cancel")
        public static void cancel(@NotNull OnNidNaverSignJSListener $this) {
        }

        @NidAbsJSInterface(name = "invoke")
        public static void invoke(@NotNull OnNidNaverSignJSListener $this, @Nullable String param) {
        }

        @NidAbsJSInterface(name = "singleSignAuth")
        public static void singleSignAuth(@NotNull OnNidNaverSignJSListener $this, @Nullable String callback) {
        }

        @NidAbsJSInterface(name = "getPhoneNumber")
        public static void getPhoneNumber(@NotNull OnNidNaverSignJSListener $this, @Nullable String callback) {
        }

        @NidAbsJSInterface(name = "isGrantedPhoneNo")
        public static void isGrantedPhoneNo(@NotNull OnNidNaverSignJSListener $this, @Nullable String callback) {
        }

        @NidAbsJSInterface(name = "certificateVerify")
        public static void certificateVerify(@NotNull OnNidNaverSignJSListener $this, @Nullable String callback) {
        }
    }
}
