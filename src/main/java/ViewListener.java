/**
 * Callbacks for switching a view on or off, sizing, moving it and setting its state.
 */
public interface ViewListener {
    void setActive(boolean active);

    void setBounds(int x, int y, int width, int height);

    void moveTo(int x, int y);

    void setState(int state);
}
