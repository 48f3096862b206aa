/*
 * Image and integer helpers. scale and rotateImage read the source's ARGB pixels and map each
 * output pixel back to one source pixel, then return a new image that keeps alpha. randam draws on
 * one Random that the whole class shares.
 */
package com.game;

import java.util.Random;

import javax.microedition.lcdui.Image;

public class CommanFunctions {

    private static Random random = new Random();

    //Nearest pixel scaling, alpha kept
    public static Image scale(Image src, int w, int h) {
        int sw = src.getWidth();
        int sh = src.getHeight();
        int[] in = new int[sw * sh];
        src.getRGB(in, 0, sw, 0, 0, sw, sh);
        int[] out = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // Integer division floors each index into range: scaling 4 x 2 to 8 x 6, output
                // (7, 5) reads source column 7*4/8 = 3 and row 5*2/6 = 1.
                out[y * w + x] = in[(y * sh / h) * sw + x * sw / w];
            }
        }
        return Image.createRGBImage(out, w, h, true);
    }

    //Turns the image clockwise on screen by degrees, transparent where nothing falls
    public static Image rotateImage(Image src, float degrees) {
        int sw = src.getWidth();
        int sh = src.getHeight();
        double rad = Math.toRadians(degrees);
        double cos = Math.cos(rad);
        double sin = Math.sin(rad);
        //the bounding box, less a rounding error (cos 90 is not quite 0)
        int w = (int) Math.ceil(Math.abs(sw * cos) + Math.abs(sh * sin) - 0.001);
        int h = (int) Math.ceil(Math.abs(sw * sin) + Math.abs(sh * cos) - 0.001);
        int[] in = new int[sw * sh];
        src.getRGB(in, 0, sw, 0, 0, sw, sh);
        int[] out = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                double dx = x + 0.5 - w / 2.0;
                double dy = y + 0.5 - h / 2.0;
                // This maps backwards from each output pixel's centre: at 90 degrees, output (0,
                // 0) of the 2 x 4 box has dx -0.5 and dy -1.5, so it reads source (0, 1), the
                // bottom-left pixel.
                int srcX = (int) Math.floor(dx * cos + dy * sin + sw / 2.0);
                int srcY = (int) Math.floor(-dx * sin + dy * cos + sh / 2.0);
                if (srcX >= 0 && srcX < sw && srcY >= 0 && srcY < sh) {
                    out[y * w + x] = in[srcY * sw + srcX];
                }
            }
        }
        return Image.createRGBImage(out, w, h, true);
    }

    public static int getPercentage(int value, int percent) {
        // The result truncates toward zero: (7, 50) gives 350 / 100 = 3.
        return value * percent / 100;
    }

    //A random number from min up to, not including, max
    public static int randam(int min, int max) {
        // max must be greater than min, because nextInt needs a positive bound; (3, 5) gives 3 or
        // 4.
        return min + random.nextInt(max - min);
    }
}
