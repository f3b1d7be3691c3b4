package com.meta.box.ui.splash

import android.os.Bundle
import androidx.navigation.NavArgs
import com.meta.box.function.analytics.resid.ResIdBean

data class GameSplashActivityArgs(
    val gamePkgName: String? = null,
    val gameId: String? = null,
    val resIdBean: ResIdBean? = null
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GameSplashActivityArgs {
            bundle.setClassLoader(GameSplashActivityArgs::class.java.classLoader)
            val gamePkgName = if (bundle.containsKey("gamePkgName")) bundle.getString("gamePkgName") else null
            val gameId = if (bundle.containsKey("gameId")) bundle.getString("gameId") else null
            val resIdBean = if (bundle.containsKey("resIdBean")) bundle.getSerializable("resIdBean") as ResIdBean? else null
            return GameSplashActivityArgs(gamePkgName, gameId, resIdBean)
        }
    }

    fun toBundle(): Bundle {
        return Bundle().apply {
            putString("gamePkgName", gamePkgName)
            putString("gameId", gameId)
            putSerializable("resIdBean", resIdBean)
        }
    }
}
