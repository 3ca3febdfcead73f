import java.util.Vector;
import javax.microedition.lcdui.Graphics;

public class GameScreen extends BaseCanvas implements Drawable
{
  public static int screenState = 0;
  public static int mode;
  public static int inputCode;
  int mineCount, explodedIndex;

  public Vector sprites;
  Camera camera;
  Sprite controller;
  AnimationSet animSet;
  Clip[] frames;
  Sprite[] mineAnims;
  // per mine: 0 = x, 1 = y, 2 = owner index, 3 = 1 while the mine is active
  int[][] mineData;
  byte charge;
  public int idleLimit = 5;
  boolean hasPending, mineAnimOver, playerAnimOver;
  int activeIndex, playerX, playerY;
  boolean active, dying;


  public void initSlots(int limit)
  {
    this.idleLimit = limit;
    mineData = new int[idleLimit][4];
    frames = ResourceLoader.loadFrames(17413);
    animSet = ResourceLoader.loadAnimation(17410);
    animSet.setFrames(frames);
    mineAnims = new Sprite[idleLimit];
    mineCount = 0;
  }

  public void addMine()
  {
    // Mines are stored in world coordinates (screen position plus camera offset), so drawing
    // subtracts the camera offset again.
    mineData[mineCount][0] = playerX + camera.getX();
    mineData[mineCount][1] = playerY + camera.getY();
    mineData[mineCount][2] = activeIndex;
    mineData[mineCount][3] = 1;
    mineAnims[mineCount] = new Sprite(animSet);
    mineAnims[mineCount].setAnimation(0);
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
          mineAnims[i].update(inputCode);
          mineAnims[i].paintAt(graphics, mineData[i][0] - camera.getX(),
              mineData[i][1] - camera.getY(), 0);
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
            if (overlaps(playerX + camera.getX(), playerY + camera.getY(), 1, 1,
                mineData[i][0] - mineAnims[i].getFrameWidth(0) / 2,
                mineData[i][1] - mineAnims[i].getFrameHeight(0) / 2,
                mineAnims[i].getFrameWidth(0), mineAnims[i].getFrameHeight(0)))
            {
              // While this flag is set, only the exploded mine and the controller are updated and
              // drawn.
              hasPending = true;
              explodedIndex = i;
              controller.setAnimation(24);
              charge = 1;
            }
          }
        }
      }
    }
    else
    {
      mineAnimOver = mineAnims[explodedIndex].update(inputCode);
      mineAnims[explodedIndex].paintAt(
          graphics,
          mineData[explodedIndex][0] - camera.getX(),
          mineData[explodedIndex][1] - camera.getY(),
          0);
      playerAnimOver = controller.update(inputCode);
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
      if (sprite.ownerIndex == owner && (sprite.state == 3 || sprite.state == 1)
          && overlaps(x, y, width, height, sprite.x, sprite.y, 10, 10))
      {
        sprite.pendingState = 5;
        dying = true;
        log("dead");
        return true;
      }
    }
    return false;
  }
}
