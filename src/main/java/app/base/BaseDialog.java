/*
 * Dialog base that applies R.style.DialogTheme unless the caller passes its own theme resource id;
 * onCreate only defers to Dialog.
 */
package app.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.easy.pedometer.step.counter.app.R;

public class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
