/*
 * Runs a full-screen guided stretching session. A shared player presenter steps through a list of
 * actions and calls back into this screen to update the video, the countdown labels, the tick
 * text, the progress bars and the calorie tally. initViews resolves the presenter, registers this
 * screen as its callback and wires the rest panel. loadDetail then resets the presenter to the
 * first action and starts it, and only after that does dataLoaded let the play/pause logic act.
 * The presenter's playStatus decides whether pausing and resuming work on its timer or on the
 * video view, and the end of the last action opens the completion screen and stores a record.
 */
package com.draratia.app.main.animation.stretch;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.common.util.AdEventJson;
import app.common.util.JsonUtil;
import app.common.util.EventLogger;

import com.easy.pedometer.step.counter.app.R;
import com.draratia.app.core.bean.ActionList;
import com.draratia.app.core.bean.DetailBean;
import com.draratia.app.core.stretch.CountdownTextView;
import com.draratia.app.core.stretch.SuperExoPlayerView;
import com.draratia.app.main.widget.CompletedView;
import com.draratia.app.main.widget.StageProgressBar;
import com.draratia.app.main.widget.TimeCountTextView;
import com.draratia.app.main.widget.TrainingRestView;

import app.container.ServiceRegistry;
import app.record.RecordRepository;
import app.record.RecordDao;
import pedometer.step.app.core.resource.AssetUtils;
import app.player.ActionEndNotifier;
import app.player.ActionStartNotifier;
import app.player.ActionFinishNotifier;
import tracker.step.app.core.player.PlayerPresenter;
import app.player.CounterCallback;
import app.player.PlayerContract;
import app.player.SoundEffectPlayer;
import app.main.animation.base.BaseDialog2;
import app.stretch.listener.StretchLayoutListener;
import tracker.step.app.ui.base.stretch.SpeakerOffAnimatorListener;

import java.util.Locale;

import org.json.JSONObject;

public class StretchActivity extends BaseDialog2 implements PlayerContract.PlayerCallback, CounterCallback {
    /**
     * Hides the "go" label one second after the countdown reaches zero; it is kept so onDestroy
     * can remove it if it is still pending.
     */
    public Runnable readyRunnable = null; //准备进行的prunnable
    public ObjectAnimator silenceAnimator;//静音切换动画
    public AppCompatImageView ivPrevious;
    public AppCompatImageView ivSwitch;
    public AppCompatImageView ivNext;
    public TrainingRestView restView;
    public CountdownTextView tvReady;//进行准备页面倒计时
    public CountdownTextView tvCountdown;//准备进行完毕后底部倒计时
    public TextView tvActionTick;
    public TextView tvActionName;
    public SuperExoPlayerView superVideoView;
    public CompletedView pbBottom;
    public ImageView ivSilence;//静音切换键
    public TimeCountTextView mTimeCountTextView;//计时器
    public PlayerContract controller;
    public StageProgressBar mStageProgressBar;//进度条

    /**
     * Grows in onPositionUpdated at each 100-unit progress mark and goes into every analytics
     * event. Nothing here resets it, so it covers the whole session.
     */
    public float calories = 0;//记录本次锻炼消耗的卡路里

    /**
     * Set by pauseTraining only when playback was running, so onResume restarts the session only
     * if it was playing before the pause.
     */
    public boolean resumeOnResume = false;//在Activity的onResume里面是否进行恢复播放


//start*******************************生命周期相关*********************************

    public DetailBean detailBean;//动作详情
    /**
     * Stays false until loadDetail has finished. isPlaying, setPlaying and the play/pause button
     * do nothing while it is false.
     */
    public boolean dataLoaded;//是否已经加载过动作数据

    /**
     * Static hook that hands a bean to loadDetail, which ignores a null bean.
     */
    public static void applyDetail(StretchActivity activity, DetailBean bean) {
        activity.loadDetail(bean);
    }

    public static void start(Context context) {
        if (context == null) return;
        Intent intent = new Intent(context, StretchActivity.class);
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, otherwise
        // Android throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_play_workout;
    }

    @Override
    public ViewGroup getAdContainer() {
        return null;
    }

    @Override
    public void initViews() {
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Every later cast to PlayerPresenter assumes the registry hands back that type.
        // addCallback runs here, before loadDetail starts the presenter.
        controller = ServiceRegistry.getContainer().resolve(PlayerContract.class, null);
        controller.addCallback(this);
        boolean isSilence = ((PlayerPresenter) controller).silence;
        if (isSilence) {
            // Posted so the animation runs after layout, when ivSilence has a measured width; the
            // slide distance is one third of that width.
            ivSilence.post(this::animateSpeakerOff);
        } else {
            ivSilence.post(this::animateSpeakerOn);
        }
        superVideoView.setSilence(isSilence);
        // Loads the detail for id "80", the same id sent with every analytics event here, and
        // hands it to a layout listener on the video view.
        DetailBean detail = ((PlayerPresenter) controller).loadDetail("80");
        superVideoView.getViewTreeObserver().addOnGlobalLayoutListener(new StretchLayoutListener(this, detail));
        superVideoView.setExtendListener(this);
        // When the rest countdown ends, the panel is hidden, paused and cleared of ad views before
        // advancing. On the last action nothing advances.
        restView.setOnRestFinishListener(() -> {
            restView.setVisibility(View.GONE);
            restView.pauseRest();
            restView.getAdContainer().removeAllViews();
            if (((PlayerPresenter) controller).hasNext()) {
                ((PlayerPresenter) controller).playNext();
            }
        });
    }

    /**
     * Shows the muted icon and slides it right by a third of its measured width (integer division,
     * so width 90 gives 30) over 900 ms. Any running animation is ended first so two animators
     * never drive translationX at once.
     */
    public final void animateSpeakerOff() {
        if(ivSilence==null) return;
        ivSilence.setImageResource(R.drawable.ic_speaker_off);
        if(silenceAnimator != null && silenceAnimator.isRunning()) {
            silenceAnimator.end();
        }
        silenceAnimator = ObjectAnimator.ofFloat(ivSilence,"translationX",
                0f,ivSilence.getMeasuredWidth()/3);
        silenceAnimator.setDuration(900);
        silenceAnimator.start();
        silenceAnimator.addListener(new SpeakerOffAnimatorListener(this));
    }

    /**
     * 暂停训练：休息弹窗显示时暂停休息倒计时，否则暂停正在进行的播放，
     * 并记录是否需要在onResume里面恢复播放
     * */
    public final void pauseTraining() {
        // While resting, the rest countdown and the session clock pause. Otherwise playback
        // pauses, and resumeOnResume records whether there was anything to resume.
        boolean restVisible = isRestVisible();
        if (restVisible) {
            restView.pauseRest();
            mTimeCountTextView.pauseCount();
        } else {
            if (isPlaying()) {
                setPlaying(false);
                resumeOnResume = true;
            } else {
                resumeOnResume = false;
            }
        }
        mTimeCountTextView.pauseCount();
    }

    @Override
    public void onBackPressed() {
        pauseTraining();
        // Captured after pausing, so the logged duration matches the clock at the moment of exit.
        int exercise = exerciseCount;
        float cal = calories;
        int duration = mTimeCountTextView.getSecond();
        //点击返回时 日志
        {
            JSONObject json = new JSONObject();
            JsonUtil.put(json, "cid", "80");
            JsonUtil.put(json, "exercise", exercise + "");
            JsonUtil.put(json, "cal", cal + "");
            JsonUtil.put(json, "duration", duration + "");
            JsonUtil.put(json, "from", "workout" + "");
            EventLogger.log("course", "exit", json);
        }
        // The advert is shown before finish, and the zero transitions remove the closing
        // animation.
        showAdvert();
        finish();
        overridePendingTransition(0, 0);
        return;
    }

    /**
     * 是否正在播放（或者说在运行？）
     * 在控制器记录的播放状态-1(还没开始).0(计时),1(视频)的基础上来判断
     * 这是当前到底是计时准备中，还是实际计时在运行中，还是视频准备中，还是视频在播放中，都是统一的，
     * 外部的播放暂停状态也应该同步，如点击播放键，或者从通知栏点到的时候，都应该保持一致
     * @return 播放/运行-true, 没有运行/暂停中-false
     */
    public final boolean isPlaying() {
        //没有加载过动作集合
        if (!dataLoaded) {
            return false;
        }
        // -1 means not started, 0 the preparation countdown driven by the presenter's timer, and 1
        // the video. Any other value counts as not playing.
        int playStatus = ((PlayerPresenter)controller).playStatus;
        if (playStatus == -1) {//还没开始
            return false;
        } else if (playStatus == 0) {//计时准备
            return ((PlayerPresenter)controller).isRunning();
        } else if (playStatus == 1) {//视频播放中
            return superVideoView.isPlayingFlag();
        }
        return false;
    }

    /**
     * 当前休息弹窗是否显示
     * */
    public final boolean isRestVisible() {
        return (restView != null && restView.getVisibility() == View.VISIBLE);
    }

    public final void animateSpeakerOn() {
        if(ivSilence == null) return;
        if(silenceAnimator != null && silenceAnimator.isRunning()) {
            silenceAnimator.end();
        }
        ivSilence.setImageResource(R.drawable.ic_speaker_on);
        // Reverse of animateSpeakerOff: after any running animation is ended, the icon slides from
        // a third of its width back to 0 in 900 ms.
        silenceAnimator = ObjectAnimator.ofFloat(ivSilence,"translationX",
                ivSilence.getMeasuredWidth()/3,0);
        silenceAnimator.setDuration(900);
        silenceAnimator.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        superVideoView.onPause();
        pauseTraining();
    }

    public final void setPlaying(boolean playing) {
        if(!dataLoaded) {
            return;
        }
        // Each branch acts only on a real change of state, so repeated calls with the same value
        // leave the icons and the clock untouched.
        int playStatus = ((PlayerPresenter)controller).playStatus;
        if (playStatus == -1) {//还没开始
            return;
        } else if (playStatus == 0) {//计时准备
            if (playing) {
                // In the countdown phase, resuming restarts the presenter timer, the video and the
                // session clock together, and shows the pause icon.
                if (!((PlayerPresenter)controller).isRunning()) {//暂停变为运行
                    ((PlayerPresenter)controller).start();
                    superVideoView.start();
                    mTimeCountTextView.resumeCount();
                    if(ivSwitch != null) {
                        ivSwitch.setImageResource(R.drawable.ic_train_pause);
                    }
                }
            } else {
                // Pausing removes pending MSG_TICK messages from the presenter's handler and
                // clears its isPlaying flag instead of calling stop. The rest of the presenter's
                // state stays as it is.
                if (((PlayerPresenter)controller).isRunning()) {//运行变为暂停
                    ((PlayerPresenter)controller).timerHandler.removeMessages(PlayerPresenter.MSG_TICK);
                    ((PlayerPresenter)controller).isPlaying = false;
                    superVideoView.pause();
                    if(ivSwitch != null) {
                        ivSwitch.setImageResource(R.drawable.ic_train_play);
                    }
                    mTimeCountTextView.pauseCount();
                }
            }
        } else if (playStatus == 1) {//视频播放中
            if (playing) {
                // In the video phase only the video view and the clock are toggled; the presenter
                // timer is not touched.
                if (!superVideoView.isPlayingFlag()) {//暂停变为运行
                    superVideoView.start();
                    if(ivSwitch != null) {
                        ivSwitch.setImageResource(R.drawable.ic_train_pause);
                    }
                    mTimeCountTextView.resumeCount();
                }
            } else {
                if (superVideoView.isPlayingFlag()) {//运行变为暂停
                    superVideoView.pause();
                    if(ivSwitch != null) {
                        ivSwitch.setImageResource(R.drawable.ic_train_play);
                    }
                    mTimeCountTextView.pauseCount();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        superVideoView.onResume();
        // Rest comes first: while the rest panel shows, only the rest countdown and the clock
        // resume, and the training video stays paused.
        boolean restVisible = isRestVisible();
        if (restVisible) {
            restView.resumeRest();
            mTimeCountTextView.resumeCount();
        } else {
            if (resumeOnResume) {
                setPlaying(true);
            }
        }
        // Cleared on every resume, so an old flag cannot restart playback on a later resume.
        resumeOnResume = false;
    }
    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Order of cleanup: stop the animator, free the player, drop the pending label runnable,
        // then unregister from the presenter so it no longer calls into this screen.
        if (silenceAnimator != null) {
            silenceAnimator.cancel();
        }
        if (superVideoView != null) {
            superVideoView.release();
        }
        if (readyRunnable != null) {
            tvCountdown.removeCallbacks(readyRunnable);
        }
        if(controller != null) {
            controller.removeCallback(this);
        }
        super.onDestroy();
    }
//end**********************************生命周期相关*********************************


//start*******************************点击相关*********************************

    /**
     * 记录目前用户完成了多少次动作，
     * 跳到下一个动作时加一，跳回上一个动作时减一
     * */
    public int exerciseCount = 0;

    /**
     * Handles the four buttons bound in StretchActivity_ViewBinding. Each branch reads and writes
     * the presenter's fields directly.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_previous:
                PlayerPresenter player = (PlayerPresenter)controller;
                // Going back works only from the second action on. The start notifier is sent for
                // the action being left, then the index drops before playAction runs; for example,
                // at index 2 the notifier gets action 2 and then action 1 plays.
                if (player.currentIndex - 1 >= 0) {
                    ActionList current = player.actionList.get(player.currentIndex);
                    player.notifyCallbacks(new ActionStartNotifier(current));
                    ActionList previous = player.actionList.get(--player.currentIndex);
                    player.notifyCallbacks(callback -> player.notifyIndexChanged(callback));
                    player.playAction(previous);
                }
                exerciseCount--;
                AdEventJson.logEvent("previous", "80",
                        exerciseCount, calories, mTimeCountTextView.getSecond());
                break;
            case R.id.iv_switch:
                // Taps are ignored until actions are loaded and the presenter has left status -1.
                if (!dataLoaded || ((PlayerPresenter)controller).playStatus == -1) {
                    break;
                }
                if (isPlaying()) {
                    setPlaying(false);
                } else {
                    setPlaying(true);
                }
                break;
            // Asks the presenter for the following action with no hasNext check here, then counts
            // one more exercise and logs it.
            case R.id.iv_next:
                ((PlayerPresenter)controller).playNext();
                exerciseCount++;
                AdEventJson.logEvent("next", "80",
                        exerciseCount, calories, mTimeCountTextView.getSecond());
                break;
            case R.id.iv_silence:
                // The new mute value goes to the video view, the button's selected state, the
                // presenter and the "silence" preference, which apply() writes asynchronously.
                boolean mute = ((PlayerPresenter)controller).silence;
                //设置控制器和本地状态
                superVideoView.setSilence(!mute);
                view.setSelected(!mute);
                PlayerPresenter presenter = (PlayerPresenter)controller;
                presenter.silence = !mute;
                presenter.preferences.edit().putBoolean("silence", presenter.silence).apply();
                //重新读取本地状态兼容
                superVideoView.isSilenced();
                // mute holds the old value, so true means sound has just been switched on.
                if (mute) {//之前是静音，点击之后取消静音
                    animateSpeakerOn();
                } else {
                    animateSpeakerOff();
                }
                break;
        }
    }
//end**********************************点击相关*********************************


//start******************************热身视频总控制器相关*************************************

    public final void loadDetail(DetailBean bean) {
        // A null bean leaves the screen unloaded, so the play controls stay inert.
        if (bean == null) return;
        detailBean = bean;
        PlayerPresenter presenter = (PlayerPresenter)controller;
        // Resets the presenter for a fresh run (first action, not playing, no tick yet, status -1)
        // before the stage bar is sized to the action count.
        presenter.actionList = bean.getActions();
        presenter.currentIndex = 0;
        presenter.isPlaying = false;
        presenter.tickIndex = -1;
        presenter.playStatus = -1;
        mStageProgressBar.setTotalStage(((PlayerPresenter)controller).getActionCount());
        //不恢复上次进度，强制从零开始
        presenter.startProgress = 0.0F;
        // With startProgress forced to 0 this always gives index 0; for example, 0.0 × 8 rounds to
        // 0.
        presenter.currentIndex = Math.round(presenter.startProgress * presenter.getActionCount());
        // Listeners are told about the restored index before start() is called.
        presenter.notifyCallbacks(callback ->
                presenter.notifyIndexRestored(callback));
        ((PlayerPresenter)controller).start();
        mTimeCountTextView.getPaint().setStrokeWidth(AdEventJson.dpToPx(this, 1.5f));
        mTimeCountTextView.startCount();
        // Set last, after the presenter and the clock are running, so the play/pause logic never
        // acts on a half-initialised presenter.
        dataLoaded = true;
    }

    @Override
    public void onStepsUpdated(int steps, int total) {
        ActionList current = ((PlayerPresenter)controller).getCurrentAction();
        // Only for actions measured in "second". When the tick count equals the prompt point from
        // AssetUtils.toIndex, the presenter stops and an end notifier is sent. A prompt point that
        // cannot be parsed is printed and skipped, and the tick text still updates.
        if (current != null && TextUtils.equals(current.getUnit(), "second")) {
            String promptPoint = current.getPromptPoint();
            try {
                int currentTickIndex = AssetUtils.toIndex(promptPoint);
                if (steps == currentTickIndex) {
                    ((PlayerPresenter)controller).stop();
                    ((PlayerPresenter)controller).notifyCallbacks(new ActionEndNotifier(current));
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        if(tvActionTick != null) {
            // The branch below replaces this text, so the label shows the remaining seconds as
            // 00:ss. For example, total 30 with steps 25 gives 00:05, and with steps 10 gives
            // 00:20.
            tvActionTick.setText(String.format(Locale.getDefault(), "%d''", (total - steps)));
            if ((total - steps) < 10) {
                tvActionTick.setText("00:" + "0" + (total - steps));
            } else {
                tvActionTick.setText("00:" + (total - steps));
            }
        }
    }

    @Override
    public void onCountdownTick(int second) {
        // Only seconds 10, 8, 3, 2, 1 and 0 change the screen: 10 shows the ready label, 8 hides
        // it, 3 to 1 show the number with a sound, and 0 shows the go label. Other seconds do
        // nothing.
        switch (second) {
            case 10:
                tvReady.setText(R.string.ready);
                tvReady.setVisibility(View.VISIBLE);
                tvCountdown.setVisibility(View.GONE);
                break;
            case 8:
                tvReady.setVisibility(View.GONE);
                break;
            case 3:
                tvCountdown.setVisibility(View.VISIBLE);
                tvCountdown.setTextWithAnim(String.format(Locale.getDefault(), "%d", second));
                // Sounds are skipped whenever the video view reports itself muted, so the mute
                // button also governs these cues.
                if (!superVideoView.isSilenced()) {
                    SoundEffectPlayer.INSTANCE.playSound(7);
                }
                break;
            case 2:
                tvCountdown.setTextWithAnim(String.format(Locale.getDefault(), "%d", second));
                if (!superVideoView.isSilenced()) {
                    SoundEffectPlayer.INSTANCE.playSound(6);
                }
                break;
            case 1:
                tvCountdown.setTextWithAnim(String.format(Locale.getDefault(), "%d", second));
                if (!superVideoView.isSilenced()) {
                    SoundEffectPlayer.INSTANCE.playSound(5);
                }
                break;
            case 0:
                tvReady.setVisibility(View.VISIBLE);
                tvReady.setTextWithAnim(getString(R.string.go));
                tvCountdown.setVisibility(View.GONE);
                if (!superVideoView.isSilenced()) {
                    SoundEffectPlayer.INSTANCE.playSound(8);
                }
                // Assigned inside the call so onDestroy can remove this exact runnable if the
                // screen closes within that second.
                tvCountdown.postDelayed(readyRunnable = () -> tvReady.setVisibility(View.GONE), 1000);
                break;
            default:
                break;
        }
    }

    @Override
    public void onStepsReset(int steps, int total) {
        ActionList current = ((PlayerPresenter)controller).getCurrentAction();
        // Mirror of onStepsUpdated for count-based actions: reaching the prompt point stops the
        // presenter and sends a finish notifier.
        if (current != null && !TextUtils.equals(current.getUnit(), "second")) {
            String promptPoint = current.getPromptPoint();
            try {
                int currentIndex = AssetUtils.toIndex(promptPoint);
                if (steps == currentIndex) {
                    ((PlayerPresenter)controller).stop();
                    ((PlayerPresenter)controller).notifyCallbacks(new ActionFinishNotifier(current));
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        // Shows repetitions as done/total, for example 3/12.
        tvActionTick.setText(String.format(Locale.getDefault(), "%d/%d", steps, total));
    }

    @Override
    public void onPlayTimeUpdated(long time) {
        // With no current action the played time is dropped.
        ActionList current = ((PlayerPresenter)controller).getCurrentAction();
        if (current != null) {
            current.setPlayedTime(time);
        }
    }

    @Override
    public void onPositionUpdated(long distance) {
        if (pbBottom != null) {
            // Progress is read back from the bar and divided by its max, which onActionPause sets
            // per action, to give the stage bar a fraction; for example, 15000 of 30000 gives 0.5.
            pbBottom.setProgress((int) distance);
            int progress = pbBottom.getProgress();

            int progressMax = pbBottom.getMax();
            mStageProgressBar.setProgress(progress / (float) progressMax);
            ActionList current = ((PlayerPresenter)controller).getCurrentAction();
            if (current != null) {

                // An action becomes counted once its progress reaches 3000; onActionSelect clears
                // the flag again.
                if (!current.isCounted() && distance >= 3000) {
                    current.setCounted(true);
                }
                float speed;
                // Timed actions add a fixed amount per tick. Repetition actions spread their
                // calories over the whole action: calories 10, count 10 and repDuration 2000 give
                // 10 × 100 / (10 × 2000) = 0.05 per mark, and 200 marks over 20000 units add 10.
                if (current.isTimed()) {
                    speed = current.getCaloriePerTick();
                } else {
                    long averageTime = current.getRepDuration();
                    // A zero repetition duration would divide by zero, so the method returns here,
                    // after the bars have already moved.
                    if (averageTime == 0) return;
                    speed = current.getCalories() * 100.0F / (current.getCount() * averageTime);
                }
                // Calories are added only when distance lands exactly on a multiple of 100, so
                // updates that skip those values add nothing.
                if (distance % 100 == 0) {
                    calories += speed;
                }

            }
        }
    }

    @Override
    public void onActionPause(ActionList lastAction) {
        if (lastAction == null) {
            return;
        }
        // Loads the action's video and labels, then starts playback; a null action leaves the
        // screen unchanged.
        String source = lastAction.getVideoPath(this);
        String name = lastAction.getName();
        tvActionName.setText(name);
        superVideoView.setVideoPath(source);
        boolean timed = lastAction.isTimed();
        int count = lastAction.getCount();
        if (timed) {
            pbBottom.setProgress(0);
            // For timed actions, count × 1000 is the bar max and count is the play period. For
            // example, count 30 gives max 30000 and label 00:30, and count 5 gives 00:05.
            pbBottom.setMax(count * 1000);
            superVideoView.setPlayPeriodTime(count);
            if(count < 10){
                tvActionTick.setText("00:" + "0" + count);
            } else {
                tvActionTick.setText("00:" + count);
            }

        } else {
            pbBottom.setProgress(0);
            // For repetition actions, repetition duration × count is the bar max and count is the
            // number of plays; the label is the plain count.
            pbBottom.setMax((int) (lastAction.getRepDuration() * count));
            superVideoView.setPlayTimes(count);
            tvActionTick.setText(count + "");
        }
        superVideoView.startPlayback();
    }


    @Override
    public void onActionStart(ActionList action) {

        if (superVideoView == null) return;
        // Stops any running video and hides both countdown labels before the next action.
        if (superVideoView.isPlayingNow()) {
            superVideoView.stopPlayback();
        }
        tvReady.setVisibility(View.GONE);
        tvCountdown.setVisibility(View.GONE);
    }

    @Override
    public void onActionEnd(ActionList action) {

        // Incremented before the branch, so the final action is counted as well.
        exerciseCount++;

        if (((PlayerPresenter)controller).hasNext()) {
            AdEventJson.logEvent("exercise", "80",
                    exerciseCount, calories, mTimeCountTextView.getSecond());
            // One-based number of the upcoming action: at index 0 of 5 actions this gives 2/5.
            String currentStage = ((PlayerPresenter)controller).currentIndex + 2 + "/"
                    + ((PlayerPresenter)controller).getActionCount();
            String nextTitle = null;
            String nextVideoPath = null;
            PlayerPresenter player = (PlayerPresenter)controller;
            ActionList nextAction = null;
            if (player.hasNext() && player.actionList != null) {
                // The next action supplies the rest panel's title and preview video; both stay
                // null if there is none.
                nextAction = player.actionList.get(player.currentIndex + 1);
            }
            if (nextAction != null) {
                nextTitle = nextAction.getName();
                nextVideoPath = nextAction.getVideoPath(this);
            }
            restView.showNextAction(currentStage, nextTitle, nextVideoPath);
            AdEventJson.logEvent("break", "80",
                    exerciseCount, calories, mTimeCountTextView.getSecond());
            int restDuration = 30;
            // The rest panel counts down 30. When it finishes, the listener set in initViews hides
            // the panel and plays the next action.
            restView.startRest(restDuration);
            if (pbBottom != null) {
                pbBottom.setProgress(0);
            }
        } else {
            // Without a loaded detail the screen just closes, with no completion screen and no
            // record.
            if(detailBean == null) {
                finish();
                return;
            }
            //此处添加跳转成功页面后将原页面移除并返回
            startActivity(new Intent(this, StretchCompleteActivity.class));
            showAd();
            //记录一次完成状态
            RecordRepository recordRepository = ServiceRegistry.getContainer()
                    .resolve(RecordRepository.class, null);
            // A "pull_stretch" record of 1 is added only when the registry returns a repository,
            // which is then cast to RecordDao.
            if (recordRepository != null) {
                ((RecordDao) recordRepository).addRecord("pull_stretch", 1);
            }
            finish();
        }
    }

    @Override
    public void onActionSelect(ActionList action) {
        // Clears the action's counted flag and the bottom bar, shows the pause icon, and starts
        // the video looping. The label format matches onActionPause.
        if (action == null) return;
        action.setCounted(false);
        pbBottom.setProgress(0);
        if(ivSwitch != null) {
            ivSwitch.setImageResource(R.drawable.ic_train_pause);
        }
        String source = action.getVideoPath(this);
        String name = action.getName();
        tvActionName.setText(name);
        superVideoView.setVideoPath(source);
        superVideoView.startLooping();
        boolean timed = action.isTimed();
        int count = action.getCount();
        if (timed) {
            if(count < 10){
                tvActionTick.setText("00:" + "0" + count);
            } else {
                tvActionTick.setText("00:" + count);
            }
        } else {
            tvActionTick.setText("" + count);
        }
        superVideoView.setBackgroundColor(Color.WHITE);
        superVideoView.startPlayback();
    }

    @Override
    public void onIndexChange(int currentIndex) {
        // Next shows only while another action follows, and previous only from index 1 on. The
        // stage bar moves to the new index with its fill reset to 0.
        ivNext.setVisibility(((PlayerPresenter)controller).hasNext() ? View.VISIBLE : View.GONE);
        ivPrevious.setVisibility(((PlayerPresenter)controller).currentIndex - 1 >= 0 ? View.VISIBLE : View.GONE);
        mStageProgressBar.setCurrentIndex(currentIndex);
        mStageProgressBar.setProgress(0.0F);
    }

//end******************************热身视频总控制器相关*************************************
}
