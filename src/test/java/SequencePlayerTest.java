import org.junit.BeforeClass;
import org.junit.Test;

public class SequencePlayerTest {
	@BeforeClass
	public static void boot() {
		Emulator.boot();
	}

	/** MicroEmulator has no tone device: starting and stopping a sequence stays silent instead of throwing. */
	@Test
	public void playsNothingWithoutATonePlayer() {
		SequencePlayer p = new SequencePlayer();
		p.setVisible(true);
		p.start(0, 9);
		p.reset(0);
	}
}
