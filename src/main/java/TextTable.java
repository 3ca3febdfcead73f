// The string table. Its pack entry holds a u16 count, then that many strings
// in DataInputStream.readUTF form; getText(i) returns string i.
import java.io.DataInputStream;

public class TextTable {
	private String[] texts;

	public TextTable(int resId) {
		DataInputStream in = ResourceLoader.openResourceStream(resId);
		try {
			texts = new String[in.readUnsignedShort()];
			for (int i = 0; i < texts.length; i++) {
				texts[i] = in.readUTF();
			}
			in.close();
		} catch (Exception e) {
			throw new RuntimeException(e.toString());
		}
	}

	public String getText(int id) {
		return texts[id];
	}
}
