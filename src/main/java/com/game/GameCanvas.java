/*
 * The game screen for the device display: a background thread calls update and repaint every 150
 * ms, and paint draws the game, the game-over or the full-screen ad screen depending on screen.
 * During play, paint runs CoreGame, draws and moves the enemies, then checks arrow and tower
 * collisions, so all game rules run at repaint rate. Key and pointer events are routed to
 * CoreGame, to the pause and back buttons, and to Advertisements. When the tower life bar is used
 * up, the flow goes through the full-screen ad and then, via the ad callback, to the game-over
 * screen.
 */
package com.game;

import com.selneVia.Constants;
import com.selneVia.Res;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

import smapps.Advertisements;
import smapps.AdvertisementsListner;

public class GameCanvas extends Canvas implements AdvertisementsListner, CommandListener {

    Midlet md;
    public int WW;
    public int HH;
    /**
     * Screen ids compared against screen: 0 for play, 1 for game over, and fulladScreen (12) for
     * the full-screen ad.
     */
    public int screen = 0;
    public int gameScreen = 0;
    public int gameOverScreen = 1;
    CoreGame coreGame;
    Enemy[] enemy;
    int maxEnemy = 4;
    /**
     * Tower life shown as the width of the red bar; set to WW/2 by setPos.
     */
    private int PLWidth;
    Sprite towerSpite, playerSprite;
    Font f1;
    private final Advertisements advertisements;
    private int fulladScreen = 12;
    /**
     * Index of the selected ad entry, 0 to 2, moved by the UP and DOWN keys.
     */
    private int seLadd;
     private Command backCommand;
    boolean isTouch;

    public GameCanvas(Midlet md) {     
        setFullScreenMode(true);
        this.md = md;
        WW = this.getWidth();
        HH = this.getHeight();
        isTouch = hasPointerEvents();        
        enemy = new Enemy[maxEnemy];
        advertisements = Advertisements.getInstanse(md, WW, HH, this, this, Midlet.isRFWP);
        towerSpite = new Sprite(Res.tower);
        // playerSprite must exist before CoreGame is built, because the CoreGame constructor reads
        // its width to place the arrow; setPos also needs it.
        run();
        generateEnemy();
        playerSprite = new Sprite(Res.player, Res.player.getWidth() / 2, Res.player.getHeight());
        coreGame = new CoreGame(this, WW, HH);
        f1 = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD | Font.STYLE_ITALIC, Font.SIZE_LARGE);
        setPos();
         if (Midlet.isNokiaAsha501()) {
            backCommand = new Command("BACK", Command.BACK, 1);
             addCommand(backCommand);
            setCommandListener(this);
        }
    }
    int playerX, playerY;
    int towerY;
    int playerIndex;

    public void setPos() {
        playerX = Res.tower.getWidth() - playerSprite.getWidth();
        // Example: with HH 320 and a tower image 100 high, towerY = 320 - (100 + 32) + 10 = 198.
        towerY = HH - (Res.tower.getHeight() + (HH / 10))+10;
        playerY = towerY;
        // Example: on a 240-wide screen the life bar starts at 120 pixels.
        PLWidth = WW / 2;
    }

    protected void paint(Graphics g) {
        //Diff screens >fullscreen and game screen
        advertisements.setAdvertisementsListner(this);
        if (screen == gameScreen) {
            drawBg(g);
            advertisements.setShowBottomAdd(false);
            advertisements.setShowFullScreenAdd(false);
            advertisements.drawAdds(g, 0, 0);
            //Core Game Action
            coreGame.paint(g);
            //Draw Obstacle
            drawEnemy(g);
            //Draw progress bar and Score            
            drawLife(g);
            //user to set object collison
            collision();
            //draws Pause and resume image level fixed pos
            if (isPaused) {
                //Display pause message
                g.drawImage(Res.gamePaused, WW / 2, HH / 2, Graphics.HCENTER | Graphics.VCENTER);
                g.drawImage(Res.resume, 0, HH - Res.back.getHeight(), Graphics.LEFT | Graphics.TOP);
            } else {
                g.drawImage(Res.paused, 0, HH - Res.back.getHeight(), Graphics.LEFT | Graphics.TOP);
            }
             if (!Midlet.isNokiaAsha501()) {
            g.drawImage(Res.back, WW - Res.back.getWidth(), HH - Res.back.getHeight(), Graphics.LEFT | Graphics.TOP);
             }
        } else if (screen == gameOverScreen) {
            g.drawImage(Res.bg, 0, 0, Graphics.LEFT | Graphics.TOP);
            advertisements.setShowBottomAdd(true);
            advertisements.setShowFullScreenAdd(false);
            advertisements.drawAdds(g, 0, 0);
            //draw game over image 
            g.drawImage(Res.gameOverImg, WW / 2, HH / 2, Graphics.HCENTER | Graphics.VCENTER);
          if (!Midlet.isNokiaAsha501()) {
            g.drawImage(Res.back, WW - Res.back.getWidth(), HH - Res.back.getHeight(), Graphics.LEFT | Graphics.TOP);
          }
            g.drawImage(Res.retry, 0, HH - Res.back.getHeight(), Graphics.LEFT | Graphics.TOP);
        } else if (screen == fulladScreen) {
            advertisements.setAddSelectedColor(0xFF009DF4);
            advertisements.setShowFullScreenAdd(true);
            // If no full-screen ad could be drawn, the callback is called directly so the flow
            // still goes on to the game-over screen.
            boolean adDrawn = advertisements.drawFullScreenAdd(g);
            if (!adDrawn) {
                advertisementsCallBack(Advertisements.skipAddCode);
            }
        }
    }

    private void drawBg(Graphics g) {
        g.drawImage(Res.bg, 0, 0, Graphics.LEFT | Graphics.TOP);
        towerSpite.setRefPixelPosition(20, HH - (Res.tower.getHeight() + HH / 6));
        towerSpite.paint(g);
        g.drawImage(Res.tower1, WW - Res.tower.getWidth(), HH - (Res.tower.getHeight() + HH / 6), Graphics.LEFT | Graphics.TOP);
        playerSprite.setRefPixelPosition(playerX, playerY);
        playerSprite.setFrame(playerIndex);
        playerSprite.paint(g);
    }

    public void update() {
        // iscollide is set by collision() after an arrow hit; generateEnemy only fills slots that
        // are null.
        if (iscollide) {
            generateEnemy();
            iscollide = false;
        }
        // Life runs out: the game is reset and skipAction is set so that the ad callback later
        // switches to the game-over screen.
        if (PLWidth <= 0) {
            reset();
            skipAction = 1;
            screen = fulladScreen;
        }
    }
    boolean timer = true;
    long sleep = 150;
    boolean isPaused;
    int destoyCounter;
    int score;
    boolean iscollide;

    private void run() {
        new Thread(new Runnable() {
            public void run() {
                while (true) {
                    try {
                        Thread.sleep(sleep);
                    } catch (InterruptedException ex) {
                        ex.printStackTrace();
                    }
                    // Clearing timer (pause) stops both update and repaint, which freezes the game
                    // until resume sets it again.
                    if (timer) {

                        update();
                        repaint();
                    }

                }
            }
        }).start();
    }

    public void keyPressed(int keyCode) {
        if (screen == gameScreen) {
            coreGame.keyPressed(keyCode);
        }
        if (keyCode == Constants.LEFT_SOFT_KEY) {
            if (screen == gameScreen) {
                // The left soft key toggles pause during play; the explicit repaint lets the pause
                // overlay appear although the timer loop has stopped.
                if (isPaused) {
                    timer = true;
                    isPaused = false;
                    repaint();
                } else {
                    timer = false;
                    repaint();
                    isPaused = true;
                }
            } else if (screen == gameOverScreen) {
                // On the game-over screen the same key restarts play with fresh enemies.
                reset();
                screen = gameScreen;
                generateEnemy();
            }

        } else if (keyCode == Constants.RIGHT_SOFT_KEY) {
            reset();
            md.callMainCanvas();
        }
        if (keyCode == Constants.UP_KEY) {
            // UP and DOWN step seLadd between 0 and 2 and pass the matching flags to selectAdds,
            // on any screen.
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
        advertisements.keyPressed(keyCode);
    }

    public void keyReleased(int keyCode) {
        if (screen == gameScreen) {
            coreGame.keyReleased(keyCode);
        }
    }

    public void pointerPressed(int x, int y) {
        if (screen == gameScreen) {
            // Any tap first runs CoreGame's release handling, which clears the aiming flags and
            // fires a shot that was being charged.
            coreGame.pointerReleased(x, y);
            if (x > WW / 2 && x < WW / 2 + Res.up.getWidth()) {
                if (y > (HH / 4) - (Res.up.getHeight() / 2) && y < ((HH / 4) - (Res.up.getHeight() / 2)) + Res.up.getHeight()) {
                    // OK only resets the arrow in CoreGame once a shot has landed, so after a
                    // landing one tap both aims and reloads.
                    coreGame.keyPressed(Constants.UP_KEY);
                    coreGame.keyPressed(Constants.OK_KEY);
                } else if (y > HH / 2 && y < HH / 2 + Res.left.getHeight()) {
                    coreGame.keyPressed(Constants.DOWN_KEY);
                    coreGame.keyPressed(Constants.OK_KEY);
                }
            }
            if (x > WW / 2 - Res.left.getWidth() && x < WW / 2) {
                if (y > HH / 4 + (Res.up.getHeight() / 2) && y < (HH / 4 + (Res.up.getHeight() / 2)) + Res.up.getHeight()) {
                    // LEFT_KEY makes CoreGame start charging the shot; the next release fires it.
                    coreGame.keyPressed(Constants.LEFT_KEY);
                }
            }
        }
        // Bottom strip: the left corner toggles pause or restarts, the right corner goes back
        // unless the Midlet device check hides the back button.
        if (y > HH - Res.paused.getHeight() && y < HH) {
            if (x > 0 && x < Res.paused.getWidth()) {
                keyPressed(Constants.LEFT_SOFT_KEY);
            } else if (x > WW - Res.back.getWidth() && x < WW) {
                if(!Midlet.isNokiaAsha501())
                keyPressed(Constants.RIGHT_SOFT_KEY);
            }
        }
        advertisements.pointerPressed(x, y);
    }

    public void pointerReleased(int x, int y) {
        coreGame.pointerReleased(x, y);
    }

    private void drawEnemy(Graphics g) {
        for (int i = 0; i < maxEnemy; i++) {
            if (enemy[i] != null) {
                enemy[i].doPaint(g);
                // A destroyed enemy stays on screen until the counter, shared by all slots, passes
                // 10; then its slot is emptied and refilled.
                if (enemy[i].destroy) {
                    if (destoyCounter > 10) {
                        enemy[i] = null;
                        generateEnemy();
                        destoyCounter = 0;
                    } else {
                        destoyCounter++;
                    }
                }
            }
        }
    }

    public void generateEnemy() {
        for (int i = 0; i < maxEnemy; i++) {
            if (enemy[i] == null) {
                enemy[i] = new Enemy(this, WW, HH, i);
            }
        }
    }

    private void drawLife(Graphics g) {
        g.setColor(255, 0, 0);
        g.fillRect(10, 10, PLWidth, 8);
        g.setColor(0);
        g.setFont(f1);
        g.drawString("Score :" + score, 20, 40, Graphics.BASELINE | Graphics.LEFT);
        if (isTouch) {
            // The touch buttons are drawn only when the device reports pointer events.
            g.drawImage(Res.up, WW / 2, HH / 4 - Res.up.getHeight(), Graphics.LEFT | Graphics.TOP);
            g.drawImage(Res.down, WW / 2, HH / 2, Graphics.LEFT | Graphics.TOP);
            g.drawImage(Res.left, WW / 2 - Res.left.getWidth(), HH / 4 + (Res.up.getHeight() / 2), Graphics.LEFT | Graphics.TOP);
        }
    }

    private void collision() {
        for (int i = 0; i < maxEnemy; i++) {
            if (Res.player != null && enemy[i] != null && coreGame.ArrowSprite != null) {
                if (coreGame.ArrowSprite.collidesWith(enemy[i].enemy, true)) {
                    // An arrow hit hides the arrow, flags a refill for the next update, and
                    // returns the arrow to the bow through the OK key and ResetVolue.
                    coreGame.ArrowSprite.setVisible(false);
                    iscollide = true ;
                    coreGame.keyPressed(Constants.OK_KEY);
                    coreGame.ResetVolue();
                    if (!enemy[i].enemyBoss) {
                        // The destroy check makes a normal enemy score only once, even if the
                        // arrow touches it again before it is removed.
                        if (!enemy[i].destroy) {
                            score++;
                        }
                        enemy[i].destroy = true;
                        enemy[i].frameIndex = 3;
                    }else{
                        // Boss hits only lower bossLife; Enemy.drawLife marks the boss destroyed
                        // and scores when it reaches zero.
                        enemy[i].bossLife -=15;
                    }
                }
            }
            if (towerSpite.collidesWith(enemy[i].enemy, true) && enemy[i].destroy == false) {
                // Each enemy touching the tower while alive takes one pixel of life per paint, so
                // two enemies drain it twice as fast.
                PLWidth--;
            }
        }
    }

    private void reset() {
        score = 0;
        for (int i = 0; i < maxEnemy; i++) {
            if (enemy[i] != null) {
                enemy[i] = null;
            }
        }
        generateEnemy();
        // setPos also restores the life bar width to WW/2.
        setPos();
    }

    int skipAction = -1;

    public void advertisementsCallBack(int i) {

        // Only a skip caused by the life running out leads to game over; skipAction is cleared so
        // a later callback has no effect.
        if (skipAction == 1) {
            screen = gameOverScreen;
        }
        skipAction = -1;
    }

    public void doRepaint() {
        repaint();
    }

    public void commandAction(Command c, Displayable d) {
        // Any command, such as the BACK command added in the constructor, acts like the right soft
        // key: reset and return to the main canvas.
        keyPressed(Constants.RIGHT_SOFT_KEY);
    }
}
