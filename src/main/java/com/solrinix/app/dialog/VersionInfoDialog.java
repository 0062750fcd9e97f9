/*
 * Builds an update dialog from a fluent Builder. Each setter stores a value and returns the
 * builder, and create inflates the version-info layout, fills the title and message, wires both
 * buttons and can clear the window background. Button clicks go to the supplied DialogInterface
 * listeners with the dialog and its BUTTON_NEGATIVE or BUTTON_POSITIVE code. bind never dismisses
 * the dialog, so a listener that wants it closed must do that itself.
 */
package com.solrinix.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.solrinix.zhichengsoft.R;

/**
 * The update notice: a title, a message and two buttons, built through Builder.
 */
public class VersionInfoDialog extends Dialog {

    public VersionInfoDialog(Context context) {
        // Every instance uses the app's dialog style from resources.
        super(context, R.style.dialog);
    }

    public static class Builder {
        private final Context context;
        private String title;
        private String message;
        private boolean transparent;
        private String negativeText;
        private String positiveText;
        private DialogInterface.OnClickListener negativeListener;
        private DialogInterface.OnClickListener positiveListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /** True shows the dialog on a transparent window background. */
        public Builder setBackground(boolean transparent) {
            this.transparent = transparent;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        public VersionInfoDialog create() {
            // Each call to create makes a new dialog and a new view from the stored values, so one
            // builder can produce several dialogs.
            final VersionInfoDialog dialog = new VersionInfoDialog(context);
            View view = View.inflate(context, R.layout.dialog_version_info, null);
            ((TextView) view.findViewById(R.id.tv_title)).setText(title);
            ((TextView) view.findViewById(R.id.tv_message)).setText(message);
            // Both buttons are bound even when no text or listener was set. Such a button shows
            // empty text and ignores clicks.
            bind(dialog, (Button) view.findViewById(R.id.btn_negative), negativeText, negativeListener, DialogInterface.BUTTON_NEGATIVE);
            bind(dialog, (Button) view.findViewById(R.id.btn_positive), positiveText, positiveListener, DialogInterface.BUTTON_POSITIVE);
            dialog.setContentView(view);
            // getWindow may return null on a Dialog, hence the guard. Without setBackground(true)
            // the background from the style stays.
            if (transparent && dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            return dialog;
        }

        private void bind(final VersionInfoDialog dialog, Button button, String text,
                          final DialogInterface.OnClickListener listener, final int which) {
            button.setText(text);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A button without a listener does nothing on click, and that includes not
                    // closing the dialog.
                    if (listener != null) {
                        listener.onClick(dialog, which);
                    }
                }
            });
        }
    }
}
