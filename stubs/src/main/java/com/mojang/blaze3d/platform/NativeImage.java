// Stand-in for Minecraft's NativeImage: a PNG image held in memory, read and written with ImageIO.
package com.mojang.blaze3d.platform;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

public class NativeImage {
    private final BufferedImage image;

    private NativeImage(BufferedImage image) {
        this.image = image;
    }

    public static NativeImage m_85058_(InputStream in) throws IOException {
        BufferedImage image = ImageIO.read(in);
        if (image == null) throw new IOException("Bad PNG image");
        return new NativeImage(image);
    }

    public void m_85056_(File file) throws IOException {
        ImageIO.write(image, "png", file);
    }
}
