/*
 * Applies per-level icons and colors to views, preferring server-supplied level data and falling
 * back to local resources. Both public update methods hand HotDataUpdateHelper a callback for the
 * LEVEL_DATA entry and change the view when it reports back. getIconUrlByLevel reads the same
 * entry through the overload that returns it directly. The class is a lazily created, synchronized
 * singleton built on the library class of the same name.
 */
package com.ixnetor.community.util;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.community.R;
import com.ixnetor.community.lib_level_util.HotDataUpdateHelper;
import com.ixnetor.community.lib_level_util.entity.LevelHotData;

public class LevelHotDataUiUpdateUtils extends com.ixnetor.community.lib_level_util.LevelHotDataUiUpdateUtils {

    private static LevelHotDataUiUpdateUtils mInstance = null;
    private static int[] LEVEL_COLOR = {R.color.level_color_1,R.color.level_color_2,
            R.color.level_color_3,R.color.level_color_4,R.color.level_color_5,
            R.color.level_color_6,R.color.level_color_7};
    private LevelHotDataUiUpdateUtils(){}

    public synchronized static LevelHotDataUiUpdateUtils getInstance(){
        if(mInstance == null){
            mInstance = new LevelHotDataUiUpdateUtils();
        }
        return mInstance;
    }

    /**
     * A level of zero or below hides the view and stops; a positive level shows the view before
     * the data arrives, and the callback then sets the icon.
     */
    public void updateLevelUiIcon(final int level, final YzImageView imageView){
        if (level <= 0){
            if (imageView != null){
                imageView.setVisibility(View.GONE);
            }
            return;
        }else{
            imageView.setVisibility(View.VISIBLE);
        }
        HotDataUpdateHelper.HotDataCallback<LevelHotData> callback = new HotDataUpdateHelper.HotDataCallback<LevelHotData>() {
            @Override
            public void success(LevelHotData result) {
                updateLevelIcon(level,imageView,result);
            }

            @Override
            public void fail() {
                // A failed fetch still sets an icon, the local resource for that level.
                updateLevelIcon(level,imageView,null);
            }
        };
        HotDataUpdateHelper.getInstance().getHotDataObjByType(LevelHotData.class,HotDataUpdateHelper.HotDataType.LEVEL_DATA,callback);
    }

    private void updateLevelIcon(final int level, final YzImageView imageView, LevelHotData result) {
        // With no data, or no entry for this level, the local icon is used; otherwise the entry's
        // icon loads as a small image through ImageLoaderHelper.
        if(result == null || result.findLevelEntityByLevel(level) == null){
            imageView.setImageResource(getLevelIconByLevelInLocal(level));
            return;
        }else{
            LevelHotData.LevelEntity levelEntity = result.findLevelEntityByLevel(level);
            if(imageView.getContext() != null){
                ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(levelEntity.getIcon()),imageView,-1);
            }else{
                int iconById = getLevelIconByLevelInLocal(level);
                imageView.setImageResource(iconById);
            }
        }
    }

    /**
     * Unlike the icon path, a failed fetch here leaves the view's color unchanged.
     */
    public void updateLevelUiColor(final int level, final View view, final boolean isBgWhite){
        HotDataUpdateHelper.HotDataCallback<LevelHotData> callback = new HotDataUpdateHelper.HotDataCallback<LevelHotData>() {
            @Override
            public void success(LevelHotData result) {
                updateLevelColor(level,view,isBgWhite,result);
            }

            @Override
            public void fail() {
            }
        };
        HotDataUpdateHelper.getInstance().getHotDataObjByType(LevelHotData.class,HotDataUpdateHelper.HotDataType.LEVEL_DATA,callback);

    }

    private void updateLevelColor(final int level, final View view, final boolean isBgWhite, LevelHotData result) {
        int textColor = 0;
        LevelHotData.LevelEntity levelEntity = result.findLevelEntityByLevel(level);
        if(levelEntity != null){
            final String color = "#"+levelEntity.getColor();
            // && binds tighter than ||, so black is chosen when the level color is empty, or when
            // it is ffffff on a white background; on any other background ffffff stays white, and
            // an upper-case FFFFFF never matches and parses as white.
            if(isBgWhite && "#ffffff".equals(color) || StringUtils.isEmpty(levelEntity.getColor())){
                //如果是背景白  字体则为黑
                textColor = Color.parseColor("#000000");
            }else{
                textColor = Color.parseColor(color);
            }
        }else {
            // Without a server entry the color comes from local resources: rookie for level 0 or
            // below, normal for 1 to 39, rich from 40 up.
            textColor = view.getContext().getResources().getColor(getLevelColorByLevel(level, isBgWhite));
        }

        if(view.getContext() != null){
            if(view instanceof TextView){
                ((TextView) view).setTextColor(textColor);
            }
            // For a RelativeLayout the color goes to its background, which must be a
            // GradientDrawable for this cast to succeed.
            if(view instanceof RelativeLayout){
                RelativeLayout relativeLayout = (RelativeLayout) view;
                GradientDrawable drawable = (GradientDrawable) relativeLayout.getBackground();
                if(drawable != null){
                    drawable.mutate();//只会影响当前drawable的色值变化
                    drawable.setColor(textColor);
                }
            }
        }
    }

    /**
     * Returns an empty string, not null, when no level data is loaded or the level has no entry.
     */
    public String getIconUrlByLevel(int level){
        LevelHotData levelHotData = HotDataUpdateHelper.getInstance().getHotDataObjByType(LevelHotData.class,HotDataUpdateHelper.HotDataType.LEVEL_DATA);
        if(levelHotData == null){
            return "";
        }else{
            LevelHotData.LevelEntity levelEntity = levelHotData.findLevelEntityByLevel(level);
            if(levelEntity == null){
                return "";
            }else{
                return UiTool.getSrcPic(levelEntity.getIcon());
            }
        }
    }

    private int getLevelColorByLevel(int level, boolean isWhiteBg){
        int colorId = R.color.room_message_nickname_rookie;
        if(level <=0){
            colorId = R.color.room_message_nickname_rookie;
        }else if(level < 40){
            colorId = R.color.room_message_nickname_normal;
        }else {
            colorId = R.color.room_message_nickname_rich;
        }
        return colorId;
    }

}
