package app.scene;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.view.View;

public class OutAnimationEndListener extends AnimatorListenerAdapter {
    public final OutDialog dialog;
    public final Context context;
    public final View view;
    public final String scene;

    public OutAnimationEndListener(OutDialog dialog, Context context, View view, String scene) {
        this.dialog = dialog;
        this.context = context;
        this.view = view;
        this.scene = scene;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        try {
            dialog.animationView.setAnimation("scene/data.json");
            dialog.animationView.setRepeatCount(0);
            dialog.animationView.removeAllAnimatorListeners();
            dialog.animationView.playAnimation();
            dialog.setResultText(context, view, scene);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
