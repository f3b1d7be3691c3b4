package app.core.main.ui.realname

import android.app.Dialog
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.meta.box.databinding.DialogRealNameExitBinding

/**
 * The in-game guide shown before the real-name dialog: an icon, a text (and a second one) and two
 * buttons, each of which closes it and runs its callback; a highlighted button's text is bold.
 */
class GuideDialog(private val builder: Builder) {

    class Builder {
        @JvmField var iconRes: Int = 0
        @JvmField var content: String? = null
        @JvmField var showContent: Boolean = true
        @JvmField var subContent: String? = null
        @JvmField var showSubContent: Boolean = false
        @JvmField var leftText: String? = null
        @JvmField var showLeft: Boolean = true
        @JvmField var leftHighlight: Boolean = false
        @JvmField var leftTextColor: Int = 0
        @JvmField var leftCallback: (() -> Unit)? = null
        @JvmField var rightText: String? = null
        @JvmField var showRight: Boolean = true
        @JvmField var rightHighlight: Boolean = false
        @JvmField var rightTextColor: Int = 0
        @JvmField var rightCallback: (() -> Unit)? = null
    }

    fun show(): Dialog? {
        val activity = ProcessController.currentActivity ?: return null
        val binding = DialogRealNameExitBinding.inflate(LayoutInflater.from(activity))
        val dialog = Dialog(activity)
        binding.tvRealNameTitle.visibility = View.GONE
        if (builder.iconRes != 0) binding.ivRealNameState.setImageResource(builder.iconRes)
        binding.tvRealNameContent.text = builder.content
        binding.tvRealNameContent.visibility = if (builder.showContent) View.VISIBLE else View.GONE
        binding.tvRealNameDetail.text = builder.subContent
        binding.tvRealNameDetail.visibility = if (builder.showSubContent) View.VISIBLE else View.GONE
        button(dialog, binding.tvRealNameLeft, builder.leftText, builder.showLeft, builder.leftHighlight, builder.leftTextColor, builder.leftCallback)
        button(dialog, binding.tvRealNameRight, builder.rightText, builder.showRight, builder.rightHighlight, builder.rightTextColor, builder.rightCallback)
        dialog.setContentView(binding.root)
        dialog.setCancelable(false)
        dialog.show()
        return dialog
    }

    private fun button(dialog: Dialog, view: TextView, text: String?, show: Boolean, highlight: Boolean, color: Int, callback: (() -> Unit)?) {
        view.text = text
        view.visibility = if (show) View.VISIBLE else View.GONE
        if (color != 0) view.setTextColor(view.context.getColor(color))
        view.setTypeface(null, if (highlight) Typeface.BOLD else Typeface.NORMAL)
        view.setOnClickListener {
            dialog.dismiss()
            callback?.invoke()
        }
    }
}
