/*
 * Holds one game's catalog record as a Room row in the meta_app table, plus runtime-only fields
 * that Room skips. The status checks compare string fields against fixed values or test bits of
 * gameFlag. getDownloadPath picks a source in a set order: first a local apk path, then na, then
 * apkUrl. dataCompleteToShow depends on that choice unless told to skip it.
 */
package com.meta.box.data.model.game

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "meta_app")
data class MetaAppInfoEntity(
    @PrimaryKey
    var id: Long = 0,                      // 资源ID
    var packageName: String = "",          // 包名
    val appName: String? = null,     // APP名字
    var displayName: String? = null,       // 用于显示的游戏昵称
    var iconUrl: String? = null,           // 图标地址
    val appVersionName: String? = null,
    val appVersionCode: Long = 0,
    val fileSize: Long = 0,//size  base apk 大小
    var cdnUrl: String? = "",
    val updateTime: Long = 0, //更新时间
    val installEnvStatus: String? = null,
    val activeStatus: String? = null,     //活跃状态
    val businessStatus: String? = null,
    val centralDirectorySHA1: String? = null,
    val caCentralDirectorySHA1: String? = null,
    val appDownCount: Long = 0,
    val commentCount: Long = 0,
    val rating: Double = 0.0,
    val briefIntro: String? = null,
    val manufacturer: String? = null,
    val shareUserUuid: String? = null,
    val minUnpackVersion: Int = 0,
    val caFileSize: Long = 0,
    val ca: String? = null,
    val gameFlag: Long = 0, //标记位, 0x0001:是否mgs游戏; 0x0002:是否MGS快速游戏
    val apkUrl: String? = null,              //base.apk
    val na: String? = null,
    val hasOuterChain: Boolean = false,
    val iconHeadTag: String? = null,               //icon 角标
    val imageUrls: List<String>? = null,           //游戏截图
    val images: List<GameImageInfo>? = null,       //游戏图片信息
    val videos: List<GameVideoInfo>? = null,       //游戏视频信息
    val informations: List<GameDetailInformation>? = null, //游戏资讯信息
    val description: String? = null,               //描述信息
    val regenerationMode: String? = null,          //自动更新模式 选择更新、强制更新
    val updateImplementation: String? = null,      //数据覆盖更新 合法值: deleteReinstall
    val tabs: List<GameDetailTabInfo>? = null,
    val realNameAuthenticationMethod: String? = null,
    val tagVos: List<GameTag>? = null,
) : Serializable {

    // These constants are the values of installEnvStatus that isInstallSystem and isVirtual
    // compare against.
    companion object {
        const val INSTALL_ENV_SYSTEM = "ANDROID_SYSTEM"  //安装在系统
        const val INSTALL_EVN_VIRTUAL = "VIRTUAL"        //安装在虚拟机
    }

    // Because of @Ignore, this is not stored in the table and starts at 0 on each row read.
    @Ignore
    var loadPercent = 0f

    // When this is non-empty, it takes priority over both remote URLs in getDownloadPath.
    @Ignore
    var diskApkPath:String? = null

    // What a recommended list (the card and in/out detail pages) tells of the game: its request,
    // whether the pick was a special one, its resource type and its cover video; not stored either.
    @Ignore
    var reqId: String? = null

    @Ignore
    var isSpec: Boolean = false

    @Ignore
    var resType: Int = 0

    @Ignore
    var video: GameVideoInfoRec? = null

    // A row is incomplete without a positive id and a package name. For example, id 5, packageName
    // "a" and no diskApkPath, na or apkUrl gives false, unless ignorePath is true.
    fun dataCompleteToShow(ignorePath: Boolean):Boolean{
        return id >0 && packageName.isNotEmpty() && (ignorePath || !getDownloadPath().isNullOrEmpty())
    }

    fun isInstallSystem() = INSTALL_ENV_SYSTEM == installEnvStatus

    fun isSubscribed() = "SUBSCRIBED" == activeStatus

    // The mask is applied before the comparison. With gameFlag 2, this gives false while
    // isMgsFastPlayingGame gives true; with gameFlag 3, both give true.
    fun isMgsGame() = gameFlag and 1L == 1L

    fun isMgsFastPlayingGame() = gameFlag and 2L == 2L

    fun getDownloadPath(): String? {
        if (!diskApkPath.isNullOrEmpty()) {
            val path = diskApkPath!!
            // A relative path such as "apks/x.apk" becomes "file:/apks/x.apk".
            val filePath = if (!path.startsWith('/'))"/$path" else path
            return buildString {
                append("file:")
                append(filePath)
            }
        }
        // An empty na falls back to apkUrl, which may itself be null.
        return if (na.isNullOrEmpty()) apkUrl else na
    }

    // A null or empty status counts as virtual, so such a row is virtual and not system.
    fun isVirtual() =installEnvStatus.isNullOrEmpty() || INSTALL_EVN_VIRTUAL == installEnvStatus

    fun isMandatoryUpdate() = "mandatoryUpdate" == regenerationMode

    fun isSelectUpdate() = "selectUpdate" == regenerationMode

    fun isDeleteReInstallUpdate() = "deleteReinstall" == updateImplementation
}
