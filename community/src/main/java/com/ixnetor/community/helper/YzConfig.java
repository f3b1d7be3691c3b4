/*
 * Sets up app-wide services from the Application in start(): routing, utility singletons,
 * statistics, image loading, the HTTP client, the server host list and debug-only tooling. The
 * Application is stored as context before the steps that read it. The HTTP connection is wired to
 * HttpCacheManager for caching and to HostManager for connect results. The host list comes from a
 * routed test provider or, failing that, from an online server query.
 */
package com.ixnetor.community.helper;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.stetho.Stetho;
import com.ixtevo.component.service.IProviderTest;
import com.ixtevo.constants.CommonConfig;
import com.ixtevo.dns.manager.HostBean;
import com.ixtevo.dns.manager.HostManager;
import com.ixtevo.http.connection.YzHttpConnection;
import com.ixtevo.http.connection.net.IGetYzHttpConnection;
import com.ixtevo.rx.RxException;
import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.ObfuseTableBase64;
import com.ixnetor.common.helper.AccountInfoUtils;
import com.ixnetor.common.helper.SettingManager;
import com.ixnetor.common.util.FileDirManager;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.SystemTool;
import com.ixnetor.community.R;
import com.ixnetor.community.biz_newer_tips.NewerTipsUtils;
import com.ixnetor.community.db.manager.HttpCacheManager;
import com.ixnetor.community.entity.db.Table;
import com.ixnetor.community.entity.net.AvailableServerBean;
import com.ixnetor.community.lib_level_util.HotDataUpdateHelper;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.util.StorageUtils;

import java.util.ArrayList;
import java.util.List;

public class YzConfig {

	/**
	 * Created on the first getInstance call and kept in this static field. It holds the context
	 * stored by start.
	 */
	private static YzConfig instance;
	private Context context;

	public static YzConfig getInstance() {
		if (instance == null) {
			instance = new YzConfig();
		}
		return instance;
	}

	public static boolean userOffline = false;

	/**
	 * ARouter is set up first because initHostManager later navigates through it. context is
	 * assigned before initUtils because every later step reads that field.
	 */
	public void start(Application application) {
		initARouter(application);
		context = application;
		initUtils();
		initTalkingData();
		initImageLoader();
		// The HTTP connection is set up first: the host list sync below sends its request at once.
		initHttpConnection();
		initHostManager();
		if (CommonConfig.DEBUG_MODE) {
			Stetho.initializeWithDefaults(context);
		}
		LoopBroadcastHelper.getInstance().startLoopBroadcastThread();

	}

	private void initARouter(Application application) {
		if (CommonConfig.DEBUG_MODE) {
			ARouter.openLog();
			// 打印日志
			ARouter.openDebug();
			// 开启调试模式
		}
		ARouter.init(application);
	}

	private void initHttpConnection() {

		// Cached responses go to the "api_cache" directory with a 20 MiB limit (1024 * 1024 * 20 =
		// 20,971,520 bytes).
		YzHttpConnection.getInstance().init(context,
				StorageUtils.getCacheFile("api_cache").getAbsolutePath(), 1024 * 1024 * 20,
				ResourceUtils.getString(R.string.net_error));
		// The connection calls back into these methods. Cache writes and reads go through
		// HttpCacheManager, and each connect failure or success is reported to HostManager.
		YzHttpConnection.getInstance().setiGetYzHttpConnection(new IGetYzHttpConnection() {
			@Override
			public void saveCache(String httpkey, String requestData) {
				// 缓存http请求数据到数据库
				HttpCacheManager.getInstance().saveCache(httpkey, requestData);
			}

			@Override
			public String getCacheData(String httpKey) {
				// 按http请求的key从数据库查找缓存数据并解码
				Table.HttpCacheBean cacheJson = HttpCacheManager.getInstance().getCacheByHttpKey(httpKey);
				// A missing row and empty stored data both return null, meaning no cache.
				// Otherwise the stored text is decoded with ObfuseTableBase64 before it is
				// returned.
				if (cacheJson != null && !TextUtils.isEmpty(cacheJson.getJsonData())) {
					return ObfuseTableBase64.doDecode(cacheJson.getJsonData());
				} else {
					return null;
				}
			}

			@Override
			public void onConnectFail() {
				HostManager.getInstance().connectFail();
			}

			@Override
			public void onConnectSuccess() {
				HostManager.getInstance().resetConnectFailTime();
			}
		});
	}

	private void initHostManager() {
		ARouter.getInstance().inject(this);
		IProviderTest iProviderTest = ARouter.getInstance().navigation(IProviderTest.class);
		if (iProviderTest == null) {
			LogUtils.i("没有找到测试服务");
		} else {
			LogUtils.i("测试服务装载成功");
			iProviderTest.initGooglePackage();
		}
		// The && short-circuits, so with no provider initServiceSettings is never called and the
		// production host setup runs.
		boolean testServiceSuccess = iProviderTest != null && iProviderTest.initServiceSettings();
		if (!testServiceSuccess) {// 测试服务未接管配置时，加载正式的服务器配置
			HostManager.getInstance().initHostManager(context);
			// Each server entry becomes one HostBean built from its api, cdn, web and pay values.
			// A response without data throws RxException with its detail, which makes the stream
			// given to syncHostListOnline end in an error.
			HostManager.getInstance().syncHostListOnline(HttpUtils.getAvailableServer().map((response) -> {
				if (response.httpRequestHasData()) {
					List<HostBean> hostBeanList = new ArrayList<>();
					for (AvailableServerBean.ServersEntity server : response.servers) {
						hostBeanList.add(new HostBean(server.api, server.cdn, server.web, server.pay));
					}
					return hostBeanList;
				} else {
					throw new RxException(response.getDetail());
				}
			}));
		}
	}

	private void initImageLoader() {
		Fresco.initialize(context);
		ImageLoaderHelper.Config config = new ImageLoaderHelper.Config().defaultPlaceHolder(
				R.mipmap.icon_placeholder_face).defaultCirclePlaceHolder(R.mipmap.defualt_avatar_icon);
		ImageLoaderHelper.init(config);
	}

	private void initTalkingData() {
		// The second argument is true only when DEBUG_MODE is off. AccountInfoUtils was
		// initialized earlier in initUtils.
		SystemTool.statisticsInit("TALKINGDATA_APP_ID_PLACEHOLDER", CommonConfig.DEBUG_MODE ? false : true,
				AccountInfoUtils.getCid());
	}

	private void initUtils() {
		HotDataUpdateHelper.getInstance().init(context);
		FileDirManager.init(context);
		AccountInfoUtils.initApplication(context);
		SettingManager.getInstance().initConfig(context);
		NewerTipsUtils.getInstance().init(context);
	}

}
