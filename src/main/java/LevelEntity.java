/**
 * An entity of the level as the level builder (initLevel) adds it to the sprites Vector: a door
 * (type 2), a path walker (1), a guard spawned on alert (3) or a boss (4); type 0 takes no part.
 */
public class LevelEntity {
    int x;
    int y;
    Sprite sprite;
    byte type;
    int state;
    byte room;
    int slot;
    int health;
    byte route;
    int heading;
    int delay;

    LevelEntity(int x, int y, byte type, int state, byte route) {
        this.x = x;
        this.y = y;
        this.type = type;
        this.state = state;
        this.route = route;
    }

    LevelEntity(int x, int y, byte type, int state, byte route, byte room, int slot, int health, int heading,
            Sprite sprite, int delay) {
        this(x, y, type, state, route);
        this.room = room;
        this.slot = slot;
        this.health = health;
        this.heading = heading;
        this.sprite = sprite;
        this.delay = delay;
    }
}
