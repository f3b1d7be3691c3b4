package com.meta.box.data.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Source retention: the annotation is dropped at compile time and cannot be read by reflection.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface H5PageCode {
}
