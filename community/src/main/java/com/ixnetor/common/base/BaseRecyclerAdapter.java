/*
 * RecyclerView adapter base that inflates each item from its view type, used as a layout resource
 * id, either as a data binding or as a plain view. onCreateViewHolder and onBindViewHolder are
 * final. They call hooks in order: view or binding creation, onViewBindingCreated, then
 * onViewHolderCreated; on each bind, onBindView and then the typed onBindViewHolder. Clicks and
 * long clicks go through shared listeners that read the position stored in a view tag at bind
 * time. The data methods change mData only, so callers must then call a notify method; the notify
 * variants ending in 2 also report to an optional OnDataSetChangeCallback.
 */
package com.ixnetor.common.base;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView适配器基类
 * 对item 布局进行了规范定义
 * 定义了item点击事件监听
 * @param <T> 数据实体类型
 */
@SuppressWarnings("unused")
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseRecyclerAdapter.ViewHolder> {
    /**
     * view的Tag ID----用在item点击时记录对应view的子节点位置
     */
    private static final int POS_TAG_ID = 0x10000000;
    protected Context mContext;
    protected LayoutInflater mInflater;
    private OnDataSetChangeCallback dataSetChangeCallback;
    /**
     * When given to the constructor, this is the caller's list itself, so later adds and removes
     * change that list too; the data methods create an ArrayList only when none exists.
     */
    protected List<T> mData;
    private OnItemClickListener mOnItemClickListener;

    private OnItemLongClickListener mOnItemLongClickListener;

    //内部item点击处理方法
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The position comes from the tag written in onBindViewHolder, so it is the position
            // at the last bind. With no listener set, the click is ignored.
            int position = (int) v.getTag(POS_TAG_ID);
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, position);
            }
        }
    };

    //内部item长按点击处理方法
    private View.OnLongClickListener mOnLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            // Returns true, consuming the long press, only when a listener is set.
            boolean result = false;
            int position = (int) v.getTag(POS_TAG_ID);
            if (mOnItemLongClickListener != null) {
                mOnItemLongClickListener.onItemLongClick(v, position);
                result = true;
            }
            return result;
        }
    };
    
    /**
     * Item点击事件监听器
     */
    public interface OnItemClickListener{
        void onItemClick(View view, int position);
    }

    /**
     * Item长按事件监听器
     */
    public interface OnItemLongClickListener{
        void onItemLongClick(View view, int position);
    }

    public BaseRecyclerAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    public BaseRecyclerAdapter(Context context, List<T> data) {
       this(context);
        mData = data;
    }


    public List<T> getData() {
        return mData;
    }

    @Override
    public int getItemCount() {
        return (mData == null) ? 0 : mData.size();
    }

    /**
     * viewType must be a layout resource id, since both createDataBinding and onCreateView inflate
     * it directly. A subclass that keeps RecyclerView's default view type of 0 must override those
     * methods.
     */
    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding dataBinding = createDataBinding(viewType,parent);

        View view;
        ViewHolder viewHolder;

        if (dataBinding == null) {
            view = onCreateView(parent, viewType);
            viewHolder = new ViewHolder(view);
        } else {
            view = dataBinding.getRoot();
            viewHolder = new ViewHolder(dataBinding);
            onViewBindingCreated(dataBinding,viewType);
        }

        // Both paths attach the shared listeners to the item's root view.
        view.setOnClickListener(mOnClickListener);
        view.setOnLongClickListener(mOnLongClickListener);
        onViewHolderCreated(viewHolder, viewType);
        return viewHolder;
    }

    protected void onViewBindingCreated(ViewDataBinding dataBinding,int viewType) {
    }

    protected ViewDataBinding createDataBinding(int viewType, ViewGroup parent){
        // Only binding adapters inflate here; a null result sends onCreateViewHolder down the
        // plain-view path.
        return isBindingAdapter() ? DataBindingUtil.inflate(LayoutInflater.from(getContext()), viewType, parent, false) :null;
    }

    protected boolean isBindingAdapter() {
        return false;
    }


    public void setDataSetChangeCallback(OnDataSetChangeCallback dataSetChangeCallback) {
        this.dataSetChangeCallback = dataSetChangeCallback;
    }

    /**
     * 当创建Item布局时候调用
     *
     * @param parent 父布局
     * @return Item对应的View
     */
    protected View onCreateView(ViewGroup parent,int viewType) {
        return mInflater.inflate(viewType, parent, false);
    }

    protected void onBindView(ViewDataBinding binding, final int position) {
    }

    @Override
    public final void onBindViewHolder(final ViewHolder holder, final int position) {
        //设置View的Tag为真实位置
        holder.itemView.setTag(POS_TAG_ID, position);

        if (isBindingAdapter()) {
            // executePendingBindings applies variables set in onBindView at once, before the typed
            // onBindViewHolder runs.
            onBindView(holder.binding, position);
            holder.binding.executePendingBindings();
        }

        // Positions past the end of mData, such as extra rows counted by an overridden
        // getItemCount, are bound with a null item: with 10 items, position 10 gets null.
        if (position < mData.size())
            onBindViewHolder(holder, mData.get(position), position);
        else
            onBindViewHolder(holder, null, position);

    }

    public T getItem(int position) {
        return mData == null ? null : mData.get(position);
    }

    public void onViewHolderCreated(ViewHolder holder, int viewType) {

    }

    public void onBindViewHolder(ViewHolder holder, T item, int position) {

    }

    /**
     * Copies the given items into the adapter's list, replacing its contents; a null argument
     * leaves the current data as it was rather than clearing it.
     */
    public void setData(List<T> data) {
        if (mData == null) {
            mData = new ArrayList<T>();
        }
        if (data != null) {
            mData.clear();
            mData.addAll(data);
        }
    }

    /**
     * Null items are skipped here, while addData(T) appends them.
     */
    public void addData(int index, T data) {
        if (mData == null) {
            mData = new ArrayList<T>();
        }
        if (data != null) {
            mData.add(index, data);
        }
    }

    public void addData(T data) {
        if (mData == null) {
            mData = new ArrayList<T>();
        }
        mData.add(data);
    }

    public void addData(int index, List<T> data) {
        if (mData == null) {
            mData = new ArrayList<T>();
        }
        mData.addAll(index, data);
    }

    public void addData(List<T> data) {
        if (mData == null) {
            mData = new ArrayList<T>();
        }
        if (data != null) {
            mData.addAll(data);
        }
    }

    public boolean removeData(T data) {
        return mData != null ? mData.remove(data) : false;
    }

    public boolean removeData(int pos) {
        // True only if the removed element was non-null; an out-of-range pos throws from
        // List.remove.
        return mData != null && mData.remove(pos) != null;
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        mOnItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener){
        mOnItemLongClickListener = listener;
    }

    public Context getContext(){
        return mContext;
    }

    public void clearData() {
        if (mData != null) {
            mData.clear();
        }
    }

    /**
     * Notifies the RecyclerView first, then the callback's specific method, then onAllChange; the
     * other notify variants below follow the same order.
     */
    public  void notifyDataSetChanged2() {
        notifyDataSetChanged();

        if (dataSetChangeCallback != null) {
            dataSetChangeCallback.onChanged();
            dataSetChangeCallback.onAllChange();
        }
    }

    public  void notifyItemRangeChanged2(int positionStart, int itemCount) {
        notifyItemRangeChanged(positionStart, itemCount);

        if (dataSetChangeCallback != null) {
            dataSetChangeCallback.onItemRangeChanged(positionStart, itemCount);
            dataSetChangeCallback.onAllChange();
        }
    }

    public  void notifyItemRangeInserted2(int positionStart, int itemCount) {
        notifyItemRangeInserted(positionStart, itemCount);

        if (dataSetChangeCallback != null) {
            dataSetChangeCallback.onItemRangeInserted(positionStart, itemCount);
            dataSetChangeCallback.onAllChange();
        }
    }

    public  void notifyItemRangeRemoved2(int positionStart, int itemCount) {
        notifyItemRangeRemoved(positionStart, itemCount);

        if (dataSetChangeCallback != null) {
            dataSetChangeCallback.onItemRangeRemoved(positionStart, itemCount);
            dataSetChangeCallback.onAllChange();
        }
    }


    /**
     * Empty default methods let a subclass override only the notifications it needs.
     */
    public static abstract class OnDataSetChangeCallback {

        public void onAllChange() {

        }

        public void onChanged() {

        }

        public void onItemRangeChanged(int positionStart, int itemCount) {

        }

        public void onItemRangeInserted(int positionStart, int itemCount) {

        }

        public void onItemRangeRemoved(int positionStart, int itemCount) {

        }
    }


    /**
     * RecyclerView ViewHolder
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        private SparseArray<View> viewMap = new SparseArray<View>();
        public ViewDataBinding binding;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        public ViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @SuppressWarnings("unchecked")
        public <T extends View> T get(int id) {
            // Found views are cached by id, so findViewById runs once per id; ids with no view are
            // not cached and are searched again on each call.
            View view = viewMap.get(id);

            if (view == null) {
                view = itemView.findViewById(id);
                if (view != null)
                    viewMap.put(id, view);
            }

            return (T) view;
        }

        public void setImageResource(int viewId,int id) {
            // Throws ClassCastException when viewId names a view that is not an ImageView, and
            // NullPointerException when no such view exists.
            ImageView imageView = get(viewId);
            imageView.setImageResource(id);
        }
    }
}
