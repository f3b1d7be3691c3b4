package com.meta.box.ui.mgs.dialog

import android.app.Activity
import android.app.Dialog
import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.meta.box.databinding.DialogMgsQuitGameBinding
import com.meta.box.databinding.DialogMgsQuitGameLandBinding
import com.meta.box.databinding.DialogQuitGameNormalBinding

/**
 * The quit dialog a game asks for (the CP feature showExitGameDialog), over the game's screen: the
 * MGS one for an MGS game (its landscape form in a landscape game), else the normal one. Cancel
 * and quit close it and run their callbacks.
 */
class MgsQuitGameDialog(
    private val activity: Activity,
    private val mgsGame: Boolean,
    private val onCancel: () -> Unit,
    private val onQuit: () -> Unit
) {
    fun show(): Dialog {
        val inflater = LayoutInflater.from(activity)
        val land = activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        // inflated against a parent, so the layout's own width holds in the dialog
        val parent = FrameLayout(activity)
        val views: Triple<View, TextView, TextView> = when {
            !mgsGame -> DialogQuitGameNormalBinding.inflate(inflater, parent, false).run { Triple(root, tvQuitGameCancel, tvQuitGameConfirm) }
            land -> DialogMgsQuitGameLandBinding.inflate(inflater, parent, false).run { Triple(root, tvQuitGameCancel, tvQuitGameConfirm) }
            else -> DialogMgsQuitGameBinding.inflate(inflater, parent, false).run { Triple(root, tvQuitGameCancel, tvQuitGameConfirm) }
        }
        val dialog = Dialog(activity)
        dialog.setContentView(views.first, views.first.layoutParams)
        dialog.setCancelable(false)
        views.second.setOnClickListener {
            dialog.dismiss()
            onCancel()
        }
        views.third.setOnClickListener {
            dialog.dismiss()
            onQuit()
        }
        dialog.show()
        return dialog
    }
}
