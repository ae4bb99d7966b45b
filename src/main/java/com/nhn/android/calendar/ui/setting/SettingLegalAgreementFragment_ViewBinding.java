/*
 * Wires the legal-agreement, private-treaty and location-agreement rows to the fragment's click
 * handlers and detaches them on unbind. Each row is found by id, kept in a field and given a
 * DebouncingOnClickListener that forwards to the matching fragment method. unbind clears target
 * first, so a second call throws IllegalStateException, and it then removes each listener and
 * drops each view reference.
 */
package com.nhn.android.calendar.ui.setting;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nhn.android.calendar.R;

public class SettingLegalAgreementFragment_ViewBinding implements Unbinder {
    private SettingLegalAgreementFragment target;

    /**
     * Kept so unbind can remove the listener it set.
     */
    private View legalAgreementButton;
    private View privateTreatyButton;
    private View locationAgreementButton;

    @UiThread
    public SettingLegalAgreementFragment_ViewBinding(SettingLegalAgreementFragment target, View source) {
        this.target = target;

        // findRequiredView fails when the id is not in the layout, naming the handler method in
        // its message.
        legalAgreementButton = Utils.findRequiredView(source, R.id.legal_agreement, "method 'onLegalAgreementClicked'");
        // The debouncing listener ignores rapid repeated taps, so one gesture opens a single page.
        legalAgreementButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLegalAgreementClicked();
            }
        });
        privateTreatyButton = Utils.findRequiredView(source, R.id.private_treaty, "method 'onPrivateTreatyClicked'");
        privateTreatyButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPrivateTreatyClicked();
            }
        });
        locationAgreementButton = Utils.findRequiredView(source, R.id.location_agreement, "method 'onLocationAgreementClicked'");
        locationAgreementButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLocationAgreementClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing the listeners stops taps from reaching the fragment after unbinding.
        legalAgreementButton.setOnClickListener(null);
        legalAgreementButton = null;
        privateTreatyButton.setOnClickListener(null);
        privateTreatyButton = null;
        locationAgreementButton.setOnClickListener(null);
        locationAgreementButton = null;
    }
}
