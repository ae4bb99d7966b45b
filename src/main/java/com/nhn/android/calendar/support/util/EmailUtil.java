/*
 * Checks email strings against a single regex and pulls out the lowercased domain, returning ""
 * for any input that fails the check.
 */
package com.nhn.android.calendar.support.util;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EmailUtil {

    private EmailUtil() {
        // Only static members are meant to be used; even a reflective call to this constructor
        // throws.
        throw new AssertionError();
    }

    public static String getDomain(String emailAddress) {
        if (isNotValidEmail(emailAddress)) {
            return "";
        }
        if (emailAddress == null || emailAddress.indexOf('@') == -1) {
            return "";
        }
        String[] emailParts = emailAddress.split("@");
        if (emailParts.length == 2 && !TextUtils.isEmpty(emailParts[0])) {
            return emailParts[1].toLowerCase();
        }
        return "";
    }

    public static boolean isNotValidEmail(final String target) {
        return !isValidEmail(target);
    }

    public static boolean isValidEmail(final String target) {
        if (TextUtils.isEmpty(target)) {
            return false;
        }

        Pattern pattern = Pattern.compile("[!._#\\-a-zA-Z0-9]+@[._\\-a-zA-Z0-9]+(\\.[_a-zA-Z0-9-]+)");
        Matcher matcher = pattern.matcher(target);
        return matcher.matches();
    }
}
