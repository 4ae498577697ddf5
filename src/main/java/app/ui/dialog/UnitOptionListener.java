/*
 * Maps the checked radio button of a UnitDialog to its pending unit, 0 for km and 1 for miles; any
 * other id leaves the unit unchanged.
 */
package app.ui.dialog;

import android.widget.RadioGroup;

import com.easy.pedometer.step.counter.app.R;

public class UnitOptionListener implements RadioGroup.OnCheckedChangeListener {
  public final UnitDialog unitDialog;
  public UnitOptionListener(UnitDialog unitDialog) {
    this.unitDialog = unitDialog;
  }

  @Override
  public void onCheckedChanged(RadioGroup group, int checkedId) {
    switch (checkedId) {
      case R.id.rb_km:
        UnitDialog.setUnit(unitDialog, 0);
        break;

      case R.id.rb_miles:
        UnitDialog.setUnit(unitDialog, 1);
        break;
    }
  };
}
