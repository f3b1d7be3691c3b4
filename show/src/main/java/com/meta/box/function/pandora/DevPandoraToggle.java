/*
 * Runtime-retained annotation that marks a field as a developer toggle, declaring its default
 * value, display name, description and an optional array of selectable values, which is empty
 * unless given.
 */
package com.meta.box.function.pandora;

import androidx.annotation.Keep;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
@Keep
public @interface DevPandoraToggle {
    /**
     * toggle默认配置值
     */
    String defValue();

    /**
     * toggle 中文名称,例如：webview开关
     */
    String name();


    /**
     * 功能描述
     */
    String desc();

    /**
     * 可选的配置项
     */
    String[] selectArray() default {};
}
