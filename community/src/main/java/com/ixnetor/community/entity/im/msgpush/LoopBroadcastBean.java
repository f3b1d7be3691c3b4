/*
 * Looping broadcast payload: a time value and a list of radio entries, each able to render its own
 * content with colored ranges. An entry walks its tips color and mark lists together by index, and
 * each mark names an inclusive character range to color.
 */
package com.ixnetor.community.entity.im.msgpush;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;

import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.util.CollectionsUtils;

import java.util.List;

public class LoopBroadcastBean extends BaseBean {

    public int time;
    public List<RadioEntity> radio;

    public static class RadioEntity {

        public int rid;
        public TipsEntity tips;
        public Integer rtype;
        public String radio;
        public String content;
        public int inter;
        public int switched;
        public int isactive;
        public int fortype;
        public int priority;

        /**
         * Returns uncolored text when tips or either list is missing or empty. Both lists are read
         * at index i, so mark needs at least as many entries as color.
         */
        public SpannableString getColorfulString(){
            SpannableString c=new SpannableString(content);
            if(tips==null||CollectionsUtils.isEmpty(tips.color)||CollectionsUtils.isEmpty(tips.mark)) return c;
            for (int i = 0; i < tips.color.size(); i++) {
                setColor(c,tips.mark.get(i),tips.color.get(i));
            }
            return c;
        }

        /**
         * A mark such as "0-3" splits into 0 and 3 and colors characters 0 to 3, since the span
         * end passed is 3+1. Text typed at the span start takes the color; text typed at its end
         * does not.
         */
        private void setColor(SpannableString c, String markString, String colorString) {
            int color=StringUtils.getColorFromHexString(colorString);
            CharacterStyle style=new ForegroundColorSpan(color);
            String[] str=markString.split("-");
            int startMark=StringUtils.toInt(str[0]);
            int end=StringUtils.toInt(str[1]);
            c.setSpan(style,startMark,end+1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        public static class TipsEntity {

            public List<String> color;
            public List<?> clickType;
            public List<?> clickParam;
            public List<?> clickMark;
            public List<String> mark;
        }
    }
}
