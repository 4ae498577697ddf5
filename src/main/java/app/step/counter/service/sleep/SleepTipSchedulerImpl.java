package app.step.counter.service.sleep;

import com.draratia.app.core.sleep.SleepRecordBean;

import java.util.List;

import app.common.util.AdEventJson;
import app.container.ServiceRegistry;
import app.record.RecordDao;
import app.record.RecordRepository;
import io.objectbox.BoxStore;

/**
 * Keeps the sleep window: its length as today's "tips_sleep" record, which the Daily sleep row
 * shows, and the window itself as a SleepRecordBean.
 */
public class SleepTipSchedulerImpl implements SleepTipScheduler {

    @Override
    public void schedule(long start, long end, long countFrom) {
        RecordRepository records = ServiceRegistry.getContainer().resolve(RecordRepository.class, null);
        ((RecordDao) records).saveEntry("tips_sleep", (int) (end - start));
        BoxStore store = AdEventJson.boxStore;
        if (store == null || store.isClosed()) return;
        SleepRecordBean window = new SleepRecordBean();
        window.startTime = start;
        window.endTime = end;
        window.countFrom = countFrom;
        store.boxFor(SleepRecordBean.class).put(window);
    }

    /** The last window kept, or null. */
    public SleepRecordBean lastWindow() {
        BoxStore store = AdEventJson.boxStore;
        if (store == null || store.isClosed()) return null;
        List<SleepRecordBean> windows = store.boxFor(SleepRecordBean.class).getAll();
        return windows.isEmpty() ? null : windows.get(windows.size() - 1);
    }
}
