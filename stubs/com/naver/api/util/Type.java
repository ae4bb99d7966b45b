/*
 * Stand-in for com.naver.api.util.Type of the API gateway's HMAC signing library, which no
 * registry serves: how the key handed to MACManager.initialize is given.
 */
package com.naver.api.util;

public enum Type {
    KEY
}
