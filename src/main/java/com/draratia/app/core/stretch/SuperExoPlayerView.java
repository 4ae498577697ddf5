/*
 * Plays one video through an ExoPlayer in one of three modes kept in playType: a set number of
 * passes (0), a timed run with the item repeating (1), or endless looping of the item (2). A
 * caller sets the path with setVideoPath, picks a mode with setPlayTimes, setPlayPeriodTime or
 * startLooping, each of which builds the media source, and then calls startPlayback; start and
 * pause resume and halt playback. The player's state callbacks report the duration to the
 * CounterCallback and, in count mode, count passes and restart the source. A Scheduler runs a
 * VideoProgressTicker in modes 0 and 1, and a separate MediaPlayer, when set, follows the mute
 * flag.
 */
package com.draratia.app.core.stretch;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import app.core.CoreContext;
import sdk.core.service.timer.Scheduler;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.util.Util;
import app.player.PlayerStateListener;
import app.player.CounterCallback;
import app.player.SoundListener;
import app.player.VideoProgressTicker;

public class SuperExoPlayerView extends PlayerView implements PlayerStateListener, SoundListener, Player.Listener {

    public ExoPlayer exoPlayer;
    /**
     * The last duration read on STATE_READY in modes 0 and 2, in milliseconds; it stays 0 until
     * then, so any pass position computed before that is 0.
     */
    public long duration;
    public Context context;
    public Scheduler tickScheduler;
    /**
     * 音量静音
     */
    public boolean silenced;
    /**
     * 播放次数
     */
    public int playTimes;
    public MediaSource mediaSource;
    /**
     * In count mode, the position reached after the finished passes, equal to duration times
     * completedLoops; setPlayTimes and setPlayPeriodTime reset it to 0.
     */
    public long playbackPosition;
    public DataSource.Factory dataSourceFactory;
    /**
     * Passes finished in the current count run; it returns to 0 when the run reaches playTimes or
     * when setPlayTimes is called.
     */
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
        tickScheduler = CoreContext.getFactory().resolve(Scheduler.class, null);
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(context);
        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(context);
        DefaultLoadControl loadControl = new DefaultLoadControl();
        // Builds one player per view with a default track selector, renderers, load control and
        // the shared bandwidth meter; the player lives until release().
        exoPlayer = new ExoPlayer.Builder(context, renderersFactory).setTrackSelector(trackSelector).setLoadControl(loadControl)
                .setBandwidthMeter(DefaultBandwidthMeter.getSingletonInstance(context)).build();
        // Registers this view as an event listener of the player
        exoPlayer.addListener(this);
        setPlayer(exoPlayer);
        // Local URIs are handled by the default source, and http(s) ones by the HTTP factory,
        // whose user agent is built from the given name.
        dataSourceFactory = new DefaultDataSource.Factory(this.context,
                new DefaultHttpDataSource.Factory().setUserAgent(Util.getUserAgent(this.context, "body-building")));
        // The surface stays white until the first STATE_READY with playWhenReady set turns it
        // transparent.
        getVideoSurfaceView().setBackgroundColor(Color.WHITE);
    }

    public int getPlayType() {
        return playType;
    }

    public final void prepareMediaSource() {
        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        DefaultLoadErrorHandlingPolicy loadErrorHandlingPolicy = new DefaultLoadErrorHandlingPolicy();
        // Needs videoPath set first, because Uri.parse throws NullPointerException on null.
        Uri uri = Uri.parse(videoPath);
        // 2 << 19 is 1,048,576 bytes, so the loader checks whether to keep loading after each
        // mebibyte.
        mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory).setLoadErrorHandlingPolicy(loadErrorHandlingPolicy)
                .setContinueLoadingCheckIntervalBytes(2 << 19).createMediaSource(MediaItem.fromUri(uri));
    }

    /**
     * Errors from the media player are printed and swallowed, so muting does not throw.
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
     * Called from start and from each ready state in modes 0 and 1. The scheduler is stopped
     * before each new ticker is handed over.
     */
    public final void schedulePeriodEnd() {
        tickScheduler.stop();
        // periodLength serves as both the initial delay and the repeat period.
        tickScheduler.schedule(periodLength, periodLength, new VideoProgressTicker(this));
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops ticks and the media player when the view leaves the window; the ExoPlayer itself
        // is freed only by release().
        if (tickScheduler != null) {
            tickScheduler.stop();
        }
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
    }

    /**
     * Reports the view's own flag, which start and startPlayback set and only pause clears, rather
     * than the player's state.
     */
    public boolean isPlayingNow() {
        return isPlayingFlag();
    }

    public boolean isPlayingFlag() {
        return playing;
    }

    public boolean isSilenced() {
        return silenced;
    }

    public void restoreVolume() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            try {
                AudioManager audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
                // The stream's step as a 0-1 gain of its highest step.
                float gain = audioManager.getStreamVolume(AudioManager.STREAM_SYSTEM)
                        / (float) audioManager.getStreamMaxVolume(AudioManager.STREAM_SYSTEM);
                // For example, step 3 of 15 gives a gain of 0.2 on both channels.
                mediaPlayer.setVolume(gain, gain);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setExtendListener(CounterCallback listener) {
        this.extendListener = listener;
    }

    /**
     * 指定时间
     *
     * @param time
     */
    public void setPlayPeriodTime(int time) {
        // With the list repeating, the player does not reach STATE_ENDED, so no passes are
        // counted; completedLoops keeps its value.
        this.playType = 1;
        this.periodTime = time;
        playbackPosition = 0;
        //设置循环特性
        exoPlayer.setRepeatMode(Player.REPEAT_MODE_ALL);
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
        playbackPosition = 0;
        completedLoops = 0;
        // Repeat stays off in count mode, so every pass reaches the ended state, which the
        // listener counts.
        exoPlayer.setRepeatMode(Player.REPEAT_MODE_OFF);
        prepareMediaSource();
    }

    public void setPreviewImage(ImageView previewImage) {
        this.previewImage = previewImage;
    }

    public void setSilence(boolean silence) {
        // The flag is stored so that startPlayback can reapply it on each start.
        if (silence) {
            muteVolume();
        } else {
            restoreVolume();
        }
        this.silenced = silence;
    }

    public void setVideoPath(String videoPath) {
        // Null or empty paths are ignored, and the earlier path is kept.
        if (TextUtils.isEmpty(videoPath)) {
            return;
        }
        this.videoPath = videoPath;
    }


    /**
     * STATE_READY with playWhenReady set reports the duration and restarts the ticker. STATE_ENDED
     * drives the pass count in mode 0.
     */
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        Log.i("nevermore", "playWhenReady: " + playWhenReady + ",playbackState: " + playbackState);
        // Only a ready state reached while meant to play counts here; a pause reports ready with
        // playWhenReady off and skips this block.
        if (playWhenReady && playbackState == Player.STATE_READY) {
            getVideoSurfaceView().setBackgroundColor(Color.TRANSPARENT);

            // C.TIME_UNSET (Long.MIN_VALUE + 1) while the timeline is empty, forwarded unchanged.
            long duration = exoPlayer.getDuration();
            Log.i("nevermore", "onPlayerStateChanged: " + duration);
            if (extendListener != null) {
                // Count and loop modes keep the duration in the field; count mode reckons each
                // pass's position from it. The value is still reported in every mode.
                if (playType == 0 || playType == 2) {
                    this.duration = duration;
                }
                extendListener.onPlayTimeUpdated(duration);
            }
            // Modes 0 and 1 restart the ticker only while the playing flag is set; loop mode runs
            // without a ticker.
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
        // Ended while playing: the pause after the last pass reports ended again with
        // playWhenReady off, which must not count as another pass
        if (playWhenReady && playbackState == Player.STATE_ENDED) {
            if (getPlayType() == 0) {
                completedLoops++;
                // For example, with a 4000 ms duration the third ended state gives completedLoops
                // 3 and playbackPosition 12000.
                this.playbackPosition = duration * completedLoops;
                // With playTimes 3, passes 1 and 2 restart the source, but pass 3 does not; the
                // listener is told 3 of 3 before the counter resets, and then the view pauses.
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

    public void pause() {
        // The ticker is stopped along with playback; media player errors are printed and ignored.
        tickScheduler.stop();
        try {
            if (mediaPlayer != null) {
                mediaPlayer.pause();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        exoPlayer.setPlayWhenReady(false);
        playing = false;
    }

    /**
     * The order matters: stopPlayback still needs exoPlayer and tickScheduler, and exoPlayer is
     * set to null last. Any later call to this or to the other playback methods then throws
     * NullPointerException.
     */
    public void release() {
        stopPlayback();
        if (mediaPlayer != null)
            mediaPlayer.release();
        mediaPlayer = null;
        ExoPlayer player = exoPlayer;
        // Unregisters this view from the player's listeners
        player.removeListener(this);
        // Released only after the listener is removed, so no further state callbacks reach this
        // view.
        player.release();
        exoPlayer = null;
    }

    public void start() {
        // Resumes the prepared source; loop mode starts no ticker.
        if (playType == 1 || playType == 0) {
            schedulePeriodEnd();
        }
        exoPlayer.setPlayWhenReady(true);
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
     * Loop mode repeats the one item and leaves the pass counters as they were.
     */
    public void startLooping() {
        exoPlayer.setRepeatMode(Player.REPEAT_MODE_ONE);
        this.playType = 2;
        prepareMediaSource();
    }

    public void startPlayback() {
        // Returns without effect until a mode setter has built a source.
        if(mediaSource == null) return;
        if (previewImage != null) {
            previewImage.setVisibility(View.GONE);
        }
        // Set before prepare so playback begins as soon as the source is ready, which raises the
        // STATE_READY callback above.
        exoPlayer.setPlayWhenReady(true);
        ExoPlayer player = exoPlayer;
        // Any previous source, including the same one on a count-mode restart, is replaced and
        // played from its start.
        player.setMediaSource(mediaSource, true);
        player.prepare();
        setSilence(silenced);
        this.playing = true;
    }

    /**
     * Leaves mediaSource and the playing flag untouched, so startPlayback can play the same source
     * again.
     */
    public void stopPlayback() {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.stop();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        ExoPlayer player = exoPlayer;
        player.stop();
        player.clearMediaItems();
        tickScheduler.stop();
    }

    /**
     * This override and the ones below only call the Player.Listener defaults and add no handling.
     */
    @Override
    public void onTracksChanged(Tracks tracks) {
        Player.Listener.super.onTracksChanged(tracks);
    }

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
        Player.Listener.super.onTimelineChanged(timeline, reason);
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        Player.Listener.super.onPlayerError(error);
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        Player.Listener.super.onPlaybackParametersChanged(playbackParameters);
    }

    @Override
    public void onLoadingChanged(boolean loading) {
        Player.Listener.super.onLoadingChanged(loading);
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        Player.Listener.super.onShuffleModeEnabledChanged(shuffleModeEnabled);
    }

    /**
     * Repeat mode changes made by the mode setters arrive here and are not acted on.
     */
    @Override
    public void onRepeatModeChanged(int repeatMode) {
        Player.Listener.super.onRepeatModeChanged(repeatMode);
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
        Player.Listener.super.onPositionDiscontinuity(reason);
    }
}
