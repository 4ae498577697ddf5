package app.record;

import com.draratia.app.core.bean.HealthEntry;
import com.draratia.app.core.bean.HealthEntry_;

import app.common.util.AdEventJson;
import app.step.counter.service.record.HealthListener;
import app.step.counter.util.TimeUtil;

import base.framework.impl.ObservableComponent;

import io.objectbox.Box;
import io.objectbox.BoxStore;
import io.objectbox.query.QueryBuilder;

/**
 * The daily habit records (drink, fruit, breath, neck, plank, stretch, sleep tip): one
 * HealthEntry per name and day.
 */
public class RecordDao extends ObservableComponent<HealthListener> implements RecordRepository {

    public BoxStore boxStore;
    public Box<HealthEntry> box;

    public RecordDao() {
        boxStore = AdEventJson.boxStore;
        if (boxStore != null) {
            box = boxStore.boxFor(HealthEntry.class);
        }
    }

    /** The entry of name on the day that time falls in, or null. */
    public HealthEntry findEntry(String name, long time) {
        if (boxStore == null || boxStore.isClosed()) {
            return null;
        }
        return box.query()
                .equal(HealthEntry_.entryNameProperty, name, QueryBuilder.StringOrder.CASE_SENSITIVE)
                .equal(HealthEntry_.dateProperty, TimeUtil.startOfDay(time))
                .build().findFirst();
    }

    /** Sets today's value of name. */
    public void saveEntry(String name, int value) {
        put(name, value, false);
    }

    /** Adds to today's value of name. */
    public void addRecord(String name, int value) {
        put(name, value, true);
    }

    private void put(String name, int value, boolean add) {
        if (boxStore == null || boxStore.isClosed()) {
            return;
        }
        long day = TimeUtil.todayStart();
        HealthEntry found = findEntry(name, day);
        boolean created = found == null;
        HealthEntry entry = created ? new HealthEntry() : found;
        entry.entryName = name;
        entry.date = day;
        entry.progressValue = add ? entry.progressValue + value : value;
        box.put(entry);
        notifyListeners(l -> l.onProgramChanged(name, day, entry.progressValue, created));
    }
}
