/*
 * Final class with an empty body: it has no state and no behaviour.
 */
package com.nhn.android.calendar.core.common.support.extension;

public final class EmptyExtensionShell {
}
