package com.figma.code.connect

/**
 * Ties a code-connect class to the design node at [url]. Documentation only; nothing reads it at
 * run time.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class FigmaConnect(val url: String)

/**
 * Marks the example that stands for one variant ([key] = [value]) of the connected node.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
annotation class FigmaVariant(val key: String, val value: String)
