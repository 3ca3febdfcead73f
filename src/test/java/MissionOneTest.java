import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;

import org.junit.BeforeClass;
import org.junit.Test;

// Mission 1 (mode 0) on the placeholder level 4154 (tools/levels/4154.txt): the player starts in the
// middle of the view, the hack trigger (message 2) is nine steps up-right, the exit thirty.
public class MissionOneTest {
    static GameScreen screen;

    @BeforeClass
    public static void boot() throws Exception {
        screen = Game.start();
    }

    // Mission 1 from a fresh level (the last one left as the game leaves a level), its opening message closed with 5.
    static void play() {
        screen.reset();
        GameScreen.mode = 0;
        GameScreen.screenState = 11;
        screen.initScreen();
        Game.tick(1);
        assertEquals(5, GameScreen.messageState);
        Game.press(Canvas.KEY_NUM5);
        assertFalse(screen.actionPending);
    }

    // Steps in a direction (one press each) until a message shows or the state changes.
    static int walk(int gameAction, int most) {
        int steps = 0;
        while (steps < most && GameScreen.screenState == 11 && !screen.actionPending) {
            Game.press(screen.getKeyCode(gameAction));
            steps++;
        }
        return steps;
    }

    @Test
    public void theServerHackOpensTheExitAndReachingItWinsWithPoints() {
        int prestige = screen.inventory[3];
        play();
        walk(Canvas.RIGHT, 20);
        assertEquals(2, GameScreen.messageState);
        Game.press(Canvas.KEY_NUM5);
        assertEquals(30, GameScreen.screenState);
        // the lanes mini-game won, as AlarmGame leaves it (AlarmGame's own tests play it)
        screen.exitOpen = true;
        GameScreen.screenState = 11;
        walk(Canvas.RIGHT, 30);
        assertEquals(12, GameScreen.screenState);
        assertEquals(2000, GameScreen.ammoTotals[0]);
        assertEquals(prestige + 2000, screen.inventory[3]);
    }

    // Zone 2, six steps left, holds a guard's post and lies in the camera's sweep: the guard gives chase and
    // attacks (animations 8-11) and costs energy, the camera raises the alarm, which takes the 2000 alarm points of a win.
    @Test
    public void inZoneTwoTheGuardAttacksAndTheCameraRaisesTheAlarm() throws Exception {
        play();
        walk(Canvas.LEFT, 7);
        for (int t = 0; t < 360 && !screen.alarmTriggered; t++)
            Game.tick(1);
        assertTrue(screen.alarmTriggered);
        assertEquals(0, screen.alarmMeter);
        // the alarm's countdown counts a second each second
        int countdown = screen.alertTimer;
        Thread.sleep(1100);
        Game.tick(1);
        assertEquals(countdown - 1, screen.alertTimer);
        LevelEntity guard = (LevelEntity) screen.sprites.elementAt(1);
        assertEquals(1, guard.type);
        assertTrue(guard.sprite.getSequence() >= 8 && guard.sprite.getSequence() <= 11);
        // its strike (frame 2 of the attack) costs energy
        for (int t = 0; t < 40 && screen.charge == 15; t++)
            Game.tick(1);
        assertTrue(screen.charge < 15);
    }

    // With its sweep at 40 the camera's cone runs across 0 degrees (355..85): it spots the player in zone 2 all the
    // same. Out of its range again, he is out of its sight: it sweeps on a degree a tick, as a camera that sees no one.
    @Test
    public void theCameraSpotsThePlayerAcrossZeroDegreesAndLosesHimOutOfRange() {
        play();
        while (GameScreen.curves[0][5] > 40)
            Game.tick(1);
        walk(Canvas.LEFT, 7);
        Game.tick(1);
        assertTrue(screen.alarmTriggered);
        walk(Canvas.RIGHT, 8);
        int angle = GameScreen.curves[0][5];
        Game.tick(2);
        assertEquals(angle - 2, GameScreen.curves[0][5]);
    }

    // Lost to the guard's strikes while he gives chase: in the retried level the guard gives chase again.
    @Test
    public void lostToTheGuardTheRetriedLevelsGuardGivesChaseAgain() {
        play();
        walk(Canvas.LEFT, 7);
        for (int t = 0; t < 100 && GameScreen.screenState == 11; t++)
            Game.tick(1);
        assertEquals(13, GameScreen.screenState);
        Game.press(Game.LEFT_SOFT);
        Game.press(Canvas.KEY_NUM5);
        walk(Canvas.LEFT, 7);
        Game.tick(1);
        assertEquals(1, ((LevelEntity) screen.sprites.elementAt(1)).state);
    }

    // Zone 11, two steps down, is the one the door ten steps down opens in (message 6); through it, the
    // player comes out by the door it leads to.
    @Test
    public void aDoorOpensInItsZoneAndLeadsToItsTwin() {
        play();
        walk(Canvas.DOWN, 12);
        assertEquals(6, GameScreen.messageState);
        Game.press(Canvas.KEY_NUM5);
        Game.tick(1);
        assertEquals(710, screen.playerX + screen.camera.getOffsetX());
        assertEquals(510, screen.playerY + screen.camera.getOffsetY());
    }

    @Test
    public void energyRunOutLosesAndRetryReplaysAFreshLevel() {
        play();
        screen.charge = 0;
        Game.tick(1);
        assertEquals(13, GameScreen.screenState);
        Game.press(Game.LEFT_SOFT);
        assertEquals(11, GameScreen.screenState);
        assertEquals(15, screen.charge);
        assertEquals(1, GameScreen.triggerCount);
        assertEquals(88, screen.playerX);
        // the level's one guard path, counted afresh
        assertEquals(1, screen.pathCount);
        // the retried level plays: its trigger is where it was
        Game.press(Canvas.KEY_NUM5);
        walk(Canvas.RIGHT, 20);
        assertEquals(2, GameScreen.messageState);
    }
}
