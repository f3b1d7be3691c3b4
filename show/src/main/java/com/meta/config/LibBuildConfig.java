/*
 * Holds a fixed version name string and numeric version code as constants, which @Keep protects
 * from code shrinking.
 */
package com.meta.config;

import androidx.annotation.Keep;

@Deprecated
@Keep
public class LibBuildConfig {
    public static final String META_VERSION_NAME = "2.0.0.0";
    public static final int META_VERSION_CODE = 2000000;
}
