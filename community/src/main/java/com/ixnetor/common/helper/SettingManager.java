/*
 * Keeps six boolean app settings in memory and persists them in the private SharedPreferences file
 * "Setting", plus a first-run flag that is read and written directly. initConfig must run before
 * any call that touches storage, because it stores the Context that getSharedPreferences needs,
 * and it loads each setting with its default. Each setter updates its field and then saveConfig
 * rewrites all six flags and commits. One shared instance is created lazily by getInstance or
 * injected through setInstance.
 */
package com.ixnetor.common.helper;

import android.content.Context;
import android.content.SharedPreferences;

public class SettingManager {

	private static SettingManager instance;

	public static SettingManager getInstance() {
		if (instance == null)
			instance = new SettingManager();
		return instance;
	}

	public static void setInstance(SettingManager instance) {
		SettingManager.instance = instance;
	}

	/**
	 * 设置项 是否开启启动音效提示
	 */
	private final String LAUNCH_SOUND_KEY = "launch_sound";
	/**
	 * 设置项 是否开启聊天声音提示
	 */
	private final String SOUND_NOTIFY_KEY = "soundNotify";
	/**
	 * 设置项 是否关闭自适应码率
	 */
	private final String DISABLE_ADJUST_BITRATE_KEY = "disable_adjust_bitrate";
	/**
	 * 设置项 是否开启震动提示
	 */
	private final String SHAKE_NOTIFY_KEY = "shakeNotify";
	/**
	 * 设置项 是否开启聚合菜单按键提示音
	 */
	private final String HOMEPAGE_MENU_PRESS_KEY = "homePageMenuPress";
	/**
	 * 设置项 是否屏蔽红包提示
	 */
	private final String YB_HONGBAO_NO_DISTURB = "ybHongbaoNoDisturb";

	private boolean launchSoundNotify;

	private boolean ybHongbaoNoDisturb;
	/**
	 * 是否语音提示
	 */
	private boolean soundNotify;

	/**
	 * 是否关闭自适应码率
	 */
	private boolean disableAdjust; 
	/**
	 * 是否震动提示
	 */
	private boolean shakeNotify;
	/**
	 * 是否聚合按键提示音
	 */
	private boolean homePageMenuPressSound;
	
	/**
	 * SharePreference 对象
	 */
	private SharedPreferences sharedPreferences;

	/**
	 * Created once and reused for every write; commit is called on it after each batch.
	 */
	private SharedPreferences.Editor editor;

	private Context context;

	public boolean isSoundNotify() {
		return soundNotify;
	}
	
	public boolean isDisableAdjust() {
		return disableAdjust;
	}

	public void setSoundNotify(boolean soundNotify) {
		this.soundNotify = soundNotify;
		saveConfig();
	}

	public void setLanguage(int language) {
		saveConfig();
	}

	public int getLanguage() {
		return 0;
	}

	public boolean isYbHongbaoNoDisturb() {
		return ybHongbaoNoDisturb;
	}

	public void setYbHongbaoNoDisturb(boolean ybHongbaoNoDisturb) {
		this.ybHongbaoNoDisturb = ybHongbaoNoDisturb;
		saveConfig();
	}

	/**
	 * Defaults to true until setFirstRunToFalse has committed false.
	 */
	public boolean isFirstRun() {
		return getSharedPreferences().getBoolean("isFirstRun", true);
	}

	public boolean isLaunchSoundNotify() {
		return launchSoundNotify;
	}

	public void setLaunchSoundNotify(boolean launchSoundNotify) {
		this.launchSoundNotify = launchSoundNotify;
		saveConfig();
	}

	public boolean isHomePageMenuPressSound() {
		return homePageMenuPressSound;
	}

	public void setHomePageMenuPressSound(boolean homePageMenuPressSound) {
		this.homePageMenuPressSound = homePageMenuPressSound;
		saveConfig();
	}

	public boolean isShakeNotify() {
		return shakeNotify;
	}

	public void setShakeNotify(boolean shakeNotify) {
		this.shakeNotify = shakeNotify;
		saveConfig();
	}

	
	public void setDisableAdjust(boolean disableAdjust) {
		this.disableAdjust = disableAdjust;
		saveConfig();
	}
	
	/**
	 * Relies on the context stored by initConfig; calling this earlier fails on a null context.
	 */
	private SharedPreferences getSharedPreferences() {
		if (sharedPreferences == null)
			sharedPreferences = context.getSharedPreferences("Setting",
					Context.MODE_PRIVATE);
		return sharedPreferences;
	}

	private SharedPreferences.Editor getEditor() {
		if (editor == null)
			editor = getSharedPreferences().edit();
		return editor;
	}

	/**
	 * Writes all six flags, not only the one that changed, then commits synchronously.
	 */
	private void saveConfig() {
		getEditor().putBoolean(SOUND_NOTIFY_KEY, soundNotify);
		getEditor().putBoolean(SHAKE_NOTIFY_KEY, shakeNotify);
		getEditor().putBoolean(DISABLE_ADJUST_BITRATE_KEY, disableAdjust);

		getEditor().putBoolean(LAUNCH_SOUND_KEY, launchSoundNotify);
		
		getEditor().putBoolean(YB_HONGBAO_NO_DISTURB, ybHongbaoNoDisturb);

		getEditor().putBoolean(HOMEPAGE_MENU_PRESS_KEY, homePageMenuPressSound);

		getEditor().commit();
	}

	public void setFirstRunToFalse() {
		getEditor().putBoolean("isFirstRun", false).commit();
	}

	/**
	 * 读取配置文件
	 * 
	 * @param context
	 */
	public void initConfig(Context context) {
		// Defaults: chat sound, vibration and launch sound are on; bitrate-adjust disable,
		// red-packet mute and menu key sound are off.
		this.context = context;
		soundNotify = getSharedPreferences().getBoolean(SOUND_NOTIFY_KEY, true);
		disableAdjust = getSharedPreferences().getBoolean(DISABLE_ADJUST_BITRATE_KEY, false);
		shakeNotify = getSharedPreferences().getBoolean(SHAKE_NOTIFY_KEY, true);
		
		ybHongbaoNoDisturb = getSharedPreferences().getBoolean(YB_HONGBAO_NO_DISTURB, false);

		launchSoundNotify = getSharedPreferences().getBoolean(LAUNCH_SOUND_KEY, true);
		
		homePageMenuPressSound = getSharedPreferences().getBoolean(HOMEPAGE_MENU_PRESS_KEY, false);
	}

	/**
	 * 设置当前配置为默认配置
	 */
	public void setDefaultSetting() {
		// Only sound and vibration are reset; the other four flags keep their current values and
		// are saved again.
		soundNotify = true;
		shakeNotify = true;
		saveConfig();
	}

}
