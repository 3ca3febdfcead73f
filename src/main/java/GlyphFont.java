/*
 * Measures and draws text with bitmap glyph frames when they are set, or with the default system
 * font otherwise. Glyph entries at fixed indices also carry font metrics in their metric field: 0
 * height, 1 baseline, 2 advance for characters without a glyph, 3 encoding marker, 6 leading.
 * setGlyphs decodes the character codes once so findGlyph can binary-search them, and the width
 * and drawing methods walk the text character by character.
 */
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class GlyphFont {
    /**
     * One buffer shared by every instance; each charWidth and drawText call overwrites it.
     */
    private static char[] charBuffer;
    private Font fallbackFont = Font.getFont(0, 0, 0);
    private int spacing = 1;
    private Frame[] glyphs;

    public static GlyphFont fromGlyphs(Frame[] data) {
        GlyphFont f = new GlyphFont();
        f.setGlyphs(data);
        return f;
    }

    public boolean hasGlyphs() {
        return this.glyphs != null;
    }

    public Frame[] getGlyphs() {
        return this.glyphs;
    }

    public void setGlyphs(Frame[] glyphs) {
        this.glyphs = glyphs;
        // a metric of 255 marks glyphs whose character codes are still stored as deltas
        if(this.glyphs != null && glyphs[3].metric == 255) {
            glyphs[3].metric = 0;
            short code = 0;

            for(int i = 0; i < glyphs.length; ++i) {
                Frame g = glyphs[i];
                // Running sum of deltas, high byte from offsetX and low byte from offsetY; e.g. a
                // running code of 65 plus offsetX 0 and offsetY 1 gives 66.
                code = (short)(code + (g.offsetX << 8) + (g.offsetY & 255));
                // The real offsets sit one field further on and are moved back before the code
                // takes their place.
                g.offsetX = g.charCodeOrOffset;
                g.offsetY = g.auxY;
                g.charCodeOrOffset = code;
            }

        }
    }

    public Frame findGlyph(char c) {
        if(this.glyphs != null) {
            int low = 0;
            int high = this.glyphs.length - 1;

            while(low <= high) {
                // Addition binds tighter than the shift, giving (low + high) / 2; the search needs
                // the codes in ascending order.
                int mid = low + high >> 1;
                char cc = (char)this.glyphs[mid].charCodeOrOffset;
                if(cc < c) {
                    low = mid + 1;
                } else if(cc > c) {
                    high = mid - 1;
                } else {
                    return this.glyphs[mid];
                }
            }
        }

        return null;
    }

    public int getBaselinePosition() {
        int position = 0;
        if(this.glyphs != null) {
            position = this.glyphs[1].metric;
        } else if(this.fallbackFont != null) {
            position = this.fallbackFont.getBaselinePosition();
        }

        return position;
    }

    public boolean hasLeading() {
        return this.getLeading() != 0;
    }

    private int getLeading() {
        short leading = 0;
        if(this.glyphs != null) {
            leading = this.glyphs[6].metric;
        }

        return leading;
    }

    public int getHeight() {
        int height = 0;
        if(this.glyphs != null) {
            height = this.glyphs[0].metric;
        } else if(this.fallbackFont != null) {
            height = this.fallbackFont.getHeight();
        }

        return height;
    }

    public int charWidth(char ch) {
        this.ensureBuffer(1);
        charBuffer[0] = ch;
        return this.textWidth(charBuffer, 0, 1);
    }

    public int textWidth(char[] text, int offset, int length) {
        int width = 0;
        if(this.glyphs != null) {
            int end = offset + length;
            int next = offset;

            while(next < end) {
                int i = next++;
                Frame f = this.findGlyph(text[i]);
                // Missing glyphs advance by glyph 2's metric; e.g. with that metric 4, two
                // characters where only the first has a glyph of advance 7 measure 11.
                width += f != null?f.advance:this.glyphs[2].metric;
            }
        } else if(length != 0 && this.fallbackFont != null) {
            width = this.fallbackFont.charsWidth(text, offset, length);
        }

        return width;
    }

    /**
     * Offset of the first character's glyph, or 0 when offset is past the array or the character
     * has no glyph.
     */
    private int leftBearingAt(char[] text, int offset) {
        short bearing = 0;
        if(this.glyphs != null && offset < text.length) {
            Frame g = this.findGlyph(text[offset]);
            if(g != null) {
                bearing = g.offsetX;
            }
        }

        return bearing;
    }

    /**
     * Ink width, not advance width: the right edge of the last character that has a glyph, plus
     * any left overhang of the first. E.g. advance 5, then offsetX 1 and width 4, gives 10; a left
     * bearing of -2 makes it 12.
     */
    private int measureWidth(char[] text, int offset, int length, int leftBearing) {
        if(this.glyphs != null) {
            int end = offset + length;
            int right = 0;
            int x = 0;

            while(offset < end) {
                int i = offset++;
                Frame f = this.findGlyph(text[i]);
                if(f != null) {
                    right = x + (f.offsetX + f.width);
                    x += f.advance;
                } else {
                    x += this.glyphs[2].metric;
                }
            }

            if(leftBearing < 0) {
                right -= leftBearing;
            }

            return right;
        } else {
            return this.textWidth(text, offset, length);
        }
    }

    public void drawText(Graphics g, String s, int offset, int length, int x, int y, int anchor) {
        this.copyToBuffer(s, offset, length);
        this.drawChars(g, charBuffer, 0, length, x, y, anchor);
    }

    public void drawTextAt(Graphics g, String s, int x, int y, int anchor) {
        int length = s.length();
        this.copyToBuffer(s, 0, length);
        this.drawChars(g, charBuffer, 0, length, x, y, anchor);
    }

    public void drawChars(Graphics g, char[] text, int offset, int length, int x, int y, int anchor) {
        // Vertical anchors become a top y: baseline subtracts the baseline position, bottom the
        // full height.
        if((anchor & Graphics.BASELINE) != 0) {
            y -= this.getBaselinePosition();
        } else if((anchor & Graphics.BOTTOM) != 0) {
            y -= this.getHeight();
        }

        // horizontal centre or right anchors shift by half or all of the text width
        if((anchor & (Graphics.HCENTER | Graphics.RIGHT)) != 0) {
            int lb = this.leftBearingAt(text, offset);
            // HCENTER is 1 and serves as the shift count, so a 40-pixel text moves x by 20 when
            // centred and by 40 for RIGHT, whose shift is 0. Nonzero leading picks advance widths,
            // otherwise the ink width from measureWidth.
            x -= (this.hasLeading()?this.textWidth(text, offset, length):this.measureWidth(text, offset, length, lb)) >> (anchor & Graphics.HCENTER);
        }

        if(this.glyphs != null) {
            int end = offset + length;
            int next = offset;

            while(next < end) {
                int i = next++;
                Frame f = this.findGlyph(text[i]);
                if(f != null) {
                    f.draw(g, x, y, 0);
                    x += f.advance;
                } else {
                    x += this.glyphs[2].metric;
                }
            }
        } else if(length != 0 && this.fallbackFont != null) {
            // Replaces the font only when it differs, and leaves it set on the Graphics
            // afterwards.
            if(g.getFont() != this.fallbackFont) {
                g.setFont(this.fallbackFont);
            }

            // TOP | LEFT because the anchor has already been folded into x and y above.
            g.drawChars(text, offset, length, x, y, Graphics.TOP | Graphics.LEFT);
        }

    }

    private void ensureBuffer(int minLen) {
        if(charBuffer == null || charBuffer.length < minLen) {
            charBuffer = new char[minLen];
        }

    }

    private void copyToBuffer(String src, int offset, int count) {
        this.ensureBuffer(count);
        src.getChars(offset, offset + count, charBuffer, 0);
    }
}
