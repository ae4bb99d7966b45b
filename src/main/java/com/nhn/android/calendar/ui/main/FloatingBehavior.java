/*
 * Inherits floating action button behavior unchanged; the constructor takes the layout inflation
 * arguments and reads neither.
 */
package com.nhn.android.calendar.ui.main;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class FloatingBehavior extends FloatingActionButton.Behavior {

    public FloatingBehavior(Context context, AttributeSet attrs) {

    }

}
