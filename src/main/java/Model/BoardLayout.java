package Model;

import app.game.Assets;
import app.game.UiRoot;

import com.badlogic.gdx.math.j;
import com.badlogic.gdx.math.Vector2;

// Responsible for grid size, cell position, and board scaling
// in order to convert from grid position to board position
public class BoardLayout {

	public static j viewport;
	public static float baseCellWidth;
	public static float baseCellHeight;
	public static float pieceMarginWidth, pieceMarginHeight;
	// pieceMarginWidth and pieceMarginHeight as init leaves them, before any scale.
	private static float basePieceMarginWidth, basePieceMarginHeight;
	public static float cellWidth, cellHeight;
	public static float offsetX, offsetY;
	public static float scale;
	
	// sets the board viewport and the base cell size,
	// taken from the piece sprite size minus the given values
	public static void init(float marginWidth, float marginHeight) {
		
		float boardPaddingHorizontal= 30;
		float boardWidth= UiRoot.screenWidth-2*boardPaddingHorizontal;
		float boardHeight= UiRoot.screenHeight-80;
		float offsetX= (UiRoot.screenWidth- boardWidth)/2;
		// Board area is the screen minus 30 per side horizontally and 80 vertically, centred
		// horizontally at y 12.
		viewport= new j(offsetX, 12, boardWidth, boardHeight);

		pieceMarginWidth= marginWidth;
		pieceMarginHeight= marginHeight;
		baseCellWidth= Assets.getPieceSprite("1", false).n()- pieceMarginWidth;
		baseCellHeight= Assets.getPieceSprite("1", false).o()- pieceMarginHeight;
		baseCellWidth= baseCellHeight*0.85f;
		pieceMarginWidth*=0.85f;
		basePieceMarginWidth= pieceMarginWidth;
		basePieceMarginHeight= pieceMarginHeight;
	}

	/**
	 * One scale for both axes. The tighter of the two fits decides, so the whole width×height grid
	 * fits the viewport.
	 */
	public static void updateScale(int width, int height) {
		var boardWidth= baseCellWidth*width;
		var boardHeight= baseCellHeight*height;

		scale= Math.min(viewport.e/boardWidth, viewport.f/boardHeight);
		// piece size cannot be larger than original size
		if (scale>1) scale= 1;
		pieceMarginWidth= basePieceMarginWidth*scale;
		pieceMarginHeight= basePieceMarginHeight*scale;
		cellWidth= baseCellWidth*scale;
		cellHeight= baseCellHeight*scale;
		// Leftover viewport space is split evenly, centring the grid.
		offsetX= viewport.c+ (viewport.e-cellWidth*width) /2;
		offsetY= viewport.d+ (viewport.f-cellHeight*height) /2;
	}

	/**
	 * No bounds check. Coordinates outside the grid give positions outside the board.
	 */
	public static Vector2 cellPosition(int x, int y) {
		return new Vector2(offsetX+x*cellWidth, offsetY+y*cellHeight);
	}
	
	public static Vector2 cellOrigin(int x, int y) {
		return cellPosition(x, y);
	}
	
	/**
	 * Shifts a freshly created position by half a cell each way.
	 */
	public static Vector2 cellCenter(int x, int y) {
		var position= cellOrigin(x, y);
		position.x+= cellWidth/2;
		position.y+= cellHeight/2;
		return position;
	}

}
