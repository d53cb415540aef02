package Model;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Test;

/** The move types of applyMoveType, and the board's save format. */
public class BoardModelTest {

    /** Rows top to bottom (y), letters left to right (x); a letter is a type, '.' an empty cell. */
    static BoardModel board(String rows) {
        String[] r = rows.split("/");
        List<String> cells = new ArrayList<>();
        for (int x = 0; x < r[0].length(); x++)
            for (int y = 0; y < r.length; y++)
                cells.add(r[y].charAt(x) == '.' ? "-1" : "" + (r[y].charAt(x) - 'a'));
        return new BoardModel(r[0].length(), r.length, 30, String.join(":", cells));
    }

    /** Draws the board back; fails when a tile's own column and row disagree with its slot. */
    static String draw(BoardModel b) {
        StringBuilder s = new StringBuilder();
        for (int y = 0; y < b.height; y++) {
            if (y > 0) s.append('/');
            for (int x = 0; x < b.width; x++) {
                Tile t = b.grid[x][y];
                if (t != null) assertTrue(t.column == x && t.row == y && t.position.x == x && t.position.y == y);
                s.append(t == null ? '.' : (char) ('a' + t.type));
            }
        }
        return s.toString();
    }

    @Test
    public void everyMoveTypePacksOrShiftsAsNamed() {
        String start = "a.b..c/...d../.e...f/g..h../....../..i.j.";
        String[] expected = {start,
            "abc.../d...../ef..../gh..../....../ij....", // 1 rows packed to x 0
            "...abc/.....d/....ef/....gh/....../....ij", // 2 to the last x
            "....../....../....../....../a.bd.c/geihjf", // 3 columns packed to the last y
            "aebdjc/g.ih.f/....../....../....../......", // 4 to y 0
            "aebd.c/.....f/....../....../....../g.ihj.", // 5 halves packed away from the middle
            "....../.....c/aebd.f/g.ihj./....../......", // 6 toward it
            "ab...c/.....d/e....f/g....h/....../i....j", // 7 left and right halves apart
            ".abc../...d../..ef../..gh../....../..ij..", // 8 together
            "abc.../d...../ef..../....gh/....../....ij", // 9 top rows left, bottom rows right
            "...djc/...h.f/....../....../a.b.../gei...", // 10 left columns down, right ones up
            "ca.b../....d./f.e.../.g..h./....../...i.j", // 11 all one x on, wrapping
            ".b..ca/..d.../e...f./..h..g/....../.i.j..", // 12 one x back
            "..i.j./a.b..c/...d../.e...f/g..h../......", // 13 one y on
            "...d../.e...f/g..h../....../..i.j./a.b..c", // 14 one y back
            "c..b.a/..d.../f...e./..h..g/....../.j.i..", // 15 mirrored in x
            "..i.j./....../g..h../.e...f/...d../a.b..c", // 16 mirrored in y
            "...i.j/ca.b../....d./f.e.../.g..h./......", // 17 diagonally on
            "..d.../e...f./..h..g/....../.i.j../.b..ca", // 18 diagonally back
            "...d../.e...f/a.b..c/..i.j./g..h../......", // 19 top half back, bottom on, each wrapping in itself
            ".e...f/a.b..c/...d../....../..i.j./g..h..", // 20 the reverse
            ".bac../....d./e..f../..g.h./....../.i...j", // 21 left half back in x, right half on
            "ba..c./.....d/..e.f./.g...h/....../i..j..", // 22 the reverse
            "..id../a.b..f/...h../.e..../g...j./.....c", // 23 left half on in y, right half back
            ".b..ca/..d.../e...f./.g..h./....../...i.j", // 24 top half back in x, bottom half on
        };
        for (int code = 0; code <= 25; code++) {
            BoardModel b = board(start);
            b.applyMoveType(code);
            assertEquals("move type " + code, code < 25 ? expected[code] : start, draw(b));
        }
    }

    @Test
    public void boardSavesAndLoadsCellByCell() {
        BoardModel b = board("ab.c/c.ba");
        assertEquals("0:2:1:-1:-1:1:2:0", b.serialize());
        assertEquals(6, b.tileIds.size());
        BoardModel loaded = new BoardModel(4, 2, 30, b.serialize());
        assertEquals("ab.c/c.ba", draw(loaded));

        // A removed tile saves as an empty cell and leaves the count of its type.
        loaded.removeTile(loaded.getTile(3, 1));
        assertEquals("ab.c/c.b.", draw(loaded));
        assertEquals(5, loaded.tileIds.size());
        assertFalse(loaded.isEmpty());

        // A reshuffle keeps the cells and the types, only mixing which is where.
        loaded.reshuffleGrid();
        String mixed = draw(loaded);
        assertEquals("ab.c/c.b.".replaceAll("[a-z]", "x"), mixed.replaceAll("[a-z]", "x"));
        List<Integer> types = new ArrayList<>(loaded.tileIds);
        Collections.sort(types);
        assertEquals("[0, 1, 1, 2, 2]", types.toString());
        char[] letters = mixed.replace(".", "").replace("/", "").toCharArray();
        java.util.Arrays.sort(letters);
        assertEquals("abbcc", new String(letters));
    }

    @Test
    public void newBoardHoldsEachTypeInPairs() {
        BoardModel b = new BoardModel(17, 8, 10);
        assertEquals(136, b.tileIds.size());
        int[] count = new int[11];
        for (Tile[] column : b.grid) for (Tile t : column) count[t.type]++;
        for (int type = 0; type <= 10; type++) assertEquals(0, count[type] % 2);
        assertEquals(14, count[0]);
        assertEquals(12, count[10]);
    }
}
