package app;

import Model.BoardLayout;
import Model.BoardModel;
import Model.GameConstants;
import Model.LevelModel;
import Model.Tile;

import app.core.AudioManager;
import app.core.Localization;

import app.game.ButtonClickListener;
import app.game.Settings;

import app.ui.LevelButton;

import com.badlogic.gdx.e.a.e_2;
import com.badlogic.gdx.e.a.f_2;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.ak;

import com.game.GameApplication;

import game.popup.ConfirmDialog;
import game.popup.GameStage;
import game.popup.RocketSequence;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @brief Game board logic and rendering
 */
public class GameBoard {

    // Singleton instance of GameBoard
    public static GameBoard instance;

    // List of active button views representing board tiles.
    private List<LevelButton> blocks;

    private Map<Tile, LevelButton> blockViews;

    private LevelModel levelModel;


    /**
     * Create a new GameBoard instance. Assigns the singleton reference and
     * initializes internal state.
     */
    public GameBoard() {
        // The most recently constructed board replaces any earlier instance.
        instance = this;
        blockViews = new HashMap<Tile, LevelButton>();
        levelModel = new LevelModel();
        this.blocks = new ArrayList<LevelButton>();
        if( GameManager.pieceSetId!=1 ) {
            BoardLayout.init(12.0F,12.0F);
        }else{
            BoardLayout.init(0.0F,0.0F);
        }
    }


    /**
     * Load a new level by id, build the board UI and start a new game for that level.
     *
     * @param levelId Identifier of the level to load.
     */
    public void loadLevel(final int levelId) {
        levelModel.loadLevel(levelId);
        startLevel(BoardModel.current.width, BoardModel.current.height);
    }
    
    /**
     * Ask whether to resume the saved game. One choice resets progress and
     * starts level 1, the other resumes the saved level.
     */
    public void confirmResume() {
        String title = Localization.translate("RESUME GAME?");
        new ConfirmDialog().showConfirm(title, 
            new Runnable() {
                @Override
                public void run() {
                    // Progress is reset before level 1 loads, so the new game starts from a clean
                    // state.
                    GameManager.instance.resetProgress();
                    levelModel.loadLevel(1);
                    startLevel(BoardModel.current.width, BoardModel.current.height);
                }
            }, 
            new Runnable() {
                @Override
                public void run() {
                    // The saved level is restored into the board model before the board is built
                    // from its size.
                    levelModel.resumeSavedLevel();
                    startLevel(BoardModel.current.width, BoardModel.current.height);
                }
            }
        );
    }


    public void startMatching(){
        ak.b(new ak.a_2() {
            @Override
            public void run() {
                matchNextPair();
            }
        }, GameConstants.longDelay);
    }

    // Selects the hinted pair one tile after the other and repeats until the board is empty.
    // While a booster's rockets fly the board may hold no pair: it waits for their reshuffle.
    private void matchNextPair(){
        LevelModel model = LevelModel.instance;
        final Tile[] tiles = model.getHintTiles();
        if(tiles==null){
            if(!model.isBoardEmpty()){
                ak.b(new ak.a_2() {
                    @Override
                    public void run() {
                        matchNextPair();
                    }
                }, GameConstants.mediumDelay);
            }
            return;
        }
        PieceSelector.instance.selectPiece(blockViews.get(tiles[0]));
        ak.b(new ak.a_2() {
            @Override
            public void run() {
                PieceSelector.instance.selectPiece(blockViews.get(tiles[1]));
                // This is checked after the second tile is selected, so it sees the result of that
                // match.
                if(!LevelModel.instance.isBoardEmpty()){
                    ak.b(new ak.a_2() {
                        @Override
                        public void run() {
                            matchNextPair();
                        }
                    }, GameConstants.mediumDelay);
                }
            }
        }, GameConstants.shortDelay);
    }


    /**
     * Start a new game on the currently loaded level.
     */
    private void startLevel(int w, int h) {
        buildBoard(w, h);
        if(PieceSelector.instance!=null) {
            PieceSelector.instance.updateTrailWidth();
        }

        //Reset per level events:
        GameManager.revivesLeft = 1;
        GameManager.videoRewardGranted = false;

        GameStage.instance.startLevel(LevelModel.currentLevel.levelNumber);
        GameManager.instance.refreshHud();

        GameApplication.services.logLevelStart(LevelModel.currentLevel.levelNumber);
        GameApplication.services.logEvent("level_screen_"+LevelModel.currentLevel.levelNumber);


        // This runs last, after the board, stage and HUD are set up for the level.
        removeFirstBlocksIfNeeded();
    }

    private void removeFirstBlocksIfNeeded(){
        // Without ready services, no remote values are read and nothing is offered.
        if( !GameApplication.services.isReady() ) return;
        int percent = GameApplication.services.getConfigInt("firstRemoveBlocks_Levels_percent_0_100", 100);
        // The roll passes when it is at most the percent. For example, with 30 only rolls of 1 to
        // 30 continue. The default of 100 lets every roll through.
        int value = Settings.randomInt(1,100);
        if( value>percent ){
            return;
        }
        // The levels are a comma-separated list compared as exact strings. An entry like " 7" with
        // a space never matches level 7, and a level listed twice offers the removal twice.
        String levels = GameApplication.services.getConfigString("firstRemoveBlocks_Levels", "3,7");
        for(String level : levels.split(",")) {
            if (level.equals("" + LevelModel.currentLevel.levelNumber)) {
                GameManager.instance.offerTypeRemoval();
            }
        }
    }

    /**
     * Update timers and countdown values each frame.
     *
     * @param delta Time spent since last frame
     */
    public void update(float delta) {

        // Timers and progress freeze while interaction is off or no level is loaded.
        if(!GameManager.canInteract) return;

        if (LevelModel.currentLevel == null) return;
        
        LevelModel.currentLevel.countDown(delta);

        GameStage.instance.setProgress(LevelModel.currentLevel.getRemainingRatio());
        
        if (LevelModel.currentLevel.isTimeUp()) {
            GameManager.instance.onTimeUp();
        }
    }

    /**
     * Build the visual board (piece buttons) for the provided width/height
     * dimensions. Existing blocks are cleared and new ones created based on the
     * current BoardModel tiles.
     *
     * @param boardWidth Number of columns.
     * @param boardHeight Number of rows.
     */
    private void buildBoard(int boardWidth, int boardHeight) {

        // The tile lookup is emptied before the old views are destroyed. Only views built below
        // are reachable afterwards.
        blockViews.clear();

        GameManager.canInteract = true;

        BoardLayout.updateScale(boardWidth, boardHeight);

        Tile[][] grid = BoardModel.current.grid;

        clearBoard();

        for (int y = 0; y < grid.length; y++) {
            for (int x = 0; x < grid[y].length; x++) {
                if (grid[y][x] != null) {
                    final LevelButton view = new LevelButton(grid[y][x]);
                    view.a(new ButtonClickListener() {
                        @Override
                        public boolean a(f_2 event, float x, float y, int pointer, int button) {
                            // Selection runs before the base listener handles the event, and its
                            // result is returned.
                            PieceSelector.instance.selectPiece(view);
                            return super.a(event, x, y, pointer, button);
                        }
                    });
                    blocks.add(view);
                    // Views are keyed by their tile, so hint tiles and board tiles can be mapped
                    // back to their buttons.
                    blockViews.put(view.levelData, view);
                }
            }
        }
        layoutBlocks();
    }
    
    /**
     * Clear existing board buttons from the game group and the internal blocks
     * collection.
     */
    private void clearBoard() {
        for (LevelButton view : blocks) {
            view.d();
        }
        blocks.clear();
        GameStage.instance.gameGroup.C();
    }
    
    /**
     * Remove a specific piece from the internal blocks list.
     *
     * @param view The piece button to remove.
     */
    public void removeBlock(LevelButton view) {
        blocks.remove(view);
    }

    /**
     * Re-add the views of all tiles of the current BoardModel to the game group,
     * from the last row to the first, then refresh every active piece button.
     */
    public void layoutBlocks() {
        e_2 group = GameStage.instance.gameGroup;
        group.C();
        // Rows are added from the last to the first, so the views of lower-index rows are added to
        // the group after those of higher-index rows. Empty cells are skipped.
        for (int y = BoardModel.current.height - 1; y >= 0; y--) {
            for (int x = 0; x < BoardModel.current.width; x++) {
                Tile tile = BoardModel.current.getTile(x, y);
                if (tile != null) {
                    group.b(blockViews.get(tile));
                }
            }   
        }

        for (LevelButton view : blocks) {
            view.refresh();
        }
    }


    /**
     * - Clear the current selection state.
     * - Take the hinted pair from the level model and look up their views.
     * - Remove them from the board model and the blocks list, then launch rocket
     *   animations from the stage's hint position to each.
     * - When animations complete, reshuffle and re-layout if needed, check for a
     *   cleared board, and save progress.
     */
    public void removeMatchedPair() {

        PieceSelector.instance.clearSelection();

        // A null hint returns early. The selection has already been cleared by then.
        Tile[] tiles = levelModel.getHintTiles();
        if( tiles==null ){
            return;
        }
        final List<LevelButton> blocksToRemove = new ArrayList<LevelButton>();
        for (Tile tile : tiles) {
            blocksToRemove.add(blockViews.get(tile));
        }

        Vector2 startPosition = GameStage.instance.getHintPosition();

        for (LevelButton view : blocksToRemove) {
            
            // The tiles leave the board model and the blocks list before the rockets fly. This way
            // the shuffle and empty-board checks in the callback already see them gone.
            BoardModel.current.removeTile(view.levelData);
            blocks.remove(view);
        }

        // This assumes the hint holds exactly two tiles. Both rockets start from the same hint
        // position.
        new RocketSequence().launchBetween(startPosition, blocksToRemove.get(0), startPosition, blocksToRemove.get(1), new Runnable() {
            @Override
            public void run() {
                if (LevelModel.instance.shuffleUntilPlayable()) {
                    GameBoard.instance.layoutBlocks();
                    AudioManager.playSound("makenew");
                }
                if (LevelModel.instance.isBoardEmpty()) {
                    GameManager.instance.onLevelClear();
                }
                GameManager.instance.saveProgress();
            }
        });
    }

    /**
     * Removes all blocks of the tile type picked by the board model and
     * triggers rocket animations for them. After completion it performs the
     * same game progression checks as {@link #removeMatchedPair()}.
     */
    public void removeBlocksOfType() {
        int blockType = BoardModel.current.randomTileId();

        // Find all blocks of the selected type
        List<LevelButton> blocksToRemove = new ArrayList<LevelButton>();
        for( LevelButton view : blocks ) {
            // Every remaining view whose tile type equals the chosen id is collected, so the count
            // can be any number, including 0.
            if( view.levelData.type == blockType ) {
                blocksToRemove.add(view);
            }
        }
        // This holds the count of removed blocks before the rockets launch. An empty list gives 0.
        LevelButton.removedCount = blocksToRemove.size();
        for(LevelButton view : blocksToRemove) {
            BoardModel.current.removeTile(view.levelData);
            blocks.remove(view); // Remove from blocks list
        }

        new RocketSequence().launchAll(blocksToRemove, new Runnable() {
            @Override
            public void run() {
                
                if (LevelModel.instance.shuffleUntilPlayable()) {
                    GameBoard.instance.layoutBlocks();
                    AudioManager.playSound("makenew");
                }
                if (LevelModel.instance.isBoardEmpty()) {
                    GameManager.instance.onLevelClear();
                }
                GameManager.instance.saveProgress();
            }
        });
    }

    /**
     * Pick two blocks of the tile type chosen by the board model, remove them
     * from the board and return them.
     */
    public LevelButton[] pickPair() {

        int blockType = BoardModel.current.randomTileId();
        LevelButton[] blocksToRemove = new LevelButton[2];
        int i = 0;
        for( LevelButton view : blocks ) {
            if( view.levelData.type == blockType ) {
                // Only the first two matching views in blocks order are kept. The loop stops as
                // soon as two are found.
                blocksToRemove[i++] = view;
                if( i >= 2 ) {
                    break;
                }
            }
        }
        
        for(LevelButton view : blocksToRemove) {
            BoardModel.current.removeTile(view.levelData);
            blocks.remove(view);
        }
        return blocksToRemove;
    }
}
