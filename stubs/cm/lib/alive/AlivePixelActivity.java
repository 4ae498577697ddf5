package cm.lib.alive;

import android.app.Activity;

/**
 * Stand-in for the maker's keep-alive library (not served): its one-pixel screen, which the app
 * only tells apart by class. Nothing in the app starts it.
 */
public class AlivePixelActivity extends Activity {
}
