import java.util.Vector;
import javax.microedition.lcdui.Graphics;

public class GameScreen extends GameCanvasBase implements Tables
{
  public static int screenState = 0;
  public static int mode;
  public static int inputCode;
  int mineCount, explodedIndex;

  public Vector sprites;
  Camera camera;
  Sprite controller;
  SpriteSet animSet;
  Frame[] frames;
  Sprite[] mineAnims;
  // per mine: 0 = x, 1 = y, 2 = owner index, 3 = 1 while the mine is active
  int[][] mineData;
  byte charge;
  public int idleLimit = 5;
  boolean hasPending, mineAnimOver, playerAnimOver;
  int activeIndex, playerX, playerY;
  boolean mineArmed, dying;


  public void initSlots(int limit)
  {
    this.idleLimit = limit;
    mineData = new int[idleLimit][4];
    frames = ResourceLoader.loadFrames(17413);
    animSet = ResourceLoader.loadSpriteSet(17410);
    animSet.setParts(frames);
    mineAnims = new Sprite[idleLimit];
    mineCount = 0;
  }

  public void addMine()
  {
    // Mines are stored in world coordinates (screen position plus camera offset), so drawing
    // subtracts the camera offset again.
    mineData[mineCount][0] = playerX + camera.getOffsetX();
    mineData[mineCount][1] = playerY + camera.getOffsetY();
    mineData[mineCount][2] = activeIndex;
    mineData[mineCount][3] = 1;
    mineAnims[mineCount] = new Sprite(animSet);
    mineAnims[mineCount].setSequence(0);
    mineCount++;
    if (mineCount == idleLimit)
      idleLimit = 0;
  }

  public void drawMines(Graphics graphics)
  {
    int i;
    if (!hasPending)
    {
      for (i = 0; i < mineCount; i++)
      {
        if (mineData[i][3] == 1)
        {
          mineAnims[i].advance(inputCode);
          mineAnims[i].draw(graphics, mineData[i][0] - camera.getOffsetX(),
              mineData[i][1] - camera.getOffsetY(), 0);
          // Reaching the last frame retires the mine; until then, frames from 18 on count as the
          // blast.
          if (mineAnims[i].getFrame() == mineAnims[i].getFrameCount() - 1)
          {
            mineData[i][3] = 0;
          }
          else if (mineAnims[i].getFrame() >= 18)
          {
            // The blast box is centred on the mine and sized from frame 0. Only sprites with the
            // mine's owner index are tested.
            if (checkSpriteHit(mineData[i][2],
                mineData[i][0] - mineAnims[i].getFrameWidth(0) / 2,
                mineData[i][1] - mineAnims[i].getFrameHeight(0) / 2, mineAnims[i]
                    .getFrameWidth(0), mineAnims[i].getFrameHeight(0)))
              log("collision found");
            // The player is tested as a 1x1 point in world coordinates.
            if (overlaps(playerX + camera.getOffsetX(), playerY + camera.getOffsetY(), 1, 1,
                mineData[i][0] - mineAnims[i].getFrameWidth(0) / 2,
                mineData[i][1] - mineAnims[i].getFrameHeight(0) / 2,
                mineAnims[i].getFrameWidth(0), mineAnims[i].getFrameHeight(0)))
            {
              // While this flag is set, only the exploded mine and the controller are updated and
              // drawn.
              hasPending = true;
              explodedIndex = i;
              controller.setSequence(24);
              charge = 1;
            }
          }
        }
      }
    }
    else
    {
      mineAnimOver = mineAnims[explodedIndex].advance(inputCode);
      mineAnims[explodedIndex].draw(
          graphics,
          mineData[explodedIndex][0] - camera.getOffsetX(),
          mineData[explodedIndex][1] - camera.getOffsetY(),
          0);
      playerAnimOver = controller.advance(inputCode);
      controller.paint(graphics);
      log(new StringBuffer("mineAnimOver:").append(mineAnimOver).toString());
      log(new StringBuffer("playerAnimOver:").append(playerAnimOver).toString());
      // The explosion ends only when both update calls return false. screenState then depends on
      // mode.
      if (!mineAnimOver && !playerAnimOver)
      {
        resetLayout();
        if (mode == 0)
          screenState = 13;
        else if (mode == 1)
          screenState = 15;
        initScreen();
      }
    }
  }

  public boolean checkSpriteHit(int owner, int x, int y, int width, int height)
  {
    for (int i = 0; i < sprites.size(); i++)
    {
      Sprite2 sprite = (Sprite2) sprites.elementAt(i);
      // Sprites use a fixed 10x10 box. Only the first match is marked.
      if (sprite.room == owner && (sprite.state == 3 || sprite.state == 1)
          && overlaps(x, y, width, height, sprite.x, sprite.y, 10, 10))
      {
        sprite.state = 5;
        dying = true;
        log("dead");
        return true;
      }
    }
    return false;
  }
}
