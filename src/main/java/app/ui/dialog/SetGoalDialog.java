/*
 * Lets the user pick a daily step goal from five presets or a custom number, and saves it. The
 * constructor reads the stored goal and checks the matching radio button. It then attaches
 * FocusChangeListener, GoalInputTouchListener and GoalOptionListener, which reach back into the
 * dialog through its static accessors to update goalSteps and the input's focus. Save validates
 * the goal, writes it to preferences, posts a StepGoalEvent, dismisses and logs the change with
 * its source.
 */
package app.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import lib.core.impl.DependencyContainer;
import app.common.util.JsonUtil;
import app.common.util.EventLogger;

import com.easy.pedometer.step.counter.app.R;

import app.container.ServiceRegistry;
import core.settings.StepGoalEvent;
import app.data.StepRepository;
import app.base.BaseDialog;

import org.json.JSONObject;

public class SetGoalDialog extends BaseDialog {

  public Context context;

  /**
   * 目标步数来源
   */
  public String source;

  public RadioGroup goalGroup;

  public RadioButton stayActiveButton;
  public RadioButton keepHealthyButton;
  public RadioButton getOneButton;
  public RadioButton getTwoButton;
  public RadioButton getThreeButton;
  public RadioButton customButton;
  public EditText stepsInput;
  public TextView saveButton;
  public TextView cancelButton;

  public StepRepository settings;

  /**
   * Pending goal: loaded from storage, changed by GoalOptionListener, and written only when a save
   * succeeds.
   */
  public int goalSteps = 2000;

  public SetGoalDialog(@NonNull final FragmentActivity context,String source) {
    super(context);
    this.context = context;
    this.source = source;
    this.setContentView(R.layout.dialog_set_goal);
    this.setCanceledOnTouchOutside(false);

    settings = ((DependencyContainer) ServiceRegistry.getInstance()).get(StepRepository.class, null);

    goalGroup = this.findViewById(R.id.rg_goal_set);

    stayActiveButton = this.findViewById(R.id.rb_stay_active);
    keepHealthyButton = this.findViewById(R.id.rb_keep_healthy);
    getOneButton = this.findViewById(R.id.rb_get_one);
    getTwoButton = this.findViewById(R.id.rb_get_two);
    getThreeButton = this.findViewById(R.id.rb_get_three);
    customButton = this.findViewById(R.id.rb_custom);
    stepsInput = this.findViewById(R.id.et_goal_steps);
    saveButton = this.findViewById(R.id.btnSave);
    cancelButton = this.findViewById(R.id.btnCancel);

    goalSteps = settings.getGoalSteps();

    // Buttons are checked before the group listener is attached at the end of setup, so this
    // initial selection does not run GoalOptionListener. A stored goal that matches none of the
    // presets selects custom and shows that number.
    if (goalSteps == 2000) {
      this.stayActiveButton.setChecked(true);
      stepsInput.setText("2000");
    } else if (goalSteps == 5000) {
      this.keepHealthyButton.setChecked(true);
      stepsInput.setText("2000");
    } else if (goalSteps == 10_000) {
      this.getOneButton.setChecked(true);
      stepsInput.setText("2000");
    } else if (goalSteps == 15_000) {
      this.getTwoButton.setChecked(true);
      stepsInput.setText("2000");
    } else if (goalSteps == 20_000) {
      this.getThreeButton.setChecked(true);
      stepsInput.setText("2000");
    } else {
      stepsInput.setCursorVisible(true);
      this.customButton.setChecked(true);
      stepsInput.setText(goalSteps + "");
    }
    stepsInput.setOnFocusChangeListener(new FocusChangeListener(this));
    stepsInput.setOnTouchListener(new GoalInputTouchListener(this));

    goalGroup.setOnCheckedChangeListener(new GoalOptionListener(this));

    cancelButton.setOnClickListener(v -> dismiss());

    saveButton.setOnClickListener(v -> {
      // The custom text is read again on save because it can be edited after the button was
      // checked; empty or out-of-range text shows the tips toast and keeps the dialog open.
      // 9_999_99 equals 999,999, the same upper limit as below.
      if (this.customButton.isChecked()) {
        String inputText = stepsInput.getText().toString().trim();
        // 校验输入
        if (TextUtils.isEmpty(inputText)) {
          Toast.makeText(this.getContext(), this.context.getString(R.string.tips), Toast.LENGTH_SHORT).show();
          return;
        }

        int inputValue = Integer.parseInt(inputText);
        if (inputValue < 1 || inputValue > 9_999_99) {
          Toast.makeText(this.getContext(), this.context.getString(R.string.tips), Toast.LENGTH_SHORT).show();
          return;
        }
        goalSteps = inputValue;
      }
      // 仅在有效数字时保存
      if (goalSteps >= 1 && goalSteps <= 999_999) {
        settings.prefs.edit().putInt("plan_step", goalSteps).apply();
        settings.postEvent(new StepGoalEvent(goalSteps));
        dismiss();
        JSONObject object = new JSONObject();
        JsonUtil.put(object, "from", source);
        JsonUtil.put(object, "text", String.valueOf(goalSteps));
        EventLogger.log("goal", "change", object);
      } else {
        Toast.makeText(this.getContext(), this.context.getString(R.string.tips), Toast.LENGTH_SHORT).show();
      }

    });
  }

  public static Context getDialogContext(SetGoalDialog dialog) {
    return dialog.context;
  }

  public static EditText getStepsInput(SetGoalDialog dialog) {
    return dialog.stepsInput;
  }

  public static int setGoalSteps(SetGoalDialog dialog, int steps) {
    dialog.goalSteps = steps;
    return steps;
  }

  /**
   * Used by the preset options so that the custom input stops looking active.
   */
  public static void clearInputFocus(SetGoalDialog dialog) {
    EditText input = dialog.stepsInput;
    if (input != null) {
      input.setCursorVisible(false);
      input.clearFocus();
    }
  }

  public static RadioButton getCustomButton(SetGoalDialog dialog) {
    return dialog.customButton;
  }

  @Override
  public void show() {
    super.show();
    if (stepsInput != null) {
      stepsInput.setCursorVisible(false);
      stepsInput.clearFocus();
    }
  }

}
