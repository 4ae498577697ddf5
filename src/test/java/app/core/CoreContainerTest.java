/*
 * Checks DependencyContainer: how a binding with several implementations picks and shares
 * instances, which keys give a new object on each resolve, and how a resolved Scheduler fires
 * delayed and repeating callbacks. All timing runs on the main looper under Robolectric's
 * controlled clock.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import common.sdk.core.timer.TimerCallback;
import framework.kit.core.api.SchedulerConfigKey;
import lib.core.api.Provider;
import lib.core.impl.DependencyContainer;
import sdk.core.service.container.SchedulerImpl;
import sdk.core.service.timer.Scheduler;

@RunWith(RobolectricTestRunner.class)
public class CoreContainerTest {

    public interface Shape {
    }

    public static class Circle implements Shape {
    }

    public static class Square implements Shape {
    }

    @Test
    public void bindingsShareOneInstanceAndPickTheNamedImplementation() {
        DependencyContainer container = new DependencyContainer();
        // One key with two implementations and an empty provider slot for each; the first listed,
        // Circle, is the default.
        container.bindings.put(Shape.class, new DependencyContainer.Binding(
                new Class<?>[]{Circle.class, Square.class}, new Provider<?>[2]));

        Shape first = container.resolve(Shape.class, null);
        assertEquals(Circle.class, first.getClass());
        assertSame(first, container.get(Shape.class, Circle.class));
        // an implementation asked for by itself is its key's instance
        assertSame(first, container.resolve(Circle.class, null));
        // create builds a fresh Square rather than handing out a shared instance.
        assertEquals(Square.class, container.create(Shape.class, Square.class).getClass());
    }

    @Test
    public void schedulersAreNewEachTimeAndTheExecutorIsShared() {
        DependencyContainer container = (DependencyContainer) CoreContext.getFactory();
        // Two resolves of Scheduler give different objects, while SchedulerConfigKey resolves to
        // one shared object.
        assertNotSame(container.resolve(Scheduler.class, SchedulerImpl.class),
                container.resolve(Scheduler.class, null));
        assertSame(container.resolve(SchedulerConfigKey.class, null),
                container.resolve(SchedulerConfigKey.class, null));
    }

    @Test
    public void delayedAndPeriodicTasksRunUntilStopped() {
        Scheduler scheduler = ((DependencyContainer) CoreContext.getFactory()).resolve(Scheduler.class, null);
        List<Long> ticks = new ArrayList<>();
        // First tick after 500 ms, then one every 1000 ms.
        scheduler.schedule(500, 1000, new TimerCallback() {
            @Override
            public void onTick(long elapsedRealtime) {
                ticks.add(elapsedRealtime);
            }
        });
        ShadowLooper looper = ShadowLooper.shadowMainLooper();
        looper.idleFor(Duration.ofMillis(400));
        assertEquals(0, ticks.size());
        // By 2600 ms ticks have fired at 500, 1500 and 2500, three in all.
        looper.idleFor(Duration.ofMillis(2200));
        assertEquals(3, ticks.size());
        scheduler.stop();
        // After stop no tick comes, however long the clock runs.
        looper.idleFor(Duration.ofMillis(5000));
        assertEquals(3, ticks.size());

        Scheduler once = ((DependencyContainer) CoreContext.getFactory()).resolve(Scheduler.class, null);
        // A period of 0 fires once, after 100 ms, so the total reaches four and stays there.
        once.schedule(100, 0, new TimerCallback() {
            @Override
            public void onTick(long elapsedRealtime) {
                ticks.add(elapsedRealtime);
            }
        });
        looper.idleFor(Duration.ofMillis(5000));
        assertEquals(4, ticks.size());
        // The callbacks ran on the test's own thread, which is the main looper's thread under
        // Robolectric.
        assertEquals(Looper.getMainLooper(), Looper.myLooper());
    }
}
