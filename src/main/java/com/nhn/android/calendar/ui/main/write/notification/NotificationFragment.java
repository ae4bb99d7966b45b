package com.nhn.android.calendar.ui.main.write.notification;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.ui.main.write.WriteBaseFragment;

@Deprecated
public class NotificationFragment extends WriteBaseFragment {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // No views are bound from this layout.
        return inflater.inflate(R.layout.fragment_write_group, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public String getTitle() {
        return getString(R.string.todo_alarm);
    }

    /**
     * Has nothing to store, since the page binds no views and keeps no fields.
     */
    @Override
    public void onSave() {

    }
}
