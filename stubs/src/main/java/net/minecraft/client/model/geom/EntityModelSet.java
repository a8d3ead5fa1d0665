// Stand-in for Minecraft's EntityModelSet: only passed around.
package net.minecraft.client.model.geom;

public class EntityModelSet {
}
