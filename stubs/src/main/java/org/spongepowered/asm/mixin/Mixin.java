// Replacement for Mixin's Mixin: names the class a mixin applies to; read from the bytecode by the mixin agent.
package org.spongepowered.asm.mixin;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface Mixin {
    /**
     * Required here; Mixin defaults it and also has targets.
     */
    Class<?>[] value();
}
