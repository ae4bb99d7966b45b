/*
 * Holds the lazy map key for the view model binding as the class's qualified name string, beside a
 * typed field naming the same class.
 */
package com.nhn.android.calendar.feature.mobile.todo.write.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class TodoWriteViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    @KeepFieldType
    static TodoWriteViewModel viewModelRef;

    public static String lazyClassKeyName = "com.nhn.android.calendar.feature.mobile.todo.write.logic.TodoWriteViewModel";
}
