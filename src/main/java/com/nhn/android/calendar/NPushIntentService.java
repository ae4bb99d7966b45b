/*
 * Concrete push service that inherits all of its behavior from PushServiceBase.
 */
package com.nhn.android.calendar;

import com.nhn.android.calendar.support.push.PushServiceBase;

public class NPushIntentService extends PushServiceBase {

}
