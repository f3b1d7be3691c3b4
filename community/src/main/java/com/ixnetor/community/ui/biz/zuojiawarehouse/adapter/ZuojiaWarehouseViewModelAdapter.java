/*
 * Holds the data-binding hooks for a warehouse row: a static adapter that loads the bean's image
 * into a YzImageView with a placeholder, and a click handler that hands the tapped bean to the
 * presenter.
 */
package com.ixnetor.community.ui.biz.zuojiawarehouse.adapter;

import android.databinding.BindingAdapter;
import android.view.View;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.RespZuojiaWarehouse;
import com.ixnetor.community.ui.biz.zuojiawarehouse.contract.ZuojiaWareHourseContract;
import com.ixnetor.community.util.UiTool;

public class ZuojiaWarehouseViewModelAdapter {
    @BindingAdapter({"zuojiaBean"})
    public static void bindingItem(YzImageView imageView, RespZuojiaWarehouse.ZuojiaBean zuojiaItem) {
        ImageLoaderHelper.getInstance().showFixImage(UiTool.getSrcPic(zuojiaItem.resource), imageView, -1, -1,R.mipmap.icon_car_place_holder);
    }
    /**
     * The view argument is unused, and the whole switch is left to the presenter.
     */
    public void onZuojiaItemClick(View view, ZuojiaWareHourseContract.ZuojiaWareHousePresenter presenter, RespZuojiaWarehouse.ZuojiaBean bean){
        presenter.switchZuojia(bean);
    }
}
