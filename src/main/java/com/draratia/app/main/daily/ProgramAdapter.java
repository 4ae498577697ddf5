/*
 * Binds each row of the daily plan list from its string key. bindItemView picks the icon, title,
 * subtitle and count line for each key, reading today's value through countToday or, for the plank
 * row, the plank recorder's total, and then sets a click that logs the key's tag and opens the
 * matching screen. The record store and plank recorder come from the shared container once, in the
 * constructor. Every view type inflates the same row layout, and buildCountText styles the number
 * part of the drink and fruit count lines.
 */
package com.draratia.app.main.daily;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.common.text.util.TextUtil;
import app.container.ServiceRegistry;
import app.countdown.CountdownListener;
import app.countdown.PlankRecorder;
import app.record.RecordDao;
import app.record.RecordRepository;
import app.step.counter.service.sensor.SensorHub;
import app.base.adapter.BaseRecyclerAdapter;
import app.base.adapter.BaseViewHolder;
import app.step.counter.util.TimeUtil;

import butterknife.ButterKnife;

import com.easy.pedometer.step.counter.app.R;
import com.draratia.app.core.bean.HealthEntry;
import com.draratia.app.main.animation.breath.BreathingActivity;
import com.draratia.app.main.animation.drink.DrinkActivity;
import com.draratia.app.main.animation.fruit.EatFruitActivity;
import com.draratia.app.main.animation.neck.NeckActivity;
import com.draratia.app.main.animation.plank.PlankActivity;
import com.draratia.app.main.animation.sleep.SleepSettingActivity;
import com.draratia.app.main.animation.stretch.StretchActivity;

import app.common.util.AdEventJson;
import lib.core.impl.DependencyContainer;

import java.text.MessageFormat;
import java.util.List;

public class ProgramAdapter extends BaseRecyclerAdapter {
    /**
     * The caller's own list instance, not a copy, and each position indexes straight into it.
     */
    public List<String> programs;
    public Context context;
    /**
     * Cast to RecordDao in countToday, so the registered repository must be a non-null RecordDao.
     */
    public RecordRepository healthStore;
    /**
     * Used only through a cast to PlankRecorder in the plank row, so any other CountdownListener
     * type makes that bind throw ClassCastException.
     */
    public final CountdownListener plankRecorder;

    public ProgramAdapter(Context context, List<String> programs, String internalTag) {
        this.context = context;
        this.programs = programs;
        healthStore =
                ((DependencyContainer) ServiceRegistry.getContainer()).get(RecordRepository.class,
                        null);
        SensorHub sensorHub =
                ((DependencyContainer) ServiceRegistry.getContainer()).get(SensorHub.class,
                        null);
        plankRecorder =
                ((DependencyContainer) ServiceRegistry.getContainer()).get(CountdownListener.class,
                        null);
    }

    @Override public BaseViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override public int getItemLayoutId(int viewType) {
        return R.layout.layout_main_list_item;
    }

    /**
     * Position 0 of a non-empty list gets type 1 and every other position, including any past the
     * end, gets 3; six keys give 1, 3, 3, 3, 3, 3.
     */
    @Override public int getItemViewType(int position) {
        if (programs == null || programs.size() == 0 || position >= programs.size()) {
            return 3;
        }
        if (position == 0) {
            return 1;
        }
        return 3;
    }

    @NonNull @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The shared headerView is detached from any earlier parent first because a View can have
        // only one parent, and adding it again would throw.
        if (hasHeader() && viewType == 0) {
            ViewParent oldParent = headerView.getParent();
            if (oldParent != null) {
                ((ViewGroup) oldParent).removeView(headerView);
            }
            return new BaseViewHolder(headerView);
        }
        // The row is inflated against parent without being attached, as RecyclerView adds it
        // itself.
        int layoutId = getItemLayoutId(viewType);
        View itemView = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return createViewHolder(itemView);
    }

    /**
     * Each bind rewrites the icon, texts, size and color of a recycled row; a key matching no case
     * leaves those views as last bound but still gets a click handler.
     */
    @Override public void bindItemView(BaseViewHolder holder, int position) {
        // A null key makes the string switch below throw NullPointerException.
        final String name = programs.get(position);
        final ViewHolder vh = (ViewHolder) holder;
        int count = 0;

        switch (name) {
            case "pull_drink":
                count = countToday("pull_drink");
                if (vh instanceof ViewHolder) {
                    vh.ivIcon.setImageResource(R.drawable.ic_program_drink);
                    vh.tvTitle.setText(context.getString(R.string.main_drink));
                    vh.tvSubTitle.setText(context.getString(R.string.main_drink_subtitle));
                    // The count line is the count in larger colored text, then main_drink_count
                    // formatted with 8; the fruit row does the same with 200.
                    String suffix =
                            String.format(context.getString(R.string.main_drink_count), 8);
                    // Drink and fruit use 12dp and the secondary color, the others 16dp and
                    // colorDailyItemText; every branch sets both because a recycled row may carry
                    // the other style.
                    vh.tvCount.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f);
                    TextUtil.applyTextColor(context, R.color.colorTextSecond, vh.tvCount);
                    vh.tvCount.setText(buildCountText(String.valueOf(count), suffix, 0));
                    vh.tvEdit.setText(context.getString(R.string.go));
                }
                break;

            case "pull_fruit":
                count = countToday("pull_fruit");
                if (vh instanceof ViewHolder) {
                    vh.ivIcon.setImageResource(R.drawable.ic_program_fruit);
                    vh.tvTitle.setText(context.getString(R.string.main_fruit));
                    vh.tvSubTitle.setText(context.getString(R.string.main_fruit_subtitle));
                    vh.tvCount.setText(buildCountText(String.valueOf(count),
                            String.format(context.getString(R.string.main_fruit_count), 200), 0));
                    TextUtil.applyTextColor(context, R.color.colorTextSecond, vh.tvCount);
                    vh.tvCount.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f);
                    vh.tvEdit.setText(context.getString(R.string.go));
                }
                break;

            case "tips_sleep":
                // tips_sleep shows its stored value as a duration through TimeUtil.formatDuration,
                // not as a count.
                count = countToday("tips_sleep");
                String timeString = TimeUtil.formatDuration(count);
                if (vh instanceof ViewHolder) {
                    vh.ivIcon.setImageResource(R.drawable.ic_program_sleep);
                    vh.tvTitle.setText(context.getString(R.string.main_sleep));
                    vh.tvSubTitle.setText(context.getString(R.string.main_sleep_subtitle));
                    vh.tvCount.setText(timeString);
                    vh.tvCount.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f);
                    TextUtil.applyTextColor(context, R.color.colorDailyItemText, vh.tvCount);
                    vh.tvEdit.setText(context.getString(R.string.go));
                }
                break;

            case "pull_breath":
                count = countToday("pull_breath");
                if (vh instanceof ViewHolder) {
                    vh.ivIcon.setImageResource(R.drawable.ic_program_breath);
                    vh.tvTitle.setText(context.getString(R.string.main_breath));
                    vh.tvSubTitle.setText(context.getString(R.string.main_breath_subtitle));
                    vh.tvCount.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f);
                    TextUtil.applyTextColor(context, R.color.colorDailyItemText, vh.tvCount);
                    // MessageFormat puts count into argument 0 of the format_main_times pattern
                    // and groups its digits by locale, so 1234 becomes 1,234 in an English locale.
                    vh.tvCount.setText(MessageFormat.format(
                            context.getResources().getText(R.string.format_main_times).toString(),
                            count));
                    vh.tvEdit.setText(context.getString(R.string.go));
                }
                break;

            case "pull_stretch":
                count = countToday("pull_stretch");
                if (vh instanceof ViewHolder) {
                    vh.ivIcon.setImageResource(R.drawable.ic_program_stretch);
                    vh.tvTitle.setText(context.getString(R.string.main_stretch));
                    vh.tvSubTitle.setText(context.getString(R.string.main_stretch_subtitle));
                    vh.tvCount.setText(MessageFormat.format(
                            context.getResources().getText(R.string.format_main_times).toString(),
                            count));
                    TextUtil.applyTextColor(context, R.color.colorDailyItemText, vh.tvCount);
                    vh.tvCount.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f);
                    vh.tvEdit.setText(context.getString(R.string.go));
                }
                break;

            case "pull_neck":
                count = countToday("pull_neck");
                if (vh instanceof ViewHolder) {
                    vh.ivIcon.setImageResource(R.drawable.ic_program_neck);
                    vh.tvTitle.setText(context.getString(R.string.main_neck));
                    vh.tvSubTitle.setText(context.getString(R.string.main_neck_subtitle));
                    vh.tvCount.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f);
                    TextUtil.applyTextColor(context, R.color.colorDailyItemText, vh.tvCount);
                    vh.tvCount.setText(MessageFormat.format(
                            context.getResources().getText(R.string.format_main_times).toString(),
                            count));
                    vh.tvEdit.setText(context.getString(R.string.go));
                }
                break;

            case "pull_plank":
                count = countToday("pull_plank");
                if (vh instanceof ViewHolder) {
                    vh.ivIcon.setImageResource(R.drawable.ic_program_plank);
                    vh.tvTitle.setText(context.getString(R.string.main_plank));
                    vh.tvSubTitle.setText(context.getString(R.string.main_plank_subtitle));
                    vh.tvCount.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f);
                    TextUtil.applyTextColor(context, R.color.colorDailyItemText, vh.tvCount);
                    // Today's plank time comes from the recorder's total since
                    // TimeUtil.todayStart, split by TimeUtil into minutes and seconds, and not
                    // from countToday.
                    long totalTime = ((PlankRecorder) plankRecorder).getTotalTime(TimeUtil.todayStart());
                    long minute = TimeUtil.minutesOf(totalTime);
                    long second = TimeUtil.secondsOf(totalTime);
                    // Span ranges are offsets into "M 分 S 秒 ": minute 2 and second 5 give a length
                    // of 8, with bold on [4,5), the seconds digit, and 0.85 size on [1,4) and
                    // [5,8), the two units.
                    SpannableString spannableString = new SpannableString(minute + " 分 " + second + " 秒 ");
                    spannableString.setSpan(new StyleSpan(Typeface.BOLD), (minute + " 分 ").length(),
                            (minute + " 分 " + second) .length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new RelativeSizeSpan(0.85f),
                            (minute + "").length(), (minute + " 分 ").length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(
                            new RelativeSizeSpan(0.85f), (("" + minute + " 分 ") + second).length(),
                            "".length() + spannableString.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    vh.tvCount.setText(spannableString);
                    vh.tvEdit.setText(context.getString(R.string.go));
                }
                break;
        }

        // The listener is replaced on every bind and captures this row's key, so a recycled row
        // opens the screen for the key it now shows.
        vh.rootLayout.setOnClickListener(view -> {
            String tag;
            // The tag is the text between the first and second underscore, so pull_drink logs
            // drink, and a key with no underscore is logged whole; pull_ splits into one piece and
            // index 1 throws.
            if (name.contains("_")) {
                tag = name.split("_")[1];
            } else {
                tag = name;
            }
            AdEventJson.logEvent(tag, "main");
            switch (name) {
                case "pull_drink":
                    DrinkActivity.start(this.context, "main");
                    break;

                case "pull_breath":
                    BreathingActivity.start(this.context, "main");
                    break;

                case "pull_neck":
                    NeckActivity.start(this.context);
                    break;

                case "pull_fruit":
                    EatFruitActivity.start(this.context);
                    break;

                case "pull_stretch":
                    StretchActivity.start(this.context);
                    break;

                case "pull_plank":
                    PlankActivity.start(this.context);
                    break;

                case "tips_sleep":
                    this.context.startActivity(
                            new Intent(this.context, SleepSettingActivity.class));
                    break;

                // Any unlisted key opens the drink screen.
                default:
                    DrinkActivity.start(this.context, "main");
                    break;
            }
        });
    }

    /**
     * ButterKnife fills its six views through ProgramAdapter$ViewHolder_ViewBinding, so the row
     * layout must hold every id looked up there or construction throws.
     */
    static class ViewHolder extends BaseViewHolder {
        public View rootLayout;
        public ImageView ivIcon;
        public TextView tvTitle;
        public TextView tvSubTitle;
        public TextView tvCount;
        public TextView tvEdit;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Text is count, a space, then suffix, and only the count's characters get size 1.33 and the
     * color (colorDailyItemText for theme 0, white otherwise); count "3" gets spans over [0,1).
     */
    public final SpannableString buildCountText(String count, String suffix, int theme) {
        SpannableString spannableString = new SpannableString(count + " " + suffix);

        ForegroundColorSpan colorSpan = new ForegroundColorSpan(
                context.getResources().getColor(theme == 0 ? R.color.colorDailyItemText :
                        R.color.colorWhite));
        spannableString.setSpan(colorSpan, 0, count.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.33f);
        spannableString.setSpan(sizeSpan, 0, count.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

    /**
     * 获取记录
     */
    public final int countToday(String name) {
        // Returns 0 for a null or empty name without touching the store. Otherwise it reads the
        // entry found for the key at today's start and returns 0 when there is none, so a missing
        // record looks like a stored zero.
        int count = 0;
        if (TextUtils.isEmpty(name)) {
            return count;
        }
        HealthEntry entry =
                ((RecordDao) healthStore).findEntry(name, TimeUtil.todayStart());
        if (entry != null) {
            count = entry.getValue();
        }
        return count;
    }
}
