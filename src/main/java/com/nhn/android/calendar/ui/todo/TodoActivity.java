package com.nhn.android.calendar.ui.todo;

import android.os.Bundle;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.ui.base.BaseActivity;

/**
 * 태스크 리스트 액티비티
 */
public class TodoActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.todo_activity);
        ButterKnife.bind(this);
        // Adds a new fragment on every onCreate, including after a configuration change with a
        // saved state.
        addTodoFragment();
    }

    private void addTodoFragment() {
        addActivityFragment(R.id.content_layout, TodoViewFragment.newInstance());
    }
}
