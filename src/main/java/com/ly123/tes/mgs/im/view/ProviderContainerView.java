/*
 * Container that keeps at most maxChildCount views, one per provider class, and shows one at a
 * time. inflateProvider hides the current view, then either reuses the cached view for the
 * provider's class and bumps its use count, or creates a new one, first evicting the least-reused
 * cached view when full. The maps must exist first, and the constructor creates them only outside
 * edit mode.
 */
package com.ly123.tes.mgs.im.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.ly123.tes.mgs.im.provider.ViewProvider;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class ProviderContainerView extends FrameLayout {

    public int maxChildCount = 3;
    /**
     * Reuse count per provider class; a newly created view starts at 0 and each later reuse adds
     * 1.
     */
    public Map<Class<? extends ViewProvider>, AtomicInteger> viewCounts;
    public Map<Class<? extends ViewProvider>, View> viewsByProvider;
    public View currentView;



    public ProviderContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            initMaps();
        }

    }

    public <T extends ViewProvider> View inflateProvider(T provider) {
        if (currentView != null)
            currentView.setVisibility(GONE);
        View view = null;
        if (viewsByProvider.containsKey(provider.getClass())) {
            view = viewsByProvider.get(provider.getClass());
            currentView = view;
            AtomicInteger inflatedCount = viewCounts.get(provider.getClass());
            if(inflatedCount!=null){
                inflatedCount.incrementAndGet();
            }
        }

        // 存在这个view
        if (view != null) {
            if (view.getVisibility() == GONE) {
                view.setVisibility(VISIBLE);
            }
            return view;
        }

        // 不存在这个view,但当前有显示,且view总数已超过最大可缓存的个数
        if (currentView != null && getChildCount() >= maxChildCount) {
            Map.Entry<Class<? extends ViewProvider>, AtomicInteger> minEntry = null;
            for (Map.Entry<Class<? extends ViewProvider>, AtomicInteger> entry : viewCounts.entrySet()) {
                if (minEntry == null) {
                    minEntry = entry;
                }
                if (minEntry.getValue().get() > entry.getValue().get()) {
                    minEntry = entry;
                }
            }
            if(minEntry!=null){
                viewCounts.remove(minEntry.getKey());
                View minView = viewsByProvider.remove(minEntry.getKey());
                removeView(minView);
            }
        }
        view = provider.createView(getContext(), this);
        if (view != null) {
            super.addView(view);
            viewsByProvider.put(provider.getClass(), view);
            viewCounts.put(provider.getClass(), new AtomicInteger());
        }
        // If createView returned null, nothing is cached and currentView becomes null.
        currentView = view;
        return view;
    }

    public final void initMaps() {
        viewCounts = new HashMap<>();
        viewsByProvider = new HashMap<>();
    }


    public View getCurrentInflateView() {
        return currentView;
    }
}
