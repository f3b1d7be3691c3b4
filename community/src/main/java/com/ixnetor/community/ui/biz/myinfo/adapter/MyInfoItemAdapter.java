/*
 * Lists the my-info entries from two parallel arrays, names and icons, binding each row through
 * data binding. It passes itself to the layout as the click listener, and itemClick turns a row
 * position into an ItemType that it reports to the registered callback.
 */
package com.ixnetor.community.ui.biz.myinfo.adapter;

import android.databinding.ViewDataBinding;

import com.ixnetor.common.base.BaseBindingAdapter;
import com.ixnetor.community.BR;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.ItemMyInfoLayoutBinding;

public class MyInfoItemAdapter extends BaseBindingAdapter
{
    public enum ItemType
    {
        MY_INCOME, PERSONAL_VERIFY, YABO_STORE, SINGLE_LIVE_SETTING, OFFICIAL_VERIFY, CUSTOM_SERVICE
    }

    /**
     * Indexed by the same position as itemName, so it needs at least as many entries.
     */
    private int[] itemIcon;
    private String[] itemName;

    @Override
    public int getItemLayoutId(int viewType)
    {
        return R.layout.item_my_info_layout;
    }

    @Override
    public void onBindView(ViewDataBinding binding, int pos)
    {
        // The adapter is bound as clickListener, so the layout can reach itemClick with the row's
        // position.
        binding.setVariable(BR.item_name, itemName[pos]);
        binding.setVariable(BR.position, pos);
        binding.setVariable(BR.clickListener, this);
        ((ItemMyInfoLayoutBinding) binding).itemIcon.setImageResource(itemIcon[pos]);
    }

    @Override
    public int getItemCount()
    {
        // The row count comes only from itemName.
        return itemName.length;
    }

    public void itemClick(int pos)
    {
        if (itemClickCallBack != null)
        {
            // Positions 0 to 5 map to ItemType in declaration order; any other position, or a null
            // callback, does nothing.
            switch (pos)
            {
                case 0 :
                    itemClickCallBack.itemClick(ItemType.MY_INCOME);
                    break;
                case 1 :
                    itemClickCallBack.itemClick(ItemType.PERSONAL_VERIFY);
                    break;
                case 2 :
                    itemClickCallBack.itemClick(ItemType.YABO_STORE);
                    break;
                case 3 :
                    itemClickCallBack.itemClick(ItemType.SINGLE_LIVE_SETTING);
                    break;
                case 4 :
                    itemClickCallBack.itemClick(ItemType.OFFICIAL_VERIFY);
                    break;
                case 5 :
                    itemClickCallBack.itemClick(ItemType.CUSTOM_SERVICE);
                    break;
            }
        }
    }

    public interface ItemClickCallBack
    {
        void itemClick(ItemType itemType);
    }

    private ItemClickCallBack itemClickCallBack;
}
