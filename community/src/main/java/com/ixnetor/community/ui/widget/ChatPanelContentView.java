/*
 * Inflates the chat panel content layout into this FrameLayout, keeps its root group and records
 * that root's direct children in order. hide() takes the whole panel out of layout with GONE.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ixnetor.community.R;

import java.util.ArrayList;
import java.util.List;

public class ChatPanelContentView extends FrameLayout {

    private ViewGroup rootView;

    /**
     * This is a snapshot taken at construction, so children added to rootView later are not in it.
     */
    private List<View> views;


    public ChatPanelContentView(Context context) {
        this(context, null);
    }

    public ChatPanelContentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatPanelContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }


    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_chat_pannel_content, this, true);

        // Child 0 is the root of the inflated layout, because inflate attaches it to this empty
        // frame. The cast needs that root to be a ViewGroup.
        rootView = (ViewGroup) getChildAt(0);

        views = new ArrayList<>();

        for (int i = 0, count = rootView.getChildCount(); i < count; i++) {
            views.add(rootView.getChildAt(i));
        }
    }

    public void hide() {
        setVisibility(View.GONE);
    }
}
