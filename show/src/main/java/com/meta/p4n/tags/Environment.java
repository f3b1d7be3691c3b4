package com.meta.p4n.tags;

import com.meta.p4n.tags.enums.initialize.EnvType;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Environment for module
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface Environment {
    /**
     * Location of module
     *
     * @return location of module, could be HOST, PLUGIN, MIX, with default of NONE
     */
    EnvType env() default EnvType.NONE;

    /**
     * Weather should path of module's apk provider
     *
     * @return shouldProvider
     */
    boolean apk() default false;

    /**
     * Weather need a unified tag, empty string for no to provider
     *
     * @return tag
     */
    String tag() default "";

    /**
     * Weather null value is not accept
     *
     * @return is nonnull
     */
    boolean nonNull() default true;
}
