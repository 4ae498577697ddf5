/*
 * Drives the settings screen. click routes each settings row to a dialog, another activity, a
 * browser page or an email app. onViewCreated fills the version label, the notification switch
 * state, the body-info dot and the battery row. It registers a StepCallback with the
 * StepRepository from the container, and onDestroyView removes it, so the two must stay paired.
 * The view fields are used in onViewCreated, so they must be bound before it runs.
 */
package com.draratia.app.main.settings;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import lib.core.api.Container;
import lib.util.DeviceUtil;
import app.common.util.EventLogger;

import com.easy.pedometer.step.counter.app.R;
import com.draratia.app.main.achieve.BadgeListActivity;
import com.draratia.app.main.animation.drink.NotificationSettingActivity;

import app.container.ServiceRegistry;
import app.notification.NotificationSink;
import app.data.StepRepository;
import app.base.BaseFragment;
import pedometer.common.app.ui.listener.StepCallback;
import app.ui.dialog.BatteryGuideDialog;
import app.ui.dialog.BodyInfoDialog;
import app.ui.dialog.SetGoalDialog;
import app.ui.dialog.UnitDialog;

import java.util.List;

public class SettingsFragment extends BaseFragment {

    public TextView tvNotificationBar;
    public TextView tvBattery;
    public TextView tvSettingVersion;
    public ImageView ivRedPoint;

    
    /**
     * Resolved in onViewCreated. Its prefs are also read there to check the height and weight
     * flag.
     */
    public StepRepository settingsPresenter;
    /**
     * Non-null only after onViewCreated, which lets onDestroyView skip removal when nothing was
     * added.
     */
    public StepRepository.Listener presenterListener = null;

    public void click(View view) {
        switch (view.getId()) {
            case R.id.set_daily_step:
                SetGoalDialog dialog = new SetGoalDialog(getActivity(), "setting");
                dialog.show();
                break;
            case R.id.set_daily_step_unit:
                new UnitDialog(getActivity()).show();
                break;
            case R.id.rl_set_height_weight:
                BodyInfoDialog infoDialog = new BodyInfoDialog(getActivity());
                infoDialog.show();
                break;
            case R.id.tv_battery:
                new BatteryGuideDialog(getActivity()).show();
                break;
            case R.id.setting_achievement:
                // The achievement row opens BadgeListActivity with source "setting", not
                // AchievementActivity.
                BadgeListActivity.start(getActivity(),"setting");
                break;
            case R.id.tv_notification_bar:
                NotificationSettingActivity.start(getActivity());
                EventLogger.log("setting", "notification", null);
                break;
            case R.id.tv_setting_privacy:
                // If the viewer fails to start, for example because no app handles the link, the
                // error is caught and only printed, so the tap does nothing.
                try {
                    Uri uri = Uri.parse("https://www.app.example/privacy");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_setting_terms:
                try {
                    Uri uri = Uri.parse("https://www.app.example/terms");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_setting_feedback:
                // Without an attached context the tap is ignored.
                if (getContext() != null) {
                    Context context = getContext();
                    try {
                        Intent intent = new Intent(Intent.ACTION_SENDTO); // it's not ACTION_SEND
                        // With ACTION_SENDTO, the mailto data limits matches to apps that handle
                        // mailto links.
                        intent.setData(Uri.parse("mailto:support@feedback.example"));
                        // The subject carries the device brand, model and OS version, plus the
                        // same version literal shown in onViewCreated.
                        intent.putExtra(Intent.EXTRA_SUBJECT, "feedback from " + DeviceUtil.getDeviceBrand() + "-" + DeviceUtil.getDeviceModel() + " Android " + DeviceUtil.getOsVersion() + "(1.0.1)");
                        PackageManager packageManager = context.getPackageManager();
                        List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, 0);
                        ResolveInfo best = null;
                        // The loop keeps only the first app in the order queryIntentActivities
                        // returns. With one or more matches, that app is opened directly and no
                        // chooser appears.
                        for (ResolveInfo info : activities) {
                            best = info;
                            break;
                        }
                        if (best != null) {
                            intent.setComponent(new ComponentName(best.activityInfo.packageName, best.activityInfo.name));
                            context.startActivity(intent);
                        } else {
                            // With no match the chooser is shown instead. If even that cannot
                            // start, the catch below drops the error.
                            context.startActivity(Intent.createChooser(intent, context.getString(R.string.select_email_app)));
                        }
                    } catch (ActivityNotFoundException e) {
                        // cannot send email for some reason
                    }
                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_settings;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        // The version text is a literal that is also used in the feedback subject, so both must
        // change together.
        tvSettingVersion.setText("1.0.1");
        Container container = ServiceRegistry.getContainer();
        settingsPresenter = container.resolve(StepRepository.class, null);
        NotificationSink notificationSink = container.resolve(NotificationSink.class, null);
        // The listener is built with this fragment and the notification sink. onDestroyView
        // removes this same instance.
        presenterListener = new StepCallback(this,notificationSink);
        settingsPresenter.addListener(presenterListener);
        boolean isOn = settingsPresenter.isNotificationEnabled();
        // The selected state mirrors whether the repository reports notifications as enabled.
        tvNotificationBar.setSelected(isOn);
        boolean isSetHeightWeight = settingsPresenter.prefs.getBoolean("state_set_height_weight",false);
        // The red dot is shown while the state_set_height_weight preference is false or unset.
        if(!isSetHeightWeight){
            ivRedPoint.setVisibility(View.VISIBLE);
        }
        // Below Android 6.0 (API 23) the battery row is hidden.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            tvBattery.setVisibility(View.GONE);
        }

    }


    @Override
    public void onResume() {
        super.onResume();
        EventLogger.log("setting", "show", null);
    }

    @Override
    public void onDestroyView() {
        // Removes the listener before the view is destroyed, pairing with addListener in
        // onViewCreated.
        if (presenterListener != null) {
            settingsPresenter.removeListener(presenterListener);
        }
        super.onDestroyView();
    }
}
