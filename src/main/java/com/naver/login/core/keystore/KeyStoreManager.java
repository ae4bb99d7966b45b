/*
 * Declares an empty class with no fields or methods.
 */
package com.naver.login.core.keystore;

public class KeyStoreManager {
}
