package stepapp.feature.core.data.report;

import com.draratia.app.main.MainActivity;
import com.draratia.app.main.home.YesterdayDataDialog;

/**
 * Opens yesterday's step report over the main screen.
 */
public class ReportNavigator implements ReportNavigatorKey {

    public void open(MainActivity activity) {
        new YesterdayDataDialog(activity).show();
    }
}
