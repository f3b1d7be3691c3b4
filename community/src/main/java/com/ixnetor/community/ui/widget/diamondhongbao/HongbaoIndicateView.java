/*
 * Shows a banner that holds two panels from one inflated layout, a normal panel with an avatar and
 * a text line and a global panel with two HTML-styled lines, and keeps exactly one panel visible
 * after a setter runs. Each setter fills a template by swapping the "#nickname" and "#count"
 * markers, makes the whole view visible and hides the other panel. The templates are static, so
 * they are read from resources once, when the class is first initialized. The constructors run
 * init first, because both setters use the child views it looks up.
 */
package com.ixnetor.community.ui.widget.diamondhongbao;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.util.UiTool;

public class HongbaoIndicateView extends FrameLayout {

	private YzImageView  yiv_hongbao_sender_avatar;
	private YzTextView	 ytv_sender_and_text;
	private YzTextView	 ytv_global_hongbao_text;
	private TextView     tv_global_hongbao_text_hint;

	private RelativeLayout rl_normal_hongbao;
	private RelativeLayout rl_global_hongbao;

	/**
	 * Static finals are evaluated once at class initialization, so all instances share the
	 * resource text read at that moment.
	 */
	private static final String NORMAL_HONGBAO_TEXT = ResourceUtils.getString(R.string.nickname_send_hongbao_go_fast);
	/**
	 * Holds HTML (a font tag and a non-breaking space), so it must go through getHTMLSpanned
	 * rather than straight into setText.
	 */
	private static final String GLOBAL_HONGBAO_TEXT1 = " <font color='#FFF000'>&nbsp;"+ResourceUtils.getString(R.string.tips_to)+"：</font>"+ResourceUtils.getString(R.string.nickname_room_count_diamond);
	private static final String GLOBAL_HONGBAO_TEXT2 = ResourceUtils.getString(R.string.waiting_for_get)+"<font color='#FFF000'>"+ResourceUtils.getString(R.string.come_here_fast)+">></font>";
	private static final String NICKNAME = "#nickname";
	private static final String COUNT = "#count";

	public HongbaoIndicateView(Context context) {
		super(context);
		init();
	}

	public HongbaoIndicateView(Context context, AttributeSet attrs){
		super(context,attrs);
		init();
	}

	private void init(){
		LayoutInflater.from(getContext()).inflate(R.layout.view_hongbao_indicate, this);
		rl_normal_hongbao = findViewById(R.id.rl_normal_hongbao);
		yiv_hongbao_sender_avatar = findViewById(R.id.yiv_hongbao_sender_avatar);
		ytv_sender_and_text = findViewById(R.id.ytv_sender_and_text);

		rl_global_hongbao = findViewById(R.id.rl_global_hongbao);
		ytv_global_hongbao_text = findViewById(R.id.ytv_global_hongbao_text);
		tv_global_hongbao_text_hint = findViewById(R.id.tv_global_hongbao_text_hint);
	}

	public void setNormalHongbaoIndicate(String nickname, String faceUrl){
		// A null nickname returns early and leaves the view's visibility and both panels as they
		// were.
		if (nickname != null) {
			this.setVisibility(View.VISIBLE);
			rl_normal_hongbao.setVisibility(View.VISIBLE);
			rl_global_hongbao.setVisibility(View.GONE);
			// String.replace swaps every occurrence of the marker, not only the first.
			String text = NORMAL_HONGBAO_TEXT.replace(NICKNAME, nickname);
			ytv_sender_and_text.setText(text);
			ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(faceUrl), yiv_hongbao_sender_avatar, R.mipmap.default_place_holder_circle);
		}
	}

	public void setGlobalHongbaoIndicate(String nickname,int count){
		if (nickname!=null) {
			this.setVisibility(View.VISIBLE);
			rl_normal_hongbao.setVisibility(View.GONE);
			rl_global_hongbao.setVisibility(View.VISIBLE);
			// The count goes in as its decimal text, so count 5 puts "5" in place of each
			// "#count".
			String text1 = GLOBAL_HONGBAO_TEXT1.replace(NICKNAME, nickname).replace(COUNT, String.valueOf(count));
			ytv_global_hongbao_text.setText(getHTMLSpanned(text1));
			tv_global_hongbao_text_hint.setText(getHTMLSpanned(GLOBAL_HONGBAO_TEXT2));
		}
	}

	private Spanned getHTMLSpanned(String text){
		Spanned spanned;
		// On API 24 and above the one-argument fromHtml is deprecated, so the legacy mode flag is
		// passed there to get the same parsing.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
			spanned = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY);
		}else {
			spanned = Html.fromHtml(text);
		}
		return spanned;
	}
}
