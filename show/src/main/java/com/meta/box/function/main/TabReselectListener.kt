package com.meta.box.function.main

/** Told when the already selected bottom tab is tapped again. */
interface TabReselectListener {
    fun onTabReselected(item: MainTab)
}
