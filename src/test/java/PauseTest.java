/*
 * Checks that play and a mini-game both pause into screen state 10 and resume where they stopped,
 * whether the right soft key pauses or the MIDlet's startApp and pauseApp calls do. One screen is
 * shared from Game.start, and each test first brings it into mission 1 play through play().
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;

import org.junit.BeforeClass;
import org.junit.Test;

public class PauseTest {
    static GameScreen screen;

    @BeforeClass
    public static void start() throws Exception {
        screen = Game.start();
        Game.tick(100);
    }

    // Mission 1 from its briefing (20) and intro (19): the left soft key starts play.
    static void play() {
        GameScreen.mode = 0;
        GameScreen.screenState = 20;
        screen.initScreen();
        Game.press(Game.LEFT_SOFT, 2);
        assertEquals(11, GameScreen.screenState);
        Game.tick(5);
    }

    @Test
    public void backPausesAndTheFirstRowResumesWherePlayWas() {
        play();
        // The shifted position is one only play could hold, so finding it again after resuming
        // shows the level was not rebuilt.
        screen.playerX += 7;
        int x = screen.playerX;
        Game.press(Game.RIGHT_SOFT);
        assertEquals(10, GameScreen.screenState);
        // leaving for the main menu, answered no, comes back to the pause menu
        Game.press(Game.RIGHT_SOFT);
        assertEquals(21, GameScreen.screenState);
        Game.press(Game.RIGHT_SOFT);
        assertEquals(10, GameScreen.screenState);
        Game.press(Game.LEFT_SOFT);
        assertEquals(11, GameScreen.screenState);
        assertEquals(x, screen.playerX);
    }

    @Test
    public void thePhonesPauseAndResume() throws Exception {
        play();
        Game.midlet.startApp();
        Game.midlet.pauseApp();
        // The wait leaves the pause time to land before the state is read; pausing a second time
        // while paused still leaves state 10.
        Thread.sleep(250);
        assertEquals(10, GameScreen.screenState);
        Game.midlet.startApp();
        Game.midlet.pauseApp();
        Thread.sleep(250);
        assertEquals(10, GameScreen.screenState);
        Game.press(Game.LEFT_SOFT);
        assertEquals(11, GameScreen.screenState);
    }

    @Test
    public void aMiniGamePausesAndResumes() {
        play();
        // message 1 ("Press 5 to hack ...") opens the lanes game
        screen.actionPending = true;
        GameScreen.messageState = 1;
        Game.press(Canvas.KEY_NUM5);
        assertEquals(30, GameScreen.screenState);
        Game.tick(3);
        Game.press(Game.RIGHT_SOFT);
        assertEquals(10, GameScreen.screenState);
        Game.press(Game.LEFT_SOFT);
        // Resuming goes back to the mini-game's state 30, not to play's 11.
        assertEquals(30, GameScreen.screenState);
    }
}
