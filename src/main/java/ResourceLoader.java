import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import javax.microedition.lcdui.Image;

/**
 * Loads the game's resources from the packs /RP<n>.rp through one PackedResources: images (PNG), frame
 * tables, sprite sets and data streams. A resource id's bits above the low ten are the pack, the low ten the entry.
 */
public class ResourceLoader {
    private static PackedResources packs = new PackedResources();
    private static byte[] scratch = new byte[64];

    public static Image getImage(int id) {
        return packs.loadImage(id, scratch);
    }

    /**
     * A frame table: u16 id of the image that holds the frames (0: none), u16 count, then per frame the
     * s16 fields srcX, srcY, width, height, offsetX, offsetY, advance, metric, charCodeOrOffset, auxY.
     * An empty table reads as null.
     */
    public static Frame[] loadFrames(int id) {
        try {
            DataInputStream in = openResourceStream(id);
            int imageId = in.readUnsignedShort();
            Frame[] frames = new Frame[in.readUnsignedShort()];
            for(int i = 0; i < frames.length; ++i) {
                Frame f = frames[i] = new Frame();
                f.srcX = in.readShort();
                f.srcY = in.readShort();
                f.width = in.readShort();
                f.height = in.readShort();
                f.offsetX = in.readShort();
                f.offsetY = in.readShort();
                f.advance = in.readShort();
                f.metric = in.readShort();
                f.charCodeOrOffset = in.readShort();
                f.auxY = in.readShort();
            }
            if(frames.length == 0) {
                return null;
            }
            if(imageId != 0) {
                Image image = getImage(imageId);
                for(int i = 0; i < frames.length; ++i) {
                    frames[i].image = image;
                }
            }
            return frames;
        } catch (Exception e) {
            return null;
        }
    }

    public static SpriteSet loadSpriteSet(int id) {
        return SpriteSet.readSpriteSet(id);
    }

    public static DataInputStream openResourceStream(int id) {
        return packs.openStream(id);
    }

    static DataInputStream openStream(byte[] data, int off, int len) {
        return new DataInputStream(new ByteArrayInputStream(data, off, len));
    }

    static Image createImage(byte[] data, int off, int len) {
        return Image.createImage(data, off, len);
    }

    // The packs hold their images plain, so there is nothing to unmask.
    static void applyMask(byte[] data, int off, byte[] scratch) {
    }

    static void collectGarbage() {
        System.gc();
    }

    public static void release() {
        packs.reset();
    }
}
