package com.meta.box.ui.callback

import com.meta.box.data.model.MyGameItem
import com.meta.box.ui.mygame.MyGamePageFragment

/** The delete confirmation of a my-games row: deletes that game. */
class DeleteGameListener(private val fragment: MyGamePageFragment, private val item: MyGameItem) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.deleteGame(item)
    }
}

/** A dialog button that only closes the dialog. */
object EmptyCallback : () -> Unit {
    override fun invoke() {}
}
