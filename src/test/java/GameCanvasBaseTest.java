import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

import org.junit.BeforeClass;
import org.junit.Test;

public class GameCanvasBaseTest {

	static class TestMIDlet extends MIDlet {
		protected void startApp() {
		}

		protected void pauseApp() {
		}

		protected void destroyApp(boolean unconditional) {
		}
	}

	// The smallest screen: it logs what the base calls and reads keys 17 and 18 on every update.
	static class TestCanvas extends GameCanvasBase {
		final StringBuffer log = new StringBuffer();

		TestCanvas() {
			super(app);
		}

		public void onCommand(int code) {
			log.append("cmd" + code + " ");
		}

		public void update() {
			log.append("update" + (isPressed((byte) 17) ? "+17" : "") + (isPressed((byte) 18) ? "+18" : "") + " ");
			redraw();
		}

		public void drawScreen(Graphics g) {
			log.append("paint ");
		}

		public void allocateWorldTables(int table, int size) {
			log.append("table" + table + "=" + size + " ");
		}

		public void storeRecord(int type, int x, int y) {
			log.append("rec" + type + "@" + x + "," + y);
			if (type == 214) {
				log.append(":" + readBits(16) + "," + readBits(2) + "," + readBits(18) + "," + readFlag());
			} else {
				readBits(0);
			}
			log.append(" ");
		}

		// Shows the canvas, which starts the loop, until the log holds part, then pauses the loop.
		String runUntil(String part) throws InterruptedException {
			setFrameDelay(5);
			Display.getDisplay(midlet).setCurrent(this);
			for (int i = 0; i < 400 && log.toString().indexOf(part) < 0; i++) {
				Thread.sleep(5);
			}
			hideNotify();
			return log.toString();
		}
	}

	static MIDlet app;

	@BeforeClass
	public static void boot() {
		Emulator.boot();
		app = new TestMIDlet();
		// the emulator paints the current MIDlet's display
		org.microemu.MIDletBridge.setCurrentMIDlet(app);
	}

	@Test
	public void loopRunsCommandZeroThenUpdateThenPaint() throws Exception {
		String log = new TestCanvas().runUntil("update paint ");
		// command 0 runs before anything is drawn
		assertTrue(log, log.startsWith("cmd0 ") && log.indexOf("update paint ") > 0);
		// pausing the loop leaves play for the pause menu
		assertTrue(log, log.endsWith("cmd1 "));
	}

	@Test
	public void pressIsSeenUntilCommitFrame() {
		TestCanvas c = new TestCanvas();
		c.keyPressed(Canvas.KEY_NUM1);
		assertTrue(c.isPressed((byte) 17));
		c.commitFrame();
		assertFalse(c.isPressed((byte) 17));
	}

	@Test
	public void phoneKeysMapToGameCodes() {
		TestCanvas c = new TestCanvas();
		c.keyPressed(c.getKeyCode(Canvas.UP));
		c.keyPressed(-6);
		c.keyPressed(Canvas.KEY_POUND);
		assertTrue(c.isPressed((byte) 1) && c.isPressed((byte) 3) && c.isPressed((byte) 27));
		assertFalse(c.isPressed((byte) 4));
	}

	@Test
	public void tappedKeyDropsAfterOneTickWhileHeldKeyStays() throws Exception {
		TestCanvas c = new TestCanvas();
		c.setRepeatDelay(1000);
		c.keyPressed(Canvas.KEY_NUM1);
		c.keyReleased(Canvas.KEY_NUM1);
		c.keyPressed(Canvas.KEY_NUM2);
		// the display's own paints come in between, as they fall
		String log = c.runUntil("update+18 ").replaceAll("paint ", "");
		assertTrue(log, log.startsWith("cmd0 update+17+18 update+18 "));
	}

	@Test
	public void savedRecordIsReadBack() {
		TestCanvas c = new TestCanvas();
		assertNull(c.openRecord(9));
		c.writeBuffer = new byte[256];
		c.writeBoolean(true);
		c.writeInt(-70000);
		c.saveRecord(9, c.writeBuffer);
		c.myRs = c.openRecord(9);
		assertTrue(c.readBoolean());
		assertEquals(-70000, c.readInt());
		// a second save replaces the first
		c.saveRecord(9, new byte[] {5});
		assertArrayEquals(new byte[] {5}, c.openRecord(9));
	}

	@Test
	public void levelRecordsReachTheCallbacks() throws Exception {
		ByteArrayOutputStream level = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(level);
		out.writeShort(1); // tables
		out.writeShort(214);
		out.writeShort(3);
		out.writeShort(2); // records
		out.writeByte(0);
		out.writeShort(-4);
		out.writeShort(7);
		out.writeByte(214);
		out.writeShort(10);
		out.writeShort(20);
		out.writeShort(-2); // readBits(16)
		out.writeByte(3); // readBits(2)
		out.writeInt(70000); // readBits(18)
		out.writeByte(1); // readFlag()
		// pack 63 with the level as its only entry (the layout PackedResources.readHeader reads)
		ByteArrayOutputStream pack = new ByteArrayOutputStream();
		DataOutputStream p = new DataOutputStream(pack);
		p.writeByte(0);
		p.writeChar(1);
		p.writeShort(level.size());
		p.writeByte(0);
		p.writeInt(level.size());
		p.write(level.toByteArray());
		File dir = new File(GameCanvasBaseTest.class.getResource("GameCanvasBaseTest.class").toURI()).getParentFile();
		FileOutputStream f = new FileOutputStream(new File(dir, "RP63.rp"));
		f.write(pack.toByteArray());
		f.close();

		TestCanvas c = new TestCanvas();
		c.showLevelTitle(63 << 10);
		assertEquals("table214=3 rec0@-4,7 rec214@10,20:-2,3,70000,true ", c.log.toString());
	}

	@Test
	public void sqrtRoundsDown() {
		assertEquals(0, GameCanvasBase.sqrt(0));
		assertEquals(5, GameCanvasBase.sqrt(35));
		assertEquals(6, GameCanvasBase.sqrt(36));
		assertEquals(46340, GameCanvasBase.sqrt(Integer.MAX_VALUE));
	}
}
