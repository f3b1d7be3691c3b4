package base.app.box.settings

import android.content.Context

/** The app's local settings, kept in the "settings" SharedPreferences. */
object SettingStore {
    fun getString(context: Context, key: String, defValue: String): String =
        context.getSharedPreferences("settings", Context.MODE_PRIVATE).getString(key, defValue) ?: defValue
}
