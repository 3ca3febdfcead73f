// The screen base class: the host canvas's list of command items.
public abstract class Screen {
	public abstract void addItem(int command, int textId, int side, int order);
}
