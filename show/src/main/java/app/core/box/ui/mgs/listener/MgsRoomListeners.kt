package app.core.box.ui.mgs.listener

import com.meta.biz.mgs.data.model.Member
import com.meta.box.data.model.game.MetaAppInfoEntity
import com.meta.box.data.model.mgs.MgsTabEnum

/** What the MGS room tab asks of the panel that holds it: the game and the room's acts. */
interface MgsRoomListener {
    fun getGameInfo(): MetaAppInfoEntity?

    /** Sends a (non-blank) text into the room. */
    fun sendMessage(text: String)

    /** A room member's add-friend label was tapped. */
    fun addFriend(member: Member)

    /** A room member was tapped: the player's card. */
    fun showPlayerInfo(member: Member)
}

/** The MGS panel's answer to its room tab's invite header. */
interface MgsRoomTabListener {
    fun onClickInvite()
}

/** A tab of the MGS panel's tab bar was chosen. */
fun interface TabSelectListener {
    fun onTabSelected(tab: MgsTabEnum)
}
