/** A hit rectangle of a sprite-set piece (SpriteSet.collectParts fills it), then placed at absolute coordinates. */
public class HitBox {
    public int x;
    public int y;
    public int width;
    public int height;
    public int kind;
    public int hitType;

    /**
     * The box's left edge under the draw flags, as SpriteSet.mirrorX works it out from its
     * position and size; getOffsetY gives the top edge the same way.
     */
    public int getOffsetX(int flags) {
        return SpriteSet.mirrorX(this.x, this.y, this.width, this.height, flags);
    }

    public int getOffsetY(int flags) {
        return SpriteSet.mirrorY(this.x, this.y, this.width, this.height, flags);
    }

    /**
     * Edges compare strictly, so boxes that only touch, such as x 0 width 4 against x 4, do not
     * intersect.
     */
    public boolean intersects(HitBox b) {
        return this.x < b.x + b.width && b.x < this.x + this.width && this.y < b.y + b.height && b.y < this.y + this.height;
    }

    public void set(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
}
