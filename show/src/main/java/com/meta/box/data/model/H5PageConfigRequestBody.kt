/*
 * Wraps a mutable java.util.ArrayList of Long page codes in one field.
 */
package com.meta.box.data.model

import java.util.ArrayList

data class H5PageConfigRequestBody(val codeList: ArrayList<Long>)
