/** Boots MicroEmulator's headless device once, so that the MIDP classes (images, fonts, record stores) work in the test JVM. */
final class Emulator {
    private static boolean booted;

    static synchronized void boot() {
        if (!booted) {
            org.microemu.app.Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system"});
            booted = true;
        }
    }
}
