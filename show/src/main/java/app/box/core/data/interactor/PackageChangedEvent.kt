package app.box.core.data.interactor

/** A package the system installed, replaced or removed, told to each of GameDetailHelper's package callbacks. */
class PackageChangedEvent(val action: String, val packageName: String) : ((String, String) -> Unit) -> Unit {
    override fun invoke(callback: (String, String) -> Unit) = callback(action, packageName)
}
