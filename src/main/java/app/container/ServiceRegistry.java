/*
 * Builds one shared registry that maps service key types to the classes that fulfil them, and
 * hands it out through a lazily created singleton. The constructor fills the inherited bindings
 * map: most entries are written as explicit Binding objects, and the rest go through the inherited
 * bind helper. getInstance creates the registry on first call with double-checked locking, and
 * getContainer is only an alias for it. Code elsewhere casts what it resolves to the concrete
 * classes registered here, so changing an implementation class can break those callers at run
 * time.
 */
package app.container;

import android.content.Context;

import lib.core.impl.DependencyContainer;
import lib.core.api.Container;
import lib.core.api.Provider;

import app.data.SettingsStore;
import app.data.StepRepository;
import app.steps.model.StepGoal;
import app.steps.model.StepGoalImpl;
import stepapp.feature.core.data.steps.counter.BadgeLevelProvider;
import app.steps.model.StepSettings;
import app.steps.model.StepTracker;
import app.steps.model.StepTrackerImpl;
import app.steps.record.BadgeRecordStore;
import app.steps.record.RecordManager;
import app.source.DataSource;
import app.source.DataSourceImpl;
import app.notification.NotificationHelper;
import app.notification.NotificationSink;
import app.rating.RatingService;
import app.rating.RatingStore;
import app.badge.BadgeRepository;
import app.badge.BadgeRepository2;
import app.level.LevelManager;
import app.level.LevelStore;
import app.daily.DailyRecord;
import app.pedometer.main.data.daily.DailyRecordPresenter;
import app.timer.service.TimerService;
import app.timer.service.TimerServiceImpl;
import app.timer.notify.TimerNotifier;
import app.timer.notify.TimerNotifierImpl;
import app.pedometer.step.core.preference.ReminderSettings;
import app.pedometer.step.core.preference.ReminderSettingsImpl;
import app.pedometer.step.core.reminder.helper.ReminderHelper;
import app.pedometer.step.core.reminder.helper.ReminderHelperImpl;
import stepapp.feature.core.data.report.ReportNavigator;
import stepapp.feature.core.data.report.ReportNavigatorKey;
import app.record.RecordDao;
import app.record.RecordRepository;
import app.player.state.PlayerState;
import app.player.state.PlayerStateImpl;
import tracker.step.app.core.player.PlayerPresenter;
import app.player.PlayerContract;
import app.countdown.CountdownContract;
import app.countdown.CountdownListener;
import app.countdown.CountdownPlayer;
import app.countdown.PlankRecorder;
import app.audio.AudioSource;
import app.audio.AudioSourceImpl;
import app.step.counter.service.sleep.SleepTipScheduler;
import app.step.counter.service.sleep.SleepTipSchedulerImpl;

import app.pedometer.main.data.record.stats.DailyStatsProvider;
import app.step.counter.container.data.store.StepRecords;
import app.step.counter.service.sensor.SensorHub;

import java.util.HashMap;

/**
 * 服务注册容器类，继承自DependencyContainer
 * 用于注册各种依赖关系
 */
public class ServiceRegistry extends DependencyContainer {
    /**
     * Volatile, so a thread taking the unlocked fast path in getInstance sees a fully constructed
     * registry and not a partly initialised one published by another thread.
     */
    public static volatile Container containerInstance;
    /**
     * AchievementTask.onDone reads this to start UnlockedActivity in debug builds, so it has to be
     * assigned before such a task finishes.
     */
    public static Context context;
    
    /**
     * Registers every key in one pass. The keys are all distinct, which matters because a repeated
     * key in bindings.put would silently replace the earlier entry.
     */
    public ServiceRegistry() {
        super();
        Class<?>[] types;
        Provider<?>[] providers;
        
        // Assigned after super(), so whatever map the parent constructor left in bindings is
        // discarded and registration starts from an empty raw HashMap.
        this.bindings = new HashMap();
        
        // 注册 RecordManager 依赖
        types = new Class<?>[1];
        // The single class slot names what is built when RecordManager is resolved.
        types[0] = BadgeRecordStore.class;
        providers = new Provider[1];
        providers[0] = null;
        // Each explicit entry pairs a one-element class array with a one-element provider array
        // index by index, and the provider slot is left null.
        bindings.put(RecordManager.class, new DependencyContainer.Binding(types, providers));
        
        // 注册 StepSettings 依赖
        types = new Class<?>[1];
        // Callers cast the resolved StepSettings to BadgeLevelProvider, so binding another
        // class here would make that cast fail.
        types[0] = BadgeLevelProvider.class;
        providers = new Provider[1];
        providers[0] = null;
        bindings.put(StepSettings.class, new DependencyContainer.Binding(types, providers));
        
        // 注册 StepTracker 依赖
        types = new Class<?>[1];
        types[0] = StepTrackerImpl.class;
        providers = new Provider[1];
        providers[0] = null;
        // StepTracker resolves to StepTrackerImpl.
        bindings.put(StepTracker.class, new DependencyContainer.Binding(types, providers));
        
        // 注册 SettingsStore 依赖
        types = new Class<?>[1];
        // Screens resolve StepRepository itself, which works only while it is bound here, so this
        // class must stay.
        types[0] = StepRepository.class;
        providers = new Provider[1];
        providers[0] = null;
        // AchievementPresenter stores the resolved SettingsStore as prefsStore and reads its prefs
        // field and helper methods, all of which come from StepRepository.
        bindings.put(SettingsStore.class, new DependencyContainer.Binding(types, providers));
        
        // 注册 DataSource 依赖
        types = new Class<?>[1];
        types[0] = DataSourceImpl.class;
        providers = new Provider[1];
        providers[0] = null;
        bindings.put(DataSource.class, new DependencyContainer.Binding(types, providers));
        
        // 注册 NotificationSink 依赖
        types = new Class<?>[1];
        types[0] = NotificationHelper.class;
        providers = new Provider[1];
        providers[0] = null;
        // AchievementTask.onDone calls showBadge and buildOngoingNotification on the resolved sink
        // through a NotificationHelper cast, so this implementation class must stay
        // NotificationHelper.
        bindings.put(NotificationSink.class, new DependencyContainer.Binding(types, providers));
        
        // 注册 RatingService 依赖
        types = new Class<?>[1];
        types[0] = RatingStore.class;
        providers = new Provider[1];
        providers[0] = null;
        bindings.put(RatingService.class, new DependencyContainer.Binding(types, providers));
        
        // 注册 BadgeRepository2 依赖
        types = new Class<?>[1];
        types[0] = BadgeRepository.class;
        providers = new Provider[1];
        providers[0] = null;
        // AchievementPresenter and AchievementTask cast the resolved BadgeRepository2 to
        // BadgeRepository for find and unlock.
        bindings.put(BadgeRepository2.class, new DependencyContainer.Binding(types, providers));
        
        // 注册 LevelManager 依赖
        types = new Class<?>[1];
        types[0] = LevelStore.class;
        providers = new Provider[1];
        providers[0] = null;
        // AchievementTask casts the resolved LevelManager to LevelStore and reaches into its
        // settings, boxStore and levelDao fields.
        bindings.put(LevelManager.class, new DependencyContainer.Binding(types, providers));
        
        // 注册 DailyRecord 依赖
        types = new Class<?>[1];
        types[0] = DailyRecordPresenter.class;
        providers = new Provider[1];
        providers[0] = null;
        bindings.put(DailyRecord.class, new DependencyContainer.Binding(types, providers));
        
        // 注册 TimerService 依赖
        types = new Class<?>[1];
        types[0] = TimerServiceImpl.class;
        providers = new Provider[1];
        providers[0] = null;
        bindings.put(TimerService.class, new DependencyContainer.Binding(types, providers));
        
        // 注册 TimerNotifier 依赖
        types = new Class<?>[1];
        types[0] = TimerNotifierImpl.class;
        providers = new Provider[1];
        providers[0] = null;
        bindings.put(TimerNotifier.class, new DependencyContainer.Binding(types, providers));

        // reminders and the report screen (the notification settings, the drink screen, MainActivity)
        bind(ReminderSettings.class, ReminderSettingsImpl.class, null);
        bind(ReminderHelper.class, ReminderHelperImpl.class, null);
        // The key is a separate type, ReportNavigatorKey, and not ReportNavigator itself, so
        // callers must resolve the key type.
        bind(ReportNavigatorKey.class, ReportNavigator.class, null);
        
        // 注册 StepGoal 依赖
        types = new Class<?>[1];
        types[0] = StepGoalImpl.class;
        providers = new Provider[1];
        providers[0] = null;
        bindings.put(StepGoal.class, new DependencyContainer.Binding(types, providers));
        
        // 注册 RecordRepository 依赖
        types = new Class<?>[1];
        types[0] = RecordDao.class;
        providers = new Provider[1];
        providers[0] = null;
        bindings.put(RecordRepository.class, new DependencyContainer.Binding(types, providers));
        
        // 注册 PlayerState 依赖
        types = new Class<?>[1];
        types[0] = PlayerStateImpl.class;
        providers = new Provider[1];
        providers[0] = null;
        // The unqualified Binding names the same nested DependencyContainer.Binding type,
        // inherited because this class extends DependencyContainer.
        bindings.put(PlayerState.class, new Binding(types, providers));
        
        // 注册 PlayerContract 依赖
        types = new Class<?>[1];
        types[0] = PlayerPresenter.class;
        providers = new Provider[1];
        providers[0] = null;
        // PlayerContract resolves to PlayerPresenter.
        bindings.put(PlayerContract.class, new Binding(types, providers));
        
        // 注册 CountdownContract 依赖
        types = new Class<?>[1];
        types[0] = CountdownPlayer.class;
        providers = new Provider[1];
        providers[0] = null;
        bindings.put(CountdownContract.class, new Binding(types, providers));
        
        // 注册 CountdownListener 依赖
        types = new Class<?>[1];
        types[0] = PlankRecorder.class;
        providers = new Provider[1];
        providers[0] = null;
        // CountdownListener resolves to PlankRecorder.
        bindings.put(CountdownListener.class, new Binding(types, providers));
        
        // 注册 AudioSource 依赖
        types = new Class<?>[1];
        types[0] = AudioSourceImpl.class;
        providers = new Provider[1];
        providers[0] = null;
        bindings.put(AudioSource.class, new Binding(types, providers));

        // data: the step sensor, the step records per day and hour, the trends statistics
        bind(SensorHub.class, SensorHub.class, null);
        bind(StepRecords.class, StepRecords.class, null);
        bind(DailyStatsProvider.class, DailyStatsProvider.class, null);

        // the sleep tip (MainActivity, DailyFragment2, SleepSettingActivity)
        bind(SleepTipScheduler.class, SleepTipSchedulerImpl.class, null);
    }
    
    /**
     * 获取 ServiceRegistry 单例实例
     * @return ServiceRegistry 实例
     */
    public static Container getInstance() {
        // Unlocked fast path. Once the instance exists, later calls return it without taking the
        // class lock.
        if (containerInstance == null) {
            synchronized (ServiceRegistry.class) {
                // Second check under the lock. If two threads both saw null above, only the first
                // to enter builds the registry and the second reuses it.
                if (containerInstance == null) {
                    // The whole constructor, including every registration, runs while the lock is
                    // held.
                    containerInstance = new ServiceRegistry();
                }
            }
        }
        return containerInstance;
    }

    /**
     * Returns the same singleton as getInstance.
     */
    public static Container getContainer() {
        return getInstance();
    }
}
