/*
 * Debounced click listener sending each click on to HomeFragment.onViewClicked; the view binding
 * passed to it is not kept.
 */
package app.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.draratia.app.main.home.HomeFragment;
import com.draratia.app.main.home.HomeFragment_ViewBinding;

public class HomeClickListener6 extends DebouncingOnClickListener {

	public final HomeFragment fragment;

	public HomeClickListener6(HomeFragment_ViewBinding viewBinding, HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void doClick(View view) {
		fragment.onViewClicked(view);
	}
}
