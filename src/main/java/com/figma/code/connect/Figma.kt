package com.figma.code.connect

/**
 * Keys are ignored. With no pairs, last() throws NoSuchElementException.
 */
object Figma {
  // Returns the value of the last pair passed in
  fun <K, V> a(vararg pairs: Pair<K, V>): V = pairs.last().second
}
