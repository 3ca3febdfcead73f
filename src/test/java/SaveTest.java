import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;

import org.junit.BeforeClass;
import org.junit.Test;

public class SaveTest {
    static GameScreen screen;

    @BeforeClass
    public static void start() throws Exception {
        screen = Game.start();
        Game.tick(100);
    }

    // The next start of the game: a new screen, as the MIDlet makes it, loads on its first command (0).
    static GameScreen nextStart() {
        GameScreen.levelNumber = 1;
        GameScreen.ammoTotals[0] = 0;
        GameScreen next = new GameScreen(Game.midlet);
        next.onCommand(0);
        return next;
    }

    @Test
    public void leavingPlayForTheMenuSavesWhatTheNextStartReads() {
        // mission 1 from its briefing and intro, then BACK and yes to the main menu
        GameScreen.mode = 0;
        GameScreen.screenState = 20;
        screen.initScreen();
        Game.press(Game.LEFT_SOFT, 2);
        assertEquals(11, GameScreen.screenState);
        screen.inventory[3] = 1234;
        GameScreen.levelNumber = 2;
        GameScreen.ammoTotals[0] = 2000;
        screen.firstItemLocked = true;
        Game.press(Game.RIGHT_SOFT, 2);
        assertEquals(21, GameScreen.screenState);
        Game.press(Game.LEFT_SOFT);
        assertEquals(3, GameScreen.screenState);

        GameScreen next = nextStart();
        assertTrue(next.hasCard);
        // the main menu's "continue" row
        assertEquals(1, next.selectionIndex);
        assertEquals(1234, next.inventory[3]);
        assertEquals(2, GameScreen.levelNumber);
        assertEquals(2000, GameScreen.ammoTotals[0]);
        assertEquals(2000, GameScreen.ammoTotals[3]);
        // item 0, bought once for good, is bought again for the next mission
        assertTrue(next.firstItemLocked);
        assertEquals(1, next.cellState[0][1]);
    }

    @Test
    public void thePhoneEndingTheGameSaves() {
        screen.inventory[3] = 777;
        Game.midlet.destroyApp(true);
        assertEquals(777, nextStart().inventory[3]);
    }

    @Test
    public void winningAMissionAddsItsPointsAndSaves() {
        GameScreen.mode = 0;
        GameScreen.screenState = 20;
        screen.initScreen();
        Game.press(Game.LEFT_SOFT, 2);
        assertEquals(11, GameScreen.screenState);
        GameScreen.levelNumber = 1;
        screen.inventory[3] = 100;
        // the exit reached (the step updatePlay takes once the exit is open)
        screen.playerX = screen.drawX + 15;
        screen.playerY = screen.hotspotY + 15;
        screen.checkDamage();
        assertEquals(12, GameScreen.screenState);
        // the score is alarmMeter + bonusA + bonusB, 2000 untouched; mission 2 opens
        assertEquals(2100, screen.inventory[3]);
        assertEquals(2, GameScreen.levelNumber);
        assertEquals(2100, nextStart().inventory[3]);
        assertEquals(2, GameScreen.levelNumber);
    }

    @Test
    public void theNameIsEnteredByMultiTapBeforeTheScoreTableAndTheShop() {
        GameScreen.screenState = 12;
        screen.initScreen();
        Game.press(Game.LEFT_SOFT);
        assertEquals(24, GameScreen.screenState);
        // 5 twice is K, 2 starts the next character, * clears it again, 0 is a space
        Game.press(Canvas.KEY_NUM5, 2);
        Game.press(Canvas.KEY_NUM2);
        assertEquals("KA", new String(GameScreen.nameChars, 0, GameScreen.textLength));
        Game.press(Canvas.KEY_STAR);
        Game.press(Canvas.KEY_NUM0);
        assertEquals("K ", new String(GameScreen.nameChars, 0, GameScreen.textLength));
        // the score table; with points for the cheapest item its right key goes to mission select
        screen.inventory[3] = 300;
        Game.press(Game.LEFT_SOFT);
        assertEquals(34, GameScreen.screenState);
        Game.press(Game.RIGHT_SOFT);
        assertEquals(4, GameScreen.screenState);
    }
}
