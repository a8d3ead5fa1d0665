// Stand-in for Forge's IModInfo: a loaded mod, leading to the file it came from.
package net.minecraftforge.forgespi.language;

public interface IModInfo {
    IModFileInfo getOwningFile();
}
