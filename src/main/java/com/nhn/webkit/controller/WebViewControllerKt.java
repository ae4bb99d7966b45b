/*
 * Declares an empty final class with no fields or methods.
 */
package com.nhn.webkit.controller;

public final class WebViewControllerKt {
}
