package com.meta.box.data.config

object AppConfig {
    /** Where an update is fetched: the app store's page of this app ([com.meta.box.util.UpdateUtil]). */
    const val UPDATE_TARGET = "market"
}
