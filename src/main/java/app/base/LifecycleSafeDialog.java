/*
 * Dialog that checks the host activity's lifecycle state before show and dismiss, and catches any
 * exception those calls throw, printing its stack trace. The lifecycle is read once from the
 * activity at construction.
 */
package app.base;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

public class LifecycleSafeDialog extends BaseDialog {

    public Lifecycle lifecycle;

    public FragmentActivity activity;

    public LifecycleSafeDialog(FragmentActivity context) {
        super(context);
        this.activity = context;
        lifecycle = this.activity.getLifecycle();
    }

    public LifecycleSafeDialog(FragmentActivity context, int themeResId) {
        super(context, themeResId);
        this.activity = context;
        lifecycle = this.activity.getLifecycle();
    }

    @Override
    public void dismiss() {
        try {
            // INITIALIZED ranks above DESTROYED only, so the call is skipped only once the
            // activity has been destroyed.
            if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.INITIALIZED)) {
                super.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void show() {
        try {
            if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.INITIALIZED)) {
                super.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
