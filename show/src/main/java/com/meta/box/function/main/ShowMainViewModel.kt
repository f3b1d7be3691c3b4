package com.meta.box.function.main

/** The main screen of this build: every tab of [MainTab.ALL]. */
class ShowMainViewModel : MainViewModel(MainTab.ALL)
