package com.meta.biz.mgs.data.model;

import androidx.annotation.Keep;

import kotlin.jvm.internal.Intrinsics;

/**
 * 指令类
 * type，和json 创建实例
 */
@Keep
public final class MgsRoomCmdEvent {
    private final String type;
    private final String json;

    /**
     * type is null-checked, while json is stored as given and may be null.
     */
    public MgsRoomCmdEvent(String type, String json) {
        Intrinsics.checkNotNullParameter(type, "type");
        this.type = type;
        this.json = json;
    }

    public final String getJson() {
        return this.json;
    }

    public final String getType() {
        return this.type;
    }
}
