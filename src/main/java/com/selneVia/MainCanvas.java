/*
 * Main menu canvas that also shows help and about pages, with a full-screen advertisement shown
 * between the menu and those pages. The int screen decides what paint draws. Choosing help or
 * about stores the target in skipAction and switches to the ad screen, and advertisementsCallBack
 * later moves on to that target. Keys and taps both end in keyPressed, which updates ad focus via
 * seLadd, moves the menu selection, acts on OK and returns to the menu on the right soft key. It
 * then forwards every key to the Advertisements object.
 */
package com.selneVia;

import com.game.CommanFunctions;
import com.game.Midlet;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import smapps.Advertisements;
import smapps.AdvertisementsListner;

public class MainCanvas extends Canvas implements AdvertisementsListner, CommandListener {

    Midlet md;
    public Image[] menu;
    /**
     * Defaults to 0, which is menuSreen, so the menu shows first.
     */
    int screen;
    int menuSreen = 0;
    int helpScreen = 1;
    int aboutScreen = 2;
    int fulladScreen = 4;
    public int HH;
    public int WW;
    /**
     * Five images are loaded, but when isNokiaAsha501 is true this drops to four, which hides and
     * disables item 4.
     */
    public int menuCount = 5;
    private Advertisements advertisements;
    private Command backCommand;

    public MainCanvas(Midlet md) {
        setFullScreenMode(true);
        this.md = md;
        WW = getWidth();
        HH = getHeight();
        menu = new Image[menuCount];
        // Item centres: for WW 240 and HH 320 these are (60,80), (180,80), (60,240), (180,240),
        // and item 4 in the middle at (120,160).
        menuCordY = new int[]{HH / 4, HH / 4, HH / 4 + HH / 2, HH / 2 + HH / 4, HH / 2};
        menuCordX = new int[]{WW / 4, WW / 4 + WW / 2, WW / 4, WW / 4 + WW / 2, WW / 2};
        advertisements = Advertisements.getInstanse(md, WW, HH, this, this, Midlet.isRFWP);
        try {
            for (int i = 0; i < menuCount; i++) {
                menu[i] = Image.createImage("/res/menu/" + (i + 1) + ".png");
                if (HH < 240) {
                    // Small screens shrink each item to 15% by 25% of the screen; for example,
                    // 128x160 gives 19x40 with integer division.
                    menu[i] = CommanFunctions.scale(menu[i], WW * 15 / 100, HH * 25 / 100);
                }
            }
        } catch (IOException ex) {
            // A missing image ends the loop, leaving later entries null.
            ex.printStackTrace();
        }
        // Asha 501 hides the last menu item and uses a BACK command instead
        if (Midlet.isNokiaAsha501()) {
            menuCount--;
            // The BACK command takes the place of both the on-screen back image, which paint skips
            // here, and the hidden item 4.
            backCommand = new Command("BACK", Command.BACK, 1);
            addCommand(backCommand);
            setCommandListener(this);
        }
    }

    protected void paint(Graphics g) {
        advertisements.setAdvertisementsListner(this);
        if (screen == menuSreen) {
            g.drawImage(Res.bgTop, 0, 0, 0);
            advertisements.setShowFullScreenAdd(false);
            advertisements.drawAdds(g, 0, 0);
            for (int i = 0; i < menuCount; i++) {
                g.drawImage(menu[i], menuCordX[i] - menu[i].getWidth() / 2, menuCordY[i] - menu[i].getHeight() / 2, 0);
                if (i == selectedIndex) {
                    // The selection image is drawn at the item's top-left corner, on top of the
                    // item.
                    g.drawImage(Res.select, menuCordX[i] - menu[i].getWidth() / 2, menuCordY[i] - menu[i].getHeight() / 2, 0);
                }
            }
        } else if (screen == helpScreen) {
            //Displaying HELP
            g.setColor(10, 10, 10);
            g.fillRect(0, 0, WW, HH);
            g.drawImage(Res.bgTop, 0, 0, 0);
            g.drawImage(Res.helpBg, 0, 0, 0);
            advertisements.setShowFullScreenAdd(false);
            advertisements.drawAdds(g, 0, 0);
        } else if (screen == aboutScreen) {
            g.setColor(0x000000);
            g.fillRect(0, 0, WW, HH);
            g.drawImage(Res.bgTop, 0, 0, 0);
            g.drawImage(Res.aboutBg, 0, 0, 0);
            advertisements.setShowFullScreenAdd(false);
            advertisements.drawAdds(g, 0, 0);
        } else if (screen == fulladScreen) {
            advertisements.setAddSelectedColor(0xFF009DF4);
            advertisements.setShowFullScreenAdd(true);
            boolean adDrawn = advertisements.drawFullScreenAdd(g);
            // When no ad can be drawn, the same callback the ad code uses moves on to the chosen
            // page at once.
            if (!adDrawn) {
                advertisementsCallBack(Advertisements.skipAddCode);
            }
        }
        if (screen != menuSreen && !Midlet.isNokiaAsha501()) {
            g.drawImage(Res.back, WW - Res.back.getWidth(), HH - Res.back.getHeight(), 0);
        }
        // Requesting a new repaint from every paint keeps the canvas redrawing without a separate
        // timer.
        repaint();
    }
    int selectedIndex = 0;

    protected void pointerPressed(int x, int y) {
        if (screen == menuSreen) {
            for (int i = 0; i < menuCount; i++) {
                // Hit tests use strict bounds, so a tap exactly on an item's edge misses; a hit
                // selects the item and reuses the OK key path.
                if (x > menuCordX[i] - menu[i].getWidth() / 2 && x < menuCordX[i] + menu[i].getWidth() / 2) {
                    if (y > menuCordY[i] - menu[i].getHeight() / 2 && y < menuCordY[i] + menu[i].getHeight() / 2) {
                        selectedIndex = i;
                        keyPressed(Constants.OK_KEY);
                    }
                }
            }
        }
        // Checked after the menu handling, so a tap that just opened the ad screen is also tested
        // against the back image area in the bottom-right corner.
        if (screen != menuSreen) {
            if (x > WW - Res.back.getWidth() && x < WW) {
                if (y > (HH - Res.back.getHeight()) && y < HH) {
                    keyPressed(Constants.RIGHT_SOFT_KEY);
                }
            }
        }
        // Every tap also reaches the ad object, whatever screen is shown.
        advertisements.pointerPressed(x, y);
        repaint();
    }
    /**
     * Ad focus position 0, 1 or 2, starting at 1. UP moves 1 to 0 and 2 to 1, DOWN moves 0 to 1
     * and 1 to 2, and UP at 0 or DOWN at 2 does nothing.
     */
    int seLadd = 1;

    protected void keyPressed(int keyCode) {
        // Runs on every screen before the menu handling, while the menu itself moves only with
        // LEFT and RIGHT.
        if (keyCode == Constants.UP_KEY) {
            if (seLadd == 1) {
                seLadd = 0;
                advertisements.selectAdds(true, false);
            } else if (seLadd == 2) {
                advertisements.selectAdds(false, false);
                seLadd = 1;
            }
        } else if (keyCode == Constants.DOWN_KEY) {
            if (seLadd == 0) {
                seLadd = 1;
                advertisements.selectAdds(false, false);
            } else if (seLadd == 1) {
                advertisements.selectAdds(false, true);
                seLadd = 2;
            }
        }

        if (screen == menuSreen) {
            if (keyCode == Constants.LEFT_KEY) {
                // Selection is clamped to 0 .. menuCount-1 with no wrap-around.
                if (selectedIndex > 0) {
                    selectedIndex--;
                }
            } else {
                if (keyCode == Constants.RIGHT_KEY) {
                    if (selectedIndex < menuCount - 1) {
                        selectedIndex++;
                    }
                } else {
                    if (keyCode == Constants.OK_KEY) {
                        if (selectedIndex == 0) {
                            md.callGameCanvas();
                            md.canvas.screen = md.canvas.gameScreen;
                        } else if (selectedIndex == 1) {
                            md.iOpenUrl("http://studio.example/moreApp/smfa.html");
                        } else if (selectedIndex == 2) {
                            // Items 2 and 3 go through the ad screen first; skipAction 2 leads to
                            // about and 1 leads to help.
                            skipAction = 2;
                            screen = fulladScreen;
                        } else if (selectedIndex == 3) {
                            skipAction = 1;
                            screen = fulladScreen;
                        } else if (selectedIndex == 4) {
                            // Item 4 runs the Midlet's end-of-app ad.
                            md.midStop();
                        }

                    }
                }
            }
        }

        if (screen != menuSreen) {
            if (keyCode == Constants.RIGHT_SOFT_KEY) {
                screen = menuSreen;
            }
        }
        repaint();
        // Every key is forwarded to the ad object after the canvas has handled it.
        advertisements.keyPressed(keyCode);
    }
    int skipAction = -1;

    /**
     * The code argument is ignored and only skipAction decides; resetting it to -1 makes a
     * repeated callback leave the screen unchanged.
     */
    public void advertisementsCallBack(int code) {
        if (skipAction == 1) {
            screen = helpScreen;
        } else if (skipAction == 2) {
            screen = aboutScreen;
        }
        skipAction = -1;
    }

    public void doRepaint() {
        repaint();
    }

    public void commandAction(Command command, Displayable displayable) {
        if (backCommand == command) {
            // BACK acts like the right soft key on the help, about and ad screens, and as exit on
            // the menu.
            if (screen != menuSreen) {
                keyPressed(Constants.RIGHT_SOFT_KEY);
            } else {
                md.midStop();
            }
        }
    }
    /**
     * Filled in by the constructor before any paint or tap reads them.
     */
    int[] menuCordY;
    int[] menuCordX;
}
