package com.meta.box.function.session

import android.app.Application

/** The app-wide state game sessions read: [application] is the Application the start set up. */
object GameSessionHelper {
    lateinit var application: Application
}
