package com.nhn.android.calendar.support.util;

import java.util.Stack;

public class FixSizeStack<T> extends Stack<T> {

    private static final long serialVersionUID = 1L;

    private int maxSize;

    public FixSizeStack(int size) {
        super();
        maxSize = size;
    }

    @Override
    public T push(T object) {
        //If the stack is too big, remove elements until it's the right size.
        while (this.size() > maxSize) {
            // Index 0 is the bottom of a Stack, so the oldest elements go first; only push trims.
            this.remove(0);
        }
        return super.push(object);
    }
}
