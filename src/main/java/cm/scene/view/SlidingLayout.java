/*
 * Frame layout that lets the user swipe its content to the right to dismiss it.
 * onInterceptTouchEvent claims rightward horizontal drags unless they start over a registered
 * ViewPager that is past its first page. onTouchEvent then scrolls the content, clamped so it
 * never moves left of its rest position. On release, the horizontal velocity decides whether a
 * Scroller animates back to rest or off the right edge, and computeScroll reports onFinish once
 * the content is a full width away.
 */
package cm.scene.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.widget.FrameLayout;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import app.common.util.AdEventJson;

import java.util.LinkedList;
import java.util.List;

public class SlidingLayout extends FrameLayout {
    public SlidingLayout(Context context) {
        this(context, null);
    }

    public SlidingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new Scroller(context);
    }

    /**
     * True from the first move where horizontal motion dominates until up or cancel.
     */
    public boolean dragging = false;

    public OnFinishListener onFinishListener;


    public SlidingLayout setOnFinishListener(OnFinishListener onFinishListener) {
        this.onFinishListener = onFinishListener;
        return this;
    }

    @Override
    public void computeScroll() {
        // Negative scrollX moves the content right. Finish is reported once, when the animation
        // has ended with the content at least one full width away.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            postInvalidate();
        } else {
            if (-getScrollX() >= getWidth() && onFinishListener != null) {
                onFinishListener.onFinish();
                // Later redraws of the finished card report nothing more.
                onFinishListener = null;
            }
        }
    }

    /**
     * Drives the 300 ms settle animation started on release; computeScroll reads it on each frame.
     */
    public Scroller scroller;
    /**
     * Previous pointer position in onTouchEvent, so drag deltas are measured per move event.
     */
    public int lastX;
    public int lastY;
    /**
     * Updated on down and on every move, so intercept deltas are measured from the previous event,
     * not from the down point.
     */
    public int lastDownX;
    public int lastDownY;

    /**
     * Pagers listed here keep their own horizontal swipes on any page except 0; the list starts
     * empty, so by default no pager is exempt.
     */
    public List<ViewPager> viewPagers = new LinkedList<>();

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }

    public VelocityTracker velocityTracker = VelocityTracker.obtain();


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // 检查触摸点是否在 ViewPager 上
        ViewPager touchedViewPager = null;
        if (viewPagers != null && viewPagers.size() != 0) {
            Rect rect = new Rect();
            for (ViewPager pager : viewPagers) {
                pager.getHitRect(rect);
                // Hit rects are in the parent's coordinates, so they line up with this layout's
                // event x and y only for pagers that are direct children.
                if (rect.contains((int) event.getX(), (int) event.getY())) {
                    touchedViewPager = pager;
                    break;
                }
            }
        }
        // On page 0 the layout can still take a right swipe; on later pages the default ViewGroup
        // interception applies and the pager handles the gesture.
        if (touchedViewPager != null && touchedViewPager.getCurrentItem() != 0) {
            return super.onInterceptTouchEvent(event);
        }
        boolean isIntercept = false;
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastDownX = x;
                lastDownY = y;
                break;
            case MotionEvent.ACTION_UP:
                lastDownX = lastDownY = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                {
                    int deltaX = x - lastDownX;
                    int deltaY = y - lastDownY;

                    // For example, if 5 dp converts to 10 px, a move with deltaX 15 and deltaY 3
                    // is intercepted, while deltaX -15 (leftward) or deltaX 8 is not.
                    if (deltaX >= 0 && Math.abs(deltaX) > Math.abs(deltaY) && Math.abs(deltaX) > AdEventJson.dpToPx(getContext(), 5)) {
                        isIntercept = true;
                        // onTouchEvent saw no down for a gesture that a child began: the drag
                        // starts from here.
                        lastX = x;
                        lastY = y;
                    }
                    lastDownX = x;
                    lastDownY = y;
                }
            break;

        }
        return isIntercept;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A tracker recycled on detach is obtained again when the layout is touched once more.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                {
                    int deltaX = x - lastX;
                    int deltaY = y - lastY;

                    // Once horizontal motion dominates, dragging stays on until the finger lifts or
                    // the gesture is cancelled.
                    if (!dragging && Math.abs(deltaX) > Math.abs(deltaY)) {
                        dragging = true;
                    }
                    if (dragging) {
                        // offsetX is negative for a rightward finger move, so scrollBy shifts the
                        // content right.
                        int offsetX = lastX - (int) event.getX();
                        // Clamp example: with scrollX -50 and an 80 px leftward move, -50 + 80 =
                        // 30 ≥ 0, so the content snaps to rest instead of moving left of it.
                        if (getScrollX() + offsetX >= 0) {
                            scrollTo(0, 0);
                        } else {
                            scrollBy(offsetX, 0);
                        }
                    }
                    lastX = x;
                    lastY = y;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                lastX = lastY = 0;

                // Units of 1 give pixels per millisecond; only the release velocity decides the
                // outcome, not how far the content was dragged.
                velocityTracker.computeCurrentVelocity(1);
                // A release slower than 1 dp per ms, or a leftward one, animates back to 0;
                // anything faster animates to -width.
                if (velocityTracker.getXVelocity() < AdEventJson.dpToPx(getContext(), 1)) {
                    scroller.startScroll(getScrollX(), 0, -getScrollX(), 0, 300);
                    invalidate();
                } else {
                    // dx = -scrollX - width ends the scroll at exactly -width: from -200 with
                    // width 1080, it moves by -880.
                    scroller.startScroll(getScrollX(), 0, -getScrollX() - getWidth(), 0, 300);
                    invalidate();
                }
                break;
        }
        // Returning true keeps this view receiving the rest of the gesture after the down event.
        return true;
    }

    public interface OnFinishListener {
        void onFinish();
    }

}
