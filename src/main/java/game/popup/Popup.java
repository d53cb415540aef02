/*
 * Base for full-screen popups. The constructor builds a backdrop and a panel centred on screen,
 * then hands the popup to UiRoot.addToHud. show() and hide() fade the panel in and out over 0.4 s,
 * and hide() always finishes with the shared closeAction.
 */
package game.popup;

import app.core.ActionUtils;
import app.game.UiFactory;
import app.game.UiRoot;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.e.a.a_2;
import com.badlogic.gdx.e.a.e_2;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.e.a.b.d_2;

public class Popup extends e_2
{
    protected float scale = 1;
    protected d_2 background;
    protected e_2 panel;
    private a_2 closeAction;

    public Popup()
    {
        build(UiRoot.screenWidth, UiRoot.screenHeight);
    }

    private void build(float panelWidth, float panelHeight)
    {
        // The backdrop is a black image at 0.8 alpha that covers the whole screen behind the
        // panel.
        background = UiFactory.addImage(new Color(0,0,0,0.8f), 0, 0, 12, UiRoot.screenWidth, UiRoot.screenHeight, this);
        panel = new e_2();
        panel.c(panelWidth, panelHeight);
        panel.h(1);
        panel.b(UiRoot.screenWidth / 2, UiRoot.screenHeight / 2, 1);
        b(panel);

        Popup popup = this;
        // Built once and reused as the finishing step of every hide() fade. It therefore runs
        // only after the 0.4 s fade-out ends.
        closeAction = new a_2() {
            @Override
            public boolean a(float delta) {
                popup.b(false);
                return true;
            }
        };
        b(false);

        UiRoot.instance.addToHud(this);
    }

    public void show()
    {
        // Touch is enabled before the fade-in starts, so the popup accepts input while it is still
        // appearing.
        a(Touchable.enabled);
        panel.e();
        b(true);
        ActionUtils.fadeIn(panel, 0.4f, Interpolation.e, null);
    }

    public void setInteractive(boolean interactive)
    {
        a(interactive ? Touchable.enabled : Touchable.disabled);
        b(interactive);
    }

    public void hide()
    {
        // Touch is disabled before the fade starts, so clicks during the 0.4 s fade-out reach
        // neither the popup nor its children.
        a(Touchable.disabled);
        panel.e();
        ActionUtils.fadeOut(panel, 0.4f, Interpolation.e, closeAction);
    }

    @Override
    public void a(float delta)
    {
        // The parent's a(delta) runs only while k() is true.
        if(k())
        {
            super.a(delta);
        }
    }
}
