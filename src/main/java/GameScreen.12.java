import java.util.Vector;

public class GameScreen extends GameCanvasBase implements Tables {
    public static int mode;
    public int alertTimer = 30;
    public int bonusA = 0;
    public static int inputCode;
    Frame[] clips;
    Sprite controller;
    public Sprite[] enemySprites;
    public int doorTemp;
    public static int gameState = 1;
    public static int openSideB = 0;
    public static int typeC = 1;
    public static int typeD = 1;
    public int[][] doorTable;
    public int enemyRows;
    public boolean alarmTriggered;
    boolean doorBounce;
    int groupPart;
    boolean roomBound;
    static byte messageState;
    boolean confused;
    int offenceW;
    int offenceH;
    int facingDir;
    boolean exitReached;
    boolean bossDefeated;
    int screenWidth;
    int screenHeight;
    int activeIndex;
    boolean sceneFlag;
    boolean blockedX;
    boolean blockedY;
    int[][] pp1;
    int pathLength;
    int[][] pp2;
    int[][] roomGroups;
    static int shotCounter;
    byte pathSide;
    byte faceSide;
    boolean alertFace;
    boolean faceRight;
    int[][] doorsTemp2;
    int TPC;
    boolean anim;
    public boolean doorHitUp;
    public int targetScreenX;
    public int maxx;
    public int min1x;
    public int min2x;
    public int targetScreenY;
    public int maxy;
    public int min1y;
    public int min2y;
    boolean spotted;
    boolean hitRunning;
    boolean showActors;
    boolean enemyHurt;
    boolean playerHurt;
    boolean moved;
    boolean walking;
    boolean actionPressed;
    boolean doorPrompt;
    byte keyIndex;
    byte promptedDoor;
    int[][] lastPos;
    int returnSide;
    boolean headingBack;
    boolean touched;
    int dx;
    int dy;
    byte[] cleared;
    boolean alert;
    boolean searchActive;
    byte searchTime;
    boolean canStep;
    boolean inReachX;
    boolean inReachY;
    int tileIndexX;
    int tileIndexY;
    int[] bossStage;
    int[] stageCleared;
    boolean stuck;
    int guardX;
    int guardY;
    public Vector sprites;
    public short[][] pathPoints;
    public boolean[] loops;
    public boolean[] pathDone;
    public byte[] pathState;
    byte searchLimit;
    byte charge;
    int[][] events;
    boolean actionPending;
    static boolean alarmExpired = false;
    int playerX;
    int playerY;
    int gridW;
    int gridH;
    Camera camera;
    boolean[][] solidTiles;
    static int[] lookupTable;
    static byte shield;

    /**
     * Runs one tick for every sprite in sprites, in list order. dx, dy, pathSide, alertFace,
     * faceRight, moved, walking, stuck, canStep, hitRunning, enemyHurt, playerHurt, touched,
     * headingBack and returnSide are single instance fields shared by every sprite. Whatever one
     * sprite leaves in them is what the next sprite's tests read within the same tick. A blocked
     * chase step can return from this method early, and then the sprites later in the list are not
     * updated this tick.
     */
    void updateEntities() {
        if (alarmTriggered) {
            tickCountdown();
            if (alertTimer == 2) {
                searchActive = true;
            }
            // Both bounds are exclusive, so this holds only when alertTimer is -2.
            if (alertTimer < -1 && alertTimer > -3) {
                alert = true;
            }
            // These are set on every tick the timer reads -1; nothing in this method clears
            // alarmExpired.
            if (alertTimer == -1) {
                actionPending = true;
                messageState = 26;
                alarmExpired = true;
            }
        }

        // Index i also indexes lastPos, so lastPos needs a row per sprite. Sprites must keep their
        // places in the vector while a chase runs, because removing an element shifts every later
        // sprite onto another sprite's saved position.
        for (int i = 0; i < sprites.size(); i++) {
            Sprite2 S = (Sprite2) sprites.elementAt(i);

            // boss in view: pick its phase
            if (mode == 1 && S.type == 4 && (S.room == activeIndex || S.room == activeIndex - 1) && S.state != 5
                    && S.type != 0
                    && overlaps(S.x - camera.getOffsetX(), S.y - camera.getOffsetY(), 1, 1, 0, 0, screenWidth, screenHeight)) {
                // bossStage holds one flag per boss slot, and the slot flagged 1 fights in state 1.
                // That also sets the shared hitRunning, so the detection block below skips every
                // sprite while the fight lasts.
                if (bossStage[S.slot] == 1) {
                    S.state = 1;
                    hitRunning = true;
                    exitReached = true;
                }
                // A boss whose preceding slot is active is held in state 3. Slot 0 has no
                // predecessor, hence the guard.
                if (S.slot != 0 && bossStage[S.slot - 1] == 1) {
                    S.state = 3;
                }
                // Otherwise a boss at least 10 pixels inside the screen edges is also put in state
                // 3; one at the very edge keeps its state.
                if (S.state != 3 && S.state != 1
                        && overlaps(10, 10, screenWidth - 10, screenHeight - 10, S.x - camera.getOffsetX(), S.y - camera.getOffsetY(), 1, 1)) {
                    S.state = 3;
                }
            }

            // Only type 1 sprites, and type 3 sprites once alert is set, can start a chase.
            // hitRunning is shared, so while any sprite is chasing, no sprite is checked here.
            if ((S.type == 1 || alert && S.type == 3) && S.type != 0 && !hitRunning) {
                // A sprite counts as out of reach when it is in another room. The exception is
                // mode 0 with roomGroups listing its room and the current groupPart for the
                // current room; activeIndex values above 15 all use row 15. Dead sprites (state 5)
                // take this branch too, so they are never spotted again.
                if (activeIndex != S.room && (roomGroups[activeIndex > 15 ? 15 : activeIndex][0] != S.room
                        || roomGroups[activeIndex > 15 ? 15 : activeIndex][1] != groupPart || mode != 0)
                        || S.state == 5) {
                    // A chasing sprite that is out of reach is sent back (state 4), and the shared
                    // chase flags are reset so another sprite can be spotted.
                    if (S.state == 1 && S.state != 5) {
                        S.state = 4;
                        pathSide = 1;
                        hitRunning = false;
                        enemyHurt = false;
                        playerHurt = false;
                    }
                } else {
                    // Spotting needs the sprite strictly inside the screen. Any heading from 0 to
                    // 3 spots, and other headings never do. Headings 2 and 3 select side 1;
                    // headings 0 and 1 select side 0.
                    if (S.x - camera.getOffsetX() > 0 && S.x - camera.getOffsetX() < screenWidth && S.y - camera.getOffsetY() > 0
                            && S.y - camera.getOffsetY() < screenHeight) {
                        if (2 == S.heading) {
                            spotted = true;
                            pathSide = 1;
                            faceSide = 1;
                        } else if (3 == S.heading) {
                            spotted = true;
                            pathSide = 1;
                            faceSide = 1;
                        } else if (S.heading == 0) {
                            spotted = true;
                            pathSide = 0;
                            faceSide = 0;
                        } else if (1 == S.heading) {
                            spotted = true;
                            pathSide = 0;
                            faceSide = 0;
                        }
                    }
                    if (spotted) {
                        // lastPos is recorded only when the chase starts from patrol (state 0).
                        // The return walk therefore ends where the patrol was interrupted, not
                        // where a later spotting happened.
                        if (S.state == 0) {
                            lastPos[i][0] = S.x;
                            lastPos[i][1] = S.y;
                        }
                        S.state = 1;
                        confused = false;
                        hitRunning = true;
                        spotted = false;
                    }
                }
            }

            // Every path through case 1 ends in continue. A new path there that only breaks out of
            // its inner switch would fall through into the door logic of case 2. Case 4 relies on
            // continue in the same way before default.
            switch (S.type) {
                case 0:
                    S.sprite.setSequence(17);
                    break;
                case 1:
                    switch (S.state) {
                        case 0:
                            // Patrol moves one step every fourth tick. A step sets delay to 3, and
                            // the next three ticks count it down to 0 before the next step.
                            if (S.delay == 0) {
                                S.delay = 3;
                                int stepX = 4;
                                int stepY = 2;
                                anim = S.sprite.advance(inputCode);
                                // stepEntity returns a direction from 1 to 4, or 0 when no step is
                                // taken; 0 clears the delay so the step is retried next tick. Each
                                // step moves 4 pixels on x and 2 on y: 1 is (-4,-2), 2 is (-4,+2),
                                // 3 is (+4,+2) and 4 is (+4,-2). reverseDirection therefore pairs
                                // opposite vectors.
                                switch (stepEntity(S.x, S.y, S.route, S.type, S)) {
                                    case 0:
                                        S.delay = 0;
                                        continue;
                                    case 1:
                                        // This condition reduces to "the sequence differs or anim
                                        // is false". It switches to the walk sequence, or restarts
                                        // it when advance returned false. The same pattern recurs
                                        // throughout.
                                        if (S.sprite.getSequence() != 6 || !anim && S.sprite.getSequence() == 6) {
                                            S.sprite.setSequence(6);
                                        }
                                        S.x -= 4;
                                        S.y -= 2;
                                        continue;
                                    case 2:
                                        if (S.sprite.getSequence() != 4 || !anim && S.sprite.getSequence() == 4) {
                                            S.sprite.setSequence(4);
                                        }
                                        S.x -= 4;
                                        S.y += 2;
                                        continue;
                                    case 3:
                                        if (S.sprite.getSequence() != 5 || !anim && S.sprite.getSequence() == 5) {
                                            S.sprite.setSequence(5);
                                        }
                                        S.x += 4;
                                        S.y += 2;
                                        continue;
                                    case 4:
                                        if (S.sprite.getSequence() != 7 || !anim && S.sprite.getSequence() == 7) {
                                            S.sprite.setSequence(7);
                                        }
                                        S.x += 4;
                                        S.y -= 2;
                                        continue;
                                    default:
                                        continue;
                                }
                            }
                            S.delay--;
                            continue;
                        case 1:
                            // Both facing flags start each chase tick false. When the crossing
                            // index below is exactly 30, neither test updates them and they keep
                            // these values.
                            faceRight = false;
                            alertFace = false;
                            anim = S.sprite.advance(inputCode);
                            if (S.room == activeIndex || !roomBound) {
                                // The sprite damages the player on each tick its sequence is 8 to
                                // 11 at frame 2 and the point two steps behind it lies on screen;
                                // that point uses the shared dx and dy. shield is static and
                                // absorbs hits first; charge drops only once shield is 0.
                                if ((S.sprite.getSequence() == 8 || S.sprite.getSequence() == 9
                                        || S.sprite.getSequence() == 10 || S.sprite.getSequence() == 11)
                                        && S.sprite.getFrame() == 2
                                        && overlaps(S.x - dx * 2, S.y - dy * 2, 0, 0, camera.getOffsetX(), camera.getOffsetY(),
                                                screenWidth, screenHeight)) {
                                    playerHurt = true;
                                    if (shield > 0) {
                                        shield--;
                                    } else {
                                        charge--;
                                    }
                                }
                                // The player's hit counts only while controller is in sequence 8
                                // to 11 or 17 to 20 at frame 2 or later and walking is false.
                                // walking is the shared flag left by the last chase step of any
                                // sprite. Health drops by 1 on every such tick.
                                if ((controller.getSequence() == 9 || controller.getSequence() == 8
                                        || controller.getSequence() == 11 || controller.getSequence() == 10
                                        || controller.getSequence() == 18 || controller.getSequence() == 17
                                        || controller.getSequence() == 20 || controller.getSequence() == 19)
                                        && controller.getFrame() >= 2 && !walking && S.room == activeIndex
                                        && overlaps(S.x, S.y, 1, 1, camera.getOffsetX(), camera.getOffsetY(), screenWidth, screenHeight)) {
                                    S.health--;
                                    log("-health: " + S.health);
                                    enemyHurt = true;
                                }
                                // Health is tested for exactly 0 right after the single decrement,
                                // so the sprite enters state 5 on the tick it reaches 0. Room 81
                                // is recorded in cleared slot 15. Every other room indexes cleared
                                // directly, so those room numbers must be below cleared.length.
                                if (S.health == 0) {
                                    bonusA += 400;
                                    S.state = 5;
                                    touched = true;
                                    hitRunning = false;
                                    enemyHurt = false;
                                    playerHurt = false;
                                    if (S.room == 81) {
                                        cleared[15] = 1;
                                        continue;
                                    }
                                    cleared[S.room] = 1;
                                    continue;
                                }
                                // pathSide comes from the heading and from whether the point two
                                // steps behind the sprite lies in the screen box widened to span
                                // camera - 10 through camera + screenWidth + 20, and likewise on y.
                                // For headings 0 and 1, inside gives side 0; for headings 2 and 3,
                                // inside gives side 1. Other headings leave pathSide unchanged.
                                if (2 != S.heading && 3 != S.heading) {
                                    if (S.heading == 0 || 1 == S.heading) {
                                        if (overlaps(S.x - dx * 2, S.y - dy * 2, 1, 1, camera.getOffsetX() - 10,
                                                camera.getOffsetY() - 10, screenWidth + 30, screenHeight + 30)) {
                                            pathSide = 0;
                                        } else {
                                            pathSide = 1;
                                        }
                                    }
                                } else if (overlaps(S.x - dx * 2, S.y - dy * 2, 1, 1, camera.getOffsetX() - 10,
                                        camera.getOffsetY() - 10, screenWidth + 30, screenHeight + 30)) {
                                    pathSide = 1;
                                } else {
                                    pathSide = 0;
                                }
                                moved = true;
                                int x = S.x;
                                int y = S.y;
                                // two diagonal paths: one from the player, one from the enemy
                                pp1[0][0] = playerX + camera.getOffsetX();
                                pp1[0][1] = playerY + camera.getOffsetY();
                                pp1[30][0] = playerX + camera.getOffsetX();
                                pp1[30][1] = playerY + camera.getOffsetY();
                                pp2[0][0] = S.x;
                                pp2[0][1] = S.y;
                                pp2[30][0] = S.x;
                                pp2[30][1] = S.y;
                                // Each row lies 8 pixels on x and 4 on y from the one before, the
                                // same 2:1 slope as a (4,2) step, and the two paths always slope
                                // opposite ways. Example with pathSide 0, the player at (100,50)
                                // and the sprite at (200,50): pp1[1] is (108,54) and pp1[31] is
                                // (92,46); pp2[1] is (208,46) and pp2[31] is (192,54). The step !=
                                // 30 test never fails inside this loop.
                                for (int step = 1; step < 30; step++) {
                                    if (step != 30) {
                                        switch (pathSide) {
                                            case 0:
                                                pp1[step][0] = pp1[step - 1][0] + 8;
                                                pp1[step][1] = pp1[step - 1][1] + 4;
                                                pp2[step][0] = pp2[step - 1][0] + 8;
                                                pp2[step][1] = pp2[step - 1][1] - 4;
                                                pp1[step + 30][0] = pp1[step + 30 - 1][0] - 8;
                                                pp1[step + 30][1] = pp1[step + 30 - 1][1] - 4;
                                                pp2[step + 30][0] = pp2[step + 30 - 1][0] - 8;
                                                pp2[step + 30][1] = pp2[step + 30 - 1][1] + 4;
                                                break;
                                            case 1:
                                                pp1[step][0] = pp1[step - 1][0] + 8;
                                                pp1[step][1] = pp1[step - 1][1] - 4;
                                                pp2[step][0] = pp2[step - 1][0] + 8;
                                                pp2[step][1] = pp2[step - 1][1] + 4;
                                                pp1[step + 30][0] = pp1[step + 30 - 1][0] - 8;
                                                pp1[step + 30][1] = pp1[step + 30 - 1][1] + 4;
                                                pp2[step + 30][0] = pp2[step + 30 - 1][0] - 8;
                                                pp2[step + 30][1] = pp2[step + 30 - 1][1] - 4;
                                                break;
                                            default:
                                                break;
                                        }
                                    }
                                }
                                // find where the two paths cross
                                tileIndexX = 0;
                                tileIndexY = 0;
                                // This scans every pair without stopping, so the last overlapping
                                // pair in scan order wins: the highest e, and for that e the
                                // highest p. tileIndexX is the row on the player path (0 to 59)
                                // and tileIndexY the row on the sprite path. If no pair overlaps,
                                // both stay 0, and the range tests below treat that like a
                                // crossing at the start of both paths.
                                for (int e = 0; e < 60; e++) {
                                    for (int p = 0; p < 30; p++) {
                                        if (overlaps(pp2[e][0], pp2[e][1], 5, 5, pp1[p][0], pp1[p][1], 5, 5)) {
                                            tileIndexX = p;
                                            tileIndexY = e;
                                        } else if (overlaps(pp2[e][0], pp2[e][1], 5, 5, pp1[p + 30][0],
                                                pp1[p + 30][1], 5, 5)) {
                                            tileIndexX = p + 30;
                                            tileIndexY = e;
                                        }
                                    }
                                }
                                inReachX = false;
                                inReachY = false;
                                // A crossing within the first 6 rows of either player half counts
                                // as close. The player must then face the matching way. On side 0
                                // that is facingDir 4 for a forward-half crossing and 3 for a
                                // backward one; on side 1 it is 1 and 2.
                                if (tileIndexX >= 0 && tileIndexX <= 5 || tileIndexX >= 30 && tileIndexX <= 35) {
                                    switch (pathSide) {
                                        case 0:
                                            if (tileIndexX < 30) {
                                                alertFace = true;
                                            } else if (tileIndexX > 30) {
                                                alertFace = false;
                                            }
                                            if (alertFace && facingDir == 4) {
                                                inReachX = true;
                                                inReachY = true;
                                                break;
                                            }
                                            if (!alertFace && facingDir == 3) {
                                                inReachX = true;
                                                inReachY = true;
                                            }
                                            break;
                                        case 1:
                                            if (tileIndexX < 30) {
                                                faceRight = true;
                                            } else if (tileIndexX > 30) {
                                                faceRight = false;
                                            }
                                            if (faceRight && facingDir == 1) {
                                                inReachX = true;
                                                inReachY = true;
                                            }
                                            if (!faceRight && facingDir == 2) {
                                                inReachX = true;
                                                inReachY = true;
                                            }
                                            break;
                                        default:
                                            break;
                                    }
                                }
                                // The two paths swap roles when three things hold: the crossing
                                // lies within 5 rows of the player's start on either half, within
                                // 4 rows of the sprite's start on either half, and the previous
                                // step was clear. The arrays, the indices and the side all flip,
                                // and x, y become the player's map position, so the direction test
                                // below runs from the player's side.
                                if ((tileIndexX >= 0 && tileIndexX <= 4 || tileIndexX >= 30 && tileIndexX <= 34)
                                        && (tileIndexY == 3 || tileIndexY == 2 || tileIndexY == 1 || tileIndexY == 0
                                                || tileIndexY == 30 || tileIndexY == 31 || tileIndexY == 32
                                                || tileIndexY == 33)
                                        && canStep) {
                                    // The swap changes the fields themselves and persists into
                                    // later ticks, so pp1 and pp2 must be the same size.
                                    int[][] swap = pp2;
                                    pp2 = pp1;
                                    pp1 = swap;
                                    int swapIndex = tileIndexY;
                                    tileIndexY = tileIndexX;
                                    tileIndexX = swapIndex;
                                    if (pathSide == 0) {
                                        pathSide = 1;
                                    } else {
                                        pathSide = 0;
                                    }
                                    // Row 30 is the start of a backward half and satisfies neither
                                    // the < 30 nor the > 30 test below. Moving it to 31 makes sure
                                    // a direction is chosen.
                                    if (tileIndexX == 30) {
                                        tileIndexX = 31;
                                    }
                                    if (tileIndexY == 30) {
                                        tileIndexY = 31;
                                    }
                                    x = playerX + camera.getOffsetX();
                                    y = playerY + camera.getOffsetY();
                                }
                                // The half of the sprite path where the crossing lies picks the
                                // step. On side 0 a backward-half crossing (> 30) steps (-4,+2)
                                // and a forward-half crossing (< 30) steps (+4,-2). On side 1 they
                                // step (-4,-2) and (+4,+2). A tileIndexY of exactly 30 leaves dx
                                // and dy as the previous tick set them.
                                switch (pathSide) {
                                    case 0:
                                        if (tileIndexX < 30) {
                                            alertFace = true;
                                        } else if (tileIndexX > 30) {
                                            alertFace = false;
                                        }
                                        if (tileIndexY > 30) {
                                            dx = -4;
                                            dy = 2;
                                            // Each pass resets moved, so it ends true only if some
                                            // row from 30 up to pathLength already lies at or past
                                            // (x, y) along the step direction. moved being true
                                            // means no step is taken this tick. pathLength must
                                            // not exceed the row count of pp1. If it is 30 or
                                            // less, this loop never runs and moved keeps the true
                                            // set above.
                                            for (int p = 30; p < pathLength; p++) {
                                                moved = false;
                                                if (x <= pp1[p][0] && y >= pp1[p][1]) {
                                                    moved = true;
                                                    break;
                                                }
                                            }
                                            if (!moved && !stuck && (S.sprite.getSequence() != 4
                                                    || !anim && S.sprite.getSequence() == 4)) {
                                                S.sprite.setSequence(4);
                                            }
                                            break;
                                        }
                                        if (tileIndexY < 30) {
                                            dx = 4;
                                            dy = -2;
                                            log("before");
                                            // This is the same scan over the forward rows from 0;
                                            // with pathLength above 30 it also reaches backward
                                            // rows.
                                            for (int p = 0; p < pathLength; p++) {
                                                moved = false;
                                                if (x >= pp1[p][0] && y <= pp1[p][1]) {
                                                    moved = true;
                                                    break;
                                                }
                                            }
                                            if (!moved && !stuck && (S.sprite.getSequence() != 7
                                                    || !anim && S.sprite.getSequence() == 7)) {
                                                S.sprite.setSequence(7);
                                            }
                                        }
                                        break;
                                    case 1:
                                        if (tileIndexX < 30) {
                                            faceRight = true;
                                        } else if (tileIndexX > 30) {
                                            faceRight = false;
                                        }
                                        if (tileIndexY > 30) {
                                            dx = -4;
                                            dy = -2;
                                            for (int p = 30; p < pathLength; p++) {
                                                moved = false;
                                                if (x <= pp1[p][0] && y <= pp1[p][1]) {
                                                    moved = true;
                                                    break;
                                                }
                                            }
                                            if (!moved && !stuck && (S.sprite.getSequence() != 6
                                                    || !anim && S.sprite.getSequence() == 6)) {
                                                S.sprite.setSequence(6);
                                            }
                                            break;
                                        }
                                        if (tileIndexY < 30) {
                                            dx = 4;
                                            dy = 2;
                                            for (int p = 0; p < pathLength; p++) {
                                                moved = false;
                                                if (x >= pp1[p][0] && y >= pp1[p][1]) {
                                                    moved = true;
                                                    break;
                                                }
                                            }
                                            if (!moved && !stuck && (S.sprite.getSequence() != 5
                                                    || !anim && S.sprite.getSequence() == 5)) {
                                                S.sprite.setSequence(5);
                                            }
                                        }
                                        break;
                                    default:
                                        break;
                                }
                                // Collision looks three steps ahead on each axis separately. Cells
                                // come from integer division: with gridW 16, S.x 100 and dx 4,
                                // cellX is 6 and nextCellX is 112/16 = 7. Java division truncates
                                // toward zero, so a probe less than one cell beyond the left or
                                // top edge still maps to cell 0. A probe a full cell out, or past
                                // the far edge of solidTiles, throws.
                                if (!moved) {
                                    walking = true;
                                    blockedX = false;
                                    blockedY = false;
                                    int cellX = S.x / gridW;
                                    int cellY = S.y / gridH;
                                    int nextCellX = (S.x + dx * 3) / gridW;
                                    int nextCellY = (S.y + dy * 3) / gridH;
                                    blockedX = solidTiles[nextCellX][cellY];
                                    blockedY = solidTiles[cellX][nextCellY];
                                    if (!blockedX && !blockedY) {
                                        canStep = true;
                                    } else {
                                        // canStep remembers whether the previous step was clear.
                                        // The first blocked tick after a clear one returns from
                                        // updateEntities at once. That skips the door checks, the
                                        // move, and every sprite later in the list. A second
                                        // blocked tick in a row falls through and slides along the
                                        // free axis.
                                        if (canStep) {
                                            canStep = false;
                                            return;
                                        }
                                        canStep = false;
                                    }
                                    // Doors in the first TPC rows of doorsTemp2 block as 30x60
                                    // boxes at their map position. Each axis is probed two steps
                                    // ahead with a 5x5 box. A door block clears canStep but does
                                    // not return the way a tile block does. This loop checks every
                                    // door.
                                    for (int d = 0; d < TPC; d++) {
                                        if (overlaps(doorsTemp2[d][0], doorsTemp2[d][1], 30, 60, S.x + dx * 2, S.y, 5, 5)) {
                                            blockedX = true;
                                            canStep = false;
                                        }
                                        if (overlaps(doorsTemp2[d][0], doorsTemp2[d][1], 30, 60, S.x, S.y + dy * 2, 5, 5)) {
                                            blockedY = true;
                                            canStep = false;
                                        }
                                        if (blockedX && blockedY) {
                                            if (canStep) {
                                                canStep = false;
                                                return;
                                            }
                                            canStep = false;
                                        }
                                    }
                                    // Each free axis moves on its own, so a sprite blocked on one
                                    // axis slides along the other.
                                    if (!blockedX) {
                                        S.x += dx;
                                    }
                                    if (!blockedY) {
                                        S.y += dy;
                                    }
                                }
                                // A block on either axis marks the sprite stuck and sets moved.
                                // That keeps the walk sequence from being reset next tick and lets
                                // the attack check below run.
                                if (!blockedX && !blockedY) {
                                    stuck = false;
                                } else {
                                    moved = true;
                                    stuck = true;
                                }
                                // The sprite is in attack range when the point two steps behind it
                                // lies on screen; walking is cleared here so the player's hit can
                                // register. The attack sequence is picked by side and facing, with
                                // a separate sequence while enemyHurt is set.
                                if (moved && overlaps(S.x - dx * 2, S.y - dy * 2, 0, 0, camera.getOffsetX(), camera.getOffsetY(),
                                        screenWidth, screenHeight)) {
                                    walking = false;
                                    if (pathSide == 0) {
                                        if (alertFace) {
                                            if (enemyHurt) {
                                                if (!anim || S.sprite.getSequence() != 15) {
                                                    S.sprite.setSequence(15);
                                                }
                                            } else if (!anim && S.sprite.getSequence() != 10) {
                                                S.sprite.setSequence(10);
                                            }
                                            faceSide = 0;
                                            alertFace = true;
                                        } else {
                                            if (enemyHurt) {
                                                if (!anim || S.sprite.getSequence() != 14) {
                                                    S.sprite.setSequence(14);
                                                }
                                            } else if (!anim || S.sprite.getSequence() != 9) {
                                                S.sprite.setSequence(9);
                                            }
                                            faceSide = 0;
                                            alertFace = false;
                                        }
                                    } else if (faceRight) {
                                        if (enemyHurt) {
                                            if (!anim || S.sprite.getSequence() != 13) {
                                                S.sprite.setSequence(13);
                                            }
                                        } else if (!anim || S.sprite.getSequence() != 8) {
                                            S.sprite.setSequence(8);
                                        }
                                        faceSide = 1;
                                        faceRight = true;
                                    } else {
                                        if (enemyHurt) {
                                            if (S.sprite.getSequence() != 16) {
                                                S.sprite.setSequence(16);
                                            }
                                        } else if (S.sprite.getSequence() != 11) {
                                            S.sprite.setSequence(11);
                                        }
                                        faceSide = 1;
                                        faceRight = false;
                                    }
                                }
                                // enemyHurt is kept until advance returns false.
                                if (!anim) {
                                    enemyHurt = false;
                                }
                                moved = true;
                                // A chaser whose room no longer matches the current room is sent
                                // back after this tick's step.
                                if (activeIndex != S.room) {
                                    S.state = 4;
                                    if (!hitRunning) {
                                        playerHurt = false;
                                    }
                                    touched = true;
                                    hitRunning = false;
                                    enemyHurt = false;
                                    pathSide = 1;
                                    hitRunning = false;
                                }
                            } else {
                                // Out of the room while roomBound is set, the sprite gives up the
                                // chase and returns.
                                S.state = 4;
                                touched = true;
                                hitRunning = false;
                                enemyHurt = false;
                                playerHurt = false;
                            }
                            // On side 0, showActors follows alertFace; on side 1 it is set when
                            // faceRight is not.
                            switch (pathSide) {
                                case 0:
                                    if (alertFace) {
                                        showActors = true;
                                        continue;
                                    }
                                    showActors = false;
                                    continue;
                                case 1:
                                    if (faceRight) {
                                        showActors = false;
                                        continue;
                                    }
                                    showActors = true;
                                    continue;
                                default:
                                    continue;
                            }
                        // The sprite returns first to the post that doorTable lists for its room:
                        // rows below enemyRows, with columns x, y and room. With headingBack set,
                        // it then walks to lastPos[i]. The path build and crossing search match
                        // the chase but use returnSide.
                        case 4:
                            // walk back to the post, or to where the chase began
                            hitRunning = false;
                            search: for (int post = 0; post < enemyRows; post++) {
                                if (doorTable[post][2] == S.room) {
                                    switch (mode) {
                                        default:
                                            // headingBack is one shared flag, so every returning
                                            // sprite heads for the same leg at once.
                                            if (!headingBack) {
                                                pp1[0][0] = doorTable[post][0];
                                                pp1[0][1] = doorTable[post][1];
                                                pp1[30][0] = doorTable[post][0];
                                                pp1[30][1] = doorTable[post][1];
                                            } else {
                                                pp1[0][0] = lastPos[i][0];
                                                pp1[0][1] = lastPos[i][1];
                                                pp1[30][0] = lastPos[i][0];
                                                pp1[30][1] = lastPos[i][1];
                                            }
                                            pp2[0][0] = S.x;
                                            pp2[0][1] = S.y;
                                            pp2[30][0] = S.x;
                                            pp2[30][1] = S.y;
                                            for (int step = 1; step < 30; step++) {
                                                if (step != 30) {
                                                    switch (returnSide) {
                                                        case 0:
                                                            pp1[step][0] = pp1[step - 1][0] + 8;
                                                            pp1[step][1] = pp1[step - 1][1] + 4;
                                                            pp2[step][0] = pp2[step - 1][0] + 8;
                                                            pp2[step][1] = pp2[step - 1][1] - 4;
                                                            pp1[step + 30][0] = pp1[step + 30 - 1][0] - 8;
                                                            pp1[step + 30][1] = pp1[step + 30 - 1][1] - 4;
                                                            pp2[step + 30][0] = pp2[step + 30 - 1][0] - 8;
                                                            pp2[step + 30][1] = pp2[step + 30 - 1][1] + 4;
                                                            break;
                                                        case 1:
                                                            pp1[step][0] = pp1[step - 1][0] + 8;
                                                            pp1[step][1] = pp1[step - 1][1] - 4;
                                                            pp2[step][0] = pp2[step - 1][0] + 8;
                                                            pp2[step][1] = pp2[step - 1][1] + 4;
                                                            pp1[step + 30][0] = pp1[step + 30 - 1][0] - 8;
                                                            pp1[step + 30][1] = pp1[step + 30 - 1][1] + 4;
                                                            pp2[step + 30][0] = pp2[step + 30 - 1][0] - 8;
                                                            pp2[step + 30][1] = pp2[step + 30 - 1][1] - 4;
                                                            break;
                                                        default:
                                                            break;
                                                    }
                                                }
                                            }
                                            tileIndexX = 0;
                                            tileIndexY = 0;
                                            for (int e = 0; e < 60; e++) {
                                                for (int p = 0; p < 30; p++) {
                                                    if (overlaps(pp2[e][0], pp2[e][1], 5, 5, pp1[p][0], pp1[p][1], 5,
                                                            5)) {
                                                        tileIndexX = p;
                                                        tileIndexY = e;
                                                    } else if (overlaps(pp2[e][0], pp2[e][1], 5, 5, pp1[p + 30][0],
                                                            pp1[p + 30][1], 5, 5)) {
                                                        tileIndexX = p + 30;
                                                        tileIndexY = e;
                                                    }
                                                }
                                            }
                                            switch (returnSide) {
                                                case 0:
                                                    if (tileIndexX < 30) {
                                                        alertFace = true;
                                                    } else if (tileIndexX > 30) {
                                                        alertFace = false;
                                                    }
                                                    if (tileIndexY > 30) {
                                                        offenceW = -4;
                                                        offenceH = 2;
                                                        for (int p = 30; p < pathLength; p++) {
                                                            moved = false;
                                                            if (S.x <= pp1[p][0] && S.y >= pp1[p][1]) {
                                                                moved = true;
                                                                break;
                                                            }
                                                        }
                                                        if (!moved && (S.sprite.getSequence() != 4
                                                                || !anim && S.sprite.getSequence() == 4)) {
                                                            S.sprite.setSequence(4);
                                                        }
                                                        break;
                                                    }
                                                    if (tileIndexY < 30) {
                                                        offenceW = 4;
                                                        offenceH = -2;
                                                        for (int p = 0; p < pathLength; p++) {
                                                            moved = false;
                                                            if (S.x >= pp1[p][0] && S.y <= pp1[p][1]) {
                                                                moved = true;
                                                                break;
                                                            }
                                                        }
                                                        if (!moved && (S.sprite.getSequence() != 7
                                                                || !anim && S.sprite.getSequence() == 7)) {
                                                            S.sprite.setSequence(7);
                                                        }
                                                    }
                                                    break;
                                                case 1:
                                                    if (tileIndexX < 30) {
                                                        faceRight = true;
                                                    } else if (tileIndexX > 30) {
                                                        faceRight = false;
                                                    }
                                                    if (tileIndexY > 30) {
                                                        offenceW = -4;
                                                        offenceH = -2;
                                                        for (int p = 30; p < pathLength; p++) {
                                                            moved = false;
                                                            if (S.x <= pp1[p][0] && S.y <= pp1[p][1]) {
                                                                moved = true;
                                                                break;
                                                            }
                                                        }
                                                        if (!moved && (S.sprite.getSequence() != 6
                                                                || !anim && S.sprite.getSequence() == 6)) {
                                                            S.sprite.setSequence(6);
                                                        }
                                                        break;
                                                    }
                                                    if (tileIndexY < 30) {
                                                        offenceW = 4;
                                                        offenceH = 2;
                                                        for (int p = 0; p < pathLength; p++) {
                                                            moved = false;
                                                            if (S.x >= pp1[p][0] && S.y >= pp1[p][1]) {
                                                                moved = true;
                                                                break;
                                                            }
                                                        }
                                                        if (!moved && (S.sprite.getSequence() != 5
                                                                || !anim && S.sprite.getSequence() == 5)) {
                                                            S.sprite.setSequence(5);
                                                        }
                                                    }
                                                    break;
                                                default:
                                                    break;
                                            }
                                            // This steps at half chase speed: an offenceW,
                                            // offenceH of (4,-2) becomes (2,-1). A crossing at row
                                            // 30 moves nothing. The break leaves only the mode
                                            // switch, so the loop goes on to any further post
                                            // listed for the same room.
                                            if (!moved) {
                                                if (tileIndexY > 30) {
                                                    S.x += offenceW / 2;
                                                    S.y += offenceH / 2;
                                                    break;
                                                }
                                                if (tileIndexY < 30) {
                                                    S.x += offenceW / 2;
                                                    S.y += offenceH / 2;
                                                }
                                                break;
                                            }
                                            // This point is reached only when the scan found the
                                            // target already passed; the other diagonal pair is
                                            // tried next tick.
                                            if (returnSide == 0) {
                                                returnSide = 1;
                                            } else {
                                                returnSide = 0;
                                            }
                                            // Arriving within 20x20 of the post raises the alarm,
                                            // which starts the countdown at the top of this
                                            // method. Message 27 is queued only on the first
                                            // raise, and the walk then turns toward lastPos.
                                            if (overlaps(S.x, S.y, 20, 20, doorTable[post][0], doorTable[post][1], 20, 20)
                                                    && !headingBack) {
                                                if (!alarmTriggered) {
                                                    actionPending = true;
                                                    messageState = 27;
                                                }
                                                alarmTriggered = true;
                                                if (!headingBack) {
                                                    headingBack = true;
                                                }
                                                break search;
                                            }
                                            // Back at the saved spot, the sprite snaps onto it and
                                            // resumes patrol in state 0.
                                            if (overlaps(S.x, S.y, 20, 20, lastPos[i][0], lastPos[i][1], 20, 20)
                                                    && headingBack) {
                                                S.state = 0;
                                                hitRunning = false;
                                                enemyHurt = false;
                                                playerHurt = false;
                                                S.x = lastPos[i][0];
                                                S.y = lastPos[i][1];
                                                headingBack = false;
                                                break search;
                                            }
                                            break;
                                    }
                                }
                            }
                            moved = true;
                            continue;
                        // The room is marked cleared on every tick of this state. With touched
                        // set, sequence 12 plays until getLoopsLeft reports 0. The sprite then
                        // becomes type 0 and takes no further part.
                        case 5:
                            anim = S.sprite.advance(inputCode);
                            if (S.room == 81) {
                                cleared[15] = 1;
                            } else {
                                cleared[S.room] = 1;
                            }
                            if (touched) {
                                if (S.sprite.getSequence() != 12) {
                                    S.sprite.setSequence(12);
                                }
                            } else {
                                S.sprite.setSequence(17);
                            }
                            if (S.sprite.getLoopsLeft() == 0) {
                                showActors = false;
                                touched = false;
                                S.sprite.setSequence(17);
                                S.type = 0;
                            }
                            continue;
                        default:
                            continue;
                    }
                case 2:
                    {
                        // Type 2 runs the door logic once per type 2 sprite. doorTemp holds the
                        // enemySprites index of the door being opened, or -1 for none. That door
                        // is always examined, whatever its sequence.
                        int startDoor = this.doorTemp;
                        int pushResult = 0;
                        for (int d = 0; d < TPC; d++) {
                            // Door sprites live in enemySprites, indexed by column 2 of
                            // doorsTemp2. Columns 0 and 1 hold the door's map position, and column
                            // 3 must be 0 for the action key to open it.
                            int doorTouched = enemySprites[doorsTemp2[d][2]].getSequence();
                            // Facing 3 or 4 examines doors whose sequence is openSideB, 0 or 2, or
                            // one of those plus 2. Facing 1 or 2 examines doors whose sequence is
                            // gameState, typeC or typeD, or one of those plus 2.
                            if ((facingDir == 3 || facingDir == 4)
                                    && (doorTouched == openSideB || doorTouched == openSideB + 2 || doorTouched == 0
                                            || doorTouched == 2 || doorTouched == 0 || doorTouched == 2)
                                    || (facingDir == 2 || facingDir == 1)
                                    && (doorTouched == gameState || doorTouched == gameState + 2
                                            || doorTouched == typeC || doorTouched == typeC + 2
                                            || doorTouched == typeD || doorTouched == typeD + 2)
                                    || startDoor == doorsTemp2[d][2]) {
                                targetScreenX = doorsTemp2[d][0] - camera.getOffsetX();
                                targetScreenY = doorsTemp2[d][1] - camera.getOffsetY();
                                maxx = targetScreenX;
                                min1x = targetScreenX;
                                maxy = targetScreenY;
                                min1y = targetScreenY;
                                // The outline extends 5 steps of (6,3) or (6,-3), or 11 steps when
                                // its group adds 6. maxx, maxy end at (+30,+15) or (+66,+33) from
                                // the door's screen origin, and min1 at (+30,-15) or (+66,-33).
                                // min2 starts at max and adds the min1 offset again.
                                int extendA = 0;
                                int extendB = 0;
                                // extendA covers the openSideB group; extendB covers the
                                // gameState, typeC and typeD group. A door in neither group keeps
                                // 5 steps both ways.
                                if (doorTouched != openSideB && doorTouched != openSideB + 2 && doorTouched != 0
                                        && doorTouched != 2 && doorTouched != 0 && doorTouched != 2) {
                                    if (doorTouched == gameState || doorTouched == gameState + 2
                                            || doorTouched == typeC || doorTouched == typeC + 2
                                            || doorTouched == typeD || doorTouched == typeD + 2) {
                                        extendB = 6;
                                    }
                                } else {
                                    extendA = 6;
                                }
                                for (int n = 0; n < 5 + extendA; n++) {
                                    maxx += 6;
                                    maxy += 3;
                                }
                                for (int n = 0; n < 5 + extendB; n++) {
                                    min1x += 6;
                                    min1y -= 3;
                                }
                                min2x = maxx;
                                min2y = maxy;
                                for (int n = 0; n < 5 + extendB; n++) {
                                    min2x += 6;
                                    min2y -= 3;
                                }
                                int spanX = 0;
                                int spanY = 0;
                                int usable = 0;
                                // A door is usable when an events row lists the current room, this
                                // door's sprite index and the current facingDir. It is also usable
                                // when its sequence is a base value (not +2) and it has left frame
                                // 0.
                                for (int q = 0; q < events.length; q++) {
                                    if (events[q][0] == activeIndex && events[q][1] == doorsTemp2[d][2]
                                            && events[q][2] == facingDir) {
                                        usable = 1;
                                    }
                                }
                                if ((doorTouched == gameState || doorTouched == openSideB || doorTouched == typeC
                                        || doorTouched == 0 || doorTouched == typeD || doorTouched == 0)
                                        && enemySprites[doorsTemp2[d][2]].getFrame() > 0) {
                                    usable = 1;
                                }
                                // doorsTemp2 holds map coordinates and playerX, playerY hold
                                // screen coordinates, so the camera offset is taken off the door
                                // before comparing. The prompt appears only while doorBounce is
                                // set.
                                if (overlaps(playerX, playerY, 5, 5, doorsTemp2[d][0] - camera.getOffsetX(),
                                        doorsTemp2[d][1] - camera.getOffsetY(), 60, 30) && usable != 0) {
                                    if (doorBounce) {
                                        doorPrompt = true;
                                        keyIndex = (byte) doorsTemp2[d][3];
                                    }
                                    promptedDoor = (byte) d;
                                    // The loop stops at a door opened by the action key, so that
                                    // door stays in doorTemp.
                                    if (actionPressed && doorsTemp2[d][3] == 0) {
                                        this.doorTemp = doorsTemp2[d][2];
                                        break;
                                    }
                                    // If the player's position shifted by offenceW, offenceH still
                                    // touches the door, doorHitUp is raised below.
                                    if (overlaps(playerX + offenceW, playerY + offenceH, 5, 5,
                                            doorsTemp2[d][0] - camera.getOffsetX(), doorsTemp2[d][1] - camera.getOffsetY(), 60, 30)) {
                                        pushResult = -1;
                                    }
                                } else {
                                    // Any examined door the player is not at resets doorTemp to
                                    // -1, even after an earlier door matched. Only a door that
                                    // ends the loop keeps its index. The prompt is cleared only by
                                    // the door that raised it.
                                    this.doorTemp = -1;
                                    if (promptedDoor == d) {
                                        doorPrompt = false;
                                    }
                                }
                            }
                        }
                        // doorHitUp stays set while the opening door is short of its last frame in
                        // sequence gameState or openSideB.
                        if (this.doorTemp != -1) {
                            if (enemySprites[this.doorTemp].getFrame() < enemySprites[this.doorTemp].getFrameCount() - 1
                                    && (enemySprites[this.doorTemp].getSequence() == gameState
                                            || enemySprites[this.doorTemp].getSequence() == openSideB)) {
                                doorHitUp = true;
                                break;
                            }
                            doorHitUp = false;
                            break;
                        }
                        if (pushResult == -1) {
                            doorHitUp = true;
                            int doorCursor = 0;
                            break;
                        }
                        doorHitUp = false;
                        break;
                    }
                case 3:
                    {
                        int visible = 0;
                        // Type 3 uses a fixed 240x320 window here, not screenWidth and screenHeight.
                        if (S.x - camera.getOffsetX() > 0 && S.x - camera.getOffsetX() < 240 && S.y - camera.getOffsetY() > 0
                                && S.y - camera.getOffsetY() < 320) {
                            visible = 1;
                        }
                        // While searchActive is set, a type 3 sprite on screen is removed at once
                        // by becoming type 0. Each off-screen type 3 sprite adds 1 to the shared
                        // searchTime per tick, so several of them end the search sooner. The
                        // search ends only on the tick searchTime equals searchLimit.
                        if (searchActive) {
                            if (S.x - camera.getOffsetX() > 0 && S.x - camera.getOffsetX() < 240 && S.y - camera.getOffsetY() > 0
                                    && S.y - camera.getOffsetY() < 320) {
                                S.type = 0;
                                break;
                            }
                            searchTime++;
                            if (searchTime == searchLimit) {
                                searchActive = false;
                            }
                        }
                        int waveCount = 0;
                        if (alert) {
                            byte roomSlot;
                            if (S.room == 81) {
                                roomSlot = 15;
                            } else {
                                roomSlot = S.room;
                            }
                            switch (S.state) {
                                case 0:
                                    // Alert guards in the current room publish their position in
                                    // guardX and guardY.
                                    if (alert && S.room == activeIndex) {
                                        guardX = S.x;
                                        guardY = S.y;
                                    }
                                    switch (S.heading) {
                                        case 0:
                                            if (S.sprite.getSequence() != 0) {
                                                S.sprite.setSequence(0);
                                            }
                                            continue;
                                        case 1:
                                            if (S.sprite.getSequence() != 3) {
                                                S.sprite.setSequence(3);
                                            }
                                            continue;
                                        case 2:
                                            if (S.sprite.getSequence() != 2) {
                                                S.sprite.setSequence(2);
                                            }
                                            continue;
                                        case 3:
                                            if (S.sprite.getSequence() != 1) {
                                                S.sprite.setSequence(1);
                                            }
                                            continue;
                                        default:
                                            continue;
                                    }
                                case 1:
                                    anim = S.sprite.advance(inputCode);
                                    // An off-screen guard holds its idle pose and neither fires
                                    // nor chases.
                                    if (visible == 0) {
                                        switch (S.heading) {
                                            case 0:
                                                if (S.sprite.getSequence() != 0) {
                                                    S.sprite.setSequence(0);
                                                }
                                                continue;
                                            case 1:
                                                if (S.sprite.getSequence() != 3) {
                                                    S.sprite.setSequence(3);
                                                }
                                                continue;
                                            case 2:
                                                if (S.sprite.getSequence() != 2) {
                                                    S.sprite.setSequence(2);
                                                }
                                                continue;
                                            case 3:
                                                if (S.sprite.getSequence() != 1) {
                                                    S.sprite.setSequence(1);
                                                }
                                                continue;
                                            default:
                                                continue;
                                        }
                                    }
                                    if (cleared[roomSlot] == 0) {
                                        // room still active: keep firing in place
                                        switch (S.heading) {
                                            case 0:
                                                if (S.sprite.getSequence() != 8) {
                                                    S.sprite.setSequence(8);
                                                }
                                                break;
                                            case 1:
                                                if (S.sprite.getSequence() != 11) {
                                                    S.sprite.setSequence(11);
                                                }
                                                break;
                                            case 2:
                                                if (S.sprite.getSequence() != 10) {
                                                    S.sprite.setSequence(10);
                                                }
                                                break;
                                            case 3:
                                                if (S.sprite.getSequence() != 9) {
                                                    S.sprite.setSequence(9);
                                                }
                                                break;
                                            default:
                                                break;
                                        }
                                        // shotCounter is static and shared by every shooter, so
                                        // only every third frame-2 tick (counts 3, 6, 9, ...)
                                        // costs the player a shield or charge point.
                                        if ((S.sprite.getSequence() == 8 || S.sprite.getSequence() == 9
                                                || S.sprite.getSequence() == 10 || S.sprite.getSequence() == 11)
                                                && S.sprite.getFrame() == 2
                                                && overlaps(S.x, S.y, 1, 1, camera.getOffsetX(), camera.getOffsetY(), screenWidth, screenHeight)) {
                                            shotCounter++;
                                            if (shotCounter % 3 == 0 && shotCounter != 0) {
                                                if (shield > 0) {
                                                    shield--;
                                                } else {
                                                    charge--;
                                                }
                                            }
                                        }
                                    } else if (cleared[roomSlot] == 1) {
                                        // Once the room is cleared, the guard chases like a type 1
                                        // sprite. Its hit by the player needs no screen test. A
                                        // guard that leaves the room goes to state 0, not 4.
                                        if ((S.sprite.getSequence() == 8 || S.sprite.getSequence() == 9
                                                || S.sprite.getSequence() == 10 || S.sprite.getSequence() == 11)
                                                && S.sprite.getFrame() == 2
                                                && overlaps(S.x - dx * 2, S.y - dy * 2, 0, 0, camera.getOffsetX(),
                                                        camera.getOffsetY(), screenWidth, screenHeight)) {
                                            playerHurt = true;
                                            if (shield > 0) {
                                                shield--;
                                            } else {
                                                charge--;
                                            }
                                        }
                                        if ((controller.getSequence() == 9 || controller.getSequence() == 8
                                                || controller.getSequence() == 11 || controller.getSequence() == 10
                                                || controller.getSequence() == 18 || controller.getSequence() == 17
                                                || controller.getSequence() == 20 || controller.getSequence() == 19)
                                                && controller.getFrame() >= 2 && !walking && S.room == activeIndex) {
                                            S.health--;
                                            log("-health: " + S.health);
                                            enemyHurt = true;
                                        }
                                        // Reaching 0 health here still lets this tick's chase step
                                        // run and does not touch cleared.
                                        if (S.health == 0) {
                                            bonusA += 400;
                                            S.state = 5;
                                            touched = true;
                                            hitRunning = false;
                                            enemyHurt = false;
                                            playerHurt = false;
                                        }
                                        if (2 != S.heading && 3 != S.heading) {
                                            if (S.heading == 0 || 1 == S.heading) {
                                                if (overlaps(S.x - dx * 2, S.y - dy * 2, 1, 1, camera.getOffsetX() - 10,
                                                        camera.getOffsetY() - 10, screenWidth + 30, screenHeight + 30)) {
                                                    pathSide = 0;
                                                } else {
                                                    pathSide = 1;
                                                }
                                            }
                                        } else if (overlaps(S.x - dx * 2, S.y - dy * 2, 1, 1, camera.getOffsetX() - 10,
                                                camera.getOffsetY() - 10, screenWidth + 30, screenHeight + 30)) {
                                            pathSide = 1;
                                        } else {
                                            pathSide = 0;
                                        }
                                        moved = true;
                                        int x = S.x;
                                        int y = S.y;
                                        // This is the same two-path build, crossing search, swap
                                        // and step as the type 1 chase.
                                        pp1[0][0] = playerX + camera.getOffsetX();
                                        pp1[0][1] = playerY + camera.getOffsetY();
                                        pp1[30][0] = playerX + camera.getOffsetX();
                                        pp1[30][1] = playerY + camera.getOffsetY();
                                        pp2[0][0] = S.x;
                                        pp2[0][1] = S.y;
                                        pp2[30][0] = S.x;
                                        pp2[30][1] = S.y;
                                        for (int step = 1; step < 30; step++) {
                                            if (step != 30) {
                                                switch (pathSide) {
                                                    case 0:
                                                        pp1[step][0] = pp1[step - 1][0] + 8;
                                                        pp1[step][1] = pp1[step - 1][1] + 4;
                                                        pp2[step][0] = pp2[step - 1][0] + 8;
                                                        pp2[step][1] = pp2[step - 1][1] - 4;
                                                        pp1[step + 30][0] = pp1[step + 30 - 1][0] - 8;
                                                        pp1[step + 30][1] = pp1[step + 30 - 1][1] - 4;
                                                        pp2[step + 30][0] = pp2[step + 30 - 1][0] - 8;
                                                        pp2[step + 30][1] = pp2[step + 30 - 1][1] + 4;
                                                        break;
                                                    case 1:
                                                        pp1[step][0] = pp1[step - 1][0] + 8;
                                                        pp1[step][1] = pp1[step - 1][1] - 4;
                                                        pp2[step][0] = pp2[step - 1][0] + 8;
                                                        pp2[step][1] = pp2[step - 1][1] + 4;
                                                        pp1[step + 30][0] = pp1[step + 30 - 1][0] - 8;
                                                        pp1[step + 30][1] = pp1[step + 30 - 1][1] + 4;
                                                        pp2[step + 30][0] = pp2[step + 30 - 1][0] - 8;
                                                        pp2[step + 30][1] = pp2[step + 30 - 1][1] - 4;
                                                        break;
                                                    default:
                                                        break;
                                                }
                                            }
                                        }
                                        tileIndexX = 0;
                                        tileIndexY = 0;
                                        for (int e = 0; e < 60; e++) {
                                            for (int p = 0; p < 30; p++) {
                                                if (overlaps(pp2[e][0], pp2[e][1], 5, 5, pp1[p][0], pp1[p][1], 5, 5)) {
                                                    tileIndexX = p;
                                                    tileIndexY = e;
                                                } else if (overlaps(pp2[e][0], pp2[e][1], 5, 5, pp1[p + 30][0],
                                                        pp1[p + 30][1], 5, 5)) {
                                                    tileIndexX = p + 30;
                                                    tileIndexY = e;
                                                }
                                            }
                                        }
                                        inReachX = false;
                                        inReachY = false;
                                        if (tileIndexX >= 0 && tileIndexX <= 5 || tileIndexX >= 30 && tileIndexX <= 35) {
                                            switch (pathSide) {
                                                case 0:
                                                    if (tileIndexX < 30) {
                                                        alertFace = true;
                                                    } else if (tileIndexX > 30) {
                                                        alertFace = false;
                                                    }
                                                    if (alertFace && facingDir == 4) {
                                                        inReachX = true;
                                                        inReachY = true;
                                                        break;
                                                    }
                                                    if (!alertFace && facingDir == 3) {
                                                        inReachX = true;
                                                        inReachY = true;
                                                    }
                                                    break;
                                                case 1:
                                                    if (tileIndexX < 30) {
                                                        faceRight = true;
                                                    } else if (tileIndexX > 30) {
                                                        faceRight = false;
                                                    }
                                                    if (faceRight && facingDir == 1) {
                                                        inReachX = true;
                                                        inReachY = true;
                                                    }
                                                    if (!faceRight && facingDir == 2) {
                                                        inReachX = true;
                                                        inReachY = true;
                                                    }
                                                    break;
                                                default:
                                                    break;
                                            }
                                        }
                                        if ((tileIndexX >= 0 && tileIndexX <= 4 || tileIndexX >= 30 && tileIndexX <= 34)
                                                && (tileIndexY == 3 || tileIndexY == 2 || tileIndexY == 1
                                                        || tileIndexY == 0 || tileIndexY == 30 || tileIndexY == 31
                                                        || tileIndexY == 32 || tileIndexY == 33)
                                                && canStep) {
                                            int[][] swap = pp2;
                                            pp2 = pp1;
                                            pp1 = swap;
                                            int swapIndex = tileIndexY;
                                            tileIndexY = tileIndexX;
                                            tileIndexX = swapIndex;
                                            if (pathSide == 0) {
                                                pathSide = 1;
                                            } else {
                                                pathSide = 0;
                                            }
                                            if (tileIndexX == 30) {
                                                tileIndexX = 31;
                                            }
                                            if (tileIndexY == 30) {
                                                tileIndexY = 31;
                                            }
                                            x = playerX + camera.getOffsetX();
                                            y = playerY + camera.getOffsetY();
                                        }
                                        switch (pathSide) {
                                            case 0:
                                                if (tileIndexX < 30) {
                                                    alertFace = true;
                                                } else if (tileIndexX > 30) {
                                                    alertFace = false;
                                                }
                                                if (tileIndexY > 30) {
                                                    dx = -4;
                                                    dy = 2;
                                                    for (int p = 30; p < pathLength; p++) {
                                                        moved = false;
                                                        if (x <= pp1[p][0] && y >= pp1[p][1]) {
                                                            moved = true;
                                                            break;
                                                        }
                                                    }
                                                    log("left");
                                                    if (!moved && !stuck && (S.sprite.getSequence() != 4
                                                            || !anim && S.sprite.getSequence() == 4)) {
                                                        S.sprite.setSequence(4);
                                                    }
                                                    break;
                                                }
                                                if (tileIndexY < 30) {
                                                    dx = 4;
                                                    dy = -2;
                                                    log("before");
                                                    for (int p = 0; p < pathLength; p++) {
                                                        moved = false;
                                                        if (x >= pp1[p][0] && y <= pp1[p][1]) {
                                                            moved = true;
                                                            break;
                                                        }
                                                    }
                                                    if (!moved && !stuck && (S.sprite.getSequence() != 7
                                                            || !anim && S.sprite.getSequence() == 7)) {
                                                        S.sprite.setSequence(7);
                                                    }
                                                }
                                                break;
                                            case 1:
                                                if (tileIndexX < 30) {
                                                    faceRight = true;
                                                } else if (tileIndexX > 30) {
                                                    faceRight = false;
                                                }
                                                if (tileIndexY > 30) {
                                                    dx = -4;
                                                    dy = -2;
                                                    for (int p = 30; p < pathLength; p++) {
                                                        moved = false;
                                                        if (x <= pp1[p][0] && y <= pp1[p][1]) {
                                                            moved = true;
                                                            break;
                                                        }
                                                    }
                                                    if (!moved && !stuck && (S.sprite.getSequence() != 6
                                                            || !anim && S.sprite.getSequence() == 6)) {
                                                        S.sprite.setSequence(6);
                                                    }
                                                    break;
                                                }
                                                if (tileIndexY < 30) {
                                                    dx = 4;
                                                    dy = 2;
                                                    for (int p = 0; p < pathLength; p++) {
                                                        moved = false;
                                                        if (x >= pp1[p][0] && y >= pp1[p][1]) {
                                                            moved = true;
                                                            break;
                                                        }
                                                    }
                                                    log("down");
                                                    if (!moved && !stuck && (S.sprite.getSequence() != 5
                                                            || !anim && S.sprite.getSequence() == 5)) {
                                                        S.sprite.setSequence(5);
                                                    }
                                                }
                                                break;
                                            default:
                                                break;
                                        }
                                        if (!moved) {
                                            walking = true;
                                            blockedX = false;
                                            blockedY = false;
                                            int cellX = S.x / gridW;
                                            int cellY = S.y / gridH;
                                            int nextCellX = (S.x + dx * 3) / gridW;
                                            int nextCellY = (S.y + dy * 3) / gridH;
                                            blockedX = solidTiles[nextCellX][cellY];
                                            blockedY = solidTiles[cellX][nextCellY];
                                            if (!blockedX && !blockedY) {
                                                canStep = true;
                                            } else {
                                                if (canStep) {
                                                    canStep = false;
                                                    return;
                                                }
                                                canStep = false;
                                            }
                                            // Unlike the type 1 loop, this stops at the first door
                                            // that blocks.
                                            for (int d = 0; d < TPC; d++) {
                                                if (overlaps(doorsTemp2[d][0], doorsTemp2[d][1], 30, 60, S.x + dx * 2,
                                                        S.y, 5, 5)) {
                                                    blockedX = true;
                                                    canStep = false;
                                                }
                                                if (overlaps(doorsTemp2[d][0], doorsTemp2[d][1], 30, 60, S.x,
                                                        S.y + dy * 2, 5, 5)) {
                                                    blockedY = true;
                                                    canStep = false;
                                                }
                                                if (!canStep) {
                                                    break;
                                                }
                                            }
                                            if (!blockedX) {
                                                S.x += dx;
                                            }
                                            if (!blockedY) {
                                                S.y += dy;
                                            }
                                        }
                                        if (!blockedX && !blockedY) {
                                            stuck = false;
                                        } else {
                                            moved = true;
                                            stuck = true;
                                        }
                                        if (moved && overlaps(S.x - dx * 2, S.y - dy * 2, 0, 0, camera.getOffsetX(),
                                                camera.getOffsetY(), screenWidth, screenHeight)) {
                                            walking = false;
                                            if (pathSide == 0) {
                                                if (alertFace) {
                                                    if (enemyHurt) {
                                                        if (!anim || S.sprite.getSequence() != 15) {
                                                            S.sprite.setSequence(15);
                                                        }
                                                    } else if (!anim && S.sprite.getSequence() != 10) {
                                                        S.sprite.setSequence(10);
                                                    }
                                                    faceSide = 0;
                                                    alertFace = true;
                                                } else {
                                                    if (enemyHurt) {
                                                        if (!anim || S.sprite.getSequence() != 14) {
                                                            S.sprite.setSequence(14);
                                                        }
                                                    } else if (!anim || S.sprite.getSequence() != 9) {
                                                        S.sprite.setSequence(9);
                                                    }
                                                    faceSide = 0;
                                                    alertFace = false;
                                                }
                                            } else if (faceRight) {
                                                if (enemyHurt) {
                                                    if (!anim || S.sprite.getSequence() != 13) {
                                                        S.sprite.setSequence(13);
                                                    }
                                                } else if (!anim || S.sprite.getSequence() != 8) {
                                                    S.sprite.setSequence(8);
                                                }
                                                faceSide = 1;
                                                faceRight = true;
                                            } else {
                                                if (enemyHurt) {
                                                    if (S.sprite.getSequence() != 16) {
                                                        S.sprite.setSequence(16);
                                                    }
                                                } else if (S.sprite.getSequence() != 11) {
                                                    S.sprite.setSequence(11);
                                                }
                                                faceSide = 1;
                                                faceRight = false;
                                            }
                                        }
                                        if (!anim) {
                                            enemyHurt = false;
                                        }
                                        moved = true;
                                        if (activeIndex != S.room) {
                                            S.state = 0;
                                            touched = true;
                                            hitRunning = false;
                                            enemyHurt = false;
                                            playerHurt = false;
                                            pathSide = 1;
                                            hitRunning = false;
                                        }
                                    }
                                    switch (pathSide) {
                                        case 0:
                                            if (alertFace) {
                                                showActors = true;
                                                continue;
                                            }
                                            showActors = false;
                                            continue;
                                        case 1:
                                            if (faceRight) {
                                                showActors = false;
                                                continue;
                                            }
                                            showActors = true;
                                            continue;
                                        default:
                                            continue;
                                    }
                                // For types 3 and 4, death ends when advance returns false rather
                                // than when getLoopsLeft reaches 0.
                                case 5:
                                    anim = S.sprite.advance(inputCode);
                                    if (S.sprite.getSequence() != 12) {
                                        S.sprite.setSequence(12);
                                    }
                                    if (!anim) {
                                        S.sprite.setSequence(17);
                                        S.type = 0;
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }
                        break;
                    }
                case 4:
                    switch (S.state) {
                        case 0:
                            if (S.sprite.getSequence() != 3) {
                                S.sprite.setSequence(3);
                            }
                            continue;
                        case 1:
                            anim = S.sprite.advance(inputCode);
                            // The boss keeps fighting from the room just before the current one as
                            // well. Leaving both puts it in state 6, not a return walk.
                            if (S.room == activeIndex || S.room == activeIndex - 1 || !roomBound) {
                                // Its shots test its own position, not a point behind it, against
                                // the screen box extended 5 pixels left and up.
                                if ((S.sprite.getSequence() == 8 || S.sprite.getSequence() == 9
                                        || S.sprite.getSequence() == 10 || S.sprite.getSequence() == 11)
                                        && S.sprite.getFrame() == 2
                                        && overlaps(S.x, S.y, 0, 0, camera.getOffsetX() - 5, camera.getOffsetY() - 5, screenWidth + 5,
                                                screenHeight + 5)) {
                                    playerHurt = true;
                                    if (shield > 0) {
                                        shield--;
                                    } else {
                                        charge--;
                                    }
                                }
                                // The boss takes the player's hit with no test other than the room
                                // check above.
                                if ((controller.getSequence() == 9 || controller.getSequence() == 8
                                        || controller.getSequence() == 11 || controller.getSequence() == 10
                                        || controller.getSequence() == 18 || controller.getSequence() == 17
                                        || controller.getSequence() == 20 || controller.getSequence() == 19)
                                        && controller.getFrame() >= 2 && !walking) {
                                    S.health--;
                                    log("-health: " + S.health);
                                    enemyHurt = true;
                                }
                                if (S.health == 0) {
                                    bonusA += 400;
                                    log("here" + bonusA);
                                    S.state = 5;
                                    // advance the boss to its next phase
                                    if (S.slot != 3) {
                                        bossStage[S.slot] = 0;
                                        bossStage[S.slot + 1] = 1;
                                        stageCleared[S.slot] = 1;
                                    } else if (S.slot == 3) {
                                        bossDefeated = true;
                                    }
                                    touched = true;
                                    hitRunning = false;
                                    enemyHurt = false;
                                    playerHurt = false;
                                    exitReached = false;
                                }
                                if (2 != S.heading && 3 != S.heading) {
                                    if (S.heading == 0 || 1 == S.heading) {
                                        if (overlaps(S.x - dx * 2, S.y - dy * 2, 1, 1, camera.getOffsetX() - 10,
                                                camera.getOffsetY() - 10, screenWidth + 30, screenHeight + 30)) {
                                            pathSide = 0;
                                        } else {
                                            pathSide = 1;
                                        }
                                    }
                                } else if (overlaps(S.x - dx * 2, S.y - dy * 2, 1, 1, camera.getOffsetX() - 10,
                                        camera.getOffsetY() - 10, screenWidth + 30, screenHeight + 30)) {
                                    pathSide = 1;
                                } else {
                                    pathSide = 0;
                                }
                                // This is the same two-path build, crossing search, swap and step
                                // as the type 1 chase.
                                moved = true;
                                int x = S.x;
                                int y = S.y;
                                pp1[0][0] = playerX + camera.getOffsetX();
                                pp1[0][1] = playerY + camera.getOffsetY();
                                pp1[30][0] = playerX + camera.getOffsetX();
                                pp1[30][1] = playerY + camera.getOffsetY();
                                pp2[0][0] = S.x;
                                pp2[0][1] = S.y;
                                pp2[30][0] = S.x;
                                pp2[30][1] = S.y;
                                for (int step = 1; step < 30; step++) {
                                    if (step != 30) {
                                        switch (pathSide) {
                                            case 0:
                                                pp1[step][0] = pp1[step - 1][0] + 8;
                                                pp1[step][1] = pp1[step - 1][1] + 4;
                                                pp2[step][0] = pp2[step - 1][0] + 8;
                                                pp2[step][1] = pp2[step - 1][1] - 4;
                                                pp1[step + 30][0] = pp1[step + 30 - 1][0] - 8;
                                                pp1[step + 30][1] = pp1[step + 30 - 1][1] - 4;
                                                pp2[step + 30][0] = pp2[step + 30 - 1][0] - 8;
                                                pp2[step + 30][1] = pp2[step + 30 - 1][1] + 4;
                                                break;
                                            case 1:
                                                pp1[step][0] = pp1[step - 1][0] + 8;
                                                pp1[step][1] = pp1[step - 1][1] - 4;
                                                pp2[step][0] = pp2[step - 1][0] + 8;
                                                pp2[step][1] = pp2[step - 1][1] + 4;
                                                pp1[step + 30][0] = pp1[step + 30 - 1][0] - 8;
                                                pp1[step + 30][1] = pp1[step + 30 - 1][1] + 4;
                                                pp2[step + 30][0] = pp2[step + 30 - 1][0] - 8;
                                                pp2[step + 30][1] = pp2[step + 30 - 1][1] - 4;
                                                break;
                                            default:
                                                break;
                                        }
                                    }
                                }
                                tileIndexX = 0;
                                tileIndexY = 0;
                                for (int e = 0; e < 60; e++) {
                                    for (int p = 0; p < 30; p++) {
                                        if (overlaps(pp2[e][0], pp2[e][1], 5, 5, pp1[p][0], pp1[p][1], 5, 5)) {
                                            tileIndexX = p;
                                            tileIndexY = e;
                                        } else if (overlaps(pp2[e][0], pp2[e][1], 5, 5, pp1[p + 30][0],
                                                pp1[p + 30][1], 5, 5)) {
                                            tileIndexX = p + 30;
                                            tileIndexY = e;
                                        }
                                    }
                                }
                                inReachX = false;
                                inReachY = false;
                                if (tileIndexX >= 0 && tileIndexX <= 5 || tileIndexX >= 30 && tileIndexX <= 35) {
                                    switch (pathSide) {
                                        case 0:
                                            if (tileIndexX < 30) {
                                                alertFace = true;
                                            } else if (tileIndexX > 30) {
                                                alertFace = false;
                                            }
                                            if (alertFace && facingDir == 4) {
                                                inReachX = true;
                                                inReachY = true;
                                                break;
                                            }
                                            if (!alertFace && facingDir == 3) {
                                                inReachX = true;
                                                inReachY = true;
                                            }
                                            break;
                                        case 1:
                                            if (tileIndexX < 30) {
                                                faceRight = true;
                                            } else if (tileIndexX > 30) {
                                                faceRight = false;
                                            }
                                            if (faceRight && facingDir == 1) {
                                                inReachX = true;
                                                inReachY = true;
                                            }
                                            if (!faceRight && facingDir == 2) {
                                                inReachX = true;
                                                inReachY = true;
                                            }
                                            break;
                                        default:
                                            break;
                                    }
                                }
                                if ((tileIndexX >= 0 && tileIndexX <= 4 || tileIndexX >= 30 && tileIndexX <= 34)
                                        && (tileIndexY == 3 || tileIndexY == 2 || tileIndexY == 1 || tileIndexY == 0
                                                || tileIndexY == 30 || tileIndexY == 31 || tileIndexY == 32
                                                || tileIndexY == 33)
                                        && canStep) {
                                    int[][] swap = pp2;
                                    pp2 = pp1;
                                    pp1 = swap;
                                    int swapIndex = tileIndexY;
                                    tileIndexY = tileIndexX;
                                    tileIndexX = swapIndex;
                                    if (pathSide == 0) {
                                        pathSide = 1;
                                    } else {
                                        pathSide = 0;
                                    }
                                    if (tileIndexX == 30) {
                                        tileIndexX = 31;
                                    }
                                    if (tileIndexY == 30) {
                                        tileIndexY = 31;
                                    }
                                    x = playerX + camera.getOffsetX();
                                    y = playerY + camera.getOffsetY();
                                }
                                switch (pathSide) {
                                    case 0:
                                        if (tileIndexX < 30) {
                                            alertFace = true;
                                        } else if (tileIndexX > 30) {
                                            alertFace = false;
                                        }
                                        if (tileIndexY > 30) {
                                            dx = -4;
                                            dy = 2;
                                            for (int p = 30; p < pathLength; p++) {
                                                moved = false;
                                                if (x <= pp1[p][0] && y >= pp1[p][1]) {
                                                    moved = true;
                                                    break;
                                                }
                                            }
                                            log("left");
                                            if (!moved && !stuck && (S.sprite.getSequence() != 4
                                                    || !anim && S.sprite.getSequence() == 4)) {
                                                S.sprite.setSequence(4);
                                            }
                                            break;
                                        }
                                        if (tileIndexY < 30) {
                                            dx = 4;
                                            dy = -2;
                                            log("before");
                                            for (int p = 0; p < pathLength; p++) {
                                                moved = false;
                                                if (x >= pp1[p][0] && y <= pp1[p][1]) {
                                                    moved = true;
                                                    break;
                                                }
                                            }
                                            if (!moved && !stuck && (S.sprite.getSequence() != 7
                                                    || !anim && S.sprite.getSequence() == 7)) {
                                                S.sprite.setSequence(7);
                                            }
                                        }
                                        break;
                                    case 1:
                                        if (tileIndexX < 30) {
                                            faceRight = true;
                                        } else if (tileIndexX > 30) {
                                            faceRight = false;
                                        }
                                        if (tileIndexY > 30) {
                                            dx = -4;
                                            dy = -2;
                                            for (int p = 30; p < pathLength; p++) {
                                                moved = false;
                                                if (x <= pp1[p][0] && y <= pp1[p][1]) {
                                                    moved = true;
                                                    break;
                                                }
                                            }
                                            if (!moved && !stuck && (S.sprite.getSequence() != 6
                                                    || !anim && S.sprite.getSequence() == 6)) {
                                                S.sprite.setSequence(6);
                                            }
                                            break;
                                        }
                                        if (tileIndexY < 30) {
                                            dx = 4;
                                            dy = 2;
                                            for (int p = 0; p < pathLength; p++) {
                                                moved = false;
                                                if (x >= pp1[p][0] && y >= pp1[p][1]) {
                                                    moved = true;
                                                    break;
                                                }
                                            }
                                            log("down");
                                            if (!moved && !stuck && (S.sprite.getSequence() != 5
                                                    || !anim && S.sprite.getSequence() == 5)) {
                                                S.sprite.setSequence(5);
                                            }
                                        }
                                        break;
                                    default:
                                        break;
                                }
                                if (!moved) {
                                    walking = true;
                                    blockedX = false;
                                    blockedY = false;
                                    int cellX = S.x / gridW;
                                    int cellY = S.y / gridH;
                                    int nextCellX = (S.x + dx * 3) / gridW;
                                    int nextCellY = (S.y + dy * 3) / gridH;
                                    blockedX = solidTiles[nextCellX][cellY];
                                    blockedY = solidTiles[cellX][nextCellY];
                                    if (!blockedX && !blockedY) {
                                        canStep = true;
                                    } else {
                                        if (canStep) {
                                            canStep = false;
                                            return;
                                        }
                                        canStep = false;
                                    }
                                    for (int d = 0; d < TPC; d++) {
                                        if (overlaps(doorsTemp2[d][0], doorsTemp2[d][1], 30, 60, S.x + dx * 2, S.y, 5, 5)) {
                                            blockedX = true;
                                            canStep = false;
                                        }
                                        if (overlaps(doorsTemp2[d][0], doorsTemp2[d][1], 30, 60, S.x, S.y + dy * 2, 5, 5)) {
                                            blockedY = true;
                                            canStep = false;
                                        }
                                        // This stops at the first door that blocks.
                                        if (!canStep) {
                                            break;
                                        }
                                    }
                                    if (!blockedX) {
                                        S.x += dx;
                                    }
                                    if (!blockedY) {
                                        S.y += dy;
                                    }
                                }
                                if (!blockedX && !blockedY) {
                                    stuck = false;
                                } else {
                                    moved = true;
                                    stuck = true;
                                }
                                if (moved && overlaps(S.x - dx * 2, S.y - dy * 2, 0, 0, camera.getOffsetX(), camera.getOffsetY(),
                                        screenWidth, screenHeight)) {
                                    walking = false;
                                    if (pathSide == 0) {
                                        if (alertFace) {
                                            if (enemyHurt) {
                                                if (!anim || S.sprite.getSequence() != 15) {
                                                    S.sprite.setSequence(15);
                                                }
                                            } else if (!anim && S.sprite.getSequence() != 10) {
                                                S.sprite.setSequence(10);
                                            }
                                            faceSide = 0;
                                            alertFace = true;
                                        } else {
                                            if (enemyHurt) {
                                                if (!anim || S.sprite.getSequence() != 14) {
                                                    S.sprite.setSequence(14);
                                                }
                                            } else if (!anim || S.sprite.getSequence() != 9) {
                                                S.sprite.setSequence(9);
                                            }
                                            faceSide = 0;
                                            alertFace = false;
                                        }
                                    } else if (faceRight) {
                                        if (enemyHurt) {
                                            if (!anim || S.sprite.getSequence() != 13) {
                                                S.sprite.setSequence(13);
                                            }
                                        } else if (!anim || S.sprite.getSequence() != 8) {
                                            S.sprite.setSequence(8);
                                        }
                                        faceSide = 1;
                                        faceRight = true;
                                    } else {
                                        if (enemyHurt) {
                                            if (S.sprite.getSequence() != 16) {
                                                S.sprite.setSequence(16);
                                            }
                                        } else if (S.sprite.getSequence() != 11) {
                                            S.sprite.setSequence(11);
                                        }
                                        faceSide = 1;
                                        faceRight = false;
                                    }
                                }
                                if (!anim) {
                                    enemyHurt = false;
                                }
                                moved = true;
                            } else {
                                S.state = 6;
                                touched = true;
                                hitRunning = false;
                                enemyHurt = false;
                                playerHurt = false;
                                exitReached = false;
                            }
                            switch (pathSide) {
                                case 0:
                                    if (alertFace) {
                                        showActors = true;
                                        continue;
                                    }
                                    showActors = false;
                                    continue;
                                case 1:
                                    if (faceRight) {
                                        showActors = false;
                                        continue;
                                    }
                                    showActors = true;
                                    continue;
                                default:
                                    continue;
                            }
                        case 3:
                            if (S.sprite.getSequence() != 8) {
                                S.sprite.setSequence(8);
                            }
                            // State 3 counts frame-2 ticks in the shared shotCounter without
                            // damage, which shifts where the type 3 every-third rule lands.
                            if (S.sprite.getSequence() == 8 && S.sprite.getFrame() == 2) {
                                shotCounter++;
                            }
                            continue;
                        case 5:
                            anim = S.sprite.advance(inputCode);
                            if (S.sprite.getSequence() != 12) {
                                S.sprite.setSequence(12);
                            }
                            if (!anim) {
                                S.sprite.setSequence(17);
                                S.type = 0;
                            }
                            continue;
                        case 6:
                            if (S.sprite.getSequence() != 0) {
                                S.sprite.setSequence(0);
                            }
                            continue;
                        default:
                            continue;
                    }
                default:
                    break;
            }
        }
    }

    /**
     * Returns the patrol direction (1 to 4) for the route, or 0. pathPoints[route] is a flat
     * list of (x, y, direction) triples, and pathState[route] is the index of the triple
     * whose direction is walked. route is a byte, so it must be 0 to 127 to index the arrays.
     */
    private int stepEntity(int mapX, int mapY, byte route, byte entityType, Sprite2 entity) {
        int[][] segs = new int[4][2];
        boolean[] ok = {true, true, true, true};
        boolean looping = loops[route];
        if (!pathDone[route]) {
            // pathState does not change between the two nextRouteIndex calls, so both
            // return the same index. At the end of a looping route each call sets the flip flag
            // itself.
            byte next = (byte) nextRouteIndex(route);
            // snap onto the next waypoint once close enough
            if (pathPoints[route][next * 3 + 0] + 10 >= mapX && pathPoints[route][next * 3 + 0] - 10 <= mapX
                    && pathPoints[route][next * 3 + 1] + 10 >= mapY
                    && pathPoints[route][next * 3 + 1] - 10 <= mapY) {
                // The sprite is placed exactly on the waypoint, so the slack of up to 10 pixels
                // does not carry into the next leg.
                pathState[route] = (byte) nextRouteIndex(route);
                entity.x = pathPoints[route][next * 3];
                entity.y = pathPoints[route][next * 3 + 1];
            }
        } else if (pathPoints[route][pathState[route] * 3 + 0] + 6 >= mapX
                && pathPoints[route][pathState[route] * 3 + 0] - 6 <= mapX
                && pathPoints[route][pathState[route] * 3 + 1] + 3 >= mapY) {
            short waypointY = pathPoints[route][pathState[route] * 3 + 1];
        }
        // While flipped, the current waypoint's direction is walked reversed.
        short dir = !pathDone[route] ? pathPoints[route][pathState[route] * 3 + 2]
                : reverseDirection(pathPoints[route][pathState[route] * 3 + 2]);
        // ok is all true, so any direction from 1 to 4 is returned at once. Stored directions must
        // lie in 1 to 4, because 0 or a larger value indexes ok outside 0 to 3 and throws.
        if (ok[dir - 1]) {
            return dir;
        }
        if (ok[reverseDirection(dir) - 1]) {
            pathDone[route] = !pathDone[route];
        }
        return 0;
    }

    /**
     * Pairs opposite step vectors: 1 (-4,-2) with 3 (+4,+2), and 2 (-4,+2) with 4 (+4,-2). Any
     * other value maps to 0.
     */
    private short reverseDirection(short input) {
        switch (input) {
            case 1:
                return 3;
            case 2:
                return 4;
            case 3:
                return 1;
            case 4:
                return 2;
            default:
                return 0;
        }
    }

    /**
     * Returns the index of the waypoint after the current one. Past the last waypoint, a looping
     * route sets the flip flag and returns value - 2, the waypoint before the current one. For
     * example, a route of 5 waypoints ending at index 4 returns 3. A non-looping route wraps to 0.
     * A looping route with one waypoint would return -1, so looping routes need at least two.
     * pathState is a byte, so routes must stay under 128 waypoints.
     */
    private int nextRouteIndex(byte route) {
        int value = pathState[route];
        value = value + 1;

        if (value == pathPoints[route].length / 3) {
            if (loops[route]) {
                pathDone[route] = true;
                return (value - 2);
            }
            else {
                return 0;
            }
        }
        else {
            return value;
        }
    }
}
