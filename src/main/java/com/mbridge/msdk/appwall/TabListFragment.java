package com.mbridge.msdk.appwall;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mbridge.msdk.appwall.adapter.CampaignAdapter;
import com.mbridge.msdk.appwall.config.TabConfig;
import com.mbridge.msdk.appwall.config.TabInfo;
import com.mbridge.msdk.appwall.config.TabTitle;
import com.mbridge.msdk.appwall.config.WallConfig;
import com.mbridge.msdk.appwall.loader.CampaignLoader;
import com.mbridge.msdk.appwall.manager.AppWallManager;
import com.mbridge.msdk.appwall.report.ReportListener;
import com.mbridge.msdk.appwall.report.eventcache.CampaignReporter;
import com.mbridge.msdk.appwall.report.eventcache.EventCache;
import com.mbridge.msdk.appwall.report.eventcache.EventCacheEntry;
import com.mbridge.msdk.appwall.request.callback.LoadCallback;
import com.mbridge.msdk.appwall.util.WallViewUtils;
import com.mbridge.msdk.appwall.view.RoundImageView;
import com.mbridge.msdk.appwall.view.StarLevelView;
import com.mbridge.msdk.appwall.view.ZoomTextView;
import com.mbridge.msdk.click.ClickHandler;
import com.mbridge.msdk.click.ClickUtils;
import com.mbridge.msdk.foundation.controller.SDKController;
import com.mbridge.msdk.foundation.db.CampaignDao;
import com.mbridge.msdk.foundation.db.DatabaseUtil;
import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.foundation.entity.CampaignUnit;
import com.mbridge.msdk.foundation.entity.InstalledApp;
import com.mbridge.msdk.foundation.fragment.BaseFragment;
import com.mbridge.msdk.foundation.same.CommonConstants;
import com.mbridge.msdk.foundation.same.image.ImageLoadCallback;
import com.mbridge.msdk.foundation.same.image.ImageLoader;
import com.mbridge.msdk.foundation.same.net.response.AdResponse;
import com.mbridge.msdk.foundation.same.report.ReportManager;
import com.mbridge.msdk.foundation.tools.DeviceUtils;
import com.mbridge.msdk.foundation.tools.ListUtils;
import com.mbridge.msdk.foundation.tools.LogUtil;
import com.mbridge.msdk.mbjscommon.confirmation.ConfirmationManager;
import com.mbridge.msdk.out.Campaign;
import com.mbridge.msdk.shell.MBActivity;
import com.mbridge.msdk.widget.MBImageView;
import com.mbridge.msdk.widget.SafeClickListener;
import com.mbridge.msdk.widget.dialog.DialogCallback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;

public final class TabListFragment extends BaseFragment {
	/**
	 * Tab settings taken from the wall config in init; when null, no feed banner is ever requested
	 * and zoom stays off.
	 */
	private TabConfig tabConfig;
	/**
	 * Performs the actual campaign clicks; used by clickCampaign and by its confirmation callback.
	 */
	private ClickHandler clickHandler;
	/**
	 * Created once by initListView; until then the root shows the loading or retry view, and
	 * showError uses its absence to reset campaigns.
	 */
	private BottomRefreshListView listView;
	/**
	 * Header slot added first to the list and kept GONE until showFeedBanner fills it; whichever
	 * of initListView or showFeedBanner runs first creates it and the other reuses it, so the
	 * banner may arrive before or after the list.
	 */
	private LinearLayout headerLayout;
	/**
	 * The single container whose content is swapped among the loading view, the retry view and the
	 * list; built on the first onCreateView and reused after that.
	 */
	private RelativeLayout rootLayout;
	private View loadingView;
	private View retryView;
	/**
	 * Campaigns handed to the adapter; the header grids read indexes 0 to 9 from it, later pages
	 * are appended to it before the adapter is notified, and it stays null until the first list is
	 * built.
	 */
	private List<CampaignEx> campaigns;
	private CampaignAdapter adapter;
	private int tabIndex;

	/**
	 * Set in onDestroy; the load callbacks check it and skip all view work once it is true.
	 */
	public boolean isDestroyed;
	/**
	 * True only when init found a tab config; it makes loadCachedCampaigns schedule the
	 * feed-banner load.
	 */
	private boolean shouldRefresh;
	/**
	 * 8dp converted to pixels: the root's left and right padding, subtracted twice from the screen
	 * width when sizing grid cells, and reused as padding inside the banner header.
	 */
	private int padding;

	private String unitId;
	private String extraData;
	private WallConfig wallConfig;
	/**
	 * Set when the list is scrolled to its bottom; it turns an empty or failed result into a toast
	 * instead of a full-screen error.
	 */
	private boolean isLoadingMore = false;
	/**
	 * Copied from the tab config and passed to the banner's install button.
	 */
	private boolean zoomEnabled = false;

	/**
	 * Created lazily in showFeedBanner when the banner campaign has an impression URL.
	 */
	private ReportManager reporter;
	/**
	 * Both this and adType get 2 when the wall's tab type is nonzero and 0 otherwise; network
	 * results are applied only while the two are equal.
	 */
	private int loadType;
	private int adType;

	/**
	 * Receives one entry from reportEvent for each click that is carried out.
	 */
	public EventCache eventCache;
	/**
	 * Given the campaignReporter in init.
	 */
	public EventCache pvEventCache;
	/**
	 * Reports campaigns as shown, grouped by area: A for the banner, B for the six-item grid, C
	 * for the four-column row and D for the list.
	 */
	public CampaignReporter campaignReporter;

	/**
	 * True once campaigns are on screen or a request has succeeded; loadCachedCampaigns does
	 * nothing while it is set, and showError clears it so the retry button can load again.
	 */
	private boolean isLoaded;
	/**
	 * Lets only the first successful response build the list; every later one appends to it
	 * instead.
	 */
	private boolean isFirstLoad = true;
	private boolean hasFeedBanner;
	/**
	 * Set in onCreateView once the root exists, so loadCachedCampaigns cannot touch a missing root
	 * when called earlier.
	 */
	private boolean isLayoutReady;

	public ReportListener reportListener;
	/**
	 * Every loader started by this fragment, kept so onDestroy can cancel it; the list is set to
	 * null on destroy, so code that adds to it checks for null first.
	 */
	private List<CampaignLoader> loaders = new ArrayList<>();

	/**
	 * Built in init with the no-argument constructor, so its delayed posts run on the looper of
	 * the thread that called init.
	 */
	private Handler handler;

	/**
	 * Stores the collaborators and config for this tab and must run before onCreateView. The
	 * second event cache gets a new CampaignReporter, which this fragment then uses for every
	 * impression report. The padding is computed here from the activity, so later width
	 * calculations in the grid builders depend on it.
	 */
	public final void init(EventCache eventCache, EventCache eventCache2, final ClickHandler clickHandler, final String unitId, String str, final WallConfig wallConfig, ReportListener reportListener, int i) {
		this.handler = new Handler();
		this.wallConfig = wallConfig;
		this.reportListener = reportListener;
		// A tab type of 0 gives ad type 0 and any other value gives 2; loadType starts out equal
		// to it.
		if (wallConfig.getTabType() != 0) {
			this.adType = 2;
		} else {
			this.adType = 0;
		}
		this.loadType = this.adType;
		this.clickHandler = clickHandler;
		this.unitId = unitId;
		this.extraData = str;
		this.tabConfig = wallConfig.getTabConfig();
		// Without a tab config, shouldRefresh stays false and zoom keeps its default of false.
		if (this.tabConfig != null) {
			this.shouldRefresh = true;
			this.zoomEnabled = this.tabConfig.isZoom();
		}
		this.tabIndex = i;
		this.padding = DeviceUtils.dip2px(getActivity(), 8.0f);
		this.eventCache = eventCache;
		this.pvEventCache = eventCache2;
		this.campaignReporter = new CampaignReporter();
		this.pvEventCache.setCampaignReporter(this.campaignReporter);
	}

	/**
	 * Clears any saved entries before the superclass reads the bundle, so nothing is restored from
	 * it and the fragment keeps only what init set.
	 */
	@Override
	public final void onCreate(Bundle bundle) {
		if (bundle != null) {
			bundle.clear();
		}
		super.onCreate(bundle);
	}

	/**
	 * On the first call it builds the padded root, shows the loading view, marks the layout ready
	 * and starts loading. On later calls it returns the same root after detaching it from its
	 * previous parent, because a view that already has a parent cannot be added to another; the
	 * loaded content therefore survives when the view is recreated.
	 */
	@Override
	public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
		if (this.rootLayout == null) {
			this.rootLayout = new RelativeLayout(getActivity());
			RelativeLayout relativeLayout = this.rootLayout;
			int i = this.padding;
			relativeLayout.setPadding(i, 0, i, 0);
			showLoading();
			this.isLayoutReady = true;
			loadCachedCampaigns();
		} else if (this.rootLayout.getParent() != null) {
			((ViewGroup) this.rootLayout.getParent()).removeView(this.rootLayout);
		}
		return this.rootLayout;
	}

	/**
	 * Marks the fragment destroyed so late callbacks skip view work, cancels every started loader
	 * and drops the loader list; when at least one loader was started it also releases the root's
	 * views.
	 */
	@Override
	public final void onDestroy() {
		super.onDestroy();
		this.isDestroyed = true;
		if (this.loaders != null && this.loaders.size() > 0) {
			for (int i = 0; i < this.loaders.size(); i++) {
				CampaignLoader campaignLoader = this.loaders.get(i);
				if (campaignLoader != null) {
					campaignLoader.cancel();
				}
			}
			this.loaders.clear();
			this.loaders = null;
			WallViewUtils.release(this.rootLayout);
		}
	}

	@Override
	public final void onDestroyView() {
		super.onDestroyView();
	}

	/**
	 * Replaces whatever the root shows with the retry view, centred, and writes the given message
	 * into its description text. The retry view is built once; if building it failed and returned
	 * null, the root keeps its current content. Clearing isLoaded lets the retry button run
	 * loadCachedCampaigns again.
	 */
	private void showError(String str) {
		if (this.retryView == null) {
			this.retryView = buildRetryView();
		}
		this.isLoaded = false;
		// With no list built yet, dropping campaigns keeps the next successful response on the
		// first-load path that builds the list.
		if (this.listView == null) {
			this.campaigns = null;
		}
		if (this.retryView != null) {
			this.rootLayout.removeAllViews();
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			// Rule 13 is CENTER_IN_PARENT and -1 is RelativeLayout.TRUE, so the retry view is
			// centred in the root.
			layoutParams.addRule(13, -1);
			// The view is detached from any earlier parent first, because adding a view that still
			// has a parent throws.
			if (this.retryView.getParent() != null) {
				((ViewGroup) this.retryView.getParent()).removeView(this.retryView);
			}
			this.rootLayout.addView(this.retryView, layoutParams);
			((TextView) this.retryView.findViewById(getResources().getIdentifier("mbridge_retry_desc", "id", SDKController.getInstance().getPackageName()))).setText(str);
		}
	}

	/**
	 * Inflates a new loading view on every call, makes sure it is visible and puts it, centred, as
	 * the root's only child.
	 */
	private void showLoading() {
		this.loadingView = buildLoadingView();
		this.rootLayout.removeAllViews();
		if (this.loadingView.getVisibility() == View.GONE || this.loadingView.getVisibility() == View.INVISIBLE) {
			this.loadingView.setVisibility(View.VISIBLE);
		}
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.addRule(13, -1);
		this.rootLayout.addView(this.loadingView, layoutParams);
	}

	/**
	 * Does nothing unless the current loading view is attached to the root, so it can be called
	 * after the view has already been replaced.
	 */
	private void hideLoading() {
		if (this.loadingView != null && this.rootLayout.indexOfChild(this.loadingView) != -1) {
			this.loadingView.setVisibility(View.GONE);
			this.rootLayout.removeView(this.loadingView);
		}
	}

	/**
	 * Like hideLoading, it only acts when the retry view is currently in the root.
	 */
	private void hideRetry() {
		if (this.retryView != null && this.rootLayout.indexOfChild(this.retryView) != -1) {
			this.rootLayout.removeView(this.retryView);
		}
	}

	/**
	 * Inflates the retry layout, looking the layout and button ids up by name in the SDK's
	 * package. The button background comes from the wall_button_background_id argument when one is
	 * supplied, and otherwise from the default button shape drawable. Any exception is logged and
	 * null is returned, in which case showError leaves the screen unchanged.
	 */
	private View buildRetryView() {
		try {
			View inflate = View.inflate(getActivity(), getResources().getIdentifier("mbridge_wall_retry", "layout", SDKController.getInstance().getPackageName()), null);
			Button button = (Button) inflate.findViewById(getResources().getIdentifier("mbridge_btn_wall_retry", "id", SDKController.getInstance().getPackageName()));
			if (getArguments() == null || !getArguments().containsKey("wall_button_background_id")) {
				StringBuilder stringBuilder = new StringBuilder();
				stringBuilder.append("mbridge_wall_shape_btn");
				button.setBackgroundDrawable(getResources().getDrawable(getResources().getIdentifier(stringBuilder.toString(), "drawable", SDKController.getInstance().getPackageName())));
			} else {
				button.setBackgroundDrawable(getResources().getDrawable(getArguments().getInt("wall_button_background_id")));
			}
			// Retrying reruns loadCachedCampaigns, which acts because showError cleared isLoaded
			// beforehand.
			button.setOnClickListener(new View.OnClickListener() {
				@Override
				public final void onClick(View view) {
					TabListFragment.this.loadCachedCampaigns();
				}
			});
			return inflate;
		} catch (Exception e) {
			LogUtil.debugThrowable("tablist", "Exception", e);
			return null;
		}
	}

	/**
	 * Uses the layout id in the wall_load_id argument when present, otherwise the default loading
	 * layout looked up by name; a new view is inflated on every call.
	 */
	private View buildLoadingView() {
		if (getArguments() == null || !getArguments().containsKey("wall_load_id")) {
			StringBuilder stringBuilder = new StringBuilder();
			stringBuilder.append("mbridge_wall_click_loading");
			return View.inflate(getActivity(), getResources().getIdentifier(stringBuilder.toString(), "layout", SDKController.getInstance().getPackageName()), null);
		}
		return View.inflate(getActivity(), getArguments().getInt("wall_load_id"), null);
	}

	// Starts loading the feed banner from the tab's ad sources, in order.
	public static void loadFirstTab(TabListFragment fragment) {
		// The sources are copied into a fresh queue so polling never changes the config's own
		// list. The first source is polled and the rest of the queue is passed on, and
		// loadMbNative's failure callback polls the next. For example, with sources [3, 1], source
		// 3 is loaded first; if it fails, source 1 is tried; if that fails too, the queue is empty
		// and loading stops. A null or empty source list starts no request. The banner uses the
		// tab config's unit id rather than the fragment's.
		List<Integer> adSources = fragment.wallConfig.getTabConfig().getAdSources();
		String feedUnitId = fragment.wallConfig.getTabConfig().getUnitId();
		LinkedList<Integer> queue;
		if (adSources != null && adSources.size() > 0) {
			queue = new LinkedList<>();
			for (Integer adSource : adSources) {
				queue.add(adSource);
			}
		} else {
			queue = null;
		}
		if (queue != null && queue.size() > 0) {
			int adSource = queue.poll().intValue();
			LogUtil.debug("TabListFragment", "tab start queue adsource = " + adSource);
			fragment.loadByType(queue, adSource, feedUnitId, null);
		}
	}

	/**
	 * Runs only after the root exists and while nothing is loaded. With a tab config it schedules
	 * the banner load 100 ms later, independently of the list. It then asks the database for
	 * cached campaigns for this tab type and unit: if there are any, it reports the first one's
	 * impression, deletes the cached rows, and builds and shows the list. Otherwise, when the
	 * wall's load count is positive, it shows the loading view and requests campaigns from the
	 * network; with no cache and a load count of zero or less, the screen keeps whatever it shows.
	 */
	private void loadCachedCampaigns() {
		if (this.isLayoutReady && !this.isLoaded) {
			if (this.shouldRefresh) {
				this.handler.postDelayed(new Runnable() {
					@Override
					public final void run() {
						TabListFragment.loadFirstTab(TabListFragment.this);
					}
				}, 100L);
			}
			CampaignDao campaignDao = CampaignDao.getInstance(DatabaseUtil.getInstance(getActivity()));
			List<CampaignEx> cached = campaignDao.getCampaigns(20, this.wallConfig.getTabType(), this.unitId);
			if (cached != null && cached.size() != 0) {
				this.isLoaded = true;
				if (getActivity() != null && (getActivity() instanceof MBActivity)) {
					MBActivity mBActivity = (MBActivity) getActivity();
					CampaignEx campaignEx;
					// The activity's mIsReport flag tells a first impression report in that
					// activity apart from later ones: the first time, the flag is set and the
					// plain impression URL is reported, and on later calls "&imp=1" is appended.
					// Both branches then report every pv URL of the same campaign, and only the
					// first cached campaign is reported.
					if (mBActivity.mIsReport) {
						campaignEx = cached.get(0);
						ClickHandler.reportUrl(getActivity(), campaignEx, this.unitId, campaignEx.getOnlyImpressionURL() + "&imp=1", false, true);
						List pv_urls = campaignEx.getPv_urls();
						if (pv_urls != null && pv_urls.size() > 0) {
							Iterator it = pv_urls.iterator();
							while (it.hasNext()) {
								ClickHandler.reportUrl(SDKController.getInstance().getContext(), campaignEx, this.unitId, (String) it.next(), false, true);
							}
						}
					} else {
						mBActivity.mIsReport = true;
						campaignEx = cached.get(0);
						ClickHandler.reportUrl(getActivity(), campaignEx, this.unitId, campaignEx.getOnlyImpressionURL(), false, true);
						List pv_urls2 = campaignEx.getPv_urls();
						if (pv_urls2 != null && pv_urls2.size() > 0) {
							Iterator it2 = pv_urls2.iterator();
							while (it2.hasNext()) {
								ClickHandler.reportUrl(SDKController.getInstance().getContext(), campaignEx, this.unitId, (String) it2.next(), false, true);
							}
						}
					}
				}
				// Deletes the cached rows for this tab type and unit once they have been read,
				// before they are shown.
				campaignDao.removeCampaigns(this.wallConfig.getTabType(), this.unitId);
				hideLoading();
				hideRetry();
				// initListView returns immediately when a list already exists, so cached campaigns
				// only build the list when none has been built yet.
				initListView(cached);
				showListView();
				return;
			}
			if (this.wallConfig != null && this.wallConfig.getLoadCount() > 0) {
				showLoading();
				requestCampaigns();
			}
		}
	}

	/**
	 * Records the fragment's activity on the SDK controller, then makes the list the root's only
	 * child unless it is already attached, so repeated calls after each page neither clear nor
	 * re-add it.
	 */
	private void showListView() {
		SDKController.getInstance().setActivity(getActivity());
		if (this.listView != null && this.rootLayout.indexOfChild(this.listView) == -1) {
			this.rootLayout.removeAllViews();
			this.rootLayout.addView(this.listView);
		}
	}

	/**
	 * The network check runs only when the CHECK_NETWORK flag is on and an activity is present;
	 * when offline, it shows the error and sends no request. The loader is registered so onDestroy
	 * can cancel it, and the callback's unit id and extra data are set before loadWall is called.
	 * Both the first page and every later page come through here, with isLoadingMore telling them
	 * apart.
	 */
	private void requestCampaigns() {
		if (getActivity() != null && CommonConstants.CHECK_NETWORK && !DeviceUtils.isNetworkAvailable(getActivity())) {
			showError("Network unavailable,please check your network and try again.");
			return;
		}
		CampaignLoader campaignLoader = new CampaignLoader(getActivity());
		if (this.loaders != null) {
			this.loaders.add(campaignLoader);
		}
		String unitExtra = DeviceUtils.getUnitExtra(getActivity(), this.unitId);
		LoadCallback callback = new LoadCallback() {
			@Override
			public final void onLoadSuccess(List<AdResponse> list, CampaignUnit campaignUnit) {
				// isLoaded is set before the destroyed check, so it becomes true even for a
				// response that arrives after destroy.
				TabListFragment.this.isLoaded = true;
				if (!TabListFragment.this.isDestroyed) {
					// Ends the bottom-refresh footer's loading state so another scroll to the
					// bottom can request the next page.
					if (TabListFragment.this.listView != null) {
						TabListFragment.this.listView.finishLoading();
					}
					TabListFragment.this.hideLoading();
					TabListFragment.this.hideRetry();
					// A missing unit or empty ad list is a full-screen error on the first load and
					// only a "No more data" toast while loading more.
					if (campaignUnit == null || campaignUnit.getAds() == null || campaignUnit.getAds().size() <= 0) {
						if (!TabListFragment.this.isLoadingMore) {
							TabListFragment.this.showError("Couldn't load Market.Please try again later.");
						} else {
							TabListFragment.this.showNoMore();
						}
					} else {
						List<CampaignEx> ads = campaignUnit.getAds();
						List<CampaignEx> filtered = new ArrayList<>();
						// ListUtils.filter is given the response list itself, and every step below
						// reads that same list.
						ListUtils.filter(ads);
						if (TabListFragment.this.getActivity() != null && (TabListFragment.this.getActivity() instanceof MBActivity)) {
							MBActivity mBActivity = (MBActivity) TabListFragment.this.getActivity();
							CampaignEx campaignEx;
							// Same impression rule as loadCachedCampaigns: the first ad of the
							// response is reported, with "&imp=1" added once the activity's
							// mIsReport flag is already set, followed by its pv URLs.
							if (mBActivity.mIsReport) {
								campaignEx = ads.get(0);
								String pv = campaignEx.getOnlyImpressionURL() + "&imp=1";
								ClickHandler.reportUrl(TabListFragment.this.getActivity(), campaignEx, TabListFragment.this.unitId, pv, false, true);
								List pv_urls = campaignEx.getPv_urls();
								if (pv_urls != null && pv_urls.size() > 0) {
									Iterator it = pv_urls.iterator();
									while (it.hasNext()) {
										ClickHandler.reportUrl(SDKController.getInstance().getContext(), campaignEx, TabListFragment.this.unitId, (String) it.next(), false, true);
									}
								}
							} else {
								mBActivity.mIsReport = true;
								campaignEx = ads.get(0);
								String pv = campaignEx.getOnlyImpressionURL();
								ClickHandler.reportUrl(TabListFragment.this.getActivity(), campaignEx, TabListFragment.this.unitId, pv, false, true);
								List pv_urls2 = campaignEx.getPv_urls();
								if (pv_urls2 != null && pv_urls2.size() > 0) {
									Iterator it2 = pv_urls2.iterator();
									while (it2.hasNext()) {
										ClickHandler.reportUrl(SDKController.getInstance().getContext(), campaignEx, TabListFragment.this.unitId, (String) it2.next(), false, true);
									}
								}
							}
						}
						// init assigns loadType and adType the same value.
						if (TabListFragment.this.loadType == TabListFragment.this.adType) {
							new ClickHandler(SDKController.getInstance().getContext(), TabListFragment.this.unitId);
							boolean hasInstalled = false;
							// Every ad is tagged with the tab id and checked for being installed,
							// even after filtered has reached the wall's max count. Only ads whose
							// offer type is not 99 and that arrive while filtered is below the max
							// count can be kept. For example, with a max count of 5 and 8 eligible
							// ads, the first 5 are kept and the other 3 are still tagged.
							for (CampaignEx campaignEx2 : ads) {
								campaignEx2.setTab(TabListFragment.this.wallConfig.getTabId());
								boolean installed = DeviceUtils.isAppInstalled(SDKController.getInstance().getContext(), campaignEx2.getPackageName());
								// Installed apps are added to the SDK's installed-app list when
								// that list exists, and the list is saved once after the loop if
								// anything was added.
								if (installed && SDKController.getInstalledApps() != null) {
									InstalledApp installedApp = new InstalledApp(campaignEx2.getId(), campaignEx2.getPackageName());
									SDKController.getInstalledApps().add(installedApp);
									hasInstalled = true;
								}
								if (filtered.size() < TabListFragment.this.wallConfig.getMaxCount() && campaignEx2.getOfferType() != 99) {
									if (DeviceUtils.isRetargetOffer(campaignEx2)) {
										// Retarget offers record whether the app is installed: 1
										// when installed, 2 when not.
										campaignEx2.setRtinsType(installed ? 1 : 2);
									}
									// An ad is dropped and reported as filtered only when it is
									// installed, its wtick is not 1 and it is not a retarget
									// offer; every other ad is kept, so an installed retarget
									// offer stays with rtinsType 1.
									if (!(campaignEx2.getWtick() == 1 || !installed || DeviceUtils.isRetargetOffer(campaignEx2))) {
										DeviceUtils.reportFilteredCampaign(this.unitId, campaignEx2, CommonConstants.FILTER_INSTALLED);
									} else {
										filtered.add(campaignEx2);
									}
								}
							}
							if (hasInstalled) {
								SDKController.getInstance().saveInstalledApps();
							}
							// The first successful page builds the list; later pages append to
							// campaigns, refresh the adapter and make sure the list is shown.
							if (TabListFragment.this.campaigns == null && TabListFragment.this.isFirstLoad) {
								TabListFragment.this.initListView(filtered);
								TabListFragment.this.showListView();
								TabListFragment.this.isFirstLoad = false;
							} else if (TabListFragment.this.campaigns != null) {
								TabListFragment.this.campaigns.addAll(filtered);
								// filtered already excludes the ads removeInstalled would drop, so
								// here it mostly raises its toast on an empty page: with 12
								// campaigns and 0 new ones, the count before the append is 12 - 0
								// = 12, which equals the size after, so "No more data" appears.
								TabListFragment.this.removeInstalled(filtered);
								TabListFragment.this.adapter.notifyDataSetChanged();
								TabListFragment.this.showListView();
							}
						}
					}
				}
			}

			@Override
			public final void onLoadFailed(int i, String str) {
				if (!TabListFragment.this.isDestroyed) {
					if (TabListFragment.this.listView != null) {
						TabListFragment.this.listView.finishLoading();
					}
					TabListFragment.this.hideLoading();
					TabListFragment.this.hideRetry();
					// Failures are shown only while loadType equals adType.
					if (TabListFragment.this.loadType == TabListFragment.this.adType) {
						if (TabListFragment.this.isLoadingMore) {
							// Code -1 while loading more means "No more data"; any other code
							// while loading more shows a short "Load failed" toast. On the first
							// load, -1 shows the market error and any other code shows the network
							// error.
							if (i == -1) {
								TabListFragment.this.showNoMore();
							} else if (TabListFragment.this.getActivity() != null) {
								Toast.makeText(TabListFragment.this.getActivity().getApplicationContext(), "Load failed", Toast.LENGTH_SHORT).show();
							}
						} else if (i == -1) {
							TabListFragment.this.showError("Couldn't load Market.Please try again later.");
						} else {
							TabListFragment.this.showError("Network unavailable,please check your network and try again.");
						}
					}
				}
			}
		};
		callback.unitId = this.unitId;
		callback.extraData = this.extraData;
		callback.count = 3;
		campaignLoader.loadWall(this.wallConfig.getTabType(), this.unitId, this.extraData, this.loadType, unitExtra, this.wallConfig, callback, "2");
	}

	/**
	 * Builds the list once; later calls return at once, and new pages are appended through
	 * requestCampaigns. The list is transparent, with 10dp dividers, a loading footer, and a
	 * bottom listener that asks for another page when the load count is positive. Headers are
	 * added in order: the banner slot, then optionally the B title with the six-item grid, then
	 * optionally the C title with the four-column row, then the D title, followed by the adapter's
	 * rows.
	 */
	private void initListView(List<CampaignEx> list) {
		if (this.listView != null) {
			return;
		}
		this.listView = new BottomRefreshListView(getActivity());
		this.listView.setCacheColorHint(0);
		this.listView.setDivider(new ColorDrawable(0));
		this.listView.setDividerHeight(DeviceUtils.dip2px(getActivity(), 10.0f));
		this.listView.setSelector(new ColorDrawable(0));
		this.listView.setBackgroundDrawable(new ColorDrawable(0));
		View inflate = View.inflate(getActivity(), getResources().getIdentifier("mbridge_wall_loading", "layout", SDKController.getInstance().getPackageName()), null);
		this.listView.setBottomView(inflate);
		this.listView.setOnScroolBottomListener(new BottomRefreshListView.OnScrollBottomListener() {
			@Override
			public final void onScrollBottom() {
				if (TabListFragment.this.wallConfig != null && TabListFragment.this.wallConfig.getLoadCount() > 0) {
					TabListFragment.this.isLoadingMore = true;
					TabListFragment.this.requestCampaigns();
				}
			}
		});
		// Reuses a header that showFeedBanner has already filled, so a banner that arrived first
		// stays at the top of the list.
		if (this.headerLayout == null) {
			this.headerLayout = new LinearLayout(getActivity());
			this.headerLayout.setVisibility(View.GONE);
		}
		this.listView.addHeaderView(this.headerLayout);
		// removeInstalled runs after the append, so it can drop installed non-retarget campaigns
		// from campaigns; when the list is built from 3 campaigns that are all removed, campaigns
		// ends up empty and the "No more data" toast appears.
		this.campaigns = new ArrayList<>();
		this.campaigns.addAll(list);
		removeInstalled(list);
		int size = this.campaigns.size();
		// Index of the first campaign shown by the adapter; the ones before it are in the header grids.
		int firstIndex = 10;
		// With 12 campaigns, the grid uses 0 to 5, the row uses 6 to 9 and the adapter starts at
		// 10; with 8, there is no row and the adapter starts at 6; with 6 or fewer, there are no
		// grids and it starts at 0.
		if (size > 6) {
			String str = "Editors' Pick";
			List<TabTitle> titles = this.wallConfig.getTitles();
			// Keys are compared in upper case, so "b" and "B" both match; when several titles
			// match, the last one wins, and with no match the built-in title stays.
			if (titles != null) {
				for (TabTitle tabTitle : titles) {
					if (tabTitle.getKey().toUpperCase().equals("B")) {
						str = tabTitle.getTitle();
					}
				}
			}
			TextView textView = new TextView(getActivity());
			textView.setText(str);
			// Layout direction 1 is right-to-left, and text direction 4 is TEXT_DIRECTION_RTL, so
			// section titles follow an RTL locale.
			if (getResources().getConfiguration().getLayoutDirection() == 1) {
				textView.setTextDirection(4);
			}
			// Unit 0 is COMPLEX_UNIT_PX, so the size is 16dp already converted to pixels.
			textView.setTextSize(0, (float) DeviceUtils.dip2px(getActivity(), 16.0f));
			textView.setTextColor(getResources().getColor(getResources().getIdentifier("mbridge_layer_text", "color", SDKController.getInstance().getPackageName())));
			this.listView.addHeaderView(textView);
			this.listView.addHeaderView(buildSixGrid(this.campaigns));
			if (this.campaigns.size() > 10) {
				String str2 = "Awesome Apps";
				if (titles != null) {
					for (TabTitle tabTitle2 : titles) {
						if (tabTitle2.getKey().toUpperCase().equals("C")) {
							str2 = tabTitle2.getTitle();
						}
					}
				}
				TextView textView2 = new TextView(getActivity());
				if (getResources().getConfiguration().getLayoutDirection() == 1) {
					textView2.setTextDirection(4);
				}
				textView2.setText(str2);
				textView2.setTextSize(0, (float) DeviceUtils.dip2px(getActivity(), 16.0f));
				textView2.setTextColor(getResources().getColor(getResources().getIdentifier("mbridge_layer_text", "color", SDKController.getInstance().getPackageName())));
				this.listView.addHeaderView(textView2);
				this.listView.addHeaderView(buildFourColumnRow(this.campaigns));
			} else {
				firstIndex = 6;
			}
		} else {
			firstIndex = 0;
		}
		String str3 = "You May Like";
		List<TabTitle> titles2 = this.wallConfig.getTitles();
		if (titles2 != null) {
			for (TabTitle tabTitle3 : titles2) {
				if (tabTitle3.getKey().toUpperCase().equals("D")) {
					str3 = tabTitle3.getTitle();
				}
			}
		}
		TextView textView3 = new TextView(getActivity());
		if (getResources().getConfiguration().getLayoutDirection() == 1) {
			textView3.setTextDirection(4);
		}
		textView3.setText(str3);
		textView3.setTextSize(0, (float) DeviceUtils.dip2px(getActivity(), 16.0f));
		textView3.setTextColor(getResources().getColor(getResources().getIdentifier("mbridge_layer_text", "color", SDKController.getInstance().getPackageName())));
		this.listView.addHeaderView(textView3);
		// The adapter receives firstIndex so its rows skip the campaigns already shown in the
		// header grids.
		this.adapter = new CampaignAdapter(getActivity(), this.campaigns, firstIndex);
		if (getArguments() != null && getArguments().containsKey("wall_button_background_id")) {
			this.adapter.setButtonBackground(getArguments().getInt("wall_button_background_id"));
		}
		this.adapter.setOnItemClickListener(new CampaignAdapter.ItemClickListener() {
			@Override
			public final void onItemClick(View view, int i, CampaignEx campaignEx) {
				// Taps on list rows are sent to clickCampaign as area D.
				TabListFragment.clickCampaign(TabListFragment.this, TabListFragment.this.unitId, "D", i, TabListFragment.this.wallConfig.getTabId(), campaignEx);
			}
		});
		this.listView.setAdapter(this.adapter);
		List<CampaignEx> arrayList = new ArrayList<>();
		// Reports the adapter's campaigns, from firstIndex to the end, as area D; grid items
		// report themselves as B and C while they are built.
		for (; firstIndex < this.campaigns.size(); firstIndex++) {
			arrayList.add(this.campaigns.get(firstIndex));
		}
		this.campaignReporter.report(arrayList, this.wallConfig.getTabId(), "D", this.unitId);
	}

	/**
	 * Lays out campaigns 0 to 5 as two rows of three, so the list must hold at least six entries,
	 * which initListView ensures by building it only for more than six. Cell width is (screen
	 * width - 2 * padding - 2 * margin) / 3; for example, a 1080px screen with 24px padding and a
	 * 30px margin gives (1080 - 48 - 60) / 3 = 324.
	 */
	private View buildSixGrid(List<CampaignEx> list) {
		LinearLayout linearLayout = new LinearLayout(getActivity());
		linearLayout.setOrientation(LinearLayout.VERTICAL);
		int margin = DeviceUtils.dip2px(getActivity(), 10.0f);
		int itemWidth = (int) (((DeviceUtils.getScreenWidth(getActivity()) - (this.padding * 2)) - (margin * 2)) / 3.0f);
		LinearLayout linearLayout2 = null;
		for (int i = 0; i < 6; i++) {
			// i2 is the column and i3 the row; a new horizontal row starts at each column 0.
			int i2 = i % 3;
			int i3 = i / 3;
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(itemWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
			if (i2 == 0) {
				linearLayout2 = new LinearLayout(getActivity());
				linearLayout2.setOrientation(LinearLayout.HORIZONTAL);
				LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				// Every row after the first gets the margin above it.
				if (i3 > 0) {
					layoutParams2.setMargins(0, margin, 0, 0);
				}
				linearLayout.addView(linearLayout2, layoutParams2);
			} else {
				// Every column after the first gets the margin on its left, which is why two
				// margins are subtracted from the width.
				layoutParams.setMargins(margin, 0, 0, 0);
			}
			linearLayout2.addView(buildCardItem(i, list.get(i), itemWidth), layoutParams);
		}
		return linearLayout;
	}

	/**
	 * Builds one six-grid card: icon, name, five rating stars and an install label. The incoming
	 * cell width is reduced by twice the vertical padding to give the icon side, the name width
	 * and the label width; for example, 324 - 2 * 30 = 264, and the label height is 264 * 3 / 10 =
	 * 79. Each card reports itself as area B when it is built, and taps on it click as area B with
	 * its grid position.
	 */
	private View buildCardItem(final int position, final CampaignEx campaignEx, int i) {
		int margin = DeviceUtils.dip2px(getActivity(), 4.0f);
		int verticalPadding = DeviceUtils.dip2px(getActivity(), 10.0f);
		int horizontalPadding = DeviceUtils.dip2px(getActivity(), 2.0f);
		i -= verticalPadding * 2;
		int cornerRadius = DeviceUtils.dip2px(getActivity(), 10.0f);
		GradientDrawable gradientDrawable = new GradientDrawable();
		gradientDrawable.setColor(-1);
		gradientDrawable.setCornerRadius((float) cornerRadius);
		LinearLayout linearLayout = new LinearLayout(getActivity());
		linearLayout.setBackgroundDrawable(getResources().getDrawable(getResources().getIdentifier("mbridge_wall_white_shadow", "drawable", SDKController.getInstance().getPackageName())));
		linearLayout.setOrientation(LinearLayout.VERTICAL);
		linearLayout.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
		final ImageView mBImageView = new MBImageView(getActivity());
		// The icon URL is stored as the view's tag, and the callback sets a bitmap only when its
		// URL still equals that tag.
		mBImageView.setTag(campaignEx.getIconUrl());
		ImageLoadCallback iconCallback = new ImageLoadCallback() {
			@Override
			public final void onSuccessLoad(Bitmap bitmap, String str) {
				if (((String) mBImageView.getTag()).equals(str)) {
					mBImageView.setImageBitmap(bitmap);
				}
			}

			@Override
			public final void onFailedLoad(String str, String str2) {
			}
		};
		ImageLoader.getInstance(getActivity()).load(campaignEx.getIconUrl(), iconCallback);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(i, i);
		// Gravity 1 is CENTER_HORIZONTAL; 17, used on the texts, is CENTER.
		layoutParams.gravity = 1;
		linearLayout.addView(mBImageView, layoutParams);
		TextView textView = new TextView(getActivity());
		textView.setGravity(17);
		textView.setMaxLines(2);
		textView.setTextColor(getResources().getColor(getResources().getIdentifier("mbridge_layer_text", "color", SDKController.getInstance().getPackageName())));
		textView.setTextSize(0, (float) DeviceUtils.dip2px(getActivity(), 12.0f));
		textView.setText(campaignEx.getAppName());
		LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(i, DeviceUtils.dip2px(getActivity(), 35.0f));
		layoutParams2.gravity = 1;
		layoutParams2.topMargin = margin;
		layoutParams2.leftMargin = horizontalPadding * 2;
		layoutParams2.rightMargin = horizontalPadding * 2;
		linearLayout.addView(textView, layoutParams2);
		LinearLayout linearLayout2 = new LinearLayout(getActivity());
		linearLayout2.setGravity(17);
		Double valueOf = Double.valueOf(campaignEx.getRating());
		// Star i2 is filled when i2 is below the rating: a rating of 3.5 fills stars 0 to 3, which
		// is four stars, and a rating of 3.0 fills three.
		for (int i2 = 0; i2 < 5; i2++) {
			StarLevelView starLevelView = new StarLevelView(getActivity());
			starLevelView.setLayoutParams(new RelativeLayout.LayoutParams(DeviceUtils.dip2px(getActivity(), 14.0f), DeviceUtils.dip2px(getActivity(), 14.0f)));
			if (((double) i2) < valueOf.doubleValue()) {
				starLevelView.setState(true);
			} else {
				starLevelView.setState(false);
			}
			linearLayout2.addView(starLevelView);
		}
		LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, DeviceUtils.dip2px(getActivity(), 20.0f));
		layoutParams4.gravity = 1;
		linearLayout.addView(linearLayout2, layoutParams4);
		TextView textView2 = new TextView(getActivity());
		textView2.setClickable(false);
		textView2.setGravity(17);
		textView2.setSingleLine();
		textView2.setTextColor(-1);
		// Same background choice as the retry button: the wall_button_background_id argument if
		// given, otherwise the default button shape.
		if (getArguments() == null || !getArguments().containsKey("wall_button_background_id")) {
			StringBuilder stringBuilder = new StringBuilder();
			stringBuilder.append("mbridge_wall_shape_btn");
			textView2.setBackgroundResource(getResources().getIdentifier(stringBuilder.toString(), "drawable", SDKController.getInstance().getPackageName()));
		} else {
			textView2.setBackgroundResource(getArguments().getInt("wall_button_background_id"));
		}
		textView2.setText("INSTALL");
		textView2.setTextSize(0, (float) DeviceUtils.dip2px(getActivity(), 11.0f));
		LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams(i, (i * 3) / 10);
		layoutParams5.gravity = 1;
		layoutParams5.topMargin = margin;
		linearLayout.addView(textView2, layoutParams5);
		// SafeClickListener routes taps to clickCampaign as area B with this card's grid position.
		linearLayout.setOnClickListener(new SafeClickListener() {
			@Override
			public final void onSafeClick(View view) {
				TabListFragment.clickCampaign(TabListFragment.this, TabListFragment.this.unitId, "B", position, TabListFragment.this.wallConfig.getTabId(), campaignEx);
			}
		});
		List<CampaignEx> arrayList = new ArrayList<>();
		arrayList.add(campaignEx);
		this.campaignReporter.report(arrayList, this.wallConfig.getTabId(), "B", this.unitId);
		return linearLayout;
	}

	/**
	 * Queues one click event with the campaign's id, type, request ids, tab, unit, area and
	 * position; it does nothing for a null campaign, and clickCampaign calls it only after the
	 * click has been carried out.
	 */
	private void reportEvent(String str, String str2, int i, int i2, CampaignEx campaignEx) {
		if (campaignEx != null) {
			EventCacheEntry eventCacheEntry = new EventCacheEntry();
			eventCacheEntry.setPosition(i);
			eventCacheEntry.setCampaignId(campaignEx.getId());
			eventCacheEntry.setTabId(i2);
			eventCacheEntry.setUnitId(str);
			eventCacheEntry.setArea(str2);
			eventCacheEntry.setCampaignType(campaignEx.getType());
			eventCacheEntry.setRequestId(campaignEx.getRequestId());
			eventCacheEntry.setRequestIdNotice(campaignEx.getRequestIdNotice());
			this.eventCache.add(eventCacheEntry);
		}
	}

	/**
	 * Shows a short toast through the application context when an activity is present; any
	 * exception is only printed.
	 */
	private void showNoMore() {
		try {
			if (getActivity() != null) {
				Toast.makeText(getActivity().getApplicationContext(), "No more data", Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Lays out campaigns 6 to 9 in one row of four, so the list needs at least ten entries, and
	 * initListView calls it only for more than ten. Cell width is (screen width - 2 * padding - 3
	 * * margin) / 4; for example, (1080 - 48 - 90) / 4 = 235.5, which truncates to 235.
	 */
	private View buildFourColumnRow(List<CampaignEx> list) {
		LinearLayout linearLayout = new LinearLayout(getActivity());
		int margin = DeviceUtils.dip2px(getActivity(), 10.0f);
		int itemWidth = (int) (((DeviceUtils.getScreenWidth(getActivity()) - (this.padding * 2)) - (margin * 3)) / 4.0f);
		linearLayout.setOrientation(LinearLayout.HORIZONTAL);
		int i = 0;
		while (i < 4) {
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(itemWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
			if (i == 0) {
				layoutParams.setMargins(0, 0, 0, 0);
			} else {
				layoutParams.setMargins(margin, 0, 0, 0);
			}
			linearLayout.addView(buildSquareItem(i, list.get(i + 6), itemWidth), layoutParams);
			i++;
		}
		return linearLayout;
	}

	/**
	 * Builds one four-column cell: icon, two-line name, small stars and an install icon. The cell
	 * width minus twice the 8dp padding gives the icon side; for example, 235 - 2 * 24 = 187, and
	 * the install icon is 187 * 2 / 9 = 41 pixels square with a left margin of 187 / 9 = 20. Each
	 * cell reports itself as area C, and taps click as area C with its position 0 to 3.
	 */
	private View buildSquareItem(final int position, final CampaignEx campaignEx, int i) {
		int margin = DeviceUtils.dip2px(getActivity(), 4.0f);
		int itemPadding = DeviceUtils.dip2px(getActivity(), 8.0f);
		i -= itemPadding * 2;
		int cornerRadius = DeviceUtils.dip2px(getActivity(), 10.0f);
		GradientDrawable gradientDrawable = new GradientDrawable();
		gradientDrawable.setColor(-1);
		gradientDrawable.setCornerRadius((float) cornerRadius);
		LinearLayout linearLayout = new LinearLayout(getActivity());
		linearLayout.setBackgroundDrawable(getResources().getDrawable(getResources().getIdentifier("mbridge_wall_white_shadow", "drawable", SDKController.getInstance().getPackageName())));
		linearLayout.setOrientation(LinearLayout.VERTICAL);
		linearLayout.setPadding(itemPadding, itemPadding, itemPadding, itemPadding);
		final ImageView mBImageView = new MBImageView(getActivity());
		mBImageView.setTag(campaignEx.getIconUrl());
		ImageLoadCallback iconCallback = new ImageLoadCallback() {
			@Override
			public final void onSuccessLoad(Bitmap bitmap, String str) {
				if (((String) mBImageView.getTag()).equals(str)) {
					mBImageView.setImageBitmap(bitmap);
				}
			}

			@Override
			public final void onFailedLoad(String str, String str2) {
			}
		};
		ImageLoader.getInstance(getActivity()).load(campaignEx.getIconUrl(), iconCallback);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(i, i);
		layoutParams.gravity = 1;
		linearLayout.addView(mBImageView, layoutParams);
		TextView textView = new TextView(getActivity());
		textView.setGravity(17);
		textView.setLines(2);
		textView.setTextColor(getResources().getColor(getResources().getIdentifier("mbridge_layer_text", "color", SDKController.getInstance().getPackageName())));
		textView.setTextSize(0, (float) DeviceUtils.dip2px(getActivity(), 11.0f));
		textView.setText(campaignEx.getAppName());
		LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, DeviceUtils.dip2px(getActivity(), 27.0f));
		layoutParams2.gravity = 1;
		layoutParams2.topMargin = margin;
		linearLayout.addView(textView, layoutParams2);
		LinearLayout linearLayout2 = new LinearLayout(getActivity());
		linearLayout2.setGravity(17);
		Double valueOf = Double.valueOf(campaignEx.getRating());
		// Same fill rule as the card stars, drawn at 7dp.
		for (int i2 = 0; i2 < 5; i2++) {
			StarLevelView starLevelView = new StarLevelView(getActivity());
			starLevelView.setLayoutParams(new RelativeLayout.LayoutParams(DeviceUtils.dip2px(getActivity(), 7.0f), DeviceUtils.dip2px(getActivity(), 7.0f)));
			if (((double) i2) < valueOf.doubleValue()) {
				starLevelView.setState(true);
			} else {
				starLevelView.setState(false);
			}
			linearLayout2.addView(starLevelView);
		}
		LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, DeviceUtils.dip2px(getActivity(), 20.0f));
		layoutParams4.gravity = 1;
		layoutParams4.topMargin = margin;
		linearLayout.addView(linearLayout2, layoutParams4);
		// The install-icon row is added to the star row rather than to the cell, so it sits on the
		// same line after the five stars.
		LinearLayout linearLayout3 = new LinearLayout(getActivity());
		linearLayout3.setOrientation(LinearLayout.HORIZONTAL);
		ImageView installIcon = new ImageView(getActivity());
		installIcon.setImageResource(getResources().getIdentifier("mbridge_wall_install_download", "drawable", SDKController.getInstance().getPackageName()));
		LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams((i * 2) / 9, (i * 2) / 9);
		layoutParams5.bottomMargin = DeviceUtils.dip2px(getActivity(), 2.0f);
		layoutParams5.gravity = 1;
		layoutParams5.leftMargin = (i * 1) / 9;
		linearLayout3.addView(installIcon, layoutParams5);
		LinearLayout.LayoutParams layoutParams6 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		layoutParams6.gravity = 1;
		layoutParams6.topMargin = margin;
		linearLayout2.addView(linearLayout3, layoutParams6);
		linearLayout.setOnClickListener(new SafeClickListener() {
			@Override
			public final void onSafeClick(View view) {
				TabListFragment.clickCampaign(TabListFragment.this, TabListFragment.this.unitId, "C", position, TabListFragment.this.wallConfig.getTabId(), campaignEx);
			}
		});
		List<CampaignEx> arrayList = new ArrayList<>();
		arrayList.add(campaignEx);
		this.campaignReporter.report(arrayList, this.wallConfig.getTabId(), "C", this.unitId);
		return linearLayout;
	}

	/**
	 * Every type value, including 1 and 2, ends in loadMbNative with the same queue, unit id and
	 * map.
	 */
	public final void loadByType(Queue<Integer> queue, int type, String str, Map<String, Object> map) {
		switch (type) {
			case 1:
				loadMbNative(queue, 1, str, map);
				break;
			case 2:
				loadMbNative(queue, 2, str, map);
				break;
			default:
				loadMbNative(queue, type, str, map);
				break;
		}
	}

	/**
	 * Starts a feed request for one ad source on unit str and registers the loader so onDestroy
	 * can cancel it. On success it picks a banner campaign; on failure it tries the next queued
	 * source. Inside the callback, this.unitId is the callback's own field, set to str below, so
	 * the next source is loaded for the same unit.
	 */
	private void loadMbNative(final Queue<Integer> queue, final int i, final String str, final Map<String, Object> map) {
		LogUtil.debug("TabListFragment", "START LOAD MB MVNATIVE");
		CampaignLoader campaignLoader = new CampaignLoader(getActivity());
		if (this.loaders != null) {
			this.loaders.add(campaignLoader);
		}
		LoadCallback feedCallback = new LoadCallback() {
			@Override
			public final void onLoadSuccess(List<AdResponse> list, CampaignUnit campaignUnit) {
				LogUtil.error("TabListFragment", "feed onSuccess");
				// Responses that arrive after destroy are ignored.
				if (!TabListFragment.this.isDestroyed) {
					List ads = campaignUnit.getAds();
					ListUtils.filter(ads);
					if (ads != null && ads.size() > 0) {
						Campaign campaign = null;
						// Takes the first ad that is not offer type 99 and is not an installed,
						// non-retarget ad with a wtick other than 1; the loop stops there, and a
						// rejected installed ad is reported as filtered.
						for (int i = 0; i < ads.size(); i++) {
							CampaignEx campaignEx = (CampaignEx) ads.get(i);
							if (campaignEx != null) {
								boolean installed = DeviceUtils.isAppInstalled(TabListFragment.this.getActivity(), campaignEx.getPackageName());
								if (campaignEx.getOfferType() != 99) {
									if (DeviceUtils.isRetargetOffer(campaignEx)) {
										campaignEx.setRtinsType(installed ? 1 : 2);
									}
									if (campaignEx.getWtick() != 1 && installed && !DeviceUtils.isRetargetOffer(campaignEx)) {
										DeviceUtils.reportFilteredCampaign(this.unitId, campaignEx, CommonConstants.FILTER_INSTALLED);
									} else {
										campaign = campaignEx;
										break;
									}
								}
							}
						}
						if (campaign != null) {
							new ArrayList<>().add(campaign);
							Log.e("TabListFragment", "initFeadsLayout()");
							try {
								if (TabListFragment.this.getActivity() == null) {
									return;
								}
								// The banner is built only while an activity exists and the
								// campaign has an image URL; an exception while building it is
								// swallowed.
								if (!TextUtils.isEmpty(campaign.getImageUrl())) {
									TabListFragment.showFeedBanner(TabListFragment.this, campaign);
								}
							} catch (Exception e) {
							}
						}
					}
				}
			}

			@Override
			public final void onLoadFailed(int i, String str) {
				// Only a failure moves on to the next source; once the queue is empty, or after
				// any success, no further source is tried.
				if (queue != null && queue.size() > 0) {
					TabListFragment.this.loadByType(queue, ((Integer) queue.poll()).intValue(), this.unitId, map);
				}
			}
		};
		feedCallback.unitId = str;
		feedCallback.extraData = this.extraData;
		feedCallback.count = 3;
		campaignLoader.loadFeed(str, this.extraData, i, feedCallback);
	}

	/**
	 * Reports each pv URL of the campaign; any throwable is logged, so one bad URL stops the rest
	 * without reaching the caller.
	 */
	private void reportImpressions(CampaignEx campaignEx) {
		if (campaignEx != null) {
			try {
				List pv_urls = campaignEx.getPv_urls();
				if (pv_urls != null && pv_urls.size() > 0) {
					Iterator it = pv_urls.iterator();
					while (it.hasNext()) {
						ClickHandler.reportUrl(SDKController.getInstance().getContext(), campaignEx, this.unitId, (String) it.next(), false, true);
					}
				}
			} catch (Throwable th) {
				LogUtil.error("TabListFragment", th.getMessage());
			}
		}
	}

	/**
	 * Expects list to have just been appended to campaigns, so size is the count before the
	 * append. Installed non-retarget campaigns whose wtick is not 1 are removed and reported as
	 * filtered. If every new one was removed, the count is back to size and the toast appears: for
	 * example, 10 + 5 = 15 with all 5 removed brings it back to 10, so "No more data" is shown.
	 */
	private void removeInstalled(List<CampaignEx> list) {
		int size = this.campaigns.size() - list.size();
		for (CampaignEx campaignEx : list) {
			boolean installed = DeviceUtils.isAppInstalled(getActivity(), campaignEx.getPackageName());
			if (DeviceUtils.isRetargetOffer(campaignEx)) {
				campaignEx.setRtinsType(installed ? 1 : 2);
			}
			if (installed && campaignEx.getWtick() != 1 && !DeviceUtils.isRetargetOffer(campaignEx)) {
				this.campaigns.remove(campaignEx);
				DeviceUtils.reportFilteredCampaign(this.unitId, campaignEx, CommonConstants.FILTER_INSTALLED);
			}
		}
		if (size == this.campaigns.size()) {
			showNoMore();
		}
	}

	/**
	 * Fills the list header with the banner campaign: a full-width image with a "Sponsored" label,
	 * a row with the icon, name and description, and an install button. Views from the info row
	 * onward are added only while an activity is present. The impression and pv URLs are reported
	 * once, the whole header clicks as area A at position 0 using the tab config's unit id, and
	 * the campaign is reported as shown in area A.
	 */
	public static void showFeedBanner(final TabListFragment fragment, Campaign campaign) {
		fragment.hasFeedBanner = true;
		if (fragment.headerLayout == null) {
			fragment.headerLayout = new LinearLayout(fragment.getActivity());
		}
		fragment.headerLayout.removeAllViews();
		fragment.headerLayout.setVisibility(View.VISIBLE);
		fragment.headerLayout.setOrientation(LinearLayout.VERTICAL);
		Activity activity = fragment.getActivity();
		Context context = fragment.getContext();
		// The banner views use the application context when one is available and fall back to the
		// fragment's context.
		if (activity != null && activity.getApplicationContext() != null) {
			context = activity.getApplicationContext();
		}
		RelativeLayout bannerLayout = new RelativeLayout(context);
		final ImageView bannerImage = new MBImageView(context);
		bannerImage.setScaleType(ImageView.ScaleType.FIT_XY);
		int bannerWidth = (int) DeviceUtils.getScreenWidth(fragment.getActivity());
		// Height keeps a 1020:533 ratio with integer division: a 1080px width gives 1080 * 533 /
		// 1020 = 564.
		int bannerHeight = bannerWidth * 533 / 1020;
		RelativeLayout.LayoutParams bannerParams = new RelativeLayout.LayoutParams(-2, -2);
		bannerLayout.addView(bannerImage, new RelativeLayout.LayoutParams(bannerWidth, bannerHeight));
		ImageLoadCallback bannerCallback = new ImageLoadCallback() {
			@Override
			public final void onSuccessLoad(Bitmap bitmap, String str) {
				if (bitmap != null) {
					bannerImage.setImageBitmap(bitmap);
				}
			}

			@Override
			public final void onFailedLoad(String str, String str2) {
			}
		};
		ImageLoader.getInstance(fragment.getActivity()).load(campaign.getImageUrl(), bannerCallback);
		fragment.headerLayout.addView(bannerLayout, bannerParams);
		ColorDrawable whiteBackground = new ColorDrawable(-1);
		LinearLayout infoLayout = new LinearLayout(fragment.getActivity());
		infoLayout.setOrientation(LinearLayout.HORIZONTAL);
		infoLayout.setBackgroundDrawable(whiteBackground);
		int padding = fragment.padding;
		infoLayout.setPadding(0, padding, 0, padding);
		final RoundImageView iconView = new RoundImageView(fragment.getActivity());
		int iconSize = DeviceUtils.dip2px(fragment.getActivity(), 40.5F);
		LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(iconSize, iconSize);
		iconParams.rightMargin = fragment.padding;
		infoLayout.addView(iconView, iconParams);
		ImageLoadCallback iconCallback = new ImageLoadCallback() {
			@Override
			public final void onSuccessLoad(Bitmap bitmap, String str) {
				if (bitmap != null) {
					iconView.setImageBitmap(bitmap);
				}
			}

			@Override
			public final void onFailedLoad(String str, String str2) {
			}
		};
		ImageLoader.getInstance(fragment.getActivity()).load(campaign.getIconUrl(), iconCallback);
		int cornerRadius = DeviceUtils.dip2px(fragment.getActivity(), 6.0F);
		GradientDrawable buttonBackground = new GradientDrawable();
		buttonBackground.setColor(fragment.getResources().getColor(fragment.getResources().getIdentifier("mbridge_green", "color", SDKController.getInstance().getPackageName())));
		buttonBackground.setCornerRadius(cornerRadius);
		ZoomTextView installButton = new ZoomTextView(fragment.getActivity());
		installButton.setZoom(fragment.zoomEnabled);
		int buttonPadding = DeviceUtils.dip2px(fragment.getActivity(), 6.0F);
		installButton.setPadding(buttonPadding, buttonPadding, buttonPadding, buttonPadding);
		installButton.setGravity(17);
		installButton.setSingleLine();
		installButton.setTextSize(0, DeviceUtils.dip2px(fragment.getActivity(), 14.0F));
		installButton.setTextColor(-1);
		if (fragment.getActivity() != null) {
			// The wall_button_background_id argument wins; otherwise a green rounded drawable with
			// a 6dp radius is used.
			if (fragment.getArguments() != null && fragment.getArguments().containsKey("wall_button_background_id")) {
				installButton.setBackgroundDrawable(fragment.getResources().getDrawable(fragment.getArguments().getInt("wall_button_background_id")));
			} else {
				installButton.setBackgroundDrawable(buttonBackground);
			}
			// The campaign's call-to-action text is used when present, and "Install" otherwise.
			if (!TextUtils.isEmpty(campaign.getAdCall())) {
				installButton.setText(campaign.getAdCall());
			} else {
				installButton.setText("Install");
			}
			LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(-1, DeviceUtils.dip2px(fragment.getActivity(), 30.0F));
			buttonParams.weight = 1.0F;
			buttonParams.gravity = 17;
			// The header stacks the banner, then the info row, then the button; the text column is
			// added to the info row after the icon.
			fragment.headerLayout.addView(infoLayout);
			fragment.headerLayout.addView(installButton, buttonParams);
			LinearLayout textLayout = new LinearLayout(fragment.getActivity());
			textLayout.setOrientation(LinearLayout.VERTICAL);
			LinearLayout.LayoutParams textLayoutParams = new LinearLayout.LayoutParams(-1, -2);
			textLayoutParams.leftMargin = DeviceUtils.dip2px(fragment.getActivity(), 10.0F);
			textLayoutParams.weight = 1.0F;
			TextView nameView = new TextView(fragment.getActivity());
			if (!TextUtils.isEmpty(campaign.getAppName())) {
				nameView.setText(campaign.getAppName());
			}
			nameView.setTextSize(0, DeviceUtils.dip2px(fragment.getActivity(), 15.0F));
			nameView.setTextColor(fragment.getResources().getColor(fragment.getResources().getIdentifier("mbridge_wall_card_large_text_color", "color", SDKController.getInstance().getPackageName())));
			nameView.setSingleLine();
			textLayout.addView(nameView, new LinearLayout.LayoutParams(-1, -2));
			TextView descView = new TextView(fragment.getActivity());
			if (!TextUtils.isEmpty(campaign.getAppDesc())) {
				descView.setText(campaign.getAppDesc());
			}
			descView.setTextSize(0, DeviceUtils.dip2px(fragment.getActivity(), 9.0F));
			descView.setTextColor(fragment.getResources().getColor(fragment.getResources().getIdentifier("mbridge_wall_card_small_text_color", "color", SDKController.getInstance().getPackageName())));
			descView.setMaxLines(2);
			LinearLayout.LayoutParams descParams = new LinearLayout.LayoutParams(-1, -2);
			descParams.gravity = 48;
			textLayout.addView(descView, descParams);
			infoLayout.addView(textLayout, descParams);
			RelativeLayout.LayoutParams bottomParams = new RelativeLayout.LayoutParams(-1, -2);
			bottomParams.addRule(12, -1);
			bottomParams.bottomMargin = DeviceUtils.dip2px(fragment.getActivity(), 10.0F);
			// -16777216 is opaque black; alpha 120 of 255 makes the label background translucent.
			ColorDrawable labelBackground = new ColorDrawable(-16777216);
			labelBackground.setAlpha(120);
			TextView sponsoredLabel = new TextView(fragment.getActivity());
			sponsoredLabel.setBackgroundDrawable(labelBackground);
			sponsoredLabel.setTextColor(fragment.getResources().getColor(fragment.getResources().getIdentifier("mbridge_white", "color", SDKController.getInstance().getPackageName())));
			sponsoredLabel.setText("Sponsored");
			sponsoredLabel.setTextSize(0, DeviceUtils.dip2px(fragment.getActivity(), 7.0F));
			int labelPadding = DeviceUtils.dip2px(fragment.getActivity(), 2.0F);
			sponsoredLabel.setPadding(labelPadding, labelPadding, labelPadding, labelPadding);
			RelativeLayout.LayoutParams labelParams = new RelativeLayout.LayoutParams(-2, -2);
			labelParams.addRule(10, -1);
			// Rule 10 pins the label to the top; on API 17 and later rule 20 aligns it to the
			// start edge, and earlier versions use rule 9, left.
			if (Integer.valueOf(Build.VERSION.SDK).intValue() >= 17) {
				labelParams.addRule(20, -1);
			} else {
				labelParams.addRule(9, -1);
			}
			bannerLayout.addView(sponsoredLabel, labelParams);
			fragment.headerLayout.setBackgroundDrawable(fragment.getResources().getDrawable(fragment.getResources().getIdentifier("mbridge_wall_white_shadow", "drawable", SDKController.getInstance().getPackageName())));
			ArrayList<View> clickViews = new ArrayList<>();
			clickViews.add(bannerImage);
			clickViews.add(infoLayout);
			clickViews.add(installButton);
			View header = fragment.headerLayout;
			final CampaignEx campaignEx = (CampaignEx) campaign;
			try {
				// The impression URL is reported only when it is non-empty, and the pv URLs follow
				// in either case.
				if (!TextUtils.isEmpty(campaignEx.getImpressionURL())) {
					if (fragment.reporter == null) {
						fragment.reporter = new ReportManager(fragment.getActivity());
					}
					ClickHandler.reportUrl(fragment.getActivity(), campaignEx, fragment.unitId, campaignEx.getImpressionURL(), false, true);
				}
				fragment.reportImpressions(campaignEx);
				// The listener sits on the whole header, so a tap anywhere in it clicks the banner
				// campaign. An exception here is logged, and the area A report below still runs.
				header.setOnClickListener(new SafeClickListener() {
					@Override
					public final void onSafeClick(View view) {
						TabListFragment.clickCampaign(fragment, fragment.wallConfig.getTabConfig().getUnitId(), "A", 0, fragment.wallConfig.getTabId(), campaignEx);
					}
				});
			} catch (Exception e) {
				LogUtil.error("TabListFragment", "registerview exception!");
			}
			ArrayList<CampaignEx> reported = new ArrayList<>();
			reported.add(campaignEx);
			fragment.campaignReporter.report(reported, fragment.wallConfig.getTabId(), "A", fragment.wallConfig.getTabConfig().getUnitId());
		}
	}

	/**
	 * Performs a click for any area. When the campaign needs a dialog and confirmation is
	 * supported, it shows the tab's confirmation text and clicks only when the dialog is confirmed
	 * or closed, doing nothing on cancel. A tap while the click handler is still processing the
	 * same campaign is dropped, because the method returns without showing the dialog. In every
	 * other case, including an exception in the dialog path, it clicks immediately; either way it
	 * sets userClicked before clicking and records the event afterwards.
	 */
	public static void clickCampaign(final TabListFragment fragment, final String unitId, final String area, final int position, final int tabId, final CampaignEx campaignEx) {
		try {
			if (campaignEx != null && campaignEx.needShowIDialog()) {
				DialogCallback dialogCallback = new DialogCallback() {
					@Override
					public final void onConfirm() {
						ClickHandler.userClicked = true;
						fragment.clickHandler.click(campaignEx);
						fragment.reportEvent(unitId, area, position, tabId, campaignEx);
					}

					@Override
					public final void onClose() {
						// Closing the dialog counts as confirming, so the click still happens.
						onConfirm();
					}

					@Override
					public final void onCancel() {
					}
				};
				// Both checks must hold to take the dialog path; otherwise control falls through
				// to the direct click below.
				if (ClickUtils.supportsConfirmation(campaignEx) && campaignEx.needShowIDialog()) {
					if (!fragment.clickHandler.isProcessing(campaignEx)) {
						TabInfo tabInfo = AppWallManager.getInstance().getTabInfo(SDKController.getInstance().getAppId(), unitId);
						String confirmation = tabInfo != null ? tabInfo.getConfirmationText() : "";
						ConfirmationManager.getInstance().show(confirmation, campaignEx, fragment.getContext(), unitId, dialogCallback);
					}
					return;
				}
			}
		} catch (Throwable th) {
			LogUtil.info("TabListFragment", th.getMessage());
		}
		// Direct path: userClicked is set before the click, and the click event is queued only
		// after it.
		ClickHandler clickHandler = fragment.clickHandler;
		ClickHandler.userClicked = true;
		clickHandler.click(campaignEx);
		fragment.reportEvent(unitId, area, position, tabId, campaignEx);
	}
}
