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
        GameScreen.selectedMission = 0;
        Game.press(screen.getKeyCode(Canvas.RIGHT));
        Game.press(Game.LEFT_SOFT);
        assertEquals(29, GameScreen.screenState);
        Game.tick(1);
    }

    @Test
    public void theItemsBoughtCostTheirPointsAndArmMissionTwo() {
        shop(4700);
        // item 0, the Uzi (3000), then DOWN to item 2, two rounds (300 each), and item 3, mines (800)
        assertEquals(0, screen.choiceIndex);
        Game.press(Game.LEFT_SOFT);
        assertEquals(1700, screen.inventory[3]);
        assertEquals(1, screen.cellState[0][1]);
        // a buy puts the cursor back on the first row left to buy (1, out of reach)
        for (int row : new int[] {2, 2, 3}) {
            while (screen.choiceIndex != row) {
                Game.press(screen.getKeyCode(Canvas.DOWN));
            }
            Game.press(Game.LEFT_SOFT);
        }
        assertEquals(2, screen.thirdItemCount);
        assertEquals(300, screen.inventory[3]);
        // on to the summary, then briefing, intro, play: 30 rounds with the Uzi and 30 a round bought,
        // three mines a pack
        Game.press(Game.LEFT_SOFT);
        assertEquals(35, GameScreen.screenState);
        int before = screen.ammo;
        Game.press(Game.LEFT_SOFT, 3);
        assertEquals(11, GameScreen.screenState);
        assertEquals(before + 90, screen.ammo);
        assertEquals(3, screen.idleLimit);
        // message 32 tells of the weapons; a step gives the player a facing; '*' takes the Uzi,
        // whose shot spends a round a press (held or not), then the mines
        Game.press(Canvas.KEY_NUM5);
        assertFalse(screen.actionPending);
        Game.press(screen.getKeyCode(Canvas.RIGHT));
        Game.press(Canvas.KEY_STAR);
        assertEquals(1, screen.weaponMode);
        Game.hold(Canvas.KEY_NUM5, 3);
        Game.hold(Canvas.KEY_NUM5, 3);
        assertEquals(before + 88, screen.ammo);
        Game.press(Canvas.KEY_STAR);
        assertEquals(2, screen.weaponMode);
        Game.press(Canvas.KEY_NUM5);
        assertEquals(1, screen.mineCount);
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
