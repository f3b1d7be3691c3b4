// Part of the real-name SDK stand-in (see metax.lib.sdk.MetaX): the SDK's dialog that shows a
// layout of the app's resources and hands each listed view's clicks to its listener; every click
// closes it.
package metax.lib.sdk.ui.dialog;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import java.util.LinkedHashMap;
import java.util.Map;

public class SimpleDialog extends DialogFragment implements View.OnClickListener {
    public int layoutId;
    public final Map<Integer, View.OnClickListener> clickListeners = new LinkedHashMap<>();
    /** Margin to the screen's left and right edges, in px. */
    public int horizontalMargin;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(layoutId, container, false);
        for (Map.Entry<Integer, View.OnClickListener> e : clickListeners.entrySet()) {
            View view = root.findViewById(e.getKey());
            if (view == null) continue;
            View.OnClickListener listener = e.getValue();
            view.setOnClickListener(v -> {
                if (listener != this) listener.onClick(v);
                dismissAllowingStateLoss();
            });
        }
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            int width = getResources().getDisplayMetrics().widthPixels - 2 * horizontalMargin;
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /** A listed view whose listener is the dialog itself only closes it. */
    @Override
    public void onClick(View v) {
        dismissAllowingStateLoss();
    }
}
