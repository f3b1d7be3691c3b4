/*
 * Broadcast payload whose text can be rendered with colored ranges. getColorfulString colors the
 * top-level content using tips, and getRoomfulString does the same for the nested info block. Both
 * hand each entry of the color list, with the mark entry at the same index, to setColor.
 */
package com.ixnetor.community.entity.im.msgpush;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;

import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.entity.Privilege;
import com.ixnetor.common.util.CollectionsUtils;
import com.ixnetor.community.entity.im.room.msg.TipsMsg;

public class BroadcastBean {
    public String content;
    public String msgid;
    public UserBean user;
    public Integer giftnum;
    public Integer roomid;
    public int priority;
    public TipsMsg tips;

    public InfoBean info;
    public UserBean roomuser;

    public SpannableString getColorfulString(){
        SpannableString c=new SpannableString(content);
        // Returns uncolored text when tips or either list is missing or empty. The loop runs over
        // color's size and reads mark at the same index, so mark needs at least as many entries as
        // color.
        if(tips==null||CollectionsUtils.isEmpty(tips.color)||CollectionsUtils.isEmpty(tips.mark)) return c;
        for (int i = 0; i < tips.color.size(); i++) {
            setColor(c,tips.mark.get(i),tips.color.get(i));
        }
        return c;
    }

    /**
     * Each mark is "start-end" with an inclusive end; for example "2-5" colors characters 2
     * through 5, because the span is set from 2 to 6.
     */
    private void setColor(SpannableString c, String markString, String colorString) {
        int color=StringUtils.getColorFromHexString(colorString);
        CharacterStyle style=new ForegroundColorSpan(color);
        String[] str=markString.split("-");
        int startMark=StringUtils.toInt(str[0]);
        int end=StringUtils.toInt(str[1]);
        // SPAN_INCLUSIVE_EXCLUSIVE extends the color to text inserted at the span start but not to
        // text inserted at its end.
        c.setSpan(style,startMark,end+1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    }

    public SpannableString getRoomfulString(){
        // Without info an empty SpannableString is returned rather than null, so callers can
        // always display the result.
        if (info==null) return new SpannableString("");
        SpannableString c=new SpannableString(info.content);
        if(info.tips==null||CollectionsUtils.isEmpty(info.tips.color)||CollectionsUtils.isEmpty(info.tips.mark)) return c;
        for (int i = 0; i < info.tips.color.size(); i++) {
            setColor(c,info.tips.mark.get(i),info.tips.color.get(i));
        }
        return c;
    }

    public static class UserBean{
        public int uid;
        public String nickname;
        public String face;
        public int sex;
        public int age;
        public String constellation;
        public int level;
        public Privilege privilege;
        public String markname;
    }

    public static class InfoBean{
        public int roomId;
        public int gid;
        public String content;
        public TipsMsg tips;
    }
}
