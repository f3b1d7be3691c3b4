/*
 * One friend search hit; displayName and displayMetaNumber are mutable CharSequence fields beside
 * nickname and metaNumber, set after construction.
 */
package com.meta.box.data.model.im

data class FriendSearchInfo(
    val uuid: String,
    var nickname: String? = null,
    var displayName: CharSequence? = null,
    val avatar: String? = null,
    val gender: Int = 0,
    val gamePackageName: String? = null,
    val metaNumber: String,
    var displayMetaNumber: CharSequence? = null,
    val lastPlayGameName: String? = null,
    var bothFriend: Boolean,
    var isSelf: Boolean = false,
)
