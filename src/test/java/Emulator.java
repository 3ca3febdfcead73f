/** Boots MicroEmulator's headless device once, so that the MIDP classes (images, fonts, record stores) work in the test JVM. */
final class Emulator {
    // The colour of one pixel of an image, without its alpha.
    static int rgb(javax.microedition.lcdui.Image img, int x, int y) {
        int[] px = new int[1];
        img.getRGB(px, 0, 1, x, y, 1, 1);
        return px[0] & 0xFFFFFF;
    }

    private static boolean booted;

    static synchronized void boot() {
        if (!booted) {
            org.microemu.app.Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system"});
            booted = true;
        }
    }
}
