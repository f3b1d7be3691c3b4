/*
 * Builds message IDs as the MD5 of uid, token, current time and a random number.
 */
package com.ixnetor.community.util;

import com.ixtevo.utils.MD5Utils;

import java.util.Random;

public class MessageUtils {

    /**
     * 生成消息的唯一ID (MD5)
     *
     * @param uid
     * @param token
     * @return
     */
    public static String getMessageID(String uid, String token) {
        Long timeStamp = System.currentTimeMillis();
        Random random = new Random();
        int randNum = random.nextInt(99999);
        // nextInt gives 0..99998, and values below 10000 are mirrored: 0 becomes 99999 and 9999
        // becomes 90000. The number therefore always has five digits.
        if (randNum < 10000)
            randNum = 99999 - randNum;
        String md5Str = uid + token + timeStamp + randNum;
        return MD5Utils.getMD5Str32byte(md5Str);
    }


}
