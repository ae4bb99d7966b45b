/*
 * Lists the supported identity providers with the lowercase string each is stored as; toString
 * returns that string and fromValue maps it back, giving NONE for null or unknown text.
 */
package com.naver.login.idp;

public enum IDPType {
    FACEBOOK("facebook"), LINE("line"), NONE( "none");

    private String value;

    private IDPType(String v) {
        this.value = v;
    }

    public static IDPType fromValue(String v) {
        if (v != null) {
            for (IDPType c: IDPType.values()) {
                if (v.equals(c.value)) {
                    return c;
                }
            }
        }
        return IDPType.NONE;
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
