package core.app.main.lifecycle

import com.meta.box.BuildConfig
import com.meta.box.ui.editorschoice.more.EditorsChoiceMoreViewModel
import com.meta.box.ui.editorschoice.choice.ChoiceHomeViewModel
import app.core.main.data.kv.AppKV
import app.core.base.data.AppRepository
import app.core.main.params.CommonParamsProvider
import androidx.room.Room
import com.meta.box.data.MetaRepository
import com.meta.box.data.interactor.AccountInteractor
import com.meta.box.data.interactor.DownloadInteractor
import com.meta.box.data.interactor.EdgeRecInteractor
import com.meta.box.data.interactor.CommentService
import com.meta.box.data.interactor.H5PageConfigInteractor
import com.meta.box.data.interactor.ImInteractor
import com.meta.box.data.interactor.FriendInteractor
import com.meta.box.data.interactor.YouthsLimitInteractor
import com.meta.box.data.interactor.InviteUserInteractor
import com.meta.box.data.interactor.UpdateInteractor
import com.meta.box.data.interactor.UserPrivilegeInteractor
import com.meta.box.data.kv.MetaKV
import com.meta.box.data.local.AppDatabase
import com.meta.box.function.main.ShowMainViewModel
import com.meta.box.function.oauth.OauthManager
import com.meta.box.ui.login.LoginViewModel
import com.meta.box.data.interactor.LogoffInteractor
import com.meta.box.ui.accountsetting.AccountSettingViewModel
import com.meta.box.ui.accountsetting.BindPhoneViewModel
import com.meta.box.ui.logoff.LogoffViewModel
import com.meta.box.ui.pswd.AccountPasswordViewModel
import com.meta.box.ui.userinfo.UserInfoViewModel
import com.meta.box.ui.detail.RelevantInfoViewModule
import com.meta.box.ui.home.HomeViewModel
import com.meta.box.ui.im.ConversationListViewModel
import com.meta.box.ui.mine.MineViewModel
import com.meta.box.ui.mygame.MyGameViewModel
import com.meta.box.ui.splash.SplashViewModel
import core.app.main.function.router.ActivityClassProvider
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** The key-value stores (MMKV must be initialised first). */
val kvModule = module {
    single { MetaKV() }
    single { CommentService() }
    single { AppKV() }
}

/** Services the screens look up by type. */
val appModule = module {
    single { ActivityClassProvider() }
    single { AccountInteractor(get()) }
    single { UpdateInteractor() }
    single { UserPrivilegeInteractor() }
    single { InviteUserInteractor() }
    single { H5PageConfigInteractor() }
    single { YouthsLimitInteractor(get()) }
    single { CommonParamsProvider(androidContext(), get(), get()) }
    single { OkHttpClient() }
    single { MetaRepository(get(), BuildConfig.BASE_URL) }
    single { DownloadInteractor(androidContext()) }
    single { EdgeRecInteractor(get()) }
    single { Room.databaseBuilder(androidContext(), AppDatabase::class.java, "app_database").build() }
    single { AppRepository(get(), get()) }
    single { ImInteractor(get()) }
    // account screens (show-screens)
    single { OauthManager() }
    // account settings (show account settings)
    single { LogoffInteractor(get()) }
    // friends
    single { FriendInteractor() }
    // ads
    single { app.base.main.data.interactor.GameLauncher(get()) }
    // in-game layer
    single { app.common.core.data.interactor.GameInviteNavigator(get()) }
    // the relive video's player (a new one per page, released with its view)
    factory { com.google.android.exoplayer2.SimpleExoPlayer.Builder(androidContext()).build() }
    // the WeChat callback activities: a new IWXAPI each, as each activity detaches its own
    factory<com.tencent.mm.opensdk.openapi.IWXAPI> { com.tencent.mm.opensdk.openapi.WXAPIFactory.createWXAPI(androidContext(), "YOUR_WECHAT_APP_ID") }
    single { app.main.core.data.interactor.WXAuthInteractor() }
    // the QQ wallet callback
    factory<com.tencent.mobileqq.openpay.api.IOpenApi> { com.tencent.mobileqq.openpay.api.OpenApiFactory.getInstance(androidContext(), BuildConfig.QQ_APP_ID) }
    // the in-game banner
    single { app.core.main.interactor.ad.free.AdFreeInteractor() }
    single { core.app.main.data.interactor.JerryAdInteractor() }
}

/** View models the screens get with `by viewModel()`. */
val viewModelModule = module {
    viewModel { SplashViewModel() }
    viewModel { ShowMainViewModel() }
    viewModel { HomeViewModel(get(), get()) }
    viewModel { MyGameViewModel(get(), get(), get()) }
    viewModel { RelevantInfoViewModule(get()) }
    viewModel { com.meta.box.ui.community.CommentViewModel(get()) }
    viewModel { com.meta.box.ui.community.PublishViewModel(get(), get()) }
    viewModel { MineViewModel(get(), get(), get(), get(), get()) }
    viewModel { ConversationListViewModel() }
    // account screens (show-screens)
    viewModel { LoginViewModel(get(), get()) }
    viewModel { UserInfoViewModel(get(), get()) }
    viewModel { EditorsChoiceMoreViewModel(get()) }
    viewModel { ChoiceHomeViewModel(get()) }
    // rank lists
    viewModel { com.meta.box.ui.editorschoice.top.RankViewModel(get()) }
    viewModel { com.meta.box.ui.editorschoice.top.RankListViewModel(get()) }
    // account settings (show account settings)
    viewModel { AccountSettingViewModel(get(), get()) }
    viewModel { LogoffViewModel(get(), get(), get()) }
    viewModel { BindPhoneViewModel(get(), get()) }
    viewModel { AccountPasswordViewModel(get(), get()) }
    // compliance
    viewModel { com.meta.box.ui.parental.ParentalViewModel(get(), get()) }
    viewModel { com.meta.box.ui.realname.RealNameViewModel(get(), get(), get()) }
    viewModel { com.meta.box.ui.youthslimit.YouthsHomeViewModel(get()) }
    viewModel { com.meta.box.ui.parental.GameManagerModel(get(), get()) }
    viewModel { com.meta.box.ui.parental.GameManagerSearchModel(get(), get()) }
    viewModel { com.meta.box.ui.realname.RealNameViewModelV3(get(), get()) }
    viewModel { com.meta.box.ui.developer.viewmodel.DeveloperViewModel() }
    viewModel { com.meta.box.ui.developer.viewmodel.DevPandoraToggleViewModel() }
    viewModel { com.meta.box.ui.developer.viewmodel.BuildConfigViewModel(get()) }
    // search
    viewModel { com.meta.box.ui.search.SearchViewModel(get(), get()) }
    // friends and chat
    viewModel { com.meta.box.ui.friend.conversation.ConversationViewModel(get()) }
    viewModel { com.meta.box.ui.im.chatsetting.ChatSettingViewModel(get(), get(), get()) }
    viewModel { com.meta.box.ui.im.chatsetting.RemarkViewModel(get(), get()) }
    // add a friend
    single { app.data.source.repository.interactor.QrCodeHandler() }
    viewModel { com.meta.box.ui.im.friendadd.AddFriendViewModel(get(), get()) }
    viewModel { com.meta.box.ui.im.friendadd.FriendInfoViewModel(get()) }
    viewModel { com.meta.box.ui.im.friendsearch.FriendSearchViewModel(get()) }
    viewModel { com.meta.box.ui.im.friendapply.FriendApplyViewModel(get()) }
    viewModel { com.meta.box.ui.im.friendrequest.FriendRequestListViewModel(get(), get()) }
    viewModel { com.meta.box.ui.qrcode.QRCodeScanViewModel() }
    // the in-game layer: the recommend floating ball's panel
    viewModel { com.meta.box.ui.floatingball.FloatingBallViewModel(get()) }
    // the game assistant
    viewModel { com.meta.box.ui.gameassistant.main.GameAssistantFloatingBallViewModel(get()) }
    viewModel { com.meta.box.ui.gameassistant.recommend.RecommendGameViewModel(get()) }
    // game detail
    viewModel { com.meta.box.ui.detail.GameDetailViewModel(get()) }
    // the video feed and the player
    single { app.main.core.data.interactor.VideoCacheInteractor(androidContext()) }
    viewModel { com.meta.box.ui.videofeed.VideoFeedViewModel(get(), get(), get(), get()) }
    viewModel { com.meta.box.ui.videofeed.GameDownloadViewModel(get(), get(), get()) }
    viewModel { com.meta.box.function.player.PlayerViewModel() }
    // feedback: the game detail page's "game question" link
    single { com.meta.box.data.interactor.UploadFileInteractor(get()) }
    viewModel { com.meta.box.ui.feedback.FeedbackViewModel(get(), get(), get(), get()) }
}

/** game detail: the game launch and the system-install bookkeeping of the detail page. */
val gameDetailModule = module {
    single { com.meta.box.data.interactor.LaunchGameInteractor(get()) }
    single { app.box.core.data.interactor.GameDetailHelper() }
    // my games
    single { com.meta.box.function.metaverse.MetaVerseInteractor() }
    // the card and in/out detail pages: the metaverse engine's view model (by inject) and their own
    single { com.meta.box.data.api.MetaApiService(get()) }
    factory { com.meta.box.function.metaverse.MetaVerseViewModel() }
    viewModel { com.meta.box.ui.detail.inout.GameDetailInOutViewModule(get(), get()) }
    viewModel { com.meta.box.ui.detail.card.CardGameDetailViewModel(get(), get()) }
    // the MGS layer of MGS games
    single { app.main.core.domain.interactor.MgsGameChecker(get(), get()) }
}

/** Every module started with Koin. */
val appModules = listOf(kvModule, appModule, viewModelModule, gameDetailModule)
