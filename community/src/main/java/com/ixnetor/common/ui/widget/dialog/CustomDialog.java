package com.ixnetor.common.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * A dialog made from one layout. The listener fills in the views once the layout exists; the
 * dialog's window is transparent so the layout draws its own frame.
 */
public class CustomDialog extends Dialog {

    private int layoutId;
    /** The context the dialog was made for (subclasses' factories may set it). */
    protected Context mContext;
    private View contentView;
    private OnViewCreatedListener onViewCreatedListener;
    private int width = WindowManager.LayoutParams.WRAP_CONTENT;

    public interface OnViewCreatedListener {
        void onViewCreated(CustomDialog dialog);
    }

    public CustomDialog(int layoutId, Context context) {
        super(context);
        this.layoutId = layoutId;
        this.mContext = context;
    }

    public CustomDialog(int layoutId, Context context, int themeResId) {
        super(context, themeResId);
        this.layoutId = layoutId;
        this.mContext = context;
    }

    public void setOnViewCreatedListener(OnViewCreatedListener onViewCreatedListener) {
        this.onViewCreatedListener = onViewCreatedListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        contentView = LayoutInflater.from(getContext()).inflate(layoutId, null);
        setContentView(contentView);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        if (onViewCreatedListener != null) {
            onViewCreatedListener.onViewCreated(this);
        }
    }

    /** The layout to show; takes effect when the dialog is created. */
    public void setLayout(int layoutId) {
        this.layoutId = layoutId;
    }

    /** The root of the dialog's layout (null before the dialog is created). */
    public View getContentView() {
        return contentView;
    }

    /** Window width in px. */
    public void setWidth(int width) {
        this.width = width;
        Window window = getWindow();
        if (window != null) {
            window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setText(int viewId, CharSequence text) {
        ((TextView) findViewById(viewId)).setText(text);
    }

    /** Sets the text and its size in sp. */
    public void setText(int viewId, CharSequence text, int textSize) {
        TextView textView = findViewById(viewId);
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
    }

    public void setImageResrouce(int viewId, int resId) {
        ((ImageView) findViewById(viewId)).setImageResource(resId);
    }
}
