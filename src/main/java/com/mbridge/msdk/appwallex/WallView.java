/*
 * Hosts an app-wall screen inside a RelativeLayout, either as a tabbed list of campaigns in a
 * ViewPager or as an in-app browser. Callers configure it through setParamsIntent, setTypeAndUrl
 * and the listener setters, then call load or refresh to build the child view. The wall path first
 * runs onCreate, which creates the reporters and the ClickManager that every TabListView shares.
 * Redirection callbacks from ClickManager drive a reusable loading dialog, and dismissing that
 * dialog cancels the click. The params Bundle supplies the visual overrides, and destory tears
 * down views, images and the click manager so onCreate can run again.
 */
package com.mbridge.msdk.appwallex;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.mbridge.msdk.MBridgeConstans;
import com.mbridge.msdk.appwall.model.TabInfo;
import com.mbridge.msdk.appwall.model.WallSetting;
import com.mbridge.msdk.appwall.view.WallViewPager;
import com.mbridge.msdk.appwall.viewpager.indicater.TabPageIndicator;
import com.mbridge.msdk.click.ClickManager;
import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.foundation.tools.LogUtil;
import com.mbridge.msdk.foundation.tools.UrlUtil;
import com.mbridge.msdk.foundation.tools.ScreenUtil;
import com.mbridge.msdk.foundation.webview.BrowserView;
import com.mbridge.msdk.out.AppWallTrackingListener;
import com.mbridge.msdk.out.Campaign;
import com.mbridge.msdk.out.LoadListener;
import com.mbridge.msdk.out.MBWallHandler;
import com.mbridge.msdk.out.NativeListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * WallView 支持两种展示类型：
 * 1、wall：appwall 列表
 * 2、webview：加载 url 的浏览器view
 */
public class WallView extends RelativeLayout {
	/**
	 * Matches the literal wall-setting type "1" that createWallView compares to switch to the
	 * browser view; the type field itself uses "wall" and "webview" instead.
	 */
	public static final String WEBVIEW = "1";

	public static final String NATIVE = "2";

	/**
	 * Ad unit that the settings lookup, reporters, ClickManager and every tab are bound to. load
	 * does nothing while it is empty, and onCreate captures its current value when it builds the
	 * reporters.
	 */
	private String unitId;

	/**
	 * Also read by TabAdapter.getPageTitle, so its order must match tabListViews.
	 */
	private List<TabInfo> tabInfoList;// tab信息

	private List<TabListView> tabListViews;// 存放tab展示的view的集合

	/**
	 * Taken from the wall setting and handed unchanged to every TabListView.
	 */
	private int tabLimit;

	/**
	 * Created once in onCreate and shared by all tabs. Its tracking listener drives showLoading
	 * and dismissLoading, and destory disables and releases it.
	 */
	private ClickManager clickManager;

	private TabAdapter tabAdapter;

	/**
	 * Taken from the wall setting and passed unchanged to each tab.
	 */
	private String tabKey;

	private WallViewPager viewPager;

	/**
	 * Holds the customization keys read by createWallView, showLoading and createTabListViews. It
	 * may be null until getParamsIntent creates an empty one.
	 */
	private Bundle paramsBundle;

	/**
	 * Becomes a TextView or an ImageView depending on whether "wall_title_logo_text" is present;
	 * destory clears the background directly only for the ImageView form.
	 */
	public View titleView;

	/**
	 * The child currently added to this layout, kept so refresh can remove it before adding a
	 * rebuilt one.
	 */
	private View wallView;

	/**
	 * Created on the first showLoading and reused for every later click.
	 */
	private Dialog loadingDialog;

	/**
	 * Start tab index from "wall_current_tab_id". Negative values are ignored, so it stays at 0
	 * unless a non-negative index is given.
	 */
	private int currentTab;

	private MBWallHandler.WallViewBackClickListener backClickListener;

	private MBWallHandler.AppWallViewCampaignClickListener campaignClickListener;

	private Context context;

	private AppWallTrackingListener trackingListener;

	public com.mbridge.msdk.appwall.report.eventcache.EventCacheReport mClickCacheReport;
	public com.mbridge.msdk.appwall.report.eventcache.EventCacheReport mImpressionCacheReport;
	public com.mbridge.msdk.appwall.report.WallReport mReport;

	// wall || webview
	public String type = "wall";
	/**
	 * Stays empty until a bundle supplies PLACEMENT_ID; passed to each tab.
	 */
	private String placementId = "";
	public String url;

	/**
	 * Set the first time onWindowFocusChanged moves the pager to currentTab, so later focus
	 * changes keep whatever page the user chose. createWallView also checks it to reselect the tab
	 * when the wall is rebuilt.
	 */
	private boolean initialTabSet = false;

	/**
	 * Guards onCreate so the reporters, ClickManager and wall request are made only once, until
	 * destory resets the flag.
	 */
	private boolean created = false;

	/**
	 * The tracking listener is only stored here; createTabListViews hands it to every tab. The
	 * one-argument constructor leaves it null.
	 */
	public WallView(Context context, AppWallTrackingListener trackingListener) {
		super(context);
		this.context = context;
		this.trackingListener = trackingListener;
	}

	public WallView(Context context) {
		super(context);
		this.context = context;
	}

	/**
	 * Releases in a fixed order. It drops the back listener and detaches the dialog's dismiss
	 * listener, so a later dismiss cannot reach the released ClickManager. It then clears
	 * backgrounds whose callbacks point at views and lets each tab release itself. Finally it
	 * recycles and removes all children, clears the image cache and disables the click manager. An
	 * exception inside the try skips the remaining steps, but the reset of created still runs.
	 */
	public void destory() {
		if (backClickListener != null) {
			backClickListener = null;
		}
		try{
			if (loadingDialog != null) {
				loadingDialog.setOnDismissListener(null);
			}
			if (titleView != null && titleView instanceof ImageView) {

				if (titleView.getBackground() != null) {
					titleView.getBackground().setCallback(null);
				}
				titleView.setBackgroundDrawable(null);
			}
			if (wallView != null) {
				if (wallView.getBackground() != null) {
					wallView.getBackground().setCallback(null);
				}
				wallView.setBackgroundDrawable(null);
			}
			if (tabListViews != null) {
				for (TabListView tabListView : tabListViews) {
					if (tabListView != null) {
						tabListView.destry();
					}
				}

			}
			// Runs while the children are still attached; after removeAllViews the tree walk would
			// find nothing.
			recycleViewTree(this);
			this.removeAllViews();

			com.mbridge.msdk.foundation.same.image.ImageLoader.getInstance(context).clearCache();
			// Detaching the tracking listener stops redirection callbacks from reaching
			// showLoading and dismissLoading on this torn-down view.
			if (clickManager != null) {
				clickManager.setEnabled(false);
				clickManager.setTrackingListener((NativeListener.NativeTrackingListener) null);
				clickManager.release();
			}
		}catch (Exception ex){
			LogUtil.d("M_SDK", "AppWall imageCache clear fail");
		}

		if (created) {
			created = false;
		}
	}

	/**
	 * Called from the tracking listener when a redirection finishes or fails. onEndJump is sent
	 * first, even with no context or no dialog, so it pairs with the onStartJump from showLoading.
	 * Dismissing the dialog then fires its dismiss listener, which cancels the ClickManager.
	 */
	public void dismissLoading() {
		try {
			if (this.campaignClickListener != null) {
				this.campaignClickListener.onEndJump();
			}
			if (context == null) {
				return;
			}
			if (loadingDialog != null && loadingDialog.isShowing()) {
				loadingDialog.dismiss();
			}

		} catch (Exception e) {
			LogUtil.e("", "Exception", e);
		}
	}

	/**
	 * Creates an empty Bundle on first use, so callers can read keys without a null check. After
	 * setParamsIntent(null), the next call makes a fresh empty one.
	 */
	public Bundle getParamsIntent() {
		if (paramsBundle == null) {
			paramsBundle = new Bundle();
		}
		return paramsBundle;
	}

	public MBWallHandler.WallViewBackClickListener getmWallViewClickListener() {
		return backClickListener;
	}

	/** 加载数据 */
	public void load() {
		// Nothing is built without a unit id. Only the "wall" and "webview" types produce a view,
		// so type must be set through setTypeAndUrl first. The wall path also runs onCreate
		// through createWallView.
		if(TextUtils.isEmpty(unitId)){
			return;
		}
		View view1 = null;
		if ("wall".equals(type)) {
			view1 = createWallView();
		} else if ("webview".equals(type)) {
			view1 = createBrowserView(url);
		}
		wallView = view1;
		addView(view1);
	}

	/**
	 *  添加的view，初始化属性和对象
	 *
	 *  mImpressionCacheReport
	 *  mClickCacheReport
	 *  mReport
	 *  clickManager
	 *
	 */
	public void onCreate() {
		// A second call after a successful run returns at once. This lets createWallView call it
		// on every rebuild without creating new reporters or sending another request.
		if (created) {
			return;
		}

		/**
		 * 设置main界面的背景色
		 */
		int base_bg = getResources().getIdentifier("mbridge_bg_main_view", "color",
						com.mbridge.msdk.foundation.controller.SDKController.getInstance().getPackageName());
		// The "wall_main_background_id" override must be a color resource id, since it goes
		// through getColor.
		int base_id = base_bg;
		if (getParamsIntent().containsKey("wall_main_background_id")) {
			base_id = getParamsIntent().getInt("wall_main_background_id");
		}
		setBackgroundDrawable(new ColorDrawable(
							getResources().getColor(base_id)));

		//Impression上报对象
		mImpressionCacheReport = new com.mbridge.msdk.appwall.report.eventcache.EventCacheReport(
				unitId, "impression");

		//Click上报对象
		mClickCacheReport = new com.mbridge.msdk.appwall.report.eventcache.EventCacheReport(
				unitId, "click");

		//上报对象
		mReport = new com.mbridge.msdk.appwall.report.WallReport(context);

		//点击管理器，初始化
		clickManager = new ClickManager(context, unitId);

		//跳转监听器（通过弱引用判断WallView是否还在）
		NativeListener.NativeTrackingListener clickListener = new NativeListener.NativeTrackingListener() {
			// Each callback returns early once this reference is cleared. Only the three
			// redirection callbacks act: start shows the dialog, and finish or failure dismisses
			// it. onInterceptDefaultLoadingDialog answers false either way.
			private WeakReference<WallView> viewRef = new WeakReference<>(
					WallView.this);

			@Override
			public void onStartRedirection(Campaign c, String url) {
				if (viewRef.get() == null)
					return;
				WallView.this.showLoading((CampaignEx) c);
			}

			@Override
			public void onFinishRedirection(Campaign c, String url) {
				if (viewRef.get() == null)
					return;
				WallView.this.dismissLoading();
			}

			@Override
			public void onRedirectionFailed(Campaign c, String url) {
				if (viewRef.get() == null)
					return;
				WallView.this.dismissLoading();
			}

			@Override
			public void onDownloadStart(Campaign c) {
				if (viewRef.get() == null)
					return;
			}

			@Override
			public void onDownloadFinish(Campaign c) {
				if (viewRef.get() == null)
					return;
			}

			@Override
			public void onShowLoading(Campaign c) {
				if (viewRef.get() == null)
					return;
			}

			@Override
			public boolean onInterceptDefaultLoadingDialog() {
				if (viewRef.get() == null)
					return false;
				return false;
			}

			@Override
			public void onDismissLoading(Campaign c) {
				if (viewRef.get() == null)
					return;
			}

			@Override
			public void onDownloadProgress(int progress) {
				if (viewRef.get() == null)
					return;
			}
		};

		//设置监听器
		this.clickManager.setTrackingListener(clickListener);

		//如果是wall，则发送请求
		if ("wall".equals(type)) {
			// Sent only for the wall type; the browser type skips it. It uses the SDK's app id and
			// key with this unit id, so unitId must already be set.
			com.mbridge.msdk.appwall.net.request.WallRequest requestTime = new com.mbridge.msdk.appwall.net.request.WallRequest(context);
			requestTime.send(
					com.mbridge.msdk.foundation.controller.SDKController.getInstance().getAppId(),
					com.mbridge.msdk.foundation.controller.SDKController.getInstance().getAppKey(),
					unitId
			);
		}
		// Set last, so an exception earlier leaves the flag false and a later call tries again.
		created = true;
	}


	@Override
	public void onWindowFocusChanged(boolean hasWindowFocus) {
		super.onWindowFocusChanged(hasWindowFocus);
		// Example: with currentTab 2 and three pages, the first focus gain moves to page 2 and
		// sets initialTabSet; with only two pages nothing happens. Tab 0 is handled in
		// createWallView instead, which is why currentTab must be above 0 here.
		if (hasWindowFocus) {
			if (currentTab > 0
					&& viewPager != null
					&& viewPager.getAdapter() != null
					&& viewPager.getAdapter().getCount() > currentTab) {
				if(!initialTabSet){
					viewPager.setCurrentItem(currentTab);
					initialTabSet = true;
				}
			}
		}
	}

	/**
	 * Rebuilds the wall from the current bundle. The old child is removed first, the placement and
	 * unit ids are re-read, and a new wall view is added only when the bundle has "unit_id". Since
	 * onCreate has already run, the rebuilt tabs reuse the existing reporters and ClickManager.
	 * Listeners set earlier on the old tabs are not copied to the new ones. Errors are printed and
	 * leave the layout without a wall child.
	 */
	public void refresh() {
		try {
			if (wallView != null) {
				this.removeView(wallView);
			}

			if (paramsBundle != null
							&& paramsBundle.containsKey(MBridgeConstans.PLACEMENT_ID)) {
				placementId = paramsBundle.getString(MBridgeConstans.PLACEMENT_ID);
			}

			if (paramsBundle != null
							&& paramsBundle.containsKey("unit_id")) {
				unitId = paramsBundle.getString("unit_id");
				wallView = createWallView();
				if(wallView!=null){
					this.addView(wallView);
				}
			}


		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Receives onStartJump from showLoading and onEndJump from dismissLoading.
	 */
	public void setAppWallViewCampaignClickListener(MBWallHandler.AppWallViewCampaignClickListener l) {
		this.campaignClickListener = l;
	}

	/**
	 * appWall 数据加载完成监听
	 * @param l
     */
	public void setAppWallViewLoadingEndListener(
			MBWallHandler.AppWallViewLoadingEndListener l) {
		// Only reaches tab views that already exist, so call it after load or refresh has built
		// them. A null listener is ignored rather than clearing earlier ones.
		if (this.tabListViews != null && l != null) {
			for (TabListView v : tabListViews) {
				if (v != null) {
					v.setAppWallViewLoadingEndListener(l);
				}
			}
		}
	}

	/**
	 * appWall 数据无更多数据刷新监听
	 * @param e
     */
	public void setAppWallViewNoMoreDateListener(
			MBWallHandler.AppWallViewNoMoreDateListener e) {
		// Follows the same rule as the loading-end listener: set it after the tabs are built.
		if (this.tabListViews != null && e != null) {
			for (TabListView v : tabListViews) {
				if (v != null) {
					v.setAppWallViewNoMoreDateListener(e);
				}
			}
		}
	}

	/**
	 * 设置参数bundle，并从中读取unit_id和placement_id
	 * @param extra
     */
	public void setParamsIntent(Bundle extra) {
		// The bundle is kept by reference, so later changes by the caller are seen by
		// createWallView. Ids are overwritten only when their keys are present; otherwise earlier
		// values stay.
		this.paramsBundle = extra;

		if(extra!=null && extra.containsKey("unit_id")){
			unitId = extra.getString("unit_id");
		}

		if(extra!=null && extra.containsKey(MBridgeConstans.PLACEMENT_ID)){
			this.placementId = extra.getString(MBridgeConstans.PLACEMENT_ID);
		}
	}

	/**
	 * 设置type(wall或webview)及url
	 * @param t
	 * @param u
     */
	public void setTypeAndUrl(String t, String u) {
		// Only affects load and onCreate. refresh and createWallView choose between wall and
		// browser from the stored wall setting instead.
		type = t;
		url = u;
	}

	public void setUnitId(String unitId) {
		this.unitId = unitId;
	}

	/**
	 * 后退事件监听
	 * @param l
     */
	public void setmWallViewClickListener(MBWallHandler.WallViewBackClickListener l) {
		this.backClickListener = l;
	}

	/**
	 * 显示点击加载中的对话框
	 * @param mCampaign
     */
	public void showLoading(CampaignEx mCampaign) {
		try {
			// Notified before the dialog is built, even if building or showing it then fails.
			if(this.campaignClickListener!=null){
				this.campaignClickListener.onStartJump();
			}

			// The dialog and its dismiss listener are made once. The window gets a transparent
			// background so only the inflated layout shows. The window feature is requested here
			// because Android accepts it only before the first setContentView.
			if (loadingDialog == null) {
				loadingDialog = new Dialog(context);
				// The attributes are read and written back unchanged.
				WindowManager.LayoutParams params = loadingDialog.getWindow()
						.getAttributes();
				loadingDialog.getWindow().setAttributes(params);

				loadingDialog.getWindow().setBackgroundDrawable(
						new ColorDrawable(0));
				loadingDialog.requestWindowFeature(1);

				// 对话框消失时通知点击管理器
				DialogInterface.OnDismissListener dl = new DialogInterface.OnDismissListener() {
					@Override
					public void onDismiss(DialogInterface dialog) {
						// Any dismissal, including the one in dismissLoading, cancels the pending
						// click in ClickManager.
						clickManager.cancel();
					}
				};
				loadingDialog.setOnDismissListener(dl);
			}

			View loadView;
			// The content is inflated again on every show. "wall_load_id" must be a layout
			// resource id; without it, the SDK's mbridge_wall_click_loading layout is used.
			if (getParamsIntent() != null
					&& getParamsIntent().containsKey("wall_load_id")) {
				int layoutId = getParamsIntent().getInt("wall_load_id");
				loadView = View.inflate(context, layoutId, null);
			} else {
				int layoutId = getResources().getIdentifier("mbridge_wall_click_loading", "layout",
								com.mbridge.msdk.foundation.controller.SDKController.getInstance().getPackageName());
				loadView = View.inflate(context, layoutId, null);
			}
			loadingDialog.setContentView(loadView);

			loadingDialog.show();
		} catch (Exception e) {
			LogUtil.e("", "Exception", e);
		}
	}

	/**
	 * 加载webview的方式
	 * @param url
	 * @return
     */
	private View createBrowserView(String url) {
		BrowserView browserView = new BrowserView(context);
		// Loading starts before the listener below is attached.
		browserView.loadUrl(url);
		//webview的监听器
		//onPageStarted：交给UrlUtil判断是否需要处理该url。
		//onBackClick方法主要是 回调监听。
		//shouldOverrideUrlLoading 从来都是false。
		browserView.setListener(new BrowserView.BrowserListener() {
			@Override
			public void onPageStarted(WebView webView, String pageUrl, Bitmap favicon) {
				if (context == null) {
					return;
				}
				Context appContext = context.getApplicationContext();
				if (appContext == null) return;

				// Each page start is offered to UrlUtil.Interceptor along with the application
				// context. Only URLs it accepts are handed to handle.
				if (UrlUtil.Interceptor.shouldIntercept(pageUrl)) {
					UrlUtil.Interceptor.handle(appContext, pageUrl, null);
				}
			}

			@Override
			public void onBackClick() {
				// The browser's back action goes to the same listener as the wall title's back
				// button.
				if (backClickListener != null) {
					backClickListener.onBackClick();
				}
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView webView, String url) {
				return false;
			}
		});
		return browserView;
	}

	/**
	 * 回收对应这个view的资源
	 * 清背景
	 * 清除imageView的图片
	 * 清绘制缓存
	 * 关闭硬件层
	 * 设置view不可见
	 * @param view
     */
	private void recycleView(View view) {
		// Null views are skipped. The image and background drawables are dropped so the view no
		// longer holds their bitmaps.
		if (view != null) {
			view.setBackgroundDrawable(null);
			if (view instanceof ImageView) {
				((ImageView) view).setImageDrawable(null);
				((ImageView) view).setBackgroundDrawable(null);
			}
			view.destroyDrawingCache();
			// Build.VERSION.SDK is the API level as a string, so it is parsed here; layer types
			// exist from API 11.
			if (Integer.valueOf(android.os.Build.VERSION.SDK).intValue() >= 11) {
				view.setLayerType(View.LAYER_TYPE_NONE, null);
			}
			view.setVisibility(View.GONE);
		}
	}

	/**
	 * 回收所有VIEW
	 * @param root
	 */
	private void recycleViewTree(View root) {
		// Walks the tree depth-first, each parent before its children. The child count can be read
		// before the parent is recycled because recycleView never removes children.
		if (root != null) {
			if (root instanceof ViewGroup) {
				ViewGroup group = (ViewGroup) root;
				int num_of_children = group.getChildCount();

				// 对根元素，先回收自身
				recycleView(root);

				// 回收子元素
				for (int i = 0; i < num_of_children; i++) {
					View view = group.getChildAt(i);
					recycleViewTree(view);
				}
			} else {
				// 普通View，直接 回收
				recycleView(root);
			}
		}
	}

	/**
	 * 创建view
	 * @return
	 */
	private View createWallView() {

		//初始化一些对象
		onCreate();

		//读取当前应用id和unitId对应的配置，没有则用appWall默认兜底数据
		WallSetting wallInfo = com.mbridge.msdk.appwall.setting.WallSettingManager.getInstance()
						.getSetting(com.mbridge.msdk.foundation.controller.SDKController.getInstance()
										.getAppId(), unitId);
		// Falls back to the SDK default setting when none is stored for this app id and unit id. A
		// setting of type "1" then switches to a browser on the setting's url, skipping the tab,
		// title and pager setup.
		if (wallInfo == null) {
			//appWall默认兜底数据
			wallInfo = com.mbridge.msdk.appwall.setting.WallSettingManager.getInstance().getDefaultSetting();
		}

		//配置类型为"1"时使用webview
		if (wallInfo.getType().equals("1")) {	//webview
			return createBrowserView(wallInfo.getUrl());
		}

		// Kept in fields because getPageTitle and createTabListViews read them.
		tabKey = wallInfo.getTabKey();
		tabInfoList = wallInfo.getTabs();
		tabLimit = wallInfo.getTabLimit();

		//wallView的主布局
		View wallView = View.inflate(
				context,
				getResources().getIdentifier(
						"mbridge_wall",
						"layout",
						com.mbridge.msdk.foundation.controller.SDKController.getInstance()
										.getPackageName()), null);

		//wallView顶部布局
		RelativeLayout rl_title = (RelativeLayout) wallView.findViewById(getResources().getIdentifier(
						"mbridge_rlayout_title", "id",
						com.mbridge.msdk.foundation.controller.SDKController.getInstance().getPackageName()));

		//wallView的顶部布局提供了 默认背景色/默认背景图片/自定义背景图片/自定义背景色 等配置。
		Bitmap background = (Bitmap) getParamsIntent().getParcelable(
				"wall_title_background");
		// Title background order: a Bitmap under "wall_title_background", then a drawable id under
		// "wall_title_background_id" (gray if it yields null), then "wall_title_background_color",
		// then the default main-view color. The color key is used as a resource id, not a color
		// value. paramsBundle can be read directly because getParamsIntent has just created it if
		// it was null.
		if (background != null) {
			rl_title.setBackgroundDrawable(new BitmapDrawable(background));
		} else if (paramsBundle.containsKey("wall_title_background_id")) {
			Drawable drawable = getResources().getDrawable(
					getParamsIntent().getInt("wall_title_background_id"));
			if (drawable != null) {
				rl_title.setBackgroundDrawable(drawable);
			} else {
				rl_title.setBackgroundResource(getResources()
						.getIdentifier(
								"mbridge_gray",
								"color",
								com.mbridge.msdk.foundation.controller.SDKController
												.getInstance().getPackageName()));
			}
		} else if (getParamsIntent().containsKey("wall_title_background_color")) {
			int resId = getParamsIntent().getInt(
					"wall_title_background_color");
			rl_title.setBackgroundResource(resId);
		} else {
			int resId = getResources()
							.getIdentifier(
											"mbridge_bg_main_view",
											"color",
											com.mbridge.msdk.foundation.controller.SDKController
															.getInstance().getPackageName());
			rl_title.setBackgroundResource(resId);
		}

		/**
		 * 展示当前tab标签的位置
		 */
		if (getParamsIntent().containsKey("wall_current_tab_id")) {
			int currentTabId = getParamsIntent().getInt("wall_current_tab_id");
			// Example: 3 sets currentTab to 3, while -1 leaves the earlier value, which is 0 by
			// default.
			if (currentTabId >= 0) {
				currentTab = currentTabId;
			}
		}

		//title layout 布局
		LinearLayout ll_title_layout = new LinearLayout(context);
		ll_title_layout.setOrientation(LinearLayout.HORIZONTAL);
		ll_title_layout.setGravity(Gravity.CENTER_VERTICAL);

		LinearLayout ll_title_back = new LinearLayout(context);
		ll_title_back.setOrientation(LinearLayout.VERTICAL);
		ll_title_back.setGravity(Gravity.CENTER);
		// The back column is 52dp wide and spans the title's height. It holds a 25 x 23.5dp back
		// image centered inside it.
		int res_dp = 52;
		LinearLayout.LayoutParams titleBackParam = new LinearLayout.LayoutParams(
				ScreenUtil.dip2px(context, res_dp),
				LayoutParams.MATCH_PARENT);
		titleBackParam.gravity = Gravity.CENTER_VERTICAL;
		ll_title_layout.addView(ll_title_back, titleBackParam);
		ll_title_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//监听器回调事件
				if (backClickListener != null) {
					backClickListener.onBackClick();
				}
			}
		});

		ImageView ivBackImage = new ImageView(context);
		int backImgResId = getResources().getIdentifier(
						"mbridge_wall_view_img_back", "drawable",
						com.mbridge.msdk.foundation.controller.SDKController.getInstance().getPackageName());
		ivBackImage.setBackgroundDrawable(getResources()
				.getDrawable(backImgResId));
		ivBackImage.setScaleType(ImageView.ScaleType.FIT_XY);

		LayoutParams titleBackImageParam = new LayoutParams(
				ScreenUtil.dip2px(context, 25), ScreenUtil.dip2px(context, 23.5f));

		ll_title_back.addView(ivBackImage, titleBackImageParam);

		RelativeLayout.LayoutParams titleLogoParam;
		// A "wall_title_logo_text" key replaces the image logo with a single-line text title.
		if (getParamsIntent().containsKey("wall_title_logo_text")) {
			TextView tvWallTitleIcon = new TextView(context);
			String title_icon_text = getParamsIntent().getString("wall_title_logo_text");
			tvWallTitleIcon.setText(title_icon_text);

			int defaultSize = ScreenUtil.sp2px(context, 30);
			float textSize = 0;
			// A custom size is an int already in pixels, while the default 30sp is converted to
			// pixels first, so both go through COMPLEX_UNIT_PX.
			if (getParamsIntent().containsKey("wall_title_logo_text_size")) {
				textSize = getParamsIntent().getInt("wall_title_logo_text_size");
				tvWallTitleIcon.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
			} else {
				textSize = defaultSize;
				tvWallTitleIcon.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
			}
			int textColorId = getResources()
							.getIdentifier(
											"mbridge_layer_text_view",
											"color",
											com.mbridge.msdk.foundation.controller
															.SDKController.getInstance().getPackageName()
							);
			// The override must be a color resource id, since it goes through getColor.
			if (getParamsIntent().containsKey("wall_title_logo_text_color")) {
				textColorId = getParamsIntent().getInt(
						"wall_title_logo_text_color");
			}
			tvWallTitleIcon.setTextColor(getResources().getColor(textColorId));
			try {
				if (getParamsIntent().containsKey(
						"wall_title_logo_text_typeface")) {
					int type = getParamsIntent().getInt(
							"wall_title_logo_text_typeface");
					// Codes 1 to 5 pick a built-in typeface; any other code keeps the TextView
					// default.
					switch (type) {
						case 1:
							tvWallTitleIcon.setTypeface(Typeface.DEFAULT);
							break;
						case 2:
							tvWallTitleIcon.setTypeface(Typeface.DEFAULT_BOLD);
							break;
						case 3:
							tvWallTitleIcon.setTypeface(Typeface.MONOSPACE);
							break;
						case 4:
							tvWallTitleIcon.setTypeface(Typeface.SANS_SERIF);
							break;
						case 5:
							tvWallTitleIcon.setTypeface(Typeface.SERIF);
							break;
					}
				}
			} catch (Exception e) {
			}
			tvWallTitleIcon.setGravity(Gravity.CENTER);
			tvWallTitleIcon.setSingleLine();
			// Titles longer than 15 ems are cut with an ellipsis at the end.
			tvWallTitleIcon.setMaxEms(15);
			tvWallTitleIcon.setEllipsize(TextUtils.TruncateAt.END);
			titleView = tvWallTitleIcon;

			titleLogoParam = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			titleLogoParam.addRule(RelativeLayout.CENTER_VERTICAL);
		} else {
			ImageView ivWallTitleIcon = new ImageView(context);
			titleView = ivWallTitleIcon;
			Drawable titleDrawable = null;
			// Logo order: a Bitmap under "wall_title_logo", then drawable id "wall_title_logo_id",
			// then the SDK's default logo. The default is also used when that id resolves to null.
			Bitmap titleIcon = (Bitmap) getParamsIntent().getParcelable("wall_title_logo");
			if (titleIcon != null) {
				titleDrawable = new BitmapDrawable(titleIcon);
			} else if (getParamsIntent().containsKey("wall_title_logo_id")) {
				titleDrawable = getResources().getDrawable(
						getParamsIntent().getInt("wall_title_logo_id"));
				if (titleDrawable == null) {
					titleDrawable = getResources().getDrawable(getResources().getIdentifier(
							"mbridge_wall_img_logo", "drawable",
							com.mbridge.msdk.foundation.controller.SDKController.getInstance()
											.getPackageName()));
				}
			} else {
				titleDrawable = getResources().getDrawable(getResources().getIdentifier(
						"mbridge_wall_img_logo", "drawable",
						com.mbridge.msdk.foundation.controller.SDKController.getInstance()
										.getPackageName()));
			}
			ivWallTitleIcon.setBackgroundDrawable(titleDrawable);
			// The logo is scaled to a fixed 15.5dp height, keeping its aspect ratio. Example: a
			// 200 x 50 drawable with a 31px height gives 200 * 31 / 50 = 124px width. Multiplying
			// before dividing keeps integer precision.
			int defalutTitleHeight = ScreenUtil.dip2px(context, 15.5f);
			int h = titleDrawable.getIntrinsicHeight();
			int w = titleDrawable.getIntrinsicWidth();
			int realWidth = w * defalutTitleHeight / h;
			titleLogoParam = new RelativeLayout.LayoutParams(realWidth, defalutTitleHeight);
		}

		RelativeLayout.LayoutParams layout_ll_title_layout = new RelativeLayout.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT,
						ViewGroup.LayoutParams.MATCH_PARENT);
		layout_ll_title_layout.addRule(RelativeLayout.ALIGN_LEFT, -1);
		layout_ll_title_layout.addRule(RelativeLayout.CENTER_VERTICAL, -1);

		rl_title.addView(ll_title_layout, layout_ll_title_layout);

		// Centers the logo in the whole title bar, independent of the back column. Added after the
		// back column, so it is drawn above it.
		titleLogoParam.addRule(RelativeLayout.CENTER_IN_PARENT);
		rl_title.addView(titleView, titleLogoParam);

		// Null when the setting has no tabs, which leaves the adapter with zero pages.
		tabListViews = createTabListViews(tabInfoList);

		tabAdapter = new TabAdapter();
		if (tabListViews != null) {
			tabAdapter.tabViews = tabListViews;
		}
		viewPager = (WallViewPager) wallView.findViewById(getResources().getIdentifier(
						"mbridge_wall_pager", "id",
						com.mbridge.msdk.foundation.controller.SDKController.getInstance().getPackageName()));

		// Swiping between tabs stays enabled unless "wall_view_viewpager_noscroll" is true.
		if (getParamsIntent().containsKey("wall_view_viewpager_noscroll")) {
			boolean noScroll = getParamsIntent().getBoolean(
					"wall_view_viewpager_noscroll", false);
			viewPager.setNoScroll(noScroll);
		} else {
			viewPager.setNoScroll(false);
		}
		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrollStateChanged(int index) {

			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int index) {
				// Calls init on the tab each time its page is selected. The index is checked
				// against both the adapter count and the list size.
				if (tabAdapter != null && tabAdapter.getCount() > index
						&& tabListViews != null
						&& tabListViews.size() > index) {
					tabListViews.get(index).init();
				}
			}

		});
		viewPager.setAdapter(tabAdapter);
		// Only the first tab is built up front, and only when it is the start tab. Other tabs call
		// init() from onPageSelected, which the ViewPager also fires for the setCurrentItem call
		// in onWindowFocusChanged or, when the view is rebuilt after that, the call below.
		if (tabListViews != null
				&& tabListViews.size() > 0
				&& currentTab == 0) {
			tabListViews.get(0).init();
		} else if (initialTabSet && tabAdapter.getCount() > currentTab) {
			viewPager.setCurrentItem(currentTab);
		}
		RelativeLayout rl_indicate = (RelativeLayout) wallView.findViewById(getResources().getIdentifier(
				"mbridge_rl_indicater", "id",
				com.mbridge.msdk.foundation.controller.SDKController.getInstance().getPackageName()));
		if (rl_indicate != null) {
			ViewGroup.LayoutParams rl_indicate_param = rl_indicate.getLayoutParams();
			// The indicator strip is fixed at 40dp high, whatever the layout file sets.
			int height = ScreenUtil.dip2px(context, 40);
			rl_indicate_param.height = height;
			rl_indicate.setLayoutParams(rl_indicate_param);
		}
		TabPageIndicator indicator = (TabPageIndicator) wallView.findViewById(getResources().getIdentifier(
				"mbridge_indicator", "id",
				com.mbridge.msdk.foundation.controller.SDKController.getInstance().getPackageName()));
		indicator.setInView(true);
		int indicator_color = getResources().getIdentifier(
				"mbridge_bg_main_view", "color",
				com.mbridge.msdk.foundation.controller.SDKController.getInstance().getPackageName());
		// The override must be a resource id that setBackgroundResource accepts, like the default
		// main-view color.
		if (getParamsIntent().containsKey("wall_tab_background_id")) {
			indicator_color = getParamsIntent().getInt("wall_tab_background_id");
		}
		indicator.setBackgroundResource(indicator_color);
		indicator.setViewPager(viewPager);
		return wallView;
	}

	/**
	 * 为每个tab信息创建一个TabListView，没有tab时返回null
	 * @param data
	 * @return
     */
	private List<TabListView> createTabListViews(List<TabInfo> data) {
		// Each tab gets its own argument bundle but shares the reporters, ClickManager, unit and
		// placement ids, tab key and tab limit. onCreate must have run first so those objects
		// exist.
		List<TabListView> tabListViews = null;
		if (data != null && data.size() > 0) {
			tabListViews = new ArrayList<TabListView>();
			for (int i = 0; i < data.size(); i++) {
				TabListView tabListView = new TabListView(context);
				tabListView.setAppWallTrackingListener(trackingListener);
				Bundle bundle = new Bundle();

				// Resource ids are forwarded only when positive; 0 or negative values are dropped.
				if (getParamsIntent().containsKey("wall_button_background_id")) {
					int id = getParamsIntent().getInt("wall_button_background_id",0);
					if(id>0){
						bundle.putInt("wall_button_background_id", id);
					}
				}
				if (getParamsIntent().containsKey("wall_load_id")) {
					int id = getParamsIntent().getInt("wall_load_id",0);
					if(id>0){
						bundle.putInt("wall_load_id", id);
					}
				}
				// This local shadows the field. It holds the raw bundle value, 0 when the key is
				// absent, and passes a negative value through, which the field would ignore.
				int currentTab = 0;
				if (getParamsIntent().containsKey("wall_current_tab_id")) {
					currentTab = getParamsIntent().getInt("wall_current_tab_id",0);
					bundle.putInt("wall_current_tab_id", currentTab);
				}
				// The load listener travels in the bundle as a Serializable and goes to every tab;
				// without the key, each tab gets null.
				if(getParamsIntent().containsKey("appwall_view_load_result_listener")){
					LoadListener loadListener = (LoadListener)getParamsIntent().getSerializable("appwall_view_load_result_listener");
					tabListView.setAttrs(mClickCacheReport, mImpressionCacheReport, clickManager, unitId,placementId, tabKey, data.get(i), mReport, tabLimit, currentTab,loadListener);
				}else{
					tabListView.setAttrs(mClickCacheReport, mImpressionCacheReport, clickManager, unitId,placementId, tabKey, data.get(i), mReport, tabLimit, currentTab,null);
				}

				tabListView.setmArguments(bundle);
				tabListViews.add(tabListView);
			}
		}
		return tabListViews;
	}

	/**
	 * ViewPager的适配器，每页一个TabListView
	 */
	public class TabAdapter extends PagerAdapter {
		/**
		 * The pages are the prebuilt TabListViews themselves, so the adapter only attaches and
		 * detaches them. getCount is 0 while this list is null.
		 */
		public List<TabListView> tabViews = null;

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Removes the view but keeps it in the list, so instantiateItem can attach the same
			// instance again later.
			if (tabViews != null && tabViews.size() > 0
					&& tabViews.size() > position) {
				container.removeView(tabViews.get(position));
			}
		}

		@Override
		public int getCount() {
			return tabViews == null ? 0 : tabViews.size();
		}

		@Override
		public CharSequence getPageTitle(int position) {
			CharSequence title = null;
			// Titles come from tabInfoList, which createTabListViews walked in the same order.
			// Positions past its end give a null title.
			if (tabInfoList != null && tabInfoList.size() > position) {
				title = tabInfoList.get(position).getTitle();
			}
			return title;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// The page view doubles as the key object, which isViewFromObject compares by
			// identity.
			container.addView(tabViews.get(position));
			return tabViews.get(position);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

	}
}
