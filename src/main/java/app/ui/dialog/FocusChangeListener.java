/*
 * When the goal steps input gains focus, checks the custom radio button, which fires the group's
 * GoalOptionListener for the custom goal.
 */
package app.ui.dialog;

import android.view.View;

public class FocusChangeListener implements View.OnFocusChangeListener{

  public final SetGoalDialog dialog;

  public FocusChangeListener(SetGoalDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onFocusChange(View v, boolean hasFocus) {
    if (hasFocus) {
      // 当获得焦点时实现选中
      if (!SetGoalDialog.getCustomButton(dialog).isChecked()) {
        SetGoalDialog.getCustomButton(dialog).setChecked(true);
      }
    }
  }
}
