/*
 * Maps a dialing prefix to the expected phone number length.
 */
package com.ixnetor.community.util;

/**
 * Description: 根据区号获取电话号码位数
 */

public class PhoneFormatutils {
    public static int getPhoneNumberDigit(String phoneNo, int digit) {
        if (phoneNo == null) {
            return digit;
        }
        // Only the four listed prefixes change the result. Any other prefix, or null, returns the
        // caller's digit unchanged; for example "+1" with 9 gives 9.
        switch (phoneNo) {
            case "+86":
                digit = 11;
                break;
            case "+886":
                digit = 10;
                break;
            case "+853":
                digit = 8;
                break;
            case "+852":
                digit = 8;
                break;
        }
        return digit;
    }

}
