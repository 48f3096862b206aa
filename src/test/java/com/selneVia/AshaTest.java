/*
 * With the platform property naming a certain phone model, canvases built afterwards draw no
 * on-screen back button and the menu has four items. The back command goes back from inner screens
 * and exits from the menu. The property is cleared after each test, so later tests run without it.
 */
package com.selneVia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.game.GameCanvas;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;

import org.junit.After;
import org.junit.Test;

public class AshaTest {

    @After
    public void backToThePhone() {
        System.clearProperty("microedition.platform");
        Host.midlet.callMainCanvas();
    }

    private static void show(Displayable d) throws Exception {
        Host.display().setCurrent(d);
        Host.waitFor("the screen", () -> Host.current() == d);
    }

    //The colour at the bottom-right corner of the screen shown, where the on-screen back button goes
    private static int corner() {
        Displayable d = Host.current();
        Image screen = Image.createImage(d.getWidth(), d.getHeight());
        // The display paints the current screen into an off-screen image the size of the
        // displayable.
        Host.display().paint(screen.getGraphics());
        return pixel(screen, d.getWidth() - 1, d.getHeight() - 1);
    }

    private static int pixel(Image image, int x, int y) {
        int[] rgb = new int[1];
        image.getRGB(rgb, 0, 1, x, y, 1, 1);
        return rgb[0];
    }

    @Test
    public void onAnAsha501TheMenuHidesExitAndBackGoesBackOrExitsWithNoBackButtons() throws Exception {
        System.setProperty("microedition.platform", "Nokia Asha 501");
        MainCanvas menu = new MainCanvas(Host.midlet);
        GameCanvas game = new GameCanvas(Host.midlet);
        // The colour to look for is the bottom-right pixel of the back button image itself.
        int backButton = pixel(Res.back, Res.back.getWidth() - 1, Res.back.getHeight() - 1);
        assertEquals(4, menu.menuCount);

        show(game);
        // A different colour in that corner means no back button was drawn.
        assertNotEquals(backButton, corner());
        Host.display().commandAction((Command) Host.get(game, "backCommand"), game);
        // The back command brings up a new main canvas, not the menu built above.
        Host.waitFor("the menu", () -> Host.current() instanceof MainCanvas && Host.current() != menu);

        show(menu);
        for (int i = 0; i < 5; i++) {
            Host.key(Constants.RIGHT_KEY);
        }
        // Five right presses stop at 3, the last of the four items.
        assertEquals(3, menu.selectedIndex);
        Host.key(Constants.OK_KEY);
        Host.waitFor("the Help screen", () -> menu.screen == menu.helpScreen);
        assertNotEquals(backButton, corner());
        Command back = (Command) Host.get(menu, "backCommand");
        Host.display().commandAction(back, menu);
        // The host handles commandAction through its queue, so settle waits for it to finish.
        Host.settle();
        assertEquals(menu.menuSreen, menu.screen);
        int destroyed = Host.destroyed.size();
        Host.display().commandAction(back, menu);
        Host.settle();
        // From the menu screen the same back command exits, and the host records the exit.
        assertEquals(destroyed + 1, Host.destroyed.size());
    }
}
