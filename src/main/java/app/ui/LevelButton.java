/*
 * Shows one board piece bound to a Tile. Its position comes from BoardLayout.cellOrigin at the
 * tile's column and row, and its sprite from the piece sprite named by the tile type plus one.
 * refresh re-reads the tile after the model changes, swaps the sprite and animates the piece to
 * its cell over 0.4. playTapEffect plays the "glass" sound, starts an "effect3" particle effect at
 * the centre and shrinks the piece image over 0.2. markMatched stops further taps.
 */
package app.ui;

import Model.BoardLayout;
import Model.Tile;

import app.core.ActionUtils;
import app.core.AudioManager;
import app.game.Assets;
import app.game.ParticleEffectActor;
import app.game.UiFactory;

import com.badlogic.gdx.e.a.a_2;
import com.badlogic.gdx.e.a.b.d_2;
import com.badlogic.gdx.e.a.c.j;
import com.badlogic.gdx.e.a.e_2;
import com.badlogic.gdx.graphics.g2d.m;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Touchable;

public class LevelButton extends e_2 {
	static public int removedCount;

	public Tile levelData;
	public d_2 cover;
	private int tapCount = 0;
	private String numberText;
	private d_2 pieceImage;

	public LevelButton(Tile tile) {
		this.levelData = tile;

		c(BoardLayout.cellWidth, BoardLayout.cellHeight);
		h(1);
		fitToCell();
		// Sprite names are one-based: a tile of type 0 uses piece sprite "1".
		numberText = (levelData.type + 1) + "";

		// The piece image sits lower by pieceMarginHeight and is larger than the cell by both
		// margins, so it can overhang the cell.
		pieceImage = UiFactory.addImage(
				Assets.getPieceSprite(numberText, true), 0, -BoardLayout.pieceMarginHeight,
				12, BoardLayout.cellWidth + BoardLayout.pieceMarginWidth,
				BoardLayout.cellHeight + BoardLayout.pieceMarginHeight, this);

		// applyIcon resets the image size and drawable together; refresh reuses it so a type
		// change keeps the enlarged size.
		applyIcon(Assets.getPieceSprite(numberText, true));
		cover = UiFactory.addImage(Assets.getSprite("cover"), n(), o(), this);

		cover.b(false);
	}

	private void applyIcon(m s) {

		pieceImage.c(BoardLayout.cellWidth + BoardLayout.pieceMarginWidth,
				BoardLayout.cellHeight + BoardLayout.pieceMarginHeight);
		pieceImage.a(new j(s));
		pieceImage.h(1);

	}

	private void fitToCell() {

		// Construction places the button straight at its cell, while refresh moves it there with
		// an animation.
		Vector2 p = BoardLayout.cellOrigin(levelData.column, levelData.row);

		a(p.x, p.y);
	}

	public void moveTo(float x, float y, float d) {
		ActionUtils.moveToAligned(this, x, y, 12, d, com.badlogic.gdx.math.Interpolation.b, null);
	}

	public void refresh() {

		numberText = (levelData.type + 1) + "";

		applyIcon(Assets.getPieceSprite(numberText, true));

		Vector2 p = BoardLayout.cellOrigin(levelData.column,
				levelData.row);

		// The 0.4 animation moves the button from wherever it is now, so calling refresh again
		// mid-move starts a new move from the current spot.
		moveTo(p.x, p.y, 0.4f);
	}

	public void shrinkOut() {

		// Only the piece image shrinks; once that finishes, the callback acts on the button
		// itself.
		ActionUtils.scaleTo(pieceImage, 0, 0, 0.2f, com.badlogic.gdx.math.Interpolation.e,
				new a_2() {
					@Override
					public boolean a(float delta) {
						LevelButton.this.f(0);
						return true;
					}
				});

	}

	/**
	 * A matched piece takes no more taps while it waits to leave the board.
	 */
	public void markMatched() {
		a(Touchable.disabled);
	}

	public void playTapEffect() {
		AudioManager.playSound("glass");
		new ParticleEffectActor("effect3", n() / 2, o() / 2, this)
				.start(true);
		shrinkOut();
	}

}
