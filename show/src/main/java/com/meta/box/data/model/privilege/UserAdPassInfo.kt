/*
 * Wraps one integer count, with no range enforced here.
 */
package com.meta.box.data.model.privilege

data class UserAdPassInfo(
    val count: Int
)
