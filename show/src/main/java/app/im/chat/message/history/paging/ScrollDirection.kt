package app.im.chat.message.history.paging

/** Which way a chat's message history is paged: to older messages (up) or newer ones (down). */
enum class ScrollDirection { UP, DOWN }
