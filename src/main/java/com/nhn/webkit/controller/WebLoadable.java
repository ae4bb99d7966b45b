package com.nhn.webkit.controller;

/**
 * Loads a URL.
 */
public interface WebLoadable {
	/**
	 * Unlike WebViewController.loadURL, this url carries no nullness annotation.
	 */
	void loadURL(String url);
}
