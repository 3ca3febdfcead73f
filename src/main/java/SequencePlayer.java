// The music player behind GameScreen.beginSequence. Placeholder sequences: each is a three-note MIDP tone
// sequence (ToneControl) built from one start note of the table below; the player comes from the
// tone device, and where there is none (MicroEmulator returns no Player for it) nothing sounds.
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.control.ToneControl;

public class SequencePlayer {
	// Start note of sequences 0 to 11.
	private static final byte[] NOTES = {72, 76, 60, 60, 55, 57, 79, 48, 67, 53, 60, 64};
	private Player player;
	private boolean visible;

	// Only channel 0 is used, so one player serves every channel.
	public void reset(int channel) {
		if (player != null) {
			player.close();
			player = null;
		}
	}

	// Whether started sequences may sound.
	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public void start(int channel, int seq) {
		if (!visible) {
			return;
		}
		reset(channel);
		byte n = NOTES[seq];
		try {
			player = Manager.createPlayer(Manager.TONE_DEVICE_LOCATOR);
			player.realize();
			((ToneControl) player.getControl("ToneControl")).setSequence(new byte[] {
					ToneControl.VERSION, 1, ToneControl.TEMPO, 30,
					n, 8, (byte) (n + 4), 8, (byte) (n + 7), 16});
			player.start();
		} catch (Exception e) {
			player = null;
		}
	}
}
