import javax.microedition.lcdui.Display;

/**
 * Starts AgentVinodMIDlet on MicroEmulator's device as the phone does, then takes the loop over:
 * the test presses keys and runs the game's ticks itself (GameCanvasBase.tick: update, which has the display paint, then the keys).
 */
final class Game {
    static AgentVinodMIDlet midlet;
    static GameScreen screen;

    static GameScreen start() throws Exception {
        Emulator.boot();
        midlet = new AgentVinodMIDlet();
        org.microemu.MIDletBridge.setCurrentMIDlet(midlet);
        midlet.startApp();
        for (int i = 0; i < 100 && screen == null; i++) {
            Thread.sleep(20);
            screen = (GameScreen)Display.getDisplay(midlet).getCurrent();
        }
        // showing the canvas runs command 0 and starts the loop; stop the loop (the BACK it sends
        // does nothing on the splash) and wait for its last tick
        screen.showNotify();
        screen.hideNotify();
        Thread.sleep(250);
        return screen;
    }

    static void tick(int n) {
        for (int i = 0; i < n; i++) {
            screen.tick();
        }
    }

    // One press of a phone key (a keyCode of Canvas), seen by the next tick.
    static void press(int keyCode) {
        screen.keyPressed(keyCode);
        screen.keyReleased(keyCode);
        tick(1);
    }

    static final int LEFT_SOFT = -6, RIGHT_SOFT = -7;

    static void press(int keyCode, int times) {
        for (int i = 0; i < times; i++) {
            press(keyCode);
        }
    }

    // A key held down for n ticks.
    static void hold(int keyCode, int n) {
        screen.keyPressed(keyCode);
        tick(n);
        screen.keyReleased(keyCode);
        tick(1);
    }
}
