/*
 * Enum of six VIP perk items, each pairing an icon resource, a display string and an index.
 * getAllItemsIndex copies values() into a new list through ObservableWrapper.
 */
package com.ixnetor.community.entity.vip;

import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public enum VipItemEnmus {

    /**
     * The strings are read through ResourceUtils when the enum class initialises, so they keep
     * whatever language was in effect at that moment.
     */
    AVATAR(R.mipmap.icon_vip_face, ResourceUtils.getString(R.string.vip_face_guajian), 0),
    ZUOJIA(R.mipmap.icon_vip_zuojia, ResourceUtils.getString(R.string.vip_zuojia), 1),
    LEVEL(R.mipmap.icon_vip_lv, ResourceUtils.getString(R.string.vip_lv), 2),
    ANCHOR_AVATAR(R.mipmap.icon_vip_guajian, ResourceUtils.getString(R.string.vip_live_face), 3),
    LIVE_NICKNAME(R.mipmap.icon_vip_nick_color, ResourceUtils.getString(R.string.activate_live_nick_color), 4),
    ANHCOR_MSG(R.mipmap.icon_vip_im, ResourceUtils.getString(R.string.vip_no_limit_im), 5), ;

    /**
     * index equals ordinal() for every constant: 0 for AVATAR up to 5 for ANHCOR_MSG.
     */
    VipItemEnmus(int iconId, String content, int index) {
        this.iconId = iconId;
        this.content = content;
        this.index = index;
    }

    private int iconId;
    private String content;
    private int index;

    public int getIconId() {
        return iconId;
    }

    public String getContent() {
        return content;
    }

    public int getIndex() {
        return index;
    }


    public static List<VipItemEnmus> getAllItemsIndex() {
        final List<VipItemEnmus> result = new ArrayList<>();
        // Each emitted value is appended by the Consumer, and result is returned right after
        // subscribe, so the list is only complete if from emits synchronously.
        ObservableWrapper.from(VipItemEnmus.values()).subscribe(new Consumer<VipItemEnmus>() {
            @Override
            public void accept(VipItemEnmus myInfoItemEnums) throws Exception {
                result.add(myInfoItemEnums);
            }
        });
        // A fresh list on each call, so callers may modify it without affecting each other.
        return result;
    }


}
