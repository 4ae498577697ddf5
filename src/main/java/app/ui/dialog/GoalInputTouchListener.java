/*
 * Shows the steps input's cursor on touch down and returns false, so the EditText still handles
 * the touch and takes focus and text input as usual.
 */
package app.ui.dialog;

import android.view.MotionEvent;
import android.view.View;

public class GoalInputTouchListener implements View.OnTouchListener {
  public final SetGoalDialog dialog;
  public GoalInputTouchListener(SetGoalDialog dialog) {
    this.dialog = dialog;
  }
  @Override public boolean onTouch(View v, MotionEvent event) {
    if (event.getAction() == MotionEvent.ACTION_DOWN) {
      // 设置光标可见
      SetGoalDialog.getStepsInput(dialog).setCursorVisible(true);
    }
    return false;
  }
}
