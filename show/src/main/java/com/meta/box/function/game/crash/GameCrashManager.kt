package com.meta.box.function.game.crash

import com.tencent.mmkv.MMKV

/** Remembers the game started last, so a crash of the game process can be put down to it. */
object GameCrashManager {

    private val kv: MMKV get() = MMKV.mmkvWithID("game_crash")

    @JvmStatic
    fun recordGame(packageName: String) {
        kv.encode("last_game", packageName)
        kv.encode("last_game_time", System.currentTimeMillis())
    }
}
