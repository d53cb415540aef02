/*
 * Builds and keeps the tile grid for one board. The grid is either fresh, with every type id added
 * an even number of times and shuffled, or rebuilt from the colon-separated string that serialize
 * writes. Each constructor stores itself in current and hands the grid to BoardLogic, which then
 * reads and rewrites the same array. tileIds holds the type of every tile still on the board;
 * isEmpty, reshuffleGrid and randomTileId work from it, and removeTile keeps it in step with the
 * grid. applyMoveType maps a level's move number onto the pull, shift and flip calls of
 * BoardLogic.
 */
package Model;

import app.game.Settings;
import com.badlogic.gdx.g_2;
import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class BoardModel {
    public static BoardModel current;
    /**
     * Indexed grid[x][y]; a null cell is empty.
     */
    public Tile[][] grid;

    public List<Integer> tileIds;
    public int width;
    public int height;
    /**
     * This is the highest type id, not a count: fresh boards use ids 0 to typeCount inclusive.
     */
    public int typeCount;

    public BoardModel(int _width, int _height, int _numberOfType) {

        // current is set before the size check, so it points at this object even when construction
        // stops early.
        current = this;
        int tiles = _width * _height;
        // An odd cell count cannot be split into pairs. The constructor then returns with grid and
        // tileIds unset, and BoardLogic still holds its previous grid.
        if (tiles % 2 != 0) {
            g_2.a.a("boardModel constructor", "width * height % 2 != 0");
            return;
        }

        this.width = _width;
        this.height = _height;

        // Number of pairs: 17 x 8 gives 136 cells and 68 pairs.
        int totalType = tiles / 2;
        setTypeCount(totalType, _numberOfType);
        fillTileIds(totalType);
        buildGrid();
        BoardLogic.setTiles(grid);
    }

    private void setTypeCount(int totalType, int n) {
        // Caps the highest id below the pair count, so each id gets at least one pair. 68 pairs
        // with n 10 keeps 10 (ids 0 to 10), while 4 pairs with n 10 gives 3 (ids 0 to 3, one pair
        // each).
        typeCount = (totalType < n + 1) ? totalType - 1 : n;
    }

    /**
     * Rebuilds a board from the string that serialize writes: cell (i, j) is entry i * height + j,
     * and -1 leaves the cell empty. A string with too few entries, or an entry that is not a
     * number, throws.
     */
    public BoardModel(int width, int height, int n, String data) {
        current = this;
        this.width = width;
        this.height = height;
        setTypeCount(width * height / 2, n);
        grid = new Tile[width][height];
        tileIds = new ArrayList<Integer>();

        String[] parts = data.split(":");
        for (int i = 0; i < width; i++) {
            for (int j = 0; j < height; j++) {
                int typeNumber = Integer.parseInt(parts[i * height + j]);
                if (typeNumber == -1)
                    continue;
                grid[i][j] = new Tile(typeNumber, i, j);
                // tileIds gets only the types actually placed, so its size equals the number of
                // tiles.
                tileIds.add(typeNumber);
            }
        }
        BoardLogic.setTiles(grid);
    }

    /**
     * Writes the types with x outer and y inner, empty cells as -1, joined by ':' with none after
     * the last. A 2 x 2 grid holding 3, empty, 5, 3 in that order gives 3:-1:5:3.
     */
    public String serialize() {
        String results = "";
        for (int i = 0; i < this.width; i++) {
            for (int j = 0; j < height; j++) {
                boolean last = (i == this.width - 1 && j == height - 1);
                String number = "-1";
                if (grid[i][j] != null) {
                    number = "" + grid[i][j].type;
                }
                number = last ? number : number + ":";

                results += number;
            }
        }
        return results;
    }

    /**
     * Takes ids from tileIds in the same x-then-y order, one per cell, so it needs exactly width *
     * height ids from fillTileIds.
     */
    private void buildGrid() {
        grid = new Tile[width][height];
        int count = 0;
        for (int i = 0; i < width; i++) {
            for (int j = 0; j < height; j++) {
                grid[i][j] = new Tile(tileIds.get(count), new Vector2(i, j));
                count++;
            }
        }
    }

    /**
     * Adds each type id twice, then shuffles the list
     */
    private void fillTileIds(int numberOfTile) {
        // With typeCount 2 and 5 pairs, the list is 0,0,1,1,2,2,0,0,1,1 before shuffling; adding
        // each id twice lets every type be cleared in pairs.
        tileIds = new ArrayList<Integer>();
        int id = 0;
        for (int i = 0; i < numberOfTile; i++) {
            tileIds.add(id);
            tileIds.add(id);
            id++;
            if (id > typeCount)
                id = 0;
        }
        shuffleTileIds();
    }

    private void shuffleTileIds() {
        // This is a Fisher–Yates shuffle: each step swaps position i with a random position from 0
        // to i.
        for (int i = tileIds.size() - 1; i > 0; i--) {
            int swap = new Random().nextInt(i + 1);
            int temp = tileIds.get(i);
            tileIds.set(i, tileIds.get(swap));
            tileIds.set(swap, temp);
        }
    }


    /**
     * Check the board is empty or not
     */
    public boolean isEmpty() {
        // Uses tileIds rather than the grid; the two stay in step because removeTile updates both.
        return (tileIds.size() == 0);
    }

    /**
     * Reshuffle the tile types without changing the position of the tiles
     */
    public void reshuffleGrid() {
        // Keeps every position and how many times each type appears; only which tile holds which
        // type changes. index never passes the end of the list, because tileIds has one entry per
        // non-empty cell.
        shuffleTileIds();
        int index = 0;
        for (int i = 0; i < grid.length; i++) {
            for (int j = 0; j < grid[0].length; j++) {
                if (grid[i][j] != null) {
                    grid[i][j].type = tileIds.get(index);
                    index++;
                }
            }
        }
    }

    /**
     * Remove a tile in the board
     */
    public void removeTile(Tile tile) {
        // Integer.valueOf makes remove drop one entry equal to the type, rather than the entry at
        // that index.
        tileIds.remove(Integer.valueOf(tile.type));
        // Uses the tile's own column and row, which moveTo keeps current after board moves.
        grid[tile.column][tile.row] = null;
    }

    public Tile getTile(int x, int y) {
        return grid[x][y];
    }

    public int randomTileId() {
        // Picks among the types still on the board, weighted by how many tiles each has; an empty
        // list throws.
        return tileIds.get(Settings.randomInt(0, tileIds.size() - 1));
    }

    /**
     * Move the remaining tiles according to the level's move type
     */
    public void applyMoveType(int moveType) {
        // 0 and unknown move types leave tiles in place. Pull calls take
        // exclusive ends (width, height); moveBlock and the flips take inclusive ones (width - 1,
        // height - 1).
        switch (moveType) {
            //Pull column
            case 1:
                // Case 1 packs each line of constant y towards x 0, and case 2 packs it towards
                // width - 1.
                BoardLogic.pullColumnsLow(0, width, 0, height);
                break;
            case 2:
                BoardLogic.pullColumnsHigh(0, width, 0, height);
                break;
            //Pull row
            case 3:
                // Cases 3 and 4 pack along y: case 3 towards height - 1 and case 4 towards 0.
                BoardLogic.pullRowsHigh(0, width, 0, height);
                break;
            case 4:
                BoardLogic.pullRowsLow(0, width, 0, height);
                break;
            //Pull row with line
            case 5:
                // The y range is split at height / 2; with height 7 that gives rows 0 to 2 and 3
                // to 6. Case 5 packs both halves outward, and case 6 packs them towards the split.
                BoardLogic.pullRowsLow(0, width, 0, height / 2);
                BoardLogic.pullRowsHigh(0, width, height / 2, height);
                break;
            case 6:
                BoardLogic.pullRowsHigh(0, width, 0, height / 2);
                BoardLogic.pullRowsLow(0, width, height / 2, height);
                break;
            //Pull column with line
            case 7:
                // Cases 7 and 8 split x at width / 2: case 7 packs each half outward, and case 8
                // packs them towards the middle.
                BoardLogic.pullColumnsLow(0, width / 2, 0, height);
                BoardLogic.pullColumnsHigh(width / 2, width, 0, height);
                break;
            case 8:
                BoardLogic.pullColumnsHigh(0, width / 2, 0, height);
                BoardLogic.pullColumnsLow(width / 2, width, 0, height);
                break;
            case 9:
                // Case 9 packs along x: towards 0 in the lower y half and towards width - 1 in the
                // upper half.
                BoardLogic.pullColumnsLow(0, width, 0, height / 2);
                BoardLogic.pullColumnsHigh(0, width, height / 2, height);
                break;
            //Pull row with line
            case 10:
                // Case 10 packs along y: towards height - 1 for x below width / 2, and towards 0
                // for the rest.
                BoardLogic.pullRowsHigh(0, width / 2, 0, height);
                BoardLogic.pullRowsLow(width / 2, width, 0, height);
                break;
            //All tiles move 1 unit
            case 11:
                // Cases 11 to 14 rotate the whole board one cell along x or y; a tile leaving one
                // edge reappears at the other.
                BoardLogic.moveBlock(0, width - 1, 0, height - 1, 1, 0);
                break;
            case 12:
                BoardLogic.moveBlock(0, width - 1, 0, height - 1, -1, 0);
                break;
            case 13:
                BoardLogic.moveBlock(0, width - 1, 0, height - 1, 0, 1);
                break;
            case 14:
                BoardLogic.moveBlock(0, width - 1, 0, height - 1, 0, -1);
                break;
            //Flip
            case 15:
                BoardLogic.flipHorizontal(0, width - 1, 0, height - 1);
                break;
            case 16:
                BoardLogic.flipVertical(0, width - 1, 0, height - 1);
                break;
            // move diagonally
            case 17:
                // Each index wraps on its own; with width 4, height 3 and step (1, 1), cell (3, 2)
                // goes to (0, 0).
                BoardLogic.moveBlock(0, width - 1, 0, height - 1, 1, 1);
                break;
            case 18:
                BoardLogic.moveBlock(0, width - 1, 0, height - 1, -1, -1);
                break;
            //shift halves in opposite directions
            case 19:
                // The lower half ends at height / 2 - 1 and the upper half starts at height / 2,
                // so together they cover every row once without overlap.
                BoardLogic.moveBlock(0, width - 1, 0, height / 2 - 1, 0, -1);
                BoardLogic.moveBlock(0, width - 1, height / 2, height - 1, 0, 1);
                break;
            case 20:
                BoardLogic.moveBlock(0, width - 1, 0, height / 2 - 1, 0, 1);
                BoardLogic.moveBlock(0, width - 1, height / 2, height - 1, 0, -1);
                break;
            //move block
            case 21:
                BoardLogic.moveBlock(0, width / 2 - 1, 0, height - 1, -1, 0);
                BoardLogic.moveBlock(width / 2, width - 1, 0, height - 1, 1, 0);
                break;
            case 22:
                BoardLogic.moveBlock(0, width / 2 - 1, 0, height - 1, 1, 0);
                BoardLogic.moveBlock(width / 2, width - 1, 0, height - 1, -1, 0);
                break;
            //move vertical
            case 23:
                BoardLogic.moveBlock(0, width / 2 - 1, 0, height - 1, 0, 1);
                BoardLogic.moveBlock(width / 2, width - 1, 0, height - 1, 0, -1);
                break;
            case 24:
                BoardLogic.moveBlock(0, width - 1, 0, height / 2 - 1, -1, 0);
                BoardLogic.moveBlock(0, width - 1, height / 2, height - 1, 1, 0);
                break;
            default:
                break;
        }
    }

}
