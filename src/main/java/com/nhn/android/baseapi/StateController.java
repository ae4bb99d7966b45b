/*
 * Passes activity callbacks on to a list of registered StateControllable objects and keeps each
 * one's ControlState in step. Resume moves a component to 2 before calling its onResume, pause
 * acts only on components in state 2 and leaves them at 3, and destroy marks every component 5 and
 * then empties the list. The list is created on the first addControllable call. Every method
 * except onDestroy uses the list without a null check, so each needs a prior registration.
 */
package com.nhn.android.baseapi;

import android.content.Intent;
import android.os.Handler;

import com.nhn.android.guitookit.AutoFragment;
import com.nhn.android.guitookit.AutoViewActivity;

import java.util.Iterator;
import java.util.Vector;

public class StateController implements StateControllable {
    protected Vector<StateControllable> controllables = null;
    Handler handler = new Handler();
    /**
     * Starts at -1 and is never changed by this class.
     */
    ControlState state = new ControlState(-1);

    public StateController() {
    }

    /**
     * Returns true at the first component that reports busy and stops checking; returns false when
     * none does, including for an empty list.
     */
    @Override
    public boolean isBusy() {
        Iterator iterator = this.controllables.iterator();

        Object next;
        do {
            if (!iterator.hasNext()) {
                return false;
            }

            next = iterator.next();
        } while(!((StateControllable)next).isBusy());

        return true;
    }

    @Override
    public void reset() {
    }

    /**
     * Returns false, changing nothing, if an equal component is already registered. Otherwise it
     * appends the component and posts onResume to the handler, so the new component is resumed on
     * a later pass of the thread's message loop. Components already in state 2 are left alone.
     */
    public boolean addControllable(StateControllable addListener) {
        if (this.controllables == null) {
            this.controllables = new Vector();
        }

        Iterator iterator = this.controllables.iterator();

        StateControllable listener;
        do {
            if (!iterator.hasNext()) {
                this.controllables.add(addListener);
                this.handler.post(new Runnable() {
                    public void run() {
                        StateController.this.onResume();
                    }
                });
                return true;
            }

            listener = (StateControllable)iterator.next();
        } while(!listener.equals(addListener));

        return false;
    }

    public StateController resolveController(Object object) {
        return !(object instanceof AutoFragment) && !(object instanceof AutoViewActivity)?null:null;
    }

    public void removeControllable(StateControllable controllable) {
        this.controllables.remove(controllable);
    }

    @Override
    public ControlState getState() {
        return this.state;
    }

    @Override
    public boolean init() {
        return false;
    }

    /**
     * Each component's return value is ignored, and the method always returns false.
     */
    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        Iterator iterator = this.controllables.iterator();

        while(iterator.hasNext()) {
            StateControllable controllable = (StateControllable)iterator.next();
            controllable.onActivityResult(requestCode, resultCode, data);
        }

        return false;
    }

    @Override
    public void onDestroy() {
        if (this.controllables != null) {
            Iterator iterator = this.controllables.iterator();

            while(iterator.hasNext()) {
                StateControllable controllable = (StateControllable)iterator.next();
                controllable.onDestroy();
                controllable.getState().setState(5);
            }

            if (this.controllables != null) {
                this.controllables.clear();
            }
        }

    }

    @Override
    public void onPause() {
        Iterator iterator = this.controllables.iterator();

        while(iterator.hasNext()) {
            StateControllable controllable = (StateControllable)iterator.next();
            // Components in any other state, such as 0 or 3, are skipped, so a repeated pause
            // calls no component twice.
            if (controllable.getState().isState(2)) {
                controllable.onPause();
                controllable.getState().setState(3);
            }
        }
    }

    @Override
    public void onResume() {
        Iterator iterator = this.controllables.iterator();

        while(iterator.hasNext()) {
            StateControllable controllable = (StateControllable)iterator.next();
            // The state is set to 2 before onResume runs, so the component already reads as
            // resumed inside its own callback. Null entries and components already resumed are
            // skipped.
            if (controllable != null && !controllable.getState().isState(2)) {
                controllable.getState().setState(2);
                controllable.onResume();
            }
        }
    }
}
