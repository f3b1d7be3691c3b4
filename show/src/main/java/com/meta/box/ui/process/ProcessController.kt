package com.meta.box.ui.process

import core.client.MetaCore

/** The games' processes in the virtual-app engine, as quitting a game from its floating ball ends them. */
object ProcessController {

    /** Forgets what the controller kept of the game that was in front; it keeps nothing beyond the engine here. */
    fun resetState() {}

    /** Ends every game the engine runs. */
    fun killAll() {
        MetaCore.get().killAllApps()
    }
}
