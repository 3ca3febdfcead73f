// The canvas base class of GameScreen (also named BaseCanvas): game loop, keys,
// saved records and the level loader.
import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;

public abstract class GameCanvasBase extends Canvas implements Runnable {
	protected MIDlet midlet;
	// The running loop thread; null while paused. started is set once command 0 has run.
	private volatile Thread loop;
	private boolean started;
	private int frameDelay = 100;
	private int repeatDelay;
	private int heldTicks;
	// One bit per key code: keyStates is what isPressed reads, heldKeys the keys down now.
	private int keyStates;
	private int heldKeys;
	// Keys pressed since the last update: released before it, they are still seen once.
	private int unseenKeys;
	// True while a key stays down that an update has seen: GameScreen's play lets such a held key
	// not restart its animation (a new press does).
	boolean pressed;
	// Last pointer press.
	public int pointerX, pointerY;
	// Saved record being read (readBuffer) or written (writeBuffer), with their positions.
	protected byte[] readBuffer;
	protected byte[] writeBuffer;
	protected int readIndex;
	protected int writeIndex;
	// The level resource while loadLevel reads it.
	private DataInputStream levelStream;

	public GameCanvasBase(MIDlet midlet) {
		this.midlet = midlet;
		setFullScreenMode(true);
	}

	public abstract void update();

	public abstract void drawScreen(Graphics g);

	public abstract void allocateWorldTables(int table, int size);

	public abstract void storeRecord(int type, int x, int y);

	protected void paint(Graphics g) {
		drawScreen(g);
	}

	// Command 0 on the first show (it loads what the first drawScreen needs), 5 on a resume; then the loop runs.
	public void showNotify() {
		if (loop == null) {
			onCommand(started ? 5 : 0);
			started = true;
			loop = new Thread(this);
			loop.start();
		}
	}

	public void hideNotify() {
		if (loop != null) {
			loop = null;
			onCommand(1);
		}
	}

	// The loop: one tick() per frame delay.
	public void run() {
		Thread self = Thread.currentThread();
		while (loop == self) {
			long start = System.currentTimeMillis();
			tick();
			long wait = frameDelay - (System.currentTimeMillis() - start);
			if (wait > 0) {
				try {
					Thread.sleep(wait);
				} catch (InterruptedException e) {
				}
			}
		}
	}

	// One step of the game: update(), then the keys' state for the next step.
	void tick() {
		update();
		unseenKeys = 0;
		pressed = heldKeys != 0;
		// A key released since it was pressed has been seen by this update: it drops out.
		keyStates &= heldKeys;
		if (heldKeys != 0 && ++heldTicks >= repeatDelay) {
			keyStates |= heldKeys;
			heldTicks = 0;
		}
	}

	public void setFrameDelay(int ms) {
		frameDelay = ms;
	}

	public void setRepeatDelay(int ticks) {
		repeatDelay = ticks;
	}

	// Ticks since the last update: the loop runs one update per tick.
	public int querySignal() {
		return 1;
	}

	public void redraw() {
		repaint();
		serviceRepaints();
	}

	public void processEvent(int code) {
		onCommand(code);
	}

	// GameScreen handles 0 (load), 1 (back to the pause menu), 3 (save) and 5 (restart the
	// sequence) and then calls this; what code 2 (OPEN) should do the code does not tell, so
	// the base does nothing with any code.
	public void onCommand(int code) {
	}

	public void quit() {
		loop = null;
		midlet.notifyDestroyed();
	}

	protected void keyPressed(int keyCode) {
		int bit = 1 << keyCodeOf(keyCode);
		keyStates |= bit;
		unseenKeys |= bit;
		heldKeys |= bit;
		heldTicks = 0;
	}

	protected void keyReleased(int keyCode) {
		int bit = 1 << keyCodeOf(keyCode);
		heldKeys &= ~bit;
		// A key an update has seen while it was down drops out now.
		if ((unseenKeys & bit) == 0) {
			keyStates &= ~bit;
		}
		pressed &= heldKeys != 0;
	}

	// The game's code for a phone key: 16+d digit d, 27 '#', 3/4 left/right soft key,
	// 29 '*' or clear, else the game action (1 UP, 2 LEFT, 5 RIGHT, 6 DOWN, 8 FIRE, 10 GAME_B); 0 none.
	private int keyCodeOf(int keyCode) {
		if (keyCode >= KEY_NUM0 && keyCode <= KEY_NUM9) {
			return 16 + keyCode - KEY_NUM0;
		}
		switch (keyCode) {
		case KEY_STAR:
			return 29;
		case KEY_POUND:
			return 27;
		case -6:
			return 3;
		case -7:
			return 4;
		case -8:
			return 29;
		}
		int action = getGameAction(keyCode);
		return action == UP || action == DOWN || action == LEFT || action == RIGHT || action == FIRE
				|| action == GAME_B ? action : 0;
	}

	public boolean isPressed(byte code) {
		return (keyStates & (1 << code)) != 0;
	}

	// Clears the presses seen this tick, so that one press acts once.
	public void commitFrame() {
		keyStates = 0;
	}

	public void clearStatus() {
		keyStates = 0;
		heldKeys = 0;
	}

	protected void pointerPressed(int x, int y) {
		pointerX = x;
		pointerY = y;
		Input.pointerEvent(1, x, y);
	}

	// The bytes saved under id, null when nothing is stored.
	public byte[] openRecord(int id) {
		try {
			RecordStore rs = RecordStore.openRecordStore("r" + id, false);
			byte[] data = rs.getRecord(1);
			rs.closeRecordStore();
			return data;
		} catch (Exception e) {
			return null;
		}
	}

	public void saveRecord(int id, byte[] data) {
		try {
			RecordStore rs = RecordStore.openRecordStore("r" + id, true);
			if (rs.getNumRecords() == 0) {
				rs.addRecord(data, 0, data.length);
			} else {
				rs.setRecord(1, data, 0, data.length);
			}
			rs.closeRecordStore();
		} catch (Exception e) {
		}
	}

	public int readInt() {
		int v = 0;
		for (int i = 0; i < 4; i++) {
			v = v << 8 | readBuffer[readIndex++] & 0xff;
		}
		return v;
	}

	public boolean readBoolean() {
		return readBuffer[readIndex++] != 0;
	}

	public void writeInt(int v) {
		for (int i = 24; i >= 0; i -= 8) {
			writeBuffer[writeIndex++] = (byte) (v >> i);
		}
	}

	public void writeBoolean(boolean v) {
		writeBuffer[writeIndex++] = (byte) (v ? 1 : 0);
	}

	public void loadLevel(int id) {
		// Level resource format (big-endian, as DataInputStream reads it):
		//   u16 table count, then per table: u16 table id, u16 size -> allocateWorldTables(id, size)
		//   u16 record count, then per record: u8 type, s16 x, s16 y -> storeRecord(type, x, y),
		//   followed by the fields that storeRecord reads for that type, in its order:
		//   readBits(0) nothing, readBits(1..8) u8, readBits(9..16) s16, readBits(17..32) s32,
		//   readFlag() u8 (non-zero is true).
		levelStream = ResourceLoader.openResourceStream(id);
		try {
			for (int n = levelStream.readUnsignedShort(); n > 0; n--) {
				allocateWorldTables(levelStream.readUnsignedShort(), levelStream.readUnsignedShort());
			}
			for (int n = levelStream.readUnsignedShort(); n > 0; n--) {
				storeRecord(levelStream.readUnsignedByte(), levelStream.readShort(), levelStream.readShort());
			}
			levelStream.close();
		} catch (IOException e) {
			throw new RuntimeException(e.toString());
		}
		levelStream = null;
	}

	// The current level record's next field of n bits (see loadLevel); n = 0 reads nothing.
	public int readBits(int n) {
		try {
			if (n == 0) {
				return 0;
			}
			return n <= 8 ? levelStream.readUnsignedByte() : n <= 16 ? levelStream.readShort() : levelStream.readInt();
		} catch (IOException e) {
			throw new RuntimeException(e.toString());
		}
	}

	public boolean readFlag() {
		return readBits(8) != 0;
	}

	public static void appendNumber(StringBuffer sb, int n) {
		sb.append(n);
	}

	// Integer square root (rounded down), bit by bit.
	public static int sqrt(int n) {
		int root = 0;
		for (int bit = 1 << 30; bit > 0; bit >>= 2) {
			if (n >= root + bit) {
				n -= root + bit;
				root = (root >> 1) + bit;
			} else {
				root >>= 1;
			}
		}
		return root;
	}

	public static void drawRect(Graphics g, int x, int y, int w, int h) {
		g.drawRect(x, y, w, h);
	}

	public static void drawLine(Graphics g, int x1, int y1, int x2, int y2) {
		g.drawLine(x1, y1, x2, y2);
	}
}
