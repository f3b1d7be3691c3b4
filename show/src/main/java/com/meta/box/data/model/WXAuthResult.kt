/*
 * Represents an authorization outcome as one of three result codes, with factories that fill in
 * the auth code only on success and the message only on error.
 */
package com.meta.box.data.model

data class WXAuthResult(
    val result: Int,
    val authCode: String,
    val errorMsg: String = ""
) {

    /**
     * Each flag matches one code, so any other result value leaves all three flags false.
     */
    val isSucceed: Boolean get() = result == RESULT_OK
    val isCancel: Boolean get() = result == RESULT_CANCEL
    val isError: Boolean get() = result == RESULT_ERROR

    companion object {

        const val RESULT_OK = 1
        const val RESULT_CANCEL = 2
        const val RESULT_ERROR = 3

        fun authOk(authCode: String) =
            WXAuthResult(result = RESULT_OK, authCode = authCode)

        fun authCancel() =
            WXAuthResult(result = RESULT_CANCEL, authCode = "")

        fun authError(errorMsg: String) =
            WXAuthResult(result = RESULT_ERROR, authCode = "", errorMsg = errorMsg)

    }
}
