/*
 * Carries the controller keys to query as one single string.
 */
package com.meta.box.data.model.controller

data class ControllerQueryParams(
    val keys: String,
)
