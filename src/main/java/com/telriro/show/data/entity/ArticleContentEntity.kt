/*
 * Describes one article content block: a type string, optional text with styled ranges, and an
 * optional image or video with width and height.
 */
package com.telriro.show.data.entity

data class ArticleContentEntity(
    val blockType: String,
    val text: String?,
    val inlineStyleEntities: ArrayList<InlineStyleEntity>? = null,
    val img: ImageEntity? = null,
    val video: VideoEntity? = null,
) {

    /**
     * Styles the span of length positions starting at offset within text; offset 3, length 4
     * covers positions 3 through 6.
     */
    data class InlineStyleEntity(
        val inlineType: String? = null,
        var length: Int = 0,
        var offset: Int = 0,
        var color: String? = null,
        var size: String? = null,
        var href: String? = null,
        var resId: String? = null,
    )

    data class ImageEntity(
        val url: String,
        val width: Int,
        val height: Int
    )

    data class VideoEntity(
        val cover: String,
        val url: String,
        val width: Int,
        val height: Int
    )

    /**
     * Values that blockType is compared against.
     */
    companion object {
        const val BLOCK_TEXT = "block_normal_text"
        const val BLOCK_IMG = "img"
        const val BLOCK_VIDEO = "block_normal_text"
    }
}
