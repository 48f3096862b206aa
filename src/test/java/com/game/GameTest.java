/*
 * End-to-end tests of the game, driven through Host. Each test starts a fresh game from the menu,
 * then presses keys, touches the screen or writes fields, and polls until the expected state
 * appears. Aim, shot and arrow are read from the core object, enemies and screens from the canvas,
 * and the private life bar width by reflection. Tests that need a quiet field first move every
 * enemy away.
 */
package com.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.selneVia.Constants;
import com.selneVia.Host;
import com.selneVia.MainCanvas;

import org.junit.Before;
import org.junit.Test;

public class GameTest {

    private GameCanvas game;
    private CoreGame core;

    @Before
    public void play() throws Exception {
        Host.play();
        game = Host.midlet.canvas;
        core = game.coreGame;
    }

    private int life() throws Exception {
        // The int field comes back boxed. A new game starts it at WW / 2, and game over follows
        // once it reaches zero.
        return ((Integer) Host.get(game, "PLWidth")).intValue();
    }

    //Sends every enemy back off the right edge, so that only what a test places is in reach
    private void clearField() {
        for (int i = 0; i < game.maxEnemy; i++) {
            game.enemy[i].xCord = game.WW * 10;
        }
    }

    //Aims level, draws the bow and lets go; the target is put in the arrow's way
    private void shootAt(Enemy target) throws Exception {
        Host.press(Constants.DOWN_KEY);
        // Releasing as soon as the angle reaches 180 fixes the aim. The bow then draws until speed
        // reaches 2, and the release sets the shot flag.
        Host.waitFor("a level aim", () -> core.angle >= 180);
        Host.release(Constants.DOWN_KEY);
        Host.press(Constants.LEFT_KEY);
        Host.waitFor("the bow drawn", () -> core.speed >= 2);
        Host.release(Constants.LEFT_KEY);
        assertEquals(1, core.isShot);
        // The enemy is placed only after the release, so it stands halfway across while the arrow
        // is in flight.
        target.xCord = game.WW / 2;
    }

    //Holds an aim key until the angle reaches its limit, and checks that it stays there
    private void holdAim(int keyCode, final float limit) throws Exception {
        Host.press(keyCode);
        Host.waitFor("the aim's limit", () -> core.angle == limit);
        // The pause shows that the angle is held at the limit rather than passing through it.
        Thread.sleep(300);
        assertEquals(limit, core.angle, 0);
        Host.release(keyCode);
    }

    @Test
    public void playShowsTheGameWithItsLifeBarAndEnemiesWalkingIn() throws Exception {
        assertEquals(game.gameScreen, game.screen);
        assertEquals(game.WW / 2, life());
        for (int i = 0; i < game.maxEnemy; i++) {
            assertNotNull(game.enemy[i]);
        }
        final Enemy first = game.enemy[0];
        final int x = first.xCord;
        Host.waitFor("an enemy walking in", () -> first.xCord < x);
    }

    @Test
    public void aimStaysBetweenItsLimitsAndTheDrawnBowShootsAnArrowThatLandsAndComesBack() throws Exception {
        clearField();
        holdAim(Constants.UP_KEY, 100);
        // These are written directly so that the downward aim starts near its limit of 220 instead
        // of travelling all the way from 100.
        core.angle = 200;
        core.bowAngle = 20;
        holdAim(Constants.DOWN_KEY, 220);

        int restX = core.arrowX;
        Host.press(Constants.LEFT_KEY);
        Host.waitFor("the bow drawn", () -> core.speed >= 3);
        // While the key is held the bow only draws; the shot flag changes on release.
        assertEquals(0, core.isShot);
        Host.release(Constants.LEFT_KEY);
        assertEquals(1, core.isShot);
        Host.waitFor("the arrow to land", () -> core.isArrowInPos == 1);
        assertTrue(core.arrowX > restX);
        // After landing, LoopConter is above zero and the shot stays set until OK brings the arrow
        // back to restX.
        assertTrue(core.LoopConter > 0);
        Host.key(Constants.OK_KEY);
        assertEquals(0, core.isShot);
        assertEquals(restX, core.arrowX);
    }

    @Test
    public void anArrowThatMeetsAnEnemyDestroysItScoresAndTheEnemyIsReplaced() throws Exception {
        clearField();
        final Enemy target = game.enemy[0];
        target.enemyBoss = false;
        shootAt(target);
        Host.waitFor("the hit", () -> target.destroy);
        assertEquals(1, game.score);
        Host.waitFor("a new enemy", () -> game.enemy[0] != target && game.enemy[0] != null);
    }

    @Test
    public void aBossLosesHalfItsLifeToAHitAndFallsOnTheSecond() throws Exception {
        clearField();
        final Enemy boss = game.enemy[0];
        boss.enemyBoss = true;
        shootAt(boss);
        // One hit brings bossLife to 15 with neither a kill nor a score; the second hit destroys
        // the boss.
        Host.waitFor("the first hit", () -> boss.bossLife == 15);
        assertFalse(boss.destroy);
        assertEquals(0, game.score);
        shootAt(boss);
        Host.waitFor("the boss to fall", () -> boss.destroy);
        assertEquals(1, game.score);
    }

    @Test
    public void enemiesStopAtTheTowerAndDrainTheLifeBarToGameOver() throws Exception {
        for (int i = 0; i < game.maxEnemy; i++) {
            // Every enemy is placed halfway across, so they all reach the tower together.
            game.enemy[i].xCord = game.WW / 2;
        }
        final Enemy first = game.enemy[0];
        Host.waitFor("an enemy at the tower", () -> first.enemyStand);
        int x = first.xCord;
        int life = life();
        // A standing enemy keeps the same x for 300 ms while the life bar shrinks.
        Thread.sleep(300);
        assertEquals(x, first.xCord);
        assertTrue(life() < life);
        Host.waitFor("the game-over screen", () -> game.screen == game.gameOverScreen);
    }

    @Test
    public void afterGameOverTheLeftSoftKeyRetriesAndTheBackButtonLeaves() throws Exception {
        // A life bar of zero width is enough to bring up game over.
        Host.set(game, "PLWidth", Integer.valueOf(0));
        Host.waitFor("the game-over screen", () -> game.screen == game.gameOverScreen);
        Host.key(Constants.LEFT_SOFT_KEY);
        assertEquals(game.gameScreen, game.screen);
        assertEquals(game.WW / 2, life());
        Host.set(game, "PLWidth", Integer.valueOf(0));
        Host.waitFor("the game-over screen", () -> game.screen == game.gameOverScreen);
        // The back button is drawn in the bottom-right corner, and touching it leaves for the
        // menu.
        Host.touch(game.WW - 1, game.HH - 1);
        Host.waitFor("the menu", () -> Host.current() instanceof MainCanvas);
    }

    @Test
    public void theLeftSoftKeyPausesAndThePauseButtonResumes() throws Exception {
        clearField();
        final Enemy first = game.enemy[0];
        Host.key(Constants.LEFT_SOFT_KEY);
        assertTrue(game.isPaused);
        // The first sleep lets any frame already under way finish before x is sampled.
        Thread.sleep(200);
        int x = first.xCord;
        Thread.sleep(500);
        assertEquals(x, first.xCord);
        // The pause button sits in the bottom-left corner.
        Host.touch(1, game.HH - 1);
        assertFalse(game.isPaused);
        Host.waitFor("the game moving again", () -> first.xCord < x);
    }

    @Test
    public void theRightSoftKeyResetsTheGameAndShowsTheMenu() throws Exception {
        game.score = 3;
        Host.key(Constants.RIGHT_SOFT_KEY);
        Host.waitFor("the menu", () -> Host.current() instanceof MainCanvas);
        assertEquals(0, game.score);
    }
}
