import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class GameScreen extends GameCanvasBase implements Tables {
   private GlyphFont fontSmall;
   private GlyphFont fontMedium;
   private TextTable stringTable;
   public static boolean active;
   public static int screenState = 0;
   public static int focusIndex;
   public static int focusDelay;
   public static int titleTextId;
   public static int titleY;
   public static int cursorOffset;
   public static int highlightY;
   public static int firstItem;
   public static int itemCount;
   public static int listStartY;
   public static int itemSpacing;
   public static int cursorPos;
   public static int selectedIndex2;
   public static int choiceIndex;
   public static int available;
   public static int[] gameIds;
   public static int markerX;
   public static int markerY;
   public int selectionIndex = 0;
   public int boxX;
   public int boxY;
   public static int inputCode;
   public boolean busy;
   public boolean facingLeft;
   public int activeDevice = 1;
   public int slotB = 2;
   public int slotC = 3;
   public String[] prestigeLabels;
   public int entryCount;
   int animTick;
   public static char[] nameChars = new char[9];
   static String enteredName;
   public int blinkTick;
   SpriteSet spriteSheet;
   Sprite choiceSpriteA;
   Sprite prestigeSprite;
   Sprite choiceSpriteB;
   Sprite choiceSpriteC;
   Sprite animSprite;
   public Image backgroundImage;
   public Image cutSceneImage;
   Image optionImage1;
   Image optionImage2;
   Image optionImage3;
   Image optionImage4;
   Image optionImage5;
   Image optionImage6;
   Image optionImage7;
   Image optionImage8;
   Image optionImage9;
   Image optionImage10;
   Image optionImage11;
   Image optionImage12;
   Image optionImage13;
   Image optionImage14;
   Image optionImage15;
   Image optionImage16;
   Image[] menuIcons;
   Image[] tileImages;
   public Image hintImage;
   public Image winImage;
   public Image loseImage;
   public Image footerImage;
   public Image loseTitleImage;
   public Image winTitleImage;
   public Image sparkImage;
   public Image topImage;
   public Image bottomImage;
   public Image bandImage;
   public Image leftSideImage;
   public Image rightSideImage;
   public Image lowerImage;
   int screenWidth;
   int screenHeight;
   public int[] inventory;
   public static int[] ammoTotals = new int[4];
   public boolean firstItemLocked;
   public boolean secondItemLocked;
   public int thirdItemCount;
   public int fourthItemCount;

   public void paintBuyScreen(Graphics g) {
      this.clearBackground(g);
      this.drawText(g, "Buy Screen", this.screenWidth, 88, titleY, 17, 1);
      this.paintFooterLabels(g);
   }

   /**
    * Row icons come in pairs: index 2*i is the normal image and 2*i + 1 the one shown under the
    * cursor. Rows run from 0 to itemCount - firstItem inclusive.
    */
   public void paintOptionList(Graphics g) {
      this.clearBackground(g);
      if (screenState == 3) {
         for(int i = 0; i <= itemCount - firstItem; ++i) {
            // Row 3 + selectionIndex uses the pair three places further on when not active. With
            // selectionIndex 0 that is icons 12 and 13, which loadMenuImages fills.
            if (i != 3 + selectionIndex) {
               if (i != cursorPos) {
                  g.drawImage(this.menuIcons[i * 2], 88, listStartY + i * itemSpacing, 17);
               } else {
                  g.drawImage(this.menuIcons[i * 2 + 1], 88, listStartY + i * itemSpacing, 17);
               }
            } else if (active) {
               if (i != cursorPos) {
                  g.drawImage(this.menuIcons[i * 2], 88, listStartY + i * itemSpacing, 17);
               } else {
                  g.drawImage(this.menuIcons[i * 2 + 1], 88, listStartY + i * itemSpacing, 17);
               }
            } else if (i != cursorPos) {
               g.drawImage(this.menuIcons[(i + 3) * 2], 88, listStartY + i * itemSpacing, 17);
            } else {
               g.drawImage(this.menuIcons[(i + 3) * 2 + 1], 88, listStartY + i * itemSpacing, 17);
            }
         }
      } else if (screenState == 10) {
         g.setColor(51, 8, 9);
         g.fillRect(0, 0, this.screenWidth, this.screenHeight);

         for(int i = 0; i <= itemCount - firstItem; ++i) {
            // Entry 38 has text 39 or 40 appended, depending on active. Style 2 marks the cursor
            // row and style 1 the others.
            if (firstItem + i == 38) {
               if (i == cursorPos) {
                  this.drawTextStyled(g, new StringBuffer(String.valueOf(this.stringTable.getText(firstItem + i))).append(" ").append(this.stringTable.getText(active ? 39 : 40)).toString(), 88, listStartY + i * itemSpacing, 17, 2);
               } else {
                  this.drawTextStyled(g, new StringBuffer(String.valueOf(this.stringTable.getText(firstItem + i))).append(" ").append(this.stringTable.getText(active ? 39 : 40)).toString(), 88, listStartY + i * itemSpacing, 17, 1);
               }
            } else if (i == cursorPos) {
               this.drawTextStyled(g, this.stringTable.getText(firstItem + i), 88, listStartY + i * itemSpacing, 17, 2);
            } else {
               this.drawTextStyled(g, this.stringTable.getText(firstItem + i), 88, listStartY + i * itemSpacing, 17, 1);
            }
         }
      }

      this.paintFooterLabels(g);
   }

   public void paintPage(Graphics g) {
      this.clearBackground(g);
      this.paintHeaderImage(g);
      this.paintFooterLabels(g);
   }

   public void paintCutScenePage(Graphics g) {
      this.clearBackground(g);
      this.drawText(g, "CutScene Page", this.screenWidth, 88, titleY, 17, 1);
      this.paintFooterLabels(g);
   }

   public void paintGameList(Graphics g) {
      this.clearBackground(g);
      this.log(new StringBuffer("Current animation index is ").append(this.animSprite.getSequence()).toString());
      this.log(new StringBuffer("Current Frame index is ").append(this.animSprite.getFrame()).toString());

      for(int i = 0; i <= 1; ++i) {
         this.spriteSheet.getFrame(1).draw(g, 0, 0, 0);
      }

      // gameIds needs at least available entries. With none, only the notice below is drawn.
      if (available > 0) {
         for(int i = 0; i < available; ++i) {
            if (i == selectedIndex2) {
               this.drawTextStyled(g, this.stringTable.getText(gameIds[i]), 88, listStartY, 17, 2);
               this.drawScrollBar(g, 50 + selectedIndex2, highlightY, markerX, markerY);
               switch(selectedIndex2) {
               // Only choices 0 and 1 move choiceSpriteA. Other selections leave it where it was.
               case 0:
                  this.choiceSpriteA.setX(93);
                  this.choiceSpriteA.setY(58);
                  break;
               case 1:
                  this.choiceSpriteA.setX(125);
                  this.choiceSpriteA.setY(67);
                  if (this.animSprite.getSequence() != 7) {
                     this.animSprite.setSequence(7);
                  }

                  this.animSprite.paint(g);
                  // busy holds what advance returned. While it is true, choiceSpriteA is neither
                  // painted nor advanced below.
                  this.busy = this.animSprite.advance(inputCode);
                  if (this.facingLeft) {
                     this.spriteSheet.getFrame(55).paint(g);
                  }
               }
            }
         }
      } else {
         this.drawTextStyled(g, "NO GAMES INCLUDED", 88, 104, 17, 2);
      }

      if (this.choiceSpriteA.getSequence() != 0) {
         this.choiceSpriteA.setSequence(0);
      }

      this.spriteSheet.getFrame(5).draw(g, 93, 58, 0);
      this.spriteSheet.getFrame(5).draw(g, 125, 67, 0);
      this.spriteSheet.getFrame(5).draw(g, 125, 67, 0);
      if (!this.busy) {
         this.choiceSpriteA.paint(g);
         this.choiceSpriteA.advance(inputCode);
      }

      // The position is set only when the animation changes, so it is applied once and then kept.
      if (this.choiceSpriteB.getSequence() != 6) {
         this.choiceSpriteB.setSequence(6);
         this.choiceSpriteB.setX(165);
         this.choiceSpriteB.setY(10);
      }

      if (this.choiceSpriteC.getSequence() != 5) {
         this.choiceSpriteC.setSequence(5);
         this.choiceSpriteC.setX(0);
         this.choiceSpriteC.setY(10);
      }

      this.log(new StringBuffer("menuSelectedId").append(cursorPos).toString());
      // Sprite B is hidden while choice 1 is selected, and sprite C while choice 0 is selected.
      if (selectedIndex2 != 1) {
         this.choiceSpriteB.paint(g);
         this.choiceSpriteB.advance(inputCode);
      }

      if (selectedIndex2 != 0) {
         this.choiceSpriteC.paint(g);
         this.choiceSpriteC.advance(inputCode);
      }

      this.paintFooterLabels(g);
   }

   /**
    * Marks each cellTable row as affordable ([i][1] = 1) when inventory[3] reaches its cost in
    * [i][0], then forces the locked rows off. Rows 0 through entryCount are visited, so cellTable
    * needs entryCount + 1 rows.
    */
   public void updatePrestigeState() {
      choiceIndex = 0;
      int i = 0;

      while(true) {
         if (i > this.entryCount) {
            if (this.firstItemLocked) {
               this.cellTable[0][1] = 0;
               if (choiceIndex == 0) {
                  choiceIndex = this.activeDevice;
               }
            }

            // Runs after the first lock, so a choice already moved from 0 to activeDevice moves
            // again to slotB when both locks are set.
            if (this.secondItemLocked) {
               this.cellTable[this.activeDevice][1] = 0;
               if (choiceIndex == this.activeDevice) {
                  choiceIndex = this.slotB;
               }
            }

            return;
         }

         if (this.inventory[3] >= this.cellTable[i][0]) {
            this.cellTable[i][1] = 1;
            if (choiceIndex == -1) {
               choiceIndex = i;
            }
         } else {
            this.cellTable[i][1] = 0;
         }

         ++i;
      }
   }

   public void paintPrestigeMenu(Graphics g) {
      this.clearBackground(g);

      for(int i = 0; i <= 2; ++i) {
         this.spriteSheet.getFrame(2).draw(g, 0, 0, 0);
      }

      // Choices 0 to 3 pick prestige animations 1 to 4. Any other choice keeps the current
      // animation.
      switch(choiceIndex) {
      case 0:
         if (this.prestigeSprite.getSequence() != 1) {
            this.prestigeSprite.setSequence(1);
         }
         break;
      case 1:
         if (this.prestigeSprite.getSequence() != 2) {
            this.prestigeSprite.setSequence(2);
         }
         break;
      case 2:
         if (this.prestigeSprite.getSequence() != 3) {
            this.prestigeSprite.setSequence(3);
         }
         break;
      case 3:
         if (this.prestigeSprite.getSequence() != 4) {
            this.prestigeSprite.setSequence(4);
         }
      }

      if (available > 0) {
         for(int i = 0; i < available; ++i) {
            if (i == selectedIndex2) {
               this.drawTextStyled(g, this.stringTable.getText(gameIds[i]), 88, listStartY, 17, 1);
               this.drawText(g, this.stringTable.getText(57), this.screenWidth, 5, 105, 20, 3);
               this.drawText(g, new StringBuffer().append(this.inventory[3]).toString(), this.screenWidth, 138, 105, 20, 3);
               this.drawScrollBar(g, 53 + choiceIndex, highlightY, markerX, markerY);
               switch(selectedIndex2) {
               // Case 0 paints all four overlays and then falls through into the shared entry
               // drawing.
               case 0:
                  this.spriteSheet.getFrame(72).paint(g);
                  this.spriteSheet.getFrame(73).paint(g);
                  this.spriteSheet.getFrame(74).paint(g);
                  this.spriteSheet.getFrame(75).paint(g);
               case 1:
               case 2:
               case 3:
                  for(int entry = 0; entry <= this.entryCount; ++entry) {
                     // Each entry has two states: even when its row is unaffordable, odd when
                     // affordable. For example, entry 2 affordable gives 5, which draws element 17
                     // without overlay 74. Only entries 0 to 3 have a case, so later entries draw
                     // nothing.
                     int state = entry * 2 + this.cellTable[entry][1];
                     // Forces an even state, so selection 0 shows every entry with its overlay
                     // whatever its affordability.
                     if (selectedIndex2 == 0 && state % 2 != 0) {
                        --state;
                     }

                     switch(state) {
                     case 0:
                        this.spriteSheet.getFrame(15).paint(g);
                        this.spriteSheet.getFrame(72).paint(g);
                        break;
                     case 1:
                        this.spriteSheet.getFrame(15).paint(g);
                        break;
                     case 2:
                        this.spriteSheet.getFrame(16).paint(g);
                        this.spriteSheet.getFrame(73).paint(g);
                        break;
                     case 3:
                        this.spriteSheet.getFrame(16).paint(g);
                        break;
                     case 4:
                        this.spriteSheet.getFrame(17).paint(g);
                        this.spriteSheet.getFrame(74).paint(g);
                        break;
                     case 5:
                        this.spriteSheet.getFrame(17).paint(g);
                        break;
                     case 6:
                        this.spriteSheet.getFrame(18).paint(g);
                        this.spriteSheet.getFrame(75).paint(g);
                        break;
                     case 7:
                        this.spriteSheet.getFrame(18).paint(g);
                     }
                  }

                  if (choiceIndex >= 0) {
                     this.prestigeSprite.paint(g);
                     this.prestigeSprite.advance(inputCode);
                     // cellTable is indexed by choiceIndex here and below, so choiceIndex must
                     // stay within 0 to entryCount.
                     if (this.cellTable[choiceIndex][1] == 0 || selectedIndex2 == 0) {
                        switch(choiceIndex) {
                        case 0:
                           this.spriteSheet.getFrame(72).paint(g);
                           break;
                        case 1:
                           this.spriteSheet.getFrame(73).paint(g);
                           break;
                        case 2:
                           this.spriteSheet.getFrame(74).paint(g);
                           break;
                        case 3:
                           this.spriteSheet.getFrame(75).paint(g);
                        }
                     }
                  }
               }
            }
         }
      }

      // The right footer label appears only when the current choice can be confirmed. Every
      // blocked path leaves focusDelay at -1 and shows label 19 on the left.
      focusDelay = -1;
      if (selectedIndex2 != 0 && this.inventory[3] > 0) {
         if (this.firstItemLocked && choiceIndex == 0) {
            focusIndex = 19;
         } else if (this.cellTable[choiceIndex][0] > this.inventory[3]) {
            focusIndex = 19;
         } else if (this.secondItemLocked && choiceIndex == this.activeDevice) {
            focusIndex = 19;
         } else if (this.cellTable[choiceIndex][0] > this.inventory[3]) {
            focusIndex = 19;
         } else {
            focusIndex = 5;
            focusDelay = 19;
         }
      } else {
         focusIndex = 19;
      }

      this.log(new StringBuffer("::").append(this.firstItemLocked).append("::").append(this.secondItemLocked).toString());
      this.paintFooterLabels(g);
   }

   /**
    * Lists every row whose cellState[i][1] is 1, 20 pixels apart from y 35. boxY counts the lines
    * drawn. The footer labels are painted before the list.
    */
   public void paintPrestigeSummary(Graphics g) {
      this.clearBackground(g);
      this.boxY = 0;
      this.paintFooterLabels(g);

      String label;
      for(int i = 0; i <= this.entryCount; ++i) {
         if (this.cellState[i][1] == 1) {
            label = this.prestigeLabels[i];
            // The slotB and slotC rows carry their counts, as in "label X 3".
            if (i == this.slotB) {
               label = new StringBuffer(String.valueOf(label)).append(" X ").append(this.thirdItemCount).toString();
            }

            if (i == this.slotC) {
               label = new StringBuffer(String.valueOf(label)).append(" X ").append(this.fourthItemCount).toString();
            }

            this.drawTextStyled(g, label, this.boxX, 35 + this.boxY * 20, 17, 2);
            ++this.boxY;
         }
      }

      // With no lines, the points text is centred at y 104. Otherwise it sits 40 pixels below the
      // last line; for example, two lines at 35 and 55 put it at 95.
      if (this.boxY == 0) {
         this.drawTextStyled(g, new StringBuffer(" Prestige Points remaining  ").append(this.inventory[3]).toString(), 88, 104, 17, 1);
      } else {
         this.drawTextStyled(g, new StringBuffer(" Prestige Points remaining  ").append(this.inventory[3]).toString(), 88, 55 + this.boxY * 20, 17, 1);
      }
   }

   public void paintHeaderImage(Graphics g) {
      this.clearBackground(g);
      if (screenState != 21) {
         if (this.footerImage != null) {
            g.drawImage(this.footerImage, 88, 104 - this.footerImage.getHeight() / 2, 17);
         }
      } else {
         g.setColor(51, 8, 9);
         g.fillRect(0, 0, this.screenHeight, this.screenWidth);
      }

      if (screenState == 1 || screenState == 21 || screenState == 25 || screenState == 33) {
         this.drawText(g, this.stringTable.getText(titleTextId), this.screenWidth - 50, 88, titleY, 17, 3);
      }

      // Each case stores in cursorOffset the same id it passes to drawScrollBar.
      switch(screenState) {
      case 5:
         cursorOffset = 58;
         g.drawImage(this.cutSceneImage, 88, titleY, 17);
         this.drawScrollBar(g, 58, highlightY, markerX, markerY);
         break;
      case 6:
      default:
         break;
      case 7:
         cursorOffset = 41;
         g.drawImage(this.menuIcons[5 + this.selectionIndex * 2], 88, titleY, 17);
         this.drawScrollBar(g, 41, highlightY, markerX, markerY);
         break;
      case 8:
         cursorOffset = 48;
         g.drawImage(this.menuIcons[9 + this.selectionIndex * 2], 88, titleY, 17);
         this.drawScrollBar(g, 48, highlightY, markerX, markerY);
         break;
      case 9:
         cursorOffset = 49;
         g.drawImage(this.menuIcons[11 + this.selectionIndex * 2], 88, titleY, 17);
         this.drawScrollBar(g, 49, highlightY, markerX, markerY);
      }

      this.paintFooterLabels(g);
   }

   public void paintScoreValues(Graphics g) {
      this.clearBackground(g);

      for(int i = 0; i < ammoTotals.length; ++i) {
         // Rows for indexes 0 to 3 land at y 54, 94, 134 and 174.
         this.drawTextStyled(g, new StringBuffer().append(ammoTotals[i]).toString(), 128, 94 + (i - 1) * 40, 17, 3);
      }

      // A titleTextId of -1 means no title is drawn.
      if (titleTextId != -1) {
         this.drawTextStyled(g, this.stringTable.getText(titleTextId), 88, titleY, 17, 2);
      }

      this.paintFooterLabels(g);
   }

   /**
    * Always ends with the dark red fill over a fixed 176x208 area, whatever screenWidth and
    * screenHeight hold. That fill covers the grey one.
    */
   public void clearBackground(Graphics g) {
      g.setColor(8421504);
      g.fillRect(0, 0, 176, 208);
      if (screenState != 11) {
         ;
      }

      g.setColor(51, 8, 9);
      g.fillRect(0, 0, 176, 208);
   }

   /**
    * The footer is painted first. The lose states 13, 15 and 17 then clear the screen, so only the
    * win states 12 and 14 keep it.
    */
   public void paintWinLose(Graphics g) {
      this.log("In Win loose");
      if (this.footerImage != null) {
         g.drawImage(this.footerImage, 88, 104 - this.footerImage.getHeight() / 2, 17);
      }

      // These state groups match those in loadResultImages, which loads the images drawn here.
      switch(screenState) {
      case 12:
      case 14:
         if (this.winImage != null) {
            g.drawImage(this.winImage, 88, 15, 17);
         }

         if (this.winTitleImage != null) {
            g.drawImage(this.winTitleImage, 88, 104 - this.winTitleImage.getHeight() / 2 - 40, 17);
         }
         break;
      case 13:
      case 15:
      case 17:
         this.clearBackground(g);
         this.paintRetryAnimation(g);
      case 16:
      default:
         ;
      }
   }

   /**
    * animTick is shared with paintRetryAnimation and grows by one on each paint.
    */
   public void paintIntroAnimation(Graphics g) {
      if (this.topImage != null) {
         g.drawImage(this.topImage, 88, 16, 17);
      }

      if (this.bandImage != null) {
         // Draws 61 band copies 2 pixels apart, covering y 45 to 165.
         for(int i = 0; i <= 60; ++i) {
            g.drawImage(this.bandImage, 88, 45 + i * 2, 17);
         }
      }

      if (this.sparkImage != null) {
         // The spark blinks on ticks 0, 4, ... 20, then stays on every frame.
         if (this.animTick % 4 == 0 && this.animTick <= 20) {
            g.drawImage(this.sparkImage, 88, 50, 17);
         } else if (this.animTick > 20) {
            g.drawImage(this.sparkImage, 88, 50, 17);
         }
      }

      ++this.animTick;
      if (this.bottomImage != null) {
         g.drawImage(this.bottomImage, 88, 104 - this.bottomImage.getWidth() / 2 + 15, 17);
      }

      if (this.lowerImage != null) {
         g.drawImage(this.lowerImage, 88, 150, 17);
      }

      if (this.leftSideImage != null) {
         g.drawImage(this.leftSideImage, 13, 178, 20);
         drawTiledStrip(g, this.leftSideImage, 107, 14, this.screenWidth - 120, 178, 0, true);
      }

      if (this.rightSideImage != null) {
         g.drawImage(this.rightSideImage, 0, 18, 20);
         drawTiledStrip(g, this.rightSideImage, 56, 14, this.screenWidth - 56, 18, 0, true);
      }

   }

   public void paintRetryAnimation(Graphics g) {
      if (this.loseTitleImage != null) {
         if (this.animTick % 4 == 0 && this.animTick <= 20) {
            g.drawImage(this.loseImage, 88, 15, 17);
         } else if (this.animTick > 20) {
            g.drawImage(this.loseImage, 88, 15, 17);
         }
      }

      ++this.animTick;
      if (this.bandImage != null) {
         // Draws 61 band copies 2 pixels apart, covering y 50 to 170.
         for(int i = 0; i <= 60; ++i) {
            g.drawImage(this.bandImage, 88, 50 + i * 2, 17);
         }
      }

      if (this.loseImage != null) {
         g.drawImage(this.loseTitleImage, 88, 94, 17);
      }

      if (this.leftSideImage != null) {
         g.drawImage(this.leftSideImage, 13, 178, 20);
         drawTiledStrip(g, this.leftSideImage, 107, 14, this.screenWidth - 120, 178, 0, true);
      }

      if (this.rightSideImage != null) {
         g.drawImage(this.rightSideImage, 0, 18, 20);
         drawTiledStrip(g, this.rightSideImage, 56, 14, this.screenWidth - 56, 18, 0, true);
      }

      // The prompt and footer labels appear only after 20 ticks.
      if (this.animTick > 20) {
         this.drawTextStyled(g, "RETRY ?", 88, titleY + 40, 17, 2);
         this.paintFooterLabels(g);
      }

   }

   // Draws the image column by column through one-pixel-wide clips.
   public static void drawTiledStrip(Graphics g, Image image, int stripWidth, int stripHeight, int x, int y, int frame, boolean flag) {
      // Mirrors one frame horizontally. Screen column x+c shows image pixel offset-c, so with
      // stripWidth 14 and frame 0 (offset 14), column x+1 shows pixel 13 and column x+14 shows
      // pixel 0. The frame picks which stripWidth-wide block of the image is used; frame 1 reads
      // pixels 14 to 27.
      int half = stripWidth >> 1;
      int columns = half + 1;
      int offset = stripWidth * (frame + 1);

      // Each pass fills one column in each half, so an odd stripWidth drops its last column. For
      // example, 107 gives half 53 and covers x+1 to x+106. Column x itself is never drawn.
      for(int column = 1; column < columns; ++column) {
         g.setClip(column + x, y, 1, stripHeight);
         g.drawImage(image, x + 0 + 2 * column - offset, y, 20);
         g.setClip(column + half + x, y, 1, stripHeight);
         g.drawImage(image, x + 0 + 2 * (column + half) - offset, y, 20);
      }

      // Resets the clip to the full 176x208 screen, not to any clip the caller had set before.
      g.setClip(0, 0, 176, 208);
   }

   private void paintTitle(Graphics g) {
      this.drawText(g, this.stringTable.getText(42), this.screenWidth, 88, titleY, 17, 1);
   }

   /**
    * A text id of -1 hides that label. Anchor 20 is TOP|LEFT and 24 is TOP|RIGHT, so the two
    * labels sit in the bottom corners.
    */
   public void paintFooterLabels(Graphics g) {
      g.setColor(0);
      if (focusIndex != -1) {
         this.drawTextStyled(g, this.stringTable.getText(focusIndex), 5, this.screenHeight - 13, 20, 1);
      }

      if (focusDelay != -1) {
         this.drawTextStyled(g, this.stringTable.getText(focusDelay), this.screenWidth - 10, this.screenHeight - 13, 24, 1);
      }

   }

   public void paintNameEntry(Graphics g) {
      this.clearBackground(g);
      this.paintHeaderImage(g);
      // blinkTick runs 1 through 7 and then resets, so the name and cursor show on 3 paints out of
      // every 7.
      ++this.blinkTick;
      String emptyText = "";
      enteredName = "";

      for(int i = 0; i <= 0; ++i) {
         // A zero char means no character has been entered.
         if (nameChars[0] != 0) {
            String previous = enteredName;
            enteredName = new StringBuffer(String.valueOf(previous)).append(nameChars[0]).toString();
         }
      }

      this.drawTextStyled(g, "Enter Your Name", 88, titleY, 17, 1);
      this.drawTextStyled(g, "Use * To Clear", 88, titleY + 20, 17, 1);
      this.drawTextStyled(g, emptyText, 60, 109, 20, 2);
      if (this.blinkTick < 4) {
         this.drawTextStyled(g, enteredName, 60, 109, 20, 2);
         // setColor(int) keeps only the low 24 bits, so -1 gives white.
         g.setColor(-1);
         // The underscore cursor is dropped once the name reaches eight characters.
         if (enteredName.length() <= 7) {
            g.drawString("_", 60, 109, 20);
         }
      }

      if (this.blinkTick >= 7) {
         this.blinkTick = 0;
      }

      this.paintFooterLabels(g);
   }

   public void updateNothing() {
   }

   public void loadCutSceneImage() {
      this.cutSceneImage = ResourceLoader.getImage(2068);
   }

   public void releaseTileImages() {
      this.tileImages = null;
   }

   /**
    * Fills icon pairs as normal then highlighted. Selection 1 puts the 1035/1036 pair first and
    * moves every other pair one place down. Other selectionIndex values leave menuIcons as it was,
    * though the fonts are still reloaded.
    */
   public void loadMenuImages() {
      this.fontSmall = GlyphFont.fromGlyphs(ResourceLoader.loadFrames(1027));
      this.fontMedium = GlyphFont.fromGlyphs(ResourceLoader.loadFrames(7168));
      switch(this.selectionIndex) {
      case 0:
         this.menuIcons = new Image[16];
         this.menuIcons[0] = ResourceLoader.getImage(1045);
         this.menuIcons[1] = ResourceLoader.getImage(1046);
         this.menuIcons[2] = ResourceLoader.getImage(1048);
         this.menuIcons[3] = ResourceLoader.getImage(1049);
         this.menuIcons[4] = ResourceLoader.getImage(1042);
         this.menuIcons[5] = ResourceLoader.getImage(1043);
         this.menuIcons[6] = ResourceLoader.getImage(1054);
         this.menuIcons[7] = ResourceLoader.getImage(1055);
         this.menuIcons[12] = ResourceLoader.getImage(1052);
         this.menuIcons[13] = ResourceLoader.getImage(1053);
         this.menuIcons[8] = ResourceLoader.getImage(1031);
         this.menuIcons[9] = ResourceLoader.getImage(1032);
         this.menuIcons[10] = ResourceLoader.getImage(1037);
         this.menuIcons[11] = ResourceLoader.getImage(1038);
         this.menuIcons[14] = ResourceLoader.getImage(1035);
         this.menuIcons[15] = ResourceLoader.getImage(1036);
         break;
      case 1:
         this.menuIcons = new Image[16];
         this.menuIcons[0] = ResourceLoader.getImage(1035);
         this.menuIcons[1] = ResourceLoader.getImage(1036);
         this.menuIcons[2] = ResourceLoader.getImage(1045);
         this.menuIcons[3] = ResourceLoader.getImage(1046);
         this.menuIcons[4] = ResourceLoader.getImage(1048);
         this.menuIcons[5] = ResourceLoader.getImage(1049);
         this.menuIcons[6] = ResourceLoader.getImage(1042);
         this.menuIcons[7] = ResourceLoader.getImage(1043);
         this.menuIcons[8] = ResourceLoader.getImage(1054);
         this.menuIcons[9] = ResourceLoader.getImage(1055);
         this.menuIcons[14] = ResourceLoader.getImage(1052);
         this.menuIcons[15] = ResourceLoader.getImage(1053);
         this.menuIcons[10] = ResourceLoader.getImage(1031);
         this.menuIcons[11] = ResourceLoader.getImage(1032);
         this.menuIcons[12] = ResourceLoader.getImage(1037);
         this.menuIcons[13] = ResourceLoader.getImage(1038);
      }

   }

   /**
    * Drops references so the images can be collected. The footer, hint, result images and sprites
    * are released by their own methods.
    */
   public void releaseAllImages() {
      this.cutSceneImage = null;
      this.releaseTileImages();
      this.fontSmall = null;
      this.fontMedium = null;
      this.menuIcons = null;
      this.optionImage1 = null;
      this.optionImage9 = null;
      this.optionImage2 = null;
      this.optionImage10 = null;
      this.optionImage3 = null;
      this.optionImage11 = null;
      this.optionImage4 = null;
      this.optionImage12 = null;
      this.optionImage5 = null;
      this.optionImage13 = null;
      this.optionImage6 = null;
      this.optionImage14 = null;
      this.optionImage7 = null;
      this.optionImage15 = null;
      this.optionImage8 = null;
      this.optionImage16 = null;
   }

   public void loadMenuInterfaceImages() {
      this.log("Here loadMenuInterfaceImages");
      this.fontSmall = GlyphFont.fromGlyphs(ResourceLoader.loadFrames(1027));
      this.fontMedium = GlyphFont.fromGlyphs(ResourceLoader.loadFrames(7168));
      // No footer image is loaded for states 2, 3 and 10.
      if (screenState != 2 && screenState != 3 && screenState != 10) {
         this.footerImage = ResourceLoader.getImage(3080);
         this.log("Here loadMenuInterfaceImages+++++++++++");
      }

   }

   public void loadHintImage() {
      this.hintImage = ResourceLoader.getImage(7174);
   }

   public void releaseHintImage() {
      this.hintImage = null;
   }

   /**
    * Frames are loaded into the sheet before the five sprites are built on it. All five share that
    * one sheet.
    */
   public void loadSprites() {
      this.spriteSheet = ResourceLoader.loadSpriteSet(3072);
      this.spriteSheet.setParts(ResourceLoader.loadFrames(3073));
      this.choiceSpriteA = new Sprite(this.spriteSheet);
      this.prestigeSprite = new Sprite(this.spriteSheet);
      this.choiceSpriteB = new Sprite(this.spriteSheet);
      this.choiceSpriteC = new Sprite(this.spriteSheet);
      this.animSprite = new Sprite(this.spriteSheet);
   }

   public void releaseSprites() {
      this.spriteSheet = null;
      this.choiceSpriteA = null;
      this.prestigeSprite = null;
      this.choiceSpriteB = null;
      this.choiceSpriteC = null;
      this.animSprite = null;
   }

   public void releaseFooterImage() {
      this.footerImage = null;
   }

   public void releaseBackgroundImage() {
      this.backgroundImage = null;
   }

   /**
    * State 12 or 14 loads the win pair, and 13, 15 or 17 the lose pair. The footer is loaded for
    * every state.
    */
   public void loadResultImages() {
      switch(screenState) {
      case 12:
      case 14:
         this.winImage = ResourceLoader.getImage(3077);
         this.winTitleImage = ResourceLoader.getImage(2058);
         break;
      case 13:
      case 15:
      case 17:
         this.loseImage = ResourceLoader.getImage(3078);
         this.loseTitleImage = ResourceLoader.getImage(3079);
         break;
      default:
         break;
      }

      this.footerImage = ResourceLoader.getImage(3080);
   }
}
