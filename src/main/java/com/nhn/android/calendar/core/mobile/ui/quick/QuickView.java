/*
 * Builds a quick action menu on a dim view and turns its events into calls on a QuickViewDelegate.
 * create and createWithTouchPoint build the menu and register it on the dim view. createActionView
 * instead returns an unregistered menu whose events go first to a given QuickView and then to
 * extra listeners. The actionSelected flag ties the events together: the show callback clears it
 * and asks the delegate for the target rect, a selection sets it and opens the chosen menu, and
 * dismissal reports it along with the anchor view's id.
 */
package com.nhn.android.calendar.core.mobile.ui.quick;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import com.nhn.android.calendar.core.mobile.ui.R;
import com.nhn.android.calendar.core.mobile.ui.quick.actionview.Action;
import com.nhn.android.calendar.core.mobile.ui.quick.actionview.ActionView;
import com.nhn.android.calendar.core.mobile.ui.quick.actionview.QuickActionView;

import java.time.LocalDate;

public class QuickView {
    /**
     * Set only by the private constructor; the public constructor leaves it null, so show needs an
     * instance made by create or createWithTouchPoint.
     */
    private QuickActionView actionView;
    private final QuickViewDelegate delegate;

    /**
     * True once an action has been picked since the menu was last shown; onActionClosed clears it
     * and onDismissed reads it.
     */
    private boolean actionSelected;

    public interface QuickViewDelegate {
        Rect getTargetRect(QuickActionView actionView);
        void applyTargetRect(Rect targetRect, int selectedId);
        LocalDate getDate(QuickActionView actionView);
        void openMenu(QuickMenu quickMenu, @Nullable LocalDate date);
        void onMenuDismissed(boolean actionSelected, int selectedId);
    }

    /**
     * Sets only the delegate; an instance made this way can still receive the callbacks of a menu
     * built by createActionView.
     */
    public QuickView(@NonNull QuickViewDelegate delegate) {
        this.delegate = delegate;
    }

    private QuickView(View dimView, @NonNull QuickViewDelegate delegate, @Nullable QuickViewTouchPointDelegate touchPointDelegate) {
        // The schedule action gets its own background color list, which is applied through
        // setActionConfig with R.id.action_schedule.
        Action.Config config = new Action.Config(dimView.getContext());
        config.setBackgroundColorStateList(ContextCompat.getColorStateList(dimView.getContext(), R.color.quick_schedule_button_background));

        this.delegate = delegate;

        final int primaryColor = ContextCompat.getColor(dimView.getContext(), R.color.theme_cal_main);
        QuickButtonAnimation animation = new QuickButtonAnimation(true);

        // The chain builds the menu from R.menu.menu_actions_quick and uses one
        // QuickButtonAnimation for both in and out animation. It routes show, select and dismiss
        // to this object's methods, then register attaches the menu to dimView.
        actionView = QuickActionView.make(dimView.getContext())
                .addActions(R.menu.menu_actions_quick)
                .setPrimaryColor(primaryColor)
                .setScrimColor(Color.TRANSPARENT)
                .setIndicatorDrawable(ContextCompat.getDrawable(dimView.getContext(), R.drawable.empty_shape))
                .setOnDismissListener(this::onDismissed)
                .setButtonColors(getButtonColorStateListFor(dimView))
                .setActionConfig(config, R.id.action_schedule)
                .setActionsInAnimator(animation)
                .setActionsOutAnimator(animation)
                .setOnShowListener(this::onActionClosed)
                .setOnActionSelectedListener(this::onActionSelected)
                .setTouchPointDelegate(touchPointDelegate)
                .setOnActionHoverChangedListener((action, actionView, view, isClick) -> {
                    animateActionHighlight(action, actionView, view, isClick);
                })
                .register(dimView);

    }

    public static QuickActionView createActionView(
            Context context,
            QuickView parentContainer,
            QuickActionView.OnDismissListener onDismissListener,
            QuickActionView.OnActionSelectedListener onActionSelectedListener
    ) {
        // Mirrors the private constructor's setup but returns the menu without calling register on
        // any view.
        Action.Config config = new Action.Config(context);
        config.setBackgroundColorStateList(ContextCompat.getColorStateList(context, R.color.quick_schedule_button_background));

        final int primaryColor = ContextCompat.getColor(context, R.color.theme_cal_main);
        QuickButtonAnimation animation = new QuickButtonAnimation(true);

        return QuickActionView.make(context)
                .addActions(R.menu.menu_actions_quick)
                .setPrimaryColor(primaryColor)
                .setScrimColor(Color.TRANSPARENT)
                .setIndicatorDrawable(ContextCompat.getDrawable(context, R.drawable.empty_shape))
                .setOnDismissListener((quickActionView) -> {
                    parentContainer.onDismissed(quickActionView);
                    onDismissListener.onDismiss(quickActionView);
                })
                .setButtonColors(ContextCompat.getColorStateList(context, R.color.quick_button_background))
                .setActionConfig(config, R.id.action_schedule)
                .setActionsInAnimator(animation)
                .setActionsOutAnimator(animation)
                .setOnShowListener(parentContainer::onActionClosed)
                .setOnActionSelectedListener((action, quickActionView) -> {
                    parentContainer.onActionSelected(action, quickActionView);
                    onActionSelectedListener.onActionSelected(action, quickActionView);
                })
                .setTouchPointDelegate(null)
                .setOnActionHoverChangedListener((action, quickActionView, view, isClick) -> {
                    animateActionSelection(action, quickActionView, view, isClick);
                });
    }

    private ColorStateList getButtonColorStateList(Context context) {
        return ContextCompat.getColorStateList(
                context,
                R.color.quick_button_background
        );
    }

    private ColorStateList getButtonColorStateListFor(View v) {
        return getButtonColorStateList(v.getContext());
    }

    /**
     * The delegate receives this -1 in applyTargetRect and onMenuDismissed when the menu has no
     * anchor view.
     */
    private int getSelectedId(QuickActionView actionView) {
        return actionView.getAnchorView() != null ? actionView.getAnchorView().getId() : -1;
    }

    /**
     * On click, the item is reset to full scale and lifted 6 px over 100 ms, since a negative
     * translationY moves it up. Otherwise scale and lift animate back to 1 and 0. A new
     * interpolator is made on each call.
     */
    private static void animateActionSelection(Action action, QuickActionView actionView, ActionView view, boolean isClick) {
        if (isClick) {
            view.setScaleX(1.0f);
            view.setScaleY(1.0f);

            view.animate()
                    .setDuration(100L)
                    .translationY(-6f)
                    .setInterpolator(new LinearOutSlowInInterpolator())
                    .start();
        } else {
            view.animate()
                    .setDuration(100L)
                    .scaleX(1.0f)
                    .scaleY(1.0f)
                    .translationY(0f)
                    .setInterpolator(new LinearOutSlowInInterpolator())
                    .start();
        }
    }

    /**
     * Runs the same steps as animateActionSelection. This one is wired into menus from the private
     * constructor, and the other into menus from createActionView.
     */
    private static void animateActionHighlight(Action action, QuickActionView actionView, ActionView view, boolean isClick) {
        if (isClick) {
            view.setScaleX(1.0f);
            view.setScaleY(1.0f);

            view.animate()
                    .setDuration(100L)
                    .translationY(-6f)
                    .setInterpolator(new LinearOutSlowInInterpolator())
                    .start();
        } else {
            view.animate()
                    .setDuration(100L)
                    .scaleX(1.0f)
                    .scaleY(1.0f)
                    .translationY(0f)
                    .setInterpolator(new LinearOutSlowInInterpolator())
                    .start();
        }
    }

    /**
     * Builds and registers a menu on dimView with no touch point delegate.
     */
    public static QuickView create(View dimView, @NonNull QuickViewDelegate delegate) {
        return new QuickView(dimView, delegate, null);
    }

    /**
     * Works like create but passes the touch point delegate into the menu.
     */
    public static QuickView createWithTouchPoint(View dimView, @NonNull QuickViewDelegate delegate, @NonNull QuickViewTouchPointDelegate touchPointDelegate) {
        return new QuickView(dimView, delegate, touchPointDelegate);
    }

    /**
     * Makes a new QuickActionView for dimView's context only to call unregister on dimView.
     */
    public static void dismiss(View dimView) {
        QuickActionView.make(dimView.getContext())
                .unregister(dimView);
    }

    public void show(View dimView, Point touchPoint) {
        actionView.show(dimView, touchPoint);
    }

    public void onActionSelected(Action action, QuickActionView actionView) {
        // The flag is set before the delegate is called, so it is already true while the delegate
        // runs.
        actionSelected = true;

        QuickMenu quickMenu = QuickMenu.get(action.getId());
        // The date comes from the delegate and may be null, which openMenu accepts.
        LocalDate selectedDate = delegate.getDate(actionView);

        delegate.openMenu(quickMenu, selectedDate);
    }

    public void onDismissed(QuickActionView actionView) {
        // Reports whether an action was picked since the last show, together with the anchor id or
        // -1.
        int selectedId = getSelectedId(actionView);
        delegate.onMenuDismissed(actionSelected, selectedId);
    }

    public void onActionClosed(QuickActionView actionView) {
        // Runs as the show listener despite its name. It clears the flag for the new session and
        // passes the delegate's own target rect back to it with the anchor id.
        actionSelected = false;

        Rect targetRect = delegate.getTargetRect(actionView);
        delegate.applyTargetRect(targetRect, getSelectedId(actionView));
    }
}
