/*
 * Lets the user choose kilometres or miles for distance. The constructor checks the radio button
 * for the stored unit, and UnitOptionListener then updates the unit field as the selection
 * changes. Save writes the unit to preferences, posts a UnitChangedEvent, logs it and dismisses,
 * while cancel drops the change.
 */
package app.ui.dialog;

import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import lib.core.impl.DependencyContainer;
import app.common.util.JsonUtil;
import app.common.util.EventLogger;

import com.easy.pedometer.step.counter.app.R;

import app.container.ServiceRegistry;
import core.settings.UnitChangedEvent;
import app.data.StepRepository;
import app.base.BaseDialog;

import org.json.JSONObject;

public class UnitDialog extends BaseDialog {
  public RadioGroup unitGroup;
  public RadioButton milesButton;
  public RadioButton kmButton;
  public TextView saveButton;
  public TextView cancelButton;
  public StepRepository settings;
  /**
   * 0 means km and 1 means miles, matching the buttons checked below and the label logged on save.
   */
  public int unit = 0;

  public UnitDialog(@NonNull final FragmentActivity context) {
    super(context);
    this.setContentView(R.layout.dialog_set_goal_unit);
    this.setCanceledOnTouchOutside(false);

    settings = ((DependencyContainer) ServiceRegistry.getInstance()).get(StepRepository.class, null);

    unitGroup = this.findViewById(R.id.rg_goal_set);
    kmButton = this.findViewById(R.id.rb_km);
    milesButton = this.findViewById(R.id.rb_miles);

    saveButton = this.findViewById(R.id.btnSave);
    cancelButton = this.findViewById(R.id.btnCancel);

    unit = settings.getDistanceUnit();


    // A stored value other than 0 or 1 leaves both buttons unchecked, and save writes it back
    // unchanged unless the user picks one.
    if (unit == 0) {
      kmButton.setChecked(true);
    } else if (unit == 1) {
      milesButton.setChecked(true);
    }

    unitGroup.setOnCheckedChangeListener(new UnitOptionListener(this));

    cancelButton.setOnClickListener(v -> {
      dismiss();
    });

    saveButton.setOnClickListener(v -> {
      int selectedUnit = unit;
      settings.prefs.edit().putInt("user_distance_unit", selectedUnit).apply();
      settings.postEvent(new UnitChangedEvent(selectedUnit));
      // Any unit other than 1 is logged as km.
      String unitStr = unit == 1 ? "mile" : "km";
      JSONObject object = new JSONObject();
      JsonUtil.put(object, "unit", unitStr);
      EventLogger.log("setting", "unit", object);
      dismiss();
    });
  }

  public static int setUnit(UnitDialog dialog, int unit) {
    dialog.unit = unit;
    return unit;
  }

  @Override
  public void show() {
    super.show();
  }
}
