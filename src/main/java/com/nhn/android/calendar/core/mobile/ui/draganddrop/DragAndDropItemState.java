/*
 * Empty marker interface: it declares no methods, so implementing it only adds a shared type.
 */
package com.nhn.android.calendar.core.mobile.ui.draganddrop;

public interface DragAndDropItemState {

}
