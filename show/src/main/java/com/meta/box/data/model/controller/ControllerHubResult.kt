/*
 * Wraps a hub reply, where the permissions list and results list may each be null.
 */
package com.meta.box.data.model.controller

data class ControllerHubResult<T>(
    val permissions: List<String>?,
    val results: List<ControllerHubConfig<T>>?
)
