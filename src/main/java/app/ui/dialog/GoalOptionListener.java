/*
 * Updates a SetGoalDialog's pending goal as its radio buttons change; nothing is saved here,
 * because only SetGoalDialog's save button persists goalSteps.
 */
package app.ui.dialog;

import android.text.TextUtils;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.easy.pedometer.step.counter.app.R;

public class GoalOptionListener implements RadioGroup.OnCheckedChangeListener {
  public final SetGoalDialog dialog;
  public GoalOptionListener(SetGoalDialog dialog) {
    this.dialog = dialog;
  }
  @Override
  public void onCheckedChanged(RadioGroup group, int checkedId) {
    String inputText;
    int inputValue;
    switch (checkedId) {
      // Each preset sets goalSteps to its fixed count and removes the focus and cursor from the
      // custom input, so the input no longer looks active.
      case R.id.rb_stay_active:
        SetGoalDialog.setGoalSteps(dialog, 2000);
        SetGoalDialog.clearInputFocus(dialog);
        break;

      case R.id.rb_keep_healthy:
        SetGoalDialog.setGoalSteps(dialog, 5000);
        SetGoalDialog.clearInputFocus(dialog);
        break;

      case R.id.rb_get_one:
        SetGoalDialog.setGoalSteps(dialog, 10_000);
        SetGoalDialog.clearInputFocus(dialog);
        break;

      case R.id.rb_get_two:
        SetGoalDialog.setGoalSteps(dialog, 15_000);
        SetGoalDialog.clearInputFocus(dialog);
        break;

      case R.id.rb_get_three:
        SetGoalDialog.setGoalSteps(dialog, 20_000);
        SetGoalDialog.clearInputFocus(dialog);
        break;

      case R.id.rb_custom:
        SetGoalDialog.getStepsInput(dialog).setCursorVisible(true);
        // The custom value is checked when the button becomes checked: empty text shows the tips
        // toast and returns, and a number outside 1..999,999 shows it too, and in both cases
        // goalSteps keeps its previous value. Integer.parseInt throws NumberFormatException for
        // text that is not an int.
        inputText = SetGoalDialog.getStepsInput(dialog).getText().toString().trim();
        if (TextUtils.isEmpty(inputText)) {
          Toast.makeText(dialog.getContext(),
            SetGoalDialog.getDialogContext(dialog).getString(R.string.tips), Toast.LENGTH_SHORT).show();
          return;
        }
        inputValue = Integer.parseInt(inputText);
        if (inputValue >= 1 && inputValue <= 999_999) {
          SetGoalDialog.setGoalSteps(dialog, inputValue);
          break;
        }
        Toast.makeText(dialog.getContext(),
          SetGoalDialog.getDialogContext(dialog).getString(R.string.tips), Toast.LENGTH_SHORT).show();
        break;

      default:
        break;
    }
  }
}
