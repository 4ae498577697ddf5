/*
 * Base screen that, on creation, sets the layout from getLayoutId, binds its views with
 * ButterKnife and then calls initViews, in that order so initViews sees bound views. On destroy
 * the binding is released before the parent teardown, and back presses go through the back-pressed
 * dispatcher.
 */
package app.main.animation.base;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseActivity extends app.base.BaseActivity {
    public Unbinder unbinder;

    @Override
    public boolean shouldBindViews() {
        return true;
    }

    @Override
    public void onBackPressed() {
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void onDestroy() {
        if (shouldBindViews() && unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
