/*
 * Serves numbered resources grouped into part files: the bits of an id above the lower ten choose
 * the part, the lower ten the entry. selectPart loads a part's header of entry sizes, one flag
 * byte per entry and optionally the whole payload as a blob, and records the part in a static
 * shared by every instance. With a blob, entries are slices found by summing earlier sizes;
 * without one, each entry is read from its own file. An id whose part bits are 0 uses whatever
 * part is loaded.
 */
import java.io.DataInputStream;
import java.io.InputStream;

import javax.microedition.lcdui.Image;

public class PackedResources {
    /**
     * -1 means no part is loaded; readHeader sets it to 0 until selectPart records the real part.
     */
    protected static int loadedPart;
    protected byte[] blob;
    protected int[] sizes;
    protected byte[] flags;
    protected boolean hasExtraData;
    /**
     * True when entries are slices of blob; false when each is a separate file read on demand.
     */
    protected boolean singleBlob;
    private static StringBuffer pathBuffer;

    public Image loadImage(int id, byte[] scratch) {
        this.selectPart(id);
        id &= 1023;
        byte[] data = this.getBlob(id);
        int off = this.offsetOf(id);
        // the mask is applied before decoding and applied again afterwards to restore the data
        ResourceLoader.applyMask(data, off, scratch);
        Image result = ResourceLoader.createImage(data, off, this.sizes[id]);
        ResourceLoader.applyMask(data, off, scratch);
        return result;
    }

    public byte[] readBytes(int id) {
        this.selectPart(id);
        id &= 1023;
        ResourceLoader.collectGarbage();
        byte[] buffer = new byte[this.sizes[id]];
        if(this.singleBlob) {
            System.arraycopy(this.blob, this.offsetOf(id), buffer, 0, buffer.length);
        } else {
            this.readInto(id, buffer);
        }

        return buffer;
    }

    protected void readInto(int entry, byte[] buffer) {
        // Uses the loaded part, not the id's part bits, so selectPart must run first; read errors
        // still close the stream and resurface as a RuntimeException carrying only the message.
        DataInputStream in = this.openResource(this.partPath(loadedPart, entry));

        try {
            in.readFully(buffer, 0, buffer.length);
        } catch (Exception e) {
            throw new RuntimeException(e.toString());
        } finally {
            try {
                in.close();
            } catch (Exception e) {
            }

        }

    }

    public DataInputStream openStream(int id) {
        this.selectPart(id);
        id &= 1023;
        byte[] data = this.getBlob(id);
        int off = this.offsetOf(id);
        return ResourceLoader.openStream(data, off, this.sizes[id]);
    }

    /**
     * Entry start inside the blob is the sum of all earlier sizes: with sizes 10, 20, 30, entry 2
     * starts at 30. Separate files always start at 0.
     */
    public int offsetOf(int id) {
        this.selectPart(id);
        id &= 1023;
        if(!this.singleBlob) {
            return 0;
        } else {
            int off = 0;

            while(--id >= 0) {
                off += this.sizes[id];
            }

            return off;
        }
    }

    public byte getFlag(int id) {
        this.selectPart(id);
        return this.flags[id & 1023];
    }

    public byte[] getBlob(int id) {
        this.selectPart(id);
        // Without a blob each call reads and returns a new copy of the entry.
        return this.singleBlob?this.blob:this.readBytes(id);
    }

    // the bits above the lower ten of an id select the resource part file
    public void selectPart(int id) {
        // E.g. id 2053 is part 2, entry 5.
        int part = id >> 10;
        // Part 0 keeps the current part and a part already loaded is not reread; a negative part
        // only clears the tables.
        if(part != 0 && part != loadedPart) {
            this.reset();
            if(part > 0) {
                try {
                    ResourceLoader.collectGarbage();
                    DataInputStream in = this.openPart(part);
                    if(in != null) {
                        this.readHeader(in);
                        in.close();
                    }

                    in = null;
                    ResourceLoader.collectGarbage();
                    ResourceLoader.collectGarbage();
                } catch (Exception e) {
                }

                // Recorded even when opening or reading failed, so that part is not retried until
                // another one is selected.
                loadedPart = part;
            }
        }
    }

    void onReset() {
    }

    public boolean readHeader(DataInputStream in) {
        this.reset();
        loadedPart = 0;

        try {
            // each size entry is stored in 2 or 4 bytes
            int entryBytes = 1 + (in.read() & 1) << 1;
            int n = in.readChar();
            byte[] data = new byte[n * entryBytes];
            in.readFully(data);
            this.sizes = new int[n];
            int total = 0;
            int idx = 0;

            for(int i = 0; i < n; ++i) {
                for(int shift = entryBytes - 1; shift >= 0; --shift) {
                    // Bytes are big-endian: the two-byte entry 0x01 0x2C gives 300.
                    this.sizes[i] |= (255 & data[idx++]) << (shift << 3);
                }

                total += this.sizes[i];
            }

            this.flags = new byte[n];
            in.readFully(this.flags);
            if(this.hasExtraData) {
                this.blob = new byte[in.readInt()];
                in.readFully(this.blob);
            }

            return true;
        } catch (Exception e) {
            this.reset();
            return false;
        }
    }

    public void reset() {
        this.sizes = null;
        this.flags = null;
        this.blob = null;
        loadedPart = -1;
        this.onReset();
        ResourceLoader.collectGarbage();
    }

    public DataInputStream openResource(String path) {
        InputStream in = this.getClass().getResourceAsStream(path);
        return in != null?new DataInputStream(in):null;
    }

    public DataInputStream openPart(int part) {
        this.singleBlob = this.hasExtraData = true;
        return this.openResource(this.partPath(part, -1));
    }

    protected String partPath(int part, int entry) {
        return this.buildPath(part, entry, null);
    }

    protected String buildPath(int part, int entry, String ext) {
        // One static buffer reused by every call; the returned String is separate from it.
        pathBuffer.setLength(0);
        pathBuffer.append('/');
        pathBuffer.append("RP");
        GameCanvasBase.appendNumber(pathBuffer, part);
        // Entry -1 names the part file itself; otherwise "part" and the entry number follow the
        // part number.
        if(entry != -1) {
            pathBuffer.append("part");
            GameCanvasBase.appendNumber(pathBuffer, entry);
        }

        pathBuffer.append('.');
        if(ext == null) {
            ext = "rp";
        }

        pathBuffer.append(ext);
        return pathBuffer.toString();
    }

    static {
        loadedPart = -1;
        pathBuffer = new StringBuffer(8);
    }
}
