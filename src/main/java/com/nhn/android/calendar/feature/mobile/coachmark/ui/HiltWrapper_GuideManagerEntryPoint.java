/*
 * Public interface that extends the package-private GuideManagerEntryPoint with the same
 * singleton-component installation. This lets Hilt reference the entry point from outside this
 * package.
 */
package com.nhn.android.calendar.feature.mobile.coachmark.ui;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = GuideManagerEntryPoint.class
)
@EntryPoint
@InstallIn(SingletonComponent.class)
@SuppressWarnings({
    "unchecked",
    "cast"
})
public interface HiltWrapper_GuideManagerEntryPoint extends GuideManagerEntryPoint {
}
