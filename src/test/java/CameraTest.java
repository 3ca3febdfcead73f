/*
 * Checks Camera.render by placing solid 4 by 4 squares in the world and reading pixel colours back
 * from a blank 20 by 20 image; the emulator is booted first so that images can be made.
 */
import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

public class CameraTest {
    @BeforeClass
    public static void boot() {
        Emulator.boot();
    }

    static Frame square(int color) {
        Frame f = new Frame();
        f.image = Image.createImage(4, 4);
        Graphics g = f.image.getGraphics();
        g.setColor(color);
        g.fillRect(0, 0, 4, 4);
        f.width = 4;
        f.height = 4;
        return f;
    }

    @Test
    public void renderDrawsPlacedFramesThroughTheViewInPlacementOrder() {
        Camera c = new Camera();
        c.place(square(0xFF0000), 12, 12, 0);
        c.place(square(0x0000FF), 14, 14, 0);
        c.place(square(0x00FF00), 8, 10, 0);
        // With the origin at (10, 10), red at (12, 12) draws at (2, 2), blue at (4, 4) and green
        // at (-2, 0), clipped to columns 0 and 1.
        c.setViewport(10, 10);
        assertEquals(10, c.getOffsetX());
        Image img = Image.createImage(20, 20);
        c.render(img.getGraphics());
        assertEquals(0xFF0000, Emulator.rgb(img, 2, 2));
        // the later frame covers the earlier one where they overlap
        assertEquals(0x0000FF, Emulator.rgb(img, 4, 4));
        assertEquals(0xFFFFFF, Emulator.rgb(img, 8, 8));
        // the frame left of the view shows only its right half
        assertEquals(0x00FF00, Emulator.rgb(img, 1, 0));
        assertEquals(0xFFFFFF, Emulator.rgb(img, 2, 0));
    }

    @Test
    public void scrollSpeedScalesHowFarTheSceneryFollowsTheOrigin() {
        Camera c = new Camera();
        c.place(square(0xFF0000), 12, 12, 0);
        c.setPos(10, 10);
        c.setScrollSpeed(500);
        Image img = Image.createImage(20, 20);
        c.render(img.getGraphics());
        // Speed 500 halves the shift: 10 * 500 / 1000 = 5, so the square placed at 12 draws from 7
        // to 10.
        assertEquals(0xFF0000, Emulator.rgb(img, 7, 7));
        assertEquals(0xFFFFFF, Emulator.rgb(img, 6, 6));
    }
}
