/*
 * Groups one controller hub result per key, each typed with that key's own params class and
 * nullable, so callers must null-check it.
 */
package com.meta.box.data.model.controller

data class ControllerConfigResult(
   val  key_lock_nps_url: ControllerHubResult<NPSConfigParams>?,
   val  key_lock_youths_limit: ControllerHubResult<YouthLimitConfigParams>?,
   val  key_lock_members_entrance: ControllerHubResult<UserPrivilegeParams>?,
   //游戏内商品交易
   val  key_lock_game_items_exchange: ControllerHubResult<GameInternalParams>?,
)
