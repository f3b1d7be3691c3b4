package com.meta.box.function.session

import android.app.Application

/** The app-wide state game sessions read: [application] is the Application the start set up. */
object GameSessionHelper {
    lateinit var application: Application

    /** Ends the session of the game that was quit; the session keeps nothing per game here. */
    fun destroySession() {}
}
