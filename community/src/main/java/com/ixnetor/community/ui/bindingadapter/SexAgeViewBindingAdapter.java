/*
 * Four adapters feed sex and age into a SexAgeView. Three share the sex_age attribute and take a
 * RoomEntity, a RespSingleLiveBean.ResultsBean or a UserEntity; Data Binding picks among them by
 * the bound value's type. The fourth takes separate sex and age attributes.
 */
package com.ixnetor.community.ui.bindingadapter;

import android.databinding.BindingAdapter;

import com.ixtevo.utils.StringUtils;
import com.ixnetor.community.entity.net.RespSingleLiveBean;
import com.ixnetor.community.entity.net.RoomEntity;
import com.ixnetor.community.entity.net.UserEntity;
import com.ixnetor.community.ui.widget.SexAgeView;

public class SexAgeViewBindingAdapter {

    @BindingAdapter(value = {"sex_age"})
    public static void setSexAge(SexAgeView sexAgeView, RoomEntity roomEntity) {
        // Only a null view is skipped; the bound entity is read directly and must not be null.
        if (sexAgeView != null) {
            sexAgeView.setSex(roomEntity.getSex(), roomEntity.getAge());
        }

    }

    @BindingAdapter(value = {"sex_age"})
    public static void setSexAge(SexAgeView sexAgeView, RespSingleLiveBean.ResultsBean roomEntity) {
        if (sexAgeView != null) {
            sexAgeView.setSex(roomEntity.getSex(), roomEntity.getAge());
        }

    }
    /**
     * requireAll defaults to true, so this adapter applies only when a layout sets both sex and
     * age.
     */
    @BindingAdapter(value = {"sex","age"})
    public static void setSexAge(SexAgeView sexAgeView, int sex, String age) {
        if (sexAgeView != null) {
            // Age arrives as text; a null or non-numeric value is taken as 0, which hides the age.
            sexAgeView.setSex(sex, StringUtils.toInt(age, 0));
        }

    }

    @BindingAdapter(value = {"sex_age"})
    public static void setSexAge(SexAgeView sexAgeView, UserEntity userEntity) {
        if (sexAgeView != null) {
            sexAgeView.setSex(userEntity.getSex(), userEntity.getAge());
        }

    }
}
