package com.ixnetor.common.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * RecyclerView adapter whose rows are data-binding layouts: a subclass names the layout per view
 * type and fills the row's binding.
 */
public abstract class BaseBindingAdapter extends RecyclerView.Adapter<BaseBindingAdapter.ViewHolder> {

    public abstract int getItemLayoutId(int viewType);

    public abstract void onBindView(ViewDataBinding binding, int position);

    /** Called once per new row, before any bind; for variables every row shares. */
    public void onViewBindingCreated(ViewDataBinding binding, int viewType) {
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                getItemLayoutId(viewType), parent, false);
        onViewBindingCreated(binding, viewType);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        onBindView(holder.binding, position);
        holder.binding.executePendingBindings();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewDataBinding binding;

        public ViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /** A row that is a plain view (no binding), such as a section header. */
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
