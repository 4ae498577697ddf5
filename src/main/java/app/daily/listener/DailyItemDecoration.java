/*
 * Item decoration for the daily list that keeps the position-based offsets and adds a 20 dp bottom
 * margin, converted to pixels with AdEventJson.dpToPx, under the last adapter item only.
 */
package app.daily.listener;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.common.util.AdEventJson;

import com.draratia.app.main.daily.DailyFragment2;

public class DailyItemDecoration extends RecyclerView.ItemDecoration {
	
	public DailyItemDecoration(DailyFragment2 fragment) {
	}
	
	@Override
	public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
		int itemPosition = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
		// Delegates to the position-based overload of RecyclerView.ItemDecoration before the
		// last-item margin is applied.
		getItemOffsets(outRect, itemPosition, parent);
		int fullPosition = parent.getChildAdapterPosition(view);
		RecyclerView.Adapter adapter = parent.getAdapter();
		if (adapter != null && fullPosition == adapter.getItemCount() - 1) {
			outRect.bottom = AdEventJson.dpToPx(view.getContext(), 20.0F);
		}
	}
}
