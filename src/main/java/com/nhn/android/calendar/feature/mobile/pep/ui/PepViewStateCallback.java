/*
 * Adapts a two-argument Kotlin function call into a call to
 * CalendarPepViewKt.onPepViewStateChanged, passing along the controller, three strings, a long, a
 * boolean and a result callback that were captured when the instance was built.
 */
package com.nhn.android.calendar.feature.mobile.pep.ui;

import com.navercorp.android.pep.ui.PEPDismissType;
import com.navercorp.android.pep.ui.util.PEPViewStateValue;
import com.nhn.android.calendar.feature.mobile.pep.logic.state.CalendarPepViewStateController;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Forwards PEP view state and dismiss type, together with the captured values, to the calendar PEP view. */
public final class PepViewStateCallback implements Function2 {
  public final CalendarPepViewStateController viewStateController;
  public final String firstText;
  public final String secondText;
  public final String thirdText;
  public final long value;
  public final boolean flag;
  public final Function1 onResult;

  /**
   * All seven values are stored unchanged and reused on every invoke, so each state change is
   * reported with the same captured context.
   */
  public PepViewStateCallback(CalendarPepViewStateController viewStateController, String firstText, String secondText,
      String thirdText, long value, boolean flag, Function1 onResult) {
    this.viewStateController = viewStateController;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.value = value;
    this.flag = flag;
    this.onResult = onResult;
  }

  @Override
  public final Object invoke(Object viewState, Object dismissType) {
    // The raw arguments are cast to PEPViewStateValue and PEPDismissType, so other argument types
    // fail with ClassCastException; the Kotlin function's result is returned as is.
    return CalendarPepViewKt.onPepViewStateChanged(viewStateController, firstText, secondText, thirdText, value, flag,
        onResult, (PEPViewStateValue) viewState, (PEPDismissType) dismissType);
  }
}
