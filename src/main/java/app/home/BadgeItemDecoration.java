/*
 * Horizontal badge list decoration that puts the given spacing to the right of each item except
 * the last adapter item.
 */
package app.home;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.draratia.app.main.home.BadgeRecyclerView;

public class BadgeItemDecoration extends RecyclerView.ItemDecoration {
	public final int spacing;
	
	public BadgeItemDecoration(BadgeRecyclerView recyclerView, int spacing) {
		this.spacing = spacing;
	}
	
	@Override
	public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
		int childAdapterPosition = parent.getChildAdapterPosition(view);
		RecyclerView.Adapter adapter = parent.getAdapter();
		int lastIndex = adapter != null ? adapter.getItemCount() - 1 : -1;
		// Example: with 4 items lastIndex is 3, so items 0 to 2 get the spacing on their right and
		// item 3 gets 0.
		int spacing = childAdapterPosition == lastIndex ? 0 : this.spacing;
		outRect.set(0, 0, spacing, 0);
	}
}
