/*
 * Shows one game's detail screen and drives its download, install, update and launch buttons.
 * onCreate parses the arguments and counts and reports visits per package. initView wires the
 * binding, adapters, scroll and permission UI, then subscribes to the view model's LiveData, to
 * download callbacks for args.gId and to the helper's callbacks, all tied to the view lifecycle.
 * Download events flow through downloadGameCallback, where type 1 drives the update button and any
 * other type drives the start button, ending in installApk, startUpdate or startLaunchGame. The
 * updating, launching and updateChecking flags guard against repeated actions across these flows.
 */
package com.meta.box.ui.detail

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.PermissionChecker
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.meta.box.data.model.game.GameImageInfo
import com.meta.box.data.model.game.MetaAppInfoEntity
import com.meta.box.function.ad.download.DownloadAdController
import com.meta.box.util.property.LifecycleViewBindingProperty
import com.telriro.show.R
import core.client.MetaCore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.drakeet.support.toast.ToastCompat
import com.meta.box.data.interactor.DownloadInteractor
import com.meta.box.data.kv.MetaKV
import org.koin.android.ext.android.inject
import shared.base.app.data.kv.EnteredTimesToken
import com.meta.box.databinding.FragmentGameDetailBinding
import shared.base.app.feature.ad.AdConfig
import com.meta.box.function.analytics.AnalyticsHelper
import com.meta.box.function.analytics.ResIdManager
import com.meta.box.function.analytics.resid.ResIdAnalyticsHelper
import com.meta.box.function.analytics.resid.ResIdBean
import com.meta.box.util.JsonUtil
import shared.base.app.helper.installFile
import com.meta.box.ui.base.BaseAccountFragment
import shared.base.app.screen.detail.DetailScrollChangeListener
import shared.base.app.screen.detail.GameDetailHelperCallback
import shared.base.app.screen.detail.GameInfoObserver
import shared.base.app.screen.detail.GameInitInfoObserver
import shared.base.app.screen.detail.OnCoverScrollListener
import shared.base.app.screen.detail.RecommendItemClickListener
import shared.base.app.screen.detail.RelateRecommendObserver
import shared.base.app.screen.detail.UpdateInstallCallback
import shared.base.app.screen.permission.PermissionType
import shared.base.app.screen.permission.dialog.AppPermissionDialog
import com.meta.box.function.router.EventTracker
import com.meta.box.util.extension.doubleClick
import com.meta.box.util.extension.onItemClick
import com.meta.box.util.extension.dp
import com.meta.box.util.extension.gone
import com.meta.box.util.extension.setHeight
import com.meta.box.util.extension.toastShort
import timber.log.Timber
import unnamed.DetailButtonClickListener
import unnamed.DetailViewClickListener
import unnamed.PermissionResultAction
import java.io.File
import java.lang.ref.WeakReference

/**
 * 游戏详情界面
 */
class GameDetailFragment : BaseAccountFragment() {

    /**
     * Set only in onCreate, and only when the fragment has arguments; reading it before that, or
     * without arguments, throws UninitializedPropertyAccessException.
     */
    lateinit var args: GameDetailFragmentArgs
    /**
     * Created on first access by ViewModelFactory, which asks Koin for a GameDetailViewModel held
     * in this fragment's ViewModelStore.
     */
    val viewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED, ViewModelFactory(this))
    /**
     * Resolved from Koin on first use; besides starting downloads, it supplies the saved progress,
     * the downloading state and the downloaded file for a package.
     */
    val downloadManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED, DownloadManagerFactory(this))
    val gameLauncher by lazy(LazyThreadSafetyMode.SYNCHRONIZED, GameLauncherFactory(this))
    /**
     * Created by GameDetailBindingInflater, which throws if any required view is missing from the
     * layout.
     */
    override val binding: FragmentGameDetailBinding by LifecycleViewBindingProperty(GameDetailBindingInflater(this))

    /**
     * Adapters are lazy fragment fields, so one instance is reused across view recreations;
     * onDestroyView detaches them from their RecyclerViews.
     */
    val coverAdapter by lazy(CoverAdapterFactory)

    val recommendAdapter by lazy(RecommendAdapterFactory)

    val metaKV: MetaKV by inject()

    /**
     * installPkgName and updatePkgName are set here in mirror image by onSucceed and startUpdate
     * before an APK is installed; onDestroyView calls clearPkgNameFlag.
     */
    val gameDetailHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED, GameDetailHelperFactory(this))

    // 滑动的距离
    var scrollY = 0

    // 是否点击更新逻辑
    var updating = false

    // 是否正在启动
    var launching = false

    // 是否在更新检测逻辑
    var updateChecking = false

    // 标题初始透明度
    var titleAlpha = 0f

    var pendingFlag = false

    // type 为 1 时表示更新下载，其余为普通下载
    val downloadGameCallback = object : DownloadInteractor.DownloadListener {
        // An intercepted download is shown as paused, with state 2 and the resume text: on the
        // update button for type 1, or through showResumeDownload on the start button.
        override fun onIntercept(infoEntity: MetaAppInfoEntity, type: Int) {
            Timber.d("onIntercept %s", infoEntity.displayName)
            if (type == 1) {
                val button = binding.dpnGameDetailUpdateGame
                button.state = 2
                button.downloadingText = getString(R.string.resume_download_game)
            } else {
                showResumeDownload()
            }
        }

        // progress arrives as a fraction and is scaled to a percentage p. Above 99 the download
        // counts as finished and the matching button shows the launching text; otherwise p is
        // stretched before display.
        override fun onProgress(infoEntity: MetaAppInfoEntity, progress: Float, type: Int) {
            Timber.d("onProgress %s %s", infoEntity.displayName, progress)
            if (type == 1) {
                val p = 100 * progress
                if (p > 99) {
                    // 下载完，显示正在启动
                    val button = binding.dpnGameDetailUpdateGame
                    button.currentProgress = p
                    button.state = 0
                    button.setPages(getString(R.string.launching_game), -1)
                } else {
                    // Piecewise mapping that starts the bar at 3.5 and moves early progress
                    // faster: p=15 gives 15*46.5/30+3.5=26.75, p=30 gives 50, p=50 gives 70, and
                    // p=99 gives 49*29/49+70=99, so the segments join without jumps.
                    val progressZoomOut = when {
                        p <= 0f -> 3.5f
                        p <= 30f -> p * 46.5f / 30 + 3.5f
                        p <= 50f -> p + 20
                        p <= 99f -> (p - 50) * 29 / 49 + 70
                        else -> 100f
                    }
                    val button = binding.dpnGameDetailUpdateGame
                    button.state = 1
                    button.progress = progressZoomOut
                }
            } else {
                val p = 100 * progress
                if (p > 99) {
                    // 下载完成显示正在启动
                    binding.dpnGameDetailStartGame.currentProgress = p
                    showLaunchingState()
                } else {
                    setButtonState(1)
                    // Same mapping as for the update button; setButtonState(1) first puts the
                    // start button into its downloading state.
                    val progressZoomOut = when {
                        p <= 0f -> 3.5f
                        p <= 30f -> p * 46.5f / 30 + 3.5f
                        p <= 50f -> p + 20
                        p <= 99f -> (p - 50) * 29 / 49 + 70
                        else -> 100f
                    }
                    binding.dpnGameDetailStartGame.progress = progressZoomOut
                }
            }
        }

        // Ignored once the fragment is no longer added, since the branches below need its context
        // and views.
        override fun onSucceed(g: MetaAppInfoEntity, apkFile: File, type: Int) {
            Timber.d("onSucceed %s", g.displayName)
            if (!isAdded) {
                return
            }
            if (type == 1) {
                // 更新
                startUpdate(g, apkFile)
            } else {
                // For a system install, the APK is installed only when the package is not yet on
                // the device. If it is already there, or the install is not a system install, the
                // game is launched instead.
                if (g.isInstallSystem()) {
                    val context = requireContext()
                    val packageName = g.packageName
                    var installed = false
                    if (!packageName.isNullOrEmpty()) {
                        // getApplicationInfo throws for an unknown package, and runCatching turns
                        // that into null, so a missing package reads as not installed.
                        installed = try {
                            runCatching {
                                context.packageManager.getApplicationInfo(packageName, 8192)
                            }.getOrNull() != null
                        } catch (e: Exception) {
                            false
                        }
                    }
                    if (!installed) {
                        // Records the package as a fresh install rather than an update (the mirror
                        // of what startUpdate records) before the APK goes to the installer.
                        gameDetailHelper.installPkgName = g.packageName
                        gameDetailHelper.updatePkgName = ""
                        installApk(g, apkFile)
                        return
                    }
                }
                // Run in the view lifecycle scope because startLaunchGame suspends for up to three
                // seconds; the coroutine is cancelled if the view is destroyed.
                viewLifecycleOwner.lifecycleScope.launch {
                    startLaunchGame(g)
                }
            }
        }

        // The toast is skipped when the fragment has no context. The button then switches to a
        // retry state: the update button for type 1, or the start button through
        // showRetryDownload.
        override fun onFailed(infoEntity: MetaAppInfoEntity, code: Long, type: Int) {
            Timber.e("onFailed %s %s %s", type, code, infoEntity.displayName)
            val context = context
            if (context != null) {
                val text = getString(R.string.download_fail_retry_code, code)
                if (!text.isNullOrEmpty()) {
                    ToastCompat.makeText(context, text, Toast.LENGTH_SHORT).show()
                }
            }
            if (type == 1) {
                // 更新下载失败
                val button = binding.dpnGameDetailUpdateGame
                button.state = 6
                button.setPages(getString(R.string.retry_download_game), -1)
            } else {
                showRetryDownload()
            }
        }
    }

    /**
     * The same request is sent again by onClickDownloadGame when the start button is in retry
     * state 6 or 7.
     */
    override fun loadFirstData() {
        viewModel.getGameDetailInfo(args.cdnUrl, args.gId, 1, 200, 200)
    }

    override fun pageName(): String {
        return "游戏详情"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //上报当前游戏的进入次数
        val arguments = arguments
        if (arguments != null) {
            args = GameDetailFragmentArgs.fromBundle(arguments)
            val packageName = args.packageName
            val gameDetailKv = metaKV.gameDetailKv
            // Visit counts are kept as one JSON map from package name to count. A missing key
            // gives null JSON, for which Gson returns null, and a parse error is logged, so both
            // cases start from an empty map.
            val json = gameDetailKv.mmkv.getString("key_entered_game_detail_times", null)
            val cacheMap: HashMap<String, Long> = try {
                JsonUtil.gson.fromJson<HashMap<String, Long>>(json, EnteredTimesToken().type)
            } catch (e: Exception) {
                Timber.e(e)
                null
            } ?: HashMap()
            // On a first visit there is no entry, so 0+1 stores 1; a third visit stores 3. The
            // updated map is written back before the event is sent.
            val newTimes = (cacheMap[packageName] ?: 0L) + 1L
            cacheMap[packageName] = newTimes
            gameDetailKv.mmkv.putString("key_entered_game_detail_times", JsonUtil.gson.toJson(cacheMap))
            val map = hashMapOf<String, Any>(
                "gPkgName" to packageName,
                "packageName" to packageName,
                "enteredTimes" to newTimes
            )
            // The source parameters from args.resIdBean are merged in after the package keys, so
            // any clashing key from them overwrites those values.
            map.putAll(ResIdAnalyticsHelper.getParams(args.resIdBean, false))
            val event = EventTracker.track(AnalyticsHelper.em_pageshow_start)
            event.putKeyValuesParams(map)
            event.report()
        }
    }

    /**
     * The adapters outlive the view, so they are detached before it goes away, and the update
     * flags are reset so a new view starts idle.
     */
    override fun onDestroyView() {
        binding.rvGameDetailRelatedRecommend.adapter = null
        binding.rvGameDetailGameCover.adapter = null
        updateChecking = false
        updating = false
        gameDetailHelper.clearPkgNameFlag()
        super.onDestroyView()
    }

    /**
     * Acts only while updateChecking is set and the game is a system install; the check suspends
     * in the view lifecycle scope. If no update is needed any more, the update button is hidden
     * and the start button is shown with 45dp side margins. Both flags are cleared, and when h is
     * true the downloaded file is deleted on the IO dispatcher. Otherwise, while an update click
     * is pending, the update button is reset to show the install text.
     */
    fun checkUpdateBtnState(h: Boolean) {
        //** 检测更新中，返回游戏详情逻辑 */
        if (updateChecking) {
            val g = getAppInfo()
            if (g.isInstallSystem()) {
                viewLifecycleOwner.lifecycleScope.launch {
                    if (!viewModel.needUpdate(requireContext(), g)) {
                        val event = EventTracker.track(AnalyticsHelper.REPORT_DOWNLOAD_CLICK_NO_SPACE)
                        event.putStringParams("gameid", g.id)
                        event.putStringParams("packagename", g.packageName)
                        event.report()
                        binding.dpnGameDetailUpdateGame.visibility = View.GONE
                        val startButton = binding.dpnGameDetailStartGame
                        val layoutParams = startButton.layoutParams as ViewGroup.MarginLayoutParams
                        val margin = 45.dp
                        layoutParams.leftMargin = margin
                        layoutParams.rightMargin = margin
                        startButton.layoutParams = layoutParams
                        binding.dpnGameDetailStartGame.visibility = View.VISIBLE
                        updateChecking = false
                        updating = false
                        if (h) {
                            withContext(Dispatchers.IO) {
                                downloadManager.getDownloadFile(g.packageName).delete()
                            }
                        }
                    } else if (updating) {
                        val event = EventTracker.track(AnalyticsHelper.REPORT_DOWNLOAD_CLICK_INSTALL_DIRECT)
                        event.putStringParams("gameid", g.id)
                        event.putStringParams("packagename", g.packageName)
                        event.report()
                        binding.dpnGameDetailUpdateGame.state = 0
                        binding.dpnGameDetailUpdateGame.setPages("安装更新")
                        updating = false
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Passes false, so returning to the screen re-checks the update state without deleting the
        // downloaded file.
        checkUpdateBtnState(false)
    }

    override fun initView() {
        // 头视图间距
        val context = requireContext()
        // Fallback of 24dp in pixels, rounded to nearest: at density 3.0, 24*3+0.5=72.5 becomes
        // 72. It is used if the system status_bar_height resource is missing or reading it throws.
        val defaultHeight = (context.resources.displayMetrics.density * 24.0f + 0.5f).toInt()
        val statusViewHeight = runCatching {
            val resources = context.resources
            val identifier = resources.getIdentifier("status_bar_height", "dimen", "android")
            if (identifier > 0) resources.getDimensionPixelSize(identifier) else defaultHeight
        }.getOrDefault(defaultHeight)
        // Sizes the top placeholder space to the status bar height found above.
        binding.spaceGameDetailPlaceholder.setHeight(statusViewHeight)
        binding.tlGameDetailTitleBar.titleView.alpha = titleAlpha
        binding.tlGameDetailTitleBar.setOnBackClickedListener(DetailViewClickListener(0, this))

        //** 封面列表*/
        binding.rvGameDetailGameCover.addOnScrollListener(OnCoverScrollListener())
        binding.tvFeedbackGameQuestion.doubleClick(block = DetailViewClickListener(1, this))
        // true gives the shorter cover height: at 1080px screen width that is 432px instead of
        // 720px.
        updateCoverHeight(true)
        binding.rvGameDetailGameCover.adapter = coverAdapter
        // Seeds the cover adapter with three empty GameImageInfo items.
        coverAdapter.setItems(arrayListOf(GameImageInfo(), GameImageInfo(), GameImageInfo()))

        //** 同款推荐列表*/
        recommendAdapter.onItemClick(block = RecommendItemClickListener(this))
        binding.rvGameDetailRelatedRecommend.adapter = recommendAdapter

        // 描述区
        val scrollRange = (requireContext().resources.displayMetrics.density * 65.0f + 0.5f).toInt()
        binding.nsvGameDetailWhole.setOnScrollChangeListener(DetailScrollChangeListener(this, scrollRange))
        //固定顶部距离
        binding.nsvGameDetailWhole.scrollY = scrollY

        //glide加载图标
        Glide.with(this)
            .load(args.iconUrl)
            .placeholder(binding.ivGameDetailGameIcon.drawable)
            .transform(RoundedCorners(32))
            .into(binding.ivGameDetailGameIcon)

        binding.tvGameDetailGameName.text = args.displayName
        binding.tlGameDetailTitleBar.titleView.text = args.displayName
        binding.llGameDetailDescPlaceholder.visibility = View.VISIBLE

        // The LiveData may still be empty here, so getAppInfo can fall back to an entity built
        // from args; the button reflects any saved download progress at once.
        refreshButtonState(getAppInfo())

        // 在游戏启动区域，立即启动逻辑
        binding.dpnGameDetailStartGame.doubleClick(block = DetailButtonClickListener(0, this))

        // 在游戏更新区域，更新逻辑
        binding.dpnGameDetailUpdateGame.doubleClick(block = DetailButtonClickListener(1, this))

        //-------------------------data callback--------------------------------

        viewModel.gameDataLiveData.observe(viewLifecycleOwner, GameInfoObserver(this))

        viewModel.gameDataErrorLiveData.observe(viewLifecycleOwner, GameInitInfoObserver(this))

        viewModel.relatedRecommendGameLiveData.observe(viewLifecycleOwner, RelateRecommendObserver(this))

        // Only download events for args.gId reach downloadGameCallback; they stop when the view
        // is destroyed.
        downloadManager.callbacks.observe(viewLifecycleOwner,
            DownloadInteractor.GameIdCallback(args.gId, null, downloadGameCallback))

        gameDetailHelper.callbacks.observe(viewLifecycleOwner, GameDetailHelperCallback(this))

        //-----------------check permission-----------------------------

        val permissionContext = requireContext()
        // The loop stops at the first permission that is not granted; with a single entry it is
        // one check.
        val permissions = arrayOf("android.permission.ACCESS_FINE_LOCATION")
        var granted = true
        for (permission in permissions) {
            if (PermissionChecker.checkSelfPermission(permissionContext, permission) != PermissionChecker.PERMISSION_GRANTED) {
                granted = false
                break
            }
        }
        if (!granted) {
            // The location area is hidden while the permission is missing. The permission dialog
            // below is shown only then.
            binding.flLocationPermissions.gone()
        }

        // The dialog is configured every time, with PermissionResultAction code 0 for agree and 1
        // for refuse, but it is shown only when the permission is missing.
        val permissionDialog = AppPermissionDialog(this)
        permissionDialog.setPermission(PermissionType.LOCATION)
        permissionDialog.setAgree(PermissionResultAction(0, this))
        permissionDialog.setRefuse(PermissionResultAction(1, this))
        if (!granted) {
            permissionDialog.show()
        }
    }

    /**
     * 启动游戏
     */
    suspend fun startLaunchGame(entity: MetaAppInfoEntity) {
        // A second launch while one is running, or a call while the fragment is not resumed, only
        // restores the start button.
        if (launching || !isResumed) {
            // 未准备好的时候不操作
            showStartState()
            return
        }
        // launching stays true through the launch call and the three-second wait, so clicks in
        // that window hit the guard above.
        launching = true
        showLaunchingState()

        viewModel.updateMyGameInfoWhenLaunchGame(entity)

        // The launch result picks the branch. On success the launch source is reported with the
        // game id, and the button is restored after a wait. On failure a toast is shown and the
        // button is restored at once.
        val start = gameLauncher.launchGame(requireContext(),
            entity.packageName,
            entity.id,
            entity.installEnvStatus,
            args.resIdBean)
        if (start) {
            // the launch's origin with the game's id, which the in-game layer reads (as GameLauncher keeps it)
            ResIdManager.report(entity.packageName, true, ResIdBean(args.resIdBean).setGameId(entity.id.toString()))
            // 等待3秒切换按钮
            delay(3_000L)
        } else {
            val context = requireContext()
            ToastCompat.makeText(context, context.resources.getText(R.string.launching_game_failed), Toast.LENGTH_SHORT).show()
        }
        launching = false
        showStartState()
    }

    /**
     * 点击下载游戏
     */
    suspend fun onClickDownloadGame(h1: MetaAppInfoEntity) {
        // Without a download path nothing is downloaded. Only when the start button shows retry
        // state 6 (showRetryDownload) or 7 (showRetryLaunch) is the detail request sent again,
        // reported as type 4.
        if (h1.getDownloadPath().isNullOrEmpty()) {
            if (binding.dpnGameDetailStartGame.state == 6
                || binding.dpnGameDetailStartGame.state == 7) {
                // 失败,点击重新请求游戏信息
                viewModel.getGameDetailInfo(args.cdnUrl, args.gId, 1, 200, 200)
                val context = requireContext()
                val text = getString(R.string.retry_loading)
                if (!text.isNullOrEmpty()) {
                    ToastCompat.makeText(context, text, Toast.LENGTH_SHORT).show()
                }
                reportDownloadClick(h1, 4)
            }
            // 没有下载地址
            return
        }

        // Saved progress of zero or less counts as a fresh download (type 1); anything above
        // counts as a resume (type 5).
        if (downloadManager.getDownloadProgress(h1.packageName) <= 0) {
            // 开始下载
            reportDownloadClick(h1, 1)
        } else {
            // 继续下载
            reportDownloadClick(h1, 5)
        }
        setButtonState(1)
        downloadManager.startDownload(h1, resIdBean = args.resIdBean)
        if (AdConfig.isAdOpen()) {
            // The ad controller is created only when ads are enabled; it receives the activity
            // through a WeakReference, along with the view lifecycle owner.
            DownloadAdController(WeakReference(requireActivity() as AppCompatActivity), viewLifecycleOwner, h1, args.resIdBean)
        }
    }

    /**
     * 下载点击上报
     * @param type: 1点击开始下载 4重新加载游戏数据 5继续下载
     */
    fun reportDownloadClick(g: MetaAppInfoEntity, type: Int) {
        // Every click is reported with its type, the package and the source parameters; system
        // installs also send an install-status event.
        val pairs = hashMapOf<String, Any>(
            "clicktype" to type,
            "packageName" to g.packageName
        )
        pairs.putAll(ResIdAnalyticsHelper.getParams(args.resIdBean, false))
        val event = EventTracker.track(AnalyticsHelper.REPORT_DOWNLOAD_CLICK)
        event.putKeyValuesParams(pairs)
        event.report()

        if (g.isInstallSystem()) {
            val installEvent = EventTracker.track(AnalyticsHelper.REPORT_INSTALLGAME_STATUS)
            installEvent.putStringParams("pkgName", g.packageName)
            installEvent.report()
        }
    }

    /** 设置按钮类型*/
    fun setButtonState(state: Int) {
        // State codes on this page: 0 from showStartState and showLaunchingState, 1 while
        // downloading, 2 from showResumeDownload, 6 from showRetryDownload and 7 from
        // showRetryLaunch. refreshButtonState maps each code back to these methods.
        binding.dpnGameDetailStartGame.state = state
    }

    /**
     * 重试启动游戏按钮
     */
    fun showRetryLaunch() {
        // Uses the same retry text as showRetryDownload; only the state code, 7 versus 6, tells
        // the two apart.
        setButtonState(7)
        binding.dpnGameDetailStartGame.setPages(getString(R.string.retry_download_game))
    }

    /**
     * 重试下载按钮
     */
    fun showRetryDownload() {
        setButtonState(6)
        binding.dpnGameDetailStartGame.setPages(getString(R.string.retry_download_game))
    }

    /**
     * 启动提示按钮
     */
    fun showLaunchingState() {
        setButtonState(0)
        binding.dpnGameDetailStartGame.setPages(getString(R.string.launching_game))
    }

    /**
     * 继续下载按钮
     */
    fun showResumeDownload() {
        setButtonState(2)
        // State 2 sets downloadingText instead of calling setPages, unlike the other show methods.
        binding.dpnGameDetailStartGame.downloadingText = getString(R.string.resume_download_game)
    }

    /**
     * 启动游戏按钮
     */
    fun showStartState() {
        setButtonState(0)
        binding.dpnGameDetailStartGame.setPages(getString(R.string.start_game), R.drawable.icon_game_detail_start)
    }

    /**
     * 通过下载[g]应用，唤起安装窗
     */
    fun installApk(g: MetaAppInfoEntity, apkFile: File) {
        // The event is reported before the installer starts, and the start button is reset right
        // after, without waiting for the install result.
        val event = EventTracker.track(AnalyticsHelper.REPORT_STARTINSTALLACTIVITY)
        event.putStringParams("pkgName", g.packageName)
        event.report()

        requireContext().installFile(apkFile)

        showStartState()
    }

    /**
     * 获取应用游戏信息
     */
    fun getAppInfo(): MetaAppInfoEntity {
        // Prefers the loaded game. Otherwise it builds a new placeholder entity on each call, with
        // id, package, icon and name from args, and does not store it.
        return viewModel.gameDataLiveData.value ?: MetaAppInfoEntity().also { entity ->
            entity.id = args.gId
            entity.packageName = args.packageName
            entity.iconUrl = args.iconUrl
            entity.displayName = args.displayName
        }
    }

    /**
     * 开始更新游戏
     */
    fun startUpdate(g: MetaAppInfoEntity, apkFile: File) {
        // A second update while one is running only shows a toast; updating is cleared by
        // onDestroyView and checkUpdateBtnState.
        if (updating) {
            toastShort(getString(R.string.install_updating))
            return
        }

        updating = true
        binding.dpnGameDetailUpdateGame.state = 0
        binding.dpnGameDetailUpdateGame.setPages("正在更新中...")

        // System installs record the package as an update (the mirror of onSucceed) and go through
        // installApk. Otherwise the package is removed through MetaCore and reinstalled from the
        // APK path, and the install result goes to UpdateInstallCallback.
        if (g.isInstallSystem()) {
            gameDetailHelper.updatePkgName = g.packageName
            gameDetailHelper.installPkgName = ""
            installApk(g, apkFile)
        } else {
            MetaCore.get().uninstallOrDelete(g.packageName, g.isDeleteReInstallUpdate())
            // 以本地安装包重新安装
            UpdateInstallCallback(this, g).invoke(MetaCore.get().installPackage(g.packageName, apkFile.absolutePath))
        }
    }

    /**
     * 刷新按钮状态
     */
    fun refreshButtonState(g: MetaAppInfoEntity) {
        // Only when the bar has no progress yet is it seeded from saved progress, using the same
        // mapping as onProgress: a saved 0.4 gives p=40 and shows 60, and a saved 1.0 gives 100.
        if (binding.dpnGameDetailStartGame.progress == 0f) {
            val button = binding.dpnGameDetailStartGame
            val p = downloadManager.getDownloadProgress(g.packageName) * 100
            button.currentProgress = when {
                p <= 0f -> 3.5f
                p <= 30f -> p * 46.5f / 30 + 3.5f
                p <= 50f -> p + 20
                p <= 99f -> (p - 50) * 29 / 49 + 70
                else -> 100f
            }
        }
        // A retry-launch state is cleared first; an active download then overrides whatever state
        // remains.
        if (binding.dpnGameDetailStartGame.state == 7) {
            binding.dpnGameDetailStartGame.state = 0
        }
        // 当前游戏正在下载
        if (downloadManager.isDownloading(g)) {
            binding.dpnGameDetailStartGame.state = 1
        }
        // 设置不同下载状态的按钮显示
        when (binding.dpnGameDetailStartGame.state) {
            0 -> showStartState()
            1 -> setButtonState(1)
            2 -> showResumeDownload()
            6 -> showRetryDownload()
            7 -> showRetryLaunch()
        }
    }

    fun updateCoverHeight(isVer: Boolean) {
        // 封面高度为屏幕宽度的 2/3，isVer 时再缩小为 0.6 倍
        val screenWidth = requireContext().resources.displayMetrics.widthPixels
        // Example at 1080px width: vertical gives (1080*0.6666667).toInt()=720, then 720*0.6=432;
        // otherwise the height is 720.
        val height = (if (isVer) {
            (screenWidth * 0.6666667f).toInt() * 0.6f
        } else {
            screenWidth * 0.6666667f
        }).toInt()
        binding.rvGameDetailGameCover.setHeight(height)
    }
}
