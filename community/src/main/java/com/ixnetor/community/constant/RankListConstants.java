/*
 * Declares an empty ViewType annotation that is kept only in source and dropped from compiled
 * classes.
 */
package com.ixnetor.community.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class RankListConstants {

    @Retention(RetentionPolicy.SOURCE)
    public @interface ViewType {
    }

}
