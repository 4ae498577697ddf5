package app.scene;

import app.receiver.BatteryReceiver;

import cm.scene.view.LockSceneAlert;

import java.util.Locale;

public class AlertBatteryListener implements BatteryReceiver.BatteryListener {
    public final LockSceneAlert alert;

    public AlertBatteryListener(LockSceneAlert alert) {
        this.alert = alert;
    }

    @Override
    public void onBatteryChanged(boolean charging, int power) {

    }

    @Override
    public void onTemperatureChanged(int degree) {
        alert.tvTemperature.setText(String.format(Locale.CHINA, "%d℃", degree));
    }

    @Override
    public void onTimeTick() {
        alert.updateTime();
    }
}
