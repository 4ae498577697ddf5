/*
 * Frame layout that hands Back and Settings key events to its key listener, reporting both as
 * Back; all other keys dispatch as usual.
 */
package cm.scene.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

public class FloatingWindowView extends FrameLayout {

    public View.OnKeyListener onKeyListener = null;

    public FloatingWindowView(Context context) {
        super(context);
    }

    public FloatingWindowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatingWindowView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Each matching event, whether key down or key up, reaches the listener and is consumed
        // whatever the listener returns; with no listener set, the event falls through to normal
        // dispatch.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK || event.getKeyCode() == KeyEvent.KEYCODE_SETTINGS) {
            if (onKeyListener != null) {
                onKeyListener.onKey(this, KeyEvent.KEYCODE_BACK, event);
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void setOnKeyListener(OnKeyListener listener) {
        // A copy is kept for dispatchKeyEvent, and the super call still registers the listener
        // with View.
        onKeyListener = listener;
        super.setOnKeyListener(listener);
    }
}
