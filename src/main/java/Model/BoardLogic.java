/*
 * Checks whether two same-type tiles in a grid indexed [x][y] can be joined by a route of up to
 * three straight legs, and moves tiles around that grid in place. setTiles must run first, since
 * every other method reads the tiles array and the two sizes it stores. findConnectionPath uses
 * the scan helpers to find how far each tile can travel along its own line, and isLineClear to
 * test the shared lane between them. findMatchPath and findMatchingTiles run findConnectionPath
 * over every pair. The pull, moveBlock and flip methods rewrite the array and call moveTo on each
 * moved tile, so its stored cell matches its place.
 */
package Model;

import com.badlogic.gdx.g_2;
import com.badlogic.gdx.math.Vector2;

public class BoardLogic {
    /**
     * Holds the same array object passed to setTiles, so writes made here and the removals
     * BoardModel makes in its grid are seen by both.
     */
    private static Tile[][] tiles;
    /**
     * These are the sizes of the first and second index, read once in setTiles; the lanes -1 and
     * these two values lie just off the board.
     */
    private static int boardWidth;
    private static int boardHeight;

    /**
     * Must run before any other method here. The array must be non-empty and rectangular, since
     * the height is read from tiles[0] alone.
     */
    public static void setTiles(Tile[][] tileArray) {
        tiles = tileArray;
        boardWidth = tiles.length;
        boardHeight = tiles[0].length;
    }

    /**
     * Flattens the grid so that index i is cell (i % boardWidth, i / boardWidth); with boardWidth
     * 4, index 6 is (2, 1). The nested loops visit each unordered pair once and stop at the first
     * pair that findConnectionPath can join, returning only their two positions, or null when no
     * pair can be joined.
     */
    public static Vector2[] findMatchPath() {
        int totalTiles = boardWidth * boardHeight;

        for (int i = 0; i < totalTiles - 1; i++) {
            for (int j = i + 1; j < totalTiles; j++) {
                Tile firstTile = tiles[i % boardWidth][i / boardWidth];
                Tile secondTile = tiles[j % boardWidth][j / boardWidth];

                // Empty cells are skipped here, so this scan never reaches the null branch of
                // findConnectionPath.
                if (firstTile == null || secondTile == null)
                    continue;

                Vector2[] path = findConnectionPath(firstTile, secondTile);
                // The route itself is discarded; callers get only the two end positions, in scan
                // order.
                if (path != null)
                    return new Vector2[]{firstTile.position, secondTile.position};
            }
        }

        // No more match in the board
        return null;
    }

    /**
     * Walks the pairs in the same order as findMatchPath, so on the same grid both stop at the
     * same pair; this one returns the Tile objects instead of their positions, or null.
     */
    public static Tile[] findMatchingTiles() {
        int totalTiles = boardWidth * boardHeight;
        // Loop through all tiles
        for (int i = 0; i < totalTiles - 1; i++) {
            for (int j = i + 1; j < totalTiles; j++) {
                Tile firstTile = tiles[i % boardWidth][i / boardWidth];
                Tile secondTile = tiles[j % boardWidth][j / boardWidth];

                if (firstTile == null || secondTile == null)
                    continue;

                Vector2[] path = findConnectionPath(firstTile, secondTile);
                if (path != null)
                    return new Tile[]{firstTile, secondTile};
            }
        }

        // No more match in the board
        return null;
    }

    /**
     * Returns four points: one tile's position, two lane corners, then the other tile's position.
     * The tile with the smaller y comes first for a constant-x lane, and the one with the smaller
     * x for a constant-y lane. Returns null when either tile is null, the types differ or no lane
     * works. A route from horizontalPath wins over one from verticalPath, though both are always
     * computed.
     */
    public static Vector2[] findConnectionPath(Tile first, Tile second) {
        if ((first == null) || (second == null)) {
            g_2.a.a("Algorithm-> CheckValid", "BoardModel first and second is null");
            return null;
        }

        if (first.type != second.type) {
            return null;
        }

        Vector2[] p1 = horizontalPath(first, second);
        Vector2[] p2 = verticalPath(first, second);

        Vector2[] path = null;
        if (p1 != null) {
            // The copy is a new array, but its entries are the same Vector2 objects, and entries 0
            // and 3 are the tiles' own position vectors.
            path = new Vector2[]{p1[0], p1[1], p1[2], p1[3]};
        }

        if (p2 != null && p1 == null) {
            path = new Vector2[]{p2[0], p2[1], p2[2], p2[3]};
        }
        return path;
    }

    /**
     * Finds a lane of constant x that both tiles reach along their own constant-y lines, then
     * joins that lane between their y values, with corners (laneX, fromY) and (laneX, toY). The
     * lanes -1 and boardWidth lie just off the board, so a route around the edge is open whenever
     * both tiles can scan that far.
     */
    private static Vector2[] horizontalPath(Tile t1, Tile t2) {
        Vector2[] path = null;
        Tile first, second;

        // Ordering by y makes first.y equal fromY, so the corners (x, fromY) and (x, toY) sit in
        // line with first and second.
        if (t1.position.y > t2.position.y) {
            first = t2;
            second = t1;
        } else {
            first = t1;
            second = t2;
        }

        // Each scan counts the tile's own x as reachable. For a tile at x 2 with a blocker at x 0
        // in its line, scanUp gives 1; reaching the edge gives -1.
        int up1 = scanUp(first);
        int down1 = scanDown(first);
        int up2 = scanUp(second);
        int down2 = scanDown(second);

        // Range of lines both tiles can reach
        int minX = Math.max(up1, up2);
        // The overlap [minX, maxX] holds every lane both tiles can reach; when minX > maxX the
        // loop does not run and null is returned.
        int maxX = Math.min(down1, down2);

        int fromY = Math.min((int) first.position.y, (int) second.position.y);
        int toY = Math.max((int) first.position.y, (int) second.position.y);

        // Lanes are tried from low x to high. For in-board lanes only the cells strictly between
        // fromY and toY are tested, since both corners lie inside the tiles' scanned ranges; when
        // the y values differ by one or less that test is empty and passes. Lane boardWidth is
        // exempt from the test, which would index past the array.
        for (int laneX = minX; laneX <= maxX; laneX++) {
            // Lane -1 is off the board, so it needs no test and is taken without the comparison;
            // in-board lanes after it can still replace it.
            if (laneX == -1) {
                path = new Vector2[]{first.position, new Vector2(laneX, fromY), new Vector2(laneX, toY), second.position};
                continue;
            }

            // Skip lines blocked by other tiles
            if (!(laneX == boardWidth || isLineClear(fromY + 1, toY - 1, laneX, true)))
                continue;

            // Keep the shorter path
            if (path == null || first.position.d(new Vector2(laneX, fromY)) < path[0].d(path[1]))
                path = new Vector2[]{first.position, new Vector2(laneX, fromY), new Vector2(laneX, toY), second.position};

        }
        // Null when no lane in the overlap passed the test.
        return path;
    }

    /**
     * Mirror of horizontalPath with the indices swapped. The shared line has constant y, and -1
     * and boardHeight are the outer lanes.
     */
    private static Vector2[] verticalPath(Tile t1, Tile t2) {
        // Tiles are ordered by x here, so fromX is first's x and the corners are (fromX, laneY)
        // and (toX, laneY).
        Vector2[] path = null;
        Tile first, second;

        if (t1.position.x > t2.position.x) {
            first = t2;
            second = t1;
        } else {
            first = t1;
            second = t2;
        }

        // Get left and right from the pair of tiles
        int left1 = scanLeft(first);
        int right1 = scanRight(first);
        int left2 = scanLeft(second);
        int right2 = scanRight(second);

        // Range of lines both tiles can reach
        int minY = Math.max(left1, left2);
        // When minY > maxY no shared lane exists and null is returned.
        int maxY = Math.min(right1, right2);

        int fromX = Math.min((int) first.position.x, (int) second.position.x);
        int toX = Math.max((int) first.position.x, (int) second.position.x);

        // Lane boardHeight skips isLineClear, which would read past the second index; other lanes
        // test only the cells strictly between fromX and toX at that y.
        for (int laneY = minY; laneY <= maxY; laneY++) {
            // Lane -1 is taken without the test or the comparison, and later lanes may replace it.
            if (laneY == -1) {
                path = new Vector2[]{first.position, new Vector2(fromX, laneY), new Vector2(toX, laneY), second.position};
                continue;
            }

            // Skip lines blocked by other tiles
            if (!(laneY == boardHeight || isLineClear(fromX + 1, toX - 1, laneY, false)))
                continue;

            // Keep the shorter path
            if (path == null || first.position.d(new Vector2(fromX, laneY)) < path[0].d(path[1]))
                path = new Vector2[]{first.position, new Vector2(fromX, laneY), new Vector2(toX, laneY), second.position};

        }
        return path;
    }

    /**
     * Checks cells start to end inclusive along one line: with isVertical the first index is fixed
     * at position and the second varies, otherwise the second is fixed. An empty range (start >
     * end) returns true, so tiles on neighbouring lines pass.
     */
    private static boolean isLineClear(int start, int end, int position, boolean isVertical) {
        for (int i = start; i <= end; i++) {
            Tile tile;
            if (isVertical) {
                tile = tiles[position][i];
            } else {
                tile = tiles[i][position];
            }
            if (tile != null)
                return false;
        }
        return true;
    }

    /**
     * Moves left from a tile's position until another tile or the end of the line
     */
    private static int scanLeft(Tile t) {
        // Steps the second index down from the tile's own y, at its fixed x. It returns the last
        // empty y before a blocker, which is the tile's own y when the next cell is occupied, or
        // -1 when it runs off the board; y 3 with a tile at y 1 gives 2.
        int left = (int) t.position.y;
        int currentX = (int) t.position.x;
        while (true) {
            left = left - 1;
            if (left < 0) {
                left = -1;
                break;
            }

            if (tiles[currentX][left] != null) {
                left = left + 1;
                break;
            }
        }
        return left;
    }

    /**
     * Moves right from a tile's position until another tile or the end of the line
     */
    private static int scanRight(Tile t) {
        // Runs off the board to boardHeight rather than boardHeight - 1, marking the outer lane.
        int right = (int) t.position.y;
        int currentX = (int) t.position.x;

        while (true) {
            right = right + 1;
            if (right >= boardHeight) {
                right = boardHeight;
                break;
            }

            if (tiles[currentX][right] != null) {
                right = right - 1;
                break;
            }
        }
        return right;
    }

    /**
     * Moves up from a tile's position until another tile or the end of the line
     */
    private static int scanUp(Tile t) {
        // Works on the first index at a fixed y and returns the smallest reachable x, or -1 when
        // the line is clear to the edge.
        int currentY = (int) t.position.y;
        int up = (int) t.position.x;
        while (true) {
            up = up - 1;
            if (up < 0) {
                up = -1;
                break;
            }

            if (tiles[up][currentY] != null) {
                up = up + 1;
                break;
            }
        }
        return up;
    }

    /**
     * Moves down from a tile's position until another tile or the end of the line
     */
    private static int scanDown(Tile t) {
        // Returns the largest reachable x, or boardWidth when the line is clear to the edge; these
        // edge values let the path search use lanes off the board.
        int currentY = (int) t.position.y;
        int down = (int) t.position.x;

        while (true) {
            down = down + 1;
            if (down >= boardWidth) {
                down = boardWidth;
                break;
            }

            if (tiles[down][currentY] != null) {
                down = down - 1;
                break;
            }
        }
        return down;
    }

    /**
     * The source cell must hold a tile, since moveTo is called on it. The target is overwritten,
     * and the callers here only pass empty targets.
     */
    private static void moveTile(int targetX, int targetY, int sourceX, int sourceY) {
        tiles[targetX][targetY] = tiles[sourceX][sourceY];
        tiles[targetX][targetY].moveTo(targetX, targetY);
        tiles[sourceX][sourceY] = null;
    }

    /**
     * Bring the tiles to the lower part
     */
    public static void pullColumnsLow(int startX, int endX, int startY, int endY) {

        // For each y in [startY, endY), packs the tiles on that line towards startX along the
        // first index, keeping their order; the end bounds are exclusive. index marks the lowest
        // gap and n searches past it for the next tile.
        for (int j = startY; j < endY; j++) {

            int index = startX;
            while (index < endX) {
                if (tiles[index][j] == null) {
                    break;
                }
                index++;
            }

            // Worked example with x 0..4 holding A, empty, B, empty, C: index starts at 1 and B
            // moves there; index advances to 2 (B's old cell), then C moves to 2, giving A, B, C,
            // empty, empty. A line with no gap leaves index at endX, and nothing moves.
            int n = index + 1;
            while (n < endX) {
                if (tiles[n][j] != null) {
                    moveTile(index, j, n, j);
                    // After a move, the next gap lies at or before n, because n's cell was just
                    // emptied.
                    while (index < endX) {
                        if (tiles[index][j] == null) {
                            break;
                        }
                        index++;
                    }
                    // n restarts at the new gap, which is empty, so the next pass steps past it.
                    n = index;
                } else {
                    n++;
                }
            }
        }
    }

    /**
     * Bring the tiles to the higher part
     */
    public static void pullColumnsHigh(int startX, int endX, int startY, int endY) {

        // Mirror of pullColumnsLow: index starts at endX - 1, so tiles pack towards endX - 1 with
        // their order kept.
        for (int j = startY; j < endY; j++) {
            int index = endX - 1;
            while (index >= startX) {
                if (tiles[index][j] == null) {
                    break;
                }
                index--;
            }

            int n = index - 1;
            while (n >= startX) {
                if (tiles[n][j] != null) {
                    moveTile(index, j, n, j);
                    while (index >= startX) {
                        if (tiles[index][j] == null) {
                            break;
                        }
                        index--;
                    }
                    n = index;
                } else {
                    n--;
                }
            }
        }
    }

    /**
     * Pull the tiles of each row towards endY
     */
    public static void pullRowsHigh(int startX, int endX, int startY, int endY) {

        // Packs along the second index instead: for each x in [startX, endX), tiles move towards
        // endY - 1 in order.
        for (int i = startX; i < endX; i++) {
            int index = endY - 1;
            while (index >= startY) {
                if (tiles[i][index] == null) {
                    break;
                }
                index--;
            }

            int n = index - 1;
            while (n >= startY) {
                if (tiles[i][n] != null) {
                    moveTile(i, index, i, n);
                    while (index >= startY) {
                        if (tiles[i][index] == null) {
                            break;
                        }
                        index--;
                    }
                    n = index;
                } else {
                    n--;
                }
            }
        }
    }

    /**
     * Pull the tiles of each row towards startY
     */
    public static void pullRowsLow(int startX, int endX, int startY, int endY) {

        // For each x in [startX, endX), tiles move towards startY in order; a line with no empty
        // cell is left as it is.
        for (int i = startX; i < endX; i++) {
            int index = startY;
            while (index < endY) {
                if (tiles[i][index] == null) {
                    break;
                }
                index++;
            }

            int n = index + 1;
            while (n < endY) {
                if (tiles[i][n] != null) {
                    moveTile(i, index, i, n);
                    while (index < endY) {
                        if (tiles[i][index] == null) {
                            break;
                        }
                        index++;
                    }
                    n = index;
                } else {
                    n++;
                }
            }
        }
    }

    /**
     * Move a block of tiles, wrapping around at its edges
     */
    public static void moveBlock(int startX, int endX, int startY, int endY, int dx, int dy) {
        // Bounds here are inclusive, hence the + 1. The block is copied first because the writes
        // below overwrite cells that have not been read yet; without the copy, a tile could be
        // moved twice or lost.
        Tile[][] _block = new Tile[endX - startX + 1][endY - startY + 1];

        for (int i = 0; i < _block.length; i++) {
            for (int j = 0; j < _block[0].length; j++) {
                _block[i][j] = tiles[startX + i][startY + j];
            }
        }

        for (int i = startX; i <= endX; i++) {
            for (int j = startY; j <= endY; j++) {
                int currentI = i;
                int currentJ = j;

                // An out-of-range coordinate jumps to the opposite edge. For the steps -1, 0 and 1
                // that BoardModel passes, this gives a one-cell rotation: with x 0..3 and dx 1,
                // the tile at 3 goes to 0.
                currentI = currentI + dx;
                if (currentI < startX)
                    currentI = endX;
                if (currentI > endX)
                    currentI = startX;

                currentJ = currentJ + dy;
                if (currentJ < startY)
                    currentJ = endY;
                if (currentJ > endY)
                    currentJ = startY;

                // Every cell of the block is rewritten, empty ones included, so gaps rotate along
                // with the tiles.
                tiles[currentI][currentJ] = _block[i - startX][j - startY];
                if (tiles[currentI][currentJ] != null) {
                    tiles[currentI][currentJ].moveTo(currentI, currentJ);
                }
            }
        }

    }

    /**
     * Mirror the area along the first index
     */
    public static void flipHorizontal(int startX, int endX, int startY, int endY) {
        // Swaps each of the first width / 2 columns with its mirror. With width 5, 0 swaps with 4
        // and 1 with 3, and the middle column stays.
        int width = endX - startX + 1;
        for (int i = 0; i < width / 2; i++) {
            for (int j = startY; j <= endY; j++) {
                swapTiles(startX + i, j, startX + width - i - 1, j);
            }
        }
    }

    /**
     * Mirror the area along the second index
     */
    public static void flipVertical(int startX, int endX, int startY, int endY) {
        // Does the same on the second index: height 4 swaps 0 with 3 and 1 with 2.
        int height = endY - startY + 1;
        for (int j = 0; j < height / 2; j++) {
            for (int i = startX; i <= endX; i++) {
                swapTiles(i, startY + j, i, startY + height - j - 1);
            }
        }
    }

    /**
     * Either cell may be empty. moveTo is called only on a tile that lands in a cell, so each
     * moved tile's coordinates match its new place.
     */
    private static void swapTiles(int firstX, int firstY, int secondX, int secondY) {
        Tile temp = tiles[firstX][firstY];

        tiles[firstX][firstY] = tiles[secondX][secondY];
        if (tiles[firstX][firstY] != null) {
            tiles[firstX][firstY].moveTo(firstX, firstY);
        }
        tiles[secondX][secondY] = temp;
        if (tiles[secondX][secondY] != null) {
            tiles[secondX][secondY].moveTo(secondX, secondY);
        }
    }


}
