package app.scene;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.view.ViewTreeObserver;

import cm.scene.view.SlideTextView;

public class SlideTextLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final SlideTextView textView;

    public SlideTextLayoutListener(SlideTextView textView) {
        this.textView = textView;
    }

    @Override
    public void onGlobalLayout() {
        textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        textView.gradientWidth = textView.getWidth();
        textView.gradient = new LinearGradient(0f, 0f,
                textView.gradientWidth, 0f,
                textView.gradientColors,
                new float[]{0f, 0.7f, 1f}, Shader.TileMode.MIRROR);
    }
}
