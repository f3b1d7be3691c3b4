/*
 * Base for custom item views. Both constructors inflate the subclass's layout into this
 * RelativeLayout and then call init, so a subclass can look up its child views with fv inside init
 * and fill them later in setData. Helpers cover dp/px conversion and resource lookups.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.ixnetor.community.R;
import com.ixnetor.community.biz_rank_list.entity.RankListEntity;

public abstract class BaseCommonItemView<T> extends RelativeLayout implements View.OnClickListener{

    public abstract int getLayoutId();
    public abstract void init();
    public abstract void setData(T bean, int position);

    public BaseCommonItemView(Context context) {
        super(context);
        initSomething();
    }

    public BaseCommonItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSomething();
    }

    /**
     * Subclasses must call this for their onClick to receive taps on the whole item.
     */
    protected void registerClick() {

        this.setOnClickListener(this);
    }

    /**
     * Runs inside the superclass constructor, so getLayoutId and init execute before the
     * subclass's own field initializers; a layout id of 0 skips inflation but init still runs.
     */
    private void initSomething() {
        if (getLayoutId() != 0) {
            inflate(getContext(), getLayoutId(), this);
        }
        init();
    }
    /**
     * Unchecked cast: the type is inferred from the assignment, and a mismatch fails with
     * ClassCastException there.
     */
    public <V extends View> V fv(int id) {

        return (V) findViewById(id);
    }

    protected int dpToPx(float dp) {

        final float scale = getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive results to the nearest pixel, e.g. 10dp at
        // density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dp * scale + 0.5f);
    }

    protected int pxToDp(float px) {

        final float scale = getContext().getResources().getDisplayMetrics().density;
        return (int) (px / scale + 0.5f);
    }

    protected String getResString(int resId) {

        if (getContext() == null) {
            return "";
        }
        return getContext().getResources().getString(resId);
    }

    protected int getResColor(int rid) {

        if (getContext() == null) {
            return 0;
        }
        return getContext().getResources().getColor(rid);
    }


    /**
     * Levels 0 through 2 always get the black3 color resource id; every other level, including
     * negatives, defers to the entity's own value.
     */
    public int getNameColor(RankListEntity rankListEntity) {

        if (rankListEntity.level > -1 && rankListEntity.level <= 2) {
            return R.color.black3;
        }
        return rankListEntity.getNameColor();
    }
}
