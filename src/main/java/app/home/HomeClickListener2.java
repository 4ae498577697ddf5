package app.home;

import android.view.View;

import b.a.b_2;

import com.draratia.app.main.home.HomeFragment;
import com.draratia.app.main.home.HomeFragment_ViewBinding;

/**
 * Routes every click to the fragment's onViewClicked, passing the clicked view along.
 */
public class HomeClickListener2 extends b_2 {
	
	public final HomeFragment fragment;
	
	public HomeClickListener2(HomeFragment_ViewBinding viewBinding, HomeFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void a(View view) {
		fragment.onViewClicked(view);
	}
}
