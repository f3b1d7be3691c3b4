/*
 * Mutable data holder for WeChat share content: target scene, share type, text, image and link
 * fields.
 */
package com.meta.box.data.model.share

data class WeChatShareBean(
  var scene: WechatScene,
  var type: WechatShareType,
  var desc: String? = "",
  val title: String? = "",
  val imageUrl: String? = "",
  val targetUrl: String? = "",
  val gamePackage: String? = "",
) {
  enum class WechatScene {
    FRIEND,
    MOMENTS,
    FAVORITE
  }


  /**
   * Each constant carries a string value, such as WEB with "webpage" and PROGRAM with
   * "miniProgram".
   */
  enum class WechatShareType(var value: String) {
    TEXT("text"),
    IMAGE("img"),
    MUSIC("music"),
    VIDEO("video"),
    WEB("webpage"),
    PROGRAM("miniProgram"),
  }

}
