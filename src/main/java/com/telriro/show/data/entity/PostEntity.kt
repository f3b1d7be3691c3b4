/*
 * Holds one post as read by Gson, with the JSON key "isLike" mapped onto likeStatus, and keeps
 * likeCount in step with that flag. The content string is parsed on demand as a JSON list of
 * article blocks. Image and video lists are drawn from those blocks, and each list is cached in
 * its own @Transient field, so Gson neither reads nor writes it.
 */
package com.telriro.show.data.entity

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken

data class PostEntity(
        val resId: String,
        val resType: String,
        val uid: String,
        val uname: String,
        val uportrait: String?,
        val title: String?,
        val createTime: Long,
        val content: String,
        val commentCount: Int,
        var likeCount: Int,
        @SerializedName("isLike")
        var likeStatus: Int,
        val topCommentList: List<CommentEntity>?,
        val isOfficial: Boolean
) {
    /**
     * Only a likeStatus of 1 counts as liked; any other value reads as not liked.
     */
    fun isLike() = likeStatus == 1

    fun setLike(isLike: Boolean) {
        // Returns early when the state is unchanged, so repeated calls never double-count:
        // likeCount 5 with setLike(true) twice gives 6, not 7.
        if (isLike == isLike()) return
        // The branch sets likeStatus and yields the delta, +1 or -1, that is added to likeCount.
        likeCount += if (isLike) {
            likeStatus = 1
            1
        } else {
            likeStatus = 0
            -1
        }
    }

    /**
     * 由 content 解析出的内容块, 首次使用时解析, 解析失败时为空列表
     */
    @Transient
    private lateinit var articleBlocks: List<ArticleContentEntity>

    private fun getArticleBlocks(): List<ArticleContentEntity> {
        if (!this::articleBlocks.isInitialized) {
            // A failed parse yields null, which is stored as an empty list, so a bad content
            // string is never parsed again.
            articleBlocks = parseContent(content) ?: emptyList()
        }
        return articleBlocks
    }

    /**
     * articleBlocks 中的图片块, 最多 3 个
     */
    @Transient
    private lateinit var imageBlocks: List<ArticleContentEntity.ImageEntity>

    fun getImageBlocks(): List<ArticleContentEntity.ImageEntity> {
        if (!this::imageBlocks.isInitialized) {
            // Keeps only blocks with a non-null img, in their original order, and caps the list at
            // the first three.
            imageBlocks = getArticleBlocks().mapNotNull {
                it.img
            }.take(3)
        }
        return imageBlocks
    }

    /**
     * articleBlocks 中的视频块, 最多 1 个
     */
    @Transient
    private lateinit var videoBlocks: List<ArticleContentEntity.VideoEntity>

    fun getVideoBlocks(): List<ArticleContentEntity.VideoEntity> {
        if (!this::videoBlocks.isInitialized) {
            // Keeps the first block with a non-null video and drops the rest.
            videoBlocks = getArticleBlocks().mapNotNull {
                it.video
            }.take(1)
        }
        return videoBlocks
    }

    data class CommentEntity(
            val username: String,
            val content: String
    )

    data class BlockDetailBean(
            val blockId: Int? = null,
            val blockName: String? = null,
            val blockPower: Int? = null,
            val blockSort: Int? = null,
            val blockStatus: Int? = null,
            val blockType: Int? = null,
            var gameCircleId: String? = null
    )

    companion object {
        /**
         * One Gson instance shared by all parse calls.
         */
        private val mGson: Gson = Gson()

        fun parseContent(content: String): List<ArticleContentEntity>? {
            // runCatching turns any exception, such as malformed JSON, into null, and the
            // TypeToken keeps the list's element type for Gson.
            return runCatching {
                mGson.fromJson<List<ArticleContentEntity>>(
                        content,
                        object : TypeToken<List<ArticleContentEntity>>() {}.type
                )
            }.getOrNull()
        }
    }
}
