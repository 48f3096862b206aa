/*
 * Tests the main menu's selection, its touch handling and the screens its items open. Each test
 * starts from the menu with the selection moved to the first item.
 */
package com.selneVia;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;

public class MenuTest {

    private MainCanvas menu;

    @Before
    public void openMenu() throws Exception {
        menu = Host.menu();
        for (int i = 0; i < 5; i++) {
            // Five left presses reach item 0 from any of the five items.
            Host.key(Constants.LEFT_KEY);
        }
    }

    @Test
    public void leftAndRightMoveTheSelectionAndStopAtBothEnds() throws Exception {
        assertEquals(0, menu.selectedIndex);
        Host.key(Constants.RIGHT_KEY);
        assertEquals(1, menu.selectedIndex);
        for (int i = 0; i < 5; i++) {
            Host.key(Constants.RIGHT_KEY);
        }
        // From 1, five more right presses stop at the last item, 4.
        assertEquals(4, menu.selectedIndex);
        Host.key(Constants.LEFT_KEY);
        assertEquals(3, menu.selectedIndex);
    }

    @Test
    public void moreAppsAsksTheHostForItsPageAndAnEmptyAddressFallsBackToTheHomePage() throws Exception {
        Host.key(Constants.RIGHT_KEY);
        Host.key(Constants.OK_KEY);
        // Item 1 sends its page address to the host as a platform request.
        assertEquals("http://studio.example/moreApp/smfa.html", Host.platformRequests.get(Host.platformRequests.size() - 1));
        // An empty address is replaced by the home page before it reaches the host.
        Host.midlet.iOpenUrl("");
        assertEquals("http://studio.example/", Host.platformRequests.get(Host.platformRequests.size() - 1));
    }

    @Test
    public void aboutOpensPastTheFullScreenAdAndTheRightSoftKeyReturns() throws Exception {
        Host.key(Constants.RIGHT_KEY);
        Host.key(Constants.RIGHT_KEY);
        Host.key(Constants.OK_KEY);
        // The full-screen ad step passes without showing an ad, so the About screen opens.
        Host.waitFor("the About screen", () -> menu.screen == menu.aboutScreen);
        Host.key(Constants.RIGHT_SOFT_KEY);
        assertEquals(menu.menuSreen, menu.screen);
    }

    @Test
    public void touchingHelpOpensItAndTheBackButtonReturns() throws Exception {
        Host.touch(menu.menuCordX[3], menu.menuCordY[3]);
        Host.waitFor("the Help screen", () -> menu.screen == menu.helpScreen);
        // The back button sits in the bottom-right corner.
        Host.touch(menu.WW - 1, menu.HH - 1);
        assertEquals(menu.menuSreen, menu.screen);
    }
}
