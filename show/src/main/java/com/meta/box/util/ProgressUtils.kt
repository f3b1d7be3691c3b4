package com.meta.box.util

/**
 * The progress a game's download button shows for a download [progress] (0 to 100): it starts at
 * 3.5 and moves fast early on (30 shows as 50, 50 as 70), then slowly up to 99; the curve is
 * continuous at each bound (the one the detail screen draws).
 */
object ProgressUtils {
    @JvmStatic
    fun calculateProgress(progress: Float, gameId: Long): Float = when {
        progress <= 0f -> 3.5f
        progress <= 30f -> progress * 46.5f / 30 + 3.5f
        progress <= 50f -> progress + 20
        progress <= 99f -> (progress - 50) * 29 / 49 + 70
        else -> 100f
    }
}
