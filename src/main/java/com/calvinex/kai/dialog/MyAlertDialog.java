/*
 * Wraps a Dialog that is created in builder(). Every setter writes to the views found there, so
 * builder must run before any setter or show, otherwise those fields are still null.
 */
package com.calvinex.kai.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.calvinex.kai.R;

/**
 * Alert with a title, a message and up to two buttons; a button runs its listener and closes the
 * dialog. Use: new MyAlertDialog(context).builder().setTitle(..)...show().
 */
public class MyAlertDialog {
    private final Context context;
    /**
     * Created only in builder(), and null until then.
     */
    private Dialog dialog;
    private TextView txtTitle;
    private TextView txtMsg;
    private TextView btnPos;
    private TextView btnNeg;

    public MyAlertDialog(Context context) {
        this.context = context;
    }

    public MyAlertDialog builder() {
        // Each call to builder makes a new Dialog and new view references, which drops any text or
        // listeners set earlier.
        dialog = new Dialog(context, R.style.AlphaDialogStyle);
        dialog.setContentView(R.layout.dialog_alert);
        txtTitle = dialog.findViewById(R.id.txt_title);
        txtMsg = dialog.findViewById(R.id.txt_msg);
        btnPos = dialog.findViewById(R.id.btn_pos);
        btnNeg = dialog.findViewById(R.id.btn_neg);
        // Each part shows once its setter is called.
        txtTitle.setVisibility(View.GONE);
        txtMsg.setVisibility(View.GONE);
        btnPos.setVisibility(View.GONE);
        btnNeg.setVisibility(View.GONE);
        return this;
    }

    public MyAlertDialog setTitle(String title) {
        txtTitle.setText(title);
        txtTitle.setVisibility(View.VISIBLE);
        return this;
    }

    public MyAlertDialog setMsg(String msg) {
        txtMsg.setText(msg);
        txtMsg.setVisibility(View.VISIBLE);
        return this;
    }

    public MyAlertDialog setCancelable(boolean cancel) {
        // With false, neither back nor a touch outside cancels the dialog, so only a button or a
        // dismiss closes it.
        dialog.setCancelable(cancel);
        return this;
    }

    public MyAlertDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public MyAlertDialog setPositiveButton(String text, final View.OnClickListener listener) {
        setButton(btnPos, text, listener);
        return this;
    }

    public MyAlertDialog setNegativeButton(String text, final View.OnClickListener listener) {
        setButton(btnNeg, text, listener);
        return this;
    }

    /**
     * Shared by both buttons. It makes the button visible, and a click runs the listener, if any,
     * and then dismisses, so the listener still runs while the dialog is showing.
     */
    private void setButton(TextView button, String text, final View.OnClickListener listener) {
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                // Runs even when listener is null, so a button with no listener simply closes the
                // dialog.
                dialog.dismiss();
            }
        });
    }

    /**
     * Needs builder to have run; shows whatever parts the setters made visible.
     */
    public void show() {
        dialog.show();
    }
}
