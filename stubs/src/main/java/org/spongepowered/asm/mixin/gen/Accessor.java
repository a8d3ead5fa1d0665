// Replacement for Mixin's Accessor: a mixin method that reads or writes the named field of its target.
package org.spongepowered.asm.mixin.gen;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface Accessor {
    /**
     * Required here; Mixin infers it from the method name.
     */
    String value();
}
