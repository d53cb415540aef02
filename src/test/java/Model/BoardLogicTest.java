/*
 * Checks BoardLogic's join search on boards drawn as text rows. link builds the grid, passes it to
 * BoardLogic.setTiles and prints the four returned points as "x,y" pairs, or null when no join
 * exists. Lower-case letters are the two ends and upper-case letters are blockers. A coordinate of
 * -1, or one equal to the board's width or height, is a lane just outside the board.
 */
package Model;

import static org.junit.Assert.*;

import com.badlogic.gdx.math.Vector2;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

/** Path rules: at most two turns, through empty cells or the lanes just outside the board. */
public class BoardLogicTest {

    /** Rows top to bottom (y), letters left to right (x). Joins the first and last lower-case tile. */
    private static String link(String... rows) {
        // The grid is indexed [x][y], so its first size is the row length; '.' cells stay null.
        Tile[][] grid = new Tile[rows[0].length()][rows.length];
        List<Tile> ends = new ArrayList<>();
        for (int y = 0; y < rows.length; y++)
            for (int x = 0; x < rows[0].length(); x++) {
                char c = rows[y].charAt(x);
                if (c == '.') continue;
                grid[x][y] = new Tile(c, x, y);
                // Ends are gathered row by row, so the tiles joined are the first and last
                // lower-case tiles in that order; in "ab" they differ in type.
                if (Character.isLowerCase(c)) ends.add(grid[x][y]);
            }
        BoardLogic.setTiles(grid);
        Vector2[] path = BoardLogic.findConnectionPath(ends.get(0), ends.get(ends.size() - 1));
        if (path == null) return null;
        StringBuilder s = new StringBuilder();
        for (Vector2 p : path) s.append(s.length() > 0 ? " " : "").append((int) p.x).append(',').append((int) p.y);
        return s.toString();
    }

    @Test
    public void straightLines() {
        // A straight join still yields four points. For adjacent tiles the corners sit on the
        // ends, and for "a..a" both corners are at 1,0.
        assertEquals("0,0 0,0 1,0 1,0", link("aa"));
        assertEquals("0,0 1,0 1,0 3,0", link("a..a"));
        assertEquals("0,1 1,1 1,1 2,1", link("CDC", "a.a", "CDC"));
        assertNull("a tile between, no way round", link("CDC", "aBa", "CDC"));
        assertNull("types differ", link("ab"));
    }

    @Test
    public void oneAndTwoTurns() {
        // One turn through the empty corner at 2,1; the second corner repeats the end.
        assertEquals("1,1 2,1 2,2 2,2", link("BBBB", "Ba.B", "BCaB", "BBBB"));
        assertNull("both corners taken", link("BBBB", "BaDB", "BCaB", "BBBB"));
        // The C at 2,2 closes row 2, so the path climbs to row 1 instead.
        assertEquals("1,3 1,1 3,1 3,3", link("BBBBB", "B...B", "B.C.B", "BaBaB", "BBBBB"));
        assertEquals("the shorter of two ways", "1,3 1,2 3,2 3,3", link("BBBBB", "B...B", "B...B", "BaBaB", "BBBBB"));
        assertNull("three turns", link("BBBBB", "Ba.BB", "BB..B", "BBBaB", "BBBBB"));
    }

    @Test
    public void lanesOutsideTheBoard() {
        // On these boards, rows -1 and 2 and columns -1 and 2 lie just outside the board.
        assertEquals("0,0 0,-1 2,-1 2,0", link("aBa", "CCC"));
        assertEquals("0,1 0,2 2,2 2,1", link("CCC", "aBa"));
        assertEquals("0,0 -1,0 -1,2 0,2", link("aC", "BC", "aC"));
        assertEquals("1,0 2,0 2,2 1,2", link("Ca", "CB", "Ca"));
        assertNull("only one end reaches the lane", link("aBC", "CCa"));
    }

    @Test
    public void findsTheFirstJoinablePairOrNone() {
        // Called only to set the grid. Each a has b tiles on both of its corners, and each b has a
        // tiles, so no pair joins.
        link("ab", "ba");
        assertNull(BoardLogic.findMatchingTiles());
        assertNull(BoardLogic.findMatchPath());
        link("ba", "ab", "cc"); // the a and b pairs are cut off by each other
        Tile[] pair = BoardLogic.findMatchingTiles();
        assertEquals("(0.0,2.0) (1.0,2.0)", pair[0].position + " " + pair[1].position);
        assertEquals(pair[1].position, BoardLogic.findMatchPath()[1]);
    }
}
