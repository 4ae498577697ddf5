/*
 * Binds LockSceneAlert's views from the inflated lock scene layout and routes its three action
 * buttons to the alert's click handlers. The constructor must run before the alert uses any of
 * those fields; unbind clears them and may run only once.
 */
package cm.scene.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.easy.pedometer.step.counter.app.R;

public class LockSceneAlert_ViewBinding implements Unbinder {
    public LockSceneAlert target;

    @UiThread
    public LockSceneAlert_ViewBinding(LockSceneAlert target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, when the id is missing or the view has another
        // type, so binding either fills every field or fails.
        target.mSlidingLayout = Utils.findRequiredViewAsType(source, R.id.layout_slide, "field 'mSlidingLayout'", SlidingLayout.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'tvTemperature'", TextView.class);
        target.tvMemory = Utils.findRequiredViewAsType(source, R.id.tv_memory, "field 'tvMemory'", TextView.class);
        ImageView ivClean = Utils.findRequiredViewAsType(source, R.id.iv_clean, "field 'ivClean'", ImageView.class);
        // Clicks on the three buttons go straight to onCleanClick, onCoolingClick and
        // onAccelerateClick on the target.
        ivClean.setOnClickListener(target::onCleanClick);
        ImageView ivCooling = Utils.findRequiredViewAsType(source, R.id.iv_cooling, "field 'ivCooling'", ImageView.class);
        ivCooling.setOnClickListener(target::onCoolingClick);
        ImageView ivAccelerate = Utils.findRequiredViewAsType(source, R.id.iv_accelerate, "field 'ivAccelerate'", ImageView.class);
        ivAccelerate.setOnClickListener(target::onAccelerateClick);
        target.flAd = Utils.findRequiredViewAsType(source, R.id.fl_ad, "field 'flAd'", FrameLayout.class);
        // Not stored, but the lookup still makes binding fail if the slide text view is absent or
        // of the wrong type.
        SlideTextView tvSlide = Utils.findRequiredViewAsType(source, R.id.tv_slide, "field 'tvSlide'", SlideTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LockSceneAlert target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only stored fields are cleared. ivClean, ivCooling, ivAccelerate and tvSlide were never assigned to the target.
        target.mSlidingLayout = null;
        target.tvTime = null;
        target.tvDate = null;
        target.tvTemperature = null;
        target.tvMemory = null;
        target.flAd = null;
    }
}
