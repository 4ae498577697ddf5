/*
 * Builds and posts two kinds of notification on two channels: a low-importance ongoing one showing
 * today's steps against the goal, refreshed through StepNotifyTask, and default-importance badge
 * notifications. Each carries a broadcast PendingIntent whose request code equals its notification
 * category; ClickReceiver reads that category back and opens SplashActivity with matching extras.
 * init, showBadge and buildOngoingNotification catch every exception, printing or dropping it.
 */
package app.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import app.core.CoreContext;
import framework.kit.core.api.SchedulerConfigKey;
import lib.core.impl.DependencyContainer;
import framework.kit.core.impl.SchedulerConfig;
import app.common.util.EventLogger;

import com.easy.pedometer.step.counter.app.R;
import com.draratia.app.SplashActivity;
import com.draratia.app.core.bean.BadgeBean;

import app.container.ServiceRegistry;
import pedometer.step.app.core.resource.AssetUtils;
import app.data.SettingsStore;
import app.data.StepRepository;

/**
 * Posts the persistent step notification and badge notifications, and turns their taps into
 * SplashActivity launches. The constructor runs init, whose fields every other method uses.
 */
public class NotificationHelper implements NotificationSink {

    public NotificationHelper() {
        init();
    }

    /**
     * Status-bar icon set in init and used by both notification kinds.
     */
    public int smallIconRes;

    /**
     * Drawable decoded into a bitmap for the large icon each time a notification is built.
     */
    public int largeIconRes;

    /**
     * Step count of the last posted ongoing notification; with lastGoal it lets
     * buildOngoingNotification skip reposting unchanged content.
     */
    public int lastSteps = 0;

    /**
     * Goal of the last posted ongoing notification; both fields start at 0, so a first call with 0
     * steps and a 0 goal posts nothing.
     */
    public int lastGoal = 0;

    /**
     * Application context from ServiceRegistry, used for strings, resources and PendingIntents.
     */
    public Context context;

    public NotificationManager notificationManager;

    public SharedPreferences preferences;

    /**
     * Fills the fields above, creates both channels on Android O and later, and starts the step
     * task when notifications are enabled. Any exception is printed and swallowed, which can leave
     * later fields null; showBadge and buildOngoingNotification catch the failures that follow.
     */
    public void init() {
        try {
            context = ServiceRegistry.context;
            //通知管理器
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            preferences = PreferenceManager.getDefaultSharedPreferences(context);
            // Channels exist only from API 26; below it NotificationCompat ignores the channel id
            // given to its builder.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String name = context.getString(R.string.app_name);
                //创建常驻通知渠道:ongoing
                NotificationChannel ongoingChannel = notificationManager.getNotificationChannel("com.easy.pedometer.step.counter.app.ongoing");
                // Created only when absent, so an existing channel is left untouched here.
                if (ongoingChannel == null) {
                    // Low importance with vibration and sound off keeps each refresh of the step
                    // notification silent.
                    ongoingChannel = new NotificationChannel("com.easy.pedometer.step.counter.app.ongoing", name, NotificationManager.IMPORTANCE_LOW);
                    ongoingChannel.enableVibration(false);
                    ongoingChannel.setSound(null, null);
                    notificationManager.createNotificationChannel(ongoingChannel);
                }
                //创建普通通知:common
                NotificationChannel commonChannel = notificationManager.getNotificationChannel("com.easy.pedometer.step.counter.app.common");
                if (commonChannel == null) {
                    commonChannel = new NotificationChannel("com.easy.pedometer.step.counter.app.common", name, NotificationManager.IMPORTANCE_DEFAULT);
                    notificationManager.createNotificationChannel(commonChannel);
                }
            }
            largeIconRes = R.drawable.ic_launcher;
            smallIconRes = R.drawable.ic_small_icon;
            // The object registered under StepRepository is cast to SettingsStore; another type
            // throws ClassCastException, caught below.
            SettingsStore settings = ((DependencyContainer) ServiceRegistry.getContainer())
                    .get(StepRepository.class, null);
            if (settings.isNotificationEnabled()) {
                //开启更新步数通知的任务
                scheduleStepTask();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hands this helper to a StepNotifyTask, whose onDone calls buildOngoingNotification with the
     * count read in onRun.
     */
    public void scheduleStepTask() {
        ((SchedulerConfig) ((DependencyContainer) CoreContext.getFactory()).get(SchedulerConfigKey.class, null))
                .schedule(new StepNotifyTask(this));
    }

    public void showBadge(BadgeBean badgeBean) {
        // A null bean posts nothing.
        if (badgeBean == null) return;
        try {
            String title;
            String content;
            int type = badgeBean.getType();
            String value = String.valueOf(badgeBean.getValue());
            // Type 0 shows the level, 1 the value as a badge, 3 the value as a distance badge, and
            // every other type gets the morning texts; default sitting in the middle does not
            // change matching since each case breaks.
            switch (type) {
                case 3:
                    title = context.getString(R.string.title_badge_distance, value);
                    content = context.getString(R.string.content_badge);
                    break;
                default:
                    title = context.getString(R.string.title_morning);
                    content = context.getString(R.string.content_morning);
                    break;
                case 0:
                    int level = badgeBean.getLevel();
                    title = context.getString(R.string.title_level, level);
                    content = context.getString(R.string.content_level);
                    break;
                case 1:
                    title = context.getString(R.string.title_badge, value);
                    content = context.getString(R.string.content_badge);
                    break;
            }

            // One layout serves as both the collapsed and the expanded view.
            RemoteViews largeView = new RemoteViews(context.getPackageName(),
                    R.layout.notification_common);
            largeView.setTextViewText(R.id.tv_title,
                    title);
            largeView.setTextViewText(R.id.tv_content,
                    content);

            NotificationCompat.Builder builder =
                    new NotificationCompat.Builder(context, "com.easy.pedometer.step.counter.app.common");

            Intent intent = new Intent("com.easy.pedometer.step.counter.app.action.notification.click");
            // Category 4 is both the PendingIntent request code and the notification id, so a new
            // badge replaces the previous notification and, with FLAG_UPDATE_CURRENT, its extras
            // replace the old badge_bean.
            int category = 4;
            intent.putExtra("notification_category", category);
            // Stored as a Parcelable; ClickReceiver reads it back with getParcelableExtra.
            intent.putExtra("badge_bean", badgeBean);
            // Setting the package limits the broadcast to this app, where ClickReceiver handles
            // it.
            intent.setPackage(context.getPackageName());

            //点击通知时发送广播，由ClickReceiver处理
            final PendingIntent callIntent = PendingIntent.getBroadcast(
                    context,
                    category,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            builder.setCustomBigContentView(largeView)
                    .setCustomContentView(largeView)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), largeIconRes))
                    .setAutoCancel(true)//点击后自动取消通知
                    .setSmallIcon(smallIconRes)//这里是状态栏里的图标
                    .setContentIntent(callIntent);//点击通知时触发
            notificationManager.notify(category, builder.build());
            // Logged only when notify returns without an exception.
            EventLogger.log("notification", "show", AssetUtils.createParams("achievement"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the persistent step notification and returns it, or null on any failure. It is posted
     * only when the count or the goal differs from the last posted ones.
     */
    public Notification buildOngoingNotification(int todaySteps) {
        try {
            // Registers the ongoing channel again on every build, here with a name made from the
            // package and channel id rather than the app name used in init.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String name = context.getPackageName() + "com.easy.pedometer.step.counter.app.ongoing";
                NotificationChannel ongoingChannel = new NotificationChannel("com.easy.pedometer.step.counter.app.ongoing", name,
                        NotificationManager.IMPORTANCE_LOW);
                ongoingChannel.enableVibration(false);
                ongoingChannel.setSound(null, null);
                notificationManager.createNotificationChannel(ongoingChannel);
            }

            RemoteViews contentView = new RemoteViews(context.getPackageName(),
                    R.layout.notification_on_going);
            //获取步数设置
            SettingsStore stepSettings = ((DependencyContainer) ServiceRegistry.getContainer())
                    .get(StepRepository.class, null);
            //目标步数 = 每日设定步数
            int dailyAim = stepSettings.getGoalSteps();
            //日步数文本
            SpannableStringBuilder builder = new SpannableStringBuilder();

            // Today's count is drawn 1.5 times larger and bold; for 3200 steps and a 10000 goal
            // the line reads 3200/10000 followed by the unit.
            SpannableString dailyStepsSpan = new SpannableString(todaySteps + "");
            dailyStepsSpan.setSpan(new RelativeSizeSpan(1.5f),
                    0,
                    dailyStepsSpan.length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            );
            dailyStepsSpan.setSpan(new StyleSpan(Typeface.BOLD),
                    0,
                    dailyStepsSpan.length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            );
            String aimStepsTip = "/" + dailyAim;

            String strSteps = " " + context.getString(R.string.steps);

            SpannableString stepUnitSpan = new SpannableString(strSteps);
            // Alpha 0x99 over white dims the unit next to the numbers.
            stepUnitSpan.setSpan(new ForegroundColorSpan(0x99ffffff),
                    0,
                    stepUnitSpan.length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            builder.append(dailyStepsSpan)
                    .append(aimStepsTip)
                    .append(stepUnitSpan);
            //设置日步数文本
            contentView.setTextViewText(R.id.tv_step_text, builder);
            //设置进度条
            contentView.setProgressBar(R.id.progress_bar, dailyAim, todaySteps, false);

            Intent intent = new Intent("com.easy.pedometer.step.counter.app.action.notification.click");
            // Category 3 matches the notify id below and selects the bar branch in ClickReceiver.
            int category = 3;
            intent.putExtra("notification_category", category);
            intent.setPackage(context.getPackageName());

            final PendingIntent callIntent = PendingIntent.getBroadcast(context, category, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context,
                    "com.easy.pedometer.step.counter.app.ongoing");
            notificationBuilder.setOngoing(true)//常驻通知
                    .setCustomContentView(contentView)//自定义布局
                    .setCustomBigContentView(contentView)//展开后的大视图
                    .setSmallIcon(smallIconRes)//这里是状态栏里的图标
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), largeIconRes))//大图标
                    .setVibrate(null)//振动效果设置
                    .setSound(null)//声音设置
                    .setContentIntent(callIntent);//点击通知时触发
            // Built before the check so the caller gets a notification even when nothing is
            // posted.
            Notification notification = notificationBuilder.build();
            //避免重复通知更新
            if (todaySteps == lastSteps && dailyAim == lastGoal) {
                return notification;
            }
            // Recorded only when posting, so the comparison is always against the last posted
            // content.
            lastSteps = todaySteps;
            lastGoal = dailyAim;
            notificationManager.notify(3, notification);
            return notification;
        } catch (Exception e) {
            //构建失败时返回 null
        }
        // Reached only after an exception, so callers must handle null.
        return null;
    }

    /**
     * Receives the notification click broadcasts and opens SplashActivity in the step scene,
     * tagging the source by category.
     */
    public static class ClickReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (TextUtils.equals(action, "com.easy.pedometer.step.counter.app.action.notification.click")) {
                // A missing category defaults to 1 and takes the step branch.
                int category = intent.getIntExtra("notification_category", 1);
                Intent newIntent = new Intent(context, SplashActivity.class);
                newIntent.putExtra("scene", "step");
                // Needed because a receiver's context is not an Activity.
                newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Categories 1 and 2 log a step click, 3 (the ongoing bar) opens without logging,
                // 4 logs an achievement click; any other value launches nothing.
                switch (category) {
                    case 1:
                    case 2:
                        newIntent.putExtra("from", "notification");
                        EventLogger.log("notification", "click", AssetUtils.createParams("step"));
                        context.startActivity(newIntent);
                        break;
                    case 3:
                        newIntent.putExtra("from", "bar");
                        context.startActivity(newIntent);
                        break;
                    case 4:
                        newIntent.putExtra("from", "notification");
                        EventLogger.log("notification", "click", AssetUtils.createParams("achievement"));

                        BadgeBean bean = intent.getParcelableExtra("badge_bean");
                        // Without the badge parcel the achievement click is logged but no activity
                        // starts.
                        if (bean != null) {
                            newIntent.putExtra("start_from", "from_notification");
                            newIntent.putExtra("badge_bean", bean);
                            context.startActivity(newIntent);
                        }
                        break;
                }
            }
        }
    }
}
