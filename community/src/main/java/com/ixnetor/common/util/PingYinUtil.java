/*
 * Turns Chinese text into toneless lowercase pinyin with pinyin4j, either for a whole string or
 * for its first character. It also classifies a character as Chinese, an ASCII letter or neither.
 * getFirstLetter builds on getFirstPingYin, which returns "#" for anything that is neither.
 */
package com.ixnetor.common.util;

import com.ixtevo.utils.StringUtils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class PingYinUtil {
    /**
     * 将字符串中的中文转化为拼音,其他字符转为小写
     */
    public static String getPingYin(String inputString) {
        if (inputString == null) {
            return "";
        }
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);

        // pinyin4j returns null for a char that is not a Chinese character, so such chars are
        // lowercased as they stand; a char with several readings uses only the first, e.g. "张A1"
        // gives "zhanga1".
        char[] input = inputString.trim().toCharArray();
        StringBuilder output = new StringBuilder();

        // An exception ends the loop, and the text converted so far is returned.
        try {
            for (int i = 0; i < input.length; i++) {
                String[] temp = PinyinHelper.toHanyuPinyinStringArray(input[i], format);
                if (temp != null) {
                    output.append(temp[0]);
                } else {
                    output.append(Character.toLowerCase(input[i]));
                }
            }
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            e.printStackTrace();
        }
        return output.toString();
    }

    /**
     * 首字转拼音，特殊字符返回#
     */
    public static String getFirstPingYin(String inputString) {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        // This checks the untrimmed first char; a letter or Chinese char is never whitespace, so
        // the trim below cannot change which char is converted.
        if (StringUtils.isEmpty(inputString) || isSpecialCharacter(inputString.substring(0, 1))) {
            return "#";
        }
        char input = inputString.trim().charAt(0);
        StringBuilder output = new StringBuilder();
        String[] temp;
        try {
            temp = PinyinHelper.toHanyuPinyinStringArray(input, format);
            if (temp != null) {
                output.append(temp[0]);
            } else {
                // ASCII letters keep their case here, unlike in getPingYin.
                output.append(input);
            }
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            e.printStackTrace();
        }


        return output.toString();
    }

    /**
     * 首字母转大写
     */

    public static char getFirstLetter(String chines) {
        // e.g. "张三" gives "zhang" and then 'Z'; a special first char gives '#'.
        return Character.toUpperCase(getFirstPingYin(chines).charAt(0));
    }

    /**
     * 判断是否是特殊字符（既不是汉字，也不是英文字母）
     */

    public static boolean isSpecialCharacter(String c) {
        boolean flag = false;
        // The Chinese pattern accepts one or more chars but the letter pattern exactly one, so
        // "ab" counts as special; an empty string also does.
        if (c.matches("[\\u4E00-\\u9FA5]+") || c.matches("[A-Za-z]")) {
            flag = true;
        }
        return !flag;
    }

}
