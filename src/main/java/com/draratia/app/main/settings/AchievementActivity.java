/*
 * Builds the achievement screen from the current level read through LevelStore. It labels the
 * level and total steps, and weights three bar images to mark the level's place among seven. It
 * fills seven per-level lines, each with a count and the date that level was reached, and it swaps
 * in the earned badge images. initViews does all of this in one pass and needs the bound view
 * fields to be set first. formatLevelDate queries the level box once for each line, and onResume
 * logs a show event carrying the source passed to start.
 */
package com.draratia.app.main.settings;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import lib.core.api.Container;
import app.common.util.EventLogger;
import app.common.util.JsonUtil;

import com.easy.pedometer.step.counter.app.R;
import com.draratia.app.core.bean.LevelBean;
import com.draratia.app.core.bean.LevelBeanEntity;
import com.draratia.app.core.bean.LevelBeanEntity_;

import app.container.ServiceRegistry;
import pedometer.step.app.core.resource.AssetUtils;
import app.level.LevelManager;
import app.level.LevelStore;
import stepapp.feature.core.data.steps.counter.BadgeLevelProvider;
import app.base.BaseActivity;
import app.step.counter.util.TimeUtil;

import io.objectbox.BoxStore;
import io.objectbox.query.QueryBuilder;

import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONObject;

public class AchievementActivity extends BaseActivity {
    /**
     * Set from the achievement_from extra in initViews and sent with the show event in onResume.
     */
    public String fromSource;
    /**
     * Resolved from the container in initViews and cast to LevelStore there and in
     * formatLevelDate, which reads its boxStore and levelDao directly.
     */
    public LevelManager levelManager;
    public SharedPreferences prefs;
    public ImageView achieventLevel;
    public ImageView imgS1Shose;
    public ImageView imgS1;
    public ImageView imgS2;
    public ImageView imgS2Shose;
    public ImageView imgS3Shose;
    public ImageView imgS3;
    public ImageView imgS4;
    public ImageView imgS4Shose;
    public ImageView imgS5Shose;
    public ImageView imgS5;
    public ImageView imgS6;
    public ImageView imgS6Shose;
    public ImageView imgS7Shose;
    public ImageView imgS7;
    public ImageView imgMb0;
    public ImageView imgMb1;
    public ImageView imgMb2;
    public TextView tvCurrentLevel;
    public TextView tvTotalSteps;
    public TextView tvPeopleNum;
    public TextView tvPeopleNumS2;
    public TextView tvPeopleNumS3;
    public TextView tvPeopleNumS4;
    public TextView tvPeopleNumS5;
    public TextView tvPeopleNumS6;
    public TextView tvPeopleNumS7;
    /**
     * The extra key must match the one initViews reads back into fromSource.
     */
    public static void start(Context context, String from) {
        Intent intent = new Intent(context, AchievementActivity.class);
        intent.putExtra("achievement_from", from);
        context.startActivity(intent);
    }
    /**
     * Base figure for the level-1 line. initViews adjusts it by install age, and every later line
     * is derived from it, so changing it scales all seven counts.
     */
    public int peopleCount=2683046;
    @SuppressLint("SetTextI18n")
    @Override
    public void initViews() {
        fromSource = getIntent().getStringExtra("achievement_from");
        prefs = PreferenceManager.getDefaultSharedPreferences(ServiceRegistry.context);
        Container container = ServiceRegistry.getContainer();
        levelManager = container.resolve(LevelManager.class,null);
        BadgeLevelProvider provider = container.resolve(BadgeLevelProvider.class,null);
        // levelManager must be a LevelStore, or this cast throws. The bar weights and the badge
        // switch below are written for levels 1 to 7, and the switch has no case for any other value.
        int level = ((LevelStore)levelManager).getCurrentLevel();
        tvCurrentLevel.setText("S"+level);
        tvTotalSteps.setText(getResources().getString(R.string.total_steps)+provider.getTotalSteps());
        LinearLayout.LayoutParams param0;
        LinearLayout.LayoutParams param1;
        LinearLayout.LayoutParams param2;
        // The weights add to 7 in every branch: level 3 gives 3, 1 and 3, so imgMb1 is a one-unit
        // marker after three units. Level 6 would give imgMb2 weight 0, so it is hidden instead,
        // and at level 7 none of the three pieces is shown.
        if(level==6) {
             // Height 0 leaves the size to the weight when the parent LinearLayout lays its
             // children out vertically.
             param0 = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    0,
                    level*1.0f);
             param1 = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    0,
                    1.0f);
            imgMb0.setLayoutParams(param0);
            imgMb1.setLayoutParams(param1);
            imgMb2.setVisibility(View.GONE);
        }else if(level==7){
            imgMb0.setVisibility(View.GONE);
            imgMb1.setVisibility(View.GONE);
            imgMb2.setVisibility(View.GONE);
        }else{
             param0 = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    0,
                    (level)*1.0f);
             param1 = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    0,
                    1.0f);
             param2 = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    0,
                    (7-level-1)*1.0f);
            imgMb0.setLayoutParams(param0);
            imgMb1.setLayoutParams(param1);
            imgMb2.setLayoutParams(param2);
        }
    // The app's start writes install_time on the first launch. When it has never been written,
    // the fallback of 1000 ms counts days from the start of the epoch.
    long firstTime = prefs.getLong("install_time",1000);
    long nowTime = System.currentTimeMillis();
    // Both calendars are cut to local midnight, so the difference counts whole days however late
    // in the day either time falls.
    Calendar formatDateFrom = Calendar.getInstance();
        formatDateFrom.setTimeInMillis(firstTime);
        formatDateFrom.set(Calendar.HOUR_OF_DAY, 0);
        formatDateFrom.set(Calendar.MINUTE, 0);
        formatDateFrom.set(Calendar.SECOND, 0);
        formatDateFrom.set(Calendar.MILLISECOND, 0);

    Calendar formatDateTo = Calendar.getInstance();
        formatDateTo.setTimeInMillis(nowTime);
        formatDateTo.set(Calendar.HOUR_OF_DAY, 0);
        formatDateTo.set(Calendar.MINUTE, 0);
        formatDateTo.set(Calendar.SECOND, 0);
        formatDateTo.set(Calendar.MILLISECOND, 0);
    // Adding 1 counts the install day itself, so an install today gives dayNum 1.
    long dayNum = (formatDateTo.getTime().getTime() - formatDateFrom.getTime().getTime()) / TimeUtil.DAY+1;//总天数
    // Starting from +5110, each day since install takes 14 off. On day 1 this adds 5096, giving
    // 2,688,142. The long result is narrowed back to int by the compound assignment, and the field
    // itself is changed.
    peopleCount+=5110-dayNum*14;
        // Each level's count comes from the one before by alternating ×2/5 and /2, ending with
        // /10, all in integer division. From 2,688,142 this gives 1,075,256, 537,628, 215,051,
        // 107,525, 43,010 and 4,301.
        int num2 = peopleCount*2/5;
        int num3 = num2/2;
        int num4 = num3*2/5;
        int num5 = num4/2;
        int num6 = num5*2/5;
        int num7 = num6/10;
        // Each line is the grouped count, a space, the label string and, only for a reached level,
        // the date suffix from formatLevelDate. The seven lines make seven separate box queries.
        tvPeopleNum.setText(formatNumber(peopleCount)+" "+getResources().getString(R.string.peopel_num)+formatLevelDate(1));
        tvPeopleNumS2.setText(formatNumber(num2)+" "+getResources().getString(R.string.peopel_num)+formatLevelDate(2));
        tvPeopleNumS3.setText(formatNumber(num3)+" "+getResources().getString(R.string.peopel_num)+formatLevelDate(3));
        tvPeopleNumS4.setText(formatNumber(num4)+" "+getResources().getString(R.string.peopel_num)+formatLevelDate(4));
        tvPeopleNumS5.setText(formatNumber(num5)+" "+getResources().getString(R.string.peopel_num)+formatLevelDate(5));
        tvPeopleNumS6.setText(formatNumber(num6)+" "+getResources().getString(R.string.peopel_num)+formatLevelDate(6));
        tvPeopleNumS7.setText(formatNumber(num7)+" "+getResources().getString(R.string.peopel_num)+formatLevelDate(7));
    // Case n shows the marker on badge n, hides the one on badge n-1 and sets the earned images
    // for badges 1 to n. Level 7 hides the markers on both 6 and 7.
    switch (level){
        case 1:
            imgS1Shose.setVisibility(View.VISIBLE);
            imgS1.setImageResource(R.drawable.ic_level_s1);
            break;
        case 2:
            imgS1Shose.setVisibility(View.INVISIBLE);
            imgS2Shose.setVisibility(View.VISIBLE);
            imgS1.setImageResource(R.drawable.ic_level_s1);
            imgS2.setImageResource(R.drawable.ic_level_s2);
            break;
        case 3:
            imgS2Shose.setVisibility(View.INVISIBLE);
            imgS3Shose.setVisibility(View.VISIBLE);
            imgS1.setImageResource(R.drawable.ic_level_s1);
            imgS2.setImageResource(R.drawable.ic_level_s2);
            imgS3.setImageResource(R.drawable.ic_level_s3);
            break;
        case 4:
            imgS3Shose.setVisibility(View.INVISIBLE);
            imgS4Shose.setVisibility(View.VISIBLE);
            imgS1.setImageResource(R.drawable.ic_level_s1);
            imgS2.setImageResource(R.drawable.ic_level_s2);
            imgS3.setImageResource(R.drawable.ic_level_s3);
            imgS4.setImageResource(R.drawable.ic_level_s4);
            break;
        case 5:
            imgS4Shose.setVisibility(View.INVISIBLE);
            imgS5Shose.setVisibility(View.VISIBLE);
            imgS1.setImageResource(R.drawable.ic_level_s1);
            imgS2.setImageResource(R.drawable.ic_level_s2);
            imgS3.setImageResource(R.drawable.ic_level_s3);
            imgS4.setImageResource(R.drawable.ic_level_s4);
            imgS5.setImageResource(R.drawable.ic_level_s5);
            break;
        case 6:
            imgS5Shose.setVisibility(View.INVISIBLE);
            imgS6Shose.setVisibility(View.VISIBLE);
            imgS1.setImageResource(R.drawable.ic_level_s1);
            imgS2.setImageResource(R.drawable.ic_level_s2);
            imgS3.setImageResource(R.drawable.ic_level_s3);
            imgS4.setImageResource(R.drawable.ic_level_s4);
            imgS5.setImageResource(R.drawable.ic_level_s5);
            imgS6.setImageResource(R.drawable.ic_level_s6);
            break;
        case 7:
            imgS6Shose.setVisibility(View.INVISIBLE);
            imgS7Shose.setVisibility(View.INVISIBLE);
            imgS1.setImageResource(R.drawable.ic_level_s1);
            imgS2.setImageResource(R.drawable.ic_level_s2);
            imgS3.setImageResource(R.drawable.ic_level_s3);
            imgS4.setImageResource(R.drawable.ic_level_s4);
            imgS5.setImageResource(R.drawable.ic_level_s5);
            imgS6.setImageResource(R.drawable.ic_level_s6);
            imgS7.setImageResource(R.drawable.ic_level_s7);
            break;
    }
    // The top icon is picked by AssetUtils from the level value, separately from the switch above.
    achieventLevel.setImageResource(AssetUtils.getLevelIconRes(this,level));

    }

    /**
     * Only the back button is handled, and it closes this screen. The binding attaches a
     * BackClickListener to that view.
     */
    public void click(View view) {
        switch (view.getId()){
            case R.id.achievent_back:
                finish();
                break;
        }
    }

    /**
     * Uses US grouping whatever the device locale: 2688142 becomes 2,688,142.
     */
    public final String formatNumber(int num){
        return NumberFormat.getNumberInstance(Locale.US).format(num);
    }

    //xxxx.xx.xx
    public final String formatLevelDate(int level){
        Calendar cal = Calendar.getInstance();
        LevelStore manager = (LevelStore)levelManager;
        BoxStore boxStore = manager.boxStore;
        LevelBean bean = null;
        // With a null or closed box store the query is skipped and the level is treated as not
        // reached.
        if (boxStore != null && !boxStore.isClosed()) {
            QueryBuilder<LevelBeanEntity> builder = manager.levelDao.query();
            // Matches the stored level number as a long. If several records share the level,
            // findFirst takes one of them.
            builder.equal(LevelBeanEntity_.levelProperty, (long) level);
            LevelBeanEntity entity = builder.build().findFirst();
            if (entity != null) {
                bean = new LevelBean();
                bean.setLevel(entity.getLevel());
                bean.setTime(entity.getTime());
            }
        }
        if(bean!=null){
            // Calendar months are zero-based, hence the +1. No field is zero-padded, so month 3
            // prints as 3, not 03.
            cal.setTimeInMillis(bean.getTime());
            return " | "+cal.get(Calendar.YEAR) + "."
                    + (cal.get(Calendar.MONTH) + 1) + "."
                    + cal.get(Calendar.DAY_OF_MONTH);
        }else {
            // An unreached level gets no suffix, so its line ends at the label.
            return "";
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs each time the screen comes back to the front, not only on first display.
        JSONObject extra = new JSONObject();
        JsonUtil.put(extra, "from", fromSource);
        EventLogger.log("level", "show", extra);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_achienement;
    }
}
