/*
 * Describes one block of article content: a required block type string, optional text with inline
 * style entries, and an optional image or video. Each style entry has mutable offset, length,
 * colour, size, link and resource fields. Image and video entries carry a URL with width and
 * height, and a video also has a cover.
 */
package com.meta.box.data.entity

data class ArticleContentEntity(
    val blockType: String,
    val text: String?,
    val inlineStyleEntities: ArrayList<InlineStyleEntity>? = null,
    val img: ImageEntity? = null,
    val video: VideoEntity? = null
) {

    data class InlineStyleEntity(
        val inlineType: String? = null,
        var length: Int = 0,
        var offset: Int = 0,
        var color: String? = null,
        var size: String? = null,
        var href: String? = null,
        var resId: String? = null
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
     * String values for blockType.
     */
    companion object {
        const val BLOCK_TEXT = "block_normal_text"
        const val BLOCK_VIDEO = "block_normal_text"
        const val BLOCK_IMG = "img"
    }
}
