/*
 * Text view that draws its text through a moving horizontal gradient, grey with a white band, to
 * make a sliding shimmer. A static handler ticks every 50 ms, shifting the gradient's local matrix
 * by offset and invalidating the view, and onDraw sets the gradient as the paint's shader.
 * onMeasure starts or restarts the tick loop. stopSlide ends the loop by clearing the handler's
 * weak reference, and the activity's ON_DESTROY observer calls it.
 */
package cm.scene.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.scene.SlideTextLayoutListener;

import java.lang.ref.WeakReference;

public class SlideTextView extends AppCompatTextView {
    public SlideHandler slideHandler;
    public Paint paint;
    public LinearGradient gradient;
    public int gradientWidth;
    public int offset;
    /**
     * Grey, grey and white at positions 0, 0.7 and 1: grey across the first 70% of gradientWidth,
     * then fading to white, with MIRROR tiling repeating this back and forth.
     */
    public int[] gradientColors = new int[]{Color.argb(255, 120, 120, 120), Color.argb(255, 120, 120, 120), Color.argb(255, 255, 255, 255)};
    public Matrix gradientMatrix = new Matrix();

    public SlideTextView(Context context) {
        super(context, null, android.R.attr.textViewStyle);
        initView();
    }

    public SlideTextView(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.textViewStyle);
        initView();
    }

    public SlideTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    //初始化自定义View的常用参数
    public final void initView() {
        this.setClickable(true);
        this.setFocusable(true);
        this.setFocusableInTouchMode(true);

        //渐变初始位置
        offset = 0;
        paint = getPaint();
        // The handler holds only a weak reference, so queued messages do not keep the view
        // reachable.
        slideHandler = new SlideHandler(this);
        getViewTreeObserver().addOnGlobalLayoutListener(new SlideTextLayoutListener(this));

        // Only an AppCompatActivity context gets the destroy hook; in other contexts the owner has
        // to call stopSlide to end the loop.
        if (getContext() instanceof AppCompatActivity) {
            Lifecycle lifecycle = ((AppCompatActivity) getContext()).getLifecycle();
            lifecycle.addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        lifecycle.removeObserver(this);
                        stopSlide();
                    }
                }
            });
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (paint == null) {
            return;
        }
        paint.clearShadowLayer();
        // The shader is set after super.onDraw has drawn the text, so each frame is drawn with the
        // shader left on the paint by the previous draw.
        paint.setShader(gradient);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (slideHandler == null) {
            return;
        }
        // Pending ticks are removed first, so only one loop runs however often the view is
        // measured.
        slideHandler.removeMessages(1);
        slideHandler.sendEmptyMessageDelayed(1, 50);
    }

    public void stopSlide() {
        if (slideHandler == null) {
            return;
        }
        slideHandler.removeMessages(1);
        // With the reference cleared, handleMessage finds no view and does not reschedule, which
        // ends the loop; a later measure queues a tick that does nothing.
        slideHandler.viewRef.clear();
    }

    private static class SlideHandler extends Handler {
        public WeakReference<SlideTextView> viewRef;

        public SlideHandler(SlideTextView view) {
            super();
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            SlideTextView view = viewRef == null ? null : viewRef.get();
            if (view == null) {
                return;
            }
            if (msg.what == 1) {
                if (view.gradientMatrix == null) {
                    view.gradientMatrix = new Matrix();
                }
                //更新偏移量
                view.gradientMatrix.setTranslate(view.offset, 0);
                if (view.gradient == null) {
                    Log.e(SlideTextView.class.getSimpleName(), "mGradient空");
                    view.gradientColors = new int[]{Color.argb(255, 120, 120, 120), Color.argb(255, 120, 120, 120), Color.argb(255, 255, 255, 255)};
                    // Built lazily the first time it is missing, spanning x from 0 to
                    // gradientWidth.
                    view.gradient = new LinearGradient(0, 0, view.gradientWidth, 0, view.gradientColors, new float[]{0, 0.7f, 1f}, Shader.TileMode.MIRROR);
                }
                // Setting the local matrix moves the existing gradient by offset pixels without
                // rebuilding it.
                view.gradient.setLocalMatrix(view.gradientMatrix);
                view.invalidate();
                //间隔10个像素更新一次，每次0.05s
                view.offset += 10;
                //超过最大值，则置为零
                if (view.offset >= Integer.MAX_VALUE) {
                    view.offset = 0;
                }
                // Rescheduling only at the end of a tick keeps one message in flight; at 10 px per
                // 50 ms, the band moves 200 px per second.
                sendEmptyMessageDelayed(1, 50);
            }
        }
    }
}
