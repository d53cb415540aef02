/*
 * Turns two taps on board buttons into a match attempt. A second tap on the same button deselects
 * it; a tap on another button asks LevelModel.findPath for a link. A found link is drawn as a
 * laser through cell centres, adds 5 points, removes the pair from the model and saves at once.
 * After a short delay the buttons leave the board, a link or match effect plays, the rocket
 * special runs, and the board is reshuffled or the level cleared.
 */
package app;

import Model.BoardLayout;
import Model.BoardModel;
import Model.LevelModel;

import app.core.AudioManager;
import app.laser.LaserChain;
import app.game.Assets;
import app.game.ParticleEffectActor;
import app.ui.ComboLabel;
import app.ui.LevelButton;
import app.ui.Trail;

import com.badlogic.gdx.e.a.e_2;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.ak;

import game.popup.GameStage;
import game.popup.RocketSequence;

public class PieceSelector {

	public static PieceSelector instance;
	/**
	 * secondSelected is set only during a second tap and is null again when selectPiece returns.
	 */
	private LevelButton firstSelected = null;
	private LevelButton secondSelected = null;
	private Trail trail;
	private LaserChain laserChain;

	/**
	 * GameStage.instance must already exist, because the trail and the laser attach to its overlay
	 * group.
	 */
	public PieceSelector() {
		instance = this;

		loadStage();
		trail= new Trail(GameStage.instance.overlayGroup);
		laserChain= new LaserChain(GameStage.instance.overlayGroup);
	}
	private void loadStage() {
	}
	/**
	 * Reads BoardLayout.scale, so it must be called after updateScale.
	 */
	public void updateTrailWidth() {	
		trail.setLineWidth(BoardLayout.scale);
	}

	public void release() {
	}

	public void selectPiece(LevelButton button) {
		
		if (!GameManager.canInteract)
			return;

		if (firstSelected == null) {
			firstSelected = button;
			firstSelected.cover.b(true);
			AudioManager.playSound("select");
		} else {
			secondSelected = button;
			secondSelected.cover.b(true);
			if (firstSelected != secondSelected) {
				tryMatch();
			} else {
				// deselect
				AudioManager.playSound("select");
				clearSelection();
			}
		}
	}

	private void tryMatch() {
		var firstTile= firstSelected.levelData;
		var secondTile= secondSelected.levelData;
		// A null result means no link. Non-null points go through convertPath before the laser
		// receives them.
		var points = LevelModel.instance.findPath(firstTile, secondTile);

		if (points!= null) {
			// The buttons are copied to locals because the fields are cleared before the delayed
			// onMatched runs.
			var first= firstSelected;
			var second= secondSelected;

			convertPath(points);
			laserChain.setPath(points);
			ComboLabel.instance.registerHit();
			GameManager.instance.addScore(5);
			// The model loses the pair and is saved before the buttons are visibly removed.
			LevelModel.instance.removeTiles(firstTile, secondTile);
			GameManager.instance.saveProgress();
			first.markMatched();
			second.markMatched();

			ak.b(new ak.a_2() {
				@Override
				public void run() {
					onMatched(first, second);
				}
			}, 0.2f);
			firstSelected = null;
			secondSelected = null;

		} else {
			// On a failed link the first button is uncovered and the second becomes the new first.
			// Tapping A then an unlinked B leaves only B selected.
			firstSelected.cover.b(false);
			firstSelected = secondSelected;
			firstSelected.cover.b(true);
			secondSelected = null;
			AudioManager.playSound("select");
		}
	}
	
	private void convertPath(Vector2[] list) {
		for (int i = 0; i < list.length; i++) {
			// Cell (2,3) centres at offsetX+2.5·cellWidth, offsetY+3.5·cellHeight; the int casts
			// drop any fraction.
			var pos= BoardLayout.cellCenter((int) list[i].x, (int) list[i].y);
			list[i].a(pos);
		}
	}
	
	private void playMatchEffect(LevelButton b1, LevelButton b2){
		b1.shrinkOut();
		b2.shrinkOut();
		e_2 board= GameStage.instance.overlayGroup;

		new ParticleEffectActor("effect3", b1.f(1), b1.g(1), board).start(true);			
		new ParticleEffectActor("effect3", b2.f(1), b2.g(1), board).start(true);			

	}

	private void onMatched(final LevelButton first, final LevelButton second) {
		release();

		// Buttons are removed and the board is laid out before any effect starts. When tryLinkMove
		// returns false, the plain match effect plays instead.
		GameBoard.instance.removeBlock(first);
		GameBoard.instance.removeBlock(second);		
		GameBoard.instance.layoutBlocks();

		// if no link effect, create match effect
		if (!tryLinkMove(first, second))
			playMatchEffect(first, second);

		AudioManager.playSound("glass");
		checkSpecial(first, second);

		// A true result means the board was reshuffled and must be laid out again. The empty check
		// comes last, after every removal and shuffle.
		if (LevelModel.instance.shuffleUntilPlayable()) {
			GameBoard.instance.layoutBlocks();

			AudioManager.playSound("makenew");
		}
		if (LevelModel.instance.isBoardEmpty()) {
			GameManager.instance.onLevelClear();
		}
	}

	private void checkSpecial(LevelButton firstButton,
			LevelButton secondButton) {
		var firstTile= firstButton.levelData;
		
		// create rocket if the first one is rocket
		if (firstTile.type!= 4) return;
		if (BoardModel.current.tileIds.size()<=2) return;
		
		var fromPos= new Vector2(firstButton.f(1), firstButton.g(1));
		var toPos= new Vector2(secondButton.f(1), secondButton.g(1));
		var targets= GameBoard.instance.pickPair();

		// The finishing callback repeats the reshuffle and empty-board checks after the rocket,
		// then saves.
		new RocketSequence().launchBetween(fromPos, targets[0], toPos, targets[1], new Runnable() {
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

	private boolean tryLinkMove(LevelButton one, LevelButton two) {
		// Only types 2, 12 and 14 move together. Both buttons head for middle, but only the first
		// carries priority, so the bonus and the effect happen once per pair.
		var type= one.levelData.type;
		// not in range of link effect
		if (!(type== 2||type== 14||type== 12)) return false; 

		var origin= new Vector2(one.f(1), one.g(1));
		var destination= new Vector2(two.f(1), two.g(1));
		var middle= new Vector2(origin);
		middle.c(destination).a(0.5f);

		moveOut(one, middle, true);
		moveOut(two, middle, false);

		return true;
	}

	/**
	 * When the queued action's callback runs, the priority button adds 5 more points, so a linked
	 * pair scores 10 in total. It also spawns effect1 at the meeting point showing the sprite for
	 * type plus one.
	 */
	private void moveOut(final LevelButton button, final Vector2 pos, final boolean priority) {
		
	    GameStage.instance.overlayGroup.b(button);
		button.a(com.badlogic.gdx.scenes.scene2d.actions.Actions.a(com.badlogic.gdx.scenes.scene2d.actions.Actions.a(pos.x, pos.y, 1, 0.2f),
				new com.badlogic.gdx.e.a.a_2() {
			@Override
			public boolean a(float arg0) {
				button.d();
				if (priority) {
					GameManager.instance.addScore(5);

					// link effect
					ParticleEffectActor effect = new ParticleEffectActor("effect1", pos.x, pos.y, GameStage.instance.overlayGroup);
					int nextIndex= button.levelData.type+1;
					if (nextIndex==14) {
						AudioManager.playSound("phao2");
					}
					
					effect.addSprite(1, Assets.getPieceSprite(""+nextIndex,true));
					effect.start(true);
				}
				return true;
			}
		}));				
	}

	/**
	 * Works with zero, one or two buttons selected and always leaves both fields null.
	 */
	public void clearSelection() {
		if (firstSelected != null)
			firstSelected.cover.b(false);
		if (secondSelected != null)
			secondSelected.cover.b(false);
		firstSelected = null;
		secondSelected = null;
	}
}
