/*
 * Declares a final class with no fields, constructors or methods of its own.
 */
package com.navercorp.nid.utils;

public final class EmptyHolder {
}
