/*
 * Wraps an optional log entry in a request type derived from MgsCommonRequest.
 */
package com.meta.biz.mgs.data.model

import com.meta.biz.mgs.data.model.request.MgsCommonRequest

data class MgsAnalyticsBean(val log: LogBean?): MgsCommonRequest()
