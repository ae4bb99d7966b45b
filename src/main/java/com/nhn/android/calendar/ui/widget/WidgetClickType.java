/*
 * Widget click actions, each with a fixed integer code; of scans the constants linearly, so of(3)
 * returns VIEW and an unknown code returns null.
 */
package com.nhn.android.calendar.ui.widget;

public enum WidgetClickType {
    EXECUTE(0),
    CONFIG(1),
    WRITE(2),
    VIEW(3),
    PREV( 4),
    NEXT( 5);

    private int type = 0;
    WidgetClickType(int type){
        this.type = type;
    }

    public int getType(){
        return this.type;
    }

    public static WidgetClickType of(int type){
        for(WidgetClickType i :WidgetClickType.values()){
            if(i.getType() == type){
                return i;
            }
        }
        return null;
    }
}
