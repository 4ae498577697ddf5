/*
 * Shows ShareDialog for a badge and checks the dialog's title, content and background drawable,
 * then the intents its two share buttons start. The Twitter button addresses ShareHelper.TWITTER's
 * package directly. The more button wraps the same text in a chooser whose inner intent has no
 * package. A dialog with a null badge is only checked to build and show without throwing.
 */
package app.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.draratia.app.core.bean.BadgeBean;
import com.easy.pedometer.step.counter.app.R;

import share.ShareHelper;

@RunWith(RobolectricTestRunner.class)
public class ShareDialogTest {

    @Test
    public void showsTheBadgeAndSharesItToTheChosenAppOrTheChooser() {
        AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
        // With these badge fields the dialog picks the total-distance share background asserted
        // below.
        BadgeBean badge = new BadgeBean(3, 3, 10, "10 km", "You have walked 10 km in all");
        ShareDialog dialog = new ShareDialog(activity, badge);
        dialog.show();
        assertEquals("10 km", dialog.titleText.getText().toString());
        assertEquals("You have walked 10 km in all", dialog.contentText.getText().toString());
        assertEquals(R.drawable.bg_dialog_share_total_distance, shadowOf(dialog.background.getBackground()).getCreatedFromResId());

        dialog.twitterButton.performClick();
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals(ShareHelper.TWITTER, sent.getPackage());
        // The shared text is the badge title and content joined by a single space.
        assertEquals("10 km You have walked 10 km in all", sent.getStringExtra(Intent.EXTRA_TEXT));

        dialog.moreButton.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual send intent under EXTRA_INTENT; its null package leaves
        // the choice of app to the user.
        Intent inner = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertNull(inner.getPackage());
        assertEquals("10 km You have walked 10 km in all", inner.getStringExtra(Intent.EXTRA_TEXT));

        // a dialog without a badge builds and shows
        new ShareDialog(activity, null).show();
    }
}
