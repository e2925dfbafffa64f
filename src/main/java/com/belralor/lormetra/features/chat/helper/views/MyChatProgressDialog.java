/*
 * A dialog whose whole content is an indeterminate ProgressBar, on a transparent window
 * background.
 */
package com.belralor.lormetra.features.chat.helper.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

/**
 * The chat room's progress: a bare spinner over the conversation, without a title or a frame.
 */
public class MyChatProgressDialog extends AppCompatDialog {

    public MyChatProgressDialog(@NonNull Context context) {
        super(context);
        // Window features must be requested before content is set, so the request is made here,
        // ahead of onCreate.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new ProgressBar(getContext()));
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
