import javax.microedition.lcdui.Graphics;

/**
 * An animated sprite: plays one animation of a SpriteSet at a time and draws its current frame.
 * Animation a is frameInfo[a] = start << 16 | loops << 10 | frame count; its frame i is the piece and
 * offset in partRefs[start + i], shown for partIds[start + i] ticks.
 */
public class Sprite {
    private SpriteSet set;
    private int sequence;
    private int frame;
    private int time;
    private int loopsLeft;
    private boolean finished;
    public int x;
    public int y;

    public Sprite(SpriteSet set) {
        this.set = set;
    }

    // starts the animation from its first frame, also when it is the current one
    public void setSequence(int sequence) {
        this.sequence = sequence;
        this.frame = 0;
        this.time = 0;
        this.loopsLeft = this.set.frameInfo[sequence] >> 10 & 63;
        this.finished = false;
    }

    public int getSequence() {
        return this.sequence;
    }

    public void setFrame(int frame) {
        this.frame = frame;
        this.time = 0;
    }

    public int getFrame() {
        return this.frame;
    }

    public int getFrameCount() {
        return this.set.getFrameSize(this.sequence);
    }

    // Steps the time by tick. The animation plays its loop count of times (at least once) and then
    // stays on its last frame: false from then on.
    public boolean advance(int tick) {
        if(this.finished) {
            return false;
        }

        int start = this.set.frameInfo[this.sequence] >>> 16;
        this.time += tick;

        while(this.time >= (this.set.partIds[start + this.frame] & 255)) {
            this.time -= this.set.partIds[start + this.frame] & 255;
            if(this.frame + 1 < this.getFrameCount()) {
                ++this.frame;
            } else if(this.loopsLeft > 1) {
                --this.loopsLeft;
                this.frame = 0;
            } else {
                this.loopsLeft = 0;
                this.finished = true;
                return false;
            }
        }

        return true;
    }

    public int getLoopsLeft() {
        return this.loopsLeft;
    }

    public int getFrameWidth(int flags) {
        return this.set.getMirroredFrame(this.sequence).getWidth(flags);
    }

    public int getFrameHeight(int flags) {
        return this.set.getMirroredFrame(this.sequence).getHeight(flags);
    }

    public void setX(int x) {
        this.x = x;
    }

    public void setY(int y) {
        this.y = y;
    }

    public void paint(Graphics g) {
        this.draw(g, this.x, this.y, 0);
    }

    public void draw(Graphics g, int x, int y, int flags) {
        int refBits = this.set.partRefs[(this.set.frameInfo[this.sequence] >>> 16) + this.frame];
        int offX = refBits << 10 >> 22;
        int offY = refBits << 20 >> 22;
        this.set.paint(g, refBits >>> 22, x + SpriteSet.mirrorX(offX, offY, 0, 0, flags),
                y + SpriteSet.mirrorY(offX, offY, 0, 0, flags), flags);
    }
}
