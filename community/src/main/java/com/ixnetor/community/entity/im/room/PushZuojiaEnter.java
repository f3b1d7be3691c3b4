/*
 * Room push sent when a user enters with a vehicle. It carries the user, the vehicle, a tips
 * block, a position string and a num count. TipsEntity.getColorfulString turns the tip text into
 * styled text for a TextView: it replaces #LV:n# tokens with level icons, applies colors, attaches
 * name-card click spans, adjusts the view's top margin and, when position is set, brackets a range
 * with icons. UserEntity and VehicleEntity are beans with private fields read through getters and
 * setters.
 */
package com.ixnetor.community.entity.im.room;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.entity.RoomPacket;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.im.room.msg.TipsMsg;
import com.ixnetor.community.ui.widget.VerticalCenterImageSpan;
import com.ixnetor.community.ui.widget.VerticalCenterWithSpacingLineSpan;
import com.ixnetor.community.util.LevelHotDataUiUpdateUtils;
import com.ixnetor.community.util.YzBusinessUtils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PushZuojiaEnter extends RoomPacket {

    /**
     * The clickType value that gets a click span, which calls the listener with the matching
     * clickParam uid. Other clickType values get no click span.
     */
    public static final int CLICK_TYPE_OPEN_NAME_CARD = 1;

    public UserEntity user;
    public VehicleEntity vehicle;
    public TipsEntity tips;
    public String position;
    public int num;

    /**
     * The entering user's profile, exposed only through getters and setters.
     */
    public static class UserEntity {

        private int age;
        private String face;
        private int gag;
        private int isdisplay;
        private int isnew;
        private int lev;
        private int level;
        private String nickname;
        private int sex;
        private int uid;
        private String xingzuo;

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public String getFace() {
            return face;
        }

        public void setFace(String face) {
            this.face = face;
        }

        public int getGag() {
            return gag;
        }

        public void setGag(int gag) {
            this.gag = gag;
        }

        public int getIsdisplay() {
            return isdisplay;
        }

        public void setIsdisplay(int isdisplay) {
            this.isdisplay = isdisplay;
        }

        public int getIsnew() {
            return isnew;
        }

        public void setIsnew(int isnew) {
            this.isnew = isnew;
        }

        public int getLev() {
            return lev;
        }

        public void setLev(int lev) {
            this.lev = lev;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getXingzuo() {
            return xingzuo;
        }

        public void setXingzuo(String xingzuo) {
            this.xingzuo = xingzuo;
        }
    }

    /**
     * Vehicle data exposed through getters and setters over private fields.
     */
    public static class VehicleEntity {

        private String color;
        private String makewords;
        private int mid;
        private String mname;
        private int periods;
        private String resource;
        private String shopresource;

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getMakewords() {
            return makewords;
        }

        public void setMakewords(String makewords) {
            this.makewords = makewords;
        }

        public int getMid() {
            return mid;
        }

        public void setMid(int mid) {
            this.mid = mid;
        }

        public String getMname() {
            return mname;
        }

        public void setMname(String mname) {
            this.mname = mname;
        }

        public int getPeriods() {
            return periods;
        }

        public void setPeriods(int periods) {
            this.periods = periods;
        }

        public String getResource() {
            return resource;
        }

        public void setResource(String resource) {
            this.resource = resource;
        }

        public String getShopresource() {
            return shopresource;
        }

        public void setShopresource(String shopresource) {
            this.shopresource = shopresource;
        }
    }

    /**
     * Tip text plus parallel lists. clickMark, clickType and clickParam share one index, so entry
     * i of each list describes the same clickable mark.
     */
    public static class TipsEntity {

        public String msg;
        public List<String> color;
        public List<String> mark;
        public List<String> clickMark;
        public List<Integer> clickType;
        public List<ClickParamEntity> clickParam;

        /**
         * Runs in a fixed order: level icons, colors, click spans, margin, then the position
         * icons. Everything after building the SpannableString from msg sits in a try with an
         * empty catch. Any later failure therefore returns the text as built up to that point
         * instead of throwing. The TextView's layout params are changed as a side effect.
         */
        public SpannableString getColorfulString(TextView textView, String position, final TipsMsg.TipsClickListener listener) {
            String regex = "#LV:(\\d+)#";
            SpannableString spannableString = new SpannableString(msg);

            try {
                Pattern pattern = Pattern.compile(regex);
                Matcher m = pattern.matcher(msg);

                // Example: for msg "#LV:12# Tom", group 1 is "12" and the span covers 0 to 7, so
                // the whole token is drawn as the level-12 icon. A digit run too long for int
                // throws, and the outer catch ends the method.
                while (m.find()) {
                    int level = Integer.valueOf(m.group(1));
                    VerticalCenterImageSpan imageSpan = new VerticalCenterImageSpan(textView, LevelHotDataUiUpdateUtils.getInstance().getLevelIconByLevelInLocal(level), LevelHotDataUiUpdateUtils.getInstance().getIconUrlByLevel(level));
                    spannableString.setSpan(imageSpan, m.start(), m.end(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                // The returned string replaces spannableString, so the later spans go onto
                // whatever YzBusinessUtils hands back.
                spannableString = YzBusinessUtils.getColorfulString(spannableString, color, mark);
                // A null clickMark means no click spans. clickType and clickParam need at least as
                // many entries; otherwise the index error ends the method through the outer catch.
                for (int i = 0; i < (clickMark == null ? 0 : clickMark.size()); i++) {
                    YzBusinessUtils.SpMark spMark = YzBusinessUtils.getSpMark(clickMark.get(i));
                    // A mark that cannot be parsed returns at once. The remaining marks, the
                    // margin change and the position icons are all skipped.
                    if (null == spMark) {
                        return spannableString;
                    }
                    if (clickType.get(i) == CLICK_TYPE_OPEN_NAME_CARD) {
                        // Copied into a final local so the anonymous listener captures this
                        // iteration's index.
                        final int finalI = i;
                        StringUtils.setClickSpan(
                                textView,
                                spMark.start,
                                spMark.end,
                                spannableString,
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Runs at click time, outside the try, so listener must be
                                        // non-null whenever a type-1 mark exists. clickParam must
                                        // also have an entry at this index.
                                        listener.click(clickParam.get(finalI).uid);
                                    }
                                });
                    }
                }
                // The cast requires MarginLayoutParams. The top margin is set to -2dp, not added,
                // so repeated calls leave it at -2dp.
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) textView.getLayoutParams();
                marginLayoutParams.topMargin = -DensityUtil.dip2px(textView.getContext(), 2);
                textView.setLayoutParams(marginLayoutParams);

                //附加
                if (TextUtils.isEmpty(position)) {
                    // With no position, the text is returned without the bracketing icons.
                    return spannableString;
                }
                // position has the form start-end, with both numbers as indexes into the text.
                // Example "3-8": a space goes in at 3, which moves old index 8 to 9, then the
                // second space goes in at 8 + 2 = 10, right after it. The two spaces therefore
                // bracket old characters 3 through 8 inclusive. A missing "-" or a non-numeric
                // part throws, and the text is returned without the spaces.
                String[] positions = position.split("-");
                int starts = Integer.valueOf(positions[0]);
                int end = Integer.valueOf(positions[1]);

                // The builder copies the existing spans and shifts them as text is inserted.
                SpannableStringBuilder ssb = new SpannableStringBuilder(spannableString);
                //在指定位置前后插入空格，用于放置图标
                ssb.insert(starts, " ");
                ssb.insert(end + 2, " ");
                // Reassigned only after both inserts succeed, so a failed insert leaves the
                // earlier text in place.
                spannableString = new SpannableString(ssb);

                try {
                    // The inner catch stops a drawable failure from discarding the inserted
                    // spaces; they stay, just without icons.
                    Drawable drawable = ResourceUtils.getDrawable(R.mipmap.icon_zuojia_enter_nickname_point);

                    if (null != drawable) {
                        // Bounds have to be set before the drawable goes into an ImageSpan, or it
                        // draws at zero size.
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                        // Each position gets its own span object, because setting the same span
                        // again would move it instead of adding a second one.
                        ImageSpan imageSpan = new VerticalCenterWithSpacingLineSpan(drawable);
                        spannableString.setSpan(
                                imageSpan,
                                starts,
                                starts + 1,
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                        imageSpan = new VerticalCenterWithSpacingLineSpan(drawable);
                        // end + 2 is the index of the second inserted space, as traced in the
                        // example above.
                        spannableString.setSpan(
                                imageSpan,
                                end + 2,
                                end + 2 + 1,
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                } catch (Exception e) {
                }
            } catch (Exception e) {

            }
            return spannableString;
        }

        /**
         * uid that is passed to the listener for the matching click mark.
         */
        public static class ClickParamEntity {

            public int uid;
        }
    }
}
