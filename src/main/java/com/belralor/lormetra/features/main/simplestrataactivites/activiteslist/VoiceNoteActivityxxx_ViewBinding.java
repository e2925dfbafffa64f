/*
 * Binds the voice-note activity's views: the constructor looks up each view by id under a root
 * view and stores it in the activity's matching field, and unbind clears those fields again. Each
 * lookup goes through Utils.findRequiredViewAsType, which fails when a view is absent or of
 * another type and names the field in its failure message. The ids come from three different R
 * classes, and the title view's id is written as a literal number.
 */
package com.belralor.lormetra.features.main.simplestrataactivites.activiteslist;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrelia.R;
import com.belralor.lormetra.features.chat.helper.views.PlayerVisualizerSeekbar;

public class VoiceNoteActivityxxx_ViewBinding implements Unbinder {
    /**
     * Set from construction until unbind; a null here marks the bindings as already cleared.
     */
    private VoiceNoteActivityxxx target;

    /**
     * Uses the activity window's decor view as the lookup root, so the activity's content must
     * already be set when this runs.
     */
    public VoiceNoteActivityxxx_ViewBinding(VoiceNoteActivityxxx target) {
        this(target, target.getWindow().getDecorView());
    }

    public VoiceNoteActivityxxx_ViewBinding(VoiceNoteActivityxxx target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, 2131368182, "field 'tvToolbarTitle'", TextView.class);
        target.ibToolbarBack = Utils.findRequiredViewAsType(source, com.lormetra.exceedersattachments.R.id.ibToolbarBack, "field 'ibToolbarBack'", ImageButton.class);
        target.ibToolbarRight = Utils.findRequiredViewAsType(source, com.lormetra.exceedersattachments.R.id.ibToolbarRight, "field 'ibToolbarRight'", ImageButton.class);
        target.timerLinearLayout = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.timer_layout, "field 'timerLinearLayout'", LinearLayout.class);
        target.deleteButton = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.delete_image_button, "field 'deleteButton'", ImageButton.class);
        target.playButton = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.play_image_button, "field 'playButton'", ImageButton.class);
        target.seekBarAudioPlayer = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.seekbarV, "field 'seekBarAudioPlayer'", PlayerVisualizerSeekbar.class);
        target.attachButton = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.attach_enable_button, "field 'attachButton'", Button.class);
        target.unattachButton = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.attach_disable_button, "field 'unattachButton'", Button.class);
        target.recordButton = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.record, "field 'recordButton'", ImageButton.class);
        target.timerView = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.timer, "field 'timerView'", TextView.class);
    }

    /**
     * Can succeed only once: a second call finds target null and throws IllegalStateException.
     * target is cleared before the fields are nulled, so a later call fails even if nulling is
     * interrupted.
     */
    @Override
    public void unbind() {
        VoiceNoteActivityxxx target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.tvToolbarTitle = null;
        target.ibToolbarBack = null;
        target.ibToolbarRight = null;
        target.timerLinearLayout = null;
        target.deleteButton = null;
        target.playButton = null;
        target.seekBarAudioPlayer = null;
        target.attachButton = null;
        target.unattachButton = null;
        target.recordButton = null;
        target.timerView = null;
    }
}
