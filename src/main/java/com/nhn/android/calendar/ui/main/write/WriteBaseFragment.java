/*
 * Base for fragments shown inside WriteActivity. On creation it takes the activity's toolbar
 * controller and colors, sets its own title, and owns the save menu item. Subclasses supply
 * getTitle and onSave, and can hand another fragment to the activity through replaceFragment.
 */
package com.nhn.android.calendar.ui.main.write;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Toast;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.ui.base.ToolbarController;

@Deprecated
public abstract class WriteBaseFragment extends Fragment {

    public ToolbarController toolbarController;

    /**
     * Decides the save icon state each time the menu is prepared; showSaveMenu and hideSaveMenu
     * change the icon directly without updating this flag.
     */
    public boolean saveMenuVisible;

    public int todoColor;

    public int whiteColor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initToolbar();

        setHasOptionsMenu(true);
    }

    /**
     * The host must be a WriteActivity; under any other activity, toolbarController is never
     * assigned before setCenterTitle uses it.
     */
    private void initToolbar() {
        FragmentActivity activity = getActivity();

        if (activity instanceof WriteActivity) {
            WriteActivity writeActivity = (WriteActivity) activity;
            toolbarController = writeActivity.getToolbarController();
            todoColor = writeActivity.getTodoColor();
            whiteColor = writeActivity.getWhiteColor();
        }
        toolbarController.setCenterTitle(getTitle(), whiteColor);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.menu_write_todo, menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        toolbarController.setMenuIconTintColor(R.id.write_todo_save, whiteColor);

        if (saveMenuVisible) {
            toolbarController.setMenuIconVisibility(R.id.write_todo_save, true);
        } else {
            toolbarController.setMenuIconVisibility(R.id.write_todo_save, false);
        }
    }

    /**
     * The save item shows a toast and reports the click as handled; other items go to the default
     * handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.write_todo_save) {
            Toast.makeText(getContext(), "todo save", Toast.LENGTH_LONG).show();
        } else {
            return super.onOptionsItemSelected(item);
        }

        return true;
    }

    public void showSaveMenu() {
        toolbarController.setMenuIconVisibility(R.id.write_todo_save, true);
    }

    public void hideSaveMenu() {
        toolbarController.setMenuIconVisibility(R.id.write_todo_save, false);
    }

    /**
     * Returns Bundle.EMPTY instead of null when no arguments were set, so callers can read keys
     * without a null check.
     */
    public Bundle getArgumentsOrEmpty() {
        if (getArguments() == null) {
            return Bundle.EMPTY;
        } else {
            return getArguments();
        }
    }

    /**
     * Does nothing when the fragment is not attached to a WriteActivity.
     */
    protected void replaceFragment(Fragment fragment) {
        if (getActivity() instanceof WriteActivity) {
            ((WriteActivity) getActivity()).replaceFragment(fragment);
        }
    }

    public abstract String getTitle();

    public abstract void onSave();
}
