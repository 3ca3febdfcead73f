import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;

import org.junit.BeforeClass;
import org.junit.Test;

public class MiniGameTest {
    static GameScreen screen;

    @BeforeClass
    public static void boot() throws Exception {
        screen = Game.start();
    }

    // Play in the mode with a hacking prompt up, as checkTriggers leaves it; 5 answers the prompt.
    static AlarmGame hack(int mode, int message) throws Exception {
        GameScreen.mode = mode;
        GameScreen.screenState = 11;
        screen.initScreen();
        screen.exitOpen = false;
        screen.actionPending = true;
        GameScreen.messageState = (byte) message;
        Game.press(Canvas.KEY_NUM5);
        java.lang.reflect.Field f = GameScreen.class.getDeclaredField("animator");
        f.setAccessible(true);
        return (AlarmGame) f.get(screen);
    }

    static void assertBackInPlay(int message) {
        assertEquals(11, GameScreen.screenState);
        assertEquals(message, GameScreen.messageState);
        assertTrue(screen.actionPending);
    }

    // Lanes: the number key of each candle while it crosses its bar, until 10 are scored.
    static void winLanes(AlarmGame a) {
        assertEquals(30, GameScreen.screenState);
        // the candles drawn again from a known sequence, so the run is the same every time
        a.rng = new java.util.Random(3);
        a.resetLevel();
        Game.press(Canvas.KEY_NUM5);
        assertFalse(a.intro);
        for (int t = 0; t < 5000 && GameScreen.screenState == 30; t++) {
            int[] lane = a.lanes[a.hitIndex];
            if (lane[4] == a.kindSecond && lane[1] - a.fallSpeed >= a.barY - a.itemHeight) {
                Game.press(Canvas.KEY_NUM0 + lane[3]);
            } else {
                Game.tick(1);
            }
        }
        assertEquals(0, a.missCount);
    }

    @Test
    public void theLanesAreWonByAnsweringEveryCandleOnTheBar() throws Exception {
        winLanes(hack(0, 1));
        assertBackInPlay(12);
        assertFalse(screen.alarmTriggered);
        // closing the message goes on with play
        Game.press(Canvas.KEY_NUM5);
        assertFalse(screen.actionPending);
    }

    // The server's round (message 2, mode 0) won: message 14 and the exit opens.
    @Test
    public void theServerRoundWonOpensTheExit() throws Exception {
        winLanes(hack(0, 2));
        assertBackInPlay(14);
        assertTrue(screen.exitOpen);
        assertFalse(screen.isBoss);
    }

    // The clock counts a second each second once the intro is over (its first frame counts one at once).
    @Test
    public void theClockCountsASecondEachSecond() throws Exception {
        AlarmGame a = hack(0, 2);
        Game.press(Canvas.KEY_NUM5);
        Game.tick(1);
        assertEquals(59, a.secondsLeft);
        Thread.sleep(1100);
        Game.tick(1);
        assertEquals(58, a.secondsLeft);
    }

    // Three taps that hit no candle lose the boss round (the intro ends with a tap on its strip).
    @Test
    public void theLanesAreLostByThreeMisses() throws Exception {
        AlarmGame a = hack(0, 2);
        screen.pointerPressed(88, 204);
        Game.tick(1);
        assertFalse(a.intro);
        for (int i = 0; i < 3; i++) {
            screen.pointerPressed(88, 20);
            Game.tick(1);
        }
        Game.tick(1);
        assertBackInPlay(13);
        assertFalse(screen.exitOpen);
    }

    // Mirror beams: with the three left mirrors turned upright (90) the beam runs past them straight up
    // into the right alarm. RIGHT turns the selected mirror, DOWN selects the one before (0, 4, 2).
    @Test
    public void theBeamsAreLostByFiringIntoTheAlarm() throws Exception {
        AlarmGame a = hack(1, 10);
        assertEquals(32, GameScreen.screenState);
        Game.press(Canvas.KEY_NUM5);
        for (int m = 0; m < 3; m++) {
            Game.press(Canvas.KEY_NUM6, 4);
            Game.press(Canvas.KEY_NUM8, 2);
        }
        assertEquals(90, a.slotTable[2][2]);
        Game.press(Canvas.KEY_NUM5);
        assertTrue(a.launched);
        Game.tick(40);
        assertBackInPlay(13);
    }

    // The beams won (mirror 1 at 70, mirror 4 at 110): MissionTwoTest plays it on the way to mission 2's exit.
}
