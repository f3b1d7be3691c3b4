package com.meta.box.function.player

import androidx.lifecycle.ViewModel

/** The player page's view model (the page keeps its state in its own fields). */
class PlayerViewModel : ViewModel()
