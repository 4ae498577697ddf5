/*
 * Base for scene-style dialogs: onCreate only adjusts the window, while the layout, the
 * ButterKnife binding and initViews are set up later in loadPage. Views are usable only after
 * loadPage has run. On destroy the binding is released before the parent teardown.
 */
package app.main.animation.base;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.ui.BaseSceneActivity;

public abstract class BaseDialog2 extends BaseSceneActivity {

    public abstract void initViews();
    public Unbinder unbinder;

    @Override
    public boolean shouldBindViews() {
        return true;
    }

    @Override
    public void loadPage(String key) {
        // The key is not read; the layout always comes from getLayoutId, and initViews runs after
        // binding.
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        // transparent status bar with the content laid out behind it
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /**
     * Empty hooks that subclasses may override; nothing here calls them.
     */
    public void onShowStart() {}

    public void onDismissStart() {}

    @Override
    public void onDestroy() {
        if (shouldBindViews() && unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
