/*
 * Contract for components whose lifecycle StateController drives, each exposing a ControlState the
 * controller reads and sets.
 */
package com.nhn.android.baseapi;

import android.content.Intent;

public interface StateControllable {
    boolean isBusy();

    void reset();

    ControlState getState();

    boolean init();

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    void onDestroy();

    void onPause();

    void onResume();
}
