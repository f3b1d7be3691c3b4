/*
 * Mutable data holder for content shared to QQ, with the target scene.
 */
package com.meta.box.data.model.share

data class QQShareBean(
  var scene: QQScene,
  var title: String = "",
  var desc: String? = "",
  var url: String = "",
  var imgUrl: String = "",
  var gamePackage: String? = null) {
  enum class QQScene {
    FRIEND,
    ZONE
  }
}
