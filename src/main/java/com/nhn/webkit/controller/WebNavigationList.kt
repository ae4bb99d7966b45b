/*
 * Pairs a list of history entries with the position of the current one.
 */
package com.nhn.webkit.controller

class WebNavigationList(
        val currentIndex: Int,
        val items: List<WebHistory>
)
