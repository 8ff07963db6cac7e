package com.calvinex.kai.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.calvinex.kai.R;

/**
 * Asks the user to read and agree to the user agreement and privacy policy. The callback gets
 * 0 (user agreement), 1 (privacy policy), 2 (disagree) or 3 (agree); 2 and 3 close the dialog.
 * Back and outside touches do not close it.
 */
public class ServicePrivacyDialog extends Dialog {

    private ServicePrivacyCallback mCallback;

    public interface ServicePrivacyCallback {
        void onClick(int index);
    }

    public ServicePrivacyDialog(Context context) {
        super(context, R.style.AlphaDialogStyle);
        setContentView(R.layout.dialog_service_privacy);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setClick(R.id.tvUserAgreement, 0, false);
        setClick(R.id.tvPrivacyPolicy, 1, false);
        setClick(R.id.btnDisagree, 2, true);
        setClick(R.id.btnAgree, 3, true);
    }

    private void setClick(int viewId, final int index, final boolean dismiss) {
        findViewById(viewId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dismiss) {
                    dismiss();
                }
                if (mCallback != null) {
                    mCallback.onClick(index);
                }
            }
        });
    }

    public void setCallback(ServicePrivacyCallback callback) {
        mCallback = callback;
    }
}
