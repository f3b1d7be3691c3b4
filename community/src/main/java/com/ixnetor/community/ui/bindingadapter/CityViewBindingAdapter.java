/*
 * Two city_address adapters, chosen by the bound value's type, show a CityView with the address
 * from a RoomEntity or a RespSingleLiveBean.ResultsBean, and hide the view when that address is
 * empty.
 */
package com.ixnetor.community.ui.bindingadapter;

import android.databinding.BindingAdapter;
import android.view.View;

import com.ixtevo.utils.StringUtils;
import com.ixnetor.community.entity.net.RespSingleLiveBean;
import com.ixnetor.community.entity.net.RoomEntity;
import com.ixnetor.community.ui.widget.CityView;

public class CityViewBindingAdapter {

    @BindingAdapter("city_address")
    public static void setCityAddress(CityView cityView, RoomEntity roomEntity) {
        // Only a null view is tolerated; the entity is read directly and must not be null.
        if (cityView != null) {
            if (StringUtils.isNotEmpty(roomEntity.getAddr())) {
                cityView.setAddress(roomEntity.getAddr());
                cityView.setVisibility(View.VISIBLE);
            } else {
                // With no address, the RoomEntity version collapses the view and frees its space,
                // while the ResultsBean overload below uses INVISIBLE and keeps the space.
                cityView.setVisibility(View.GONE);
            }
        }
    }

    @BindingAdapter("city_address")
    public static void setCityAddress(CityView cityView, RespSingleLiveBean.ResultsBean roomEntity) {
        if (cityView != null) {
            if (StringUtils.isNotEmpty(roomEntity.getAddr())) {
                cityView.setAddress(roomEntity.getAddr());
                cityView.setVisibility(View.VISIBLE);
            } else {
                cityView.setVisibility(View.INVISIBLE);
            }
        }
    }
}
