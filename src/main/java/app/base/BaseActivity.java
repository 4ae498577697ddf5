/*
 * Abstract activity base that sets the layout from getLayoutId, binds ButterKnife fields, runs
 * initViews, then makes the status bar transparent so content is laid out beneath it. The Unbinder
 * from binding is kept and released in onDestroy.
 */
package app.base;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.LayoutRes;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import common.lib.activity.BaseCompatActivity;

/**
 * 抽象基类
 *
 */
public abstract class BaseActivity extends BaseCompatActivity {

    public Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be in place before binding, since ButterKnife looks up views in it;
        // initViews runs after binding so bound fields are already filled.
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        initViews();
        //状态栏透明和间距处理
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    public boolean shouldBindViews() {
        return true;
    }

    @LayoutRes
    public abstract int getLayoutId();

    public abstract void initViews();

    @Override
    public void onDestroy() {
        // Unbinds only when the subclass allows it and binding has produced an Unbinder.
        if (shouldBindViews() && unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
