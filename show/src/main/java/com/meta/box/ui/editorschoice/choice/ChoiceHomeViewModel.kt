/*
 * Backs the choice home screen by paging choice cards from MetaRepository into cardListLiveData
 * and keeping a list of recently played games whose download progress comes from
 * DownloadInteractor. The view model registers itself as a download listener and a delete-game
 * observer in init, and removes both in onCleared. The played games live as one mutable list
 * inside _playedGamesLiveData, which the played-games fetch, download callbacks and deletions all
 * edit in place or replace before posting it again. Card pages build up in the list already held
 * by cardListLiveData, and pageNum records the last page that loaded.
 */
package com.meta.box.ui.editorschoice.choice

import timber.log.Timber

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meta.box.data.MetaRepository
import com.meta.box.data.interactor.DownloadInteractor
import com.meta.box.data.base.ListState
import com.meta.box.data.base.LoadType
import com.meta.box.data.model.MyGameInfoEntity
import com.meta.box.data.model.choice.ChoiceCardInfo
import com.meta.box.data.model.choice.ChoiceCardType
import com.meta.box.data.model.game.MetaAppInfoEntity
import com.meta.box.data.model.MyGameInfoEntityKt
import java.io.File
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext

class ChoiceHomeViewModel(private val metaRepository: MetaRepository):ViewModel(),
    DownloadInteractor.DownloadListener {


    /**
     * Koin's global container, used only to resolve DownloadInteractor lazily.
     */
    private val rootScope = GlobalContext.get()

    private val downloadInteractor: DownloadInteractor by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        rootScope.get<DownloadInteractor>(DownloadInteractor::class, null, null)
    }

    /**
     * Last page that loaded successfully; loadMore asks for pageNum + 1, and a failed page leaves
     * it unchanged, so the next loadMore asks for the same page again.
     */
    private var pageNum = 1

    private val _gameDownloadLiveData: MutableLiveData<Pair<Int,Float>> by lazy {
        MutableLiveData<Pair<Int,Float>>()
    }
    /**
     * Set only when the game already at the front gets new progress, so the index is always 0; the
     * whole list is not posted again.
     */
    val gameDownloadLiveData: LiveData<Pair<Int,Float>> = _gameDownloadLiveData

    private val _playedGamesLiveData: MutableLiveData<List<MyGameInfoEntity>> by lazy {
        MutableLiveData()
    }
    val playedGameLiveDataEntity: LiveData<List<MyGameInfoEntity>> = _playedGamesLiveData


    private val _cardListLiveData: MutableLiveData<Pair<ListState,List<ChoiceCardInfo>>> = MutableLiveData()
    val cardListLiveData: LiveData<Pair<ListState,List<ChoiceCardInfo>>> = _cardListLiveData


    private val _localPermissionLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val localPermissionLiveData: LiveData<Boolean> = _localPermissionLiveData


    /**
     * Keeps a deleted game that has a play duration, moves it to just after the last entry still
     * downloading, and resets its progress. If no entry has progress above zero, insertIndex stays
     * -1 and the game moves to the front. Example: [A 50%, B 0%, C] with C deleted becomes [A, C, B].
     */
    private val deleteGameCallback: (Long) -> Unit = { packageId ->
        val games = _playedGamesLiveData.value as MutableList<MyGameInfoEntity>?
        val index =
            games?.indexOfFirst { it.gameId == packageId } ?: -1
        if (games != null && index >= 0) {
            if (games[index].duration > 0) {
                games[index].loadPercent = 0f
                val game = games.removeAt(index)
                var insertIndex = -1
                val iterator = games.listIterator(games.size)
                while (iterator.hasPrevious()) {
                    if (iterator.previous().loadPercent > 0f) {
                        // After previous(), nextIndex() is the position of the element just
                        // returned; for [A 50%, B 0%] the scan skips B, stops at A with
                        // insertIndex 0, and the game goes in at 1.
                        insertIndex = iterator.nextIndex()
                        break
                    }
                }
                if (insertIndex >= 0) {
                    games.add(insertIndex + 1, game)
                } else {
                    games.add(0, game)
                }
            } else {
                games.removeAt(index)
            }
            // The same list instance is assigned again, and setValue still notifies observers of
            // the in-place change.
            _playedGamesLiveData.value = games
        }
    }


    init {
        downloadInteractor.addDownloadListener(this)
        downloadInteractor.deleteGameObserver.addObserver(
            deleteGameCallback
        )
    }


    private fun loadData(isRefresh:Boolean) = viewModelScope.launch{
        // A refresh always asks for page 1, whatever pageNum holds.
        val realPage = if (isRefresh)1 else pageNum + 1
        val result = metaRepository.getChoiceCardList(realPage, PAGE_SIZE)
        result.collect {
            val dataResult = it.data
            Timber.d("choice =dataResult= ${dataResult?.dataList}")
            val loadType = if (isRefresh) LoadType.Refresh else LoadType.LoadMore
            val listState = ListState(it.message,0,loadType,false,10)
            // The list already held by the LiveData is the accumulator, so pages are appended in
            // place; a refresh clears it only when a successful result carries a dataList.
            val cardList = _cardListLiveData.value?.second as MutableList<ChoiceCardInfo>? ?: mutableListOf()
            if (it.isSuccess) {
                pageNum = realPage
                dataResult?.dataList?.let { list ->

                    val filterList = list.filter { card ->
                        ChoiceCardType.INSTANCE.isSupportCardType(card.cardType.toInt())
                    }
                    if (isRefresh){
                        cardList.clear()
                    }
                    cardList.addAll(filterList)
                }
                // End replaces Refresh or LoadMore so the UI can stop paging.
                if (dataResult?.end == true) {
                    listState.loadType = LoadType.End
                }
            } else {
                // On failure the old list is posted again unchanged, with the Fail state.
                listState.loadType = LoadType.Fail
            }
            _cardListLiveData.value = Pair(listState, cardList)
        }
    }


    fun refreshData(){
        loadData(true)
    }

    fun loadMore(){
        loadData(false)
    }

    override fun onCleared() {
        super.onCleared()
        downloadInteractor.removeDownloadListener(this)
        // Undoes both registrations made in init.
        downloadInteractor.deleteGameObserver.removeObserver(deleteGameCallback)
    }

    /**
     * viewModelScope runs on the main dispatcher, so setValue is called on the main thread.
     */
    fun setLocalPermissionValue(permission:Boolean) = viewModelScope.launch {
        _localPermissionLiveData.value = permission

    }

    override fun onIntercept(infoEntity: MetaAppInfoEntity, status: Int) {

    }

    override fun onProgress(infoEntity: MetaAppInfoEntity, progress: Float, status: Int) {
        refreshDownloadingStatus(infoEntity, progress)

    }

    override fun onSucceed(infoEntity: MetaAppInfoEntity, apkFile: File, status: Int) {
        // A finished download goes through the same path as progress, with 1f.
        refreshDownloadingStatus(infoEntity, 1f)

    }

    override fun onFailed(infoEntity: MetaAppInfoEntity, status: Long, like: Int) {

    }

    /**
     * Four cases: with no list, a new one-item list is posted; an unknown game is put at the
     * front; a known game elsewhere is moved to the front and the list is posted; a game already
     * at the front only emits (0, progress). Example: [A, B, C] with C at 0.4 becomes [C, A, B]; C
     * at 0.5 next then emits only (0, 0.5).
     */
    private fun refreshDownloadingStatus(
        app: MetaAppInfoEntity,
        progress: Float
    ) {

        // The cast needs a mutable list; each list posted to this LiveData is an ArrayList.
        val games = _playedGamesLiveData.value as MutableList<MyGameInfoEntity>?
        if (games.isNullOrEmpty()) {
            val myGameInfoEntity = MyGameInfoEntityKt.toMyGameInfo(app)
            myGameInfoEntity.loadPercent = progress
            val dataGames = arrayListOf(myGameInfoEntity)
            _playedGamesLiveData.value = dataGames
            return
        }

        val index = games.indexOfFirst {
            it.gameId == app.id
        }

        if (index == -1) {
            val myGameInfoEntity = MyGameInfoEntityKt.toMyGameInfo(app)
            myGameInfoEntity.loadPercent = progress
            games.add(0, myGameInfoEntity)
            _playedGamesLiveData.value = games
            return
        }
        if (index != 0) {
            games[index].loadPercent = progress
            val model = games.removeAt(index)
            games.add(0, model)
            _playedGamesLiveData.value = games
        } else {
            games[0].loadPercent = progress
            _gameDownloadLiveData.value = Pair(0,progress)
        }
    }



    /**
     * 获取最近游玩的游戏
     */
    fun getPlayedGames() = viewModelScope.launch {
        // Takes up to PAGE_SIZE played games and replaces the whole list, including entries the
        // download callbacks added earlier.
        val result = metaRepository.getPlayedGames(PAGE_SIZE)
        result.collect {
            it.data?.let { list ->
                refreshLocalGameStatus(list)
                // Wrapped in an ArrayList so that later in-place edits and the casts work on a
                // mutable list.
                _playedGamesLiveData.value = ArrayList(list)
            }
        }
    }


    private fun refreshLocalGameStatus(
        localGames: List<MyGameInfoEntity>
    ) {
        localGames.forEach {
            // Writes the interactor's current progress onto each entity before it is posted.
            val progress = downloadInteractor.getDownloadProgress(it.packageName ?: "")
            it.loadPercent = progress
        }
    }

    private companion object{
        /**
         * The page size for choice cards and the count of played games requested.
         */
        const val PAGE_SIZE = 30
    }


}
