/*
 * Runs the current level: it loads the level from LevelConfig or a saved snapshot, builds its
 * BoardModel, and reshuffles types until BoardLogic finds a pair that can be joined. Since each
 * BoardModel constructor hands its grid to BoardLogic, findPath, getHintTiles and the shuffles all
 * act on the board built last. removeTiles clears a pair and then applies the level's move type.
 * saveProgress and loadSavedProgress share the resume.text record, where an empty data string
 * means there is nothing to resume.
 */
package Model;

import app.core.JsonFiles;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.m;

public class LevelModel {
    private LevelConfig levelSource;

    public static LevelModel instance;
    private BoardModel board;
    public static LevelData currentLevel;
    protected LevelData savedLevel;

    public LevelModel() {
        instance = this;
        this.levelSource = new LevelConfig();
        loadSavedProgress();
    }

    public boolean hasSavedLevel() {
        return savedLevel != null;
    }

    public void resumeSavedLevel() {
        currentLevel = savedLevel;
        board = new BoardModel(savedLevel.width, savedLevel.height, savedLevel.numberOfType, savedLevel.data);
        // Cleared so the snapshot is used once; hasSavedLevel is false afterwards.
        savedLevel = null;
        shuffleUntilPlayable();
    }

    public void loadLevel(int levelId) {
        currentLevel = levelSource.loadLevel(levelId);
        board = new BoardModel(currentLevel.width, currentLevel.height, currentLevel.numberOfType);
        shuffleUntilPlayable();
    }

    public Vector2[] findPath(Tile first, Tile second) {
        return BoardLogic.findConnectionPath(first, second);
    }

    /**
     * Shuffle until a match is available.
     */
    public boolean shuffleUntilPlayable() {
        // An empty board has nothing to match, so this returns false without searching. Otherwise
        // it returns true only when at least one reshuffle was needed.
        if (board.isEmpty())
            return false;

        boolean shuffled = false;
        Vector2[] matchResult = BoardLogic.findMatchPath();
        while (matchResult == null) {
            board.reshuffleGrid();
            matchResult = BoardLogic.findMatchPath();
            shuffled = true;
        }
        return shuffled;
    }

    /**
     * Reshuffles at least once, then calls itself again while no pair can be joined.
     */
    public void shuffleOnce() {
        board.reshuffleGrid();
        if (BoardLogic.findMatchPath() == null)
            shuffleOnce();
    }

    /**
     * Check the board is empty or not
     */
    public boolean isBoardEmpty() {
        if (board.isEmpty()) {
            return true;
        }
        return false;
    }

    /**
     * Remove tiles and then apply the level's board movement
     */
    public void removeTiles(Tile first, Tile second) {
        // Both tiles are removed before the move type runs, so the pulls see the new gaps.
        board.removeTile(first);
        board.removeTile(second);
        board.applyMoveType(currentLevel.moveType);
    }

    /**
     * Find one pair of matching tiles
     */
    public Tile[] getHintTiles() {
        return BoardLogic.findMatchingTiles();
    }

    public void saveProgress(boolean resumable) {
        // currentLevel is static, so this saves whichever level was loaded last.
        if (currentLevel == null)
            return;
        // A non-resumable save writes empty data, which loadSavedProgress reads as no saved level.
        currentLevel.data = "";
        if (resumable)
            currentLevel.data = board.serialize();
        JsonFiles.saveJson("resume.text", currentLevel.toValue());
    }

    protected void loadSavedProgress() {
        try {
            // Any exception while reading, including one from a null data field, leaves no saved
            // level.
            savedLevel = new LevelData(JsonFiles.loadJson("resume.text"));
            if (savedLevel.data.equals(""))
                savedLevel = null;
        } catch (Exception error) {
            savedLevel = null;
        }
    }
}
