import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;

import org.junit.BeforeClass;
import org.junit.Test;

// Mission 2 (mode 1) on the placeholder level 11342 (tools/levels/11342.txt): the player starts in the
// middle of the view in room 4, whose laser is down-left; down-right (DOWN) lie zone 17 (the dialogs
// 28 to 31), the trigger of message 10 (the mirror mini-game) and, once that is won, the exit.
public class MissionTwoTest {
    static GameScreen screen;

    @BeforeClass
    public static void boot() throws Exception {
        screen = Game.start();
    }

    // Mission 2 from a fresh level (it opens after mission 1).
    static void play() {
        GameScreen.levelNumber = 2;
        GameScreen.mode = 1;
        GameScreen.screenState = 11;
        screen.initScreen();
    }

    // Steps in a direction (one press each) until a message shows, a laser holds the player or the
    // state changes.
    static void walk(int gameAction, int most) {
        for (int steps = 0; steps < most && GameScreen.screenState == 11 && !screen.actionPending && !GameScreen.laserHit; steps++) {
            Game.press(screen.getKeyCode(gameAction));
        }
    }

    @Test
    public void theDialogsTheMirrorHackAndTheExitWinWithPoints() {
        int prestige = screen.inventory[3];
        play();
        walk(Canvas.DOWN, 20);
        assertEquals(28, GameScreen.messageState);
        for (int message = 29; message <= 31; message++) {
            Game.press(Canvas.KEY_NUM5);
            assertEquals(message, GameScreen.messageState);
        }
        Game.press(Canvas.KEY_NUM5);
        assertFalse(screen.actionPending);
        walk(Canvas.DOWN, 20);
        assertEquals(10, GameScreen.messageState);
        Game.press(Canvas.KEY_NUM5);
        assertEquals(32, GameScreen.screenState);
        // the mirror mini-game won: mirror 1 (UP) at 70 and mirror 4 (UP three times) at 110, then fire
        Game.press(Canvas.KEY_NUM5);
        Game.press(Canvas.KEY_NUM2);
        Game.press(Canvas.KEY_NUM6, 3);
        Game.press(Canvas.KEY_NUM2, 3);
        Game.press(Canvas.KEY_NUM6, 5);
        Game.press(Canvas.KEY_NUM5);
        Game.tick(40);
        assertEquals(11, GameScreen.messageState);
        assertTrue(screen.exitOpen);
        // closing message 11 goes on with play, and the player stands at the exit
        Game.press(Canvas.KEY_NUM5);
        Game.tick(1);
        assertEquals(14, GameScreen.screenState);
        assertEquals(2500, GameScreen.ammoTotals[2]);
        assertEquals(prestige + 2500, screen.inventory[3]);
    }

    @Test
    public void theLaserHoldsThePlayerThenLosesAndRetryReplaysAFreshLevel() {
        play();
        walk(Canvas.LEFT, 10);
        assertTrue(GameScreen.laserHit);
        // held while the beam blinks, then the charge is gone
        int x = screen.playerX, y = screen.playerY;
        Game.hold(screen.getKeyCode(Canvas.LEFT), 2);
        assertEquals(11, GameScreen.screenState);
        assertEquals(x, screen.playerX);
        assertEquals(y, screen.playerY);
        Game.tick(3);
        assertEquals(15, GameScreen.screenState);
        Game.press(Game.LEFT_SOFT);
        assertEquals(11, GameScreen.screenState);
        assertEquals(15, screen.charge);
        assertFalse(GameScreen.laserHit);
        assertEquals(88, screen.playerX);
        // the retried level plays: its laser is where it was
        walk(Canvas.LEFT, 10);
        assertTrue(GameScreen.laserHit);
    }
}
