/*
 * Binds each LanguageBean to an item_language row showing its display name, and shows a check view
 * only on rows whose language code equals the adapter's current language. The selection is a
 * single int held in the adapter. Callers change it with setCurrentLanguage and must then refresh
 * the list themselves, because the setter does not redraw anything.
 */
package com.ixnetor.community.ui.biz.settings.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixnetor.common.base.BaseRecyclerAdapter;
import com.ixnetor.common.entity.LanguageBean;
import com.ixnetor.community.R;

import java.util.List;

public class LanguageAdapter extends BaseRecyclerAdapter<LanguageBean> {
    /**
     * Language code compared against each item's getLanguage(); it stays 0 until
     * setCurrentLanguage is called.
     */
    private int currentLanguage;

    public LanguageAdapter(Context mContext, List<LanguageBean> mData) {
        super(mContext, mData);
    }

    public int getCurrentLanguage() {
        return currentLanguage;
    }

    public void setCurrentLanguage(int currentLanguage) {
        this.currentLanguage=currentLanguage;
    }

    @Override
    protected View onCreateView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_language,parent,false);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, LanguageBean item, int position) {
        super.onBindViewHolder(holder, item, position);
        TextView tv_language=holder.itemView.findViewById(R.id.tv_language);
        TextView tv_choise=holder.itemView.findViewById(R.id.tv_choise);
        // With currentLanguage 2, only rows whose item returns 2 are VISIBLE; every other row is
        // GONE, so it takes no space.
        tv_choise.setVisibility(item.getLanguage()==currentLanguage?View.VISIBLE:View.GONE);
        tv_language.setText(item.getDisplayName());
    }
}
