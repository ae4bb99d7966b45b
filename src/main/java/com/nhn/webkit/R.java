package com.nhn.webkit;

public final class R {
	private R() {}
}
