import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;

import org.junit.BeforeClass;
import org.junit.Test;

public class ShopTest {
    static GameScreen screen;

    @BeforeClass
    public static void toTheMainMenu() throws Exception {
        screen = Game.start();
        Game.tick(100);
        Game.press(Game.LEFT_SOFT, 2);
        assertEquals(3, GameScreen.screenState);
    }

    // From the score table to the main menu, a new game (row 0 clears the progress) and the story
    // page to mission select; with the given points, RIGHT to mission 2 and the left soft key
    // open its shop.
    static void shop(int points) {
        screen.hasCard = false;
        screen.selectionIndex = 0;
        GameScreen.screenState = 34;
        screen.initScreen();
        Game.press(Game.LEFT_SOFT, 3);
        assertEquals(4, GameScreen.screenState);
        screen.inventory[3] = points;
        GameScreen.levelNumber = 2;
        GameScreen.selectedIndex2 = 0;
        Game.press(screen.getKeyCode(Canvas.RIGHT));
        Game.press(Game.LEFT_SOFT);
        assertEquals(29, GameScreen.screenState);
        Game.tick(1);
    }

    @Test
    public void anItemBoughtCostsItsPointsAndReachesTheNextMission() {
        shop(3400);
        // item 0 (3000) first, then DOWN to item 2 (300)
        assertEquals(0, screen.choiceIndex);
        Game.press(Game.LEFT_SOFT);
        assertEquals(400, screen.inventory[3]);
        assertEquals(1, screen.cellState[0][1]);
        Game.press(screen.getKeyCode(Canvas.DOWN));
        assertEquals(2, screen.choiceIndex);
        Game.press(Game.LEFT_SOFT);
        assertEquals(100, screen.inventory[3]);
        assertEquals(1, screen.thirdItemCount);
        // nothing more can be bought: the left key goes on to the summary, then briefing, intro, play
        Game.press(Game.LEFT_SOFT);
        assertEquals(35, GameScreen.screenState);
        int before = screen.bonusTimer;
        Game.press(Game.LEFT_SOFT, 3);
        assertEquals(11, GameScreen.screenState);
        assertEquals(before + 30 + 30, screen.bonusTimer);
    }

    @Test
    public void theShopRefusesAnItemThePointsDoNotCover() {
        shop(2999);
        // item 0 costs 3000: the left key goes on to the summary and takes nothing
        Game.press(Game.LEFT_SOFT);
        assertEquals(35, GameScreen.screenState);
        assertEquals(2999, screen.inventory[3]);
        assertEquals(0, screen.cellState[0][1]);
    }

    @Test
    public void aOnceOnlyItemCannotBeBoughtTwice() {
        shop(6500);
        Game.press(Game.LEFT_SOFT);
        assertEquals(3500, screen.inventory[3]);
        // back up to item 0: bought already, so the left key goes on instead
        Game.press(screen.getKeyCode(Canvas.UP));
        assertEquals(0, screen.choiceIndex);
        Game.press(Game.LEFT_SOFT);
        assertEquals(35, GameScreen.screenState);
        assertEquals(3500, screen.inventory[3]);
    }
}
