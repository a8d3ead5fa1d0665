// Replacement for Mixin's Invoker: a mixin method that calls the named method of its target.
package org.spongepowered.asm.mixin.gen;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface Invoker {
    /**
     * Required here; Mixin infers it from the method name.
     */
    String value();
}
