/*
 * Drives the game clock in two steps and checks that screenState is 0 after 30 ticks and 1 after
 * 100 in total.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class StartTest {
    @Test
    public void theMidletStartsAndTheSplashGivesWayToTheFirstQuestion() throws Exception {
        Game.start();
        Game.tick(30);
        assertEquals(0, GameScreen.screenState);
        // the splash lasts 90 paints, one a tick
        Game.tick(70);
        assertEquals(1, GameScreen.screenState);
    }
}
