package com.game;

import com.badlogic.gdx.e.a.Scene;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/**
 * The start command (`mvn test -Pstart`), not a test: starts the cross-promo stand-in server and
 * points the game at it (unless -Dmoregames.url is given), then runs the launcher under
 * Robolectric, its host, for game.seconds seconds, printing what the game logs and the texts it
 * shows; with -Dgame.play it then taps PLAY.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Game.SCREEN)
public class GameStart {
    @Test
    public void start() throws Exception {
        ShadowLog.stream = System.out;
        HttpServer server = null;
        if (System.getProperty("moregames.url") == null) {
            server = promo.PromoServer.start(0, new File("stubs/promo"));
            System.setProperty("moregames.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/games.json");
        }
        int seconds = Integer.getInteger("game.seconds", 10);
        Game game = Game.start();
        System.out.println("[screen] " + Scene.texts());
        for (int s = 1; s < seconds; s++) {
            game.run(1);
            System.out.println("[screen] " + Scene.texts());
        }
        if (System.getProperty("game.play") != null) {
            game.tap("PLAY");
            game.run(2);
            System.out.println("[screen after PLAY] " + Scene.texts());
        }
        if (server != null) server.stop(0);
    }
}
