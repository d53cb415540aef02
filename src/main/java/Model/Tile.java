/*
 * A board piece holding its type and its cell, stored both as the column and row ints and as the
 * position vector that BoardLogic returns in paths.
 */
package Model;

import com.badlogic.gdx.math.Vector2;

public class Tile {
    public int type;
    public Vector2 position;
    public int column;
    public int row;

    /**
     * Stores the given vector itself, not a copy, and truncates its components to get column and
     * row.
     */
    public Tile(int _type, Vector2 _pos) {
        this.type = _type;
        this.position = _pos;
        column = (int) _pos.x;
        row = (int) _pos.y;
    }

    public Tile(int _type, int column, int row) {
        this.type = _type;
        this.column = column;
        this.row = row;
        this.position = new Vector2(column, row);
    }

    /**
     * BoardLogic calls this after each write into its array, so column, row and position stay
     * matched to the tile's cell.
     */
    public void moveTo(int nextX, int nextY) {
        column = nextX;
        row = nextY;
        position.a(nextX, nextY);
    }
}
