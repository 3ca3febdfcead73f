/*
 * Checks how Sprite steps an animation by ticks and loops, paints its current frame at its
 * position, mirrors offsets with flag 2, sizes frames with axes swapped by flag 4, and reads piece
 * indexes as unsigned. Each test builds its Sprite on a SpriteSet assembled by hand in set(),
 * whose tables are filled directly and whose part references come from ref().
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

public class SpriteTest {
    static final int RED = 0xFF0000;

    @BeforeClass
    public static void boot() {
        Emulator.boot();
    }

    /**
     * Packs a part reference: piece in the top ten bits, x in bits 12 to 21 and y in bits 2 to 11,
     * each masked to ten bits; ref(0, 10, 5) is 40960 + 20 = 40980.
     */
    static int ref(int piece, int x, int y) {
        return piece << 22 | (x & 0x3FF) << 12 | (y & 0x3FF) << 2;
    }

    // One 4x4 red part as piece 0; animation 0 shows it at (0,0) for 2 ticks, then at (10,5) for 1 tick, twice.
    static SpriteSet set() {
        Frame part = new Frame();
        part.image = Image.createImage(4, 4);
        Graphics g = part.image.getGraphics();
        g.setColor(RED);
        g.fillRect(0, 0, 4, 4);
        part.width = 4;
        part.height = 4;
        SpriteSet s = new SpriteSet();
        s.setParts(new Frame[] {part});
        s.pieceInfo = new int[] {1};
        s.pieceRefs = new int[] {0};
        // Both of the animation's counts are packed in this one int; the test reads 2 frames and 2
        // loops back.
        s.frameInfo = new int[] {2 << 10 | 2};
        s.partIds = new byte[] {2, 1};
        s.partRefs = new int[] {ref(0, 0, 0), ref(0, 10, 5)};
        return s;
    }

    @Test
    public void advanceStepsFramesByTicksAndStopsAfterTheLoops() {
        Sprite s = new Sprite(set());
        s.setSequence(0);
        assertEquals(2, s.getFrameCount());
        assertEquals(2, s.getLoopsLeft());
        // Each advance returns true while the animation still runs; the first tick stays on frame
        // 0, whose duration is 2.
        assertTrue(s.advance(1));
        assertEquals(0, s.getFrame());
        assertTrue(s.advance(1));
        assertEquals(1, s.getFrame());
        // 2 ticks finish frame 1, wrap into the second loop and stay 1 tick into frame 0
        assertTrue(s.advance(2));
        assertEquals(0, s.getFrame());
        assertEquals(1, s.getLoopsLeft());
        assertTrue(s.advance(1));
        // This tick ends frame 1 of the last loop: advance returns false and the sprite rests on
        // frame 1 with no loops left until setSequence starts it over.
        assertFalse(s.advance(1));
        assertEquals(1, s.getFrame());
        assertEquals(0, s.getLoopsLeft());
        assertFalse(s.advance(5));
        s.setSequence(0);
        assertTrue(s.advance(1));
    }

    @Test
    public void paintDrawsTheCurrentFrameAtThePosition() {
        Image img = Image.createImage(40, 40);
        Sprite s = new Sprite(set());
        s.setSequence(0);
        s.setFrame(1);
        s.setX(5);
        s.setY(6);
        // At position (5, 6) frame 1's offset (10, 5) puts the 4x4 part on x 15 to 18 and y 11 to
        // 14; the fresh image is white elsewhere.
        s.paint(img.getGraphics());
        assertEquals(RED, Emulator.rgb(img, 15, 11));
        assertEquals(RED, Emulator.rgb(img, 18, 14));
        assertEquals(0xFFFFFF, Emulator.rgb(img, 14, 11));
        assertEquals(0xFFFFFF, Emulator.rgb(img, 19, 11));
    }

    @Test
    public void drawMirrorsTheFrameOffset() {
        Image img = Image.createImage(40, 40);
        Sprite s = new Sprite(set());
        s.setSequence(0);
        s.setFrame(1);
        // At (30, 10) the offset becomes -10 and the part spans -4 to -1 after it, so x 16 to 19
        // at y 15 are red and 20 is white.
        s.draw(img.getGraphics(), 30, 10, 2);
        // offset 10 becomes -10, and the part mirrored about x spans -4..-1
        assertEquals(RED, Emulator.rgb(img, 16, 15));
        assertEquals(RED, Emulator.rgb(img, 19, 15));
        assertEquals(0xFFFFFF, Emulator.rgb(img, 20, 15));
    }

    // A reference's piece index is its top ten bits, unsigned: pieces 512 and up are sized and drawn too.
    @Test
    public void pieceIndexesFrom512OnAreUnsigned() {
        SpriteSet set = set();
        // 513 entries so index 512 exists; 512 shifted by 22 sets bit 31, making the reference a
        // negative int, so only an unsigned read of the top bits finds piece 512.
        set.pieceInfo = new int[513];
        set.pieceInfo[512] = 1;
        set.partRefs = new int[] {ref(512, 0, 0), ref(512, 10, 5)};
        Sprite s = new Sprite(set);
        s.setSequence(0);
        assertEquals(14, s.getFrameWidth(0));
        Image img = Image.createImage(40, 40);
        s.setFrame(1);
        s.draw(img.getGraphics(), 5, 6, 0);
        assertEquals(RED, Emulator.rgb(img, 15, 11));
    }

    @Test
    public void frameSizeIsTheAnimationBoundsWithAxesSwappedByFlag4() {
        Sprite s = new Sprite(set());
        s.setSequence(0);
        // Width 14 is offset 10 plus the part's width 4, and height 9 is offset 5 plus 4; flag 4
        // swaps them.
        assertEquals(14, s.getFrameWidth(0));
        assertEquals(9, s.getFrameHeight(0));
        assertEquals(9, s.getFrameWidth(4));
        assertEquals(14, s.getFrameHeight(4));
    }
}
