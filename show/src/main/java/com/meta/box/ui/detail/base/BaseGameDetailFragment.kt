/*
 * Runs the shared start, download, update and launch buttons of a game detail screen. Subclasses
 * supply the game info, the two DownloadProgressButton views, the update check and the analytics
 * resid; this class decides what each click does and how the buttons look. Start clicks go through
 * clickStartGame and update clicks through clickUpdateGame. Download callbacks come back through
 * the dispatchDownload methods, where requestTag 1 targets the update button and any other tag
 * targets the download button. Shared flags guard against overlapping clicks and keep both buttons
 * in step. gameStartScene is assigned in onViewCreated and read only by the metaverse start
 * observer.
 */
package com.meta.box.ui.detail.base

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.core.content.PermissionChecker
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.meta.box.BuildConfig
import com.meta.box.data.model.game.MetaAppInfoEntity
import com.meta.box.function.ad.download.DownloadAdController
import com.meta.box.function.analytics.resid.ResIdBean
import com.meta.box.function.metaverse.MetaVerseGameStartScene
import com.meta.box.function.metaverse.MetaVerseViewModel
import com.meta.box.function.pandora.PandoraToggle
import com.meta.box.ui.base.BaseFragment
import com.meta.box.ui.protocol.StorageDialogFragment
import com.meta.box.ui.view.DownloadProgressButton
import com.meta.box.util.extension.dp
import com.meta.box.util.extension.toastFail
import com.meta.verse.lib.MetaVerseCore
import com.telriro.show.R
import com.meta.analytics.Analytics
import com.meta.box.data.interactor.DownloadInteractor
import com.meta.box.data.interactor.GameLaunch
import com.meta.box.data.interactor.LaunchGameInteractor
import app.box.core.data.interactor.GameDetailHelper
import com.meta.box.data.kv.MetaKV
import app.core.main.interactor.ad.free.AdFreeInteractor
import shared.base.app.feature.ad.AdConfig
import com.meta.box.function.analytics.AnalyticsEvents
import core.app.main.function.analytics.engine.EngineDownloadAnalytics
import com.meta.box.function.analytics.ResIdManager
import com.meta.box.function.analytics.resid.ResIdAnalyticsHelper
import com.meta.box.function.metaverse.MetaVerseInteractor
import com.meta.box.core.permission.Permission
import com.meta.box.core.permission.request.PermissionRequest
import com.meta.box.util.NetworkMonitor
import com.meta.box.util.ProgressUtils
import core.app.main.util.property.ArgumentProperty
import app.core.ui.util.delegate.LazyValueProvider
import core.client.MetaCore
import java.io.File
import java.lang.ref.WeakReference
import kotlin.reflect.KProperty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import org.koin.core.context.GlobalContext
import timber.log.Timber
import me.drakeet.support.toast.ToastCompat

/**
 * 游戏详情公用UI部分的代码
 */
abstract class BaseGameDetailFragment : BaseFragment() {

    private val launchGameInteractor: LaunchGameInteractor by inject()
    val downloadInteractor: DownloadInteractor by inject()
    val packageChangedInteractor: GameDetailHelper by inject()
    /**
     * Resolved straight from the global Koin context when the fragment is constructed, not lazily
     * like the inject delegates around it.
     */
    private val adFreeInteractor: AdFreeInteractor = GlobalContext.get().get()
    /**
     * Keyed by game id. When updateDownloadBtn finds an entry here, that saved button state
     * replaces the one it just computed.
     */
    val downloadBtnState = HashMap<Long, Int>()
    val metaKV: MetaKV by inject()

    /**
     * True for the whole run of startLaunchGame, including its 3-second wait. A second call during
     * that time only resets the button to the start look.
     */
    var launchingGame = false
    /**
     * Set only by updateUpdateBtn when needUpdate returns true. checkUpdateBtnState does nothing
     * while it is false.
     */
    var isUpdateGame = false
    /**
     * Set when an update install begins and cleared by the install callback or by
     * checkUpdateBtnState. While it is set, installUpdate refuses a second install and shows a
     * toast.
     */
    var isInstallingUpdate = false
    /**
     * One flag shared by both click handlers, so a start click and an update click never run at
     * the same time. It is cleared only after the launched coroutine finishes its branch.
     */
    var isHandlingClickStart = false

    /**
     * Each argument-backed property falls back to false, -1L or an empty string when the argument
     * is missing or holds a value of another type.
     */
    private val fromHomeFragmentRecommendList: Boolean by ArgumentProperty(LazyValueProvider { arguments: Bundle?, key: String ->
        arguments?.get(key) as? Boolean ?: false
    })
    private val preDownloadGame: Boolean by ArgumentProperty(LazyValueProvider { arguments: Bundle?, key: String ->
        arguments?.get(key) as? Boolean ?: false
    })
    /**
     * A fromGameId of -1L together with an empty fromPkgName means the screen was not opened from
     * another game. onCreateView and navigateUp both test these two values.
     */
    private val fromGameId: Long by ArgumentProperty(LazyValueProvider { arguments: Bundle?, key: String ->
        arguments?.get(key) as? Long ?: -1L
    })
    private val fromPkgName: String by ArgumentProperty(LazyValueProvider { arguments: Bundle?, key: String ->
        arguments?.get(key) as? String ?: ""
    })
    /**
     * Passed to the launcher as the origin game's install environment when navigateUp relaunches
     * it.
     */
    private val fromInstallEvnStatus: String by ArgumentProperty(LazyValueProvider { arguments: Bundle?, key: String ->
        arguments?.get(key) as? String ?: ""
    })
    val autoDownloadGame: Boolean by ArgumentProperty(LazyValueProvider { arguments: Bundle?, key: String ->
        arguments?.get(key) as? Boolean ?: false
    })
    val isFromSearchAd: Boolean by ArgumentProperty(LazyValueProvider { arguments: Bundle?, key: String ->
        arguments?.get(key) as? Boolean ?: false
    })
    /**
     * Set in onCreateView when an origin game exists. It is cleared after this game launches or
     * after one return to the origin, so later back presses only navigate up.
     */
    private var enableGoBackGame = false

    /** 元宇宙引擎下载回调，默认无 **/
    open fun getVerseDownloadCallback(): DownloadInteractor.DownloadListener? = null

    /**
     * onClickDownloadGame calls this to reload details when the download path is empty. It passes
     * cdnUrl as gameCode, with version 1, adId 200 and gameType 200.
     */
    abstract fun getGameDetailInfo(gameCode: String?, gameId: Long, version: Int, adId: Int, gameType: Int)

    /** 游戏详情页打开次数 */
    abstract fun getGameDetailEnteredTimes(packageName: String): Long

    /** 获取全局详情信息 */
    abstract val currentGameInfo: MetaAppInfoEntity

    /** 下载按钮**/
    abstract fun getBtnDownload(): DownloadProgressButton

    /** 更新按钮**/
    abstract fun getBtnUpdate(): DownloadProgressButton

    /** 有无更新 */
    abstract suspend fun needUpdate(): Boolean

    /** 全局详情容器 */
    abstract fun getBtnContain(): ConstraintLayout

    /** 统计埋点resId **/
    abstract val resid: ResIdBean

    /** 控制详情页的按钮布局 **/
    open fun adjustButtonsLayout(mode: Int) {
        // Two layouts are used. A lone button gets 45dp margins on both sides. When both buttons
        // show, the update button gets the 16dp page margin on both sides and the download button
        // 16dp left and 0 right.
        val margin45 = 45.dp
        val pageHorizontal = 16.dp
        // Any mode other than the two update modes, ADJUST_FOR_UPDATE_GONE included, falls to the
        // else branch.
        when (mode) {
            ADJUST_FOR_UPDATE_FULL_VISIBLE -> {
                // 开始游戏按钮显示强制更新，并居中显示
                getBtnUpdate().updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    leftMargin = margin45
                    rightMargin = margin45
                }
                getBtnUpdate().isVisible = true
                getBtnDownload().isGone = true
            }
            ADJUST_FOR_UPDATE_VISIBLE -> {
                // 更新按钮与下载按钮同时显示
                getBtnUpdate().updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    leftMargin = pageHorizontal
                    rightMargin = pageHorizontal
                }
                getBtnDownload().updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    leftMargin = pageHorizontal
                    rightMargin = 0
                }
                getBtnUpdate().isVisible = true
                getBtnDownload().isVisible = true
            }
            else -> {
                getBtnUpdate().isGone = true
                getBtnDownload().isVisible = true
                // 开始游戏按钮占满
                getBtnDownload().updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    leftMargin = margin45
                    rightMargin = margin45
                }
            }
        }
    }

    /** 检查游戏是否需要更新，以及更新按钮的状态 */
    fun checkUpdateBtnState(isForceCheck: Boolean) {
        // Nothing happens until updateUpdateBtn has found an update.
        if (!isUpdateGame) return
        val entity = currentGameInfo
        // Only system-installed games are re-checked here; for other games this method does
        // nothing.
        if (entity.isInstallSystem()) {
            //系统游戏
            viewLifecycleOwner.lifecycleScope.launch {
                // needUpdate turning false means the new version is in place. Both update flags
                // are reset and the layout returns to the single download button.
                if (!needUpdate()) {
                    // 已经更新完成
                    Analytics.send(
                        AnalyticsEvents.FORCE_UPDATE_SUCCESS,
                        "gameid" to entity.id,
                        "packagename" to entity.packageName
                    )
                    adjustButtonsLayout(ADJUST_FOR_UPDATE_GONE)
                    isUpdateGame = false
                    isInstallingUpdate = false
                    // isForceCheck is true only for the package-replaced broadcast from
                    // onViewCreated. Only in that case is the game record also saved, on the IO
                    // dispatcher.
                    if (isForceCheck) {
                        withContext(Dispatchers.IO) {
                            downloadInteractor.saveMyGame(entity)
                        }
                    }
                } else if (isInstallingUpdate) {
                    // 强更安装失败
                    Analytics.send(
                        AnalyticsEvents.FORCE_UPDATE_FAILED,
                        "gameid" to entity.id,
                        "packagename" to entity.packageName
                    )
                    // An update is still needed while an install was in progress, so the install
                    // is treated as failed. The update button goes back to state 0 with its
                    // install text.
                    getBtnUpdate().setState(0)
                    getBtnUpdate().setCurrentTextAndIcon("安装更新")
                    isInstallingUpdate = false
                }
            }
        }
    }

    /** 点击开始按钮：启动、下载、继续或安装游戏 **/
    fun clickStartGame() {
        // A click arriving while an earlier one is still being handled is dropped.
        if (isHandlingClickStart) {
            return
        }
        isHandlingClickStart = true
        // Captured once, so every branch below works on the same snapshot even if the subclass
        // swaps the info meanwhile.
        val currentInfo = currentGameInfo
        val packageName = currentInfo.packageName

        viewLifecycleOwner.lifecycleScope.launch {
            // The branch order decides the action. A ready environment means launch. A metaverse
            // game gets its engine or is launched. A running download is stopped. A complete
            // system package is installed. Anything else becomes a download once storage
            // permission is granted.
            if (packageName.isNotEmpty()
                && getGameLaunch(currentInfo).checkEnvironment(requireContext(), packageName, currentInfo.installEnvStatus)
            ) {
                sendClickDownloadAnalytic(currentInfo, 0, resid)
                trackPreDownloadClick(currentInfo, resid)
                //用户主动点击启动游戏
                startLaunchGame(currentInfo)
                // Launching a pre-downloaded game also ends its pre-download record in
                // downloadInteractor.
                if (downloadInteractor.isPreDownloadGame(currentInfo)) {
                    downloadInteractor.finishPreDownload()
                }
            } else if (metaVerseInteractor.isMetaVerse(currentInfo)) {
                sendClickDownloadAnalytic(currentInfo, 1, resid)
                // The engine is missing, so progress and availability from the view model are
                // forwarded to the subclass listener. The engine download then starts, with the
                // button shown as downloading.
                if (!MetaVerseCore.get().available()) {
                    EngineDownloadAnalytics.recordStart(currentInfo.packageName, currentInfo.id)
                    //引擎不可用，先下载引擎
                    metaVerseViewModel.downloadProgress.observe(viewLifecycleOwner) {
                        getVerseDownloadCallback()?.onProgress(currentInfo, it, 0)
                    }
                    metaVerseViewModel.available.observe(viewLifecycleOwner) {
                        getVerseDownloadCallback()?.onSucceed(currentInfo, downloadInteractor.getDownloadFile(currentInfo), 0)
                    }
                    showStartDownloadUI()
                    metaVerseViewModel.listenerDownload()
                } else {
                    // 游戏启动
                    startLaunchGame(currentInfo)
                }
            } else if (packageName.isNotEmpty() && downloadInteractor.isDownloading(currentInfo)) {
                // Below 95 percent the click stops the download. At 95 or more it does nothing,
                // and the flag is still released below.
                if (getBtnDownload().progress < 95F) {
                    sendClickDownloadAnalytic(currentInfo, 6, resid)
                    //用户主动终止下载
                    downloadInteractor.stopDownload(currentInfo)
                }
            } else if (currentInfo.isInstallSystem()
                && downloadInteractor.isFileComplete(downloadInteractor.getDownloadFile(currentInfo), currentInfo)
            ) {
                //系统游戏安装包已下载完成，直接安装
                downloadInteractor.saveMyGame(currentInfo)
                sendClickDownloadAnalytic(currentInfo, 7, resid)
                packageChangedInteractor.registerInstallSystemGame(currentInfo.packageName, resid)
                installSystemApp(
                    currentInfo,
                    downloadInteractor.getDownloadFile(currentInfo)
                )
            } else if (checkStoragePermission()) {
                onClickDownloadGame(currentInfo)
            }
            // Cleared only after the chosen branch returns. Because startLaunchGame suspends
            // through its 3-second delay, clicks during a launch are ignored.
            isHandlingClickStart = false
        }
    }

    /** 强制更新确认按钮 **/
    fun clickUpdateGame() {
        // Uses the same guard flag as clickStartGame, so both buttons are blocked while either is
        // being handled.
        if (isHandlingClickStart) return
        isHandlingClickStart = true
        viewLifecycleOwner.lifecycleScope.launch {
            val currentInfo = currentGameInfo
            Analytics.send(
                AnalyticsEvents.FORCE_UPDATE_CONFIRM,
                "gameid" to currentInfo.id,
                "packagename" to currentInfo.packageName
            )

            // A finished update file is installed right away (click type 11). A running update
            // download is stopped if below 95 percent (type 10). Otherwise the download starts or
            // resumes.
            if (downloadInteractor.isFileComplete(downloadInteractor.getUpdateFile(currentInfo), currentInfo)) {
                Analytics.send(
                    AnalyticsEvents.FORCE_UPDATE_INSTALLING,
                    "gameid" to currentInfo.id,
                    "packagename" to currentInfo.packageName
                )
                sendClickDownloadAnalytic(currentInfo, 11, resid)
                installUpdate(currentInfo, downloadInteractor.getUpdateFile(currentInfo))
            } else if (downloadInteractor.isDownloading(currentInfo)) {
                if (getBtnUpdate().progress < 95F) {
                    sendClickDownloadAnalytic(currentInfo, 10, resid)
                    downloadInteractor.stopDownload(currentInfo)
                }
            } else {
                Analytics.send(
                    AnalyticsEvents.FORCE_UPDATE_INSTALLING,
                    "gameid" to currentInfo.id,
                    "packagename" to currentInfo.packageName
                )
                // A stored progress of 0 or less counts as a fresh start (type 8); anything above
                // counts as a resume (type 9).
                val curProgress = downloadInteractor.getDownloadProgress(currentInfo.packageName)
                if (curProgress <= 0F) {
                    sendClickDownloadAnalytic(currentInfo, 8, resid)
                } else {
                    sendClickDownloadAnalytic(currentInfo, 9, resid)
                }
                // The update button shows the downloading state before the download call, so
                // progress callbacks find it already in state 1.
                getBtnUpdate().setState(1)
                downloadInteractor.startDownload(currentInfo, curProgress, resIdBean = resid, downloadType = 1)
            }
            isHandlingClickStart = false
        }
    }

    /** 开始、开启或继续的时候检查存储权限 */
    private fun checkStoragePermission(): Boolean {
        // Both storage permissions must be granted; all stops at the first one that is missing.
        val isPermissionOk = arrayOf(
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
        ).all {
            PermissionChecker.checkSelfPermission(
                requireContext(),
                it
            ) == PackageManager.PERMISSION_GRANTED
        }

        if (!isPermissionOk) {
            // PandoraToggle.isTotalLegal picks the app's own storage dialog; otherwise the
            // permission request flow runs, with a go-to-settings fallback.
            if (PandoraToggle.isTotalLegal()) {
                val fragment = StorageDialogFragment()
                fragment.show(childFragmentManager, "storage")
            } else {
                // 我们需要read和write存储权限
                PermissionRequest.with(requireActivity())
                    .description(getString(R.string.permission_dialog_external))
                    .permissions(Permission.EXTERNAL_STORAGE)
                    .enableGoSettingDialog()
                    .request()
            }
            // Returns false on both paths, so the caller never starts a download on the same click
            // that asked for permission.
            return false
        }
        return true
    }

    /** 下载中 */
    private fun updateDownloadProgress(curPercent: Float, gameId: Long) {
        // curPercent is on a 0 to 100 scale, because dispatchDownloadProgress multiplies the raw
        // fraction by 100. A raw 0.995 becomes 99.5, which shows the launching text. A raw 0.5
        // becomes 50, which is passed through ProgressUtils.calculateProgress with the game id
        // before it is drawn.
        if (curPercent > 99F) {
            // 进度超过99%，显示「启动中」
            getBtnDownload().initProgress(curPercent)
            showLaunchingGameUI()
        } else {
            setDownloadState(1)
            val modifyPercent = ProgressUtils.calculateProgress(curPercent, gameId)
            getBtnDownload().setProgress(modifyPercent)
        }
    }

    /**
     * 下载按钮为「启动中」的状态
     */
    fun showLaunchingGameUI() {
        // State 0 is also used for launching; only the text tells it apart from the start look.
        setDownloadState(0)
        getBtnDownload().setCurrentTextAndIcon(getString(R.string.launching_game))
    }

    /**
     * 下载按钮为「继续」样式
     */
    fun showPauseDownloadUI() {
        // State 2 is the paused look, with the resume label shown as the downloading text.
        setDownloadState(2)
        getBtnDownload().setDownloadingText(getString(R.string.resume_download_game))
    }

    /** 游戏包下载中 **/
    fun showStartDownloadUI() {
        // Only the state changes here; the text is left to the button's downloading display.
        setDownloadState(1)
    }

    /**
     * 游戏下载失败的时候按钮为「重新下载」状态
     */
    fun showDownloadErrorUI() {
        // State 6 means the download failed. Like state 7, it makes the next click in
        // onClickDownloadGame reload details when the path is empty.
        setDownloadState(6)
        getBtnDownload().setCurrentTextAndIcon(getString(R.string.retry_download_game))
    }

    /**
     * CDN异常的时候按钮为「重新下载」状态
     */
    fun showCdnErrorUI() {
        // State 7 means a CDN failure. updateDownloadBtn resets it to 0 when it redraws the
        // button.
        setDownloadState(7)
        getBtnDownload().setCurrentTextAndIcon(getString(R.string.retry_download_game))
    }

    //统计点击事件信息
    fun sendClickDownloadAnalytic(infoEntity: MetaAppInfoEntity, clickType: Int, resIdBean: ResIdBean) {
        // The callers use these click types: 0 for a launch, 1 for a metaverse start or fresh
        // download, 4 for a detail reload, 5 for a resumed download, 6 for a stopped download, 7
        // for a system install, and 8 to 11 for the update flows.
        val params = HashMap<String, Any>()
        params["clicktype"] = clickType
        //游戏包名
        params["packageName"] = infoEntity.packageName

        // This writes into the ResIdBean that was passed in. The fragment's shared resid keeps
        // this game's resType afterwards.
        resIdBean.resType = infoEntity.resType
        val resIdMap = ResIdAnalyticsHelper.getAnalyticsParams(resIdBean, false)
        params.putAll(resIdMap)
        ResIdManager.sendEvent(
            AnalyticsEvents.DOWNLOAD_GAME_BTNCLICK,
            params,
            infoEntity.packageName,
            resIdBean
        )
        // System-installed games also send a second event keyed only by package name.
        if (infoEntity.isInstallSystem()) {
            Analytics.send(
                AnalyticsEvents.DOWNLOAD_GAME_BTNCLICK_SYSTEM,
                "pkgName" to infoEntity.packageName
            )
        }
    }

    /** 预下载游戏被点击时的统计 **/
    private fun trackPreDownloadClick(infoEntity: MetaAppInfoEntity, resIdBean: ResIdBean) {
        if (downloadInteractor.isPreDownloadGame(infoEntity)) {
            val params = ResIdAnalyticsHelper.getAnalyticsParams(resIdBean, false)
            params["packagename"] = infoEntity.packageName
            params["gameid"] = infoEntity.id
            // The label follows the PandoraToggle pre-download mode: 1 size-based, 2 recommended,
            // 3 all. Any other value gets the closed label.
            params["type"] = when (PandoraToggle.isPreDownload()) {
                1 -> "包体"
                2 -> "推荐"
                3 -> "all"
                else -> "关闭"
            }
            Analytics.send(AnalyticsEvents.PRE_DOWNLOAD_CLICK, params)
        }
    }

    /** 元宇宙游戏是否正在下载 **/
    private fun isMetaVerseDownloading(gameInfo: MetaAppInfoEntity): Boolean {
        // A metaverse download is judged by the button being in state 1, not by
        // downloadInteractor.
        return metaVerseInteractor.isMetaVerse(gameInfo) && getBtnDownload().state == 1
    }

    /** 显示开始游戏 **/
    fun showStartGameUI() {
        setDownloadState(0)
        // Study mode wins first. Next, a metaverse game with its engine available gets the start
        // label. Everything else gets the download label, even installed games;
        // checkDownloadBtnState and updateDownloadBtn overwrite that with open_game.
        val startString = when {
            metaKV.getStudyKV().isStudyMode() -> {
                "开始学习"
            }
            metaVerseInteractor.isMetaVerse(currentGameInfo) && MetaVerseCore.get().available() -> {
                getString(R.string.start_game)
            }
            else -> {
                getString(R.string.download_game)
            }
        }
        getBtnDownload().setCurrentTextAndIcon(startString, R.drawable.icon_game_detail_start)
    }

    /**
     * The single place that sets the download button state. The show methods and updateDownloadBtn
     * all go through it or through the button itself.
     */
    fun setDownloadState(state: Int) {
        getBtnDownload().setState(state)
    }

    fun installSystemApp(
        infoEntity: MetaAppInfoEntity,
        apkFile: File
    ) {
        // The install-start event is sent before the file type is checked, so it fires even when
        // no installer opens.
        val params = HashMap<String, Any>()
        params["pkgName"] = infoEntity.packageName
        val resIdMap = ResIdAnalyticsHelper.getAnalyticsParams(resid, false)
        params.putAll(resIdMap)
        ResIdManager.sendEvent(
            AnalyticsEvents.DOWNLOAD_GAME_SINSTALL_START,
            params,
            infoEntity.packageName,
            resid
        )
        val context = requireContext()
        // Only a file with the .apk extension opens the system installer. For any other file, the
        // button is just reset.
        if (apkFile.extension == "apk") {
            val intent = Intent(Intent.ACTION_VIEW)
            val uri: Uri
            // Below Android N a plain file URI is used. From N on, the file is shared through
            // FileProvider under the authority of the package name plus ".fileprovider", with a
            // read grant on the URI.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                uri = Uri.fromFile(apkFile)
            } else {
                uri = FileProvider.getUriForFile(
                    context,
                    context.applicationContext
                        .packageName + ".fileprovider", apkFile
                )
            }
            intent.setDataAndType(
                uri,
                "application/vnd.android.package-archive"
            )
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // Starting from a non-activity context needs NEW_TASK; with it, the installer opens as
            // its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
        // The button returns to the start look right away. An install result for an update arrives
        // later, through the package-replaced listener in onViewCreated.
        showStartGameUI()
    }

    /** 安装更新 */
    fun installUpdate(infoEntity: MetaAppInfoEntity, apkFile: File) {
        // A second install while one is running only shows a toast.
        if (isInstallingUpdate) {
            toastFail(getString(R.string.install_updating))
            return
        }
        isInstallingUpdate = true
        getBtnUpdate().setState(0)
        getBtnUpdate().setCurrentTextAndIcon("正在更新中...")
        // A system game registers for install completion and goes to the system installer. Any
        // other game is removed through MetaCore first and then reinstalled by downloadInteractor,
        // whose callback reports success.
        if (infoEntity.isInstallSystem()) {
            packageChangedInteractor.registerInstallComplete(
                infoEntity.packageName, ""
            )
            installSystemApp(infoEntity, apkFile)
        } else {
            MetaCore.get().uninstallOrDelete(infoEntity.packageName, infoEntity.isDeleteReInstallUpdate())
            downloadInteractor.installUpdateGame(infoEntity, apkFile) { success: Boolean ->
                if (!isAdded) {
                    isInstallingUpdate = false
                } else {
                    viewLifecycleOwner.lifecycleScope.launch {
                        isInstallingUpdate = false
                        if (success) {
                            // On success the button is not set directly; updateUpdateBtn calls
                            // needUpdate again and lays out the buttons from the result.
                            updateUpdateBtn(infoEntity)
                        } else {
                            getBtnUpdate().setState(0)
                            getBtnUpdate().setCurrentTextAndIcon(getString(R.string.retry_download_game))
                        }
                    }
                }
            }
        }
    }

    /** 点击下载游戏 */
    suspend fun onClickDownloadGame(infoEntity: MetaAppInfoEntity) {
        // The download path comes from the detail data. Without it nothing can be downloaded.
        val hasDownloadPath = !infoEntity.getDownloadPath().isNullOrEmpty()
        val resIdBean = resid
        // An empty path while the button shows a download or CDN error (6 or 7) triggers a detail
        // reload and a retry toast, logged as type 4. An empty path in any other state returns
        // silently on the next check.
        if (!hasDownloadPath && (getBtnDownload().state == 6 || getBtnDownload().state == 7)) {
            // 下载地址为空时重新请求详情
            getGameDetailInfo(currentGameInfo.cdnUrl, currentGameInfo.id, 1, 200, 200)
            val context = requireContext()
            val text = getString(R.string.retry_loading)
            if (text.isNotEmpty()) {
                ToastCompat.makeText(context, text, 0).show()
            }
            sendClickDownloadAnalytic(infoEntity, 4, resIdBean)
            return
        }
        if (!hasDownloadPath) return
        downloadInteractor.saveMyGame(infoEntity)
        // A stored progress of 0 or less counts as a fresh download (type 1); anything above
        // counts as a resume (type 5).
        if (downloadInteractor.getDownloadProgress(infoEntity.packageName) <= 0F) {
            sendClickDownloadAnalytic(infoEntity, 1, resIdBean)
        } else {
            sendClickDownloadAnalytic(infoEntity, 5, resIdBean)
        }
        showStartDownloadUI()
        trackPreDownloadClick(infoEntity, resIdBean)
        downloadInteractor.startDownload(infoEntity, resIdBean = resIdBean)
        // With ads on, ad-free games may show a tip if the toast switch is on. Other games create
        // a DownloadAdController for this download. The instance is not kept in this class.
        if (AdConfig.isAdOpen()) {
            if (adFreeInteractor.isAdFree(infoEntity.packageName, "1")) {
                Timber.d("ad_free_下载广告免除")
                if (AdConfig.isAdFreeToastOpen()) {
                    activity?.let { adFreeInteractor.bindActivity(it) }
                    adFreeInteractor.showAdFreeTip(BuildConfig.APPLICATION_ID, 2)
                }
            } else {
                DownloadAdController(
                    WeakReference(requireActivity() as AppCompatActivity),
                    viewLifecycleOwner,
                    infoEntity,
                    resIdBean
                )
            }
        }
    }

    /** 开始游戏 or 打开游戏 */
    suspend fun startLaunchGame(gameInfoEntity: MetaAppInfoEntity) {
        // When a launch is already running or the fragment is not resumed, the button is only
        // reset and nothing is launched.
        if (launchingGame || !isResumed) {
            showStartGameUI()
            return
        }
        launchingGame = true
        showLaunchingGameUI()
        // The pre-download hook and the saved game record come before the launch call, because the
        // launch relies on the game's stored record.
        updateMyGameInfoWhenLaunchGame(gameInfoEntity)
        //依赖myGame的表
        downloadInteractor.saveMyGame(gameInfoEntity)
        if (metaVerseInteractor.isMetaVerse(gameInfoEntity)) {
            metaVerseViewModel.startGame()
        }
        // The trailing lambda hands the launcher the same entity that was passed in.
        val launched = getGameLaunch(gameInfoEntity).launch(
            requireContext(),
            gameInfoEntity.packageName,
            gameInfoEntity.id,
            gameInfoEntity.installEnvStatus,
            resid
        ) { gameInfoEntity }
        // After this game is launched, the back button no longer relaunches the game this screen
        // was opened from.
        enableGoBackGame = false
        if (launched) {
            //延迟3秒，保证按钮可以再次点击
            delay(3_000)
        } else {
            val context = requireContext()
            ToastCompat.makeText(context, context.getString(R.string.launching_game_failed), 0).show()
        }
        launchingGame = false
        showStartGameUI()
    }

    /**
     * Open hook. By default it tells downloadInteractor that a pre-downloaded game was launched.
     */
    open fun updateMyGameInfoWhenLaunchGame(infoEntity: MetaAppInfoEntity) {
        if (downloadInteractor.isPreDownloadGame(infoEntity)) {
            downloadInteractor.dispatchGameLaunched(infoEntity)
        }
    }

    /**
     * Metaverse games use the metaverse interactor for the environment check and the launch; all
     * other games use the launch interactor.
     */
    fun getGameLaunch(
        infoEntity: MetaAppInfoEntity
    ): GameLaunch {
        return if (metaVerseInteractor.isMetaVerse(infoEntity)) {
            metaVerseInteractor
        } else {
            launchGameInteractor
        }
    }

    /**
     * On every resume the update state is rechecked without saving, and an installed game's button
     * text becomes open_game.
     */
    override fun onResume() {
        super.onResume()
        // 控制详情页“需要强制更新”是否显示
        checkUpdateBtnState(false)
        checkDownloadBtnState()
    }

    /** 从其他游戏进入详情时，返回键回到原游戏 **/
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The back callback is registered only when an origin game exists. It is tied to the view
        // lifecycle, so it goes away with the view.
        if (fromGameId != -1L || fromPkgName.isNotEmpty()) {
            enableGoBackGame = true
            val backDispatcher = requireActivity().onBackPressedDispatcher
            backDispatcher.addCallback(viewLifecycleOwner) {
                navigateUp()
            }
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    fun navigateUp() {
        // With an origin still pending, the origin game is relaunched from a minimal entity built
        // from the arguments. After a 50 ms delay the screen navigates up, and further back
        // presses only navigate.
        if (enableGoBackGame && (fromGameId != -1L || fromPkgName.isNotEmpty())) {
            viewLifecycleOwner.lifecycleScope.launch {
                val entity = currentGameInfo
                getGameLaunch(entity).launch(
                    requireContext(),
                    fromPkgName,
                    fromGameId,
                    fromInstallEvnStatus,
                    resid
                ) { MetaAppInfoEntity(id = fromGameId, packageName = fromPkgName, installEnvStatus = fromInstallEvnStatus) }
                delay(50)
                findNavController().navigateUp()
                enableGoBackGame = false
            }
        } else {
            findNavController().navigateUp()
        }
    }

    /** 下载按钮状态恢复 **/
    private fun checkDownloadBtnState() {
        // runCatching swallows any failure, such as game info not yet being available, so onResume
        // continues.
        kotlin.runCatching {
            val currentInfo = currentGameInfo
            val isGameInstalled = gameIsInstalled(requireContext(), currentInfo.packageName, currentInfo.installEnvStatus)
            if (isGameInstalled) {
                getBtnDownload().setCurrentTextAndIcon(getString(R.string.open_game), R.drawable.icon_game_detail_start)
            }
        }
    }

    private fun gameIsInstalled(context: Context, pkgName: String?, installEnvStatus: String?): Boolean {
        // For ANDROID_SYSTEM games the platform PackageManager is asked with
        // MATCH_UNINSTALLED_PACKAGES, so an app removed while keeping its data still counts. All
        // other games are checked through MetaCore, and any failure counts as not installed.
        if (installEnvStatus == "ANDROID_SYSTEM") {
            if (pkgName.isNullOrEmpty()) {
                return false
            }
            return kotlin.runCatching {
                context.packageManager.getApplicationInfo(pkgName, PackageManager.MATCH_UNINSTALLED_PACKAGES)
            }.getOrNull() != null
        } else {
            return kotlin.runCatching {
                MetaCore.get().isAppInstalled(pkgName)
            }.getOrDefault(false)
        }
    }

    /** 监听系统安装包替换，刷新更新按钮状态 **/
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A package-replaced broadcast for the shown game re-checks the update state with
        // isForceCheck true, which also saves the game record.
        packageChangedInteractor.registerInstallResultAction(viewLifecycleOwner) { action: String, packageName: String ->
            if (action == Intent.ACTION_PACKAGE_REPLACED
                && packageName == currentGameInfo.packageName
            ) {
                checkUpdateBtnState(true)
            }
        }
        // The pair carries a success flag and a message. Failure shows the message as a toast;
        // success resets the button and plays the start scene.
        metaVerseViewModel.startGame.observe(viewLifecycleOwner) {
            // 不是元宇宙游戏则返回
            if (!metaVerseInteractor.isMetaVerse(currentGameInfo)) return@observe
            if (!it.first) {
                toastFail(it.second)
            } else {
                showStartGameUI()
                gameStartScene.start()
            }
        }
        gameStartScene = MetaVerseGameStartScene(this)
    }

    /** 首页推荐进入时按开关自动预下载 */
    fun preDownloadGameIfNeed(gameInfoEntity: MetaAppInfoEntity) {
        if (BuildConfig.LOG_DEBUG) {
            Timber.d(
                "preDownloadGameIfNeed fromHomeFragmentRecommendList=$fromHomeFragmentRecommendList " +
                        "${PandoraToggle.isPreDownload()} ${gameInfoEntity.displayName}, " +
                        "${gameInfoEntity.fileSize}, 100000000, ${preDownloadGame}"
            )
        }
        // Pre-download only runs when the screen was opened from the home recommendation list.
        if (!fromHomeFragmentRecommendList) return
        // PandoraToggle.isPreDownload sets the mode. Mode 0 is off. Mode 1 limits package size,
        // with the limit in millions of bytes: a limit of 100 allows up to 100,000,000 bytes, so a
        // 150,000,000-byte file is skipped. Mode 2 needs the recommended flag. Mode 3 accepts
        // either. Any other value goes ahead.
        when (PandoraToggle.isPreDownload()) {
            0 -> {
                return
            }
            //包体大小
            1 -> {
                if (gameInfoEntity.fileSize > PandoraToggle.getPreDownloadLimitApkSize() * 1000 * 1000) return
            }
            //推荐
            2 -> {
                if (!preDownloadGame) return
            }
            //包体大小或者推荐
            3 -> {
                if (!preDownloadGame) {
                    if (gameInfoEntity.fileSize > PandoraToggle.getPreDownloadLimitApkSize() * 1000 * 1000) return
                }
            }
        }

        // Pre-download needs Wi-Fi, unless the user has allowed mobile data for it.
        val isAllowedNetworkPreDownload =
            NetworkMonitor.isWifiConnected() || GlobalContext.get().get<MetaKV>().getPreDownloadKV().isMobileNetworkAllowed()
        if (isAllowedNetworkPreDownload.not()) {
            if (BuildConfig.LOG_DEBUG) {
                Timber.d("preDownloadGameIfNeed network forbid")
            }
            return
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // A game whose environment check already passes is not pre-downloaded.
            if (getGameLaunch(gameInfoEntity).checkEnvironment(
                    requireContext(), gameInfoEntity.packageName, gameInfoEntity.installEnvStatus
                )
            ) {
                return@launch
            }
            // Starts from the stored progress, so an earlier partial pre-download is resumed
            // rather than restarted.
            downloadInteractor.startPreDownload(
                gameInfoEntity,
                downloadInteractor.getDownloadProgress(gameInfoEntity.packageName),
                2,
                resid,
                0
            )
        }
    }

    /** 需要自动下载时，未安装则直接开始下载 */
    fun autoDownloadMgsGameIfNeed(gameInfoEntity: MetaAppInfoEntity) {
        // Auto-download needs the autoDownloadGame argument. It only happens when the launch
        // interactor's environment check fails, and then follows the normal click download path.
        if (!autoDownloadGame) return
        viewLifecycleOwner.lifecycleScope.launch {
            if (launchGameInteractor.checkEnvironment(
                    requireContext(), gameInfoEntity.packageName, gameInfoEntity.installEnvStatus
                )
            ) {
                return@launch
            }
            onClickDownloadGame(gameInfoEntity)
        }
    }

    /** 根据安装、下载状态刷新下载按钮 */
    fun updateDownloadBtn(gameInfoEntity: MetaAppInfoEntity) {
        // An installed game gets the open_game text, and the state logic below is skipped.
        if (gameIsInstalled(requireContext(), gameInfoEntity.packageName, gameInfoEntity.installEnvStatus)) {
            getBtnDownload().setCurrentTextAndIcon(getString(R.string.open_game), R.drawable.icon_game_detail_start)
            return
        }
        // An empty button is seeded from the stored progress. The stored fraction is scaled by 100
        // first, so 0.3 becomes 30 before ProgressUtils adjusts it.
        if (getBtnDownload().progress == 0F) {
            getBtnDownload().initProgress(
                ProgressUtils.calculateProgress(
                    downloadInteractor.getDownloadProgress(gameInfoEntity.packageName) * 100,
                    gameInfoEntity.id
                )
            )
        }
        // A CDN error state is cleared here. The next line then decides between 0 and 1 from the
        // live download status.
        if (getBtnDownload().state == 7) {
            getBtnDownload().setState(0)
        }
        if (!downloadInteractor.isDownloading(gameInfoEntity) && !isMetaVerseDownloading(gameInfoEntity)) {
            getBtnDownload().setState(0)
        } else {
            getBtnDownload().setState(1)
        }
        // A saved state for this game overrides the computed state, and the progress is seeded
        // again from storage.
        val savedState = downloadBtnState[gameInfoEntity.id]
        if (savedState != null) {
            getBtnDownload().initProgress(
                ProgressUtils.calculateProgress(
                    downloadInteractor.getDownloadProgress(gameInfoEntity.packageName) * 100,
                    gameInfoEntity.id
                )
            )
            getBtnDownload().setState(savedState)
        }
        // Redraws the text for states 0, 1, 2, 6 and 7; any other state keeps its current text.
        when (getBtnDownload().state) {
            0 -> showStartGameUI()
            1 -> showStartDownloadUI()
            2 -> showPauseDownloadUI()
            6 -> showDownloadErrorUI()
            7 -> showCdnErrorUI()
        }
    }

    /** 根据是否需要更新刷新更新按钮 */
    fun updateUpdateBtn(gameInfoEntity: MetaAppInfoEntity) {
        viewLifecycleOwner.lifecycleScope.launch {
            // When an update exists, a mandatory update shows only the update button and an
            // optional one shows both. The download button is filled to 100.
            if (needUpdate()) {
                isUpdateGame = true
                adjustButtonsLayout(
                    if (gameInfoEntity.isMandatoryUpdate()) ADJUST_FOR_UPDATE_FULL_VISIBLE else ADJUST_FOR_UPDATE_VISIBLE
                )
                getBtnDownload().initProgress(100F)
                if (!downloadInteractor.isDownloading(gameInfoEntity)) {
                    // The size is shown in mebibytes with one decimal: a fileSize of 52,428,800
                    // bytes shows as "50.0M". The label is skipped while a download is running, so
                    // live progress is not overwritten.
                    val size = "%.1fM".format(gameInfoEntity.fileSize / 1024F / 1024F)
                    getBtnUpdate().setCurrentTextAndIcon("更新游戏 $size", R.drawable.icon_game_detail_update)
                    getBtnUpdate().setState(0)
                }
            } else {
                isUpdateGame = false
                adjustButtonsLayout(ADJUST_FOR_UPDATE_GONE)
            }
            // The button container becomes visible only after this layout decision has been made.
            getBtnContain().visibility = View.VISIBLE
        }
    }

    /***
     * mvw游戏启动的过场
     ***/
    private val metaVerseInteractor: MetaVerseInteractor by inject()
    private val metaVerseViewModel: MetaVerseViewModel by inject()
    private lateinit var gameStartScene: MetaVerseGameStartScene

    /**
     * Tag 1 means the finished file is an update and goes to installUpdate. Otherwise, a system
     * game that is not yet installed goes to the system installer, and every other game is
     * launched.
     */
    fun dispatchDownloadSucceed(requestTag: Int, infoEntity: MetaAppInfoEntity, apkFile: File) {
        if (requestTag == 1) {
            installUpdate(infoEntity, apkFile)
        } else {
            //系统游戏未安装时先安装，否则直接启动
            if (infoEntity.isInstallSystem()
                && !gameIsInstalled(requireContext(), infoEntity.packageName, "ANDROID_SYSTEM")
            ) {
                packageChangedInteractor.registerInstallSystemGame(infoEntity.packageName, resid)
                installSystemApp(infoEntity, apkFile)
            } else {
                viewLifecycleOwner.lifecycleScope.launch {
                    startLaunchGame(infoEntity)
                }
            }
        }
    }

    /**
     * Tag 1 drives the update button. The raw fraction is scaled by 100, and above 99 the button
     * shows the launching text in state 0. Other tags go through updateDownloadProgress.
     */
    fun dispatchDownloadProgress(gameInfoEntity: MetaAppInfoEntity, requestTag: Int, percent: Float) {
        if (requestTag == 1) {
            // 当前为强更请求，更新按钮为下载中状态
            // 当progress > 99%需要特殊处理，设置状态为启动中
            val currPercent = percent * 100

            if (currPercent > 99F) {
                getBtnUpdate().run {
                    initProgress(currPercent)
                    setState(0)
                    setCurrentTextAndIcon(getString(R.string.launching_game))
                }
            } else {
                val modifyPercent = ProgressUtils.calculateProgress(currPercent, gameInfoEntity.id)
                getBtnUpdate().run {
                    setState(1)
                    setProgress(modifyPercent)
                }
            }
        } else {
            // 当progress > 99%需要特殊处理，设置状态为启动中
            updateDownloadProgress(percent * 100, gameInfoEntity.id)
        }
    }

    /**
     * The toast is skipped when the fragment has no context. One specific error code gets a fixed
     * text; every other code is formatted into the retry string.
     */
    fun dispatchDownloadFailed(errorCode: Long, requestTag: Int) {
        context?.let { context ->
            val info: CharSequence = if (errorCode == 1233334L) {
                "内存不足，游戏下载失败"
            } else {
                getString(R.string.download_fail_retry_code, errorCode)
            }
            if (info.isNotEmpty()) {
                ToastCompat.makeText(context, info, 0).show()
            }
        }
        // The button that made the request is put in the error state 6 with the retry text.
        if (requestTag == 1) {
            getBtnUpdate().run {
                setState(6)
                setCurrentTextAndIcon(getString(R.string.retry_download_game))
            }
        } else {
            showDownloadErrorUI()
        }
    }

    /**
     * An intercepted download leaves the requesting button in the paused state 2 with the resume
     * label.
     */
    fun dispatchDownloadIntercept(requestTag: Int) {
        if (requestTag == 1) {
            getBtnUpdate().run {
                setState(2)
                setDownloadingText(getString(R.string.resume_download_game))
            }
        } else {
            showPauseDownloadUI()
        }
    }

    companion object {
        /**
         * Modes for adjustButtonsLayout: 1 shows only the update button, 2 shows both buttons, and
         * 3 (like any other value) shows only the download button.
         */
        const val ADJUST_FOR_UPDATE_FULL_VISIBLE = 1
        const val ADJUST_FOR_UPDATE_VISIBLE = 2
        const val ADJUST_FOR_UPDATE_GONE = 3

        /**
         * 应用推荐
         */
        const val RECOMMEND_PAGE_SIZE = 200
        const val RECOMMEND_PAGE_INDEX = 1
    }
}
