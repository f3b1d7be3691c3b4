/*
 * Holds a room tip message and turns its text into styled text for a TextView. Static factories
 * fill msg and, for some tips, color and mark lists that give character ranges their colors. Both
 * getColorfulString variants run the same steps in order: color ranges, click spans, icon spaces
 * from imgMark and imgType, #LV:n# level tags that become icons or are cut out, and a numbered
 * star badge when the TextView's tag is an Integer. clickType and clickParam are read at each
 * clickMark index, and imgType at each imgMark index.
 */
package com.ixnetor.community.entity.im.room.msg;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.entity.Privilege;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.entity.net.RespUserConfig;
import com.ixnetor.community.helper.UserConfigHelper;
import com.ixnetor.community.ui.widget.UrlImageSpan;
import com.ixnetor.community.ui.widget.VerticalCenterImageSpan;
import com.ixnetor.community.ui.widget.VerticalCenterWithSpacingLineSpan;
import com.ixnetor.community.util.LevelHotDataUiUpdateUtils;
import com.ixnetor.community.util.WordReplaceHelper;
import com.ixnetor.community.util.YzBusinessUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 提示相关的消息
 */

public class TipsMsg extends BaseRoomMessage {
	/**
	 * Six-digit hex color strings such as e0e0e0, passed with mark to
	 * YzBusinessUtils.getColorfulString.
	 */
	public List<String> color;
	/**
	 * Ranges written as start-end, parsed by YzBusinessUtils.getSpMark; getBroadCastTips also cuts
	 * one substring per entry.
	 */
	public List<String> mark;
	/**
	 * Ranges in the same start-end form that may become clickable; entry i is matched with
	 * clickType and clickParam entry i.
	 */
	public List<String> clickMark;
	/**
	 * Text positions where an icon space is inserted, counted before any insertion; entry i takes
	 * its icon from imgType entry i.
	 */
	public List<Integer> imgMark;
	public List<String> imgType;// {newer}
	public List<Integer> clickType;// =1
	/**
	 * Only uid is read, and it is handed to the listener when the matching range is tapped.
	 */
	public List<ClickParamEntity> clickParam;
	public Privilege privilege;
	public int lev;
	/**
	 * The only clickType value that gets a click span; ranges with other values stay plain.
	 */
	public static final int CLICK_TYPE_OPEN_NAME_CARD = 1;

	public static class ClickParamEntity {
		public int uid;
	}

	public interface TipsClickListener {
		void click(int uid);
	}

	/**
	 * Looks up the cue keyed by the secure_tips string, filters its content through
	 * WordReplaceHelper, and shares the cue's own color and mark list objects rather than new
	 * lists.
	 */
	public static TipsMsg getGreenTips() {
		RespUserConfig.CueEntity cueEntity = UserConfigHelper.getInstance().getRoomServiceCue(YzApplication.context.getResources().getString(R.string.secure_tips));
		TipsMsg tipsMsg = new TipsMsg();
		tipsMsg.msg = WordReplaceHelper.replaceFirefly(cueEntity.content);
		tipsMsg.color = cueEntity.tips.color;
		tipsMsg.mark = cueEntity.tips.mark;
		return tipsMsg;
	}

	/**
	 * Picks the anchor or viewer wording; color and mark stay null.
	 */
	public static TipsMsg getNetworkGPRSTips(boolean anchor) {
		TipsMsg tipsMsg = new TipsMsg();
		if (anchor) {
			tipsMsg.msg = YzApplication.context.getString(R.string.anchor_tips_your_using_gprs_data);
		} else {
			tipsMsg.msg = YzApplication.context.getString(R.string.viewer_tips_your_using_gprs_data);
		}
		return tipsMsg;
	}

	public static TipsMsg getBeManagerTips() {
		TipsMsg tipsMsg = new TipsMsg();
		tipsMsg.msg = YzApplication.context.getString(R.string.you_are_invited_be_manager);
		return tipsMsg;
	}

	public static TipsMsg getCancelBeManagerTips() {
		TipsMsg tipsMsg = new TipsMsg();
		tipsMsg.msg = YzApplication.context.getString(R.string.you_are_cancel_be_manager);
		return tipsMsg;
	}

	/**
	 * The single mark spans the whole message: for a message of 12 characters it is "0-11", paired
	 * with the one color.
	 */
	public static TipsMsg getBarrageSendTips() {
		TipsMsg tipsMsg = new TipsMsg();
		tipsMsg.color = new ArrayList<>();
		tipsMsg.msg = YzApplication.context.getString(R.string.tips_barrage_must_level_more_than_one);
		tipsMsg.color.add("e0e0e0");

		tipsMsg.mark = new ArrayList<>();
		tipsMsg.mark.add("0-" + (tipsMsg.msg.length() - 1));
		return tipsMsg;
	}

	/**
	 * isRoom chooses between two wordings; the color is 000000 over a full-text mark built as in
	 * getBarrageSendTips.
	 */
	public static TipsMsg getHongbaoSendTips(boolean isRoom) {
		TipsMsg tipsMsg = new TipsMsg();
		tipsMsg.color = new ArrayList<>();
		tipsMsg.msg =YzApplication.context.getString(isRoom? R.string.tips_hongbao_necessary_level:R.string.tips_hongbao_necessary_level_2);
		tipsMsg.color.add("000000");
		tipsMsg.mark = new ArrayList<>();
		tipsMsg.mark.add("0-" + (tipsMsg.msg.length() - 1));
		return tipsMsg;
	}

	public static TipsMsg getFansGroupSendTips() {
		TipsMsg tipsMsg = new TipsMsg();
		tipsMsg.color = new ArrayList<>();
		tipsMsg.msg = YzApplication.context.getString(R.string.tips_barrage_must_level_more_than_three);
		tipsMsg.color.add("e0e0e0");

		tipsMsg.mark = new ArrayList<>();
		tipsMsg.mark.add("0-" + (tipsMsg.msg.length() - 1));
		return tipsMsg;
	}

	public static TipsMsg buildNormalTips(String msg) {
		TipsMsg tipsMsg = new TipsMsg();
		tipsMsg.msg = msg;
		return tipsMsg;
	}

	/**
	 * Builds the styled form of msg; the tips-only level rule is target plus level above zero for
	 * every #LV:n# tag.
	 */
	public SpannableString getColorfulString(final TextView tv, boolean target, final TipsClickListener listener) {
		SpannableString sps = new SpannableString("");
		try {
			// Turns the two-character sequence backslash-n in the stored text into real line
			// breaks before any range is applied.
			sps = new SpannableString(this.msg.replace("\\n", "\n"));
			sps = YzBusinessUtils.getColorfulString(sps, this.color, this.mark);
			// A null clickMark gives zero passes, so no click spans are added.
			for (int i = 0; i < (clickMark == null ? 0 : clickMark.size()); i++) {
				YzBusinessUtils.SpMark spMark = YzBusinessUtils.getSpMark(clickMark.get(i));
				if (spMark == null) {
					// An unparsable click range returns at once, skipping the icon, level-tag and
					// badge steps.
					return sps;
				}
				// 添加可点击的区域
				if (clickType.get(i) == CLICK_TYPE_OPEN_NAME_CARD) {
					// Captures the index so the tap handler reads the clickParam entry for this
					// range when tapped.
					final int finalI = i;
					StringUtils.setClickSpan(tv, spMark.start, spMark.end, sps, new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							if (listener != null) {
								// clickParam is read at tap time, so it must hold an entry at this
								// index by then.
								listener.click(TipsMsg.this.clickParam.get(finalI).uid);
							}
						}
					});

				}
			}

			if (imgMark != null && imgMark.size() != 0) {
				// 添加图标
				SpannableStringBuilder ssb = new SpannableStringBuilder(sps);
				for (int i = 0; i < imgMark.size(); i++) {
					// Adding i shifts each position by one per earlier entry: imgMark [3, 7] puts
					// spaces at 3 and then 8, which is original position 7 after the first space.
					int index = imgMark.get(i) + i;
					int resId = getColorfulWithIconString(i);
					if (resId != -1) {
						ssb.insert(index, " ");
					}
				}
				// The second pass works on the spaced text so the same index sums land on the
				// inserted spaces.
				sps = new SpannableString(ssb);
				for (int i = 0; i < imgMark.size(); i++) {
					int index = imgMark.get(i) + i;
					int resId = getColorfulWithIconString(i);
					if (resId != -1) {
						Drawable drawable = YzApplication.context.getResources().getDrawable(resId);
						// / 这一步必须要做,否则不会显示.
						drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
						ImageSpan imageSpan = new VerticalCenterWithSpacingLineSpan(drawable);
						// The span covers just the inserted space, so that space is drawn as the
						// icon.
						sps.setSpan(imageSpan, index, index + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
					}
				}
			}

			// Each #LV:digits# tag is either replaced visually by a level icon or removed from the
			// text.
			String patternStr = "#LV:(\\d+)#";
			SpannableStringBuilder ssb = new SpannableStringBuilder(sps);
			Pattern pattern = Pattern.compile(patternStr);
			Matcher m = pattern.matcher(ssb.toString());
			List<Integer> indexs = new ArrayList<>();
			while (m.find()) {
				// A digit run too long for int throws NumberFormatException, which the catch below
				// turns into an early return.
				int level = Integer.valueOf(m.group(1));
				// 只有vip用户等级大于0才会显示，其余情况不显示
				boolean show = target && level > 0;
				// Hidden tags are stored as start/end pairs in the text's coordinates before any
				// removal.
				if (!show) {
					indexs.add(m.start());
					indexs.add(m.end());
				} else {
					int levIcon = LevelHotDataUiUpdateUtils.getInstance().getLevelIconByLevelInLocal(level);
					String movieStr = LevelHotDataUiUpdateUtils.getInstance().getIconUrlByLevel(level);
					// 添加图标
					ImageSpan imageSpan = new VerticalCenterImageSpan(tv, levIcon, movieStr);
					// Spans are set on sps by match positions in ssb's text; this only lines up
					// because nothing has been removed yet. Removal happens afterwards on a
					// copy of sps that carries these spans.
					sps.setSpan(imageSpan, m.start(), m.end(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
				}
			}
			// Only runs when some tag was hidden; the copy is taken from sps so the shown level
			// icons are kept.
			ssb = new SpannableStringBuilder(sps);
			if (!indexs.isEmpty()) {
				int length = 0;
				// Removing a range shifts later text left, so each pair is offset by the total
				// already removed: tags at [2,9) and [15,22) remove [2,9), then [8,15).
				for (int i = 0; i < indexs.size(); i = i + 2) {
					ssb.replace(indexs.get(i) - length, indexs.get(i + 1) - length, "");
					length += indexs.get(i + 1) - indexs.get(i);
				}
				sps = new SpannableString(ssb);
			}

			// When the TextView's tag holds an Integer, that number is drawn onto a star icon
			// placed in front of the text.
			if (tv.getTag() != null && tv.getTag() instanceof Integer) {
				String data = String.valueOf((Integer) tv.getTag());
				SpannableStringBuilder builder = new SpannableStringBuilder(sps);
				// The leading space is the placeholder the badge span covers; every earlier span
				// moves right by one.
				builder.insert(0, " ");
				sps = new SpannableString(builder);
				// drawable to bitmap and add text
				Bitmap myBitmap = BitmapFactory.decodeResource(tv.getResources(), R.mipmap.icon_room_chat_online_lev_star).copy(Bitmap.Config.ARGB_8888, true);
				Canvas canvas = new Canvas(myBitmap);
				Paint paint = new Paint();
				paint.setAntiAlias(true);
				paint.setTextSize(DensityUtil.sp2px(YzApplication.context, 9));
				paint.setColor(0xFFFFFFFF);
				paint.setTextAlign(Paint.Align.CENTER);
				Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
				// top is negative, so this centers the glyphs vertically: height 40, top -10,
				// bottom 3 gives (40-3+10)/2 = 23.
				int baseline = (myBitmap.getHeight() - fontMetrics.bottom - fontMetrics.top) / 2;
				canvas.drawText(data, myBitmap.getWidth() / 2, baseline, paint);
				// bitmap to drawable and set size
				Drawable drawable = new BitmapDrawable(ResourceUtils.getResource(), myBitmap);
				drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
				ImageSpan mySpan = new VerticalCenterWithSpacingLineSpan(drawable);
				// 设置图标
				sps.setSpan(mySpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
			}
		} catch (Exception e) {
			// Any failure is logged and the last sps assigned is returned, which may carry only
			// part of the styling.
			LogUtils.e("liveChatMsg -> " + msg);
			e.printStackTrace();
		}
		return sps;
	}

	/**
	 * Returns one substring of str per mark entry, in mark order; mark must not be null and each
	 * entry must parse.
	 */
	public String[] getBroadCastTips(String str) {
		String[] ss = new String[mark.size()];
		for (int i = 0; i < mark.size(); i++) {
			ss[i] = getDataString(str, mark.get(i));
		}
		return ss;
	}

	/**
	 * getSpMark must succeed here, since a null result throws when its start is read.
	 */
	private String getDataString(String str, String markStr) {
		YzBusinessUtils.SpMark spMark = YzBusinessUtils.getSpMark(markStr);
		return StringUtils.cutString(str, spMark.start, spMark.end);
	}


	/**
	 * Same steps as the other variant, but styles the given str instead of msg, with no
	 * backslash-n conversion, and picks visibility per level tag.
	 */
	public SpannableString getColorfulString(final TextView tv, String str, boolean target, boolean target2, boolean tips, final TipsClickListener listener,boolean isBroadCastTips) {
		SpannableString sps = new SpannableString("");
		try {
			// str is used exactly as given, so the color, click and icon ranges must refer to its
			// positions.
			sps = new SpannableString(str);
			sps = YzBusinessUtils.getColorfulString(sps, this.color, this.mark);
			for (int i = 0; i < (clickMark == null ? 0 : clickMark.size()); i++) {
				YzBusinessUtils.SpMark spMark = YzBusinessUtils.getSpMark(clickMark.get(i));
				if (spMark == null) {
					return sps;
				}
				// 添加可点击的区域
				if (clickType.get(i) == CLICK_TYPE_OPEN_NAME_CARD) {
					final int finalI = i;
					StringUtils.setClickSpan(tv, spMark.start, spMark.end, sps, new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							if (listener != null) {
								listener.click(TipsMsg.this.clickParam.get(finalI).uid);
							}
						}
					});
				}
			}

			if (imgMark != null && imgMark.size() != 0) {
				// 添加图标
				SpannableStringBuilder ssb = new SpannableStringBuilder(sps);
				for (int i = 0; i < imgMark.size(); i++) {
					int index = imgMark.get(i) + i;
					int resId = getColorfulWithIconString(i);
					if (resId != -1) {
						ssb.insert(index, " ");
					}
				}
				sps = new SpannableString(ssb);
				for (int i = 0; i < imgMark.size(); i++) {
					int index = imgMark.get(i) + i;
					int resId = getColorfulWithIconString(i);
					if (resId != -1) {
						Drawable drawable = YzApplication.context.getResources().getDrawable(resId);
						// / 这一步必须要做,否则不会显示.
						drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
						ImageSpan imageSpan = new VerticalCenterWithSpacingLineSpan(drawable);
						sps.setSpan(imageSpan, index, index + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
					}
				}
			}

			String patternStr = "#LV:(\\d+)#";
			SpannableStringBuilder ssb = new SpannableStringBuilder(sps);
			Pattern pattern = Pattern.compile(patternStr);
			Matcher m = pattern.matcher(ssb.toString());
			List<Integer> indexs = new ArrayList<>();
			int i = 0;
			// 第一个等级用前者的vip状态，之后的等级用另一方的vip状态
			boolean firstTarget = tips ? target : target2;
			boolean secondTarget = tips ? target2 : target;
			while (m.find()) {
				// Broadcast tips ignore both flags, but the level above zero check still applies,
				// so #LV:0# is cut even there.
				int level = Integer.valueOf(m.group(1));
				//广播消息的等级一直显示
				target = isBroadCastTips?true:(i == 0 ? firstTarget : secondTarget);
				// 只有vip用户等级大于0才会显示，其余情况不显示
				target &= (level <= 0) ? false : true;
				if (!target) {
					indexs.add(m.start());
					indexs.add(m.end());
				} else {
					int levIcon = LevelHotDataUiUpdateUtils.getInstance().getLevelIconByLevelInLocal(level);
					String movieStr = LevelHotDataUiUpdateUtils.getInstance().getIconUrlByLevel(level);
					// 添加图标
					UrlImageSpan imageSpan = new VerticalCenterImageSpan(tv, levIcon, movieStr);
					//默认情况下不设置大小，让规则自定，广播消息则设置大小
					if(isBroadCastTips) {
						// Broadcast icons are sized to two thirds of the level1_1 drawable: 60 by
						// 30 becomes 40 by 20.
						Drawable drawable = ResourceUtils.getDrawable(R.mipmap.level1_1);
						imageSpan.setDrawableSize(drawable.getIntrinsicWidth()*2/3,drawable.getIntrinsicHeight()*2/3);
					}
					sps.setSpan(imageSpan, m.start(), m.end(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
				}
				// Counts tags found so far, so only the first match uses firstTarget.
				i++;
			}

			ssb = new SpannableStringBuilder(sps);
			if (!indexs.isEmpty()) {
				int length = 0;
				// i is reused here as the pair index over indexs.
				for (i = 0; i < indexs.size(); i = i + 2) {
					ssb.replace(indexs.get(i) - length, indexs.get(i + 1) - length, "");
					length += indexs.get(i + 1) - indexs.get(i);
				}
				sps = new SpannableString(ssb);
			}

			// Same star badge as the other variant, taken from the TextView's Integer tag.
			if (tv.getTag() != null && tv.getTag() instanceof Integer) {
				String data = String.valueOf((Integer) tv.getTag());
				SpannableStringBuilder builder = new SpannableStringBuilder(sps);
				builder.insert(0, " ");
				sps = new SpannableString(builder);
				// drawable to bitmap and add text
				Bitmap myBitmap = BitmapFactory.decodeResource(tv.getResources(), R.mipmap.icon_room_chat_online_lev_star).copy(Bitmap.Config.ARGB_8888, true);
				Canvas canvas = new Canvas(myBitmap);
				Paint paint = new Paint();
				paint.setAntiAlias(true);
				paint.setTextSize(DensityUtil.sp2px(YzApplication.context, 9));
				paint.setColor(0xFFFFFFFF);
				paint.setTextAlign(Paint.Align.CENTER);
				Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
				int baseline = (myBitmap.getHeight() - fontMetrics.bottom - fontMetrics.top) / 2;
				canvas.drawText(data, myBitmap.getWidth() / 2, baseline, paint);
				// bitmap to drawable and set size
				Drawable drawable = new BitmapDrawable(ResourceUtils.getResource(), myBitmap);
				drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
				ImageSpan mySpan = new VerticalCenterWithSpacingLineSpan(drawable);
				// 设置图标
				sps.setSpan(mySpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
			}
		} catch (Exception e) {
			LogUtils.e("liveChatMsg -> " + msg);
			e.printStackTrace();
		}
		return sps;
	}

	/**
	 * 得到相应的图标资源id，-1为不显示
	 */
	public int getColorfulWithIconString(Integer i) {
		// Icons appear only for indexes that imgType covers; an imgMark entry beyond imgType's end
		// gets no space and no icon.
		int res = -1;
		if(imgType==null || imgType.size()==0 || i>=imgType.size()) {
			return res;
		}
		String imgString = imgType.get(i);
		// A null entry in imgType makes the string switch throw NullPointerException, which the
		// callers' catch absorbs.
		switch (imgString) {
			case "newer":
				res = R.mipmap.icon_new_person_tag;
				break;
			default:
				break;
		}
		return res;
	}

	@Override
	public String toString() {
		// Lists only msg and the range lists; privilege and lev are left out.
		return "TipsMsg{" +
				"msg='" + msg + '\'' +
				", color=" + color +
				", mark=" + mark +
				", clickMark=" + clickMark +
				", imgMark=" + imgMark +
				", imgType=" + imgType +
				", clickType=" + clickType +
				", clickParam=" + clickParam +
				'}';
	}
}
