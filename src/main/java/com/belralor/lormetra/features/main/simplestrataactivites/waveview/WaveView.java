package com.belralor.lormetra.features.main.simplestrataactivites.waveview;

import android.content.Context;
import android.util.AttributeSet;

/** The indicators module's voice-note waves, under the name the main app's voice-note layouts give. */
public class WaveView extends com.lormetra.indicators.views.WaveView {

    public WaveView(Context context) {
        super(context);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
