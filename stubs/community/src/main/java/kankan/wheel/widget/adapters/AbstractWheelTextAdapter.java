// Replacement of android-wheel (kankan.wheel.widget.adapters; never published to a registry), written
// from this program's callers: an adapter whose items are text lines; subclasses give the text
// (getItemText) and style the TextView (configureTextView).
package kankan.wheel.widget.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public abstract class AbstractWheelTextAdapter extends AbstractWheelAdapter {

    protected Context context;

    protected AbstractWheelTextAdapter(Context context) {
        this.context = context;
    }

    protected abstract CharSequence getItemText(int index);

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        view.setPadding(0, pad, 0, pad);
        configureTextView(view);
        CharSequence text = getItemText(index);
        view.setText(text == null ? "" : text);
        return view;
    }

    /** Default look of an item; subclasses set their own colour, size and gravity. */
    protected void configureTextView(TextView view) {
        view.setTextColor(Color.DKGRAY);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(18);
        view.setLines(1);
    }
}
