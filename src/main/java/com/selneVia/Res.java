/*
 * Loads every game and menu image once into public static fields, sized from the MainCanvas passed
 * in, so any class can draw them afterwards without holding a Res instance. All loading happens in
 * one try block. Raw images are created first; then full-screen backgrounds are scaled to the
 * canvas size, and on screens shorter than 240 pixels, buttons and sprites are shrunk to fixed
 * percentages of it. The first failing load or scale stops the rest, leaving later fields null or
 * unscaled.
 */
package com.selneVia;

import com.game.CommanFunctions;

import javax.microedition.lcdui.Image;

public class Res {

  public static Image tower1;
  public static Image gamePaused;
  public static Image gameOverImg;
  public static Image up;
  public static Image left;
  public static Image down;
  public static Image paused;
  public static Image resume;
  public static Image retry;
  public static Image bg;
  public static Image tower;
  public static Image arrow;
  public static Image player;
  public static Image enemy;
  public static Image enemyBoss;
  public static Image select;
  public static Image back;
  public static Image helpBg;
  public static Image aboutBg;
  public static Image bgTop;
  public static Image bgBottom;
  MainCanvas mainCanvas;
  int WW;
  int HH;

  public Res(MainCanvas canvas) {
    this.mainCanvas = canvas;
    // Width and height are copied from the canvas at construction, so the images match its size at
    // that moment.
    WW = mainCanvas.WW;
    HH = mainCanvas.HH;
    loadImages();
  }

  private void loadImages() {
    try {
      bgTop = Image.createImage("/res/menu/bg_Top.png");
      bgBottom = Image.createImage("/res/menu/bg_Bottom.png");
      bg = Image.createImage("/res/game/bg.jpg");
      tower = Image.createImage("/res/game/other/tower.png");
      tower1 = Image.createImage("/res/game/other/tower1.png");
      arrow = Image.createImage("/res/game/arrow.png");
      player = Image.createImage("/res/game/other/player.png");
      enemy = Image.createImage("/res/game/other/enemy.png");
      enemyBoss = Image.createImage("/res/game/other/enemyBoss.png");
      select = Image.createImage("/res/menu/select.png");
      back = Image.createImage("/res/game/btnBack.png");
      paused = Image.createImage("/res/game/btnPaused.png");
      retry = Image.createImage("/res/game/btnRestart.png");
      resume = Image.createImage("/res/game/btnResume.png");
      gamePaused = Image.createImage("/res/game/paused.png");
      gameOverImg = Image.createImage("/res/game/gameOver.png");
      up = Image.createImage("/res/game/up.png");
      left = Image.createImage("/res/game/left.png");
      down = Image.createImage("/res/game/down.png");
      helpBg = Image.createImage("/res/menu/help.png");
      aboutBg = Image.createImage("/res/menu/about.png");
      // These backgrounds are always stretched to the full canvas.
      helpBg = CommanFunctions.scale(helpBg, WW, HH);
      aboutBg = CommanFunctions.scale(aboutBg, WW, HH);
      if (HH < 240) {
        // Buttons shrink to 12% by 19% of the screen; for example, 176x208 gives 21x39 after
        // integer division.
        select = CommanFunctions.scale(select, WW * 15 / 100, HH * 25 / 100);
        back = CommanFunctions.scale(back, WW * 12 / 100, HH * 19 / 100);
        paused = CommanFunctions.scale(paused, WW * 12 / 100, HH * 19 / 100);
        retry = CommanFunctions.scale(retry, WW * 12 / 100, HH * 19 / 100);
        resume = CommanFunctions.scale(resume, WW * 12 / 100, HH * 19 / 100);
        up = CommanFunctions.scale(up, WW * 12 / 100, HH * 19 / 100);
        left = CommanFunctions.scale(left, WW * 12 / 100, HH * 19 / 100);
        down = CommanFunctions.scale(down, WW * 12 / 100, HH * 19 / 100);
        gamePaused = CommanFunctions.scale(gamePaused, WW * 57 / 100, HH * 18 / 100);
        gameOverImg = CommanFunctions.scale(gameOverImg, WW * 57 / 100, HH * 18 / 100);
      }
      bgTop = CommanFunctions.scale(bgTop, WW, HH);
      bg = CommanFunctions.scale(bg, WW, HH);
      if (HH < 240) {
        // Integer division happens before the multiply. For WW 176, 176*13/100 is 22, and times 7
        // that gives 154; the player width is 176*9/100 = 15, times 2, so 30.
        enemy = CommanFunctions.scale(enemy, WW * 13 / 100 * 7, HH * 20 / 100);
        enemyBoss = CommanFunctions.scale(enemyBoss, WW * 13 / 100 * 7, HH * 20 / 100);
        player = CommanFunctions.scale(player, WW * 9 / 100 * 2, HH * 23 / 100);
        // tower is scaled only on small screens, while tower1 below is always scaled to 18% by
        // 28%.
        tower = CommanFunctions.scale(tower, WW * 18 / 100, HH * 28 / 100);
      }
      tower1 = CommanFunctions.scale(tower1, WW * 18 / 100, HH * 28 / 100);
      // Full width and 70% of the height.
      bgBottom = CommanFunctions.scale(bgBottom, WW, HH * 70 / 100);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
