/*
 * Shows a battery charging card with three step indicators and a pulsing ring on the current step.
 * updateCharge clamps the reported level and maps it to one of four charge levels. It then sets
 * the step icons, rings and connector lines to match, and points one shared ValueAnimator at the
 * ring that should pulse. When the device is not charging, the card switches to a completion
 * layout showing the charging minutes counted from ScreenStateReceiver.chargeStartTime. The
 * animator and the animStarted flag are shared by updateCharge and by a lifecycle observer that
 * tears the animator down when the hosting activity is destroyed.
 */
package cm.scene.view;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.res.DrawableRes;
import app.res.ColorResources;
import com.easy.pedometer.step.counter.app.R;
import app.receiver.ScreenStateReceiver;

public class ChargeView extends FrameLayout {

    /**
     * Last clamped battery level, 0 to 100, stored by updateCharge.
     */
    public int progress;
    public TextView progressText;
    public TextView timeText;
    /**
     * Ranges from 1 to 4 and is derived from progress in updateCharge; 4 means fully charged, with
     * no ring chosen to pulse.
     */
    public int chargeLevel = 1;
    /**
     * Created once in the constructor and reused; its update listener writes alpha to whatever
     * currentRing is at that moment.
     */
    public ValueAnimator pulseAnimator;
    /**
     * Guards start() so repeated updateCharge calls do not restart the pulse from the beginning;
     * it is cleared when charging stops so the next charging update starts the pulse again.
     */
    public boolean animStarted = false;
    public LinearLayout noChargeLayout, completeLayout;
    public ImageView stateIcon1, stateIcon2, stateIcon3;
    public ImageView ring1, ring2, ring3;
    public View line1, line2;

    /**
     * The ring the pulse animator fades; when null, the listener touches no ring.
     */
    public ImageView currentRing;
    public LinearLayout stateLayout1;
    public LinearLayout stateLayout2;

    public ChargeView(@NonNull Context context) {
        this(context, null);
    }

    public ChargeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChargeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The observer is added only when the context is an AppCompatActivity; in any other
        // context nothing cancels the animator on destroy.
        if (getContext() instanceof AppCompatActivity) {
            Lifecycle lifecycle = ((AppCompatActivity) getContext()).getLifecycle();
            lifecycle.addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        lifecycle.removeObserver(this);
                        if (pulseAnimator != null) {
                            // Listeners are removed before cancel, so cancel() notifies nothing
                            // and no ring alpha is written after the activity is gone.
                            pulseAnimator.removeAllListeners();
                            pulseAnimator.removeAllUpdateListeners();
                            pulseAnimator.cancel();
                        }
                    }
                }
            });
        }
        // Inflation adds the layout's children to this FrameLayout, so every findViewById below
        // must run after it.
        inflate(getContext(), R.layout.view_charge, this);
        noChargeLayout = findViewById(R.id.lin_charge_no_complete);
        completeLayout = findViewById(R.id.lin_charge_complete);
        stateIcon1 = findViewById(R.id.iv_state1);
        stateIcon2 = findViewById(R.id.iv_state2);
        stateIcon3 = findViewById(R.id.iv_state3);
        progressText = findViewById(R.id.tv_charge_progress);
        timeText = findViewById(R.id.tv_charge_time);
        ring1 = findViewById(R.id.iv_state1_ring);
        ring2 = findViewById(R.id.iv_state2_ring);
        ring3 = findViewById(R.id.iv_state3_ring);
        line1 = findViewById(R.id.view_line1);
        line2 = findViewById(R.id.view_line2);
        stateLayout1 = findViewById(R.id.ll_state);
        stateLayout2 = findViewById(R.id.ll_state2);

        // Runs from 0 to 1 in 1000 ms and then back down, forever, so the ring fades in and out
        // once every two seconds.
        pulseAnimator = ValueAnimator.ofFloat(0f, 1f);
        pulseAnimator.setRepeatCount(ValueAnimator.INFINITE);
        pulseAnimator.setRepeatMode(ValueAnimator.REVERSE);
        pulseAnimator.setDuration(1000);

        pulseAnimator.addUpdateListener(animation -> {
            float alpha = (Float) animation.getAnimatedValue();
            if (currentRing != null) {
                currentRing.setAlpha(alpha);
            }
        });
    }

    @SuppressLint("SetTextI18n")
    public void updateCharge(boolean isCharge, int residualElectricity) {
        // Clamps to 0..100: for example, -5 becomes 0 and 120 becomes 100.
        if (residualElectricity < 0) residualElectricity = 0;
        if (residualElectricity >= 100) residualElectricity = 100;
        progress = residualElectricity;
        progressText.setText(getResources().getString(R.string.residual_electricity) + residualElectricity + "%");

        // Levels by range: 0–80 is 1, 81–95 is 2, 96–99 is 3 and exactly 100 is 4. For example, 90
        // gives level 2, so steps 1 and 2 are lit and ring2 pulses.
        if (progress <= 80) {
            chargeLevel = 1;
        } else if (progress <= 95) {
            chargeLevel = 2;
        } else if (progress < 100) {
            chargeLevel = 3;
        } else {
            chargeLevel = 4;
        }

        switch (chargeLevel) {
            case 1:
                setStep1State(true);
                setStep2State(false);
                setStep3State(false);
                currentRing = ring1;
                if (!animStarted) {
                    pulseAnimator.start();
                    animStarted = true;
                }
                break;
            case 2:
                setStep1State(true);
                setStep2State(true);
                setStep3State(false);
                currentRing = ring2;
                if (!animStarted) {
                    pulseAnimator.start();
                    animStarted = true;
                }
                break;
            case 3:
                setStep1State(true);
                setStep2State(true);
                setStep3State(true);
                currentRing = ring3;
                if (!animStarted) {
                    pulseAnimator.start();
                    animStarted = true;
                }
                break;
            case 4:
                setStep1State(true);
                setStep2State(true);
                setStep3State(true);
                // At full charge no ring is chosen and the animator is not started here; if it is
                // already running, it keeps ticking but changes no alpha.
                currentRing = null;
                break;
        }
        // The non-charging branch hides the step rows whatever level the switch chose.
        if (isCharge) {
            noChargeLayout.setVisibility(VISIBLE);
            completeLayout.setVisibility(GONE);
            setStateVisibility(VISIBLE);
        } else {
            // Cancelling and clearing the flag lets the next charging update restart the pulse.
            pulseAnimator.cancel();
            animStarted = false;
            completeLayout.setVisibility(VISIBLE);
            noChargeLayout.setVisibility(GONE);
            setStateVisibility(GONE);
            int minute = 0;
            // A start time of 0 shows 0 minutes. Otherwise the elapsed milliseconds are divided as
            // longs, so 150000 ms gives 2, already truncated before Math.round sees it.
            if (ScreenStateReceiver.chargeStartTime != 0) {
                minute = Math.round((System.currentTimeMillis() - ScreenStateReceiver.chargeStartTime) / DateUtils.MINUTE_IN_MILLIS);
            }
            timeText.setVisibility(VISIBLE);
            timeText.setText(getResources().getString(R.string.charged, minute));
        }
        postInvalidate();
    }

    public void setStateVisibility(int visibility) {
        stateLayout1.setVisibility(visibility);
        stateLayout2.setVisibility(visibility);
    }

    /**
     * The step 1 icon and its ring follow isSelected; ring visibility decides which rings can be
     * seen pulsing.
     */
    private void setStep1State(boolean isSelected) {
        stateIcon1.setImageResource(isSelected ? DrawableRes.ic_fast_selected : DrawableRes.ic_fast_normal);
        ring1.setImageResource(DrawableRes.icon_charge_ring);
        ring1.setVisibility(isSelected ? VISIBLE : GONE);
    }

    private void setStep2State(boolean isSelected) {
        stateIcon2.setImageResource(isSelected ? DrawableRes.ic_continuous_selected : DrawableRes.ic_continuous_normal);
        ring2.setImageResource(DrawableRes.icon_charge_ring);
        ring2.setVisibility(isSelected ? VISIBLE : GONE);
        // Connector line1 takes its colour from step 2's state: white when selected and the
        // no_charge colour otherwise. line2 follows step 3 the same way.
        line1.setBackgroundColor(getResources().getColor(isSelected ? ColorResources.white : ColorResources.no_charge));
    }

    private void setStep3State(boolean isSelected) {
        stateIcon3.setImageResource(isSelected ? DrawableRes.ic_trickle_selected : DrawableRes.ic_trickle_normal);
        ring3.setImageResource(DrawableRes.icon_charge_ring);
        ring3.setVisibility(isSelected ? VISIBLE : GONE);
        line2.setBackgroundColor(getResources().getColor(isSelected ? ColorResources.white : ColorResources.no_charge));
    }
}
