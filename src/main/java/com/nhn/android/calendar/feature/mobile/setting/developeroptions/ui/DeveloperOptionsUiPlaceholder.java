/*
 * Declares an empty final class with no fields or methods.
 */
package com.nhn.android.calendar.feature.mobile.setting.developeroptions.ui;

public final class DeveloperOptionsUiPlaceholder {
}
