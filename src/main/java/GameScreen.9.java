import javax.microedition.lcdui.Graphics;

public class GameScreen extends GameCanvasBase implements Tables {

  public static int mode;
  public int alertTimer = 30;
  public int alarmMeter = 2000;
  public int bonusB = 0;
  public boolean bonusArmed = false;
  public boolean bonusAwardedM = false;
  public boolean bonusAwardedN = false;
  public boolean bonusAwardedO = false;
  public static int cameraTick;
  public boolean woodenDoorUnlocked;
  public boolean serverDoorUnlocked;
  public boolean thirdLevelUnlocked;
  public SpriteSet levelMap;
  public boolean alarmTriggered;
  static byte messageState;
  boolean blocksKey12;
  boolean alarmSystemHacked;
  boolean blocksKey3And8;
  boolean blocksKey9;
  boolean blocksKey11;
  boolean bossDefeated;
  public static int curveCount;
  /**
   * Each camera row uses columns 1 and 2 for position, 3 for state, 4 for the half-width of the
   * cone, 5 for the current angle, 6 and 7 for sweep limits, 8 for range, 9 for an amount taken
   * off the range, 10 for a counter, 11 for a hit flag, 12 for sweep direction and 13 for layer.
   */
  public static short[][] curves;
  boolean exitOpen;
  int screenWidth;
  int screenHeight;
  int activeIndex;
  int[][] doors2;
  SpriteSet cameraSprites;
  boolean rotationFrozen;
  int playerX;
  int playerY;
  int currentDX;
  int currentDY;
  Camera camera;
  static boolean endReached = false;
  static boolean endReachedCopy = GameScreen.endReached;
  static int hintShown = 0;

  /**
   * Besides drawing, several messages open doors, set flags and award bonuses. This runs on every
   * repaint while messageState holds, so those writes repeat each frame and have to stay
   * idempotent.
   */
  public void drawOverlayOnGround(Graphics g) {
    int state = 1;

    // Messages 28 and 30 use panel frame 4, messages 29 and 31 use frame 5, and all others use
    // frame 0.
    switch (messageState) {
      case 28:
      case 30:
        state = 2;
        break;
      case 29:
      case 31:
        state = 3;
        break;
    }
    switch (state) {
      case 1:
        levelMap.paint(g, 0, screenWidth / 2, screenHeight / 3, 0);
        break;
      case 2:
        levelMap.paint(g, 4, screenWidth / 2, screenHeight / 3, 0);
        break;
      case 3:
        levelMap.paint(g, 5, screenWidth / 2, screenHeight / 3, 0);
        break;
    }

    // draw text
    switch (messageState) {
      case 1:
        drawText(g,
            "Press 5 to hack the Surveillance Camera/Alarm System",
            levelMap.getFrame(state).getWidth(0) - 10, 88, screenHeight / 4 + 25, 17, 3);
        break;
      case 2:
        drawText(g,
            "Press 5 to hack the Server",
            levelMap.getFrame(state).getWidth(0) - 10, 88, screenHeight / 4 + 25, 17, 3);
        break;

      case 3:
        drawText(g,
            "You can use this Access Card to unlock the Server Room Door ",
            levelMap.getFrame(state).getWidth(0) - 10, 88, screenHeight / 4 + 25, 17, 3);
        // This opens every door whose column 2 is 11 by setting its column 3 to 0. Later cases do
        // the same for other keys.
        for (int i = 0; i < doors2.length; i++) {
          if (doors2[i][2] == 11) {
            doors2[i][3] = 0;
            blocksKey3And8 = true;//checking of access card
          }
        }
        break;

      case 4:
        g.setColor(0x0);
        g.fillRect(0, 0, screenWidth, screenHeight);

        g.setColor(0xa9a9a9);
        g.fillRect(screenWidth / 4, screenHeight / 5, screenWidth / 2, screenHeight / 3);
        g.setColor(0xffff);
        g.drawRect(screenWidth / 4, screenHeight / 5, screenWidth / 2, screenHeight / 3);

        drawText(g,
            "You Died... Game Over!",
            levelMap.getFrame(state).getWidth(0) - 10, 88, screenHeight / 4 + 35, 17, 3);
        break;

      case 5:
        drawScrollBar(g, 60, screenHeight / 4 + 30,
            (levelMap.getFrame(state).getWidth(0) - 10),
            (levelMap.getFrame(state).getHeight(0)));
        break;
      case 6:
        drawScrollBar(g, 76, screenHeight / 4 + 30,
            (levelMap.getFrame(state).getWidth(0) - 10),
            (levelMap.getFrame(state).getHeight(0)));
        break;
      case 7:
        drawScrollBar(g, 77, screenHeight / 4 + 30,
            (levelMap.getFrame(state).getWidth(0) - 10),
            (levelMap.getFrame(state).getHeight(0)));
        break;
      case 8:
        drawScrollBar(g, 78, screenHeight / 4 + 30,
            (levelMap.getFrame(state).getWidth(0) - 10),
            (levelMap.getFrame(state).getHeight(0)));
        for (int i = 0; i < doors2.length; i++) {
          if (doors2[i][2] == 12) {
            doors2[i][3] = 0;
          }
          // Both flags are set inside the loop, so with an empty doors2 neither changes.
          blocksKey3And8 = true;
          blocksKey9 = false;
        }
        break;
      case 9:
        drawScrollBar(g, 79, screenHeight / 4 + 30,
            (levelMap.getFrame(state).getWidth(0) - 10),
            (levelMap.getFrame(state).getHeight(0)));
        for (int i = 0; i < doors2.length; i++) {
          if (doors2[i][2] == 2) {
            doors2[i][3] = 0;
          }
          blocksKey9 = true;
        }
        break;
      case 10:
        drawScrollBar(g, 80, screenHeight / 4 + 30,
            (levelMap.getFrame(state).getWidth(0) - 10),
            (levelMap.getFrame(state).getHeight(0)));
        break;
      case 11:
        drawScrollBar(g, 81, screenHeight / 4 + 30,
            (levelMap.getFrame(state).getWidth(0) - 10),
            (levelMap.getFrame(state).getHeight(0)));
        blocksKey11 = true;
        // bonusArmed is cleared whether or not the award happened. Each 500 bonus therefore needs
        // the bonus armed again and is paid at most once per flag.
        if (bonusArmed) {
          if (bonusAwardedO == false) {
            bonusB = bonusB + 500;

            bonusAwardedO = true;
          }
          bonusArmed = false;
        }
        endReached = true;
        // endReachedCopy is only initialised from endReached at class load, so it has to be
        // updated here to follow it.
        endReachedCopy = endReached;
        break;
      case 12:
        drawScrollBar(g, 82, screenHeight / 4 + 30,
            (levelMap.getFrame(state).getWidth(0) - 10),
            (levelMap.getFrame(state).getHeight(0)));
        blocksKey12 = true;//checking of access code
        if (bonusArmed) {
          if (bonusAwardedM == false) {
            bonusB = bonusB + 500;

            bonusAwardedM = true;
          }
          bonusArmed = false;
        }
        alarmTriggered = false;
        resetLayout();
        // State 0 is none of 1, 2 or 3, so the first curveCount cameras stay drawn but stop
        // detecting and sweeping. curveCount must not exceed curves.length.
        for (int i = 0; i < curveCount; i++) {
          curves[i][3] = 0;
        }
        break;
      case 13:
        drawScrollBar(g, 83, screenHeight / 4 + 30,
            (levelMap.getFrame(state).getWidth(0) - 10),
            (levelMap.getFrame(state).getHeight(0)));
        break;
      case 14:
        drawScrollBar(g, 84, screenHeight / 4 + 20,
            (levelMap.getFrame(state).getWidth(0) - 10),
            (levelMap.getFrame(state).getHeight(0)));
        for (int i = 0; i < doors2.length; i++) {
          if (doors2[i][2] == 9) {
            doors2[i][3] = 0;
          }
          // This is set inside the loop, so an empty doors2 leaves it false.
          alarmSystemHacked = true;
        }
        if (bonusArmed) {
          if (bonusAwardedN == false) {
            bonusB = bonusB + 500;

            bonusAwardedN = true;
          }
          bonusArmed = false;
        }
        // In mode 0, hacking the alarm also opens the exit.
        if (mode == 0) {
          this.exitOpen = true;
          return;
        }
        break;
      case 15:
        drawText(g,
            "You can use this Access Card to unlock another Wooden Door",
            levelMap.getFrame(state).getWidth(0) - 10, 88, screenHeight / 4 + 25, 17, 3);
        for (int i = 0; i < doors2.length; i++) {
          if (doors2[i][2] == 7) {
            doors2[i][3] = 0;
          }
        }
        woodenDoorUnlocked = true;
        break;
      case 16:
        drawText(g,
            "You can use this Access Card to Go to Third Level",
            levelMap.getFrame(state).getWidth(0) - 10, 88, screenHeight / 4 + 25, 17, 3);
        for (int i = 0; i < doors2.length; i++) {
          if (doors2[i][2] == 17) {
            doors2[i][3] = 0;
          }
        }
        thirdLevelUnlocked = true;
        break;
      case 17:
        drawText(g,
            "You can use this Access Card to unlock Server Room",
            levelMap.getFrame(state).getWidth(0) - 10, 88, screenHeight / 4 + 25, 17, 3);
        for (int i = 0; i < doors2.length; i++) {
          if (doors2[i][2] == 16) {
            doors2[i][3] = 0;
          }
        }
        serverDoorUnlocked = true;//checking of access code
        break;
      case 18:
        drawScrollBar(g, 85, screenHeight / 4 + 10,
            (levelMap.getFrame(state).getWidth(0) - 10),
            (levelMap.getFrame(state).getHeight(0)));
        break;
      case 19:
        drawScrollBar(g, 86, screenHeight / 4 + 10,
            (levelMap.getFrame(state).getWidth(0) - 10),
            (levelMap.getFrame(state).getHeight(0)));
        break;
      case 20:
        drawScrollBar(g, 87, screenHeight / 4 + 10,
            (levelMap.getFrame(state).getWidth(0) - 10),
            (levelMap.getFrame(state).getHeight(0)));
        break;
      case 21:
        g.setColor(0x0);
        g.fillRect(0, 0, screenWidth, screenHeight);

        g.setColor(0xa9a9a9);
        g.fillRect(screenWidth / 4, screenHeight / 5, screenWidth / 2, screenHeight / 3);
        g.setColor(0xffff);
        g.drawRect(screenWidth / 4, screenHeight / 5, screenWidth / 2, screenHeight / 3);

        drawText(g,
            "Good Job...",
            levelMap.getFrame(state).getWidth(0) - 10, 88, screenHeight / 4 + 35, 17, 3);
        break;

      case 22:
        drawText(
            g,
            "You have Unlocked the Door",
            levelMap.getFrame(state).getWidth(0) - 10, 88, screenHeight / 3, 17, 3);
        for (int i = 0; i < doors2.length; i++) {
          // The door opened depends on activeIndex: 3 opens key 3, 14 opens key 15, and any other
          // value opens nothing.
          if (activeIndex == 3) {
            if (doors2[i][2] == 3) {
              doors2[i][3] = 0;
            }
            blocksKey3And8 = true;//checking of access code
          } else if (activeIndex == 14) {
            if (doors2[i][2] == 15) {
              doors2[i][3] = 0;
            }
            blocksKey9 = true;//checking of access code
          }
        }
        break;

      case 23:
      case 24:
        drawText(
            g,
            "Press 5 to Unlock the Door",
            levelMap.getFrame(state).getWidth(0) - 10, 88, screenHeight / 4 + 35, 17, 3);
        break;

      case 25:
        bossDefeated = true;
        drawScrollBar(g, 61, screenHeight / 4 + 10,
            (levelMap.getFrame(state).getWidth(0) - 10),
            (levelMap.getFrame(state).getHeight(0)));
        break;

      case 26:
        drawScrollBar(g, 69, screenHeight / 4 + 10,
            (levelMap.getFrame(state).getWidth(0) - 10),
            (levelMap.getFrame(state).getHeight(0)));

        blocksKey12 = true;
        break;
      case 27:
        drawScrollBar(g, 67, screenHeight / 4 + 10,
            (levelMap.getFrame(state).getWidth(0) - 10),
            (levelMap.getFrame(state).getHeight(0)));
        alertTimer = 30;
        hintShown = 0;
        // This follows the same full-meter rule as detection: alarmMeter drops to 0 only from
        // exactly 2000.
        if (alarmMeter == 2000) alarmMeter -= 2000;
        blocksKey12 = false;
        break;
      case 28:
        // Panels 28 to 31 size their text from frames 4 and 5, the frames chosen above, and place
        // it relative to frame 1.
        drawScrollBar(g, 72, (screenHeight / 3 + levelMap.getFrame(1).offsetY + levelMap.getFrame(1).height / 3 - 12),
            levelMap.getFrame(4).getWidth(0) - 50, levelMap.getFrame(4).getHeight(0) - 25);
        break;
      case 29:
        drawScrollBar(g, 73, (screenHeight / 3 + levelMap.getFrame(1).offsetY + levelMap.getFrame(1).height / 3 - 12),
            levelMap.getFrame(5).getWidth(0) - 50, levelMap.getFrame(5).getHeight(0) - 25);
        break;
      case 30:
        drawScrollBar(g, 74, (screenHeight / 3 + levelMap.getFrame(1).offsetY + levelMap.getFrame(1).height / 3 - 12),
            levelMap.getFrame(4).getWidth(0) - 50, levelMap.getFrame(4).getHeight(0) - 25);
        break;
      case 31:
        drawScrollBar(g, 75, (screenHeight / 3 + levelMap.getFrame(1).offsetY + levelMap.getFrame(1).height / 2 - 10),
            levelMap.getFrame(5).getWidth(0) - 50, levelMap.getFrame(5).getHeight(0) - 25);
        break;

      case 32:
        drawScrollBar(g, 71, screenHeight / 4 + 30,
            (levelMap.getFrame(state).getWidth(0) - 10),
            (levelMap.getFrame(state).getHeight(0)));
        break;
    }
  }

  /**
   * Draws the rotating cameras of the given layer and checks whether
   * one of them sees the player.
   */
  public void drawCurves(Graphics g, int layer) {
    int worldPlayerX = playerX + camera.getOffsetX();
    int worldPlayerY = playerY + camera.getOffsetY();
    for (int i = 0; i < curves.length; i++) {
      if (curves[i][13] == layer) {
        short curveState = curves[i][3];
        // Cameras farther than screenHeight + 104 from the point (88, 104) past the view window
        // origin skip everything: drawing, detection, sweeping, the counter and the state changes.
        if (distance(curves[i][1], curves[i][2], camera.getOffsetX() + 88, camera.getOffsetY() + 104) <= screenHeight + 104) {
          // A camera in state 3 is drawn only while its counter is even. The counter steps every
          // fifth frame, so the camera shows and hides in spans of five frames.
          if (curves[i][3] != 3 || curves[i][3] == 3 && (curves[i][10] & 1) == 0) {
            short angle = curves[i][5];
            // Cone edges wrap into 0..360: angle 10 with a half-width of 30 gives minAngle 340 and
            // maxAngle 40.
            int minAngle = angle - curves[i][4] < 0 ? 360 + (angle - curves[i][4]) : angle - curves[i][4];
            int maxAngle = angle + curves[i][4] > 360 ? angle + curves[i][4] - 360 : angle + curves[i][4];
            short curveX = curves[i][1];
            short curveY = curves[i][2];
            short range = curves[i][8];
            short drawX = curveX;
            short drawY = curveY;
            projectX(range << 8, minAngle);
            projectY(range << 8, minAngle);
            projectX(range << 8, maxAngle);
            projectY(range << 8, maxAngle);
            projectX(currentDX * 6 << 8, minAngle);
            projectY(currentDY * 6 << 8, minAngle);
            projectX(currentDX * 6 << 8, maxAngle);
            projectY(currentDY * 6 << 8, maxAngle);
            curves[i][9] = 0;
            int camX = camera.getOffsetX();
            int camY = camera.getOffsetY();
            // pick the sprite frame for the current viewing angle
            if (curves[i][5] <= 360 && curves[i][5] > 350) {
              cameraSprites.paint(g, 13, drawX - camX, drawY - camY, 0);
            } else if (curves[i][5] <= 350 && curves[i][5] > 340) {
              cameraSprites.paint(g, 12, drawX - camX, drawY - camY, 0);
            } else if (curves[i][5] <= 340 && curves[i][5] > 330) {
              cameraSprites.paint(g, 11, drawX - camX, drawY - camY, 0);
            } else if (curves[i][5] <= 330 && curves[i][5] > 320) {
              cameraSprites.paint(g, 10, drawX - camX, drawY - camY, 0);
            } else if (curves[i][5] <= 320 && curves[i][5] > 310) {
              cameraSprites.paint(g, 9, drawX - camX, drawY - camY, 0);
            } else if (curves[i][5] <= 310 && curves[i][5] > 300) {
              cameraSprites.paint(g, 43, drawX - camX, drawY - camY, 0);
            } else if (curves[i][5] <= 300 && curves[i][5] > 290) {
              cameraSprites.paint(g, 42, drawX - camX, drawY - camY, 0);
            } else if (curves[i][5] <= 290 && curves[i][5] > 280) {
              cameraSprites.paint(g, 41, drawX - camX, drawY - camY, 0);
            } else if (curves[i][5] <= 280 && curves[i][5] > 270) {
              cameraSprites.paint(g, 40, drawX - camX, drawY - camY, 0);
            } else if (curves[i][5] <= 270 && curves[i][5] > 260) {
              cameraSprites.paint(g, 39, drawX - camX, drawY - camY, 0);
            } else if (curves[i][5] <= 260 && curves[i][5] > 250) {
              cameraSprites.paint(g, 38, drawX - camX, drawY - camY, 0);
            } else if (curves[i][5] <= 250 && curves[i][5] > 240) {
              cameraSprites.paint(g, 37, drawX - camX, drawY - camY, 0);
            } else if (curves[i][5] <= 240 && curves[i][5] > 230) {
              cameraSprites.paint(g, 36, drawX - camX, drawY - camY, 0);
            } else if (curves[i][5] <= 230 && curves[i][5] > 220) {
              cameraSprites.paint(g, 35, drawX - camX, drawY - camY, 0);
            } else if (curves[i][5] <= 220 && curves[i][5] > 210) {
              cameraSprites.paint(g, 34, drawX - camX, drawY - camY, 0);
            } else if (curves[i][5] <= 210 && curves[i][5] > 200) {
              cameraSprites.paint(g, 33, drawX - camX, drawY - camY, 0);
            } else if (curves[i][5] <= 200 && curves[i][5] > 190) {
              cameraSprites.paint(g, 32, drawX - camX, drawY - camY, 0);
            } else if (curves[i][5] <= 190 && curves[i][5] > 180) {
              cameraSprites.paint(g, 31, drawX - camX, drawY - camY, 0);
            } else if (curves[i][5] == 180) {
              cameraSprites.paint(g, 30, drawX - camX, drawY - camY, 0);
            }
            if (curves[i][3] == 1 || curves[i][3] == 2) {
              int nearest = 1000;
              // corners of the player's box
              int[] cornerX = {worldPlayerX - 4, worldPlayerX + 4, worldPlayerX - 4, worldPlayerX + 4};
              int[] cornerY = {worldPlayerY - 4, worldPlayerY - 4, worldPlayerY + 4, worldPlayerY + 4};
              int hits = 0;
              for (int corner = 0; corner < 4; corner++) {
                if (activeIndex == layer) {
                  int cornerDistance = distance(cornerX[corner], cornerY[corner], curves[i][1], curves[i][2]);
                  int reach;
                  // Column 9 is zeroed for every camera above, so this cap is the full range. A
                  // corner beyond it is tested 16 units short of the range: range 100 gives reach
                  // 84.
                  if (cornerDistance > curves[i][8] - curves[i][9]) {
                    reach = curves[i][8] - curves[i][9] - 16;
                  } else {
                    reach = cornerDistance;
                  }
                  // The returned angle points from the camera toward this corner in
                  // projectX/projectY terms, so projecting reach along it lands near the corner.
                  int cornerAngle = angleBetween(cornerX[corner], cornerY[corner], curves[i][1], curves[i][2], 1);
                  int testX = curves[i][1] + (projectX(reach << 8, cornerAngle) >> 8);
                  int testY = curves[i][2] + (projectY(reach << 8, cornerAngle) >> 8);
                  log("slop " + (projectX(reach << 8, cornerAngle) >> 8) + " testX " + testX + " testY " + testY);
                  log("tilesLayer.viewWindowGetX() " + camera.getOffsetX()
                      + " tilesLayer.viewWindowGetY() " + camera.getOffsetY());
                  log("testX " + (testX - camera.getOffsetX()) + " testY " + (testY - camera.getOffsetY())
                      + " playerX " + playerX + " playerY " + playerY);
                  // The test point is moved into screen coordinates to compare with the player box
                  // at (playerX, playerY), 20 wide and 50 tall. The first corner that hits sets
                  // column 11 and ends the corner loop.
                  if (cornerAngle >= minAngle && cornerAngle <= maxAngle
                      && inRect(testX - camera.getOffsetX(), testY - camera.getOffsetY(), playerX, playerY, 20, 50)) {
                    log("tester###########");
                    curves[i][11] = 1;
                    break;
                  }
                } else {
                  int reach = 1000;
                  // Cameras off the active layer clear their hit flag instead of testing corners.
                  curves[i][11] = 0;
                }
              }
            }
            // sweep the camera back and forth between its two limits
            if (curves[i][3] == 1) {
              // Limits are matched by equality while the angle moves one degree per frame, so each
              // must lie in 0..360 to be reached. Reaching column 6 turns the sweep upward;
              // reaching column 7 turns it downward.
              if (curves[i][5] == curves[i][6]) {
                curves[i][12] = 1;
              }
              if (curves[i][5] == curves[i][7]) {
                curves[i][12] = 0;
              }
              // rotationFrozen halts the sweep but not detection.
              if (curves[i][12] == 1 && !rotationFrozen) {
                // At 360 the next step up is 0, and at 0 the next step down is 360, so 0 and 360
                // are distinct stops for the equality tests.
                if (curves[i][5] >= 360) {
                  curves[i][5] = 0;
                } else {
                  curves[i][5]++;
                }
              } else if (!rotationFrozen) {
                if (curves[i][5] <= 0) {
                  curves[i][5] = 360;
                } else {
                  curves[i][5]--;
                }
              }
            }
          }
          // The counter runs only in states 2 and 3, once every five frames.
          if ((curves[i][3] == 3 || curves[i][3] == 2) && cameraTick % 5 == 0) {
            curves[i][10]++;
          }
          switch (curves[i][3]) {
            case 1:
              if (curves[i][11] == 1) {
                curves[i][3] = 2;
              }
              break;
            // Detection raises the alarm and drops the camera back to sweeping. alarmMeter goes to
            // 0 only when it is exactly 2000, so repeated detections leave it unchanged.
            case 2:
              curves[i][3] = 1;
              log("player detected");
              alarmTriggered = true;
              if (alarmMeter == 2000) {
                alarmMeter -= 2000;
                log("noAlarm:" + alarmMeter);
              }
              break;
            case 3:
              if (curves[i][10] > 5) {
                // This returns rather than breaks, so once a state-3 camera's counter passes 5,
                // the remaining cameras are neither drawn nor checked this frame.
                return;
              }
              break;
            default:
              break;
          }
        }
      }
    }
  }

  /**
   * The squared sum is an int, so a delta above 46340 on one axis overflows before the integer
   * sqrt.
   */
  public static int distance(int x1, int y1, int x2, int y2) {
    int dx = x1 - x2;
    int dy = y1 - y2;
    return GameCanvasBase.sqrt(dx * dx + dy * dy);
  }

  /**
   * length * cos(angle), using the sine table scaled by 10000.
   */
  public final int projectX(int length, int angle) {
    if (angle >= 360) {
      angle %= 360;
    }
    // Negative angles fold into 1..360: -30 gives 330, and -360 gives 360, which the last branch
    // treats like 0.
    if (angle < 0) {
      angle = 360 + angle % 360;
    }
    if (angle <= 90) {
      // Callers pass length << 8, so length * 10000 overflows int once the shifted length passes
      // 214748. That means a camera range above 838 already overflows.
      return length * Tables.sineTable[90 - angle] / 10000;
    }
    if (angle > 90 && angle <= 180) {
      return -length * Tables.sineTable[angle - 90] / 10000;
    }
    if (angle > 180 && angle <= 270) {
      return -length * Tables.sineTable[270 - angle] / 10000;
    }
    if (angle > 270 && angle <= 360) {
      return length * Tables.sineTable[angle - 270] / 10000;
    }
    return 0;
  }

  /**
   * -length * sin(angle), using the sine table scaled by 10000.
   */
  public final int projectY(int length, int angle) {
    if (angle >= 360) {
      angle %= 360;
    }
    if (angle < 0) {
      angle = 360 + angle % 360;
    }
    // Screen y grows downward, so angles 0..180 give negative, upward offsets, and 90 points
    // straight up.
    if (angle <= 90) {
      return -length * Tables.sineTable[angle] / 10000;
    }
    if (angle > 90 && angle <= 180) {
      return -length * Tables.sineTable[180 - angle] / 10000;
    }
    if (angle > 180 && angle <= 270) {
      return length * Tables.sineTable[angle - 180] / 10000;
    }
    if (angle > 270 && angle <= 360) {
      return length * Tables.sineTable[360 - angle] / 10000;
    }
    return 0;
  }

  /**
   * Angle in degrees from (x1, y1) towards (x2, y2), looked up in the
   * sine table within the given tolerance.
   */
  public int angleBetween(int x1, int y1, int x2, int y2, int tolerance) {
    int initial = 0;
    int dx = x2 - x1;
    int dy = y2 - y1;
    // long keeps length * sinTable from overflowing in the search, though dx * dx + dy * dy is
    // still computed as int.
    long length = GameCanvasBase.sqrt(dx * dx + dy * dy);
    int baseAngle = 0;
    int absDy = dy;
    if (dy < 0) {
      absDy = dy * -1;
    }
    // The first step whose scaled sine lies within tolerance of |dy| wins; if none matches,
    // baseAngle stays 0. Coincident points give length 0, match step 0 and return 0.
    for (int step = 0; step < 91; step++) {
      if (Math.abs(absDy) >= length * Tables.sineTable[step] / 10000L - tolerance
          && Math.abs(absDy) <= length * Tables.sineTable[step] / 10000L + tolerance) {
        baseAngle = step;
        break;
      }
    }
    int angle = baseAngle;
    // With (x2, y2) to the right of (x1, y1) the result lies in 90..270; otherwise it lies in
    // 0..90 or 270..360.
    if (x2 <= x1) {
      if (y2 < y1) {
        angle = 360 - baseAngle;
      }
    } else {
      angle = 180 - baseAngle;
      if (y2 < y1) {
        angle = baseAngle + 180;
      }
    }
    // smooth out angles that are almost vertical
    if (Math.abs(dx) < 21) {
      if (angle > 83 && angle < 97) {
        angle = 90 + dx / 3;
      } else if (angle > 264 && angle < 277) {
        angle = 270 + dx / 4;
      }
    }
    return angle;
  }

  /**
   * Edges are excluded: a point exactly at x or at x + w counts as outside.
   */
  public static boolean inRect(int px, int py, int x, int y, int w, int h) {
    if (px > x && px < x + w && py > y && py < y + h) {
      return true;
    }
    return false;
  }
}
