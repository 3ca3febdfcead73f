// The text block renderer: draw(font, text, width) lays a text out in lines
// (word wrap at width, '\n' breaks), draw(g, x, y, anchor) draws them from the block's left edge x.
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class TextRenderer {
	private GlyphFont font;
	private Vector lines = new Vector();
	private int width;

	// The host is what GameScreen passes; the layout needs nothing from it.
	public TextRenderer(GameCanvasBase host) {
	}

	public void draw(GlyphFont font, String text, int width) {
		this.font = font;
		this.lines.removeAllElements();
		this.width = 0;
		char[] chars = text.toCharArray();
		int n = chars.length;
		int start = 0;
		while (start < n) {
			int end = start;
			int i = start;
			while (i < n && chars[i] != '\n') {
				int j = i;
				while (j < n && chars[j] != ' ' && chars[j] != '\n') {
					j++;
				}
				// A word wider than the whole width still gets a line of its own.
				if (end > start && font.textWidth(chars, start, j - start) > width) {
					break;
				}
				end = j;
				i = j < n && chars[j] == ' ' ? j + 1 : j;
			}
			int w = font.textWidth(chars, start, end - start);
			if (w > this.width) {
				this.width = w;
			}
			lines.addElement(text.substring(start, end));
			start = end < n ? end + 1 : n;
		}
	}

	// The horizontal anchor places each line within the block: HCENTER centres it, RIGHT aligns it right.
	public void draw(Graphics g, int x, int y, int anchor) {
		int lineX = (anchor & (Graphics.HCENTER | Graphics.RIGHT)) != 0 ? x + (width >> (anchor & Graphics.HCENTER)) : x;
		for (int i = 0; i < lines.size(); i++) {
			font.drawTextAt(g, (String) lines.elementAt(i), lineX, y + i * getLineHeight(), anchor);
		}
	}

	public int getWidth() {
		return width;
	}

	public int getLineHeight() {
		return font.getHeight();
	}

	public int getLineCount() {
		return lines.size();
	}

	// One scroll step moves the text by one line.
	public int advance() {
		return getLineHeight();
	}
}
