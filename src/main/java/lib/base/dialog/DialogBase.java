package lib.base.dialog;

import androidx.fragment.app.DialogFragment;

/**
 * The fragment dialog root.
 */
public class DialogBase extends DialogFragment {
}
