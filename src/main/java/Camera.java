import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/** The view over the level: its origin in world coordinates, and the scenery frames placed in the world. */
public class Camera {
    private int originX;
    private int originY;
    // how far the placed scenery follows the origin, in thousandths
    private int scrollSpeed = 1000;
    private Vector frames = new Vector();
    private Vector places = new Vector();

    public int getOffsetX() {
        return this.originX;
    }

    public int getOffsetY() {
        return this.originY;
    }

    public void setPos(int x, int y) {
        this.originX = x;
        this.originY = y;
    }

    // puts the view's top left corner at (x, y) of the world; initLevel then shifts the level by it
    public void setViewport(int x, int y) {
        this.setPos(x, y);
    }

    public void setScrollSpeed(int speed) {
        this.scrollSpeed = speed;
    }

    public void place(Frame frame, int x, int y, int flags) {
        this.frames.addElement(frame);
        this.places.addElement(new int[] {x, y, flags});
    }

    // draws the placed frames in placement order at world - origin
    public void render(Graphics g) {
        int dx = this.originX * this.scrollSpeed / 1000;
        int dy = this.originY * this.scrollSpeed / 1000;

        for(int i = 0; i < this.frames.size(); ++i) {
            int[] p = (int[])this.places.elementAt(i);
            ((Frame)this.frames.elementAt(i)).draw(g, p[0] - dx, p[1] - dy, p[2]);
        }
    }
}
