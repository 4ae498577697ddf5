package app.scene;

import android.view.View;
import android.widget.RelativeLayout;

import app.receiver.BatteryReceiver;

import cm.scene.view.ChargeView;

public class ChargeSceneListener implements BatteryReceiver.BatteryListener {
    public final SceneDialog dialog;

    public final ChargeView chargeView;

    public final String scene;

    public final RelativeLayout layout;

    public ChargeSceneListener(SceneDialog dialog, ChargeView chargeView, String scene, RelativeLayout layout) {
        this.dialog = dialog;
        this.chargeView = chargeView;
        this.scene = scene;
        this.layout = layout;
    }

    @Override
    public void onBatteryChanged(boolean charging, int power) {
        chargeView.updateCharge(charging, power);
        if (charging) {
            if (!dialog.playing) {
                dialog.playScene(dialog.rootView, scene);
            }
            dialog.animationView.setVisibility(View.VISIBLE);
            layout.setVisibility(View.INVISIBLE);
        } else {
            dialog.playing = false;
            dialog.animationView.setVisibility(View.INVISIBLE);
            layout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onTemperatureChanged(int degree) {

    }

    @Override
    public void onTimeTick() {

    }
}
