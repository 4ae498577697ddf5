package app.steps.achievement;

import lib.core.impl.BasePresenter;
import lib.core.api.Container;
import app.core.CoreContext;
import framework.kit.core.api.SchedulerConfigKey;
import framework.kit.core.impl.SchedulerConfig;

import app.container.ServiceRegistry;
import app.badge.BadgeRepository;
import app.badge.BadgeRepository2;
import app.data.SettingsStore;
import app.level.LevelManager;
import app.notification.NotificationSink;
import app.steps.record.BadgeRecordListener;
import app.steps.model.StepSettings;

import com.draratia.app.core.bean.BadgeBean;

/**
 * 成就模型类
 * 负责管理应用内徽章系统的模型层，处理成就进度计算、徽章解锁逻辑和等级提升功能
 * 
 */
public class AchievementPresenter extends BasePresenter<Object> implements BadgeRecordListener {
	public final LevelManager levelManager; // 成就等级仓库，管理成就等级数据
	public BadgeRepository2 badgeRepo; // 成就管理器，统一管理成就系统
	public SchedulerConfigKey taskExecutor;
	public int state = 0; // 成就模型状态：0-初始状态，1-徽章解锁状态，2-成就等级提升状态

	public StepSettings stepSettings;
	public SettingsStore prefsStore;
	public NotificationSink notificationSink;
	
	/**
	 * 构造函数 - 初始化成就模型
	 * 获取所需的依赖实例，准备模型运行环境
	 */
	public AchievementPresenter() {
		// Creates the registry on first use. The task executor comes from CoreContext, a separate
		// container from the one used below.
		Container container = ServiceRegistry.getInstance();
		// 获取Bus总线实例用于任务调度
		taskExecutor = CoreContext.getFactory().resolve(SchedulerConfigKey.class, null);
		// 获取成就等级仓库实例，用于管理用户的成就等级数据
		levelManager = container.resolve(LevelManager.class, null);
		// 获取成就功能主类实例，用户管理应用内成就系统
		badgeRepo = container.resolve(BadgeRepository2.class, null);

		// AchievementTask casts the level, badge and notification services to concrete classes, so
		// the ServiceRegistry bindings must keep matching those casts.
		stepSettings = container.resolve(StepSettings.class, null);
		// 获取用户首选项存储实例，获取用户相关设置和偏好
		prefsStore = container.resolve(SettingsStore.class, null);
		// 获取通知管理器实例，用户发送各种通知
		notificationSink = container.resolve(NotificationSink.class, null);
	}
	
	/**
	 * 调度异步成就检查任务到Bus执行器
	 *
	 * @param todaySteps 传递给成就检查任务的数值
	 */
	@Override
	public void updateSteps(int todaySteps) {
		// Holds the same lock as unlockStepBadge.
		synchronized(this) {
			((SchedulerConfig) this.taskExecutor).schedule(new AchievementTask(this, todaySteps));
		}
	}

	/**
	 * 计时器滴答事件处理 - 预留接口，当前未实现
	 * @param ms 计时器滴答时间
	 */
	@Override
	public void updateDuration(long ms) {

	}

	/**
	 * 尝试解锁步数成就
	 * 检查当前步数是否满足徽章解锁条件，若满足则解锁对应徽章并更新徽章进度
	 * 
	 * @param todayStep 当前日步数
	 * @return 解锁的徽章实体对象，如果没有解锁则返回null
	 */
	public final BadgeBean unlockStepBadge(int todayStep) {
		synchronized(this) {
			// 获取当前应解锁的最新徽章ID
			int id = this.prefsStore.nextStepBadge();
			BadgeBean badge = null;
			// Because of short-circuit order, find runs only for a nonzero id, and the value check
			// runs only for a found badge.
			if ((id != 0) && 
				(badge = ((BadgeRepository) this.badgeRepo).find(id)) != null &&
				(todayStep >= badge.getValue())) {
				// 更新徽章状态为已解锁
				((BadgeRepository) this.badgeRepo).unlock(badge);
				// 设置模型状态为徽章解锁状态
				this.state = 1;
				// 更新每日徽章进度
				if(id == 8){
					this.prefsStore.prefs.edit().putBoolean("is_unlock_all_badge", true).apply();
					this.prefsStore.prefs.edit().putInt("every_day_step_badge", 0).apply();
				} else if(this.prefsStore.nextStepBadge() < 8){
					// Id 8 is the last step badge. Otherwise the count is re-read after the unlock
					// and advanced by one while below 8, so one badge unlocks per call.
					id = id + 1;
					this.prefsStore.prefs.edit().putInt("every_day_step_badge", id).apply();
				}
				return badge;
			}
			// Leaves state unchanged when nothing unlocks.
			return null;
		}
	}
}
