package com.nhn.android.calendar.feature.mobile.todo.write.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TodoRepetitionViewModel_Factory implements Factory<TodoRepetitionViewModel> {
    public TodoRepetitionViewModel_Factory() {
    }

    @Override
    public TodoRepetitionViewModel get() {
        return newInstance();
    }

    public static TodoRepetitionViewModel_Factory create() {
        // Every caller of create receives the same stateless factory, held in a lazily loaded
        // holder class, while each get on it still builds a new view model.
        return InstanceHolder.INSTANCE;
    }

    public static TodoRepetitionViewModel newInstance() {
        return new TodoRepetitionViewModel();
    }

    private static final class InstanceHolder {
        static final TodoRepetitionViewModel_Factory INSTANCE = new TodoRepetitionViewModel_Factory();
    }
}
