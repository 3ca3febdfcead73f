import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

public class TextTest {
	private static GlyphFont font;

	/** A font 10 pixels high whose glyphs are all 6 pixels wide; only 'a' has pixels (a black 6x10 block). */
	@BeforeClass
	public static void boot() {
		Emulator.boot();
		Frame[] glyphs = new Frame[7];
		for (int i = 0; i < glyphs.length; i++) {
			glyphs[i] = new Frame();
		}
		glyphs[0].metric = 10;
		glyphs[2].metric = 6;
		Frame a = glyphs[6];
		a.charCodeOrOffset = 'a';
		a.width = 6;
		a.height = 10;
		a.advance = 6;
		a.image = Image.createImage(6, 10);
		Graphics g = a.image.getGraphics();
		g.setColor(0);
		g.fillRect(0, 0, 6, 10);
		font = GlyphFont.fromGlyphs(glyphs);
	}

	private static TextRenderer layout(String text, int width) {
		TextRenderer r = new TextRenderer(null);
		r.draw(font, text, width);
		return r;
	}

	@Test
	public void wrapsWordsAtTheWidth() {
		TextRenderer r = layout("bbbb cccc dddd", 60);
		assertEquals(2, r.getLineCount());
		assertEquals(54, r.getWidth());
	}

	@Test
	public void newlinesBreakAndKeepBlankLines() {
		TextRenderer r = layout("bb\n\nbbbb", 100);
		assertEquals(3, r.getLineCount());
		assertEquals(24, r.getWidth());
	}

	@Test
	public void aWordWiderThanTheWidthGetsItsOwnLine() {
		TextRenderer r = layout("bbbbbbbbbbbb b", 30);
		assertEquals(2, r.getLineCount());
		assertEquals(72, r.getWidth());
	}

	/** Lines are centred in the block for HCENTER, and one scroll step moves the next line to the top. */
	@Test
	public void drawsCentredLinesAndScrollsByOneLine() {
		TextRenderer r = layout("a\naaa", 100);
		assertEquals(10, r.getLineHeight());
		Image img = Image.createImage(40, 40);
		Graphics g = img.getGraphics();
		r.draw(g, 0, 0, Graphics.TOP | Graphics.HCENTER);
		assertEquals("  ##    ", row(img, 5));
		assertEquals("######  ", row(img, 15));

		g.setColor(0xffffff);
		g.fillRect(0, 0, 40, 40);
		r.draw(g, 0, -r.advance(), Graphics.TOP | Graphics.HCENTER);
		assertEquals("######  ", row(img, 5));
		assertEquals("        ", row(img, 15));
	}

	@Test
	public void readsTheStringTableFromThePack() {
		TextTable t = new TextTable(1062);
		assertEquals("#0", t.getText(0));
		assertEquals("#42", t.getText(42));
	}

	/** One character per 3 pixels of row y: '#' where the pixel is dark. */
	private static String row(Image img, int y) {
		int[] px = new int[24];
		img.getRGB(px, 0, 24, 0, y, 24, 1);
		StringBuffer sb = new StringBuffer();
		for (int x = 0; x < 24; x += 3) {
			sb.append((px[x] & 0xffffff) < 0x808080 ? '#' : ' ');
		}
		return sb.toString();
	}
}
