/*
 * Maps an international dialing code to the expected phone number length, read from integer
 * resources for four regions.
 */
package com.ixnetor.community.util;

import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;

public class CountryPhoneNumberDigitUtils {
    /**
     * 根据国码获得手机号位数
     *
     * @param nationCode
     * @return
     */
    public static int getPhoneNumberDigit(String nationCode, int defaultdigit) {
        // The caller's default is returned for a null code or any code outside the four cases.
        int length = defaultdigit;
        if (nationCode != null)
            switch (nationCode) {
                // Matching is exact on the string with its leading '+', so "86" or " +86" falls
                // back to the default.
                case "+86":
                    length = ResourceUtils.getInteger(R.integer.length_phone_china);
                    break;
                case "+886":
                    length = ResourceUtils.getInteger(R.integer.length_phone_tw);
                    break;
                case "+853":
                    length = ResourceUtils.getInteger(R.integer.length_phone_macao);
                    break;
                case "+852":
                    length = ResourceUtils.getInteger(R.integer.length_phone_hk);
                    break;
            }
        return length;
    }
}
