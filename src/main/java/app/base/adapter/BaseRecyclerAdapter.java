/*
 * Abstract RecyclerView adapter over a list of T with an optional header view at adapter position
 * 0. When headerView is set, the count grows by one and item positions shift down by one before
 * reaching bindItemView; subclasses supply the item layout, the holder and the binding. Callers
 * must notify the adapter themselves after addData.
 */
package app.base.adapter;

import android.database.Observable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 基础Adapter抽象类
 *
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter {

    public View headerView = null;
    public List<T> dataList = null;

    public abstract BaseViewHolder createViewHolder(View view);

    @LayoutRes
    public abstract int getItemLayoutId(int viewType);

    public abstract void bindItemView(BaseViewHolder viewHolder, int position);

    public BaseRecyclerAdapter() {
        new HeaderDataObserver();
        new SparseIntArray();
        this.dataList = new ArrayList<>();
    }

    /**
     * 是否含有头部
     */
    public boolean hasHeader() {
        return headerView != null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BaseViewHolder viewHolder = (BaseViewHolder) holder;
        // Example: with a header and 3 items the count is 4; position 2 binds item 1, and position
        // 0, the header, binds nothing.
        if (!hasHeader()) {
            // 没有头部ViewHolder
            bindItemView(viewHolder, position);
        } else if (position != 0) {
            // 有头部ViewHolder
            bindItemView(viewHolder, position - 1);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return onCreateItemViewHolder(parent, viewType);
    }

    @Override
    public int getItemViewType(int position) {
        // With a header, position 0 gets type 0 and all others type 1; without one every position
        // returns 0, which onCreateItemViewHolder treats as an item because it checks hasHeader
        // first.
        if (hasHeader()) {
            if (position == 0) {
                // 0为头部
                return 0;
            } else {
                // 其余为正常布局
                return 1;
            }
        }
        return 0;
    }

    @Override
    public int getItemCount() {
        int dataSize = dataList.size();
        if (hasHeader()) {
            return dataSize + 1;
        }
        return dataSize;
    }

    /**
     * 添加数据
     */
    public void addData(List<T> dataList) {
        // A null list is ignored and adds nothing.
        if (dataList != null) {
            this.dataList.addAll(dataList);
        }
    }

    @NonNull
    public BaseViewHolder onCreateItemViewHolder(@NonNull ViewGroup parent, int type) {
        // Only the header type reuses the shared headerView; every other type inflates
        // getItemLayoutId(type) into parent without attaching it.
        if (hasHeader() && type == 0) {
            ViewParent headerParent = headerView.getParent();
            if (headerParent != null) {
                // 父容器的view要先删除该view才能添加
                ((ViewGroup) headerParent).removeView(headerView);
            }
            return new BaseViewHolder(headerView);
        }
        return createViewHolder(LayoutInflater.from(parent.getContext()).inflate(getItemLayoutId(type), parent, false));
    }

    private class HeaderDataObserver extends Observable<Object> {
    }
}
