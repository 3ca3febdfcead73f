import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class GameScreen extends GameCanvasBase implements Tables
{   
    private SequencePlayer levels;
    public static boolean active;
    public static int screenState = 0;
    public static int killCount;
    public int batteryCharge = 30;
    public int idleLimit = 5;
  
    public boolean hasCard;
    public int selectionIndex = 0;
    public int currentLevel = 1;
   
    public SpriteSet dialogSprites;
    
	Image cornerIcon;
	Image frameIcon;
	Image energyIcon;
	Image lockIcon;
	Image keyIcon;
	Image batteryIcon;
	Image pistolIcon;
	Image rifleIcon;
	Image shotgunIcon;
	Image ammoIcon;
	Image pistolAmmoIcon;
	
	public boolean falseOrTrue;
	int ammo;
	static boolean blinkOn;
	int screenWidth;
	int screenHeight;
	 
	
    byte charge;
	boolean interactPrompt;
	byte interactMode;
	boolean currentDialogLine;
	static boolean debugMode = false;
	
      
    int playerX;
    int playerY;
	
	static int[][] deviceTable;

    public static int selectedLevel = -1;
	
  
    public int journalInventory;
    public int[] inventory;
    public static int[] ammoTotals = new int[4];
	 public boolean firstItemLocked;
	 public boolean secondItemLocked;
	public int thirdItemCount;
	public int fourthItemCount;
	public int currentEncounts;
    static int[] offset = new int[19];
    static int alternatepattern = 0;
    static boolean bossPresent = false;
    static boolean endReached = false;
    Image laserOnImage;
    Image laserOffImage;
    Image laserOnImageForLeftEmitter;
    Image laserOnImageForRightEmitter;
    static int animCnt = 0;
    static int LaserWarnCount = 0;
    static byte animState;
    int weaponMode;
    static int levelCompleted = 0;
	static int monsterLaserGap = 15;
	
	public static long startTime = 0L;
	
    public void resetLayout() {
        levels.reset(0);
		GameScreen.selectedLevel = -1;
    }
    
    public void beginSequence(int sequenceIdx) {
		
		// Requests are ignored while screenState is 10 or sound is off (active false).
		if( screenState == 10 )
			return;
        if (!active) {
            return;
        }
        resetLayout();
		levels.setVisible( true );
        levels.start(0, sequenceIdx );
        // The level timer starts only after the sequence has been started.
        GameScreen.startTime = System.currentTimeMillis();
    }
    
	 public long lastTickMillis = 0L;
	public static int levelNumber=1 ;
	   
	     
    // 0 loads the saved progress, 1 writes it back
    public void persistState(int i) {
        // The read order below has to match the write order in the branch for 1 exactly: boolean,
        // int, four ints, four ints, int, boolean, int. Any field added to one side must be added
        // to the other at the same position.
        if (i == 0)
        {
            myRs = openRecord(0);
			tempReadIndex = 0;
            // When no record is open, every field keeps its current value.
            if (myRs != null )
            {
				log("unlocked = "+levelNumber);
                hasCard = readBoolean();
                journalInventory = readInt();
                inventory[0] = readInt();
				inventory[1] =readInt();
				inventory[2] = readInt();
				inventory[3] = readInt();
				
				ammoTotals[0] = readInt();
				ammoTotals[1] = readInt();
				ammoTotals[2] = readInt();
				ammoTotals[3] = readInt();
          
				levelNumber = readInt();
                firstItemLocked = readBoolean();
				          
				currentEncounts= readInt();
			
                // Loaded flags are applied after all reads, so the reads stay in step with the
                // stored layout.
                if (hasCard) {
                    selectionIndex =1;
                }
              
                if(firstItemLocked)
				{
					cellState[0][1] = 1;
				}
				if(secondItemLocked)
				{
					cellState[currentLevel][1] = 1;
				}
            }
            myRs = null;
        }
        else if (i == 1)
        {
            writeBuffer = new byte[256];
			tempWriteIndex = 0;
            writeBoolean(hasCard);
            writeInt(journalInventory);         
            writeInt(inventory[0]);
            writeInt(inventory[1]);
			writeInt(inventory[2]);
			writeInt(inventory[3]);
            writeInt(ammoTotals[0]);
            writeInt(ammoTotals[1]);
            writeInt(ammoTotals[2]);
            // Slot 3 is stored as the sum of slots 0 to 2, not as its own value; for example 3, 4
            // and 5 give 12.
            ammoTotals[3] = ammoTotals[0] + ammoTotals[1] + ammoTotals[2];
            writeInt(ammoTotals[3]);
            writeInt(levelNumber);
            writeBoolean(firstItemLocked);
            writeInt(currentEncounts);
            saveRecord( 0, writeBuffer );
            writeBuffer = null;
        }
		
		
    }

    
        
	/**
	 * Clears the saved counters and flags. hasCard is not touched here.
	 */
	public void resetProgress() {
        journalInventory = 0;
        inventory[0] = 0;
        inventory[1] = 0;
        inventory[2] = 0;
        inventory[3] = 0;
        ammoTotals[0] = 0;
        ammoTotals[1] = 0;
        ammoTotals[2] = 0;
        ammoTotals[3] = 0;
        cellState[1][1] = 0;
        cellState[1][1] = 0;
        cellState[1][1] = 0;
        cellState[1][1] = 0;
        firstItemLocked = false;
        secondItemLocked = false;
        thirdItemCount = 0;
        fourthItemCount = 0;
        levelNumber = 1;
        killCount = 0;
	}

    
    // Tests the player's box against the four segments of the beam; a hit is remembered in bossPresent
    boolean checkLaserGunHit(int i) {
		
		// monsterLaserGap is shared by all three laser methods, so each one sets it before use.
		// Device 10 uses 25, every other device uses 15.
		if( i == 10 )
		{
			monsterLaserGap = 25;
		}
		else
		{
			monsterLaserGap = 15;
		}
        if (deviceTable[i][0] == 0) {
            // The beam start moves 4 gaps left and 2 gaps down per offset step. With gap 15 and
            // offset 2 that is 120 left and 60 down.
            int n2 = deviceTable[i][3] - GameScreen.monsterLaserGap * offset[i] * 4;
            int n3 = deviceTable[i][4] + GameScreen.monsterLaserGap * offset[i] * 2;
            int n4 = deviceTable[i][1] / 4;
            int n5 = n3;
            int n6 = 4;
            // Four segments, each deviceTable[i][1] / 4 wide. Each one steps right by that width
            // and down by half of it.
            while (n6 > 0) {
                if (overlaps(n2 + (4 - n6) * n4, n5, n4, 20, playerX - 8, playerY - 20, 10, 10)) {
                    // Once set, bossPresent is returned by later calls even when nothing overlaps.
                    return GameScreen.bossPresent = true;
                }
                n5 += n4 / 2;
                --n6;
            }
            return GameScreen.bossPresent;
        }
        if (deviceTable[i][0] == 1) {
            // Type 1 beams rise instead of fall. Their segments step left, and the player box is
            // larger.
            int n2 = deviceTable[i][3] - GameScreen.monsterLaserGap * offset[i] * 4;
            int n3 = deviceTable[i][4] - GameScreen.monsterLaserGap * offset[i] * 2;
            int n4 = deviceTable[i][1] / 4;
            int n5 = n3;
            for (int n6 = 4; n6 > 0; --n6) {
                if (overlaps(n2 - (4 - n6) * n4, n5 - 15, n4, 20, playerX - 8, playerY - 22, 15, 18)) {
                    return GameScreen.bossPresent = true;
                }
                n5 += n4 / 2;
            }
        }
        return GameScreen.bossPresent;
    }
    
    /**
     * Emitters are drawn for every offset position; the beam only at the current one. While
     * bossPresent is set, the beam shows only on even alternatepattern values, so it blinks.
     */
    void drawLaserBeams(Graphics graphics, int trigger) {
	
		if( trigger == 10 )
		{
			monsterLaserGap = 25;
		}
		else
		{
			monsterLaserGap = 15;
		}
        if (deviceTable[trigger][0] == 0) {
            final int gap2 = deviceTable[trigger][3] - monsterLaserGap * offset[trigger] * 4;
            final int n2 = deviceTable[trigger][4] + monsterLaserGap * offset[trigger] * 2;
            final int n3 = deviceTable[trigger][1] / 4;
            for (int i = 0; i < deviceTable[trigger][2]; ++i) {
                // Anchor 17 is TOP|HCENTER and anchor 20 is TOP|LEFT. The three images, 10 px
                // apart, form one stacked emitter.
                graphics.drawImage(laserOnImageForLeftEmitter, deviceTable[trigger][3] -  4 * i * monsterLaserGap , deviceTable[trigger][4] + 2 * i * monsterLaserGap - 24 , 17);
				graphics.drawImage(laserOnImageForLeftEmitter, deviceTable[trigger][3] -  4 * i * monsterLaserGap , deviceTable[trigger][4] + 2 * i * monsterLaserGap -14 , 17);
				graphics.drawImage(laserOnImageForLeftEmitter, deviceTable[trigger][3] -  4 * i * monsterLaserGap , deviceTable[trigger][4] + 2 * i * monsterLaserGap -  4 , 17);

            }
            // Once endReached is set, no beam is drawn at all.
            if (!endReached) {
                if (GameScreen.bossPresent) {
                    if (GameScreen.alternatepattern % 2 == 0) {
                        graphics.drawImage(laserOnImage, gap2 , n2 -18, 20);
						graphics.drawImage(laserOnImage, gap2 , n2 -8, 20);
						graphics.drawImage(laserOnImage, gap2 , n2, 20);
                      
					}
                }
                else {
                    graphics.drawImage(laserOnImage, gap2 , n2 -18, 20);
					graphics.drawImage(laserOnImage, gap2 , n2 -8, 20);
					graphics.drawImage(laserOnImage, gap2 , n2, 20);
                
				}
            }
        }
        if (deviceTable[trigger][0] == 1) {
            final int gap2 = deviceTable[trigger][3] - monsterLaserGap * offset[trigger] * 4;
            final int n2 = deviceTable[trigger][4] - monsterLaserGap * offset[trigger] * 2;
            final int n3 = deviceTable[trigger][1] / 4;
            
			for (int i = 0; i < deviceTable[trigger][2]; ++i) {
                graphics.drawImage(laserOnImageForRightEmitter, deviceTable[trigger][3] -  4 *i * monsterLaserGap + 2, deviceTable[trigger][4] - 2 * i * monsterLaserGap - 26, 17);
				graphics.drawImage(laserOnImageForRightEmitter, deviceTable[trigger][3] -  4 *i * monsterLaserGap + 2, deviceTable[trigger][4] - 2 * i * monsterLaserGap - 16, 17);
				graphics.drawImage(laserOnImageForRightEmitter, deviceTable[trigger][3] -  4 *i * monsterLaserGap + 2, deviceTable[trigger][4] - 2 * i * monsterLaserGap - 6, 17);

            }
            
			if (!endReached) {
                if (GameScreen.bossPresent) {
                    if (GameScreen.alternatepattern % 2 == 0) {
                        // The off image is shifted left by its own width so its right edge sits on
                        // the beam start.
                        graphics.drawImage(laserOffImage, gap2 - laserOffImage.getWidth(), n2 -20, 20);
						graphics.drawImage(laserOffImage, gap2 - laserOffImage.getWidth(), n2 -10, 20);
                        graphics.drawImage(laserOffImage, gap2 - laserOffImage.getWidth(), n2, 20);
						
					}
                }
                else {
                    graphics.drawImage(laserOffImage, gap2 - laserOffImage.getWidth(), n2 - 20, 20);
					graphics.drawImage(laserOffImage, gap2 - laserOffImage.getWidth(), n2 - 10, 20);
                    graphics.drawImage(laserOffImage, gap2 - laserOffImage.getWidth(), n2, 20);
				}
            }
            
			
		}
    }
    
    void drawLaserHitPrompt(Graphics g, int i) {
        if( i == 10 )
		{
			monsterLaserGap = 25;
		}
		else
		{
			monsterLaserGap = 15;
		}
		if (deviceTable[i][0] == 0) {
            
			int n2 = deviceTable[i][3] - monsterLaserGap * GameScreen.offset[i] * 4;
            int n3 = deviceTable[i][4] + monsterLaserGap * GameScreen.offset[i] * 2;
            
			if (!endReached) {
                if (bossPresent) {
                    if  (GameScreen.alternatepattern % 2 == 0) 
					{
					   g.drawImage(laserOnImage, n2, n3 - 18, 20);
					   // Counts only the frames in which the blinking beam is actually shown.
					   LaserWarnCount++;
					}
                }
                else {
					g.drawImage(laserOnImage, n2, n3 - 18, 20);
				}
            }
		}
        if (deviceTable[i][0] == 1) {
            final int n2 = deviceTable[i][3] - monsterLaserGap * offset[i] * 4;
            final int n3 = deviceTable[i][4] - monsterLaserGap * offset[i] * 2;
            if (!endReached) {
                if (GameScreen.bossPresent) {
                    if (GameScreen.alternatepattern % 2 == 0) {
                        g.drawImage(laserOffImage, n2  - laserOffImage.getWidth(), n3  - 20, 20);
                       LaserWarnCount++;
					   
					}
                }
                else {
                    g.drawImage(laserOffImage, n2 - laserOffImage.getWidth(),  n3  - 20, 20);
					
					
                }
            }
            
        }
    }
    
    // Moves the beams every 15 ticks; after a hit only the blink counter advances
    void advanceAnimation() {
		
		
        if(GameScreen.bossPresent == false)
		{
			 GameScreen.animCnt += 1;
			 // offset[i] wraps at deviceTable[i][2]. With 3 positions, a beam cycles 0, 1, 2, 0,
			 // advancing once every 15 ticks.
			 for (int i = 0; i < GameScreen.deviceTable.length; ++i) {
             if (GameScreen.animCnt % 15 == 0) {
                    GameScreen.offset[i] = GameScreen.offset[i] + 1;
                    if (GameScreen.offset[i] >= GameScreen.deviceTable[i][2]) {
                        GameScreen.offset[i] = 0;
                    }
                } 
				
			}
		}
        else
        {
            // alternatepattern counts every tick while a hit is set, so the beam toggles each
            // frame and its positions stay frozen.
            GameScreen.alternatepattern++;
        }
    }
    
	
    public void paintHud(final Graphics g) {
        
		g.drawImage(frameIcon, 2, 2, 20);
		g.drawImage(cornerIcon, 148, 4, 20);
		
		
        if ( falseOrTrue) 
		{
            // blinkOn alternates between two placements of the lock and key icons.
            if (blinkOn) {
                g.drawImage(lockIcon, 144, 6, 20);
                g.drawImage(keyIcon, 157, 6, 20);
            }
            else {
                g.drawImage(lockIcon, 143, 6, 20);
                g.drawImage(lockIcon, 138, 6, 20);
                g.drawImage(keyIcon, 158, 6, 20);
                g.drawImage(keyIcon, 165, 6, 20);
            }
        }
        switch (weaponMode) {
            case 0: {
                g.drawImage(pistolIcon, 4, this.screenHeight - 25, 20);
                g.drawImage(pistolAmmoIcon, 40, this.screenHeight - 15, 20);
                break;
            }
            case 1: {
                g.drawImage(shotgunIcon, 4, this.screenHeight - 25, 20);
                g.drawImage(ammoIcon, 45, this.screenHeight - 22, 20);
                g.setColor(16777215);
                g.drawString("  X " + this.ammo, 49, this.screenHeight - 22, 20);
                break;
            }
            case 2: {
				g.drawImage(rifleIcon, 13, this.screenHeight - 20, 20);
                g.setColor(16777215);
                // Shows the remaining count, clamped at 0 when mineCount exceeds idleLimit.
                if (this.idleLimit - this.mineCount > 0) {
                    g.drawString("  X " + (this.idleLimit - this.mineCount), 40, this.screenHeight - 22, 20);
                }
                else {
                    g.drawString("  X 0", 40, this.screenHeight - 22, 20);
                }
                break;
            }
        }
        // Green bar of width 7 * charge - 6; a charge of 4 gives 22 px.
        g.setColor(65280);
        g.fillRect(19, 6, 7 * this.charge - 6, 2);
        if (GameScreen.animState > 0) {
            g.drawImage(energyIcon, 20, 10, 20);
            g.setColor(255);
            g.fillRect(34, 14, 8 * GameScreen.animState - 6, 2);
        }
        if (this.batteryCharge >= -1 && falseOrTrue) {
            g.drawImage(batteryIcon, 41, 169, 20);
            g.setColor(16711680);
            // Red bar of width 3 * batteryCharge + 6: 3 px at -1 and 96 px at 30.
            g.fillRect(65, 179, 3 * this.batteryCharge + 6, 2);
            // levelCompleted makes sequence 1 start only once. After that, a drained battery
            // resets the layout instead.
            if (!GameScreen.debugMode && GameScreen.levelCompleted == 0) {
                this.beginSequence(1);
                ++GameScreen.levelCompleted;
            }
            else if (this.batteryCharge <= 0) {
                this.resetLayout();
            }
        }
		
        if (this.interactPrompt && !currentDialogLine) {
            if (this.interactMode == 0) {
                dialogSprites.paint(g, 1, this.screenWidth / 2, this.screenHeight / 3, 0);
                this.drawText(g, "Press 0 to interact with any electronic device.", dialogSprites.getFrame(1).width - 5, 88, this.screenHeight / 3 + dialogSprites.getFrame(1).offsetY + dialogSprites.getFrame(1).height / 4, 17, 1);
            }
            else {
                dialogSprites.paint(g, 1, this.screenWidth / 2, this.screenHeight / 3, 0);
                this.drawText(g, "Access Card needed! ", dialogSprites.getFrame(1).width - 5, 88, this.screenHeight / 3 + dialogSprites.getFrame(1).offsetY + dialogSprites.getFrame(1).height / 3, 17, 1);
            }
        }
        
        
          // This runs on every paint: the layout is reset each frame unless screenState is 11.
          if ( screenState != 11 ) {
                this.resetLayout();
        }
    }

    
}
