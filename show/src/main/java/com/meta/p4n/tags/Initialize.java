/*
 * Runtime-retained method annotation that tags an initialization routine with its launch phase,
 * priority, build variant, process, async and hotfix flags; by default it runs in APP_ON_CREATE
 * with priority 1000, all variants, process A, synchronously.
 */
package com.meta.p4n.tags;

import com.meta.p4n.tags.enums.initialize.PhaseType;
import com.meta.p4n.tags.enums.initialize.ProcessType;
import com.meta.p4n.tags.enums.initialize.VariantType;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Initialize {
    PhaseType phaseType() default PhaseType.APP_ON_CREATE;

    int priority() default 1000;

    VariantType variant() default VariantType.ALL;

    ProcessType process() default ProcessType.A;

    boolean async() default false;

    boolean hotfix() default false;
}
