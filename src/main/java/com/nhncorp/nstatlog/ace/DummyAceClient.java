/*
 * No-op client: passes a null context and executor with an empty ClientInfo, and overrides the
 * steps that would use them, so requests are silently dropped.
 */
package com.nhncorp.nstatlog.ace;

import android.content.Context;

import com.nhncorp.nstatlog.ClientInfo;

public class DummyAceClient extends AceClient {
	@SuppressWarnings("unused")
	private final static String TAG = "DummyAceClient";

	public DummyAceClient() {
		super(null, "", new ClientInfo(), null, false);
	}

	@Override
	protected String buildUserAgent(ClientInfo clientInfo) {
		return "";
	}

	@Override
	protected void setComponentsFromContext(Context context) {
	}

	@Override
	public void request(AceFields fields) {
	}

}
