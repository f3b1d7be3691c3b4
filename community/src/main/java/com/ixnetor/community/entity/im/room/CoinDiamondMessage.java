/*
 * Room packet that carries a CoinDiamondAccount in its cv field.
 */
package com.ixnetor.community.entity.im.room;

import com.ixnetor.common.entity.RoomPacket;
import com.ixnetor.community.entity.biz.CoinDiamondAccount;

public class CoinDiamondMessage extends RoomPacket {
    public CoinDiamondAccount cv;

    /**
     * Prints only the inherited code and msg, so the cv account never shows up in logs.
     */
    @Override
    public String toString() {
        return "CoinDiamondMessage{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                '}';
    }
}
