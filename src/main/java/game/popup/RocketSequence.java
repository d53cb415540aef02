/*
 * Animates rockets flying onto level buttons. launchBetween sends one rocket from each of two
 * positions to its button and finishes when the first rocket lands. launchAll lines up one rocket
 * per button along the bottom, waits until every rocket is in place, then flies each one up above
 * the screen and down onto its button. It finishes when all of them have landed. The finishing
 * step calls hide() and then the onComplete callback stored by either launch method. show() clears
 * GameManager.canInteract and hide() restores it.
 */
package game.popup;

import app.GameManager;
import app.core.ArcMoveAction;
import app.core.AudioManager;
import app.game.Settings;
import app.game.UiRoot;
import app.ui.ComboLabel;
import app.ui.LevelButton;
import app.ui.RocketTrail;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.e.a.a_2;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.utils.Align;

import java.util.ArrayList;
import java.util.List;

public class RocketSequence extends Popup
{
    /**
     * Holds the most recently constructed instance; each construction overwrites it.
     */
    public static RocketSequence instance;
    private Runnable onComplete;
    /**
     * Starts set, is cleared by show() and set again by the first hide(), so a hide() with no
     * show() before it (launchBetween) returns early.
     */
    private boolean hidden = true;

    /**
     * pendingRockets counts rockets still to land and remainingRockets counts rockets still to
     * reach the row. launchAll starts both at buttons.size().
     */
    private int pendingRockets = 0;
    /**
     * Holds one flight closure per queued rocket. They all run together once the last rocket
     * reaches the row.
     */
    private List<Runnable> pendingLaunches = new ArrayList<Runnable>();

    private int remainingRockets = 0;

    public RocketSequence()
    {
        instance = this;
        this.a(Touchable.disabled);
    }

    public void launchBetween(Vector2 fromPosition, LevelButton fromButton, Vector2 toPosition, LevelButton toButton, Runnable callback)
    {
        // Only the rocket from fromPosition ends the sequence. The rocket sent to toButton just
        // lands and plays its tap effect. Both rockets are added to GameStage's hudGroup, not to
        // panel.
        onComplete = callback;
        fromButton.f();
        toButton.f();
        launchRocket(fromPosition, fromButton, true);
        launchRocket(toPosition, toButton, false);
    }

    private void launchRocket(Vector2 position, LevelButton button, boolean finishesSequence)
    {
        Vector2 buttonPos = new Vector2(button.f(Align.center), button.g(Align.center));
        RocketTrail rocket  = new RocketTrail("rocket2", position.x, position.y, Align.center, GameStage.instance.hudGroup);
        rocket.f(0.0f);

        //set rotation
        Vector2 v = new Vector2(buttonPos);
        v.b(position);
        rocket.g(v.d()-90);

        //sequence
        ParallelAction ac = Actions.b(Actions.a(0.6f,0.6f, 0.5f, Interpolation.K), Actions.a(Actions.a(0.2f), new a_2(){
            @Override
            public boolean a(float delta) {
                rocket.startTrail();
                return true;
            }
        }));
        // The arc gets a random fraction between 0.05 and 0.2 for offsetPoint, so repeated
        // launches curve differently.
        Vector2 v_ = offsetPoint(position, buttonPos, Settings.randomFloat(0.05f, 0.2f));
        rocket.a(Actions.a(ac,
                Actions.a(new a_2() {
            @Override
            public boolean a(float delta) {
                AudioManager.playSound("rocketlaunch");
                return true;
            }
        }, ArcMoveAction.create(buttonPos.x, buttonPos.y,v_.x, v_.y, 0.3f, Interpolation.a)),
                    new a_2() {
            // onComplete is read from the field when the rocket lands, so a later launch call that
            // stores a new callback replaces the one this rocket will run.
            @Override
            public boolean a(float delta) {
                rocket.d();
                button.playTapEffect();
                if (finishesSequence)
                {
                    ComboLabel.instance.registerHit();
                    hide();
                    onComplete.run();
                }
                return true;
            }
        }));
    }

    public void launchAll(List<LevelButton> buttons, Runnable callback)
    {
        // Example with 4 buttons, with x the screen centre: rockets sit at x+40, x-40, x+120 and
        // x-120, at y 50. With 3 buttons, the first sits at x and the others at x+80 and x-80. An
        // empty list queues no rocket, so neither hide() nor onComplete runs from this call.
        onComplete = callback;
        for (LevelButton button: buttons)
        {
            panel.b(button);
        }

        // Drops closures left from an earlier launchAll before the new ones are added.
        pendingLaunches.clear();

        pendingRockets = buttons.size();
        remainingRockets = pendingRockets;
        float x = UiRoot.screenWidth/2;
        int n = pendingRockets;
        float deltaX = 0;
        int i = 0;
        // m is the number of right and left pairs; with an odd count, the single centre rocket
        // takes index 0 first.
        int m = pendingRockets/2;
        if (n%2!=0)
        {
            deltaX = 0;
            i = 1;
            queueRocket(0, x, 50, Align.center, buttons.get(0), 0.1f);
        }
        else
        {
            deltaX = 40;
        }

        for (int c=1;c<=m;c++)
        {
            // Queue delays grow by 0.1 s per index, so rockets enter the row one after another in
            // index order.
            queueRocket(i, x + 80 * c - deltaX, 50,Align.center, buttons.get(i), (i+1)*0.1f);
            i++;
            queueRocket(i, x - 80 * c + deltaX, 50,Align.center, buttons.get(i), (i+1)*0.1f);
            i++;
        }

        show();
    }

    private void queueRocket(int index, float x, float y, int anchor, LevelButton button, float delay)
    {
        Vector2 rowPoint = new Vector2(x, y);
        // skyPoint lies 400 above the screen top with a random horizontal shift of up to 300
        // either way. It is computed here so that the rocket's starting angle and its later flight
        // use the same point.
        Vector2 skyPoint = new Vector2(Settings.randomFloat(-300,300)+x, UiRoot.screenHeight + 400);
        Vector2 buttonPoint = new Vector2(button.f(Align.center), button.g(Align.center));
        Vector2 v = new Vector2(skyPoint);
        v.b(rowPoint);

        // The rocket starts at x with y 0 and is anchored at the top, then moves to the row point
        // in 0.2 s.
        RocketTrail rocket  = new RocketTrail("rocket", x,0,Align.top, panel);
        rocket.g(v.d()-90);
        rocket.h(Align.center);

        DelayAction delay_ = Actions.a(delay);
        a_2 action1 = new a_2() {
            @Override
            public boolean a(float delta) {
                AudioManager.playSound("rocketonboard");
                return true;
            }
        };
        MoveToAction moveTo = Actions.a(x, y, anchor, 0.2f, Interpolation.K);
        DelayAction delay1 = Actions.a(1.0f);
        a_2 action3 = new a_2() {
            @Override
            public boolean a(float delta) {
                rocket.startTrail();
                // The rocket whose arrival brings the count to 0 runs every stored flight, its own
                // included.
                remainingRockets--;
                if (remainingRockets<=0)
                {
                    for (Runnable action: pendingLaunches)
                    {
                        action.run();
                    }
                }
                return true;
            }
        };

        pendingLaunches.add(new Runnable() {
            @Override
            public void run() {
                // The flight delay is index*0.1 s, so rockets take off in the same order in which
                // they entered the row.
                flyRocket(button, rocket, rowPoint, skyPoint, buttonPoint, index * 0.1f);
            }
        });

        rocket.a(Actions.a(
                delay_,
                action1,
                moveTo,
                delay1,
                action3
        ));
    }

    private void flyRocket(LevelButton button, RocketTrail rocket, Vector2 rowPoint,Vector2 skyPoint,Vector2 buttonPoint, float delay)
    {
        // Sequence: the delay, the launch sound, a 0.2 s arc to skyPoint while scaling to 2, a 0.8
        // s pause, then a 0.3 s arc down to the button while scaling to 0.4, and finally the
        // landing step.
        DelayAction delay_ = Actions.a(delay);
        Vector2 v_ = offsetPoint(rowPoint, skyPoint, Settings.randomFloat(0.2f, 0.5f));
        ArcMoveAction move1 = ArcMoveAction.create(skyPoint.x, skyPoint.y, v_.x,v_.y,0.2f, Interpolation.a);
        ScaleToAction scaleTo = Actions.a(2.0f, 2.0f, 0.2f);
        ParallelAction ac = Actions.b(move1, scaleTo);
        DelayAction delay1 = Actions.a(0.8f);
        a_2 action1 = new a_2() {
            @Override
            public boolean a(float delta) {
                AudioManager.playSound("rocketlaunch");
                return true;
            }
        };

        Vector2 v1_ = offsetPoint(skyPoint, buttonPoint, Settings.randomFloat(0.2f, 0.5f));
        ArcMoveAction move2 = ArcMoveAction.create(buttonPoint.x, buttonPoint.y,v1_.x,v1_.y,0.3f, Interpolation.a);
        ParallelAction ac2 = Actions.b(
                move2,
                Actions.a(0.4f, 0.4f, 0.3f)
        );
        rocket.a(Actions.a(delay_,
                action1,
                ac,
                delay1,
                ac2,
                new a_2() {
            @Override
            public boolean a(float delta) {
                rocket.d();
                button.playTapEffect();
                // Rockets may land in any order. Only the one that brings the count to 0 calls
                // hide() and onComplete.
                pendingRockets--;
                if (pendingRockets<=0)
                {
                    hide();
                    onComplete.run();
                }
                return true;
            }
        }));
    }

    public static Vector2 offsetPoint(Vector2 startP, Vector2 endP, float percent)
    {
        // Builds a point from the two endpoints and percent. A coin flip from
        // Settings.randomInt(0, 1) picks between two mirrored offsets, so the arcs bend to either
        // side at random. The result is passed to ArcMoveAction.create after the target
        // coordinates.
        Vector2 v_ = new Vector2(startP);
        v_.b(endP);
        float length = v_.a()/2;
        boolean random = Settings.randomInt(0, 1)==0;
        if (random)
        {
            v_.a(-v_.y, v_.x);
        }else
        {
            v_.a(v_.y, -v_.x);
        }
        Vector2 v1_ = new Vector2(startP);
        v1_.c(endP);
        v1_.a(0.5f);
        v1_.c(v_.b(length*percent));
        return v1_;
    }

    @Override
    public void show()
    {
        // Clearing the flag here lets hide() act once for this show(); canInteract stays false
        // until then.
        hidden = false;
        GameManager.canInteract = false;
        super.show();
    }

    @Override
    public void hide()
    {
        // The flag makes hide() idempotent, so canInteract and the fade-out are applied only once
        // per show().
        if (hidden)
        {
            return;
        }

        GameManager.canInteract = true;
        hidden = true;
        super.hide();
    }
}
