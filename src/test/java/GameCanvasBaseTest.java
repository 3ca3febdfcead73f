import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;

import org.junit.BeforeClass;
import org.junit.Test;

// The canvas base (loop, keys, saved records, level loader) as GameScreen runs on it.
public class GameCanvasBaseTest {
	static GameScreen screen;

	@BeforeClass
	public static void start() throws Exception {
		screen = Game.start();
	}

	@Test
	public void theLoopRunsCommandZeroFirstThenTicksUntilPaused() throws Exception {
		// showing the canvas ran command 0: it loaded what the splash draws
		assertNotNull(GameScreen.splashTop);
		int painted = screen.cntSplash;
		screen.showNotify();
		Thread.sleep(400);
		screen.hideNotify();
		Thread.sleep(200);
		int paused = screen.cntSplash;
		assertTrue(painted + " " + paused, paused > painted);
		Thread.sleep(300);
		assertEquals(paused, screen.cntSplash);
	}

	@Test
	public void aPressIsSeenUntilCommitFrameAndPhoneKeysMapToGameCodes() {
		screen.keyPressed(Canvas.KEY_NUM1);
		screen.keyPressed(screen.getKeyCode(Canvas.UP));
		screen.keyPressed(-6);
		screen.keyPressed(Canvas.KEY_POUND);
		assertTrue(screen.isPressed((byte) 17) && screen.isPressed((byte) 1) && screen.isPressed((byte) 3) && screen.isPressed((byte) 27));
		assertFalse(screen.isPressed((byte) 4));
		screen.commitFrame();
		assertFalse(screen.isPressed((byte) 17));
		screen.clearStatus();
	}

	@Test
	public void aSavedRecordIsReadBackAndNoneReadsAsNull() {
		assertNull(screen.openRecord(9));
		screen.saveRecord(9, new byte[] {1, 2});
		assertArrayEquals(new byte[] {1, 2}, screen.openRecord(9));
	}

	@Test
	public void aLevelsRecordsReachTheTablesWithTheirFields() {
		// the level's door sprites are made of the level's sets
		screen.loadLevelAssets();
		screen.loadLevel(4154);
		assertEquals(1, GameScreen.triggerCount);
		assertEquals(2, GameScreen.triggerMessages[0]);
		assertEquals(495, screen.drawX);
		// the camera: at (180, 380), half-width 45, range 100, sweeping 0..180 (mid 90), layer 2
		assertEquals(1, GameScreen.curveCount);
		assertArrayEquals(new short[] {0, 180, 380, 1, 45, 90, 0, 180, 100, 0, 0, 0, 0, 2}, GameScreen.curves[0]);
	}

	@Test
	public void sqrtRoundsDown() {
		assertEquals(5, GameCanvasBase.sqrt(35));
		assertEquals(6, GameCanvasBase.sqrt(36));
		assertEquals(46340, GameCanvasBase.sqrt(Integer.MAX_VALUE));
	}
}
