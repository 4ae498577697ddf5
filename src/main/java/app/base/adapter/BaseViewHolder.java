/*
 * Concrete ViewHolder that only wraps an item view, for adapters needing no extra fields.
 */
package app.base.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 基础ViewHolder
 *
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View view) {
        super(view);
    }
}
