/*
 * Drives one game canvas through the MIDlet lifecycle: the first start creates and shows it, later
 * starts and pauses call its show and hide hooks, and destroy passes it event 3.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class AgentVinodMIDlet extends MIDlet {

	private GameCanvasBase canvas;

	public void startApp() {
		if (canvas == null) {
			canvas = new GameScreen(this);
			Display.getDisplay(this).setCurrent(canvas);
		} else {
			this.canvas.showNotify();
		}
	}

	public void destroyApp(boolean unconditional) {
		this.canvas.processEvent(3);
	}

	public void pauseApp() {
		this.canvas.hideNotify();
	}
}
