/*
 * Declares one method that returns an int resource ID for implementers to supply.
 */
package com.nhn.android.calendar.core.mobile.resource;

public interface FlavorResourceProvider {
    int getResourceId();
}
