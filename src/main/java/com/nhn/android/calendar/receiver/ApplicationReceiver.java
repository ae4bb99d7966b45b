/*
 * After boot or a replacement of this app's package, sets the stored widget update level to 0 and
 * starts WidgetUpdateService with the widget update action.
 */
package com.nhn.android.calendar.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.nhn.android.calendar.ab.PrefUtil;
import com.nhn.android.calendar.l.BroadcastActions;
import com.nhn.android.calendar.ui.widget.WidgetUpdateService;

import java.util.Arrays;
import java.util.List;

public class ApplicationReceiver extends BroadcastReceiver {

    private List<String> bootActions = Arrays.asList(Intent.ACTION_BOOT_COMPLETED, Intent.ACTION_MY_PACKAGE_REPLACED);

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts without an action are ignored.
        if (intent == null || TextUtils.isEmpty(intent.getAction())) {
            return;
        }

        String action = intent.getAction();
        // Any other action does nothing.
        if (bootActions.contains(action)) {
            PrefUtil.putInt(context, "pref_widget_update_level", 0);
            Intent update = new Intent(context, WidgetUpdateService.class);
            update.setAction(BroadcastActions.WIDGET_UPDATE);
            context.startService(update);
        }
    }

}
