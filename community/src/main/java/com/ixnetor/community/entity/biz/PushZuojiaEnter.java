/*
 * Models a room push about an entry and turns its tips text into styled, clickable text. It holds
 * a count, a tips block, user data and vehicle data. getColorfulString builds the text from msg in
 * three passes. First it places a level icon over each "#LV:n#" token. Then it hands color and
 * mark to YzBusinessUtils to color the marked text. Last, it adds a click span for each clickMark
 * entry whose clickType is CLICK_TYPE_OPEN_NAME_CARD. clickMark, clickType and clickParam are read
 * by the same index, so clickType needs an entry for every clickMark position and clickParam one
 * for every clickable position.
 */
package com.ixnetor.community.entity.biz;

import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import com.ixtevo.utils.StringUtils;
import com.ixnetor.community.entity.base.BaseRoomResponse;
import com.ixnetor.community.entity.im.room.msg.TipsMsg;
import com.ixnetor.community.ui.widget.VerticalCenterImageSpan;
import com.ixnetor.community.util.LevelHotDataUiUpdateUtils;
import com.ixnetor.community.util.YzBusinessUtils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PushZuojiaEnter extends BaseRoomResponse{

    /**
     * The clickType value that gives a marked range a click span passing that index's clickParam
     * uid to the listener; any other value leaves the range unclickable.
     */
    public static final int CLICK_TYPE_OPEN_NAME_CARD = 1;

    public int num;

    public TipsEntity tips;
    public UserEntity user;
    public VehicleEntity vehicle;

    public static class TipsEntity{
        public String msg;
        public List<String> mark;
        public List<String> color;
        public List<String> clickMark;
        public List<Integer> clickType;
        public List<ClickParamEntity> clickParam;
        public SpannableString getColorfulString(final TextView view, final TipsMsg.TipsClickListener listener){
            SpannableString spannableString = new SpannableString(msg);
            try{
                // Matches a whole token such as "#LV:12#", with group 1 capturing 12; the image
                // span then covers the full token from m.start() to m.end().
                String regexEncodeString = "#LV:(\\d+)#";
                Pattern pattern = Pattern.compile(regexEncodeString);
                Matcher m = pattern.matcher(msg);

                while (m.find()){
                    // A digit run too large for an int throws here and lands in the catch, so the
                    // whole message falls back to plain text.
                    int level = Integer.valueOf(m.group(1));
                    VerticalCenterImageSpan imageSpan = new VerticalCenterImageSpan(
                            view,
                            LevelHotDataUiUpdateUtils.getInstance().getLevelIconByLevelInLocal(level),
                            LevelHotDataUiUpdateUtils.getInstance().getIconUrlByLevel(level));

                    spannableString.setSpan(imageSpan, m.start(), m.end(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }catch (Exception e){
                // level icons failed: return the plain text without colors or click spans
                return spannableString;
            }
            spannableString = YzBusinessUtils.getColorfulString(spannableString,
                    color , mark);
            // A null clickMark makes the bound zero, so no click spans are added; clickType is
            // read for each index below clickMark.size().
            for (int i = 0; i < (clickMark == null ? 0 : clickMark.size()); i++) {
                YzBusinessUtils.SpMark spMark = YzBusinessUtils.getSpMark(clickMark.get(i));
                // break, not continue: the first mark that getSpMark cannot resolve ends the loop,
                // so later valid marks get no click span.
                if (spMark == null) {
                    break;
                }
                if (clickType.get(i) == CLICK_TYPE_OPEN_NAME_CARD) {
                    // An anonymous class can capture only effectively final locals, so the loop
                    // index is copied for use when the click fires.
                    final int finalI = i;
                    StringUtils.setClickSpan(view, spMark.start, spMark.end, spannableString, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // clickParam is read at click time, not when the span is built, so its
                            // contents at that moment decide the uid passed on.
                            listener.click(clickParam.get(finalI).uid);
                        }
                    });
                }
            }
            return spannableString;
        }

        public static class ClickParamEntity {
            public int uid;
        }
    }

    public static class VehicleEntity{
        public int mid;
        public String mname;
        public String resource;
        public String makewords;
    }

    public static class UserEntity{
        public int age;
        public String face;
        public int gag;
        public int isnew;
        public int lev;
        public int level;
        public String nickname;
        public int sex;
        public int uid;
        public String xingzuo;
    }
}
