/*
 * Fixed entries for the personal info menu, each with an icon resource, a label and an index.
 * Labels are read through ResourceUtils.getString when the enum class is initialized, so they stay
 * fixed strings from then on. Entries can be looked up by index either as a predicate (isTrue) or
 * as an Observable (getByIndex).
 */
package com.ixnetor.community.ui.biz.myinfo.inter;

import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public enum  MyInfoItemEnums {
    /**
     * Index values run from 0 to 8 in declaration order, so each one equals the constant's
     * ordinal.
     */
    WITH_DRAW(R.mipmap.ic_my_info_with_draw,ResourceUtils.getString(R.string.firefly_with_draw),0),
    RECHARGE(R.mipmap.ic_my_info_recharge,ResourceUtils.getString(R.string.diamond_account),1),
    MYINFO_DEW(R.mipmap.icon_myinfo_dew,ResourceUtils.getString(R.string.myinfo_dew),2),
    VIP_CENTER(R.mipmap.myinfo_vip_center_icon,ResourceUtils.getString(R.string.vip_center),3),
    MY_LEVEL(R.mipmap.myinfo_level_icon,ResourceUtils.getString(R.string.rank_my_level),4),
    ZUOJIA(R.mipmap.ic_info_zuojia,ResourceUtils.getString(R.string.zuojia),5),

    TASK_CENTER(R.mipmap.ic_task_center,ResourceUtils.getString(R.string.task_center),6),
    VIDEO_SETTING(R.mipmap.ic_video_setting, ResourceUtils.getString(R.string.setting),7),
    HEPLE_CENTER(R.mipmap.myinfo_help_icon,ResourceUtils.getString(R.string.help),8);
    private int iconId;
    private String content;
    private int  index;
    MyInfoItemEnums(int iconId, String content, int index) {
        this.iconId = iconId;
        this.content = content;
        this.index = index;
    }

    public int getIconId() {
        return iconId;
    }

    public String getContent() {
        return content;
    }

    public int getIndex() {
        return index;
    }

    /**
     * Builds a new ArrayList on every call, so a caller may add, remove or reorder entries without
     * changing values().
     */
    public static List<MyInfoItemEnums> getAllItemsIndex(){
        return new ArrayList<>(Arrays.asList(values()));
    }

    public boolean isTrue(int index){
        return this.index==index;
    }


    /**
     * Emits each constant whose index matches; the indexes are unique, so at most one is emitted,
     * and an index outside 0 to 8 emits nothing.
     */
    public static Observable<MyInfoItemEnums> getByIndex(int index){
        return ObservableWrapper.from(MyInfoItemEnums.values()).filter(myInfoItemEnums -> myInfoItemEnums.index==index);
    }
}
