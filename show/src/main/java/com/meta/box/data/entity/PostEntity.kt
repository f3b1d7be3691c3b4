/*
 * Holds one post's author, text and like state, and turns its JSON content into article blocks
 * that yield up to three images and one video. setLike keeps likeStatus and likeCount changing
 * together. The block lists are parsed once, on first access, and cached in transient fields.
 */
package com.meta.box.data.entity

import androidx.room.Ignore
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
    val isOfficial: Boolean //是否是团队帐号
) {

    /**
     * Only 1 counts as liked; any other value is treated as not liked.
     */
    fun isLike(): Boolean {
        return likeStatus == 1
    }

    /**
     * Setting the current state again does nothing, so the count moves by at most one. For
     * example, liked with 5 likes, setLike(false) gives status 0 and count 4.
     */
    fun setLike(like: Boolean) {
        if (like) {
            if (isLike()) return
            likeStatus = 1
            likeCount += 1
        } else {
            if (!isLike()) return
            likeStatus = 0
            likeCount -= 1
        }
    }

    /**
     * The transient flag makes Gson skip these caches in both directions.
     */
    @Ignore
    @Transient
    private var articleBlocksCache: List<ArticleContentEntity>? = null

    @Ignore
    @Transient
    private var imageBlocksCache: List<ArticleContentEntity.ImageEntity>? = null

    @Ignore
    @Transient
    private var videoBlocksCache: List<ArticleContentEntity.VideoEntity>? = null

    // Parsed from content on first access; an unparsable content yields an empty list
    private val articleBlocks: List<ArticleContentEntity>
        get() {
            // The cache is filled once; content is a val, so the cache cannot go stale.
            if (articleBlocksCache == null) {
                articleBlocksCache = parseContent(content) ?: listOf()
            }
            return articleBlocksCache!!
        }

    fun getImageBlocks(): List<ArticleContentEntity.ImageEntity> {
        if (this.imageBlocksCache == null) {
            // Keeps the first three image blocks in content order; five image blocks give three.
            imageBlocksCache = this.articleBlocks.filter {
                it.img != null
            }.map { it.img!! }.take(3)
        }
        return this.imageBlocksCache!!
    }

    fun getVideoBlocks(): List<ArticleContentEntity.VideoEntity> {
        if (this.videoBlocksCache == null) {
            // Only the first video block is kept.
            videoBlocksCache = this.articleBlocks.filter {
                it.video != null
            }.map { it.video!! }.take(1)
        }
        return this.videoBlocksCache!!
    }


    companion object {
        private val mGson = Gson()

        /**
         * Returns null when Gson throws, because runCatching catches the exception.
         */
        fun parseContent(content: String): List<ArticleContentEntity>? {
            return runCatching {
                // The TypeToken keeps the generic element type, so Gson builds
                // ArticleContentEntity items.
                mGson.fromJson<List<ArticleContentEntity>>(content,
                        object : TypeToken<List<ArticleContentEntity>>() {}.type)
            }.getOrNull()
        }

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
}
