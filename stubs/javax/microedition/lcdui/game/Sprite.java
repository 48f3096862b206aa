/*
 * Stand-in for MIDP 2.0's javax.microedition.lcdui.game.Sprite, with only the
 * members that the game calls. MicroEmulator 2.0.4's own Sprite finds a frame
 * with the row count where the column count belongs, so for frames that stand
 * side by side its pixel-level collidesWith reads below the image and throws.
 * This one comes before MicroEmulator's on the class path (target/classes, and
 * the project's jar first in the README's start command). The reference pixel
 * is never defined by the game, so it stays at the top-left corner.
 */
package javax.microedition.lcdui.game;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Sprite {

    private Image image;
    private int frameWidth, frameHeight, frame;
    private int x, y;
    private boolean visible = true;

    public Sprite(Image image) {
        this(image, image.getWidth(), image.getHeight());
    }

    public Sprite(Image image, int frameWidth, int frameHeight) {
        setImage(image, frameWidth, frameHeight);
    }

    public void setImage(Image image, int frameWidth, int frameHeight) {
        this.image = image;
        this.frameWidth = frameWidth;
        // This stub does not check frame sizes, while MIDP throws when they do not divide the
        // image evenly.
        this.frameHeight = frameHeight;
    }

    public void setFrame(int frame) {
        // Out-of-range frames are kept in this stub, while MIDP throws.
        this.frame = frame;
    }

    public void setRefPixelPosition(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public int getX() {
        return x;
    }

    public int getWidth() {
        return frameWidth;
    }

    public int getHeight() {
        return frameHeight;
    }

    //Frames stand left to right, row after row
    private int frameX() {
        return frame % (image.getWidth() / frameWidth) * frameWidth;
    }

    private int frameY() {
        return frame / (image.getWidth() / frameWidth) * frameHeight;
    }

    public void paint(Graphics g) {
        if (visible) {
            g.drawRegion(image, frameX(), frameY(), frameWidth, frameHeight, 0, x, y, Graphics.TOP | Graphics.LEFT);
        }
    }

    public boolean collidesWith(Sprite s, boolean pixelLevel) {
        if (!visible || !s.visible) {
            return false;
        }
        int left = Math.max(x, s.x);
        int top = Math.max(y, s.y);
        int w = Math.min(x + frameWidth, s.x + s.frameWidth) - left;
        int h = Math.min(y + frameHeight, s.y + s.frameHeight) - top;
        if (w <= 0 || h <= 0) {
            return false;
        }
        if (!pixelLevel) {
            return true;
        }
        int[] mine = new int[w * h];
        int[] other = new int[w * h];
        image.getRGB(mine, 0, w, frameX() + left - x, frameY() + top - y, w, h);
        s.image.getRGB(other, 0, w, s.frameX() + left - s.x, s.frameY() + top - s.y, w, h);
        for (int i = 0; i < mine.length; i++) {
            if ((mine[i] >>> 24) != 0 && (other[i] >>> 24) != 0) {
                return true;
            }
        }
        return false;
    }
}
