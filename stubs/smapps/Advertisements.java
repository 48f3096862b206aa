/*
 * Stand-in for the smapps ad SDK: an ad service is not rebuilt here, and this
 * stand-in serves no ads. It draws nothing, and drawFullScreenAdd answers false
 * so that the canvases go on through advertisementsCallBack.
 */
package smapps;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

public class Advertisements {

    public static int skipAddCode = 0;
    private static Advertisements instance;

    public static Advertisements getInstanse(MIDlet midlet, int width, int height, AdvertisementsListner listner, Canvas canvas, String isRFWP) {
        if (instance == null) {
            instance = new Advertisements();
        }
        return instance;
    }

    public void setAdvertisementsListner(AdvertisementsListner listner) {
    }

    public void setShowFullScreenAdd(boolean show) {
    }

    public void setShowBottomAdd(boolean show) {
    }

    public void setAddSelectedColor(int color) {
    }

    public void drawAdds(Graphics g, int x, int y) {
    }

    public boolean drawFullScreenAdd(Graphics g) {
        return false;
    }

    public void pointerPressed(int x, int y) {
    }

    public void keyPressed(int keyCode) {
    }

    public void selectAdds(boolean top, boolean bottom) {
    }
}
