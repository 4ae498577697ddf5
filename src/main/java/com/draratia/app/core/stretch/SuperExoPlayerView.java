package com.draratia.app.core.stretch;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import c.a.a.a.b_2;
import c.a.c.d_2;

import d.g.a.a.L;
import d.g.a.a.M;
import d.g.a.a.O;
import d.g.a.a.X;
import d.g.a.a.Z;
import d.g.a.a.e.e_2;
import d.g.a.a.i.F;
import d.g.a.a.i.t;
import d.g.a.a.i.w;
import d.g.a.a.k.o;
import d.g.a.a.l.i;
import d.g.a.a.m.f_2;
import d.g.a.a.m.k;
import d.g.a.a.m.r;
import d.g.a.a.m.u;
import d.g.a.a.n.E;
import d.g.a.a.n_2;
import d.g.a.a.s;
import d.g.a.a.v;
import d.g.a.a.z;
import app.player.PlayerStateListener;
import app.player.CounterCallback;
import app.player.SoundListener;
import app.player.VideoProgressTicker;

import java.util.Collections;

/**
 * Exercise video view with three modes held in playType: 0 plays a set number of passes, 1 plays
 * for a period and 2 loops. Duration and pass counts are reported to extendListener when it is
 * set.
 */
public class SuperExoPlayerView extends i implements PlayerStateListener, SoundListener, O.b_2 {

    public X exoPlayer;
    public long duration;
    public Context context;
    public c.a.a.b.n playerController;
    /**
     * 音量静音
     */
    public boolean silenced;
    /**
     * 播放次数
     */
    public int playTimes;
    public t mediaSource;
    public long playbackPosition;
    public k.a_2 mediaSourceFactory;
    public int completedLoops;
    public CounterCallback extendListener;
    public ImageView previewImage;
    public boolean playing;
    public int periodTime;
    //播放时间间隔
    public long periodLength = 5;
    public MediaPlayer mediaPlayer;
    public int playType = 0; // 0 - 按次数，1-按时间， 2 - 循环播放
    public String videoPath;


    public SuperExoPlayerView(Context context) {
        this(context, null);
    }

    public SuperExoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.context = context;
        requestFocus();
        playerController = ((b_2) c.a.a_2.a()).a(c.a.a.b.n.class, null);
        d.g.a.a.k.f_2 trackSelector = new d.g.a.a.k.f_2();
        d.g.a.a.u renderersFactory = new d.g.a.a.u(context);
        s loadControl = new s();
        exoPlayer = new X(context, renderersFactory, trackSelector, loadControl, null,
                d_2.b(context), new d.g.a.a.a.a_2.a_3(), E.a());
        X player = exoPlayer;
        // u() is called on the player before each access to its internals in this class.
        player.u();
        // Registers this view as an event listener of the player
        player.c_4.h.addIfAbsent(new n_2.a_2(this));
        setPlayer(exoPlayer);
        mediaSourceFactory = new r(this.context, E.a(this.context, "body-building"));
        // Stays white until the player first reports ready with playWhenReady set; then the
        // surface turns transparent.
        getVideoSurfaceView().setBackgroundColor(Color.WHITE);
    }

    public int getPlayType() {
        return playType;
    }

    /**
     * Builds a new source from videoPath. Uri.parse throws NullPointerException on a null path, so
     * setVideoPath must come before any of the three mode setters.
     */
    public final void prepareMediaSource() {
        k.a_2 mediaSourceFactory = this.mediaSourceFactory;
        e_2 extractorsFactory = new e_2();
        u loadErrorHandlingPolicy = new u();
        Uri uri = Uri.parse(videoPath);
        // 2 << 19 is 1,048,576.
        mediaSource = new w(uri, mediaSourceFactory, extractorsFactory, loadErrorHandlingPolicy, null, 2 << 19, null);
    }

    /**
     * Only the MediaPlayer is muted; the ExoPlayer output is not changed here.
     */
    public void muteVolume() {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.setVolume(0, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called from start and from each ready state in modes 0 and 1. The controller is stopped
     * before each new ticker is handed over.
     */
    public final void schedulePeriodEnd() {
        playerController.stop();
        playerController.a(periodLength, periodLength, new VideoProgressTicker(this));
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (playerController != null) {
            playerController.stop();
        }
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
    }

    public boolean isPlayingNow() {
        return isPlayingFlag();
    }

    public boolean isPlayingFlag() {
        return playing;
    }

    public boolean isSilenced() {
        return silenced;
    }

    /**
     * Does nothing unless the MediaPlayer exists and is playing. Failures are only logged.
     */
    public void restoreVolume() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            try {
                AudioManager audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
                mediaPlayer.setVolume(audioManager.getStreamVolume(AudioManager.STREAM_SYSTEM),
                        audioManager.getStreamVolume(AudioManager.STREAM_SYSTEM));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setExtendListener(CounterCallback sharedPreferencesManager) {
        this.extendListener = sharedPreferencesManager;
    }

    /**
     * 指定时间
     *
     * @param time
     */
    public void setPlayPeriodTime(int time) {
        // Switches to timed mode and rebuilds the source, so the next startPlayback uses the
        // current videoPath.
        this.playType = 1;
        this.periodTime = time;
        playbackPosition = 0;
        //设置循环特性
        exoPlayer.setRepeatMode(2);
        prepareMediaSource();
    }

    /**
     * 指定步次
     *
     * @param times
     */
    public void setPlayTimes(int times) {
        this.playType = 0;
        this.playTimes = times;
        // Both counters are reset so that a new count starts from zero.
        playbackPosition = 0;
        completedLoops = 0;
        // Repeat stays off in count mode, so every pass reaches the ended state (4), which the
        // listener counts.
        exoPlayer.setRepeatMode(0);
        prepareMediaSource();
    }

    public void setPreviewImage(ImageView previewImage) {
        this.previewImage = previewImage;
    }

    /**
     * The volume change is applied before the flag is stored. startPlayback re-applies the stored
     * flag.
     */
    public void setSilence(boolean silence) {
        if (silence) {
            muteVolume();
        } else {
            restoreVolume();
        }
        this.silenced = silence;
    }

    public void setVideoPath(String videoPath) {
        // Null or empty paths are ignored, and the previous path stays in place.
        if (TextUtils.isEmpty(videoPath)) {
            return;
        }
        this.videoPath = videoPath;
    }


    /**
     * State 3 with playWhenReady set reports the duration and restarts the ticker. State 4 drives
     * the pass count in mode 0.
     */
    @Override
    public void a(boolean playWhenReady, int playbackState) {
        Log.i("nevermore", "playWhenReady: " + playWhenReady + ",playbackState: " + playbackState);
        // 3: ready
        if (playWhenReady && playbackState == 3) {
            getVideoSurfaceView().setBackgroundColor(Color.TRANSPARENT);

            X player = exoPlayer;
            player.u();
            z playerImpl = player.c_4;
            long duration;
            if (playerImpl.b()) {
                L playbackInfo = playerImpl.t;
                t.a_2 periodId = playbackInfo.d_3;
                playbackInfo.b.a(periodId.a, playerImpl.i);
                duration = d.g.a.a.p.b(playerImpl.i.a(periodId.b, periodId.c));
            } else {
                Z timeline = playerImpl.k();
                if (timeline.c()) {
                    // Long.MIN_VALUE + 1, forwarded unchanged to onDistanceReset.
                    duration = -9223372036854775807L;
                } else {
                    duration = timeline.a(playerImpl.f(), playerImpl.a).b();
                }
            }
            Log.i("nevermore", "onPlayerStateChanged: " + duration);
            if (extendListener != null) {
                // Only loop mode keeps the duration in the field. The value is still reported in
                // every mode.
                if (playType == 2) {
                    this.duration = duration;
                }
                extendListener.onDistanceReset(duration);
            }
            // Modes 0 and 1 restart the ticker only while the playing flag is set. Mode 2
            // schedules nothing.
            switch (getPlayType()) {
                case 0:
                    if (isPlayingNow()) {
                        schedulePeriodEnd();
                    }
                    break;
                case 1:
                    if (isPlayingNow()) {
                        schedulePeriodEnd();
                    }
                    break;
                case 2:
                    break;
            }
        }
        // 4: ended
        if (playbackState == 4) {
            // Each ended pass counts one loop, and playback restarts while the count is below
            // playTimes. With playTimes 3, passes 1 and 2 restart; pass 3 is reported as 3 of 3,
            // then the count resets and playback pauses. With playTimes 0, the first end reports 1
            // of 0, and nothing restarts or pauses.
            if (getPlayType() == 0) {
                completedLoops++;
                this.playbackPosition = duration * completedLoops;
                if (completedLoops < playTimes) {
                    startPlayback();
                }

                if (extendListener != null) {
                    extendListener.onStepsReset(completedLoops, playTimes);
                }

                if (completedLoops == playTimes) {
                    completedLoops = 0;
                    this.pause();
                }
            }
        }
    }

    /**
     * Stops the ticker, then pauses both players. An IllegalStateException from the MediaPlayer is
     * only logged.
     */
    public void pause() {
        playerController.stop();
        try {
            if (mediaPlayer != null) {
                mediaPlayer.pause();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        exoPlayer.b(false);
        playing = false;
    }

    /**
     * The order matters: stopPlayback still needs exoPlayer and playerController, and exoPlayer is
     * set to null last. Any later call to this or to the other playback methods then throws
     * NullPointerException.
     */
    public void release() {
        stopPlayback();
        if (mediaPlayer != null)
            mediaPlayer.release();
        mediaPlayer = null;
        X player = exoPlayer;
        player.u();
        z playerImpl = player.c_4;
        // Unregisters this view from the player's listeners
        for (n_2.a_2 listenerHolder : playerImpl.h) {
            if (listenerHolder.a.equals(this)) {
                listenerHolder.b = true;
                playerImpl.h.remove(listenerHolder);
            }
        }
        X releasingPlayer = exoPlayer;
        releasingPlayer.u();
        releasingPlayer.n_3.a();
        releasingPlayer.c_4.t();
        releasingPlayer.t();
        Surface surface = releasingPlayer.o;
        if (surface != null) {
            // The surface is released only when p_2 is set, but the reference is cleared in both
            // cases.
            if (releasingPlayer.p_2) {
                surface.release();
            }
            releasingPlayer.o = null;
        }
        t currentSource = releasingPlayer.w;
        if (currentSource != null) {
            d.g.a.a.a.a_2 sourceCollector = releasingPlayer.m;
            ((d.g.a.a.i.l) currentSource).a(sourceCollector);
            releasingPlayer.w = null;
        }
        if (releasingPlayer.C) {
            d.g.a.a.n.w priorityTaskManager = releasingPlayer.B;
            d_2.a(priorityTaskManager);
            priorityTaskManager.b(0);
            releasingPlayer.C = false;
        }
        f_2 bandwidthMeter = releasingPlayer.l_3;
        d.g.a.a.a.a_2 meterCollector = releasingPlayer.m;
        ((d.g.a.a.m.p) bandwidthMeter).h.a(meterCollector);
        releasingPlayer.x = Collections.emptyList();
        exoPlayer = null;
    }

    /**
     * Modes 0 and 1 restart the ticker; loop mode only resumes the players. A failing MediaPlayer
     * start is logged, and playing is still set.
     */
    public void start() {
        if (playType == 1 || playType == 0) {
            schedulePeriodEnd();
        }
        exoPlayer.b(true);
        try {
            if (mediaPlayer != null) {
                mediaPlayer.start();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        playing = true;
    }

    /**
     * Loop mode repeats with mode 1 and leaves the pass counters as they were.
     */
    public void startLooping() {
        exoPlayer.setRepeatMode(1);
        this.playType = 2;
        prepareMediaSource();
    }

    public void startPlayback() {
        // Returns without playing until one of the mode setters has prepared a source.
        if(mediaSource == null) return;
        if (previewImage != null) {
            previewImage.setVisibility(View.GONE);
        }
        exoPlayer.b(true);
        X player = exoPlayer;
        t source = mediaSource;
        player.u();
        t previousSource = player.w;
        // Any previous source, including the same one on a count-mode restart, is detached from
        // collector m before the new one is attached.
        if (previousSource != null) {
            d.g.a.a.a.a_2 previousCollector = player.m;
            ((d.g.a.a.i.l) previousSource).a(previousCollector);
            player.m.h();
        }
        player.w = source;
        Handler handler = player.d_3;
        d.g.a.a.a.a_2 collector = player.m;
        ((d.g.a.a.i.l) source).b.a(handler, collector);
        int audioFocusResult = player.n_3.b(player.d());
        player.a(player.d(), audioFocusResult);
        z playerImpl = player.c_4;
        playerImpl.s = null;
        L playbackInfo = playerImpl.a(true, true, 2);
        playerImpl.p_2 = true;
        playerImpl.o++;
        playerImpl.f.g.a.obtainMessage(0, 1, 1, source).sendToTarget();
        playerImpl.a(playbackInfo, false, 4, 1, false);
        // Re-applies the stored mute state to the MediaPlayer on every start.
        setSilence(silenced);
        this.playing = true;
    }

    /**
     * Stops both players and clears the current source, so the next startPlayback attaches without
     * a previous source.
     */
    public void stopPlayback() {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.stop();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        X player = exoPlayer;
        player.u();
        z playerImpl = player.c_4;
        playerImpl.s = null;
        L playbackInfo = playerImpl.a(true, true, 1);
        playerImpl.o++;
        playerImpl.f.g.a(6, 1, 0).sendToTarget();
        playerImpl.a(playbackInfo, false, 4, 1, false);
        t currentSource = player.w;
        if (currentSource != null) {
            d.g.a.a.a.a_2 collector = player.m;
            ((d.g.a.a.i.l) currentSource).a(collector);
            player.m.h();
            player.w = null;
        }
        player.n_3.a();
        player.x = Collections.emptyList();
        playerController.stop();
    }

    /**
     * These overrides only forward to the interface defaults.
     */
    @Override
    public void a() {
        O.b_2.super.a();
    }

    @Override
    public void a(F trackGroups, o trackSelections) {
        O.b_2.super.a(trackGroups, trackSelections);
    }

    @Override
    public void a(Z timeline, @Nullable Object manifest, int reason) {
        O.b_2.super.a(timeline, manifest, reason);
    }

    @Override
    public void a(v error) {
        O.b_2.super.a(error);
    }

    @Override
    public void a(M playbackParameters) {
        O.b_2.super.a(playbackParameters);
    }

    @Override
    public void a(boolean loading) {
        O.b_2.super.a(loading);
    }

    @Override
    public void b(boolean shuffleModeEnabled) {
        O.b_2.super.b(shuffleModeEnabled);
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
        O.b_2.super.onRepeatModeChanged(repeatMode);
    }

    @Override
    public void a(int reason) {
        O.b_2.super.a(reason);
    }
}
