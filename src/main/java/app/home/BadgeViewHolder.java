/*
 * Binds the home badge card: views are looked up once in the constructor, a tap on the card opens
 * BadgeListActivity with source main, and bindData shows the unlocked badges plus the next badge's
 * name, icon and progress. Progress is counted in steps for type 1 badges and in distance from
 * StepRepository.calcDistance for the rest. Any exception during binding is caught and its stack
 * trace printed.
 */
package app.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.easy.pedometer.step.counter.app.R;
import com.draratia.app.core.bean.BadgeBean;
import com.draratia.app.core.bean.BadgeBeanEntity;
import com.draratia.app.main.achieve.BadgeListActivity;
import com.draratia.app.main.home.BadgeRecyclerView;

import app.container.ServiceRegistry;

import pedometer.step.app.core.resource.AssetUtils;
import app.data.StepRepository;

import java.util.List;

public class BadgeViewHolder extends BadgeViewBinder {
	public TextView nameView;
	public TextView stepsView;
	public ProgressBar progressBar;
	public LinearLayout unlockList;
	public BadgeRecyclerView recyclerView;
	public ImageView nextBadgeIcon;
	public StepRepository settings;
	
	public BadgeViewHolder(View itemView) {
		nameView = itemView.findViewById(R.id.tv_badge_name);
		stepsView = itemView.findViewById(R.id.tv_need_step_count);
		progressBar = itemView.findViewById(R.id.progress_bar_badge);
		unlockList = itemView.findViewById(R.id.ll_unlock_list);
		recyclerView = itemView.findViewById(R.id.recycler_view);
		nextBadgeIcon = itemView.findViewById(R.id.iv_next_badge);
		itemView.setOnClickListener(view -> BadgeListActivity.start(itemView.getContext(), "main"));
		// Resolved from the service registry; used only to turn steps into distance for non-step
		// badges.
		this.settings = ServiceRegistry.getInstance().resolve(StepRepository.class, null);
	}
	
	@Override
	public void bindData(BadgeItemData data) {
		if (data == null) {
			return;
		}
		List<BadgeBeanEntity> unlockBadgeList = data.entities;
		BadgeBean nextBadge = data.badge;
		int currentSteps = data.progress;
		try {
			if (unlockList != null) {
				// The unlock row hides for a null or empty list, yet the list is still handed to
				// the recycler view.
				boolean empty = unlockBadgeList == null || unlockBadgeList.isEmpty();
				unlockList.setVisibility(empty ? View.GONE : View.VISIBLE);
				recyclerView.setData(unlockBadgeList);
			}
			// Without the steps label or a next badge, the name, icon and progress are left as
			// they were.
			if (stepsView == null || nextBadge == null) {
				return;
			}
			nameView.setText(nextBadge.getName());
			int resId = AssetUtils.getBadgeIcon(ServiceRegistry.context, nextBadge.getIconName(), 2);
			if (nextBadgeIcon != null) {
				nextBadgeIcon.setImageResource(resId);
			}
			int target = nextBadge.getTarget();
			progressBar.setMax(target);
			if (nextBadge.getType() == 1) {
				// Example: target 10000 with 6500 steps shows 3500 remaining and sets progress to
				// 6500 of 10000.
				stepsView.setText(stepsView.getResources().getString(R.string.format_next_step, target - currentSteps));
				progressBar.setProgress(currentSteps);
			} else {
				// Distance is truncated to int for both the bar and the label; target 10 with
				// distance 3.7 gives progress 3 and (int) 6.3 = 6 remaining.
				float distance = settings.calcDistance(currentSteps);
				progressBar.setProgress((int) distance);
				stepsView.setText(stepsView.getResources().getString(R.string.format_next_km, (int) (target - distance)));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
