import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * One region of an image, as a frame table of the packs holds it: a part of a sprite set, a glyph of a
 * font or a tile of the scenery. Fonts keep their metrics in some glyphs' fields (see GlyphFont).
 */
public class Frame {
    Image image;
    short srcX;
    short srcY;
    public short offsetX;
    public short offsetY;
    public short width;
    public short height;
    public short advance;
    public short metric;
    public short charCodeOrOffset;
    public short auxY;

    // flags: 2 mirrors horizontally, 1 vertically, 4 swaps the axes (the values of Sprite.TRANS_*)
    public void draw(Graphics g, int x, int y, int flags) {
        if(this.image != null && this.width > 0 && this.height > 0) {
            g.drawRegion(this.image, this.srcX, this.srcY, this.width, this.height, flags,
                    x + SpriteSet.mirrorX(this.offsetX, this.offsetY, this.width, this.height, flags),
                    y + SpriteSet.mirrorY(this.offsetX, this.offsetY, this.width, this.height, flags), Graphics.TOP | Graphics.LEFT);
        }
    }
}
