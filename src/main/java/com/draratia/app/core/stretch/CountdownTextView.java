/*
 * A text view that plays a short zoom each time its text is set through setTextWithAnim: the text
 * shrinks from 1.5 times its size back to normal around its centre. The last animation is kept in
 * a field so that a new call, or detaching from the window, can cancel it.
 */
package com.draratia.app.core.stretch;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatTextView;

public class CountdownTextView extends AppCompatTextView {
    /**
     * The one- and two-argument constructors fall back to the platform text view style as the
     * default attribute.
     */
    public CountdownTextView(Context context) {
        super(context,null, android.R.attr.textViewStyle);
    }

    public CountdownTextView(Context context, AttributeSet attrs) {
        super(context,attrs, android.R.attr.textViewStyle);
    }

    public CountdownTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public ScaleAnimation scaleAnimation;

    /**
     * 缩放动画
     */
    public final void playScaleAnimation() {
        if (scaleAnimation != null) {
            scaleAnimation.cancel();
        }

        // The scale runs from 1.5 to 1 on both axes, pivoting at half the view's width and half
        // its height.
        scaleAnimation = new ScaleAnimation(1.5f, 1, 1.5f, 1, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(200);
        startAnimation(scaleAnimation);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (scaleAnimation != null) {
            scaleAnimation.cancel();
        }
    }

    public void setTextWithAnim(String text){
        setText(text);
        playScaleAnimation();
    }

    public void setTextWithAnim(@StringRes int res){
        setText(res);
        playScaleAnimation();
    }
}
