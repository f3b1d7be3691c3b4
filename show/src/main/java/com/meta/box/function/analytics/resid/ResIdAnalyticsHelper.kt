package com.meta.box.function.analytics.resid

/**
 * A [ResIdBean] as analytics parameters. The bean of a sub-entrance (`isSub`) reports under
 * `sub_`-prefixed keys, so both can go into one event.
 */
object ResIdAnalyticsHelper {

    @JvmStatic fun toMap(bean: ResIdBean?, isSub: Boolean): HashMap<String, Any> {
        val map = HashMap<String, Any>()
        bean?.toParams()?.forEach { (key, value) ->
            if (value != null) map[if (isSub) "sub_$key" else key] = value
        }
        return map
    }

    @JvmStatic fun toParams(bean: ResIdBean?, isSub: Boolean) = toMap(bean, isSub)
    @JvmStatic fun createParams(bean: ResIdBean?, isSub: Boolean) = toMap(bean, isSub)
    @JvmStatic fun getAnalyticsParams(bean: ResIdBean?, isSub: Boolean) = toMap(bean, isSub)
    @JvmStatic fun getParams(bean: ResIdBean?, isSub: Boolean) = toMap(bean, isSub)

    object ResIdParams {
        @JvmStatic fun toMap(bean: ResIdBean?, isSub: Boolean) = ResIdAnalyticsHelper.toMap(bean, isSub)
        @JvmStatic fun build(bean: ResIdBean?, isSub: Boolean) = ResIdAnalyticsHelper.toMap(bean, isSub)
    }
}
