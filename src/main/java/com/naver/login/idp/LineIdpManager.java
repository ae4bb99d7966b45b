/*
 * Holds an empty name and has only a private constructor, so other classes cannot create it.
 */
package com.naver.login.idp;

public class LineIdpManager {
    private final String name;

	private LineIdpManager() {
		this.name = "";
	}

}
