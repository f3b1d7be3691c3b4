package shared.base.app.data.kv

import com.google.gson.reflect.TypeToken

/** The type of the game detail page's opened-times map (package name to count). */
class EnteredTimesToken : TypeToken<HashMap<String, Long>>()
