package app.shared.core.ui.developer.model

/**
 * A build setting the developer build-config screen offers a choice for: its field [name], a
 * line telling what a change does, the values to pick from, and what runs after a pick.
 */
data class BuildConfigItem(
    val name: String,
    val desc: String,
    val values: List<String>,
    val onSelect: (value: String) -> Unit
)
