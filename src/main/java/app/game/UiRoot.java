/*
 * UiRoot builds the stage from four layers in draw order, on a virtual screen fitted to 1280x720.
 * Its static scale and size fields are written once, during construction. gameLayer holds two
 * sub-layers that addToGameLayer picks by index.
 */
package app.game;

import com.badlogic.gdx.e.a.b_2;
import com.badlogic.gdx.e.a.e_2;
import com.badlogic.gdx.e.a.h_2;
import com.badlogic.gdx.graphics.a_2;

public class UiRoot {

	private h_2 stage;

	public static UiRoot instance;

	public static float scaleX = 1;
	public static float scaleY = 1;
	public static float scale = 1;

	public static int screenWidth = 1280;
	public static int screenHeight = 720;

	private e_2 backgroundLayer;
	private e_2 gameLayer;
	public e_2 topLayer;

	private e_2 hudLayer;

	public UiRoot() {
		instance = this;

		computeScale();
		createLayers();
	}
	private void computeScale() {
		float s;
		float screenRatio = Settings.getHeight() / Settings.getWidth();
		// Taller than 16:9 fixes the height at 720, otherwise the width at 1280. For 1920x1200 the
		// ratio is 0.625, so s is 0.6, giving 1152x720, scaleX 0.9, scaleY 1 and scale 0.9.
		if (screenRatio > 9f/16)
			s = 720 / Settings.getHeight();
		else
			s = 1280 / Settings.getWidth();

		screenWidth = (int) (s * Settings.getWidth());
		screenHeight = (int) (s * Settings.getHeight());
		scaleX = screenWidth / 1280.0f;
		scaleY = screenHeight / 720.0f;
		scale = Math.min(scaleX, scaleY);
	}
	private void createLayers() {
		backgroundLayer = new e_2();
		
		gameLayer = new e_2();
		
		e_2 scoreLayer = new e_2();
		e_2 pauseBtnLayer = new e_2();
		
		// The order of these adds fixes which layerOrder in addToGameLayer reaches which
		// sub-layer.
		gameLayer.b(scoreLayer);
		gameLayer.b(pauseBtnLayer);
		
		hudLayer = new e_2();

		/*
		 * topLayer is added last, so it is drawn above all other layers
		 */
		topLayer = new e_2();

		// Built after computeScale, so the stage uses the fitted width and height.
		stage = new h_2(new com.badlogic.gdx.utils.c.b_2(screenWidth, screenHeight));

		stage.b(backgroundLayer);
		stage.b(gameLayer);
		stage.b(hudLayer);
		stage.b(topLayer);

		com.badlogic.gdx.g_2.d.a(stage);
		com.badlogic.gdx.g_2.d.a(true);
	}

	public void addToGameLayer(int layerOrder, b_2 actor) {
		((e_2) gameLayer.D().a(layerOrder)).b(actor);
	}
	public void addToHud(b_2 actor) {
		hudLayer.c(actor);
		hudLayer.b(actor);
	}
	public void updateStage() {
		stage.a(Settings.getDeltaTime());
	}
	public void drawStage() {
		stage.a();
	}
	public a_2 getCamera() {
		return stage.i();
	}
	public void updateViewport(int width, int height) {
		stage.f().a(width, height);
	}
}
