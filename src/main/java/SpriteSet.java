/*
 * Holds sprite animation data decoded from one packed resource. Frames list placed references to
 * pieces; pieces list placed, flip-flagged references to image parts supplied through setParts,
 * plus typed rectangles that collectParts returns as hit boxes. readSpriteSet fills the tables
 * section by section, paint draws a piece, and the two bounds methods feed cached SpriteFrame
 * objects. A reference int keeps the part index in bits 22 to 31, a signed 10-bit x in bits 12 to
 * 21, a signed 10-bit y in bits 2 to 11 and, for pieces, flip flags in bits 0 and 1.
 */
import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.lcdui.Graphics;

public class SpriteSet {
    int resourceId;
    Frame[] parts;
    /**
     * Per frame: start index into partRefs in bits 16 and up, a 6-bit value in bits 10 to 15, and
     * the reference count in bits 0 to 9.
     */
    int[] frameInfo;
    private SpriteFrame[] frameCache;
    private SpriteFrame[] mirroredCache;
    int[] extraInfo;
    byte[] partIds;
    int[] partRefs;
    char[] pieceStart;
    /**
     * Per piece: start index into pieceRefs in bits 16 and up, hit-box count in bits 8 to 15, part
     * reference count in bits 0 to 7.
     */
    int[] pieceInfo;
    int[] pieceRefs;
    /**
     * Per hit box: signed 11-bit x in bits 21 to 31, signed 11-bit y in bits 10 to 20, width in
     * bits 0 to 9.
     */
    int[] pieceCoords;
    /**
     * Per hit box: height above bit 5, a flag in bit 5 and the type in bits 0 to 4.
     */
    char[] pieceAttrs;
    char[] extraAttrs;
    private static int[] scratch = new int[4];
    private static DataInputStream reader;

    SpriteSet() {
    }

    SpriteFrame getMirroredFrame(int index) {
        if(this.mirroredCache == null) {
            this.mirroredCache = new SpriteFrame[this.getFrameCount()];
        }

        SpriteFrame r = this.mirroredCache[index];
        if(r == null) {
            this.computeBounds(index, 0, scratch);
            // Built from the frame's bounds taken with flags 0 and given the negated frame index.
            r = new SpriteFrame(this, -index, scratch);
            this.mirroredCache[index] = r;
        }

        return r;
    }

    public SpriteFrame getFrame(int index) {
        if(this.frameCache == null) {
            this.frameCache = new SpriteFrame[this.getPieceTotal()];
        }

        SpriteFrame r = this.frameCache[index];
        if(r == null) {
            // Pieces are cached under their own index, so this cache is sized by the piece count,
            // not the frame count.
            this.computePartBounds(index, 0, scratch);
            r = new SpriteFrame(this, index, scratch);
            this.frameCache[index] = r;
        }

        return r;
    }

    public void computeBounds(int frameIdx, int flags, int[] bounds) {
        int count = this.getFrameSize(frameIdx);
        int minX = Integer.MAX_VALUE;
        int minY = Integer.MAX_VALUE;
        int maxX = Integer.MIN_VALUE;
        int maxY = Integer.MIN_VALUE;
        int idx = this.frameInfo[frameIdx] >>> 16;

        for(int localCount = 0; localCount < count; ++localCount) {
            // packed reference: 10 bits part index, 12 bits x offset, 10 bits y offset
            int refBits = this.partRefs[idx + localCount];
            int partIdx = refBits >>> 22;
            int offX = refBits << 10 >> 22;
            int offY = refBits << 20 >> 22;
            SpriteFrame f = this.getFrame(partIdx);
            int x = f.getX(flags);
            int y = f.getY(flags);
            if(flags != 0) {
                x += mirrorX(offX, offY, 0, 0, flags);
                y += mirrorY(offX, offY, 0, 0, flags);
            } else {
                x += offX;
                y += offY;
            }

            minX = Math.min(minX, x);
            minY = Math.min(minY, y);
            maxX = Math.max(maxX, x + f.getWidth(flags));
            maxY = Math.max(maxY, y + f.getHeight(flags));
        }

        // Written only after the loop, so the shared scratch array can be passed even though
        // getFrame inside the loop may refill it; an empty frame yields x and y of
        // Integer.MAX_VALUE and a size of 0.
        bounds[0] = minX;
        bounds[1] = minY;
        bounds[2] = minX != Integer.MAX_VALUE || maxX != Integer.MIN_VALUE?maxX - minX:0;
        bounds[3] = minY != Integer.MAX_VALUE || maxY != Integer.MIN_VALUE?maxY - minY:0;
    }

    public void computePartBounds(int idx, int flags, int[] bounds) {
        int pieceBits = this.pieceInfo[idx];
        int pieceStart = pieceBits >>> 16;
        int pieceEnd = pieceStart + (pieceBits & 255);
        int minX = Integer.MAX_VALUE;
        int minY = Integer.MAX_VALUE;
        int maxX = Integer.MIN_VALUE;
        int maxY = Integer.MIN_VALUE;

        while(pieceStart < pieceEnd) {
            int refBits = this.pieceRefs[pieceStart++];
            // Each reference's own flips are XORed with the requested ones, so flipping twice
            // cancels.
            int partFlags = (refBits & 3) ^ flags;
            Frame part = this.parts[refBits >>> 22];
            int x = part.offsetX + (refBits << 10 >> 22);
            int y = part.offsetY + (refBits << 20 >> 22);
            // Flag 2 mirrors across the y axis: a part spanning 5 to 15 then spans -15 to -5; flag
            // 1 does the same vertically.
            if((partFlags & 2) != 0) {
                x = -(x + part.width);
            }

            if((partFlags & 1) != 0) {
                y = -(y + part.height);
            }

            minX = Math.min(minX, x);
            minY = Math.min(minY, y);
            maxX = Math.max(maxX, x + part.width);
            maxY = Math.max(maxY, y + part.height);
        }

        bounds[0] = minX;
        bounds[1] = minY;
        bounds[2] = minX != Integer.MAX_VALUE || maxX != Integer.MIN_VALUE?maxX - minX:0;
        bounds[3] = minY != Integer.MAX_VALUE || maxY != Integer.MIN_VALUE?maxY - minY:0;
    }

    public int collectParts(int frameIdx, int flags, HitBox[] boxes, int typeFilter) {
        int idx = this.pieceStart[frameIdx];
        int end = idx + (this.pieceInfo[frameIdx] >> 8 & 255);
        int count = 0;

        // Stops once boxes is full, so at most boxes.length entries are filled and the rest of the
        // piece is ignored.
        while(idx < end && count < boxes.length) {
            int comp = this.pieceCoords[idx];
            int x = comp >> 21;
            int y = comp << 11 >> 21;
            int w = comp & 1023;
            char attr = this.pieceAttrs[idx++];
            int h = attr >> 6;
            int type = attr & 31;
            int hitTypeFlag = (attr & 32) != 0?1:0;
            // A negative filter accepts every type; idx has already advanced, so skipping cannot
            // loop forever.
            if(typeFilter >= 0 && type != typeFilter) {
                continue;
            }

            HitBox box = boxes[count];
            if(flags != 0) {
                // Flag 4 swaps the axes through mirrorX and mirrorY and swaps width and height,
                // e.g. x 2, y 5, w 3, h 4 becomes x 5, y 2, w 4, h 3.
                if((flags & 4) != 0) {
                    box.x = mirrorX(x, y, w, h, flags);
                    box.y = mirrorY(x, y, w, h, flags);
                    int tmp = w;
                    w = h;
                    h = tmp;
                } else {
                    box.x = (flags & 2) == 0?x:-(x + w);
                    box.y = (flags & 1) == 0?y:-(y + h);
                }
            } else {
                box.x = x;
                box.y = y;
            }

            box.width = w;
            box.height = h;
            box.kind = type;
            box.hitType = hitTypeFlag != 0?4:3;
            ++count;
        }

        return count;
    }

    public int getPieceCount(int index) {
        return this.pieceInfo[index] >> 8 & 255;
    }

    public int getFrameCount() {
        return this.frameInfo.length;
    }

    public int getPieceTotal() {
        return this.pieceInfo.length;
    }

    public int getFrameSize(int idx) {
        return this.frameInfo[idx] & 1023;
    }

    public void paint(Graphics g, int frameIdx, int x, int y, int flags) {
        int refInfo = this.pieceInfo[frameIdx];
        int idx = refInfo >>> 16;
        int end = idx + (refInfo & 255);

        while(idx < end) {
            int refBits = this.pieceRefs[idx++];
            int offX = refBits << 10 >> 22;
            int offY = refBits << 20 >> 22;
            Frame part = this.parts[refBits >>> 22];
            // The Frame objects are shared by every reference to them, so each reference's offset
            // is added for one draw and subtracted again right after.
            part.offsetX += offX;
            part.offsetY += offY;
            part.draw(g, x, y, (refBits & 3) ^ flags);
            part.offsetX -= offX;
            part.offsetY -= offY;
        }

    }

    public void setParts(Frame[] parts) {
        this.parts = parts;
    }

    /**
     * Read errors are swallowed, so a failed read returns a set whose later tables are still null.
     */
    static SpriteSet readSpriteSet(int uid) {
        SpriteSet ss = new SpriteSet();

        try {
            reader = ResourceLoader.openResourceStream(uid);
            ss.resourceId = uid;
            reader.read();
            int count = reader.readChar();
            ss.frameInfo = new int[count];
            ss.extraInfo = new int[count];
            int total = readOffsets(ss.frameInfo);

            for(int i = 0; i < count; ++i) {
                // A signed value keeps its low six bits in bits 10 to 15, above the count that
                // getFrameSize masks with 1023.
                ss.frameInfo[i] |= (63 & readSignedVarInt()) << 10;
            }

            ss.partIds = new byte[total];
            ss.partRefs = new int[total];
            int value = 0;

            for(int i = 0; i < total; ++i) {
                value = readVarInt();
                // The low byte is kept as the part id; readHighBits then ORs in the index and
                // offsets.
                ss.partIds[i] = (byte)value;
                ss.partRefs[i] = value >> 8;
            }

            readHighBits(ss.partRefs);
            count = reader.readChar();
            ss.pieceStart = new char[count];
            ss.pieceInfo = new int[count];
            int refCount = readOffsets(ss.pieceInfo);
            ss.pieceRefs = new int[refCount];
            int bitsLeft = 0;

            // the 2-bit flip flags of four references are packed into each value
            for(int i = 0; i < refCount; ++i) {
                if(bitsLeft == 0) {
                    value = readVarInt();
                    bitsLeft = 8;
                }

                bitsLeft -= 2;
                // Pairs are taken from the high end first: 0b11100100 hands out 3, 2, 1, 0.
                ss.pieceRefs[i] = 3 & value >> bitsLeft;
            }

            readHighBits(ss.pieceRefs);
            int coordCount = 0;

            for(int i = 0; i < count; ++i) {
                value = readVarInt();
                // The hit-box count goes to bits 8 to 15, and pieceStart gets the running total as
                // each piece's first hit box.
                ss.pieceInfo[i] |= value << 8;
                ss.pieceStart[i] = (char)coordCount;
                coordCount += value;
            }

            ss.pieceCoords = new int[coordCount];
            ss.pieceAttrs = new char[coordCount];
            int idx = 0;

            while(idx < coordCount) {
                // Hit-box data is stored column by column: all x values, then all y, widths,
                // heights and attributes, each ORed into place.
                ss.pieceCoords[idx++] = readSignedVarInt() << 21;
            }

            idx = 0;

            while(idx < coordCount) {
                // << 21 >>> 11 keeps the low 11 bits of y and moves them to bits 10 to 20.
                ss.pieceCoords[idx++] |= readSignedVarInt() << 21 >>> 11;
            }

            idx = 0;

            while(idx < coordCount) {
                ss.pieceCoords[idx++] |= readVarInt();
            }

            idx = 0;

            while(idx < coordCount) {
                ss.pieceAttrs[idx++] = (char)(readVarInt() << 6);
            }

            idx = 0;

            while(idx < coordCount) {
                ss.pieceAttrs[idx++] |= (char)readVarInt();
            }

            count = reader.readChar();
            ss.extraAttrs = new char[count];

            for(int i = 0; i < count; ++i) {
                ss.extraAttrs[i] = (char)readVarInt();
            }
        } catch (Exception e) {
        }

        reader = null;
        return ss;
    }

    // an unsigned byte, or a following char when the byte is 255
    private static int readVarInt() throws IOException {
        int val = reader.read();
        return val == 255?reader.readChar():val;
    }

    // a signed byte, or a following short when the byte is -128
    private static int readSignedVarInt() throws IOException {
        byte val = reader.readByte();
        return val == -128?reader.readShort():val;
    }

    private static int readOffsets(int[] table) throws IOException {
        int offset = 0;

        for(int i = 0; i < table.length; ++i) {
            int count = readVarInt();
            // E.g. counts 3 and 2 store 3 and (3 << 16) | 2 and return 5.
            table[i] = offset << 16 | count;
            offset += count;
        }

        return offset;
    }

    /**
     * Three passes over the whole array: part index into bits 22 to 31, then x and y, each cut to
     * its low 10 bits, into bits 12 to 21 and 2 to 11.
     */
    private static void readHighBits(int[] array) throws IOException {
        int n = array.length;

        int i;
        for(i = 0; i < n; ++i) {
            array[i] |= readVarInt() << 22;
        }

        for(i = 0; i < n; ++i) {
            array[i] |= readSignedVarInt() << 22 >>> 10;
        }

        for(i = 0; i < n; ++i) {
            array[i] |= readSignedVarInt() << 22 >>> 20;
        }

    }

    /**
     * Flag 4 transposes: x comes from y, mirrored when flag 1 is set; without it x is mirrored by
     * flag 2, e.g. x 2, w 3 with flags 2 gives -5.
     */
    public static int mirrorX(int x, int y, int w, int h, int flags) {
        return (flags & 4) != 0?((flags & 1) == 0?y:-(y + h)):((flags & 2) == 0?x:-(x + w));
    }

    /**
     * Counterpart of mirrorX: with flag 4, y comes from x mirrored by flag 2; otherwise y is
     * mirrored by flag 1.
     */
    public static int mirrorY(int x, int y, int w, int h, int flags) {
        return (flags & 4) != 0?((flags & 2) == 0?x:-(x + w)):((flags & 1) == 0?y:-(y + h));
    }
}
