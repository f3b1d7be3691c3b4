package com.meta.box.data.repository

/** The server calls of the web pages' bridge (JsBridgeHelper holds one); none is made yet. */
class BridgeRepository
