/*
 * Background job that AchievementPresenter.updateSteps creates, which checks step, streak,
 * distance and level progress and decides which badge, if any, to show. onRun reads totals from
 * the presenter's stores and updates the daily-goal streak, distance and step badges, the level
 * and a first-badge marker, mostly through SharedPreferences keys. It leaves at most one BadgeBean
 * in pendingBadge; later checks overwrite earlier ones. onDone runs on that result: it either
 * launches UnlockedActivity or posts a notification, then refreshes the ongoing notification.
 * presenter.state is shared with the presenter, is set to 1 or 2 during onRun, is logged, and is
 * put back to 0 at the end.
 */
package app.steps.achievement;

import common.lib.core.task.Task;
import app.base.constants.AppConfig;
import app.common.util.EventLogger;

import com.draratia.app.core.bean.BadgeBean;
import com.draratia.app.core.bean.LevelBeanEntity;
import com.draratia.app.main.reached.UnlockedActivity;

import app.badge.BadgeRepository;
import app.container.ServiceRegistry;
import app.level.LevelStore;
import app.level.LevelUpEvent;
import app.notification.NotificationHelper;
import app.step.counter.util.TimeUtil;

import io.objectbox.BoxStore;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 成就验证任务类
 * 负责验证成就的达成情况、更新徽章状态和生成通知等
 *
 */
public class AchievementTask extends Task {
	/**
	 * Shared source of every store and service the task uses. The task holds no copies of its own.
	 */
	public final AchievementPresenter presenter; // 模型引用
	/**
	 * Sent unchanged to buildOngoingNotification in onDone.
	 */
	public final int todaySteps; // 传递给通知的数值

	// 待解锁的徽章数据
	public BadgeBean pendingBadge = null;
	
	/**
	 * 构造函数 - 初始化AchievementTask实例
	 *
	 * @param presenter 成就功能模型，用于访问数据存储和业务逻辑
	 * @param todaySteps 传递给通知的数值
	 */
	public AchievementTask(AchievementPresenter presenter, int todaySteps) {
		this.presenter = presenter;
		this.todaySteps = todaySteps;
	}
	
	/**
	 * 调度任务执行结果 - 处理解锁事件和通知生成
	 */
	@Override	
	public void onDone() {
		// 处理待解锁的徽章
		if (pendingBadge != null) {
			// Both branches set is_get_si, which stops onRun from rebuilding the
			// first-badge entry on later runs.
			if (AppConfig.debug) {
				// Debug path: shows the badge screen directly, using the static context held by
				// ServiceRegistry.
				presenter.prefsStore.prefs.edit().putBoolean("is_get_si", true).apply();
				UnlockedActivity.launch(ServiceRegistry.context, pendingBadge);
			} else {
				// Release path: posts a badge notification and sets need_to_unlock_page instead of
				// opening the screen.
				presenter.prefsStore.prefs.edit().putBoolean("is_get_si", true).apply();
				((NotificationHelper) presenter.notificationSink).showBadge(pendingBadge);
				presenter.prefsStore.prefs.edit().putBoolean("need_to_unlock_page", true).apply();
			}
		}
		
		// 刷新通知栏显示
		if (presenter.prefsStore.isNotificationEnabled()) {
			((NotificationHelper) presenter.notificationSink).buildOngoingNotification(todaySteps);
		}
	}
	
	/**
	 * 检查步数成就进度并更新徽章状态
	 */
	@Override
	public void onRun() {
		// 获取累计步数
		int totalSteps = presenter.stepSettings.getTotalSteps();
		// The streak, first-badge and step-badge checks use this value from stepSettings; the
		// todaySteps field only feeds the notification.
		int currentSteps =  presenter.stepSettings.getCurrentSteps();
		// 取得当前等级
		int level = ((LevelStore) presenter.levelManager).getCurrentLevel();
		// 获取下一级所需步数
		int nextLevelStep = ((LevelStore) presenter.levelManager).levelSteps(level + 1);

		// Distance derived from lifetime steps, compared below against the value of the next
		// distance badge.
		float distance = presenter.prefsStore.calcDistance(totalSteps);

		// 获取当前时间
		long currentTime = System.currentTimeMillis();
		// 如果当天步数达标
		if (currentSteps >= presenter.prefsStore.getGoalSteps()) {
			// 获取上次达标时间
			long lastTime = presenter.prefsStore.prefs.getLong("every_day_reach_time", -1);
			// 获取上次达标当天的零点
			long lastReachDay = TimeUtil.startOfDay(lastTime);
			// 获取今天的零点
			long today = TimeUtil.todayStart();
			// 如果上次达标时间是昨天或没有历史记录
			if (lastTime == -1 || (today - lastReachDay) == TimeUtil.DAY) {
				// 更新上次达标时间为当前时间
				presenter.prefsStore.prefs.edit().putLong("every_day_reach_time",currentTime).apply();

				// 累加连续达标天数
				int streak = presenter.prefsStore.prefs.getInt("every_day_reach",0);
				// Runs only when there is no earlier record or the last reach was on the previous
				// day. For example, if the last reach was yesterday evening, today minus
				// yesterday's midnight equals DAY and the streak goes from 3 to 4. A second reach
				// on the same day gives a difference of 0, matches neither branch and changes
				// nothing.
				streak = streak + 1;
				presenter.prefsStore.prefs.edit().putInt("every_day_reach", streak).apply();
				// 获取当前应该点亮的徽章ID（默认为18，表示第一个徽章）
				int current = presenter.prefsStore.prefs.getInt("every_day_reach_badge", 18);
				// 如果在有效范围内更新徽章进度
				if (current >= 18 && current <= 26) {
					// 查找对应的徽章
					BadgeBean badge = ((BadgeRepository) presenter.badgeRepo).find(current);
					// 如果徽章存在且满足解锁条件
					if (badge != null) {
						// Exact match, not at least. When streak badge 26 unlocks, the stored id
						// becomes 27, which falls outside 18 to 26, so no further streak badges
						// are checked.
						if (badge.getValue() == streak) {
							((BadgeRepository) presenter.badgeRepo).unlock(badge);
							// 更新进度为下一个徽章
							int next = current + 1;
							presenter.prefsStore.prefs.edit().putInt("every_day_reach_badge", next).apply();
						}
					}
				}
			} else if ((today - lastReachDay) > TimeUtil.DAY){
				// 中断后重新从今天开始计数
				presenter.prefsStore.prefs.edit().putLong("every_day_reach_time", currentTime).apply();
				// A gap of more than one day restarts the count at 1 without checking any badge.
				presenter.prefsStore.prefs.edit().putInt("every_day_reach", 1).apply();
			}
		}
		// 如果不是所有总距离徽章都已解锁
		if (!presenter.prefsStore.prefs.getBoolean("is_unlock_all_total_badge",false)) {
			// 获取下一个要解锁的徽章ID
			int id = presenter.prefsStore.nextTotalBadge();
			// An id of 0 means no distance badge is pending.
			if(id != 0){
				// 查找对应的徽章
				BadgeBean badge = ((BadgeRepository) presenter.badgeRepo).find(id);
				// 如果徽章存在且满足解锁条件
				if (badge != null) {
					if (distance >= badge.getValue()){
						// Id 17 is the last distance badge: it zeroes the stored id and sets the
						// all-unlocked flag. A lower id advances by one, so 12 stores 13 and
						// unlocks 12, at most one per run.
						if(id == 17){
							presenter.prefsStore.prefs.edit().putInt("total_distance_badge", 0).apply();
							presenter.prefsStore.prefs.edit().putBoolean("is_unlock_all_total_badge",true).apply();
						}
						if(id < 17){
							id = id + 1;
							presenter.prefsStore.prefs.edit().putInt("total_distance_badge", id).apply();
						}
						((BadgeRepository) presenter.badgeRepo).unlock(badge);
					}
				}
			}
		}

		// 如果所有徽章没有被解锁
		if (!presenter.prefsStore.prefs.getBoolean("is_unlock_all_badge",false)) {
			// 尝试解锁徽章
			pendingBadge = presenter.unlockStepBadge(currentSteps);
		}

		// 检查是否达到下一个等级所需步数
		if (totalSteps >= nextLevelStep) {
			// 设置模型状态为成就等级提升状态
			presenter.state = 2;

			// 提升等级
			LevelStore levelStore = (LevelStore) presenter.levelManager;
			// Reads current_level straight from prefs, defaulting to 1, and adds one; level 3
			// becomes 4.
			int newLevel = levelStore.settings.prefs.getInt("current_level", 1) + 1;
			levelStore.settings.prefs.edit().putInt("current_level", newLevel).apply();
			levelStore.dispatchLevelUp(new LevelUpEvent(newLevel));
			// Replaces any badge returned by unlockStepBadge above. The first-badge block below
			// can replace it again, so onDone shows at most one.
			pendingBadge = new BadgeBean();
			pendingBadge.setLevel(newLevel);
			pendingBadge.setType(0);
			pendingBadge.setValue(currentSteps);
			// 数据存储
			BoxStore boxStore = levelStore.boxStore;
			// The level row is written only while the ObjectBox store is open; the prefs update
			// above happens either way.
			if (boxStore != null && !boxStore.isClosed()) {
				LevelBeanEntity entity = new LevelBeanEntity();
				entity.setLevel(newLevel);
				entity.setTime(currentTime);
				levelStore.levelDao.put(entity);
			}
		}
		
		// 如果当前步数达到徽章解锁条件，则解锁成就
		if (currentSteps >= 20) {
			// Checked last, so while is_get_si is still false it overrides any step or level badge
			// chosen earlier in this run.
			if (presenter.prefsStore.prefs.getBoolean("is_get_si",false) == false) {
				pendingBadge = new BadgeBean();
				pendingBadge.setLevel(1);
				pendingBadge.setType(0);
				pendingBadge.setValue(currentSteps);
				// 设置首页出现完成首次徽章运动弹窗的标志位
				presenter.prefsStore.prefs.edit().putBoolean("is_should_s1", true).apply();
			}		
		}
		
		// 准备埋点数据
		JSONObject params = new JSONObject();
		try {
			params.put("step", String.valueOf(currentSteps));
		} catch (JSONException e) {
			// A JSON failure is only printed; the event is still logged, possibly without the step
			// field.
			e.printStackTrace();
		}
		
		// 记录埋点事件
		EventLogger.log("showAchievement", String.valueOf(presenter.state), params);
		
		// 重置模型状态
		presenter.state = 0;
	}
}
