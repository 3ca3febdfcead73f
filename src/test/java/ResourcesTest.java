/*
 * Checks that ResourceLoader reads images, frame tables and sprite sets by numeric id across more
 * than one pack, that a SpriteSet piece paints through the part frames given to setParts,
 * mirroring included, and that GlyphFont draws with no glyph table and with a small one built by
 * hand. Pixels are read back with Emulator.rgb against white canvases and solid red frames, so any
 * pixel not white was drawn by the code under test.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

public class ResourcesTest {
    @BeforeClass
    public static void boot() {
        Emulator.boot();
    }

    static Image white(int w, int h) {
        Image im = Image.createImage(w, h);
        Graphics g = im.getGraphics();
        g.setColor(0xffffff);
        g.fillRect(0, 0, w, h);
        return im;
    }

    /**
     * A solid red part whose offset places it within its piece; sizes and offsets are stored as
     * shorts, the Frame fields' type.
     */
    static Frame redFrame(int w, int h, int offsetX, int offsetY) {
        Frame f = new Frame();
        f.image = Image.createImage(w, h);
        Graphics g = f.image.getGraphics();
        g.setColor(0xff0000);
        g.fillRect(0, 0, w, h);
        f.width = (short)w;
        f.height = (short)h;
        f.offsetX = (short)offsetX;
        f.offsetY = (short)offsetY;
        return f;
    }

    @Test
    public void imagesFrameTablesAndSpriteSetsLoadFromThePacks() {
        Image splash = ResourceLoader.getImage(1057);
        assertEquals(8, splash.getWidth());
        Frame[] frames = ResourceLoader.loadFrames(1029);
        assertEquals(8, frames[0].width);
        // an entry of another pack, then the first pack again
        SpriteSet set = ResourceLoader.loadSpriteSet(17408);
        // A set's pieces draw from the frames setParts gives them, loaded here from a separate
        // entry.
        set.setParts(ResourceLoader.loadFrames(17411));
        assertEquals(32, set.getFrameCount());
        assertEquals(8, set.getFrame(5).getWidth(0));
        assertEquals(8, ResourceLoader.getImage(1031).getHeight());
        // a font entry left empty reads as no glyphs
        assertNull(ResourceLoader.loadFrames(1026));
    }

    @Test
    public void aSpriteSetPieceIsPaintedThroughItsPartFrames() {
        SpriteSet set = ResourceLoader.loadSpriteSet(1024);
        set.setParts(new Frame[] {redFrame(4, 4, 2, 0)});
        SpriteFrame piece = set.getFrame(0);
        assertEquals(2, piece.getX(0));
        Image im = white(20, 10);
        // Drawn at x 10, the part's offset 2 puts its 4 pixels on 12 to 15, so 11 and 16 stay
        // white.
        piece.draw(im.getGraphics(), 10, 2, 0);
        assertEquals(0xff0000, Emulator.rgb(im, 12, 2));
        assertEquals(0xffffff, Emulator.rgb(im, 11, 2));
        assertEquals(0xffffff, Emulator.rgb(im, 16, 2));
        // mirrored horizontally, the part's offset is mirrored too: it covers x -6..-3 of the piece
        Image mirrored = white(20, 10);
        // With flag 2 the part lands at 10 - 6 = 4 and covers 4 to 7, so pixel 8 stays white.
        piece.draw(mirrored.getGraphics(), 10, 2, 2);
        assertEquals(-6, piece.getX(2));
        assertEquals(0xff0000, Emulator.rgb(mirrored, 4, 2));
        assertEquals(0xffffff, Emulator.rgb(mirrored, 8, 2));
    }

    @Test
    public void fontsDrawWithAndWithoutGlyphs() {
        Image plain = white(40, 20);
        // With no glyph table the font still inks something for "W" within its first 20 by 20
        // pixels.
        GlyphFont.fromGlyphs(null).drawTextAt(plain.getGraphics(), "W", 0, 0, Graphics.TOP | Graphics.LEFT);
        boolean inked = false;
        for(int x = 0; x < 20; ++x) {
            for(int y = 0; y < 20; ++y) {
                inked |= Emulator.rgb(plain, x, y) != 0xffffff;
            }
        }
        assertTrue(inked);
        // glyphs 0, 1, 2 and 6 carry the height, baseline, default advance and leading
        Frame[] glyphs = new Frame[7];
        // Entries 0 to 5 get codes 1 to 6 and act as header entries; the metric of entry 0 sets 6
        // and that of entry 2 sets 5, the advance later given to the unknown 'x'.
        for(int i = 0; i < 6; ++i) {
            glyphs[i] = new Frame();
            glyphs[i].charCodeOrOffset = (short)(i + 1);
        }
        glyphs[0].metric = 6;
        glyphs[2].metric = 5;
        glyphs[6] = redFrame(3, 6, 0, 0);
        glyphs[6].charCodeOrOffset = 'A';
        glyphs[6].advance = 4;
        GlyphFont font = GlyphFont.fromGlyphs(glyphs);
        Image im = white(40, 20);
        // From x 10, 'x' advances 5 to 15, where the 3-pixel red 'A' covers 15 to 17; textWidth
        // adds 5 and 'A''s advance 4 for 9.
        font.drawTextAt(im.getGraphics(), "xA", 10, 0, Graphics.TOP | Graphics.LEFT);
        // 'x' has no glyph: it advances by the default 5, then 'A' is drawn
        assertEquals(0xffffff, Emulator.rgb(im, 14, 1));
        assertEquals(0xff0000, Emulator.rgb(im, 15, 1));
        assertEquals(9, font.textWidth("xA".toCharArray(), 0, 2));
    }
}
