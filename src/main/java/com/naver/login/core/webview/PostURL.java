/*
 * Declares an empty public class named PostURL with no fields or methods.
 */
package com.naver.login.core.webview;

public class PostURL {
}
