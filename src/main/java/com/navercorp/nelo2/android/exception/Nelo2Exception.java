/*
 * An unchecked exception for NELO2 errors, created with a message and, optionally, the exception
 * that caused it.
 */
package com.navercorp.nelo2.android.exception;

public class Nelo2Exception extends RuntimeException {
    public Nelo2Exception(String message) {
        super(message);
    }

    public Nelo2Exception(String message, Throwable cause) {
        super(message, cause);
    }
}
