package com.meta.box.data.model.mgs

import java.io.Serializable

/**
 * {\"gameId\":\"\"}
 */
data class MgsGameConfigData(
    var gameId: String = ""
): Serializable
