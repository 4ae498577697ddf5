/*
 * Connects StretchActivity to its layout. The constructor looks up each required view in source,
 * casts it into the activity's public fields, and sets click listeners on the previous, switch,
 * next and silence buttons. Those four views are kept so unbind can detach their listeners. unbind
 * clears every field the constructor set, and it may run only once.
 */
package com.draratia.app.main.animation.stretch;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.easy.pedometer.step.counter.app.R;
import com.draratia.app.core.stretch.CountdownTextView;
import com.draratia.app.core.stretch.SuperExoPlayerView;
import com.draratia.app.main.widget.CompletedView;
import com.draratia.app.main.widget.StageProgressBar;
import com.draratia.app.main.widget.TimeCountTextView;
import com.draratia.app.main.widget.TrainingRestView;

import app.stretch.listener.StretchViewClickListener;
import app.stretch.listener.StretchViewClickListener2;
import app.stretch.listener.StretchViewClickListener3;
import app.stretch.listener.StretchViewClickListener4;

public class StretchActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null marks the bindings as already cleared.
     */
    public StretchActivity target;

    /**
     * Kept only so unbind can remove their click listeners.
     */
    public View previousView;
    public View switchView;
    public View nextView;
    public View silenceView;

    @UiThread
    public StretchActivity_ViewBinding(final StretchActivity target, View source) {
        this.target = target;

        View view;
        // Utils.findRequiredViewAsType throws if the id is missing from the layout or has another
        // type, so layout changes must keep these ids and types. The quoted text names the field
        // in that error.
        target.tvActionTick = Utils.findRequiredViewAsType(source, R.id.tv_action_tick, "field 'tvActionTick'", TextView.class);
        target.tvActionName = Utils.findRequiredViewAsType(source, R.id.tv_action_name, "field 'tvActionName'", TextView.class);
        target.superVideoView = Utils.findRequiredViewAsType(source, R.id.super_video_view, "field 'superVideoView'", SuperExoPlayerView.class);
        target.pbBottom = Utils.findRequiredViewAsType(source, R.id.pb_bottom, "field 'pbBottom'", CompletedView.class);
        // Clickable views are found, cast and stored separately so a listener holding both this
        // binding and the activity can be attached.
        view = Utils.findRequiredView(source, R.id.iv_previous, "field 'ivPrevious' and method 'onViewClicked'");
        target.ivPrevious = Utils.castView(view, R.id.iv_previous, "field 'ivPrevious'", AppCompatImageView.class);
        previousView = view;
        view.setOnClickListener(new StretchViewClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.iv_switch, "field 'ivSwitch' and method 'onViewClicked'");
        target.ivSwitch = Utils.castView(view, R.id.iv_switch, "field 'ivSwitch'", AppCompatImageView.class);
        switchView = view;
        view.setOnClickListener(new StretchViewClickListener2(this, target));
        view = Utils.findRequiredView(source, R.id.iv_next, "field 'ivNext' and method 'onViewClicked'");
        target.ivNext = Utils.castView(view, R.id.iv_next, "field 'ivNext'", AppCompatImageView.class);
        nextView = view;
        view.setOnClickListener(new StretchViewClickListener3(this, target));
        target.restView = Utils.findRequiredViewAsType(source, R.id.rest_view, "field 'restView'", TrainingRestView.class);
        target.tvCountdown = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'tvCountdown'", CountdownTextView.class);
        target.mTimeCountTextView = Utils.findRequiredViewAsType(source, R.id.chronometer, "field 'mTimeCountTextView'", TimeCountTextView.class);
        target.mStageProgressBar = Utils.findRequiredViewAsType(source, R.id.stage_progress_bar, "field 'mStageProgressBar'", StageProgressBar.class);
        target.tvReady = Utils.findRequiredViewAsType(source, R.id.tv_ready, "field 'tvReady'", CountdownTextView.class);
        view = Utils.findRequiredView(source, R.id.iv_silence, "field 'ivSilence' and method 'onViewClicked'");
        target.ivSilence = Utils.castView(view, R.id.iv_silence, "field 'ivSilence'", ImageView.class);
        silenceView = view;
        view.setOnClickListener(new StretchViewClickListener4(this, target));
    }

    @CallSuper
    @Override
    public void unbind() {
        StretchActivity target = this.target;
        // A second call throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, then the activity's fields are nulled; isRestVisible treats the
        // resulting null restView as hidden.
        this.target = null;

        target.tvActionTick = null;
        target.tvActionName = null;
        target.superVideoView = null;
        target.pbBottom = null;
        target.ivPrevious = null;
        target.ivSwitch = null;
        target.ivNext = null;
        target.restView = null;
        target.tvCountdown = null;
        target.mTimeCountTextView = null;
        target.mStageProgressBar = null;
        target.tvReady = null;
        target.ivSilence = null;
        // Listeners are removed before the stored views are dropped.
        previousView.setOnClickListener(null);
        previousView = null;
        switchView.setOnClickListener(null);
        switchView = null;
        nextView.setOnClickListener(null);
        nextView = null;
        silenceView.setOnClickListener(null);
        silenceView = null;
    }
}
