/*
 * Checks scale and rotateImage on small ARGB images under the running emulator. Each expected
 * colour comes from tracing that method's mapping.
 */
package com.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.selneVia.Host;

import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

public class CommanFunctionsTest {

    private static final int RED = 0xffff0000, BLUE = 0xff0000ff, CLEAR = 0;

    @BeforeClass
    public static void startTheHost() {
        // Touching Host runs its static block, which starts the emulator and the MIDlet before any
        // image is made.
        assertTrue(Host.midlet != null);
    }

    private static int[] pixels(Image image) {
        int[] rgb = new int[image.getWidth() * image.getHeight()];
        image.getRGB(rgb, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
        return rgb;
    }

    //4 x 2: the left half red, the right half blue, the top-left pixel transparent
    private static Image sample() {
        return Image.createRGBImage(new int[] {CLEAR, RED, BLUE, BLUE, RED, RED, BLUE, BLUE}, 4, 2, true);
    }

    @Test
    public void scaleMakesTheAskedSizeAndKeepsCornersAndAlpha() {
        Image scaled = CommanFunctions.scale(sample(), 8, 6);
        assertEquals(8, scaled.getWidth());
        assertEquals(6, scaled.getHeight());
        int[] rgb = pixels(scaled);
        // Output (0, 0) reads source (0, 0), the transparent pixel, so the test checks only its
        // alpha byte.
        assertEquals(CLEAR, rgb[0] >>> 24);
        // Row 5 maps to source row 5*2/6 = 1, and that row's first pixel is red.
        assertEquals(RED, rgb[5 * 8]);
        assertEquals(BLUE, rgb[7]);
        assertEquals(BLUE, rgb[6 * 8 - 1]);
    }

    @Test
    public void rotateTurnsClockwiseOnScreenAndLeavesTheRestTransparent() {
        Image turned = CommanFunctions.rotateImage(sample(), 90);
        assertEquals(2, turned.getWidth());
        assertEquals(4, turned.getHeight());
        int[] rgb = pixels(turned);
        assertEquals(RED, rgb[0]);
        // Row 3 of the turned image reads source (3, 1) and (3, 0), which are both blue.
        assertEquals(BLUE, rgb[3 * 2]);
        assertEquals(BLUE, rgb[3 * 2 + 1]);

        Image square = Image.createRGBImage(new int[] {RED, RED, RED, RED, RED, RED, RED, RED, RED, RED, RED, RED, RED, RED, RED, RED}, 4, 4, true);
        int[] tilted = pixels(CommanFunctions.rotateImage(square, -45));
        // The corner of the 6 x 6 box maps back to source row -2, which lies outside the square.
        assertEquals(CLEAR, tilted[0] >>> 24);
        // Index 20 is row 3, column 2, near the centre, and it maps back inside the square.
        assertEquals(RED, tilted[tilted.length / 2 + 2]);
    }
}
