package app.main.core.ui.interceptor

import android.app.Application

/** Lets a host name the game's package in place of the game Application's own (null: its own). */
interface FloatingBallInterceptor {
    fun getGamePackageName(application: Application): String?
}
