/*
 * Declares the methods exposed to page scripts under the interface name NaverSign. Each method
 * carries a NidAbsJSInterface annotation whose name equals the method name, and the interface
 * extends OnNidJavaScriptInterface. Some methods take a single string from the page, while the
 * rest take no arguments.
 */
package com.naver.login.core.webkit.jsinterface;

import androidx.annotation.Keep;

@Keep
public interface OnNidNaverSignJSListener extends OnNidJavaScriptInterface {
	String INTERFACE_NAME = "NaverSign";
	
	@NidAbsJSInterface(name = "cancel")
	void cancel();
	
	@NidAbsJSInterface(name = "showManagement")
	void showManagement();

	@NidAbsJSInterface(name = "singleSignAuth")
	void singleSignAuth();

	@NidAbsJSInterface(name = "reg")
	void reg();
	
	@NidAbsJSInterface(name = "auth")
	void auth();
	
	@NidAbsJSInterface(name = "initReg")
	void initReg();

	@NidAbsJSInterface(name = "initAuth")
	void initAuth(String param);
	
	
	@NidAbsJSInterface(name = "regAndAuth")
	void regAndAuth(String param);
	
    @NidAbsJSInterface(name = "onSuccess")
    void onSuccess(String response);
    
    @NidAbsJSInterface(name = "onFailure")
    void onFailure(String errorCode);
    
    @NidAbsJSInterface(name = "getCertTypeList")
    void getCertTypeList(String response);
    
    @NidAbsJSInterface(name = "startNaverCert")
    void startNaverCert(String response);

}
