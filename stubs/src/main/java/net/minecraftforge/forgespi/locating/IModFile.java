// Stand-in for Forge's IModFile: a mod file and the result of scanning its classes.
package net.minecraftforge.forgespi.locating;

import net.minecraftforge.forgespi.language.ModFileScanData;

public interface IModFile {
    ModFileScanData getScanResult();
}
