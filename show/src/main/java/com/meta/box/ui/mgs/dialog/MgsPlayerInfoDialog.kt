package com.meta.box.ui.mgs.dialog

import android.app.Activity
import android.app.Dialog
import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import com.bumptech.glide.Glide
import com.meta.biz.mgs.data.model.MgsPlayerInfo
import com.meta.box.databinding.DialogMgsPlayerInfoBinding
import com.meta.box.databinding.DialogMgsPlayerInfoLandBinding
import com.telriro.show.R

/**
 * The player card of an MGS room member over the game's screen (its landscape form in a landscape
 * game): head, name, gender, number and signature; for another player who can be asked, the
 * add-friend button ([addFriend], true when asked: the button then shows the request sent). A tap
 * beside the card or on its close button closes it.
 */
class MgsPlayerInfoDialog(
    private val activity: Activity,
    private val player: MgsPlayerInfo,
    private val isMe: Boolean,
    private val addFriend: () -> Boolean
) {
    private class Views(
        val root: View, val close: View, val back: View, val head: ImageView, val sex: ImageView, val name: TextView,
        val number: TextView, val signature: TextView, val space: Space, val spaceMyself: Space, val add: TextView
    )

    fun show(): Dialog {
        val inflater = LayoutInflater.from(activity)
        val v = if (activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            DialogMgsPlayerInfoLandBinding.inflate(inflater).run {
                Views(root, ivCloseDialog, viewClickBack, ivPlayerHead, ivPlayerSex, tvPlayerName, tvPlayerInfoMetaNumber,
                    tvPlayerPersonalSignature, spacePlaceholder, spacePlaceholderMyself, tvAddFriend)
            }
        } else {
            DialogMgsPlayerInfoBinding.inflate(inflater).run {
                Views(root, ivCloseDialog, viewClickBack, ivPlayerHead, ivPlayerSex, tvPlayerName, tvPlayerInfoMetaNumber,
                    tvPlayerPersonalSignature, spacePlaceholder, spacePlaceholderMyself, tvAddFriend)
            }
        }
        Glide.with(activity).load(player.avatar).placeholder(R.drawable.icon_default_avatar).circleCrop().into(v.head)
        v.name.text = player.nickname
        when {
            player.playerIsBoy() -> v.sex.setImageResource(R.drawable.ic_mgs_player_boy)
            player.playerIsGirl() -> v.sex.setImageResource(R.drawable.ic_mgs_player_girl)
            else -> v.sex.visibility = View.GONE
        }
        v.number.text = activity.getString(R.string.mgs_player_meta_number, player.metaNumber ?: "")
        v.number.visibility = if (player.metaNumber.isNullOrEmpty()) View.GONE else View.VISIBLE
        v.signature.text = player.signature?.takeIf { it.isNotBlank() } ?: activity.getString(R.string.mgs_player_no_signature)
        // one's own card has no add-friend button
        v.add.visibility = if (isMe) View.GONE else View.VISIBLE
        v.space.visibility = if (isMe) View.GONE else View.VISIBLE
        v.spaceMyself.visibility = if (isMe) View.VISIBLE else View.GONE
        showRelation(v.add, player.friendRelation)

        val dialog = Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar)
        dialog.setContentView(v.root, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        v.close.setOnClickListener { dialog.dismiss() }
        v.back.setOnClickListener { dialog.dismiss() }
        v.add.setOnClickListener {
            if (player.canApplyForFriend() && addFriend()) showRelation(v.add, MgsPlayerInfo.APPLIED_FOR_FRIENDSHIP)
        }
        dialog.show()
        return dialog
    }

    /** The add-friend button by the relation: ask (none), request sent, friends. */
    private fun showRelation(add: TextView, relation: Int) {
        add.setText(when (relation) {
            MgsPlayerInfo.NO_RELATION -> R.string.meta_mgs_add_friend
            MgsPlayerInfo.APPLIED_FOR_FRIENDSHIP -> R.string.meta_mgs_apply
            else -> R.string.friend_tab_friend
        })
        add.isEnabled = relation == MgsPlayerInfo.NO_RELATION && !player.visitor
    }
}
