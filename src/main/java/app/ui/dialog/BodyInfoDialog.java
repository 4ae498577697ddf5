/*
 * Lets the user set height and weight on two rulers, each switchable between metric and imperial,
 * and saves them through StepRepository. The ruler listeners keep heightCm in centimetres and
 * weightKg in kilograms whatever unit is shown, and they write the displayed text. The record
 * button parses that text back, stores it, and logs a settings event for each value or unit that
 * differs from what was read when the dialog opened. Unit buttons write the unit preference at
 * once and redraw the rulers, and the first dismiss marks body info as set.
 */
package app.ui.dialog;

import android.annotation.SuppressLint;
import android.util.Pair;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import lib.core.impl.DependencyContainer;
import app.common.util.JsonUtil;
import app.common.util.EventLogger;

import com.easy.pedometer.step.counter.app.R;
import com.draratia.app.main.widget.RuleView;

import app.container.ServiceRegistry;
import pedometer.step.app.core.resource.AssetUtils;
import core.settings.HeightWeightEvent;
import app.data.StepRepository;
import app.base.BaseDialog;

import org.json.JSONObject;

public class BodyInfoDialog extends BaseDialog {

  public FragmentActivity activity;

  /**
   * Kept in centimetres in both units; updateHeightUi places the ruler from this value, so a unit
   * switch converts from it rather than from the displayed text.
   */
  public int heightCm = 170;
  public float weightKg = 60f;

  public LinearLayout heightUnitButton;
  public RuleView heightRuler;
  public TextView heightValueText;
  public TextView feetUnitText;
  public TextView cmUnitText;

  public LinearLayout weightUnitButton;
  public RuleView weightRuler;
  public TextView weightValueText;
  public TextView kgUnitText;
  public TextView lbUnitText;
  public StepRepository settings;

  public TextView recordButton;
  public ImageView closeButton;

  public BodyInfoDialog(@NonNull final FragmentActivity context) {
    super(context);
    this.activity = context;
    this.setContentView(R.layout.dialog_record_body_info);
    this.setCanceledOnTouchOutside(false);
    this.settings = ((DependencyContainer) ServiceRegistry.getInstance()).get(StepRepository.class, null);

    // Snapshot of the stored values and units at opening; the record handler compares against it
    // to decide whether to log the height and weight events.
    int height = settings.getHeightCm();
    float weight = settings.getWeightKg();

    int heightUnit = settings.getHeightUnit();
    int weightUnit = settings.getWeightUnit();

    heightCm = settings.getHeightCm();
    weightKg = settings.getWeightKg();

    feetUnitText = this.findViewById(R.id.unit_ft);
    cmUnitText = this.findViewById(R.id.unit_cm);
    closeButton = this.findViewById(R.id.btn_close);
    heightRuler = this.findViewById(R.id.ruler_height);
    weightValueText = this.findViewById(R.id.text_value_weight);
    heightUnitButton = this.findViewById(R.id.change_unit_btn_height);
    kgUnitText = this.findViewById(R.id.unit_kg);
    lbUnitText = this.findViewById(R.id.unit_lb);
    weightUnitButton = this.findViewById(R.id.change_unit_btn_weight);
    weightRuler = this.findViewById(R.id.ruler_weight);
    recordButton = this.findViewById(R.id.btn_record);
    heightValueText = this.findViewById(R.id.text_value_height);

    closeButton.setOnClickListener(v -> dismiss());
    recordButton.setOnClickListener(v -> {
      //record
      if (settings.getHeightUnit() == 0) {
        String heightStr = heightValueText.getText().toString();
        int cmHeight = Integer.valueOf(heightStr);
        settings.setHeightCm(cmHeight);
      } else {
        String heightStr = heightValueText.getText().toString();
        // The ruler writes text such as 5'7", which splits on the apostrophe into 5 and 7"; the
        // length check needs a digit plus the closing mark, which substring drops. 5 ft 7 in gives
        // round(152.4 + 17.78) = 170 cm, which is then clamped to 100..250. Text of any other
        // shape leaves the stored height unchanged.
        String[] parts = heightStr.split("'");
        if (parts.length == 2 && parts[1].length() > 1) {
          int feet = AssetUtils.parseNumber(parts[0]);
          int inches = AssetUtils.parseNumber(parts[1].substring(0, parts[1].length() - 1));
          int cmHeight = Math.round(feet * 30.48f + inches * 2.54f);
          if (cmHeight < 100) {
            cmHeight = 100;
          } else if (cmHeight > 250) {
            cmHeight = 250;
          }
          settings.setHeightCm(cmHeight);
        }
      }

      if (settings.getWeightUnit() == 0) {
        String weightStr = weightValueText.getText().toString();
        float weightKg = Float.valueOf(weightStr);
        settings.setWeightKg(weightKg);
      } else {
        String weightStr = weightValueText.getText().toString();
        // In this unit the text holds pounds, as the weight ruler writes 10 * newVal + newRVal, so
        // it goes through AssetUtils.lbToKg before setWeightKg.
        float lb = Float.valueOf(weightStr);
        float kg = AssetUtils.lbToKg(lb);
        settings.setWeightKg(kg);
      }

      int newHeight = settings.getHeightCm();
      float newWeight = settings.getWeightKg();

      int newHeightUnit = settings.getHeightUnit();
      int newWeightUnit = settings.getWeightUnit();

      // Logs only when the height or its unit differs from the opening snapshot; unit code 2 is
      // sent for imperial (unit 1) and 1 for metric, with the text in the current unit.
      if (newHeight - height != 0 || newHeightUnit != heightUnit) {
        int targetHeight = newHeight;
        String text;
        if (newHeightUnit == 0) {
          text = targetHeight + "";
        } else {
          text = AssetUtils.formatImperial(targetHeight);
        }
        int unitCode = newHeightUnit == 1 ? 2 : 1;
        JSONObject object = new JSONObject();
        JsonUtil.put(object, "text", String.valueOf(text));
        JsonUtil.put(object, "unit", String.valueOf(unitCode));
        EventLogger.log("setting", "height", object);
      }
      if (weight - newWeight != 0 || newWeightUnit != weightUnit) {
        // The logged weight text is the displayed value, which is in pounds when the unit is 1
        // rather than the stored kilograms.
        float targetWeight = Float.valueOf(weightValueText.getText().toString());
        int unitCode = newWeightUnit != 1 ? 1 : 2;
        JSONObject object = new JSONObject();
        JsonUtil.put(object, "text", String.valueOf(targetWeight));
        JsonUtil.put(object, "unit", String.valueOf(unitCode));
        EventLogger.log("setting", "weight", object);
      }

      dismiss();
    });

    updateHeightUi();
    updateWeightUi();


    heightUnitButton.setOnClickListener(v -> {
      if (settings.getHeightUnit() == 0) {
        // The unit is written to preferences at once, so a switch persists even if the dialog is
        // closed without recording; the ruler and text are then rebuilt from heightCm.
        settings.prefs.edit().putInt("user_height_unit", 1).apply();
      } else {
        settings.prefs.edit().putInt("user_height_unit", 0).apply();
      }
      activity.runOnUiThread(this::updateHeightUi);
    });

    weightUnitButton.setOnClickListener(v -> {
      if (settings.getWeightUnit() == 0) {
        settings.prefs.edit().putInt("user_weight_unit", 1).apply();
      } else {
        settings.prefs.edit().putInt("user_weight_unit", 0).apply();
      }
      activity.runOnUiThread(this::updateWeightUi);
    });

    // In cm the two readings are tens and units, so 17 and 5 give 175; in imperial they are feet
    // and inches, so 5 and 7 give round(152.4 + 17.78) = 170, clamped to 100..250.
    heightRuler.setOnValueChangedListener((newVal, newRVal) -> {
      if (settings.getHeightUnit() == 0) {
        heightCm = 10 * newVal + newRVal;
        heightValueText.setText(heightCm + "");
      } else {
        heightCm = Math.round(newVal * 30.48f + newRVal * 2.54f);
        if (heightCm < 100) {
          heightCm = 100;
        } else if (heightCm > 250) {
          heightCm = 250;
        }
        heightValueText.setText(newVal + "'" + newRVal + "\"");
      }
    });

    weightRuler.setOnValueChangedListener((newVal, newRVal) -> {
      if (settings.getWeightUnit() == 0) {
        // Metric weight keeps one decimal: readings 60 and 5 give 605 / 10 = 60.5 kg, while
        // imperial readings 13 and 3 give 133 lb.
        weightKg = (10 * newVal + newRVal) / 10.0f;
        weightValueText.setText(Float.toString(weightKg));
      } else {
        int pounds = 10 * newVal + newRVal;
        weightKg = AssetUtils.lbToKg(pounds);
        weightValueText.setText(pounds + "");
      }
    });
  }

  @Override
  public void dismiss() {
    // Runs on every close path, including after recording; the flag lets the HeightWeightEvent
    // post only on the first dismiss ever.
    super.dismiss();
    // 首次关闭时记录已设置身高体重
    if (!settings.prefs.getBoolean("state_set_height_weight", false)) {
      settings.prefs.edit().putBoolean("state_set_height_weight", true).apply();
      settings.postEvent(new HeightWeightEvent(true));
    }
  }

  /**
   * Metric passes the whole kg and the first decimal, e.g. 60.5 gives 60 and 5. Imperial splits
   * the kgToLb result, in whole lb, into value/10 and value%10, e.g. 133 gives 13 and 3.
   */
  @SuppressLint("SetTextI18n") public final void updateWeightUi() {
    if (settings.getWeightUnit() == 0) {
      weightValueText.setText("" + weightKg);
      kgUnitText.setTextColor(activity.getResources().getColor(R.color.white1));
      lbUnitText.setTextColor(activity.getResources().getColor(R.color.info_unit_unselect));

      weightRuler.configure(20, 0, 300, 9, (int) weightKg, (int) (weightKg * 10) % 10, 10, false);
    } else {
      weightValueText.setText(AssetUtils.kgToLb(weightKg) + "");
      lbUnitText.setTextColor(activity.getResources().getColor(R.color.white1));
      kgUnitText.setTextColor(activity.getResources().getColor(R.color.info_unit_unselect));

      int pounds = AssetUtils.kgToLb(weightKg);
      int fractionalPart = pounds % 10;
      int entirePart = pounds / 10;
      weightRuler.configure(4, 4, 66, 3, entirePart, fractionalPart, 10, true);
    }
  }

  /**
   * Metric splits heightCm into tens and units, so 175 gives 17 and 5. Imperial converts at
   * 0.3937008 inches per cm and splits by 12, so 170 cm becomes round(66.93) = 67 in, which gives
   * 5 ft 7 in.
   */
  @SuppressLint("SetTextI18n") public final void updateHeightUi() {
    if (settings.getHeightUnit() == 0) {
      heightValueText.setText(heightCm + "");
      cmUnitText.setTextColor(activity.getResources().getColor(R.color.white1));
      feetUnitText.setTextColor(activity.getResources().getColor(R.color.info_unit_unselect));


      heightRuler.configure(10, 0, 25, 0, heightCm / 10, heightCm % 10, 10, true);
    } else {
      heightValueText.setText(AssetUtils.formatImperial(heightCm));
      cmUnitText.setTextColor(activity.getResources().getColor(R.color.info_unit_unselect));
      feetUnitText.setTextColor(activity.getResources().getColor(R.color.white1));

      int totalInches = Math.round(heightCm * 0.3937008f);
      int feet = totalInches / 12;
      int inches = totalInches % 12;
      Pair<Integer,Integer> pair  = new Pair<>(feet,inches);
      heightRuler.configure(3, 3, 8, 3,pair.first, pair.second, 12, false);
    }
  }
}
