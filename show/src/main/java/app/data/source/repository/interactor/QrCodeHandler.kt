package app.data.source.repository.interactor

import android.net.Uri

/**
 * Reads the text of a scanned QR code. The program's codes are links whose `type` says what they
 * lead to ("home_page": a user, "room": a shared game room) and whose `id` names it (the user's
 * uuid, the share's id). Anything else gives (null, null).
 */
class QrCodeHandler {

    fun getParams(text: String): Pair<String?, String?> {
        val uri = runCatching { Uri.parse(text.trim()) }.getOrNull()
        if (uri == null || uri.isOpaque) {
            return null to null
        }
        val type = uri.getQueryParameter("type") ?: return null to null
        return type to uri.getQueryParameter("id")
    }
}
