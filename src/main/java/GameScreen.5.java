/**
 * Most coordinate arrays are static and belong to the class, so one instance's changes to them are
 * seen by every instance. miscY and the Clip arrays belong to each instance.
 */
public class GameScreen  extends BaseCanvas  implements Drawable
{ 
	// Places every scenery clip of the current mode at its stored coordinates.
	public void placeScenery() {		switch (mode) {
		// The X array's length decides how many clips are placed, so each Y array must be at least
		// as long as its X array. No default case: any mode other than 0 or 1 places nothing.
		case 0:
			// Only element 0 of each Clip array is placed, at every coordinate pair. The array may
			// hold more clips, but it must hold at least one, or indexing throws before anything
			// in that group is placed.
			for (int i = 0; i < layer74X.length; i++) camera.place(layer74Clip[0],
					layer74X[i], layer74Y[i], 0);
			for (int i = 0; i < propX.length; i++) camera.place(propTiles[0],
					propX[i], propY[i], 0);
			for (int i = 0; i < extraX.length; i++) camera.place(extraTiles[0],
					extraX[i], extraY[i], 0);
			for (int i = 0; i < layer8ClipX.length; i++) camera.place(layer8Clip[0],
					layer8ClipX[i], layer8ClipY[i], 0);
			for (int i = 0; i < layer7ClipX.length; i++) camera.place(layer7Clip[0],
					layer7ClipX[i], layer7ClipY[i], 0);
			break;

		case 1:
			for (int i = 0; i < sceneryX.length; i++) camera.place(sceneryTiles[0],
					sceneryX[i], sceneryY[i], 0);
			for (int i = 0; i < enemyX.length; i++) camera.place(enemyTiles[0],
					enemyX[i], enemyY[i], 0);
			for (int i = 0; i < decorX.length; i++) camera.place(decorTiles[0],
					decorX[i], decorY[i], 0);
			for (int i = 0; i < layer28X.length; i++) camera.place(layer7Clip[0],
					layer28X[i], layer28Y[i], 0);
			for (int i = 0; i < layer9ClipX.length; i++) camera.place(layer9Clip[0],
					layer9ClipX[i], layer9ClipY[i], 0);
			break;
		}
	}

	
	// Moves every stored y coordinate of the current mode up by delta.
	public void shiftY(int delta) {
		// Each loop indexes the Y array with the length of its X array (or of the named array), so
		// every Y array must be at least that long, or ArrayIndexOutOfBoundsException is thrown
		// partway and the earlier shifts stay applied. Every array read must be non-null, since
		// reading .length on null throws NullPointerException. Coordinates decrease by delta: with
		// hotspotY 120 and delta 30 the result is 90, and a negative delta moves everything the
		// other way. The int subtraction wraps silently on overflow. Any mode other than 0 or 1
		// changes nothing, and active2 is left as it was.
		switch (mode) {
		case 0:
			// Mode 0 does not change the coordinates that placeScenery reads (layer74Y, propY,
			// extraY, layer8ClipY, layer7ClipY).
			hotspotY -= delta;
			for(int i=0; i< layer1Y.length; i++) layer1Y[i] -= delta;
			for(int i=0; i< layer2Y.length; i++) layer2Y[i] -= delta;
			for(int i=0; i< miscY.length; i++) miscY[i] -= delta;
			for (int i=0; i< layer3X.length; i++) layer3Y[i] -= delta;
			for (int i=0; i< layer4X.length; i++) layer4Y[i] -= delta;
			for (int i=0; i< layer5X.length; i++) layer5Y[i] -= delta;
			for (int i=0; i< layer6X.length; i++) layer6Y[i] -= delta;
			for (int i=0; i< layer7X.length; i++) layer7Y[i] -= delta;
			for (int i=0; i< layer8X.length; i++) layer8Y[i] -= delta;
			// Only column 1 of each anchor row is shifted. Column 0 stays as it is.
			for (int i=0; i< anchorPoints.length; i++) anchorPoints[i][1] -= delta;
			for (int i=0; i< layer9X.length; i++) layer9Y[i] -= delta;
			for (int i=0; i< layer10X.length; i++) layer10Y[i] -= delta;
			for (int i=0; i< layer11X.length; i++) layer11Y[i] -= delta;
			for (int i=0; i< layer12X.length; i++) layer12Y[i] -= delta;
			for (int i=0; i< layer13X.length; i++) layer13Y[i] -= delta;
			for (int i=0; i< layer14X.length; i++) layer14Y[i] -= delta;
			for (int i=0; i< layer15X.length; i++) layer15Y[i] -= delta;
			for (int i=0; i< layer16X.length; i++) layer16Y[i] -= delta;
			for (int i=0; i< layer17X.length; i++) layer17Y[i] -= delta;
			for (int i=0; i< layer18X.length; i++) layer18Y[i] -= delta;
			for (int i=0; i< layer19X.length; i++) layer19Y[i] -= delta;
			for (int i=0; i< layer20X.length; i++) layer20Y[i] -= delta;
			for (int i=0; i< layer21X.length; i++) layer21Y[i] -= delta;
			for (int i=0; i< layer22X.length; i++) layer22Y[i] -= delta;
			for (int i=0; i< layer23X.length; i++) layer23Y[i] -= delta;
			for (int i=0; i< layer24X.length; i++) layer24Y[i] -= delta;
			for (int i=0; i< layer25X.length; i++) layer25Y[i] -= delta;
			for (int i=0; i< layer26X.length; i++) layer26Y[i] -= delta;
			for (int i=0; i< layer27X.length; i++) layer27Y[i] -= delta;
			for (int i=0; i< layer28X.length; i++) layer28Y[i] -= delta;
			for (int i=0; i< layer29X.length; i++) layer29Y[i] -= delta;
			for (int i=0; i< layer30X.length; i++) layer30Y[i] -= delta;
			for (int i=0; i< layer31X.length; i++) layer31Y[i] -= delta;
			for (int i=0; i< layer32X.length; i++) layer32Y[i] -= delta;
			for (int i=0; i< layer33X.length; i++) layer33Y[i] -= delta;
			for (int i=0; i< layer34X.length; i++) layer34Y[i] -= delta;
			for (int i=0; i< layer35X.length; i++) layer35Y[i] -= delta;
			for (int i=0; i< layer36X.length; i++) layer36Y[i] -= delta;
			for (int i=0; i< layer37X.length; i++) layer37Y[i] -= delta;
			for (int i=0; i< layer38X.length; i++) layer38Y[i] -= delta;
			for (int i=0; i< layer39X.length; i++) layer39Y[i] -= delta;
			for (int i=0; i< layer40X.length; i++) layer40Y[i] -= delta;
			for (int i=0; i< layer41X.length; i++) layer41Y[i] -= delta;
			for (int i=0; i< layer42X.length; i++) layer42Y[i] -= delta;
			for (int i=0; i< layer43X.length; i++) layer43Y[i] -= delta;
			for (int i=0; i< layer44X.length; i++) layer44Y[i] -= delta;
			for (int i=0; i< layer45X.length; i++) layer45Y[i] -= delta;
			for (int i=0; i< layer46X.length; i++) layer46Y[i] -= delta;
			for (int i=0; i< layer47X.length; i++) layer47Y[i] -= delta;
			for (int i=0; i< layer48X.length; i++) layer48Y[i] -= delta;
			for (int i=0; i< layer49X.length; i++) layer49Y[i] -= delta;
			for (int i=0; i< layer50X.length; i++) layer50Y[i] -= delta;
			for (int i=0; i< layer51X.length; i++) layer51Y[i] -= delta;
			for (int i=0; i< layer52X.length; i++) layer52Y[i] -= delta;
			for (int i=0; i< layer53X.length; i++) layer53Y[i] -= delta;
			for (int i=0; i< layer54X.length; i++) layer54Y[i] -= delta;
			for (int i=0; i< layer55X.length; i++) layer55Y[i] -= delta;
			for (int i=0; i< layer56X.length; i++) layer56Y[i] -= delta;
			for (int i=0; i< layer57X.length; i++) layer57Y[i] -= delta;
			for (int i=0; i< layer58X.length; i++) layer58Y[i] -= delta;
			for (int i=0; i< layer60X.length; i++) layer60Y[i] -=  delta;
			for (int i=0; i< layer59X.length; i++) layer59Y[i] -= delta;
			for (int i=0; i< layer61X.length; i++) layer61Y[i] -= delta;
			for (int i=0; i< layer62X.length; i++) layer62Y[i] -= delta;
			for (int i=0; i< imagePositions.length; i++) imagePositions[i][1] -= delta;
			// Clearing the flag is the last step of each case, so it runs even when delta is 0 and
			// no coordinate changes.
			active2=false;
			break;
		case 1:
			// Mode 1 does not change sceneryY, enemyY, decorY, layer9ClipY or layer28Y, which
			// placeScenery reads in this mode.
			for(int i=0; i< stageY1.length; i++) stageY1[i] -= delta;
			for(int i=0; i< stageY2.length; i++) stageY2[i] -= delta;
			// layerY is indexed by the length of layer65X, so layerY must be at least that long.
			for(int i=0; i< layer65X.length; i++) layerY[i] -= delta;
			for(int i=0; i< miscY.length; i++) miscY[i] -= delta;
			for(int i=0; i< stageY3.length; i++) stageY3[i] -= delta;
			for(int i=0; i< stageY4.length; i++) stageY4[i] -= delta;
			for(int i=0; i< stageY5.length; i++) stageY5[i] -= delta;
			for(int i=0; i< stageY6.length; i++) stageY6[i] -= delta;
			for(int i=0; i< stageY7.length; i++) stageY7[i] -= delta;
			for(int i=0; i< stageY8.length; i++) stageY8[i] -= delta;
			for(int i=0; i< stageY9.length; i++) stageY9[i] -= delta;
			for(int i=0; i< stageY10.length; i++) stageY10[i] -= delta;
			for(int i=0; i< stageY11.length; i++) stageY11[i] -= delta;
			for(int i=0; i< stageY12.length; i++) stageY12[i] -= delta;
			for(int i=0; i< stageY13.length; i++) stageY13[i] -= delta;
			for(int i=0; i< stageY14.length; i++) stageY14[i] -= delta;
			for(int i=0; i< stageY15.length; i++) stageY15[i] -= delta;
			for(int i=0; i< stageY16.length; i++) stageY16[i] -= delta;
			for(int i=0; i< stageY17.length; i++) stageY17[i] -= delta;
			for(int i=0; i< stageY18.length; i++) stageY18[i] -= delta;
			for(int i=0; i< stageY19.length; i++) stageY19[i] -= delta;
			for(int i=0; i< stageY20.length; i++) stageY20[i] -= delta;
			for(int i=0; i< stageY21.length; i++) stageY21[i] -= delta;
			for(int i=0; i< stageY22.length; i++) stageY22[i] -= delta;
			for(int i=0; i< stageY23.length; i++) stageY23[i] -= delta;
			for(int i=0; i< stageY24.length; i++) stageY24[i] -= delta;
			for(int i=0; i< stageY25.length; i++) stageY25[i] -= delta;
			for(int i=0; i< stageY26.length; i++) stageY26[i] -= delta;
			for(int i=0; i< stageY27.length; i++) stageY27[i] -= delta;
			for(int i=0; i< stageY28.length; i++) stageY28[i] -= delta;
			for(int i=0; i< stageY29.length; i++) stageY29[i] -= delta;
			for(int i=0; i< stageY30.length; i++) stageY30[i] -= delta;
			for(int i=0; i< stageY31.length; i++) stageY31[i] -= delta;
			for(int i=0; i< stageY32.length; i++) stageY32[i] -= delta;
			for(int i=0; i< stageY33.length; i++) stageY33[i] -= delta;
			for(int i=0; i< stageY34.length; i++) stageY34[i] -= delta;
			for(int i=0; i< stageY35.length; i++) stageY35[i] -= delta;
			for(int i=0; i< stageY36.length; i++) stageY36[i] -= delta;
			for(int i=0; i< stageY37.length; i++) stageY37[i] -= delta;
			for(int i=0; i< stageY38.length; i++) stageY38[i] -= delta;
			for(int i=0; i< stageY39.length; i++) stageY39[i] -= delta;
			for(int i=0; i< stageY40.length; i++) stageY40[i] -= delta;
			for(int i=0; i< stageY41.length; i++) stageY41[i] -= delta;
			for(int i=0; i< stageY42.length; i++) stageY42[i] -= delta;
			for(int i=0; i< stageY43.length; i++) stageY43[i] -= delta;
			for(int i=0; i< stageY44.length; i++) stageY44[i] -= delta;
			for(int i=0; i< stageY45.length; i++) stageY45[i] -= delta;
			for(int i=0; i< stageY46.length; i++) stageY46[i] -= delta;
			for(int i=0; i< stageY47.length; i++) stageY47[i] -= delta;
			for(int i=0; i< stageY48.length; i++) stageY48[i] -= delta;
			for(int i=0; i< stageY49.length; i++) stageY49[i] -= delta;
			for(int i=0; i< stageY50.length; i++) stageY50[i] -= delta;
			for(int i=0; i< stageY51.length; i++) stageY51[i] -= delta;
			for(int i=0; i< stageY52.length; i++) stageY52[i] -= delta;
			for(int i=0; i< stageY53.length; i++) stageY53[i] -= delta;
			for(int i=0; i< stageY54.length; i++) stageY54[i] -= delta;
			for(int i=0; i< stageY55.length; i++) stageY55[i] -= delta;
			for(int i=0; i< stageY56.length; i++) stageY56[i] -= delta;
			for(int i=0; i< stageY57.length; i++) stageY57[i] -= delta;
			for(int i=0; i< stageY58.length; i++) stageY58[i] -= delta;
			for(int i=0; i< stageY59.length; i++) stageY59[i] -= delta;
			for(int i=0; i< stageY60.length; i++) stageY60[i] -= delta;
			for(int i=0; i< stageY61.length; i++) stageY61[i] -= delta;
			for(int i=0; i< stageY62.length; i++) stageY62[i] -= delta;
			// layer61, layer62, anchorPoints, imagePositions, miscY and hotspotY are shifted in
			// both modes, so these arrays must be allocated whichever mode is current.
			for(int i=0; i< layer61X.length; i++) layer61Y[i] -= delta;
			for(int i=0; i< layer62X.length; i++) layer62Y[i] -= delta;
			// Only column 4 of each row is shifted, so every row needs at least five entries.
			for(int i=0; i< deviceTable.length; i++) deviceTable[i][4] -= delta;
			for(int i=0; i< anchorPoints.length; i++) anchorPoints[i][1] -= delta;
			for(int i=0; i< imagePositions.length; i++) imagePositions[i][1] -= delta;
			hotspotY -= delta;
			active2=false;
			break;
		
		
	}
		}
		/**
		 * Public and static, so a single value selects the branch of placeScenery and shiftY for
		 * every instance.
		 */
		public static int mode ;
		static int[][] anchorPoints;
		/**
		 * Allocated here with 25 rows of two ints, starting at zero. shiftY changes only column 1
		 * of each row.
		 */
		static int[][] imagePositions=new int[25][2];
		static int[] layer74X;
		/**
		 * placeScenery reads only element 0 of each Clip array.
		 */
		Clip[] layer74Clip;
		static int[] layer3X;
		static int[] propX;
		Clip[] propTiles;
		static int[] layer4X;
		Clip[] extraTiles;
	static int[] extraX;
	static int[] layer5X;
	static int[] layer6X;
	static int[] layer7X;
	static int[] layer8X;
	static int[] layer9X;
	static int[] layer10X;
	static int[] layer11X;
	static int[] layer12X;
	static int[] layer13X;
	static int[] layer14X;
	static int[] layer15X;
	static int[] layer16X;
	static int[] layer21X;
	static int[] layer17X;
	static int[] layer18X;
	static int[] layer19X;
	static int[] layer20X;
	static int[] layer23X;
	static int[] layer22X;
	static int[] layer24X;
	static int[] layer25X;
	static int[] layer26X;
	static int[] layer27X;
	static int[] layer28X;
	static int[] layer29X;
	static int[] layer30X;
	static int[] layer31X;
	static int[] layer32X;
	static int[] layer33X;
	static int[] layer34X;
	static int[] layer35X;
	
	static int[] layer36X;
	static int[] layer37X;
	static int[] layer38X;
	static int[] layer39X;
	static int[] layer40X;
	static int[] layer41X;
	static int[] layer42X;
	static int[] layer43X;
	static int[] layer51X;
	static int[] layer44X;
	static int[] layer45X;
	static int[] layer46X;
	static int[] layer47X;
	static int[] layer48X;
	static int[] layer49X;
	static int[] layer50X;
	static int[] layer8ClipX;
	Clip[] layer8Clip;
	
	
	static int[] layer7ClipX;
	Clip[] layer7Clip;
	static int[] layer52X;
	static int[] layer56X;
	static int[] layer53X;
	static int[] layer54X;
	static int[] layer55X;
	static int[] layer57X;
	static int[] layer58X;
	static int[] layer60X;
	static int[] layer59X;
	
	static int[] layer61X;
	static int[] layer62X;
	static int[] layer74Y; 
	static int[] layer3Y;
	static int[] propY;
	static int[] layer4Y;
	static int[] extraY;
	static int[] layer5Y;
	static int[] layer6Y;
	static int[] layer7Y;
	static int[] layer8Y;
	static int[] layer9Y;
	static int[] layer10Y;
	static int[] layer11Y;
	static int[] layer12Y;
	static int[] layer13Y;
	static int[] layer14Y;
	static int[] layer15Y;
	static int[] layer16Y;
	static int[] layer17Y;
	static int[] layer18Y;
	static int[] layer19Y;
	static int[] layer20Y;
	static int[] layer21Y;
	static int[] layer22Y;
	static int[] layer23Y;
	static int[] layer24Y;
	static int[] layer25Y;
	static int[] layer26Y;
	static int[] layer27Y;
	static int[] layer28Y;
	static int[] layer29Y;
	static int[] layer30Y;
	static int[] layer31Y;
	static int[] layer32Y;
	static int[] layer33Y;
	static int[] layer34Y;
	static int[] layer35Y;
	static int[] layer36Y;
	static int[] layer37Y;
	static int[] layer38Y;
	static int[] layer39Y;
	static int[] layer40Y;
	static int[] layer41Y;
	static int[] layer42Y;
	static int[] layer43Y;
	static int[] layer44Y;
	static int[] layer45Y;
	static int[] layer46Y;
	static int[] layer47Y;
	static int[] layer48Y;
	static int[] layer49Y;
	static int[] layer50Y;
	static int[] layer51Y;
	static int[] layer8ClipY;
	static int[] layer7ClipY;
	static int[] layer52Y;
	static int[] layer56Y;
	static int[] layer53Y;
	static int[] layer54Y;
	static int[] layer55Y;
	static int[] layer57Y;
	static int[] layer58Y;
	static int[] layer60Y;
	static int[] layer59Y;
	
	static int[] layer61Y;
	static int[] layer62Y;
	static int[] layer1Y;
	static int[] layer2Y;
	/**
	 * This is an instance field, unlike the static coordinate arrays, and it is shifted in both
	 * modes.
	 */
	int[] miscY;
	static int[] sceneryX;
	Clip[] sceneryTiles;
	static int[] enemyX;
	static int[] decorX;
	static int[] layer65X;
	static int[] layer9ClipX;
	Clip [] layer9Clip;
	static int[] sceneryY;
	static int[] enemyY;
	static int[] decorY;
	static int[] stageY1;
	static int[] stageY2;
	static int[] layerY;
	static int[] layer9ClipY;
	static int[] stageY3;
	static int[] stageY4;
	static int[] stageY5;
	static int[] stageY6;
	static int[] stageY7;
	static int[] stageY8;
	static int[] stageY9;
	static int[] stageY10;
	static int[] stageY11;
	static int[] stageY12;
	static int[] stageY13;
	static int[] stageY14;
	static int[] stageY15;
	static int[] stageY16;
	static int[] stageY17;
	static int[] stageY18;
	static int[] stageY19;
	static int[] stageY20;
	static int[] stageY21;
	static int[] stageY22;
	static int[] stageY23;
	static int[] stageY24;
	static int[] stageY25;
	static int[] stageY26;
	static int[] stageY27;
	static int[] stageY28;
	static int[] stageY29;
	static int[] stageY30;
	static int[] stageY31;
	static int[] stageY32;
	static int[] stageY33;
	static int[] stageY34;
	static int[] stageY35;
	static int[] stageY36;
	static int[] stageY37;
	static int[] stageY38;
	static int[] stageY39;
	static int[] stageY40;
	static int[] stageY41;
	static int[] stageY42;
	static int[] stageY43;
	static int[] stageY44;
	static int[] stageY45;
	static int[] stageY46;
	static int[] stageY47;
	static int[] stageY48;
	static int[] stageY49;
	static int[] stageY50;
	static int[] stageY51;
	static int[] stageY52;
	static int[] stageY53;
	static int[] stageY54;
	static int[] stageY55;
	static int[] stageY56;
	static int[] stageY57;
	static int[] stageY58;
	static int[] stageY59;
	static int[] stageY60;
	static int[] stageY61;
	static int[] stageY62;
	Clip[] enemyTiles;
	Clip[] decorTiles;
	/**
	 * shiftY changes only index 4 of each row.
	 */
	static int[][] deviceTable;
	
	/**
	 * shiftY sets this to false after every shift, in both modes.
	 */
	boolean active2;
	Camera camera;

}
