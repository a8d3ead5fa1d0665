// Stand-in for Forge's ExistingFileHelper: tells whether a resource exists in the mod's resources on the classpath.
package net.minecraftforge.common.data;

import net.minecraft.resources.ResourceLocation;

public class ExistingFileHelper {
    public boolean exists(ResourceLocation loc, String prefix, String suffix) {
        String path = "assets/" + loc.m_135827_() + "/" + prefix + "/" + loc.m_135815_() + suffix;
        // Always searches the classpath; Forge's helper answers true for everything when disabled.
        return Thread.currentThread().getContextClassLoader().getResource(path) != null;
    }
}
