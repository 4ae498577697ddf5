package cm.scene.main;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import cm.scene.view.LockSceneAlert;

/**
 * Shows the lock-screen card over the lock screen. The card finishes it when it is released.
 */
public class LockActivity extends AppCompatActivity {
    /** The card is showing. */
    public static boolean visible;

    /** The user unlocked the phone while the card was showing. */
    public static boolean unlocked;

    public LockSceneAlert alert;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        visible = true;
        unlocked = false;
        alert = new LockSceneAlert();
        alert.show(this);
    }

    /** Keys reach the card first, as in a window of its own (Back releases it). */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return alert.rootView.dispatchKeyEvent(event) || super.dispatchKeyEvent(event);
    }
}
