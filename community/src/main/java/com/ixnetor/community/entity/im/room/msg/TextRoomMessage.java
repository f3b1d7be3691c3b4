/*
 * Holds one public chat room message with the sender's privilege, the system-tip lists and the
 * danmaku flag, and renders it into a TextView. buildMyTextMsg fills a message from the logged-in
 * account. setChatText builds "nickname：msg", reserving placeholder text that image spans then
 * cover for the level and first-charge icons, colors the nickname and can make it clickable, and
 * can insert a space that carries a drawn online-level badge. getSystemTips moves the system-tip
 * fields into a TipsMsg.
 */
package com.ixnetor.community.entity.im.room.msg;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.entity.Privilege;
import com.ixnetor.common.helper.AccountInfoUtils;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.ImageUtil;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.entity.im.room.BaseViewerMessage;
import com.ixnetor.community.ui.widget.VerticalCenterImageSpan;
import com.ixnetor.community.ui.widget.VerticalCenterWithSpacingLineSpan;
import com.ixnetor.community.util.LevelHotDataUiUpdateUtils;

import java.util.List;

/**
 * 公聊文本消息
 *
 */
public class TextRoomMessage extends BaseViewerMessage {
    /**
     * 系统消息
     */
    public String  sysmsg;
    /**
     * 特权信息
     */
    public Privilege privilege;
    public List<String> mark;
    public List<String>color;
    /**
     * 图片标记
     */
    public List<Integer> imgMark;
    /**
     * 图片类型
     */
    public List<String> imgType;
    /**
     * 需要点击的clickMark
     */
    public List<String> clickMark;
    public List<Integer> clickType;
    public List<TipsMsg.ClickParamEntity>  clickParam;
    /**
     * Show flag and danmaku flag, copied as received; buildMyTextMsg sets danmu from its argument.
     */
    public int     isshow;
    public int     danmu;

    public String   toNickName;

    public int msgtype;

    public int isnew;
    /**
     * Danmaku type codes: 1 marks a system entry and 0 a user entry.
     */
    public static int DANMAKU_TYPE_SYSTEM = 1;
    public static int DANMAKU_TYPE_USER = 0;

    /**
     * Placeholder text that the level icon span covers; its length of 6 shifts every later span
     * offset.
     */
    private final String LEVEL_CONTAINER = "#LEVEL";

    /**
     * Placeholder text that the first-charge icon span covers; its length is 13.
     */
    private final String FIRST_CHARGE = "#FIRST_CHARGE";

    public TextRoomMessage()
    {
        // Text type 1 is fixed here, so every instance, including those from buildMyTextMsg,
        // reports TYPE_TEXT_MSG.
        this.type = BaseRoomMessage.TYPE_TEXT_MSG;
    }

    /**
     * 创建我发送的消息
     */
    public static TextRoomMessage buildMyTextMsg(String text, int daNmu) {
        // Sender fields come from the current account, so the message can be shown locally as if
        // it had been received.
        TextRoomMessage textRoomMessage = new TextRoomMessage();
        textRoomMessage.msg = text;
        textRoomMessage.danmu = daNmu;
        textRoomMessage.level = AccountInfoUtils.getCurrentUser().level;
        textRoomMessage.uid = AccountInfoUtils.getIntUid();
        textRoomMessage.lev = AccountInfoUtils.getCurrentUser().lev;
        textRoomMessage.nickname = AccountInfoUtils.getCurrentUser().nickname;
        textRoomMessage.isnew = AccountInfoUtils.getCurrentUser().isnew;

        return textRoomMessage;
    }


    /**
     * Span offsets are computed against the final string, so the placeholders must be built before
     * any span is attached. Example: nickname "Amy" with a level above 0 and both privileges gives
     * "#LEVEL" + "Amy#FIRST_CHARGE" + "：" + msg. That makes offset 6, puts the click and color
     * span at 6 to 9, and puts the charge icon at 9 to 22.
     */
    public void setChatText(TextView textView, View.OnClickListener onClickListener) {
        if (nickname == null) {
            LogUtils.e("nickName为空!");
            // An empty nickname keeps the nickname.length() calls below from failing on null, and
            // keeps the word "null" out of the text.
            nickname = "";
        }

        // Both flags are false when privilege is null.
        boolean vip = privilege != null && privilege.richPower > 0;

        boolean firstCharge = privilege != null && privilege.firstChargePower > 0;

        int offset = 0;
        String tempNickName = nickname;
        int chargeIconOffset = 0;
        // The charge placeholder is added only when both flags hold. chargeIconOffset starts at
        // the nickname length, so it points at the start of the placeholder.
        if (firstCharge && vip) {
            tempNickName += FIRST_CHARGE;
            chargeIconOffset = nickname.length();
        }
        SpannableString spannableString;
        // The level icon appears only for a VIP with a level above 0. The other two branches build
        // the same text, with offset left at 0.
        if (level > 0) {
            if (vip) {
                spannableString = new SpannableString(LEVEL_CONTAINER + tempNickName + "：" + msg);
                VerticalCenterImageSpan urlImageSpan = new VerticalCenterImageSpan(textView, LevelHotDataUiUpdateUtils.getInstance().getLevelIconByLevelInLocal(level),
                        LevelHotDataUiUpdateUtils.getInstance().getIconUrlByLevel(level));
                setTextIcon(urlImageSpan, spannableString, 0, LEVEL_CONTAINER.length());
                // Everything after the level placeholder moves right by 6, so both the nickname
                // offset and the charge offset grow by that length.
                offset = LEVEL_CONTAINER.length();
                chargeIconOffset += LEVEL_CONTAINER.length();
            } else {
                spannableString = new SpannableString(tempNickName + "：" + msg);
            }
        } else {
            spannableString = new SpannableString(tempNickName + "：" + msg);
        }

        // Only the nickname characters are clickable, never the placeholders, and no click span is
        // set without a listener.
        if(onClickListener!=null) {
            StringUtils.setClickSpan(textView, offset, offset + nickname.length(), spannableString, onClickListener);
        }
        // This condition matches the one that appended FIRST_CHARGE, so the span always covers
        // real placeholder text.
        if (vip && firstCharge) {
            VerticalCenterImageSpan chargeImageSpan = new VerticalCenterImageSpan(textView, R.mipmap.first_charge_icon, "");
            setTextIcon(chargeImageSpan,spannableString,chargeIconOffset,chargeIconOffset+FIRST_CHARGE.length());
        }

        //会员颜色
        setTextWithColor(spannableString,offset,offset + nickname.length(), vip ? LevelHotDataUiUpdateUtils.getInstance().getColorByLevel(level, false) : ResourceUtils.getColor(R.color.room_message_nickname_rookie));
        // The online-level badge is drawn only when the view's tag holds an Integer. That number,
        // unboxed by the cast below, becomes the badge text.
        if (textView.getTag() != null && textView.getTag() instanceof Integer) {
            long startTime = System.currentTimeMillis();
            String lev = String.valueOf((int) textView.getTag());

            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(spannableString);
            // A space is inserted right after the nickname and any FIRST_CHARGE text to hold the
            // badge, so every later character moves one place right.
            spannableStringBuilder.insert(offset + tempNickName.length(), " ");
            spannableString = new SpannableString(spannableStringBuilder);
            // Measured from the start of tempNickName, this index lands on the inserted space,
            // whether or not FIRST_CHARGE text was appended.
            int index = tempNickName.length();

            //在线等级头像
            Drawable tempDrawable = ResourceUtils.getDrawable(R.drawable.shape_online_lev_bg).mutate();

            Bitmap bitmap = ImageUtil.drawableToBitmap(tempDrawable, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);

            // The text is centered horizontally, so it is drawn at half the bitmap width.
            final Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setTextSize(DensityUtil.sp2px(YzApplication.context, 9));
            paint.setColor(Color.WHITE);
            paint.setTextAlign(Paint.Align.CENTER);

            Rect rect = new Rect();
            paint.getTextBounds(lev, 0, lev.length(), rect);
            Paint.FontMetricsInt fm = paint.getFontMetricsInt();

            // This centers the text vertically, because fm.top is negative. For a height of 40
            // with top -20 and bottom 5, the baseline is (40 - 5 + 20) / 2 = 27.
            int baseline = (bitmap.getHeight() - fm.bottom - fm.top) / 2;
            canvas.drawText(lev, bitmap.getWidth() / 2, baseline, paint);

            Drawable selectedDrawable = new BitmapDrawable(ResourceUtils.getResource(), bitmap);
            selectedDrawable.setBounds(0, 0, selectedDrawable.getIntrinsicWidth(), selectedDrawable.getIntrinsicHeight());
            VerticalCenterWithSpacingLineSpan spacingLineSpan = new VerticalCenterWithSpacingLineSpan(selectedDrawable);
            // The badge span covers exactly the one inserted space. In the "Amy" example, index 16
            // plus offset 6 gives the range 22 to 23.
            spannableString.setSpan(spacingLineSpan, index + offset, offset + 1 + index, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
            long endTime = System.currentTimeMillis();
            LogUtils.debug("dbg, lev icon costTime : " + (endTime - startTime));
        }
        LogUtils.debug("dbg, TextRoomMessage -> " + spannableString.toString());
        textView.setText(spannableString);
    }

    /**
     * Loads the drawable by resource id, sizes it to its intrinsic bounds and attaches it as a
     * plain ImageSpan over start to end.
     */
    private void setTextIcon(Context context,int drawableId,SpannableString spannableString,int start,int end){
        Drawable drawable = context.getResources().getDrawable(drawableId);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        ImageSpan imageSpan = new ImageSpan(drawable);
        spannableString.setSpan(imageSpan, start, end, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
    }

    private void setTextVerticalCenterIcon(Context context,int drawableId,SpannableString spannableString,int start,int end){
    }

    /**
     * The color applies to the characters from start up to, but not including, end.
     */
    private void setTextWithColor(SpannableString spannableString,int start,int end,int color){
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
        spannableString.setSpan(colorSpan, start, end, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
    }

    /**
     * Attaches a span that was already built, such as the level or charge icon, over the
     * placeholder range.
     */
    private void setTextIcon(ImageSpan imageSpan,SpannableString spannableString,int start,int end){
        spannableString.setSpan(imageSpan, start, end, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
    }

    @Override
    public String toString() {
        return "TextRoomMessage{" +
                "msg='" + msg + '\'' +
                ", toNickName='" + toNickName + '\'' +
                ", danmu=" + danmu +
                ", isnew=" + isnew +
                ", LEVEL_CONTAINER='" + LEVEL_CONTAINER + '\'' +
                '}';
    }

    /**
     * @return System item entity.
     */
    public TipsMsg getSystemTips() {
        // The list references are shared with this message, not copied, so any change to them
        // shows up in both objects.
        TipsMsg tipsMsg = new TipsMsg();
        tipsMsg.color = color;
        tipsMsg.mark = mark;
        tipsMsg.msg = sysmsg;
        tipsMsg.clickParam = clickParam;
        tipsMsg.imgMark =imgMark;
        tipsMsg.imgType =imgType;
        tipsMsg.clickMark=clickMark;
        tipsMsg.clickMark=clickMark;
        return tipsMsg;
    }
}
