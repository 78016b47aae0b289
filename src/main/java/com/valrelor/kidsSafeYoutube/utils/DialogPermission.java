/*
 * A dialog with no title that Back or a touch outside can't close; its only way out is the button,
 * which dismisses it and then calls the listener.
 */
package com.valrelor.kidsSafeYoutube.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import com.valrelor.kidsSafeYoutube.R;

/**
 * Asks the user to grant usage access; its button hands over to the onClickListener.
 */
public class DialogPermission extends Dialog {

    private onClickListener listener;

    public DialogPermission(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_permission);
        setCancelable(false);
        findViewById(R.id.btn_permission).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // setOnClickListener must have been called before the button is tapped, since the
                // listener is called with no null check.
                listener.onClick();
            }
        });
    }

    public void setOnClickListener(onClickListener listener) {
        this.listener = listener;
    }

    public interface onClickListener {
        void onClick();
    }
}
