/*
 * Shows a two-page swipeable guide in a dialog that tapping outside cannot close, with a close
 * button and an action text. The constructor inflates both pages into pageViews and hands that
 * same list to DialogPagerAdapter. It also registers PageChangeListener, which reads and updates
 * currentPage and dotViews through the static accessors to move the focused dot as pages change.
 * Clicks on the action text go to BatteryTodoClickListener.
 */
package app.ui.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.easy.pedometer.step.counter.app.R;

import app.base.BaseDialog;

import java.util.ArrayList;
import java.util.List;

public class BatteryGuideDialog extends BaseDialog {

  public ImageView closeButton;

  public TextView todoText;

  public FragmentActivity activity;

  public ViewPager viewPager;

  // 页面资源列表
  public List<View> pageViews = new ArrayList<>();

  // 包括相关引导UI
  public View firstPage;
  public View secondPage;
  // 分页栏点指示器
  public List<View> dotViews;

  // 当前活动页
  public int currentPage = 0;

  public DialogPagerAdapter adapter;

  public LayoutInflater inflater;

  public BatteryGuideDialog(@NonNull FragmentActivity context) {
    super(context);

    this.activity = context;
    inflater = getLayoutInflater();

    this.setContentView(R.layout.dialog_battery_guide);
    this.setCanceledOnTouchOutside(false);

    closeButton = this.findViewById(R.id.dialog_battery_close);
    todoText = this.findViewById(R.id.battery_todo);

    viewPager = this.findViewById(R.id.viewPager_battery_guide);
    dotViews = new ArrayList<>();
    dotViews.add(this.findViewById(R.id.dot_1));
    dotViews.add(this.findViewById(R.id.dot_2));
    dotViews.get(0).setBackgroundResource(R.drawable.dot_focused);  // 默认第一页获得焦点

    firstPage = inflater.inflate(R.layout.dialog_battery0, null);
    secondPage = inflater.inflate(R.layout.dialog_batter1, null);
    // 初始化页资源 view List
    pageViews.add(firstPage);
    pageViews.add(secondPage);

    closeButton.setOnClickListener(v -> dismiss());

    viewPager.setOnPageChangeListener(new PageChangeListener(this));

    adapter = new DialogPagerAdapter(activity, pageViews);
    viewPager.setAdapter(adapter);

    todoText.setOnClickListener(new BatteryTodoClickListener(this));
  }

  @Override
  public void show() {
    super.show();
  }

  public static int setCurrentPage(BatteryGuideDialog dialog, int page) {
    dialog.currentPage = page;
    return page;
  }

  public static FragmentActivity getActivity(BatteryGuideDialog dialog){
    return dialog.activity;
  }

  public static List getDotViews(BatteryGuideDialog dialog){
    return dialog.dotViews;
  }

  public static int echoIndex(BatteryGuideDialog batteryGuideDialog, int position) {
    return position;
  }

  public static int getCurrentPage(BatteryGuideDialog batteryGuideDialog) {
    return batteryGuideDialog.currentPage;
  }
}
