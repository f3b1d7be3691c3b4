package app.core.main.ui.realname

import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import com.meta.box.databinding.DialogRealNameExitBinding

/**
 * The in-game notice with a title, a text and two buttons (the parental limits of a game), shown
 * over the game's current activity; a button closes it and runs its callback.
 */
class CommonDialog private constructor(private val builder: Builder) {

    class Builder {
        internal var title: String? = null
        internal var content: String? = null
        internal var leftText: String? = null
        internal var rightText: String? = null

        @JvmField
        var leftCallback: (() -> Unit)? = null
        var rightCallback: (() -> Unit)? = null

        fun title(text: String?) = apply { title = text }

        fun content(text: String?) = apply { content = text }

        fun leftButton(text: String?) = apply { leftText = text }

        fun rightButton(text: String?) = apply { rightText = text }

        fun build() = CommonDialog(this)
    }

    fun show(): Dialog? {
        val activity = ProcessController.currentActivity ?: return null
        val binding = DialogRealNameExitBinding.inflate(LayoutInflater.from(activity))
        binding.ivRealNameState.visibility = View.GONE
        binding.tvRealNameTitle.text = builder.title
        binding.tvRealNameContent.text = builder.content
        binding.tvRealNameDetail.visibility = View.GONE
        binding.tvRealNameLeft.text = builder.leftText
        binding.tvRealNameRight.text = builder.rightText
        val dialog = Dialog(activity)
        dialog.setContentView(binding.root)
        dialog.setCancelable(false)
        binding.tvRealNameLeft.setOnClickListener {
            dialog.dismiss()
            builder.leftCallback?.invoke()
        }
        binding.tvRealNameRight.setOnClickListener {
            dialog.dismiss()
            builder.rightCallback?.invoke()
        }
        dialog.show()
        return dialog
    }
}
