/*
 * Fetches the cross-promotion list on a background thread and shows a shuffled subset as AdPanel
 * banners on the top layer. A successful fetch replaces gameList as a whole through the volatile
 * field. A failed fetch prints the stack trace and keeps the previous list.
 */
package Model.moregames;

import app.game.Assets;
import app.game.HttpUtils;
import app.game.UiRoot;

import app.ui.AdPanel;

import com.badlogic.gdx.utils.m;

import com.game.GameApplication.Analytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MoreGames {
	private static String moreGamesUrl="http://api.crosspromo.example/z/com.example.moregames";
	
	public static volatile List<MoreGameInfo> gameList= new ArrayList<MoreGameInfo>();
	private static List<AdPanel> gameButtons= new ArrayList<AdPanel>();
	
	public static void loadMoreGames() {
		new Thread(
				new Runnable() {

					@Override
					public void run() {
						try {
							// The moregames.url system property, when set, replaces the built-in
							// address.
							m map= HttpUtils.fetchJson(System.getProperty("moregames.url", MoreGames.moreGamesUrl));
							m data= map.a("crossData");
							gameList= parseGames(data);
							
						} catch (Exception e) {
							e.printStackTrace();
						}

					}

				}
				).start();
	}

	private static List<MoreGameInfo> parseGames(m data) {

		List<MoreGameInfo> games= new ArrayList<MoreGameInfo>();

		for (int i=0;i<data.f;i++) {
			games.add(new MoreGameInfo(data.a(i)));			
		}
		return games;
	}
	
	public static void showMoreGames(String targetPage) {
		AdPanel.clickTarget= targetPage;
		gameButtons.clear();
		
		Collections.shuffle(gameList);
		int maxAd= Analytics.getRemoteInt("number_moreGame", 1);
		
		float adbarHeight= Assets.getSprite("popinout").o();
		
		// The banner count is the remote number_moreGame value capped at the list size, so an
		// empty list shows none. Each banner is offset by one popinout sprite height per index.
		if (maxAd>gameList.size()) maxAd= gameList.size();
		
		for (int i=0;i<maxAd;i++) {
			var ad= new AdPanel(0, i*adbarHeight, 20, UiRoot.instance.topLayer);
			ad.showMessage(gameList.get(i));
			gameButtons.add(ad);
		}
	}
	
	public static void hideMoreGames() {
		for (var b: gameButtons) {
			b.dismiss();
		}
		gameButtons.clear();
	}
}
