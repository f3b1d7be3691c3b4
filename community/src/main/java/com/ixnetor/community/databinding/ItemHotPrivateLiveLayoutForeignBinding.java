/*
 * Binds a RespSingleLiveBean.ResultsBean to one list item and sends item clicks to a
 * SingleLiveContract.Presenter. The nickname, cover image, city and sex/age views take their
 * values from the data, and a click on itemLayout passes the current position to the presenter.
 * Setters store their value, set a bit in mDirtyFlags and request a rebind. executeBindings takes
 * and clears the flags, then refreshes the data views when the data bit 0x2 or the full-bind bit
 * 0x8 is set. The click listener is attached only on a full bind, and bind wraps a view only if it
 * carries this layout's tag.
 */
package com.ixnetor.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.ixnetor.common.ui.bindingadapter.YzImageViewBindingAdapter;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.RespSingleLiveBean;
import com.ixnetor.community.ui.bindingadapter.CityViewBindingAdapter;
import com.ixnetor.community.ui.bindingadapter.SexAgeViewBindingAdapter;
import com.ixnetor.community.ui.biz.singlelive.base.contract.SingleLiveContract;
import com.ixnetor.community.ui.widget.CityView;
import com.ixnetor.community.ui.widget.SexAgeView;
import com.ixnetor.community.util.UiTool;

public class ItemHotPrivateLiveLayoutForeignBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.off_line_text, 5);
        sViewsWithIds.put(R.id.icon_diamond, 6);
        sViewsWithIds.put(R.id.live_price, 7);
        // Indexes 5 to 8 are found by id and keep their tags, while indexes 0 to 4 are the tagged
        // views whose tags are cleared in the constructor.
        sViewsWithIds.put(R.id.dives, 8);
    }
    // views
    @NonNull
    public final CityView c;
    @NonNull
    public final YzImageView coverFace;
    @NonNull
    public final View dives;
    @NonNull
    public final YzImageView iconDiamond;
    @NonNull
    public final RelativeLayout itemLayout;
    @NonNull
    public final YzTextView livePrice;
    @NonNull
    public final YzTextView offLineText;
    @NonNull
    public final SexAgeView sexAgeView;
    @NonNull
    public final YzTextView tvNacename;
    // variables
    @Nullable
    private RespSingleLiveBean.ResultsBean mData;
    @Nullable
    private SingleLiveContract.Presenter mPresenter;
    @Nullable
    private Integer mPosition;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback183;
    // dirty flag bits: presenter, data, position, and the initial bind
    private long mDirtyFlags = -1L;

    public ItemHotPrivateLiveLayoutForeignBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Nine slots are used, 0 to 8. The cast at each index must match the view the layout
        // places there, or construction fails with ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.c = (CityView) bindings[3];
        this.c.setTag(null);
        this.coverFace = (YzImageView) bindings[1];
        this.coverFace.setTag(null);
        // dives, iconDiamond, livePrice and offLineText receive no values in executeBindings.
        // Callers can reach them only through these public fields.
        this.dives = (View) bindings[8];
        this.iconDiamond = (YzImageView) bindings[6];
        this.itemLayout = (RelativeLayout) bindings[0];
        this.itemLayout.setTag(null);
        this.livePrice = (YzTextView) bindings[7];
        this.offLineText = (YzTextView) bindings[5];
        this.sexAgeView = (SexAgeView) bindings[2];
        this.sexAgeView.setTag(null);
        this.tvNacename = (YzTextView) bindings[4];
        this.tvNacename.setTag(null);
        setRootTag(root);
        // listeners
        mCallback183 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x8 is enough for a full refresh. Since 0x8 & 0xa = 0x8 is nonzero,
                // the data views rebind, and the 0x8 branch also reattaches the click listener.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 26, 11 and 25 select presenter, data and position. Any other id leaves the fields
        // untouched and returns false.
        if (26 == variableId) {
            setPresenter((SingleLiveContract.Presenter) variable);
        }
        else if (11 == variableId) {
            setData((RespSingleLiveBean.ResultsBean) variable);
        }
        else if (25 == variableId) {
            setPosition((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable SingleLiveContract.Presenter Presenter) {
        this.mPresenter = Presenter;
        // Neither the presenter bit 0x1 nor the position bit 0x4 is tested in executeBindings. The
        // click callback reads mPresenter and mPosition when the click happens, so these setters
        // change no view.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    public void setData(@Nullable RespSingleLiveBean.ResultsBean Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x2 is part of the 0xa mask that refreshes the four data views.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so edits made inside a ResultsBean after setData show
        // only after another setData or invalidateAll.
        switch (localFieldId) {
            default: 
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared together under the lock, so a setter running
        // concurrently sets its bit again and triggers a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String dataGetCoverImg = null;
        String dataGetCoverImgGsonJsonGetSrcAndHeight = null;
        SingleLiveContract.Presenter presenterObj = mPresenter;
        RespSingleLiveBean.ResultsBean dataObj = mData;
        Integer positionValue = mPosition;
        String dataNickName = null;

        // 0xa is the data bit 0x2 plus the full-bind bit 0x8. With null data the nickname and
        // cover path stay null, and UiTool.getSrcPic is still called, with null.
        if ((dirtyFlags & 0xaL) != 0) {



                if (dataObj != null) {
                    // read data.nickName
                    dataNickName = dataObj.getNickName();
                    // read data.getCoverImg()
                    dataGetCoverImg = dataObj.getCoverImg();
                }


                // read UiTool.getSrcPic(data.getCoverImg())
                dataGetCoverImgGsonJsonGetSrcAndHeight = UiTool.getSrcPic(dataGetCoverImg);
        }
        if ((dirtyFlags & 0xaL) != 0) {

                // The city and sex/age adapters receive the whole data object rather than single
                // fields, and it may be null.
                CityViewBindingAdapter.setCityAddress(this.c, dataObj);
                YzImageViewBindingAdapter.loadImage(this.coverFace, dataGetCoverImgGsonJsonGetSrcAndHeight);
                SexAgeViewBindingAdapter.setSexAge(this.sexAgeView, dataObj);
                TextViewBindingAdapter.setText(this.tvNacename, dataNickName);
        }
        // The listener does not depend on any variable, so it is set only on the first bind or
        // after invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {

            this.itemLayout.setOnClickListener(mCallback183);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // position
        Integer position = mPosition;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        SingleLiveContract.Presenter presenter = mPresenter;



        // With no presenter the click is ignored. The position is passed unchecked and may be null
        // if setPosition was never called.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
            // presenter.itemClick(position)
            presenter.itemClick(position);
        }
    }
    @NonNull
    public static ItemHotPrivateLiveLayoutForeignBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // This rejects views from any other layout. A view without a tag fails too, because
        // equals(null) is false.
        if (!"layout/item_hot_private_live_layout_foreign_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHotPrivateLiveLayoutForeignBinding(bindingComponent, view);
    }

}
