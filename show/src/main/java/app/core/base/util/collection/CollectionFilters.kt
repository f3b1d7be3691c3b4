package app.core.base.util.collection

/** Drops the later entries of [list] whose [key] an earlier entry already has; null for null. */
object CollectionFilters {
    @JvmStatic
    fun <T, K> filter(list: List<T>?, key: (T) -> K): List<T>? {
        list ?: return null
        val seen = HashSet<K>()
        return list.filter { seen.add(key(it)) }
    }
}
