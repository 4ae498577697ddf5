/*
 * Yes/no dialog whose content is inflated in code. Both buttons share one click handler, which
 * passes the clicked view id to the listener, when one is set, and then dismisses. A caller sets
 * listener before the clicks to learn the choice.
 */
package app.main.animation.drink;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.easy.pedometer.step.counter.app.R;

import app.base.BaseDialog;

public class CheckNotificationDialog extends BaseDialog implements View.OnClickListener {
    public TextView noButton;
    public TextView yesButton;
    public OnOptionSelectedListener listener = null;

    public CheckNotificationDialog(AppCompatActivity activity) {
        super(activity);
    }

    @Override
    public void onClick(View v) {
        // With no listener set, a click still dismisses the dialog.
        if (listener != null) {
            listener.onOptionSelected(v.getId());
        }
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = View.inflate(getContext(), R.layout.layout_check_notification_dialog, null);
        noButton = contentView.findViewById(R.id.btn_no);
        yesButton = contentView.findViewById(R.id.btn_yes);
        // The buttons are looked up in the inflated view, so they exist before setContentView
        // attaches it.
        yesButton.setOnClickListener(this);
        noButton.setOnClickListener(this);
        setContentView(contentView);
    }

    /**
     * The id passed is the clicked view's id, R.id.btn_yes or R.id.btn_no.
     */
    public interface OnOptionSelectedListener {
        void onOptionSelected(int id);
    }
}
