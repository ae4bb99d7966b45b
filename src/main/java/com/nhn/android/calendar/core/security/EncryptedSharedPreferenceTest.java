/*
 * Declares a single no-argument, no-result test operation, bound in SecurityModule to
 * DefaultEncryptedSharedPreferenceTest.
 */
package com.nhn.android.calendar.core.security;

public interface EncryptedSharedPreferenceTest {
    void test();
}
