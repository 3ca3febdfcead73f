/*
 * Lets one piece of a SpriteSet, or the bounds of a whole animation, be drawn and measured as a
 * Frame. The constructor copies bounds x, y, width and height into the Frame fields, and the
 * getters give them under the draw flags. Drawing, hit boxes and piece counts go back to the set
 * through the index.
 */
import javax.microedition.lcdui.Graphics;

/** A frame of a SpriteSet built of parts: a piece (index >= 0) or the bounds of a whole animation (-index). */
public class SpriteFrame extends Frame {
    private SpriteSet set;
    private int index;

    SpriteFrame(SpriteSet set, int index, int[] bounds) {
        this.set = set;
        this.index = index;
        this.offsetX = (short)bounds[0];
        this.offsetY = (short)bounds[1];
        this.width = (short)bounds[2];
        this.height = (short)bounds[3];
    }

    public int getX(int flags) {
        return SpriteSet.mirrorX(this.offsetX, this.offsetY, this.width, this.height, flags);
    }

    public int getY(int flags) {
        return SpriteSet.mirrorY(this.offsetX, this.offsetY, this.width, this.height, flags);
    }

    public int getWidth(int flags) {
        // Flag 4 swaps the axes, so a 10 by 6 frame reports width 6.
        return (flags & 4) != 0?this.height:this.width;
    }

    public int getHeight(int flags) {
        return (flags & 4) != 0?this.width:this.height;
    }

    public void draw(Graphics g, int x, int y, int flags) {
        // A negative index marks animation bounds only, which draw nothing.
        if(this.index >= 0) {
            this.set.paint(g, this.index, x, y, flags);
        }
    }

    public void paint(Graphics g) {
        this.draw(g, 0, 0, 0);
    }

    public int collectHitBoxes(int flags, HitBox[] boxes, int kind) {
        return this.set.collectParts(this.index, flags, boxes, kind);
    }

    public int hitBoxCount() {
        return this.set.getPieceCount(this.index);
    }
}
