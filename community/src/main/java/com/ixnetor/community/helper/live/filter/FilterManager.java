/*
 * Keeps the current beauty-filter settings, restores them from shared preferences at start and
 * applies them to the StreamManager. initFilterManager must run first, because it sets the stream
 * manager that every later update uses. Each applied config is written back as JSON, so it is the
 * one restored next time. Type 1 uses PgFilterConfig and type 2 uses QiniuFilterConfig.
 */
package com.ixnetor.community.helper.live.filter;

import com.ixtevo.utils.JsonUtils;
import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.util.SharedPrefUtils;
import com.ixnetor.community.helper.live.streamer.StreamManager;

public class FilterManager {

    private int mFilterType;
    private static FilterManager instance;
    private StreamManager streamManager;

    private FilterManager() {
    }

    public static FilterManager getInstance() {
        if (instance == null) instance = new FilterManager();
        return instance;

    }

    //当前美颜配置
    private AbsFilterConfig currentFilterConfig;

    /**
     * 初始化美颜管理器
     */
    public void initFilterManager(int filterType, StreamManager manager) {
        mFilterType = filterType;
        this.streamManager = manager;
        String json = SharedPrefUtils.readString("SHARE_KEY_BG_BEAUTY_FILTER_ENTITY");
        if (StringUtils.isNotEmpty(json)) {
            // Parsing as the base class first reads only filterType, which decides which subclass
            // the same JSON is parsed into.
            AbsFilterConfig filterConfig = JsonUtils.getBean(AbsFilterConfig.class, json);
            // A saved config for another filter type is ignored and replaced by a level-3 preset
            // of the requested type.
            if (filterType == filterConfig.filterType) {
                switch (filterConfig.filterType) {
                    case 1:
                        currentFilterConfig = JsonUtils.getBean(PgFilterConfig.class, json);
                        break;
                    case 2:
                        currentFilterConfig = JsonUtils.getBean(QiniuFilterConfig.class, json);
                        break;
                }
                updateFilter();
                return;
            }
        }
        // For type 1, level 3 gives pink 70, white 60, red 70 and softLength 70.
        loadPreset(filterType, 3);
    }


    /**
     * 设置美颜
     */
    public void setSkinFilter() {
        if (currentFilterConfig != null)
            updateFilter();
    }

    public AbsFilterConfig getCurrentFilterConfig() {
        return currentFilterConfig;
    }

    private void updateFilter() {
        if (currentFilterConfig != null) {
            streamManager.setBeauty(currentFilterConfig);
            SharedPrefUtils.write("SHARE_KEY_BG_BEAUTY_FILTER_ENTITY", JsonUtils.formatToJson(currentFilterConfig));
        }
    }

    private void loadPreset(int filterType, int defaultLevel) {
        switch (filterType) {
            case 1:
                currentFilterConfig = new PgFilterConfig();
                break;
            case 2:
                currentFilterConfig = new QiniuFilterConfig();
                break;
            default:
                LogUtils.e("不能识别的滤镜类型");
                // An unknown type keeps the current config as it was and neither applies nor saves
                // anything.
                return;
        }
        currentFilterConfig.filterType = filterType;
        currentFilterConfig.loadPresetLevel(defaultLevel);
        updateFilter();
    }


}
