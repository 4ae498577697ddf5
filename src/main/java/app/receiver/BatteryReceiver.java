package app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

public class BatteryReceiver extends BroadcastReceiver {

    public BatteryListener listener;

    public void register(Context context, BatteryListener batteryListener) {
        try {
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_TIME_TICK);
            filter.addAction(Intent.ACTION_TIME_CHANGED);
            filter.addAction(Intent.ACTION_BATTERY_CHANGED);
            context.registerReceiver(this, filter);
            listener = batteryListener;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || intent.getAction() == null || listener == null) {
            return;
        }

        String action = intent.getAction();
        switch (action) {
            case Intent.ACTION_TIME_TICK:
                listener.onTimeTick();
                break;
            case Intent.ACTION_BATTERY_CHANGED:
                int stat = intent.getIntExtra(BatteryManager.EXTRA_STATUS, 0);
                boolean isCharging = stat == BatteryManager.BATTERY_STATUS_CHARGING
                        || stat == BatteryManager.BATTERY_STATUS_FULL;

                int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
                int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 1);
                int power = level * 100 / scale;

                int degree = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 40);
                listener.onTemperatureChanged(degree / 10);

                listener.onBatteryChanged(isCharging, power);
                break;
        }
    }

    public void unregister(Context context) {
        try {
            listener = null;
            context.unregisterReceiver(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface BatteryListener {
        void onBatteryChanged(boolean charging, int power);

        void onTemperatureChanged(int degree);

        void onTimeTick();
    }
}
