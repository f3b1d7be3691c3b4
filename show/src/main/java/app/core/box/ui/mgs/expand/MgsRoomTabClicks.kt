package app.core.box.ui.mgs.expand

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.core.box.ui.mgs.listener.MgsRoomTabListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.meta.biz.mgs.data.model.Member
import com.meta.box.ui.mgs.expand.MgsRoomTabView
import com.telriro.show.R

// The room tab's (MgsRoomTabView) listeners, each handing its event to the tab or its panel.

/** The invite header of the room's user list: the panel opens the invite page. */
class InviteHeaderClickListener(private val listener: MgsRoomTabListener?, private val view: MgsRoomTabView) : (View) -> Unit {
    override fun invoke(v: View) {
        listener?.onClickInvite()
    }
}

/** A room member's add-friend label: the room's listener asks for the friendship; the member: the player's card. */
class UserItemClickListener(private val view: MgsRoomTabView) : (BaseQuickAdapter<*, *>, View, Int) -> Unit {
    override fun invoke(adapter: BaseQuickAdapter<*, *>, v: View, position: Int) {
        val member = adapter.data.getOrNull(position) as? Member ?: return
        if (v.id == R.id.tv_external_add_friend) view.roomListener?.addFriend(member)
        else if (v.id == R.id.ll_room_user) view.roomListener?.showPlayerInfo(member)
    }
}

/** A tap on a message takes the focus from the input. */
class MessageItemClickListener(private val view: MgsRoomTabView) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, v: View, position: Int) {
        view.binding.etMgsMessage.clearFocus()
    }
}

/** The send button is enabled while the input holds a text. */
class MessageTextWatcher(private val view: MgsRoomTabView) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    override fun afterTextChanged(s: Editable?) {
        view.binding.tvSendMessage.isEnabled = !s.isNullOrBlank()
    }
}

/** The keyboard's send key sends the input. */
class MessageEditorActionListener(private val view: MgsRoomTabView) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean =
        actionId == EditorInfo.IME_ACTION_SEND && MgsRoomTabView.sendMessage(view)
}

/** Touching the input gives it the focus (the panel's window takes the keyboard). */
class MessageTouchListener(private val view: MgsRoomTabView) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) v.requestFocus()
        return false
    }
}

/** The send button sends the input. */
class SendClickListener(private val view: MgsRoomTabView) : (View) -> Unit {
    override fun invoke(v: View) {
        MgsRoomTabView.sendMessage(view)
    }
}
