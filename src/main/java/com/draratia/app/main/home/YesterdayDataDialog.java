/*
 * Shows a dialog summarising yesterday's steps and, once it is dismissed, reopens the main screen.
 * onCreate inflates the layout and binds its views, then resolves the step settings and step
 * records from ServiceRegistry. It builds a YesterdayDataPresenter from them and hands it to the
 * scheduler taken from CoreContext. onDismiss releases the bindings and starts MainActivity.
 * onDismiss depends on the unbinder that onCreate stores.
 */
package com.draratia.app.main.home;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.core.CoreContext;
import framework.kit.core.api.SchedulerConfigKey;
import lib.core.api.Container;
import framework.kit.core.impl.SchedulerConfig;

import com.easy.pedometer.step.counter.app.R;
import com.draratia.app.main.MainActivity;

import app.container.ServiceRegistry;
import app.step.counter.container.data.store.StepRecords;
import app.steps.model.StepSettings;
import app.base.LifecycleSafeDialog;
import app.step.counter.ui.home.YesterdayDataPresenter;

public class YesterdayDataDialog extends LifecycleSafeDialog implements DialogInterface.OnDismissListener {
    /**
     * Set in onCreate and released in onDismiss, so the dialog must be created before it is
     * dismissed.
     */
    public Unbinder unbinder;

    /**
     * The view fields are filled by the binding during onCreate and set back to null when it is
     * unbound.
     */
    public TextView tvYesterdayStepCount;
    public TextView tvYesterdayDate;
    public TextView tvCompletePercent;
    public TextView tvDistance;
    public TextView tvDistanceUnit;
    public TextView tvCal;
    public TextView tvDuration;
    /**
     * Holds the activity that owns the dialog, so onDismiss can start MainActivity from it.
     */
    public Context context;

    public YesterdayDataDialog(AppCompatActivity activity) {
        super(activity);
        context = activity;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_yesterday_data);
        // Must come after setContentView, because the binding looks up views in the inflated
        // layout.
        unbinder = ButterKnife.bind(this);
        // The dialog listens for its own dismissal, which is how onDismiss gets called.
        setOnDismissListener(this);

        Container serviceLocator = ServiceRegistry.getInstance();
        StepSettings stepSettings = serviceLocator.resolve(StepSettings.class, null);
        StepRecords sqLiteHelper = serviceLocator.resolve(StepRecords.class, null);
        // The scheduler comes from CoreContext, not ServiceRegistry, and is cast to
        // SchedulerConfig. Any other registered type would throw ClassCastException.
        Object scheduler = CoreContext.getFactory().resolve(SchedulerConfigKey.class, null);

        // The presenter gets this dialog, both resolved services and the locator itself.
        YesterdayDataPresenter presenter = new YesterdayDataPresenter(this, stepSettings, sqLiteHelper,
            serviceLocator);

        ((SchedulerConfig) scheduler).schedule(presenter);
    }




    /**
     * Unbinds the views and reopens the main screen.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        // A second unbind on the same binding throws IllegalStateException.
        unbinder.unbind();

        Intent intent = new Intent();
        intent.setClass(context, MainActivity.class);
        // The integer 2 travels under the key "activity_data", the same key
        // UnlockedActivity.launch uses for a BadgeBean.
        intent.putExtra("activity_data", 2);
        context.startActivity(intent);
    }
}
