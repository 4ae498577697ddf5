/*
 * Shows a badge with its title, text and icon, styled by badge type, and offers sharing to three
 * named networks or a general share. Each share button builds its content from the badge at click
 * time through ShareHelper.buildContent and passes it to ShareHelper with the activity. The badge
 * may be null, in which case the text and icon stay as the layout defines them and the default
 * background is kept.
 */
package app.ui.dialog;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.easy.pedometer.step.counter.app.R;
import com.draratia.app.core.bean.BadgeBean;

import pedometer.step.app.core.resource.AssetUtils;
import app.base.BaseDialog;
import share.ShareHelper;

public class ShareDialog extends BaseDialog {
  public AppCompatActivity activity;
  public BadgeBean badge;
  public LinearLayout background;
  public TextView titleText;
  public TextView contentText;
  public ImageView shareImage;
  public ImageView facebookButton;
  public ImageView twitterButton;
  public ImageView instagramButton;
  public ImageView moreButton;
  public ImageView closeButton;


  public ShareDialog(@NonNull AppCompatActivity context, BadgeBean bean) {
    super(context);
    this.activity = context;
    this.setContentView(R.layout.dialog_share);
    this.setCanceledOnTouchOutside(false);

    background = this.findViewById(R.id.dialog_share_bg);
    titleText = this.findViewById(R.id.dialog_tv_title);
    contentText = this.findViewById(R.id.dialog_tv_content);
    shareImage = this.findViewById(R.id.dialog_share_img);
    facebookButton = this.findViewById(R.id.dialog_img_fb);
    twitterButton = this.findViewById(R.id.dialog_img_twitter);
    instagramButton = this.findViewById(R.id.dialog_img_ins);
    moreButton = this.findViewById(R.id.dialog_img_more);
    closeButton = this.findViewById(R.id.btn_close);
    ImageView backImage = this.findViewById(R.id.image_share_bg);

    this.badge = bean;
    // Text and icon are set only for a non-null badge; the icon is looked up by name through
    // AssetUtils.getBadgeIcon.
    if (badge != null) {
      titleText.setText(badge.getTitle());
      contentText.setText(badge.getContent());
      //加载分享图片资源
      shareImage.setImageResource(AssetUtils.getBadgeIcon(activity,badge.getIconName(),2));
    }
    // Badge types 1, 2 and 3 each get their own background; any other type keeps the layout's
    // background, as does a dialog without a badge.
    int typeIndex = badge != null ? badge.getType() : 0;
    switch (typeIndex) {
      case 1:
        background.setBackground(activity.getResources().getDrawable(R.drawable.bg_dialog_share_steps));
        break;
      case 2:
        background.setBackground(activity.getResources().getDrawable(R.drawable.bg_dialog_share_combo));
        break;
      case 3:
        background.setBackground(activity.getResources().getDrawable(R.drawable.bg_dialog_share_total_distance));
        break;
      default:
        break;

    }
    // Only this button closes the dialog; tapping outside does not, as set above.
    closeButton.setOnClickListener(v -> dismiss());
    // The network is chosen by the ShareHelper constant, and the content is rebuilt on every click
    // rather than cached.
    facebookButton.setOnClickListener(v -> {
      ShareHelper.share(ShareHelper.FACEBOOK,ShareHelper.buildContent(activity,badge),activity);
    });
    twitterButton.setOnClickListener(v -> {
      ShareHelper.share(ShareHelper.TWITTER,ShareHelper.buildContent(activity,badge),activity);
    });
    instagramButton.setOnClickListener(v -> {
      ShareHelper.share(ShareHelper.INSTAGRAM,ShareHelper.buildContent(activity,badge),activity);
    });
    moreButton.setOnClickListener(v -> {
      // The more button calls shareMore, which takes no network constant.
      ShareHelper.shareMore(ShareHelper.buildContent(activity,badge),activity);
    });
  }
}
