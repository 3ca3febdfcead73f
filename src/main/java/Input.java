/** The last pointer event: the canvas records it (GameCanvasBase.pointerPressed), the mini-games read it. */
public class Input {
    private static int type;
    private static int x;
    private static int y;

    // type 1 = pressed
    public static void pointerEvent(int type, int x, int y) {
        Input.type = type;
        Input.x = x;
        Input.y = y;
    }

    public static int eventType() {
        return type;
    }

    public static int eventX() {
        return x;
    }

    public static int eventY() {
        return y;
    }

    public static void consumeEvent() {
        type = 0;
    }
}
