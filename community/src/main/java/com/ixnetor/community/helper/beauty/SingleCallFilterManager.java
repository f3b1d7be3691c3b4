/*
 * Keeps one shared beauty-filter configuration, restores it from a JSON string in shared
 * preferences and pushes it to the camera renderer. initFilterManager must run first, since it
 * stores the renderer that every update writes to; after that each change is applied to the
 * renderer and written back under the same key. Only filter type 1 is recognised, and a missing or
 * mismatched stored config is replaced by the level-3 preset.
 */
package com.ixnetor.community.helper.beauty;

import com.ixtevo.utils.JsonUtils;
import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.util.SharedPrefUtils;
import com.ixnetor.community.helper.live.filter.AbsFilterConfig;
import com.ixnetor.community.helper.live.filter.PgFilterConfig;

/**
 * 滤镜的控制管理类
 */

public class SingleCallFilterManager {
	private static SingleCallFilterManager instance;
	private AbsFilterConfig currentFilterConfig;
	private int mFilterType;
	private CustomizedCameraRenderer surfaceView;

	private SingleCallFilterManager() { }

	public static SingleCallFilterManager getInstance() {
		if (instance == null) {
			instance = new SingleCallFilterManager();
		}
		return instance;
	}

	public void setSkinFilter() {
		if (currentFilterConfig != null) {
			updateFilter();
		}
	}

	public AbsFilterConfig getAbsFilterConfig(int nextFilterType) {
		String bgBeautyFilterEntity = SharedPrefUtils.readString("SHARE_KEY_BG_BEAUTY_FILTER_ENTITY");
		if (StringUtils.isNotEmpty(bgBeautyFilterEntity)) {
			// Parsed once as the base type just to read filterType, then again as the concrete
			// subclass to get all of its fields.
			AbsFilterConfig filterConfig = JsonUtils.getBean(AbsFilterConfig.class, bgBeautyFilterEntity);
			// 读取到的滤镜类型和当前类型一样则直接从本地中获取配置
			if (nextFilterType == filterConfig.filterType) {
				switch (filterConfig.filterType) {
					case 1:
						currentFilterConfig = JsonUtils.getBean(PgFilterConfig.class, bgBeautyFilterEntity);
						break;
				}
				updateFilter();
				return currentFilterConfig;
			}
		}
		// 本地没有存储就加载默认等级的预设
		loadPreset(nextFilterType, 3);
		return currentFilterConfig;
	}

	private void updateFilter() {
		if (currentFilterConfig != null) {
			surfaceView.setBeautyFilterConfig(currentFilterConfig);
			SharedPrefUtils.write("SHARE_KEY_BG_BEAUTY_FILTER_ENTITY", JsonUtils.formatToJson(currentFilterConfig));
		}
	}

	private void loadPreset(int filterType, int filterLevel) {
		switch (filterType) {
			case 1:
				currentFilterConfig = new PgFilterConfig();
				currentFilterConfig.filterType = filterType;
				currentFilterConfig.loadPresetLevel(filterLevel);
				updateFilter();
				break;
			// An unknown type only logs, leaving the previous config and the stored JSON
			// unchanged.
			default:
				LogUtils.e("不能识别的滤镜类型");
		}
	}


	public AbsFilterConfig getCurrentFilterConfig() {
		// 当前filter未被设置
		if (currentFilterConfig == null) {
			return getAbsFilterConfig(1);
		}
		// Any config whose type is not 1 is replaced by a type-1 config from storage or from the
		// preset.
		if(currentFilterConfig.filterType == 1){
			return currentFilterConfig;
		}else {
			return getAbsFilterConfig(1);
		}
	}

	public void initFilterManager(int filterType, CustomizedCameraRenderer surfaceView) {
		this.mFilterType = filterType;
		this.surfaceView = surfaceView;
		String bgBeautyFilterEntity = SharedPrefUtils.readString("SHARE_KEY_BG_BEAUTY_FILTER_ENTITY");
		if (StringUtils.isNotEmpty(bgBeautyFilterEntity)) {
			AbsFilterConfig filterConfig = JsonUtils.getBean(AbsFilterConfig.class, bgBeautyFilterEntity);
			// 读取到的滤镜类型和当前类型一样则直接从本地中获取配置
			if (filterType == filterConfig.filterType) {
				switch (filterConfig.filterType) {
					case 1:
						currentFilterConfig = JsonUtils.getBean(PgFilterConfig.class, bgBeautyFilterEntity);
						break;
				}
				updateFilter();
				return;
			}
		}
		// 本地没有存储就使用传入的滤镜
		loadPreset(filterType, 3);
	}
}
