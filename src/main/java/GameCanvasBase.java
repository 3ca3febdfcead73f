// Stand-in for the missing canvas base class of GameScreen (also named BaseCanvas): game loop, keys,
// saved records and the level loader.
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

public abstract class GameCanvasBase extends Canvas {
	protected MIDlet midlet;

	public GameCanvasBase(MIDlet midlet) {
		this.midlet = midlet;
		setFullScreenMode(true);
	}

	public static void appendNumber(StringBuffer sb, int n) {
		sb.append(n);
	}

	protected void paint(Graphics g) {
		drawScreen(g);
	}

	protected abstract void update();

	protected abstract void drawScreen(Graphics g);
}
