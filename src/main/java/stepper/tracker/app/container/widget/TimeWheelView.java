/*
 * Draws a 24-hour ring with two draggable handles and a clockwise arc between them, and turns
 * touches into angle changes. Every position is in degrees clockwise from twelve o'clock, kept
 * from 0 up to 360 by wrap, which the touch and drawing code share. A touch picks its target once
 * on ACTION_DOWN. Later moves update bedAngle, wakeAngle or both and report to listener, and
 * ACTION_UP or ACTION_CANCEL ends the drag and reports the release.
 */
package stepper.tracker.app.container.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A 24-hour dial with a bed handle and a wake handle; the sleep arc runs clockwise from bed to
 * wake. Dragging a handle moves it, dragging the arc moves both.
 */
public class TimeWheelView extends View {
    /**
     * Half-width of a handle's grab zone: a touch strictly closer than this, either way round the
     * dial, grabs the handle.
     */
    public static final float HANDLE_DEGREES = 20f;
    private static final int NONE = 0, BED = 1, WAKE = 2, RANGE = 3;

    /**
     * With the defaults the arc spans wrap(105 - 345) = 120 degrees.
     */
    public float bedAngle = 345f;
    public float wakeAngle = 105f;
    public TimeWheelListener listener;
    private int dragging = NONE;
    /**
     * Angle of the previous event in a RANGE drag, so each move shifts both handles by only the
     * change since then.
     */
    private float lastAngle;
    private final Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arc = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bedHandle = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint wakeHandle = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public TimeWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ring.setStyle(Paint.Style.STROKE);
        ring.setColor(Color.LTGRAY);
        arc.setStyle(Paint.Style.STROKE);
        arc.setColor(0xFF3F51B5);
        bedHandle.setColor(0xFF7E57C2);
        wakeHandle.setColor(0xFFFFA000);
    }

    public void setTimeWheelListener(TimeWheelListener listener) {
        this.listener = listener;
    }

    public void setAngles(float bedAngle, float wakeAngle) {
        this.bedAngle = wrap(bedAngle);
        this.wakeAngle = wrap(wakeAngle);
        invalidate();
    }

    public static float wrap(float angle) {
        // Java's % keeps the dividend's sign, hence the second +360 and %: -30 gives 330, and 725
        // gives 5.
        return (angle % 360f + 360f) % 360f;
    }

    /** The dial angle of a point of this view. */
    public float angleAt(float x, float y) {
        // atan2(dx, -dy) puts 0 at the top and grows clockwise because screen y grows downward: a
        // point right of centre gives 90, one below it 180.
        return wrap((float) Math.toDegrees(Math.atan2(x - getWidth() / 2f, getHeight() / 2f - y)));
    }

    private static float distance(float a, float b) {
        // Shortest way round: 350 and 10 differ by 340, so 20 is returned.
        float d = Math.abs(wrap(a) - wrap(b));
        return Math.min(d, 360f - d);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float angle = angleAt(event.getX(), event.getY());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The bed handle is tested first, so it wins when both are within reach. Elsewhere
                // a touch counts as RANGE only if it lies clockwise inside the arc: with bed 345,
                // wake 105 and a touch at 30, 45 < 120.
                if (distance(angle, bedAngle) < HANDLE_DEGREES) dragging = BED;
                else if (distance(angle, wakeAngle) < HANDLE_DEGREES) dragging = WAKE;
                else if (wrap(angle - bedAngle) < wrap(wakeAngle - bedAngle)) dragging = RANGE;
                else dragging = NONE;
                lastAngle = angle;
                // Returning false for a miss leaves the gesture unconsumed, so the view gets no
                // more events for it.
                return dragging != NONE;
            case MotionEvent.ACTION_MOVE:
                if (dragging == BED) {
                    bedAngle = angle;
                    listener.onBedTimeDragged(bedAngle, wakeAngle);
                    listener.onBedTimeChanged(bedAngle, wakeAngle);
                } else if (dragging == WAKE) {
                    wakeAngle = angle;
                    listener.onWakeTimeDragged(bedAngle, wakeAngle);
                    listener.onWakeTimeChanged(bedAngle, wakeAngle);
                } else if (dragging == RANGE) {
                    // wrap keeps this right across twelve o'clock: moving from 350 to 5 gives a
                    // raw change of -345, which lands where +15 would.
                    bedAngle = wrap(bedAngle + angle - lastAngle);
                    wakeAngle = wrap(wakeAngle + angle - lastAngle);
                    lastAngle = angle;
                    listener.onRangeMoved(bedAngle, wakeAngle);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging != NONE) listener.onDragReleased(bedAngle, wakeAngle);
                dragging = NONE;
                return true;
            default:
                return dragging != NONE;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // On a 400 by 400 view the stroke is 40, the radius 160 and the handles 24, reaching 184
        // of the 200 available.
        float stroke = Math.min(getWidth(), getHeight()) / 10f;
        float radius = Math.min(getWidth(), getHeight()) / 2f - stroke;
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        ring.setStrokeWidth(stroke);
        arc.setStrokeWidth(stroke);
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawCircle(cx, cy, radius, ring);
        // Canvas angles start at three o'clock, so 90 is subtracted to start at twelve. Equal
        // angles give a sweep of 0 and no arc.
        canvas.drawArc(oval, bedAngle - 90f, wrap(wakeAngle - bedAngle), false, arc);
        drawHandle(canvas, cx, cy, radius, stroke, bedAngle, bedHandle);
        drawHandle(canvas, cx, cy, radius, stroke, wakeAngle, wakeHandle);
    }

    private static void drawHandle(Canvas canvas, float cx, float cy, float radius, float size, float angle, Paint paint) {
        double rad = Math.toRadians(angle);
        // sin for x and minus cos for y invert angleAt, so a handle is drawn where a touch at that
        // angle would grab it.
        canvas.drawCircle(cx + (float) (radius * Math.sin(rad)), cy - (float) (radius * Math.cos(rad)), size * 0.6f, paint);
    }
}
