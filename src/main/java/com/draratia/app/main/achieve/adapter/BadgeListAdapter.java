/*
 * Shows badges in a RecyclerView, one row with an icon and a title per badge. updateBadges
 * replaces the list and the type to show, and updateSelection sets each badge's achieved flag from
 * a second list; both then redraw every row. onBindViewHolder picks the plain or achieved icon,
 * and only achieved rows get a click that opens ShareDialog.
 */
package com.draratia.app.main.achieve.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.easy.pedometer.step.counter.app.R;
import com.draratia.app.core.bean.BadgeBean;

import pedometer.step.app.core.resource.AssetUtils;
import app.base.adapter.BaseViewHolder;
import app.ui.dialog.ShareDialog;

import java.util.ArrayList;
import java.util.List;

public class BadgeListAdapter extends RecyclerView.Adapter {

    public List<BadgeBean> badges;

    public Context context;

    /**
     * Type whose badges get drawn; onBindViewHolder skips rows holding any other type. Stays 1
     * until updateBadges sets it.
     */
    public int badgeType = 1;

    public BadgeListAdapter(Context context) {
        this.context = context;
        badges = new ArrayList<>();
    }

    public void updateBadges(List<BadgeBean> badges, int badgeType) {
        // Null or empty input is ignored, so this method cannot empty the list; the old badges and
        // type stay.
        if (badges == null || badges.size() == 0) {
            return;
        }
        if(this.badges == null) {
            this.badges = new ArrayList<>();
        }
        // Elements are copied into the adapter's own list, so later changes to the caller's list
        // are not seen.
        this.badges.clear();
        this.badges.addAll(badges);
        this.badgeType = badgeType;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return badges == null ? 0 : badges.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        BadgeBean badge = badges.get(position);
        // Returning early leaves a recycled row showing whatever badge it held before.
        if (badge == null) {
            return;
        }
        if (badge.getType() != badgeType) {
            return;
        }

        viewHolder.mTvBadgeTitle.setText(badge.getTitle());

        // Icon variant passed to AssetUtils.getBadgeIcon: 1 when not achieved, 2 when achieved.
        int variant = 1;
        if (badge.isAchieved()) {
            variant = 2;
        }
        int resId = AssetUtils.getBadgeIcon(context, badge.getIconName(), variant);
        viewHolder.mIvBadge.setImageResource(resId);

        // Only achieved badges get a click listener; a recycled row loses the one it had. The cast
        // requires the adapter's context to be an AppCompatActivity.
        if (badge.isAchieved()) {
            holder.itemView.setOnClickListener(view -> new ShareDialog((AppCompatActivity) context, badge).show());
        } else {
            holder.itemView.setOnClickListener(null);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_achievement_badge, parent, false);
        return new ViewHolder(view);
    }

    class ViewHolder extends BaseViewHolder {
        public ImageView mIvBadge;
        public TextView mTvBadgeTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills mIvBadge and mTvBadgeTitle through BadgeListAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }

    public void updateSelection(List<BadgeBean> badgeList) {
        if (badgeList==null || badgeList.size()==0) {
            return;
        }

        if (badges==null || badges.size()==0) {
            return;
        }
        for(BadgeBean badge: badges) {
            if (badge==null) {
                continue;
            }
            // Membership uses BadgeBean.equals. Example: badges [A, B, C] and badgeList [B] leave
            // A and C unachieved and mark B achieved.
            if (badgeList.contains(badge)) {
                badge.setAchieved(true);
            } else {
                badge.setAchieved(false);
            }
        }
        notifyDataSetChanged();
    }

}
