package shared.app.main.ui.developer.model

/** One row of the developer menu: its title and the nav destination it opens (0: none). */
data class DevActionItem(@JvmField val title: String, @JvmField val navId: Int)
