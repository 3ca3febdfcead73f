/**
 * Most coordinate arrays are static and belong to the class, so one instance's changes to them are
 * seen by every instance. miscY and the Frame arrays belong to each instance.
 */
public class GameScreen  extends GameCanvasBase  implements Tables
{ 
	// Places every scenery clip of the current mode at its stored coordinates.
	public void placeScenery() {		switch (mode) {
		// The X array's length decides how many clips are placed, so each Y array must be at least
		// as long as its X array. No default case: any mode other than 0 or 1 places nothing.
		case 0:
			// Only element 0 of each Frame array is placed, at every coordinate pair. The array may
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
		// changes nothing, and scrolledY is left as it was.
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
			scrolledY=false;
			break;
		case 1:
			// Mode 1 does not change sceneryY, enemyY, decorY, layer9ClipY or layer28Y, which
			// placeScenery reads in this mode.
			for(int i=0; i< layer63Y.length; i++) layer63Y[i] -= delta;
			for(int i=0; i< layer64Y.length; i++) layer64Y[i] -= delta;
			// layerY is indexed by the length of layer65X, so layerY must be at least that long.
			for(int i=0; i< layer65X.length; i++) layerY[i] -= delta;
			for(int i=0; i< miscY.length; i++) miscY[i] -= delta;
			for(int i=0; i< layer66Y.length; i++) layer66Y[i] -= delta;
			for(int i=0; i< layer67Y.length; i++) layer67Y[i] -= delta;
			for(int i=0; i< layer68Y.length; i++) layer68Y[i] -= delta;
			for(int i=0; i< layer69Y.length; i++) layer69Y[i] -= delta;
			for(int i=0; i< layer70Y.length; i++) layer70Y[i] -= delta;
			for(int i=0; i< layer71Y.length; i++) layer71Y[i] -= delta;
			for(int i=0; i< layer72Y.length; i++) layer72Y[i] -= delta;
			for(int i=0; i< layer73Y.length; i++) layer73Y[i] -= delta;
			for(int i=0; i< layer74Y.length; i++) layer74Y[i] -= delta;
			for(int i=0; i< layer75Y.length; i++) layer75Y[i] -= delta;
			for(int i=0; i< layer76Y.length; i++) layer76Y[i] -= delta;
			for(int i=0; i< layer77Y.length; i++) layer77Y[i] -= delta;
			for(int i=0; i< layer78Y.length; i++) layer78Y[i] -= delta;
			for(int i=0; i< layer79Y.length; i++) layer79Y[i] -= delta;
			for(int i=0; i< layer80Y.length; i++) layer80Y[i] -= delta;
			for(int i=0; i< layer81Y.length; i++) layer81Y[i] -= delta;
			for(int i=0; i< layer82Y.length; i++) layer82Y[i] -= delta;
			for(int i=0; i< layer83Y.length; i++) layer83Y[i] -= delta;
			for(int i=0; i< layer84Y.length; i++) layer84Y[i] -= delta;
			for(int i=0; i< layer85Y.length; i++) layer85Y[i] -= delta;
			for(int i=0; i< layer86Y.length; i++) layer86Y[i] -= delta;
			for(int i=0; i< layer87Y.length; i++) layer87Y[i] -= delta;
			for(int i=0; i< layer88Y.length; i++) layer88Y[i] -= delta;
			for(int i=0; i< layer89Y.length; i++) layer89Y[i] -= delta;
			for(int i=0; i< layer90Y.length; i++) layer90Y[i] -= delta;
			for(int i=0; i< layer91Y.length; i++) layer91Y[i] -= delta;
			for(int i=0; i< layer92Y.length; i++) layer92Y[i] -= delta;
			for(int i=0; i< layer93Y.length; i++) layer93Y[i] -= delta;
			for(int i=0; i< layer94Y.length; i++) layer94Y[i] -= delta;
			for(int i=0; i< layer95Y.length; i++) layer95Y[i] -= delta;
			for(int i=0; i< layer96Y.length; i++) layer96Y[i] -= delta;
			for(int i=0; i< layer97Y.length; i++) layer97Y[i] -= delta;
			for(int i=0; i< layer98Y.length; i++) layer98Y[i] -= delta;
			for(int i=0; i< layer99Y.length; i++) layer99Y[i] -= delta;
			for(int i=0; i< layer100Y.length; i++) layer100Y[i] -= delta;
			for(int i=0; i< layer101Y.length; i++) layer101Y[i] -= delta;
			for(int i=0; i< layer102Y.length; i++) layer102Y[i] -= delta;
			for(int i=0; i< layer103Y.length; i++) layer103Y[i] -= delta;
			for(int i=0; i< layer104Y.length; i++) layer104Y[i] -= delta;
			for(int i=0; i< layer105Y.length; i++) layer105Y[i] -= delta;
			for(int i=0; i< layer106Y.length; i++) layer106Y[i] -= delta;
			for(int i=0; i< layer107Y.length; i++) layer107Y[i] -= delta;
			for(int i=0; i< layer108Y.length; i++) layer108Y[i] -= delta;
			for(int i=0; i< layer109Y.length; i++) layer109Y[i] -= delta;
			for(int i=0; i< layer110Y.length; i++) layer110Y[i] -= delta;
			for(int i=0; i< layer111Y.length; i++) layer111Y[i] -= delta;
			for(int i=0; i< layer112Y.length; i++) layer112Y[i] -= delta;
			for(int i=0; i< layer113Y.length; i++) layer113Y[i] -= delta;
			for(int i=0; i< layer114Y.length; i++) layer114Y[i] -= delta;
			for(int i=0; i< layer115Y.length; i++) layer115Y[i] -= delta;
			for(int i=0; i< layer116Y.length; i++) layer116Y[i] -= delta;
			for(int i=0; i< layer117Y.length; i++) layer117Y[i] -= delta;
			for(int i=0; i< layer118Y.length; i++) layer118Y[i] -= delta;
			for(int i=0; i< layer119Y.length; i++) layer119Y[i] -= delta;
			for(int i=0; i< layer120Y.length; i++) layer120Y[i] -= delta;
			for(int i=0; i< layer121Y.length; i++) layer121Y[i] -= delta;
			for(int i=0; i< layer122Y.length; i++) layer122Y[i] -= delta;
			for(int i=0; i< layer123Y.length; i++) layer123Y[i] -= delta;
			for(int i=0; i< layer124Y.length; i++) layer124Y[i] -= delta;
			for(int i=0; i< layer125Y.length; i++) layer125Y[i] -= delta;
			// layer61, layer62, anchorPoints, imagePositions, miscY and hotspotY are shifted in
			// both modes, so these arrays must be allocated whichever mode is current.
			for(int i=0; i< layer61X.length; i++) layer61Y[i] -= delta;
			for(int i=0; i< layer62X.length; i++) layer62Y[i] -= delta;
			// Only column 4 of each row is shifted, so every row needs at least five entries.
			for(int i=0; i< deviceTable.length; i++) deviceTable[i][4] -= delta;
			for(int i=0; i< anchorPoints.length; i++) anchorPoints[i][1] -= delta;
			for(int i=0; i< imagePositions.length; i++) imagePositions[i][1] -= delta;
			hotspotY -= delta;
			scrolledY=false;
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
		 * placeScenery reads only element 0 of each Frame array.
		 */
		Frame[] layer74Clip;
		static int[] layer3X;
		static int[] propX;
		Frame[] propTiles;
		static int[] layer4X;
		Frame[] extraTiles;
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
	Frame[] layer8Clip;
	
	
	static int[] layer7ClipX;
	Frame[] layer7Clip;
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
	Frame[] sceneryTiles;
	static int[] enemyX;
	static int[] decorX;
	static int[] layer65X;
	static int[] layer9ClipX;
	Frame [] layer9Clip;
	static int[] sceneryY;
	static int[] enemyY;
	static int[] decorY;
	static int[] layer63Y;
	static int[] layer64Y;
	static int[] layerY;
	static int[] layer9ClipY;
	static int[] layer66Y;
	static int[] layer67Y;
	static int[] layer68Y;
	static int[] layer69Y;
	static int[] layer70Y;
	static int[] layer71Y;
	static int[] layer72Y;
	static int[] layer73Y;
	static int[] layer74Y;
	static int[] layer75Y;
	static int[] layer76Y;
	static int[] layer77Y;
	static int[] layer78Y;
	static int[] layer79Y;
	static int[] layer80Y;
	static int[] layer81Y;
	static int[] layer82Y;
	static int[] layer83Y;
	static int[] layer84Y;
	static int[] layer85Y;
	static int[] layer86Y;
	static int[] layer87Y;
	static int[] layer88Y;
	static int[] layer89Y;
	static int[] layer90Y;
	static int[] layer91Y;
	static int[] layer92Y;
	static int[] layer93Y;
	static int[] layer94Y;
	static int[] layer95Y;
	static int[] layer96Y;
	static int[] layer97Y;
	static int[] layer98Y;
	static int[] layer99Y;
	static int[] layer100Y;
	static int[] layer101Y;
	static int[] layer102Y;
	static int[] layer103Y;
	static int[] layer104Y;
	static int[] layer105Y;
	static int[] layer106Y;
	static int[] layer107Y;
	static int[] layer108Y;
	static int[] layer109Y;
	static int[] layer110Y;
	static int[] layer111Y;
	static int[] layer112Y;
	static int[] layer113Y;
	static int[] layer114Y;
	static int[] layer115Y;
	static int[] layer116Y;
	static int[] layer117Y;
	static int[] layer118Y;
	static int[] layer119Y;
	static int[] layer120Y;
	static int[] layer121Y;
	static int[] layer122Y;
	static int[] layer123Y;
	static int[] layer124Y;
	static int[] layer125Y;
	Frame[] enemyTiles;
	Frame[] decorTiles;
	/**
	 * shiftY changes only index 4 of each row.
	 */
	static int[][] deviceTable;
	
	/**
	 * shiftY sets this to false after every shift, in both modes.
	 */
	boolean scrolledY;
	// Y twin of drawX: the exit image's top edge.
	int hotspotY;
	Camera camera;

}
