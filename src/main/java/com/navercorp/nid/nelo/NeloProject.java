/*
 * Lists the logging projects, each with a fixed id string, and builds a module version label from
 * the login SDK version, adding FIDO details only for the FIDO entry.
 */
package com.navercorp.nid.nelo;

import androidx.annotation.Keep;

import com.navercorp.nid.login.NaverLoginSdk;

import org.jetbrains.annotations.NotNull;

@Keep
public enum NeloProject {
    FIDO("NID_FIDO_SDK_ANDROID"),
    NAVER_LOGIN("NID_LOGIN_SDK_ANDROID"),
    NID_SDK_ANDROID_REAL("Pc2900d_nid-sdk-android-real"),
    NID_SDK_ANDROID_DEV("Pc2900d_nid-sdk-android-dev");

    @NotNull
    private final String id;

    NeloProject(String id) {
        this.id = id;
    }

    @NotNull
    public final String getId() {
        return this.id;
    }

    @NotNull
    public final String toModuleVersion() {
        // The two NID_SDK entries fall to the default; for example, if getVersion returns "5.0"
        // the result is "LoginMod_5.0".
        switch (this) {
            case FIDO:
                return "LoginMod_" + NaverLoginSdk.INSTANCE.getVersion() + "-FIDO_" + NaverLoginSdk.INSTANCE.getFidoVersion();
            case NAVER_LOGIN:
                return "LoginMod_" + NaverLoginSdk.INSTANCE.getVersion() + "-nonFIDO";
            default:
                return "LoginMod_" + NaverLoginSdk.INSTANCE.getVersion();
        }
    }
}
