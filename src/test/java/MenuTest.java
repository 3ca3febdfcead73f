import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;

import org.junit.BeforeClass;
import org.junit.Test;

public class MenuTest {
    static GameScreen screen;

    @BeforeClass
    public static void toTheMainMenu() throws Exception {
        screen = Game.start();
        Game.tick(100);
        // the first question: yes turns the sound on, then the hint screen
        Game.press(Game.LEFT_SOFT);
        assertTrue(GameScreen.active);
        assertEquals(2, GameScreen.screenState);
        Game.press(Game.LEFT_SOFT);
        assertEquals(3, GameScreen.screenState);
    }

    // The main menu, with or without saved progress (the "continue" row).
    static void menu(boolean saved) {
        screen.hasCard = saved;
        screen.selectionIndex = saved ? 1 : 0;
        GameScreen.screenState = 3;
        screen.initScreen();
        GameScreen.cursorPos = 0;
    }

    static void choose(int row) {
        menu(screen.hasCard);
        Game.press(Canvas.KEY_NUM8, row);
        Game.press(Game.LEFT_SOFT);
    }

    @Test
    public void theMainMenuRowsLeadToTheirScreensAndBack() {
        // no saved progress: six rows, the cursor goes round from the last to the first
        menu(false);
        Game.press(Canvas.KEY_NUM8, 6);
        assertEquals(0, GameScreen.cursorPos);
        Game.press(Canvas.KEY_NUM2);
        assertEquals(5, GameScreen.cursorPos);
        int[] screens = {5, 26, 7, -1, 8, 9};
        for (int row = 0; row < 6; row++) {
            if (screens[row] > 0) {
                choose(row);
                assertEquals("row " + row, screens[row], GameScreen.screenState);
            }
        }
        // an info page goes back with the right soft key
        Game.press(Game.RIGHT_SOFT);
        assertEquals(3, GameScreen.screenState);
    }

    @Test
    public void theSoundRowTurnsTheSoundOffAndOn() {
        boolean before = GameScreen.active;
        menu(false);
        choose(3);
        assertEquals(!before, GameScreen.active);
        assertEquals(3, GameScreen.screenState);
        Game.press(Game.LEFT_SOFT);
        assertEquals(before, GameScreen.active);
    }

    @Test
    public void aYesNoDialogGoesBothWays() {
        // the right soft key on the main menu asks whether to quit; no goes back
        menu(false);
        Game.press(Game.RIGHT_SOFT);
        assertEquals(33, GameScreen.screenState);
        Game.press(Game.RIGHT_SOFT);
        assertEquals(3, GameScreen.screenState);
        // with progress saved, a new game asks first: yes clears the progress for the story page
        menu(true);
        screen.inventory[3] = 500;
        choose(1);
        assertEquals(25, GameScreen.screenState);
        Game.press(Game.LEFT_SOFT);
        assertEquals(5, GameScreen.screenState);
        assertEquals(0, screen.inventory[3]);
    }
}
