/*
 * Wires the three customer-service rows to the fragment's click handlers and detaches them on
 * unbind. Each row is found by id, kept in a field and given a DebouncingOnClickListener that
 * forwards to the matching fragment method. unbind clears target first, so a second call throws
 * IllegalStateException, and it then removes each listener and drops each view reference.
 */
package com.nhn.android.calendar.ui.setting;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nhn.android.calendar.R;

public class SettingCustomerServiceFragment_ViewBinding implements Unbinder {
    private SettingCustomerServiceFragment target;

    /**
     * Kept so unbind can remove the listener it set.
     */
    private View customerServiceButton;
    private View errorReportButton;
    private View sendErrorButton;

    @UiThread
    public SettingCustomerServiceFragment_ViewBinding(SettingCustomerServiceFragment target, View source) {
        this.target = target;

        // findRequiredView fails when the id is not in the layout, naming the handler method in
        // its message.
        customerServiceButton = Utils.findRequiredView(source, R.id.customer_service, "method 'onCustomerServiceClicked'");
        // The debouncing listener ignores rapid repeated taps, so a double tap does not open the
        // page twice.
        customerServiceButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCustomerServiceClicked();
            }
        });
        errorReportButton = Utils.findRequiredView(source, R.id.error_report, "method 'onErrorReportClicked'");
        errorReportButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onErrorReportClicked();
            }
        });
        sendErrorButton = Utils.findRequiredView(source, R.id.send_error, "method 'onSendErrorClicked'");
        sendErrorButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSendErrorClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing the listeners stops taps from reaching the fragment after unbinding.
        customerServiceButton.setOnClickListener(null);
        customerServiceButton = null;
        errorReportButton.setOnClickListener(null);
        errorReportButton = null;
        sendErrorButton.setOnClickListener(null);
        sendErrorButton = null;
    }
}
