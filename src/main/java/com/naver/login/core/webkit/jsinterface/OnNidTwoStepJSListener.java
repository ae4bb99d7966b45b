/*
 * Declares four no-argument methods exposed to page scripts under the name TwoFactorInterface,
 * each tagged with a NidAbsJSInterface annotation whose name equals the method name.
 */
package com.naver.login.core.webkit.jsinterface;

import androidx.annotation.Keep;

@Keep
public interface OnNidTwoStepJSListener {
    String INTERFACE_NAME = "TwoFactorInterface";

    @NidAbsJSInterface(name = "twoFactorCancel")
    void twoFactorCancel();

    @NidAbsJSInterface(name = "twoFactorComplete")
    void twoFactorComplete();

    @NidAbsJSInterface(name = "acceptInCertify")
    void acceptInCertify();

    @NidAbsJSInterface(name = "cancelInCertify")
    void cancelInCertify();

}
