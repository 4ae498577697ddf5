package share;

import android.content.ActivityNotFoundException;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.draratia.app.core.bean.BadgeBean;
import com.easy.pedometer.step.counter.app.R;

/**
 * Shares a badge as text through Android's send intent, to one named app or through the system
 * chooser.
 */
public class ShareHelper {

    public static final String FACEBOOK = "com.facebook.katana";
    public static final String TWITTER = "com.twitter.android";
    public static final String INSTAGRAM = "com.instagram.android";

    public static String buildContent(AppCompatActivity activity, BadgeBean badge) {
        return activity.getString(R.string.share_content, badge.getTitle(), badge.getContent());
    }

    /** Sends to the app with this package name; without that app installed, the chooser opens. */
    public static void share(String packageName, String content, AppCompatActivity activity) {
        Intent intent = sendIntent(content).setPackage(packageName);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            shareMore(content, activity);
        }
    }

    public static void shareMore(String content, AppCompatActivity activity) {
        activity.startActivity(Intent.createChooser(sendIntent(content), null));
    }

    private static Intent sendIntent(String content) {
        return new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, content);
    }
}
