package com.game;

import com.selneVia.Constants;
import com.selneVia.Res;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * Holds the bow and arrow state for one shot at a time (aiming, charging, flight, landing, reset).
 * GameCanvas.paint drives it once per frame.
 */
public  class CoreGame {
    //The arrow
    Image Arrow, Arrow2;
    Image A;
    //BOW
    Image Bow1, Bow2;
    //sprite image
    Sprite ArrowSprite;
    Image[] Bow;
    //Vectors storing the trejectory of arrow
    Vector trajectoryX, trajectoryY;
    //Canvas class
    GameCanvas mainGameCanvas;
    int screenWidth, screenHeight;
    Image R_key, L_key, upkey, DwonKey;
    //Arrow x and y position
    int arrowX, arrowY;
    //Arrow speed and flight/bow angles
    float distance = 5, angle = 135, bowAngle = -45;
    /**
     * Together with isArrowInPos this marks the phase: (0,0) aiming or charging, (1,0) in flight,
     * (1,1) landed and waiting for OK.
     */
    byte isShot = 0;
//To stop tracjectory and to reset the vectors in game  
    int LoopConter = -1;
    byte isArrowInPos = 0;
    int Scoer;
    byte isSoundPlay = 0, isCollision = 0;
    byte TotelArrow = 10;

    public CoreGame(GameCanvas mgc, int sw, int sh) {
        mainGameCanvas = mgc;
        this.screenWidth = sw;
        this.screenHeight = sh;
        trajectoryX = new Vector();
        trajectoryY = new Vector();
        Bow = new Image[10];
        //Initially Arrow Position when there is no shot
        arrowX = mgc.playerSprite.getWidth() + 20;
        try {
            for (int i = 0; i < 10; i++) {
                //Animating Bows through 10 frames
                Bow[i] = Image.createImage("/res/game/bow/" + i + ".png");
                // Below 240 px width every frame is scaled to 50x50 so the bow fits small screens.
                if (sw < 240) {
                    Bow[i] = CommanFunctions.scale(Bow[i], 50, 50);
                }
            }
            Bow1 = Bow[1];
            if (sw < 240) {
                Bow1 = CommanFunctions.scale(Bow1, 50, 50);
            }
            // speed is still 0 here, so this rotates frame 0 by the starting bowAngle of -45. It
            // replaces the Bow[1] image picked above.
            Bow1 = CommanFunctions.rotateImage(Bow[speed], bowAngle);            
            
            Arrow = Res.arrow;
            // Arrow2 keeps the unrotated image. Arrow is rebuilt from it every frame so rotations
            // never pile up.
            Arrow2 = Arrow;
            A = Arrow;
            if (sw < 240) {
                //if Screen width is less to be scaled accordingly
                Arrow = CommanFunctions.scale(Arrow, 50, 50);
            }
            //Arrow sprite Image
            ArrowSprite = new Sprite(Arrow);
            // The resting height is 20% above the bottom edge. For example, sh 320 gives 320 - 64
            // = 256.
            arrowY = screenHeight - (sh * 20 / 100);
            ArrowSprite.setRefPixelPosition(arrowX - ArrowSprite.getWidth() / 2, arrowY);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    //    Paint Method of Bow

    protected void paint(Graphics g) {
        // The arrow is drawn before it moves, so each frame shows the position from the previous
        // frame. The point is recorded after the move.
        ShowArrow(g);
        CheckCollision();
        MoveArrow();
        MoveScreen();
        if (isShot == 1) {
            // Positions are stored as strings and parsed back to int in ShowArrow.
            trajectoryX.addElement("" + arrowX);
            trajectoryY.addElement("" + arrowY);
            LoopConter++;
        }
        ShowNavegaterKey(g);
        //Setting the color
        g.setColor(0);
    }

    private void Translate(Graphics g, int t, int m) {
        if (arrowX < 400 + screenWidth / 2) {

            g.translate(m * (t - arrowX), 0);
        } else {
            g.translate(m * (t - (400 + screenWidth / 2)), 0);
        }
    }

    void ShowArrow(Graphics g) {
        //Arrow Sprite set reference pixel 
        ArrowSprite.setRefPixelPosition(arrowX - (ArrowSprite.getWidth() / 2), arrowY - ArrowSprite.getHeight() / 2);
        Arrow = CommanFunctions.rotateImage(Arrow2, bowAngle);
        g.setColor(0x7F0000);
        //Draw The  bow and Arrow
        g.drawImage(Bow1, mainGameCanvas.playerSprite.getX() - (ArrowSprite.getWidth() / 4), screenHeight - (ArrowSprite.getHeight() + (screenHeight * 10 / 100)), Graphics.TOP | Graphics.LEFT);
        if (isShot == 1) {
            //In case of Shot the Arrow IS Drawn through sprite
            ArrowSprite.setImage(Arrow, Arrow.getWidth(), Arrow.getHeight());
            ArrowSprite.paint(g);
        } else {
            //Else is Draw Through image
            g.drawImage(Arrow, arrowX - (ArrowSprite.getWidth() / 2), arrowY - ArrowSprite.getHeight() / 2, Graphics.TOP | Graphics.LEFT);
        }
        //Trejectory fo arrow
        for (int i = 0; i < LoopConter; i++) {
            // Point 0 is never drawn, and the loop stops before index LoopConter, so the newest
            // point is drawn one frame later.
            if (i > 0) {
                g.fillArc(Integer.parseInt((String) trajectoryX.elementAt(i)), Integer.parseInt((String) trajectoryY.elementAt(i)), 4, 4, 0, 360);
            }
        }
    }

    //Moving the Arrow 
    void MoveArrow() {
        //In case of shot
        if (isShot == 1 && isArrowInPos == 0) {
            //Arrow x and y position trigonometry
            arrowX -= distance * (Math.cos(Math.toRadians(angle)));
            arrowY -= distance * (Math.sin(Math.toRadians(angle)));
            // Once the arrow is above the ground line, the flight direction bends 2 degrees per
            // frame toward 270 (straight down). bowAngle follows so the drawn arrow tilts along
            // the arc.
            if (arrowY <= screenHeight - ArrowSprite.getHeight() && angle < 270) {
                //In case of angle should increase by 2 from 135 degree to 270 degree
                angle += 2;
                bowAngle += 2;
            }
        }
        //In case the arrow is below the baseline
        if (arrowY > screenHeight) {
            //To num of ArrowLeft
            if (isArrowInPos == 0) {
                // The isArrowInPos check makes this drop only once per shot, however many frames
                // the arrow stays below the screen.
                TotelArrow--;
            }
            isArrowInPos = 1;
        }
    }
    /**
     * speed is the bow frame index, 0 to 9, used as Bow[speed].
     */
    byte speed = 0, speedConter, ScoreInc;
    int y1;

    //Moving Screen and Navigation of Bow and ARROW Multi Touch
    byte iSmoveFast, LSH, RHS, up, Dwon, isNeedChengCord;
    int TergetX, TargetY;

    void MoveScreen() {
        // Only one branch runs per frame, in this priority: left, return, charge, up, down.
        if (LSH == 1 && isShot == 0 && arrowX < 400) {
            //Left Hand Side 
            arrowX += 10;
        } else if (LSH == 0 && arrowX > screenWidth && isShot == 0) {
            //Go to Starting pos 
            arrowX -= 10;
        } else if (RHS == 1) {
            //for Shot 
            if (speed < 9) {
                // speedConter alternates 1 and 0, so speed rises every second frame. It reaches 9
                // after 18 frames, and by then distance is 5 + 18 * 1.2 = 26.6.
                if (speedConter == 1) {
                    speed++;
                    Bow1 = CommanFunctions.rotateImage(Bow[speed], bowAngle);
                }
                speedConter++;
                if (speedConter > 1) {
                    speedConter = 0;
                }
                distance += 1.2f;
            }
        } else if (up == 1) {
            //Target Up
            if (angle > 100) {
                // angle and bowAngle always move together, so angle - bowAngle stays 180. Aiming
                // here keeps angle within 100 to 220 in 5-degree steps.
                angle -= 5;
                bowAngle -= 5;
                Bow1 = CommanFunctions.rotateImage(Bow[speed], bowAngle);
            }
        } else if (Dwon == 1) {
            //Target Down
            if (angle < 220) {
                angle += 5;
                bowAngle += 5;
                Bow1 = CommanFunctions.rotateImage(Bow[speed], bowAngle);
            }
        }
    }
//Drawing navigation key

    private void ShowNavegaterKey(Graphics g) {
    }

    private void CheckCollision() {
     
    }
     
    /**
     * Returns to the aiming phase. The trajectory vectors and LoopConter are kept, so the last
     * path stays drawn until the next release clears it.
     */
    void ResetVolue() {
        //Reseting values
        isCollision = 0;
        isSoundPlay = 0;
        distance = 5;
        bowAngle = -45;
        angle = 135;
        arrowX = mainGameCanvas.playerSprite.getWidth() + 20;
        arrowY = screenHeight - (screenHeight * 20 / 100);
        isShot = 0;
        isArrowInPos = 0;
        speed = 0;
        //Bow Rotation with angle
        Bow1 = CommanFunctions.rotateImage(Bow[speed], bowAngle);
        y1 = 0;
        // Undoes the setVisible(false) that GameCanvas.collision applies on a hit.
        ArrowSprite.setVisible(true);
    }

    protected void pointerPressed(int x, int y) {
        // Once an arrow has landed, any touch acts as OK and starts the next shot.
        if (isArrowInPos == 1 && isShot == 1) {
            keyPressed(Constants.OK_KEY);
        } else {
            if (x > 0 && x < upkey.getHeight() * 2 && y > screenHeight - (CommanFunctions.getPercentage(screenHeight, 35)) && y < screenHeight - (CommanFunctions.getPercentage(screenHeight, 15))) {
                keyPressed(Constants.LEFT_KEY);
            } else if (x > screenWidth - (upkey.getHeight() * 2) && y > screenHeight - (CommanFunctions.getPercentage(screenHeight, 35)) && y < screenHeight - (CommanFunctions.getPercentage(screenHeight, 15))) {
                keyPressed(Constants.RIGHT_KEY);
            } else if (x > upkey.getHeight() * 2 && x < upkey.getHeight() * 4 && y > screenHeight - CommanFunctions.getPercentage(screenHeight, 20) - upkey.getHeight()) {
                keyPressed(Constants.DOWN_KEY);
            } else if (x > upkey.getHeight() * 2 && x < upkey.getHeight() * 4 && y > screenHeight - CommanFunctions.getPercentage(screenHeight, 20) - (upkey.getHeight() * 4) && y < screenHeight - CommanFunctions.getPercentage(screenHeight, 20) - upkey.getHeight()) {
                keyPressed(Constants.UP_KEY);
            }
        }
    }

    protected void pointerReleased(int x, int y) {
        up = 0;
        Dwon = 0;
        LSH = 0;
        //When the finger is released from shot key to make the make the shot
        if (RHS == 1 && isArrowInPos == 0 && isShot == 0) {
            arrowY = screenHeight - (screenHeight * 20 / 100);
            RHS = 0;
            trajectoryX.removeAllElements();
            trajectoryY.removeAllElements();
            LoopConter = -1;
            isShot = 1;
        }
    }

    protected void keyPressed(int keyCode) {
        switch (keyCode) {
            case Constants.LEFT_KEY:
                // LEFT_KEY starts charging only while aiming. Releasing the key or pointer fires
                // the shot.
                if (isShot == 0 && isArrowInPos == 0) {
                    RHS = 1;
                }
                break;
            case Constants.UP_KEY:
                up = 1;
                break;
            case Constants.DOWN_KEY:
                Dwon = 1;
                break;
            
            case Constants.OK_KEY:
                if (isArrowInPos == 1 && isShot == 1) {
                    ResetVolue();
                }
                break;

        }
    }

    protected void keyReleased(int keyCode) {
        up = 0;
        Dwon = 0;
        //When the finger is released from shot key to make the make the shot
        if (RHS == 1 && isArrowInPos == 0 && isShot == 0) {
            arrowY = screenHeight - (screenHeight * 20 / 100);
            RHS = 0;
            trajectoryX.removeAllElements();
            trajectoryY.removeAllElements();
            LoopConter = -1;
            isShot = 1;
        }
    }
}
