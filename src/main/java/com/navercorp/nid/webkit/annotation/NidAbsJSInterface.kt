package com.navercorp.nid.webkit.annotation

/**
 * Marks a method of a JavaScript interface of the login web views with the name the page calls it
 * by.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class NidAbsJSInterface(val name: String)
