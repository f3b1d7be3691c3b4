package com.meta.box.data.interactor

/** The web pages' bridge to the app (JsBridgeHelper holds one); none of its calls is made yet. */
class BridgeInteractor
