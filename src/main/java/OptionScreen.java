// The option list that GameScreen builds at start-up. Each item carries an
// onCommand code of the host, the resource id of its label and two ints that the code does not
// explain (-1 or 1, and 0): read here as the soft-key side (-1 left, 1 right) and an order.
// Nothing reads the items yet.
import java.util.Vector;

public class OptionScreen extends Screen {
	private Vector items;

	public OptionScreen(GameCanvasBase host, int capacity) {
		items = new Vector(capacity);
	}

	public void addItem(int command, int textId, int side, int order) {
		items.addElement(new int[] {command, textId, side, order});
	}
}
