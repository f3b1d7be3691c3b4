/*
 * Shared display callbacks that each ad type's show listener extends with its own events.
 */
package com.meta.android.jerry.protocol.ad;

import java.util.Map;

public interface IMultiAdListener {

    void onShow(Map<String,String> extraInfo);

    void onShowError(int errorCode, String msg);


    void onShowClose();

    void onShowClick();

}
