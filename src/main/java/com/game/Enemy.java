/*
 * A single enemy that walks left toward the tower and is drawn from a seven-frame sprite sheet,
 * using the boss sheet when a random roll in the constructor hits 5. GameCanvas creates one per
 * slot, calls doPaint on each frame, and changes destroy, frameIndex and bossLife from its
 * collision checks; doPaint reads those fields to choose between walking, standing and a frozen
 * destroyed frame.
 */
package com.game;

import com.selneVia.Res;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

public class Enemy {

    GameCanvas canvas;
    int WW, HH;
    boolean enemyBoss;
    boolean destroy;
    Sprite enemy;
    int xCord, yCord, number, frameIndex, COUNTER, bossLife;
    boolean enemyStand;


    public Enemy(GameCanvas canvas, int WW, int HH, int indexNumber) {
        this.canvas = canvas;
        this.WW = WW;
        this.HH = HH;
        this.number = indexNumber;
        // The boss choice is made once here, so it also picks which sprite sheet the Sprite below
        // uses.
        int randomValue = CommanFunctions.randam(0, 10);
        if (randomValue == 5) {
            enemyBoss = true;
        } else {
            enemyBoss = false;
        }
        if (!enemyBoss) {
            enemy = new Sprite(Res.enemy, Res.enemy.getWidth() / 7, Res.enemy.getHeight());
        } else {
            enemy = new Sprite(Res.enemyBoss, Res.enemyBoss.getWidth() / 7, Res.enemyBoss.getHeight());

        }
        setPos();
    }

    public void setPos() {
        if (number == 0) {
            xCord = WW;
        } else {
            // Slot 0 starts at the right edge; the other slots start 100 to 300 pixels past it, so
            // enemies arrive one after another.
            xCord = WW + CommanFunctions.randam(100, 300);
        }
        yCord = HH - (enemy.getHeight() + (enemy.getHeight() / 2));
        bossLife = 30;
    }

    public void doPaint(Graphics g) {
        enemy.setRefPixelPosition(xCord, yCord);
        enemy.setFrame(frameIndex);
        enemy.paint(g);
        if (!destroy) {
            if (enemyStand) {
                if (frameIndex < 6) {
                    // COUNTER paces the animation: it reaches 2 on the second call, and after that
                    // the frame advances on every second paint.
                    if (COUNTER == 2) {
                        frameIndex++;
                        COUNTER = 0;
                    }
                    COUNTER++;
                } else {
                    // Once the stand animation reaches frame 6 it drops back to 5, so a standing
                    // enemy keeps alternating between the last two frames.
                    frameIndex = 5;
                }
                System.out.println("" + frameIndex);

            } else {
                if (frameIndex < 2) {
                    if (COUNTER == 2) {
                        frameIndex++;
                        COUNTER = 0;
                    }
                    COUNTER++;
                } else {
                    frameIndex = 0;
                }
                // Pixel-level contact with the tower stops the walk; until then the enemy moves 3
                // pixels left on each paint.
                if (enemy.collidesWith(canvas.towerSpite, true)) {
                    enemyStand = true;
                } else {
                    xCord -=3;
                }
            }
        }
        drawLife(g);
    }
    void drawLife(Graphics g){
      if(enemyBoss){
          g.setColor(255, 0, 255);
          // The bar is bossLife pixels wide; GameCanvas takes 15 per arrow hit, so 30 lasts two
          // hits.
          g.fillRect(xCord, yCord-10, bossLife, 8);
          if(bossLife<=0 && !destroy){
               destroy=true;
               canvas.score++;
                frameIndex=4;
          }
      }
    }

}
