/*
 * Alert dialog with a message and a confirm and cancel button, set up through
 * ConfirmDialogBuilder.
 */
package com.evnoren.shoppingguide.ui.widget.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 确认对话框：提示文字、确定与取消按钮
 */
public class ConfirmDialog extends AlertDialog {

    /**
     * Package-private, so code outside the package builds it through ConfirmDialogBuilder.
     */
    ConfirmDialog(Context context) {
        super(context);
    }

    /**
     * Every setter writes into the one dialog made in the constructor, so create returns that same
     * instance each time, and setters called after create still change it.
     */
    public static class ConfirmDialogBuilder {

        private final ConfirmDialog dialog;

        public ConfirmDialogBuilder(Activity activity) {
            dialog = new ConfirmDialog(activity);
        }

        public void setMessage(CharSequence message) {
            dialog.setMessage(message);
        }

        public void setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            dialog.setButton(BUTTON_POSITIVE, text, listener);
        }

        public void setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            dialog.setButton(BUTTON_NEGATIVE, text, listener);
        }

        public ConfirmDialog create() {
            return dialog;
        }
    }
}
