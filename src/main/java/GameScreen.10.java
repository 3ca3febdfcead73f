import java.util.Vector;
import javax.microedition.lcdui.Graphics;

public class GameScreen extends GameCanvasBase implements Tables {

    public static int screenState = 0;
    public static int mode;

    public int teleportCooldown = 0;
    public int frameCount = 0;
    public int idleLimit = 5;
    public int bonusA = 0;
    public int alarmMeter = 2000;
    public int bonusB = 0;

    public static int inputCode;

    boolean pressed;
    Sprite controller;
    boolean actionArmed;

    static byte messageState;

    // Messages that were already shown and must not be triggered again
    boolean blocksKey12;
    boolean alarmSystemHacked;
    boolean blocksKey3And8;
    boolean blocksKey9;
    boolean blocksKey11;

    boolean introShown;

    boolean movingUp;
    boolean movingDown;
    boolean movingLeft;
    boolean movingRight;
    boolean idle;

    int weaponMode;
    int ammo;
    int stepX;
    int stepY;
    int facing;

    boolean holding;

    static byte blinkCounter;
    boolean obstaclesActive;
    static boolean blinkOn;

    int screenWidth;
    int screenHeight;
    int activeIndex;

    boolean scrolledX;
    boolean scrolledY;
    boolean moved;
    boolean blockedX;
    boolean blockedY;
    boolean atDoor;
    boolean followingPath;
    int doorIndex;
    boolean canAct;
    byte readyCounter;
    boolean doorLocked;
    boolean contact;

    byte aimAxis;
    boolean aimRightDown;
    boolean aimRightUp;

    int[][] doors2;

    public boolean forceBlock;

    boolean playerControllable;
    boolean exposed;
    boolean sliding;
    boolean aiming;
    boolean actionTriggered;
    boolean actionQueued;
    byte actionCooldown;
    boolean companionActive;
    boolean blockNextMove;
    boolean blockNextMoveAlt;

    int[] obstacleStates;
    int companionX;
    int companionY;

    public Vector sprites;

    byte charge;
    boolean hasWeapon1;
    boolean hasWeapon2;
    boolean keyAlert;
    boolean actionPending;
    boolean canHit;

    public static int pendingInput;

    int playerX;
    int playerY;
    int gridW;
    int gridH;
    int columnCount;
    int rowCount;

    Camera camera;
    /**
     * Indexed [column][row]; true blocks movement.
     */
    boolean[][] solidTiles;

    static int[] zoneX;
    static int[] triggerX;
    static int[] zoneY;
    static int[] triggerY;
    static int[] zoneIds;
    static int[] triggerMessages;

    int[] doorX;
    int[] doorY;
    int[] doorIds;
    int[] doorTargets;

    int exitX;
    int exitY;

    static int[][] obstacles;

    public static int levelNumber = 1;
    public int levelBonus;
    public int[] inventory;
    public static int[] ammoTotals = new int[4];

    static boolean doorOpen = false;
    /**
     * Static fields initialise in declaration order, so this copies doorOpen while it is still
     * false. Level 1 door code restores doorOpen from it.
     */
    static boolean doorOpenDefault = GameScreen.doorOpen;

    static byte weaponIcon;

    /**
     * This is the per-frame player update. It reads one input in priority order: weapon switch,
     * aiming, the four directions, then fire. It sets the step and animation, then drops back to
     * standing frames when no key is held. The step itself is applied in updateScroll.
     */
    public void updateState() {
        pendingInput = 0;

        // blinkCounter runs 1 to 11 and then 0, a 12-frame cycle. blinkOn toggles at 3, 6, 9 and
        // 0, four times per cycle.
        if (blinkCounter > 10) {
            blinkCounter = 0;
        } else {
            blinkCounter++;
        }
        if (blinkCounter % 3 == 0) {
            blinkOn = !blinkOn;
        }

        movingRight = false;
        movingLeft = false;
        movingDown = false;
        movingUp = false;

        int DOC_SPEED = 8;
        int DOC_AD_DELAY = 4;

        advanceFrame();

        // energy recharge
        if (charge < 15) {
            // Energy only rises while below 15, so it tops out at 15. The rate is one point per 20
            // frameCount values when not controllable and one per 50 when controllable.
            if (!playerControllable) {
                if (frameCount % 20 == 0) charge++;
            } else {
                if (frameCount % 50 == 0) charge++;
            }
        }

        // An action fires once per arming because actionQueued is consumed here. Message 25 shows
        // on level 0 while introShown is false.
        if (isButton27() && actionQueued && actionCooldown == 0) {
            actionTriggered = true;
            actionQueued = false;
            actionArmed = false;
            if (!introShown && mode == 0) {
                messageState = 25;
                actionPending = true;
            }
        }

        if (isButton29() && mode != 0) {
            // cycle through the available weapons
            if (weaponMode == 0 && hasWeapon1) {
                weaponMode = 1;
                weaponIcon = 1;
            } else if (weaponMode == 1 && hasWeapon2) {
                weaponMode = 2;
                weaponIcon = 2;
            } else if (weaponMode == 1 && !hasWeapon2) {
                weaponMode = 0;
                weaponIcon = 0;
            } else if (weaponMode == 0 && hasWeapon2) {
                weaponMode = 2;
                weaponIcon = 2;
            } else if (weaponMode == 2) {
                weaponMode = 0;
                weaponIcon = 0;
            }

            finishUpdate();

        } else if (aiming) {
            // Aim poses are animations 12 to 15. setSequence is skipped while the key is held and the
            // pose already shows, so a held key does not restart it.
            switch (aimAxis) {
                case 0:
                    if (aimRightDown) {
                        if (!pressed || controller.getSequence() != 12) {
                            controller.setSequence(12);
                        }
                    } else if (!pressed || controller.getSequence() != 15) {
                        controller.setSequence(15);
                    }
                    break;

                case 1:
                    if (aimRightUp) {
                        if (!pressed || controller.getSequence() != 14) {
                            controller.setSequence(14);
                        }
                    } else if (!pressed || controller.getSequence() != 13) {
                        controller.setSequence(13);
                    }
                    break;

                default:
                    break;
            }
        } else if (isButton18Or1()) {
            // Directions are isometric, with each step 8 pixels across and 4 down or up. facing 3
            // is up-left, 1 up-right, 2 down-left and 4 down-right.
            movingLeft = true;
            movingUp = true;
            facing = 3;

            stepX = -8;
            stepY = -4;

            // From any other animation, the first frame only turns to the standing pose and zeroes
            // the step, so the player turns before moving. After that the walk animation is set
            // unless the key is held and it already runs.
            if (controller.getSequence() != 4 && controller.getSequence() != 3) {
                controller.setSequence(3);
                stepX = 0;
                stepY = 0;
            } else if (!pressed && controller.getSequence() == 4 || controller.getSequence() != 4) {
                controller.setSequence(4);
            }

        } else if (isButton22Or5()) {
            movingUp = true;
            movingRight = true;
            facing = 1;

            stepX = 8;
            stepY = -4;

            if (controller.getSequence() != 5 && controller.getSequence() != 2) {
                controller.setSequence(2);
                stepX = 0;
                stepY = 0;
            } else if (!pressed && controller.getSequence() == 5 || controller.getSequence() != 5) {
                controller.setSequence(5);
            }

        } else if (isButton20Or2()) {
            movingDown = true;
            movingLeft = true;
            facing = 2;

            stepX = -8;
            stepY = 4;

            if (controller.getSequence() != 6 && controller.getSequence() != 1) {
                controller.setSequence(1);
                stepX = 0;
                stepY = 0;
            } else if (!pressed && controller.getSequence() == 6 || controller.getSequence() != 6) {
                controller.setSequence(6);
            }

        } else if (isButton24Or6()) {
            movingDown = true;
            movingRight = true;
            facing = 4;

            stepX = 8;
            stepY = 4;

            if (controller.getSequence() != 7 && controller.getSequence() != 0) {
                controller.setSequence(0);
                stepX = 0;
                stepY = 0;
            } else if (!pressed && controller.getSequence() == 7 || controller.getSequence() != 7) {
                controller.setSequence(7);
            }

        } else if (isButton21Or8()) {
            idle = false;

            // Weapon mode 1 spends one ammo per shot, using shot animations 17 to 20. A shot is
            // skipped while the key is held and the shot or the matching aim pose already shows,
            // so holding fire costs one ammo rather than one per frame.
            if (weaponMode == 1) {
                if (ammo > 0) {
                    // When not controllable the shot follows facing. Otherwise the aim axis picks
                    // the direction and rewrites facing, even when no shot starts.
                    if (!playerControllable) {
                        switch (facing) {
                            case 1:
                                if (pressed && controller.getSequence() == 19 || controller.getSequence() == 14 && pressed) {
                                    break;
                                }
                                controller.setSequence(19);
                                ammo--;
                                break;
                            case 2:
                                if (pressed && controller.getSequence() == 18 || controller.getSequence() == 13 && pressed) {
                                    break;
                                }
                                controller.setSequence(18);
                                ammo--;
                                break;
                            case 3:
                                if (pressed && controller.getSequence() == 20 || controller.getSequence() == 15 && pressed) {
                                    break;
                                }
                                controller.setSequence(20);
                                ammo--;
                                break;
                            case 4:
                                if (pressed && controller.getSequence() == 17 || controller.getSequence() == 12 && pressed) {
                                    break;
                                }
                                controller.setSequence(17);
                                ammo--;
                                break;
                            default:
                                break;
                        }
                    } else {
                        switch (aimAxis) {
                            case 0:
                                if (aimRightDown) {
                                    if ((!pressed || controller.getSequence() != 17) && (controller.getSequence() != 12 || !pressed)) {
                                        controller.setSequence(17);
                                        ammo--;
                                    }
                                    facing = 4;
                                    break;
                                }
                                if (!aimRightDown) {
                                    if ((!pressed || controller.getSequence() != 20) && (controller.getSequence() != 15 || !pressed)) {
                                        controller.setSequence(20);
                                        ammo--;
                                    }
                                    facing = 3;
                                }
                                break;
                            case 1:
                                if (aimRightUp) {
                                    if ((!pressed || controller.getSequence() != 19) && (controller.getSequence() != 14 || !pressed)) {
                                        controller.setSequence(19);
                                        ammo--;
                                    }
                                    facing = 1;
                                    break;
                                }
                                if (!aimRightUp) {
                                    if ((!pressed || controller.getSequence() != 18) && (controller.getSequence() != 13 || !pressed)) {
                                        controller.setSequence(18);
                                        ammo--;
                                    }
                                    facing = 2;
                                }
                                break;
                            default:
                                break;
                        }
                    }
                } else {
                    // Out of ammo, the press only drops back to mode 0, and nothing fires this
                    // frame.
                    weaponMode = 0;
                    weaponIcon = 0;
                }
            } else if (weaponMode == 0) {
                // Mode 0 uses animations 8 to 11 with the same held-key rule and no ammo.
                if (!playerControllable) {
                    switch (facing) {
                        case 1:
                            if (pressed && controller.getSequence() == 10 || controller.getSequence() == 14 && pressed) {
                                break;
                            }
                            controller.setSequence(10);
                            break;
                        case 2:
                            if (pressed && controller.getSequence() == 9 || controller.getSequence() == 13 && pressed) {
                                break;
                            }
                            controller.setSequence(9);
                            break;
                        case 3:
                            if (pressed && controller.getSequence() == 11 || controller.getSequence() == 15 && pressed) {
                                break;
                            }
                            controller.setSequence(11);
                            break;
                        case 4:
                            if (pressed && controller.getSequence() == 8 || controller.getSequence() == 12 && pressed) {
                                break;
                            }
                            controller.setSequence(8);
                            break;
                        default:
                            break;
                    }
                } else {
                    switch (aimAxis) {
                        case 0:
                            if (aimRightDown) {
                                if ((!pressed || controller.getSequence() != 8) && (controller.getSequence() != 12 || !pressed)) {
                                    controller.setSequence(8);
                                }
                                facing = 4;
                                break;
                            }
                            if (!aimRightDown) {
                                if ((!pressed || controller.getSequence() != 11) && (controller.getSequence() != 15 || !pressed)) {
                                    controller.setSequence(11);
                                }
                                facing = 3;
                            }
                            break;
                        case 1:
                            if (aimRightUp) {
                                if ((!pressed || controller.getSequence() != 10) && (controller.getSequence() != 14 || !pressed)) {
                                    controller.setSequence(10);
                                }
                                facing = 1;
                                break;
                            }
                            if (!aimRightUp) {
                                if ((!pressed || controller.getSequence() != 9) && (controller.getSequence() != 13 || !pressed)) {
                                    controller.setSequence(9);
                                }
                                facing = 2;
                            }
                            break;
                        default:
                            break;
                    }
                }
            } else if (weaponMode == 2) {
                // Mode 2 falls back to mode 0 when charges reach 0. The press that finds 0 charges
                // does not fire.
                if (idleLimit == 0) {
                    weaponMode = 0;
                    weaponIcon = 0;
                } else {
                    addMine();
                }
                finishUpdate();
            }
        }

        // fall back to the standing frame of the current direction once the key is released
        if (!pressed && controller.getSequence() == 6) {
            controller.setSequence(1);
        } else if (!pressed && controller.getSequence() == 7) {
            controller.setSequence(0);
        } else if (!pressed && controller.getSequence() == 5) {
            controller.setSequence(2);
        } else if (!pressed && controller.getSequence() == 4) {
            controller.setSequence(3);
        }

        // Releasing the key while an aim pose shows ends aiming.
        if ((controller.getSequence() == 13
                || controller.getSequence() == 12
                || controller.getSequence() == 15
                || controller.getSequence() == 14) && !pressed) {
            aiming = false;
        }

        if (!pressed) {
            holding = false;
        }
    }

    // Reaching the exit completes the level
    public void checkDamage() {
        // The player box is 20 by 20, centred on the position. The exit box is 30 by 30 starting
        // at exitX, exitY.
        if (overlaps(playerX - 10, playerY - 10, 20, 20, exitX, exitY, 30, 30)) {
            switch (mode) {
                case 0:
                    // Level 0 leads to screen 12 and unlocks at most level 2. The score is alarmMeter
                    // + bonusA + bonusB, which is 2000 + 0 + 0 = 2000 with the starting values.
                    // inventory[3] keeps the running total, so inventory needs at least 4 entries.
                    screenState = 12;
                    if (levelNumber < 2) {
                        levelNumber++;
                    }
                    levelBonus = 0;
                    // Scores are stored before reset() and initScreen() run, so they hold the
                    // values at the moment the exit is reached.
                    ammoTotals[0] = 0 + alarmMeter + bonusA + bonusB;
                    log("unlocked ============================ >>>>>>>>" + levelNumber + "::" + ammoTotals[0]);
                    inventory[0] = 0 + alarmMeter + bonusA + bonusB;
                    inventory[3] += inventory[0];
                    persistState(1);
                    reset();
                    initScreen();
                    return;

                case 1:
                    // Level 1 leads to screen 14 and stores its score in slot 2.
                    screenState = 14;
                    levelBonus += 0;
                    ammoTotals[2] = 0 + alarmMeter + bonusA + bonusB;
                    log("unlocked ============================>>>>> " + levelNumber + "::" + ammoTotals[0]);
                    inventory[2] = 0 + alarmMeter + bonusA + bonusB;
                    inventory[3] += inventory[2];
                    persistState(1);
                    reset();
                    initScreen();
                    break;

                default:
                    break;
            }
        }
    }

    // Updates the current zone from the player's position
    public void getItems() {
        switch (mode) {
            case 0:
                // The loop does not stop at a hit, so with overlapping zones the last one in the
                // table wins. On level 0 any zone removes player control, and nothing here gives
                // it back.
                for (int i = 0; i < zoneX.length; i++) {
                    if (overlaps(playerX, playerY, 10, 10, zoneX[i], zoneY[i], 20, 20)) {
                        activeIndex = zoneIds[i];
                        playerControllable = false;
                    }
                }
                return;

            case 1:
                for (int i = 0; i < zoneX.length; i++) {
                    if (overlaps(playerX, playerY, 10, 10, zoneX[i], zoneY[i], 20, 20)) {
                        activeIndex = zoneIds[i];

                        // On level 1 only the listed zones remove control.
                        if (activeIndex == 6
                                || activeIndex == 9 || activeIndex == 10 || activeIndex == 11
                                || activeIndex == 15 || activeIndex == 15 || activeIndex == 16) {
                            playerControllable = false;
                        }

                        // Message 28 shows once, because keyAlert is cleared along with it.
                        if (activeIndex == 17 && keyAlert) {
                            messageState = 28;
                            actionPending = true;
                            keyAlert = false;
                        }
                    }
                }
                break;

            default:
                break;
        }
    }

    // Game over check and message triggers
    public void checkTriggers() {
        switch (mode) {
            case 0:
                // Energy at or below 0 leads to game-over screen 13 (15 on level 1). The trigger
                // scan below still runs in the same call.
                if (charge <= 0) {
                    reset();
                    screenState = 13;
                    initScreen();
                }

                // The 50 by 50 box is centred on (triggerX + 9, triggerY + 32) with a half size of
                // 25. The shown flag for message 3 also suppresses message 8. When several
                // triggers match, the last one sets messageState.
                for (int i = 0; i < triggerX.length; i++) {
                    // centered hit box
                    if (overlaps(playerX, playerY, 10, 10, triggerX[i] + 9 - 25, triggerY[i] + 32 - 25, 50, 50)
                            && canHit
                            && (!blocksKey12 || triggerMessages[i] != 12)
                            && (!alarmSystemHacked || triggerMessages[i] != 14)
                            && (!blocksKey3And8 || triggerMessages[i] != 3 && triggerMessages[i] != 8)
                            && (!blocksKey9 || triggerMessages[i] != 9)
                            && (!blocksKey11 || triggerMessages[i] != 11)) {
                        actionPending = true;
                        messageState = (byte) triggerMessages[i];
                    }
                }
                return;

            case 1:
                if (charge <= 0) {
                    reset();
                    screenState = 15;
                    initScreen();
                }

                for (int i = 0; i < triggerX.length; i++) {
                    // On level 1 the 50 by 50 box starts at the trigger point instead of being
                    // centred.
                    if (overlaps(playerX, playerY, 10, 10, triggerX[i], triggerY[i], 50, 50)
                            && canHit
                            && (!blocksKey12 || triggerMessages[i] != 12)
                            && (!alarmSystemHacked || triggerMessages[i] != 14)
                            && (!blocksKey3And8 || triggerMessages[i] != 3 && triggerMessages[i] != 8)
                            && (!blocksKey9 || triggerMessages[i] != 9)
                            && (!blocksKey11 || triggerMessages[i] != 11)) {
                        actionPending = true;
                        messageState = (byte) triggerMessages[i];
                    }
                }
                break;

            default:
                break;
        }
    }

    /**
     * This is an axis-aligned box test with inclusive edges, so boxes that only touch count as
     * overlapping. For example, a box at x 0 with width 10 overlaps one at x 10.
     */
    public boolean overlaps(int ax, int ay, int aw, int ah, int bx, int by, int bw, int bh) {
        if (ax + aw >= bx
                && bx + bw >= ax
                && ay + ah >= by
                && by + bh >= ay
                ) return true;
        else return false;
    }

    /**
     * Draws scene sprites in list order, converting map to screen coordinates by subtracting the
     * camera. It also tags each sprite with its zone and updates exposed.
     */
    void paintSprites(Graphics g) {
        int replay = 0;

        for (int spriteIndex = 0; spriteIndex < sprites.size(); spriteIndex++) {
            Sprite2 sprite2 = (Sprite2) sprites.elementAt(spriteIndex);

            int x = sprite2.x - camera.getOffsetX();
            int y = sprite2.y - camera.getOffsetY();

            // Type 4 sprites keep their area. Other sprites take the last zone they overlap,
            // tested in screen coordinates like the player.
            if (sprite2.type != 4) {
                for (int i = 0; i < zoneX.length; i++) {
                    if (overlaps(x, y, 10, 10, zoneX[i], zoneY[i], 20, 20)) {
                        sprite2.room = (byte) zoneIds[i];
                    }
                }
            }

            // While the player is controllable, exposed keeps its previous value.
            if (!playerControllable) {
                switch (mode) {
                    case 0: {
                        int row;
                        // Zones 81 and 51 map to rows 15 and 16. Any other zone indexes the flag
                        // table directly and must lie within it. A flag of 1 in column 0 means not
                        // exposed.
                        if (activeIndex == 81) row = 15;
                        else if (activeIndex == 51) row = 16;
                        else row = activeIndex;

                        if (Tables.spacingTable[row][0] == 1) {
                            exposed = false;
                            break;
                        }
                        exposed = true;
                        break;
                    }
                    case 1: {
                        if (Tables.offsetTable[activeIndex][0] == 1) {
                            exposed = false;
                            break;
                        }
                        exposed = true;
                        break;
                    }
                    default:
                        break;
                }
            }

            if (sprite2.sprite != null) {
                sprite2.sprite.advance(inputCode);
                // Type 1 draws only in the current zone while not exposed, and type 3 also needs
                // companionActive. Type 4 always draws. Other types draw whenever companionActive
                // is set.
                switch (sprite2.type) {
                    case 1:
                        if (mode == 0) {
                            if (sprite2.room == activeIndex && !exposed) {
                                sprite2.sprite.draw(g, x, y, 0);
                            }
                            break;
                        }
                        if (mode == 1 && sprite2.room == activeIndex && !exposed) {
                            sprite2.sprite.draw(g, x, y, 0);
                        }
                        break;

                    case 3:
                        if (companionActive && sprite2.room == activeIndex && !exposed) {
                            sprite2.sprite.draw(g, x, y, 0);
                        }
                        break;

                    case 4:
                        sprite2.sprite.draw(g, x, y, 0);
                        break;

                    default:
                        if (companionActive) {
                            sprite2.sprite.draw(g, x, y, 0);
                        }
                        break;
                }
            }
        }
    }

    void updateScroll() {
        int tx = (playerX + camera.getOffsetX()) / gridW;
        int ty = (playerY + camera.getOffsetY()) / gridH;

        // tiles the player is about to enter in X and Y direction
        int tx0 = (playerX + 2 * stepX + camera.getOffsetX()) / gridW;
        int ty0 = (playerY + 2 * stepY + camera.getOffsetY()) / gridH;
        blockedX = solidTiles[tx0][ty];
        blockedY = solidTiles[tx][ty0];

        sliding = false;

        // The one-shot block requests are read before they are cleared, so each stops movement for
        // this frame only. Clearing them first would lose the request.
        if (blockNextMove || blockNextMoveAlt) {
            blockedX = true;
            blockedY = true;
        }

        blockNextMove = false;
        blockNextMoveAlt = false;

        if (forceBlock) {
            blockedX = true;
            blockedY = true;
        }

        forceBlock = false;

        if (obstaclesActive) {
            int nextX = playerX + stepX;
            int nextY = playerY + stepY;
            for (int i = 0; i < obstacleStates.length; i++) {
                // obstacles[i][2] selects the entry of obstacleStates, and state 0 means the
                // obstacle still blocks. The loop bound comes from obstacleStates, so obstacles
                // needs at least that many rows. Obstacle coordinates are shifted by the camera to
                // compare with the screen position.
                if (obstacleStates[obstacles[i][2]] == 0) {
                    int obstacleX = obstacles[i][3];
                    int obstacleY = obstacles[i][4];
                    if (overlaps(nextX, playerY, 5, 5, obstacleX - camera.getOffsetX(), obstacleY - camera.getOffsetY(), 5, 5)) {
                        blockedX = true;
                    }
                    if (overlaps(playerX, nextY, 5, 5, obstacleX - camera.getOffsetX(), obstacleY - camera.getOffsetY(), 5, 5)) {
                        blockedY = true;
                    }
                }
            }
        }

        if (companionActive) {
            int nextX = playerX + stepX * 2;
            int nextY = playerY + stepY * 2;
            if (overlaps(nextX, playerY, 5, 5, companionX - camera.getOffsetX(), companionY - camera.getOffsetY(), 5, 5)) {
                blockedX = true;
            }
            if (overlaps(playerX, nextY, 5, 5, companionX - camera.getOffsetX(), companionY - camera.getOffsetY(), 5, 5)) {
                blockedY = true;
            }
            // The companion position is zeroed after each check. It must be set again before the
            // next call, or the next check tests against map point (0, 0).
            companionX = 0;
            companionY = 0;
        }

        boolean wasBlockedX = blockedX;
        contact = false;

        // The map extent never drops below 1000 by 700. With gridW 16 and columnCount 40 (640
        // pixels), mapWidth is still 1000.
        int mapWidth = Math.max(1000, gridW * columnCount);
        int orientation = 0;
        int mapHeight = Math.max(700, gridH * rowCount);

        if (doorX != null) {
            for (int i = 0; i < doorX.length; i++) {
                // This is an inclusive box of plus or minus 20 around each door. Nothing happens
                // until canHit and canAct are both set, which the movement branches do
                // after 15 counts.
                if (playerX <= doorX[i] + 20
                        && playerX >= doorX[i] - 20
                        && playerY <= doorY[i] + 20
                        && playerY >= doorY[i] - 20
                        && canHit && canAct) {

                    switch (mode) {
                        case 0:
                            for (int w = 0; w < doors2.length; w++) {
                                // On level 0 a door row with column 2 equal to 11 and column 3
                                // equal to 0 raises the prompt. Only zone 11 opens it (message 6);
                                // elsewhere message 7 marks it locked. Every matching row writes
                                // the same fields, so the result does not depend on how many rows
                                // match.
                                if (doors2[w][2] == 11 && doors2[w][3] == 0) {
                                    atDoor = true;
                                    actionPending = true;
                                    if (activeIndex == 11) {
                                        messageState = 6;
                                        doorLocked = false;
                                    } else {
                                        messageState = 7;
                                        doorLocked = true;
                                    }
                                    doorIndex = (byte) i;
                                }
                            }
                            break;

                        case 1:
                            for (int w = 0; w < doors2.length; w++) {
                                // Level 1 uses door value 2 and zone 2. Opening also releases the
                                // key and turns the player to the up-right standing frame.
                                if (doors2[w][2] == 2 && doors2[w][3] == 0) {
                                    atDoor = true;
                                    actionPending = true;
                                    if (activeIndex == 2) {
                                        messageState = 6;
                                        doorLocked = false;
                                        doorOpen = false;
                                        pressed = false;
                                        facing = 1;
                                        controller.setSequence(2);
                                    } else {
                                        messageState = 7;
                                        doorLocked = true;
                                        doorOpen = doorOpenDefault;
                                    }
                                    doorIndex = (byte) i;
                                }
                            }
                            break;

                        default:
                            break;
                    }
                }
            }

            // move the player and the camera to the linked door
            if (followingPath) {
                // The target id must match an entry of doorIds. Otherwise targetDoor stays -1 and
                // indexing doorX throws.
                int target = doorTargets[doorIndex];
                int targetDoor = -1;
                // The first matching id wins.
                for (int i = 0; i < doorX.length; i++) {
                    if (target == doorIds[i]) {
                        targetDoor = i;
                        break;
                    }
                }
                int dx = doorX[targetDoor] - doorX[doorIndex];
                int dy = doorY[targetDoor] - doorY[doorIndex];
                // The jump offset is clamped so the camera stays between 0 and mapWidth or
                // mapHeight. The background scrolls by the same clamped amount, so it stays
                // aligned with the camera.
                if (camera.getOffsetX() + dx < 0) {
                    dx = 0 - camera.getOffsetX();
                }
                if (camera.getOffsetY() + dy < 0) {
                    dy = 0 - camera.getOffsetY();
                }
                if (camera.getOffsetX() + dx > mapWidth) {
                    dx = mapWidth - camera.getOffsetX();
                }
                if (camera.getOffsetY() + dy > mapHeight) {
                    dy = mapHeight - camera.getOffsetY();
                }
                scrollBy(dx);
                shiftY(dy);
                camera.setPos(camera.getOffsetX() + dx, camera.getOffsetY() + dy);
                // The player lands 10 pixels right of and below the target door, inside its box of
                // plus or minus 20.
                playerX = doorX[targetDoor] + 10;
                playerY = doorY[targetDoor] + 10;
                teleportCooldown = 20;
                moved = false;
                followingPath = false;
                atDoor = false;
            }
        }

        if (movingRight && !blockedX) {
            if (!canAct || !canHit || actionQueued) {
                // Both axis branches can run in one frame, so a diagonal step adds 2 to
                // readyCounter. With stepX and stepY both nonzero the ready flags come back after
                // 8 frames instead of 15.
                readyCounter++;
                if (readyCounter >= 15) {
                    canAct = true;
                    readyCounter = 0;
                    canHit = true;
                    actionQueued = false;
                }
            }
            moved = true;
            // Past the first third of the screen, the camera scrolls instead of the player and is
            // clamped at mapWidth - screenWidth. For example, screenWidth 240 gives a threshold of 80. At
            // the map edge the player moves instead, up to one frame width from the right border.
            if (playerX > screenWidth / 3 && camera.getOffsetX() < mapWidth - screenWidth) {
                camera.setPos(Math.min(camera.getOffsetX() + stepX, mapWidth - screenWidth), camera.getOffsetY());
                scrolledX = true;
            } else if (playerX < screenWidth - controller.getFrameWidth(0)) {
                playerX += stepX;
            }
        } else if (movingLeft && !blockedX) {
            if (!canAct || !canHit || actionQueued) {
                readyCounter++;
                if (readyCounter >= 15) {
                    canAct = true;
                    readyCounter = 0;
                    canHit = true;
                    actionQueued = false;
                }
            }
            moved = true;
            // This mirrors the right branch. Left of two thirds of the screen (160 for a width of
            // 240), the camera scrolls, down to 0.
            if (playerX < 2 * screenWidth / 3 && camera.getOffsetX() > 0) {
                camera.setPos(Math.max(camera.getOffsetX() + stepX, 0), camera.getOffsetY());
                scrolledX = true;
            } else if (playerX > controller.getFrameWidth(0)) {
                playerX += stepX;
            }
        }

        if (movingDown && !blockedY) {
            if (!canAct || !canHit || actionQueued) {
                readyCounter++;
                if (readyCounter >= 15) {
                    canAct = true;
                    readyCounter = 0;
                    canHit = true;
                    actionQueued = false;
                }
            }
            moved = true;
            if (playerY > screenHeight / 3 && camera.getOffsetY() < mapHeight - screenHeight) {
                // The camera only scrolls when a full stepY still fits. During the last partial
                // step neither the camera nor the player moves.
                if (camera.getOffsetY() <= mapHeight - screenHeight - stepY) {
                    scrolledY = true;
                    camera.setPos(camera.getOffsetX(), Math.min(camera.getOffsetY() + stepY, mapHeight - screenHeight));
                }
            } else if (playerY < screenHeight - 10) {
                playerY += stepY;
            }
        } else if (movingUp && !blockedY) {
            if (!canAct || !canHit || actionQueued) {
                readyCounter++;
                if (readyCounter >= 15) {
                    canAct = true;
                    readyCounter = 0;
                    canHit = true;
                    actionQueued = false;
                }
            }
            moved = true;
            if (playerY < 2 * screenHeight / 3 && camera.getOffsetY() > 0) {
                camera.setPos(camera.getOffsetX(), Math.max(camera.getOffsetY() + stepY, 0));
                scrolledY = true;
            } else if (playerY > controller.getFrameWidth(0)) {
                playerY += stepY;
            }
        }

        // The scroll flags are not cleared in this method, so once set the background follows the
        // step in every later call.
        if (scrolledX) {
            scrollBy(stepX);
        }
        if (scrolledY) {
            shiftY(stepY);
        }
    }
}
