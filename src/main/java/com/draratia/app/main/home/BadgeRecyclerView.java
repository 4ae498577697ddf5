/*
 * Shows badges as a horizontal strip of small images. setData sorts the given list, copies it into
 * the inner adapter and redraws. The adapter finds each badge's drawable by a name built from the
 * badge id. Each holder gets its image view through ButterKnife binding.
 */
package com.draratia.app.main.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import app.common.util.AdEventJson;

import com.easy.pedometer.step.counter.app.R;
import com.draratia.app.core.bean.BadgeBeanEntity;

import app.home.BadgeItemDecoration;
import app.base.adapter.BaseRecyclerAdapter;
import app.base.adapter.BaseViewHolder;
import app.container.ServiceRegistry;

import app.common.text.util.TextUtil;

import java.util.Collections;
import java.util.List;

public class BadgeRecyclerView extends RecyclerView {

    /**
     * Gap between items in dp, converted to px in setData before it reaches the item decoration.
     */
    private static final int ITEM_SPACE = 6;
    public BadgeAdapter adapter;

    public BadgeRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public BadgeRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public void setData(List<BadgeBeanEntity> badgeList) {
        if (badgeList == null) {
            return;
        }
        // Layout manager, adapter and decoration are set up only on the first non-null call, so
        // later calls don't add another spacing decoration.
        if (adapter == null) {
            adapter = new BadgeAdapter();
            setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            int spacing = AdEventJson.dpToPx(getContext(), ITEM_SPACE);
            setAdapter(adapter);
            addItemDecoration(new BadgeItemDecoration(this, spacing));
        }
        
        // Sorts the caller's list in place: by category ascending, then by time ascending within a
        // category. For example, category 0 at time 9 comes before category 1 at time 5. A pair
        // with a null entry compares as equal.
        Collections.sort(badgeList, (item1, item2) -> {
            if (item1 != null && item2 != null) {
                if (item1.getCategory() != item2.getCategory()) {
                    return Integer.compare(item1.getCategory(), item2.getCategory());
                } else {
                    return Long.compare(item1.getTime(), item2.getTime());
                }
            }
            return 0;
        });

        // The adapter's list is replaced, not merged, and the whole list is redrawn.
        adapter.dataList.clear();
        adapter.dataList.addAll(badgeList);
        adapter.notifyDataSetChanged();
    }

    /**
     * 适配器类
     */
    private class BadgeAdapter extends BaseRecyclerAdapter<BadgeBeanEntity> {
        @Override
        public int getItemLayoutId(int viewType) {
            return R.layout.item_image;
        }

        @Override
        public BaseViewHolder createViewHolder(View view) {
            return new ViewHolder(view);
        }

        @Override
        public void bindItemView(BaseViewHolder viewHolder, int position) {
            BadgeBeanEntity badge = dataList.get(position);
            ViewHolder holder = (ViewHolder) viewHolder;
            // A null entry clears the image a recycled holder showed before.
            if (badge == null) {
                holder.ivBadge.setImageDrawable(null);
                return;
            }
            int badgeId = badge.getBadgeId();
            Context context = ServiceRegistry.context;
            // The drawable is looked up by a name made from the small badge prefix and the badge
            // id, in this app's own package.
            int resId = context.getResources().getIdentifier(
                TextUtil.formatName("ic_badge_small_", badgeId),
                "drawable", context.getPackageName()
            );
            holder.ivBadge.setImageResource(resId);
        }
    }

    /**
     * ViewHolder
     */
    static class ViewHolder extends BaseViewHolder {
        public ImageView ivBadge;

        /**
         * ButterKnife.bind fills ivBadge through the matching view binding class.
         */
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
