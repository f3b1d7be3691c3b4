package com.meta.box;

import com.meta.box.data.MetaRepository;

/**
 * The build's settings, as the build tool writes them for this app. BASE_URL is the game-centre
 * API's address (the developer screen's domain choice); it is read when MetaRepository is made.
 */
public final class BuildConfig {
    public static final String APPLICATION_ID = "com.telriro.show";
    public static final boolean LOG_DEBUG = false;
    public static String BASE_URL = MetaRepository.BASE_URL;
    /** The IM cloud service's navigation server ("host:port"), read at each IM sign-in; none set: the IM stays offline. */
    public static String IM_NAVI = null;
    /** The app's id at QQ's open platform (sign-in and QQ wallet); a placeholder, as the WeChat one is. */
    public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";

    private BuildConfig() {
    }
}
