/*
 * Builds the LevelData for a level number, either by parsing one record of a level string from
 * remote config or by computing a built-in level. The constructor copies remote tuning values into
 * static fields, and createDefaultLevel and checkExpertUnlock read whatever the latest
 * construction fetched. Any parse or index failure falls back to the built-in level, and
 * usingCustomLevel records which path produced the current level.
 */
package Model;

import app.game.Settings;

import com.game.GameApplication.Analytics;

public class LevelConfig {
	public static boolean usingCustomLevel = false;
	
	// backup data in case remote config fail
	private static String defaultLevelData="0,502,26,0,2,1;0,502,16,0,2,1;0,502,17,0,2,1;1,502,20,0,2,1;2,492,21,1,2,1;3,492,22,2,2,1;4,482,23,3,2,1;5,482,24,4,2,1;6,472,25,5,2,1;7,472,26,6,2,1;8,462,27,7,2,1;9,462,28,8,2,1;10,452,29,9,2,1;11,452,30,10,2,1;12,442,31,11,2,1;13,442,32,0,2,1;14,432,33,1,2,1;15,432,34,2,2,1;16,422,35,3,2,1;17,422,36,4,2,1;18,412,37,5,2,1;19,412,38,6,2,1;20,402,39,7,2,1;21,402,39,8,2,1;22,392,39,9,2,1;23,392,39,10,2,1;24,382,39,11,2,1;25,382,39,0,2,1;26,372,39,1,2,1;27,372,39,2,2,1;28,362,39,3,2,1;29,362,39,4,2,1";
	/**
	 * Filled on the first custom load and kept after that, so the IsExpert flag only chooses the
	 * source while this is still empty.
	 */
	private static String cachedLevelData = "";
	
	private static int expertDuration = 100;
	private static int expertIndex = 1; 
	
	// default duration for built-in level
	private static int baseDuration = 500;
	private static int minDuration = 200;
	private static int subDuration = 10;
	
	private static int hintCount = 2; 
	private static int swapCount = 1; 
	
	public LevelConfig () {
		hintCount= Analytics.getRemoteInt("hintCount", 2);
		swapCount= Analytics.getRemoteInt("swapCount", 1);
		
		expertDuration= Analytics.getRemoteInt("levelExpertDuration", 100);
		expertIndex= Analytics.getRemoteInt("levelExpertIndex", 1);
		
		baseDuration= Analytics.getRemoteInt("baseLevelDuration", 500);
		subDuration= Analytics.getRemoteInt("dtsubLevelDuration", 10);
		minDuration= Analytics.getRemoteInt("minLevelDuration", 200);

	}
	public LevelData loadLevel(int levelNumber) {
		
		int useCustom= Analytics.getRemoteInt("useCustomeLevel", 1);
		if (useCustom==0) {
			return createDefaultLevel(levelNumber);
		}
		
		try {
			if (cachedLevelData.equals("")) {
				cachedLevelData= Settings.getBoolean("IsExpert", false)?
					Analytics.getRemoteString("expertLevelData", defaultLevelData)
					:
					Analytics.getRemoteString("customLevelData", defaultLevelData);
			}
			// Records are split on ';' and indexed directly by levelNumber, so level 1 reads the
			// second record. An index past the end throws and ends in the fallback.
			String data = cachedLevelData.split(";")[levelNumber];
			String[] strList = data.split(",");
			// Field 0 is not read. Width and height are fixed at 17×8 whatever the record says.
			int duration = Integer.parseInt(strList[1]);
			int width = 17; 
			int height = 8;
			int numberOfTypes=Integer.parseInt(strList[2]);
			int movingType= Integer.parseInt(strList[3]);
			// These locals shadow the static remote counts, so custom levels take their hint and
			// swap counts from the record.
			int hintCount= Integer.parseInt(strList[4]);
			int swapCount= Integer.parseInt(strList[5]);
			usingCustomLevel= true;

			return new LevelData(levelNumber, movingType, duration, width, height, numberOfTypes, hintCount, swapCount);
		} catch (Exception e) {	

			Analytics.logLevelError(levelNumber);
		}

		// use default level if there is error with custom level data
		return createDefaultLevel(levelNumber);
	}
	
	private LevelData createDefaultLevel(int levelNumber) {
		usingCustomLevel= false;
		// With default tuning, level 5 gives number 2, duration 500-20=480 (482 with extra),
		// movingType 4 and 4+26=30 types. Duration hits the minDuration floor from level 62, and
		// types cap at 17+26=43 from level 18.
		int number=  levelNumber/2;
		int duration= baseDuration- subDuration*number;
		if (duration<minDuration) duration= minDuration;
		int extra= 2;
		int width= 17; 
		int height= 8;
		int movingType= (levelNumber-1)%25;
		int numberOfTypes= number*2;
		if (numberOfTypes>17) numberOfTypes=17;
		
		numberOfTypes+=26;
		return new LevelData(levelNumber, movingType, 
				duration+ extra, width, height, numberOfTypes, hintCount, swapCount);
	}
	
	/**
	 * Sets IsExpert when the current level is number expertIndex and less than expertDuration time
	 * is left. It reads LevelModel.currentLevel, so it must run before that level is replaced.
	 */
	public static void checkExpertUnlock() {
		if (LevelModel.currentLevel.levelNumber==expertIndex 
				&&LevelModel.currentLevel.leftDuration<expertDuration)
			Settings.setBoolean("IsExpert", true);
	}
	
}
