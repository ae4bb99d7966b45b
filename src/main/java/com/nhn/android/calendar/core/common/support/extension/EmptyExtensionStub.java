/*
 * Declares a final class with no members of any kind.
 */
package com.nhn.android.calendar.core.common.support.extension;

public final class EmptyExtensionStub {
}
