/*
 * Declares a lookup of a module name from a stack trace, bounded by a limit. The nested helper
 * supplies the default argument for callers that omit the stack trace.
 */
package com.nhn.android.calendar.core.mobile.common;

import org.jetbrains.annotations.Nullable;

public interface MobileModuleFinder {

    @Nullable
    String getModuleName(int limit, @Nullable StackTraceElement[] stackTrace);

    final class DefaultImpls {
        public static String getModuleName$default(MobileModuleFinder finder, int limit, StackTraceElement[] stackTrace, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getModuleName");
            } else {
                // Bit 2 of the mask marks the stack trace as omitted; with mask 2 the call passes
                // null whatever stackTrace held.
                if ((mask & 2) != 0) {
                    stackTrace = null;
                }

                return finder.getModuleName(limit, stackTrace);
            }
        }
    }
}
