package com.ly123.tes.mgs.metacloud.model

/** The body of a message; each message kind (text, image, notice, ...) is a subclass. */
abstract class MessageContent
