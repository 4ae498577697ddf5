/*
 * Records plank durations in an ObjectBox store and in two preference keys, then notifies
 * registered callbacks. The store is taken from a shared static when the object is built, and
 * every method returns early or 0 when that store is missing or closed. queryLongestPlank and
 * getTotalTime read the saved beans back, filtering by their date.
 */
package app.countdown;

import android.preference.PreferenceManager;

import base.framework.impl.ObservableComponent;
import app.common.util.AdEventJson;

import com.draratia.app.core.bean.PlankBean;
import com.draratia.app.core.bean.PlankBean_;

import app.step.counter.util.TimeUtil;

import app.container.ServiceRegistry;

import io.objectbox.Box;
import io.objectbox.BoxStore;
import io.objectbox.query.QueryBuilder;

public class PlankRecorder extends ObservableComponent<CountdownListener.Callback> implements CountdownListener {

    public BoxStore store;
    public Box<PlankBean> plankBox;

    {
        // Read once here; if the shared store is null at construction, plankBox stays null and the
        // methods below return early.
        store = AdEventJson.boxStore;
        if (store != null) {
            plankBox = store.boxFor(PlankBean.class);
        }
    }

    public void recordPlank(int durationMs) {
        // A zero duration saves nothing and notifies no callback.
        if (durationMs == 0) return;
        if (store == null || store.isClosed()) return;
        long setFirst = PreferenceManager.getDefaultSharedPreferences(ServiceRegistry.context)
                .getLong("first_plank_time", -1L);
        if (setFirst == -1L) {
            setFirst = TimeUtil.currentTime();
            PreferenceManager.getDefaultSharedPreferences(ServiceRegistry.context).edit()
                    .putLong("first_plank_time", setFirst)
                    .apply();
        }
        // apply updates the in-memory preferences at once, so this read already sees a value
        // seeded just above.
        long firstTime = PreferenceManager.getDefaultSharedPreferences(ServiceRegistry.context)
                .getLong("first_plank_time", -1L);
        // first_plank_time is seeded with the current time on the first plank and keeps the
        // earliest time.
        if (firstTime == -1L || setFirst < firstTime) {
            PreferenceManager.getDefaultSharedPreferences(ServiceRegistry.context).edit()
                    .putLong("first_plank_time", setFirst)
                    .apply();
        }
        long plankTime = PreferenceManager.getDefaultSharedPreferences(ServiceRegistry.context)
                .getLong("last_plank_time", 0L);
        // last_plank_time is rewritten only when durationMs exceeds the stored value.
        if (durationMs > plankTime) {
            PreferenceManager.getDefaultSharedPreferences(ServiceRegistry.context).edit()
                    .putLong("last_plank_time", durationMs)
                    .apply();
        }
        PlankBean bean = new PlankBean();
        bean.setPlankTime(durationMs);
        // The record's date is the save time, the field both queries below filter on.
        bean.setDate(TimeUtil.currentTime());
        plankBox.put(bean);
        // Callbacks run in this loop after the bean is stored, so a callback that queries the box
        // sees the new record.
        for (Callback callback : getListeners()) {
            callback.onChanged();
        }
    }

    /**
     * Returns the longest plank time recorded up to the given time, or 0 when the store is missing
     * or closed or nothing matches.
     */
    public int queryLongestPlank(long time) {
        if (store == null || store.isClosed()) return 0;
        QueryBuilder<PlankBean> builder = plankBox.query();
        builder.lessOrEqual(PlankBean_.dataProperty, time);
        // Descending by duration so findFirst returns the largest plank saved up to time.
        builder.order(PlankBean_.plankTimeProperty, QueryBuilder.DESCENDING);
        PlankBean plankBean = builder.build().findFirst();
        if (plankBean != null) {
            return plankBean.getPlankTime();
        }
        return 0;
    }

    /**
     * Sum of the plank times recorded since dayStart, in ms.
     */
    public long getTotalTime(long dayStart) {
        if (store == null || store.isClosed()) return 0;
        // A long total keeps many summed int durations from overflowing; with no matching record
        // it stays 0.
        long total = 0;
        for (PlankBean bean : plankBox.query().greaterOrEqual(PlankBean_.dataProperty, dayStart).build().find()) {
            total += bean.getPlankTime();
        }
        return total;
    }
}
