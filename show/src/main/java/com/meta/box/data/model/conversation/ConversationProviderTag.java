/*
 * Annotation for types, kept at runtime so reflection can read it, carrying a conversation type
 * (default "private"), a portrait position (default 1) and a horizontal-centering flag (default
 * false).
 */
package com.meta.box.data.model.conversation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface ConversationProviderTag {

    boolean centerInHorizontal() default false;

    String conversationType() default "private";

    int portraitPosition() default 1;
}
