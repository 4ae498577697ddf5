package app.ui.dialog;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

/**
 * Opens the system's battery-optimisation list, where the user lets the app run in the
 * background, and closes the guide.
 */
public class BatteryTodoClickListener implements View.OnClickListener {
  public final BatteryGuideDialog dialog;

  public BatteryTodoClickListener(BatteryGuideDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    try {
      BatteryGuideDialog.getActivity(dialog).startActivity(new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS));
    } catch (ActivityNotFoundException e) {
      e.printStackTrace();
    }
    dialog.dismiss();
  }
}
