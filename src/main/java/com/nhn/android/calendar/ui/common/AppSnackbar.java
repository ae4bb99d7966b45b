/*
 * Shows short snackbars whose stock look is replaced. The background is made transparent, the
 * built-in text view is hidden, and a custom layout holding the message is inserted into the
 * snackbar view. The two methods differ only in their text: a plain string resource, or
 * HTML-formatted text from ResourceUtils.
 */
package com.nhn.android.calendar.ui.common;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.google.android.material.snackbar.Snackbar;
import com.nhn.android.calendar.R;
import com.nhn.android.calendar.support.util.ResourceUtils;

public class AppSnackbar {

    public static void showSnackbar(@NonNull View view, @StringRes int stringResId) {
        Snackbar snackbar = Snackbar.make(view, stringResId, Snackbar.LENGTH_SHORT);

        FrameLayout layout = (Snackbar.SnackbarLayout) snackbar.getView();
        layout.setBackgroundColor(Color.TRANSPARENT);

        TextView defaultTextView = layout.findViewById(R.id.snackbar_text);
        // INVISIBLE rather than GONE keeps the default text's space, so the snackbar keeps its
        // usual height.
        defaultTextView.setVisibility(View.INVISIBLE);

        // Inflating with a null parent drops the root's layout_* attributes; addView then gives it
        // default layout params.
        View customView = LayoutInflater.from(view.getContext()).inflate(R.layout.custom_snackbar, null);

        TextView textView = customView.findViewById(R.id.custom_snackbar_text);
        textView.setText(stringResId);
        // Index 0 puts the custom view before the existing children, so it is drawn beneath them.
        layout.addView(customView, 0);
        snackbar.show();
    }

    public static void showQuickStickerSnackbar(@NonNull View view) {
        // The text passed here is never seen because the default text view is hidden; the message
        // is set on the custom view instead.
        Snackbar snackbar = Snackbar.make(view, "", Snackbar.LENGTH_SHORT);

        FrameLayout layout = (Snackbar.SnackbarLayout) snackbar.getView();
        layout.setBackgroundColor(Color.TRANSPARENT);

        TextView defaultTextView = layout.findViewById(R.id.snackbar_text);
        defaultTextView.setVisibility(View.INVISIBLE);

        View customView = LayoutInflater.from(view.getContext()).inflate(R.layout.custom_snackbar, null);

        TextView textView = customView.findViewById(R.id.custom_snackbar_text);
        textView.setText(ResourceUtils.getHtmlText(R.string.quick_sticker_setting_message));
        layout.addView(customView, 0);
        snackbar.show();
    }
}
