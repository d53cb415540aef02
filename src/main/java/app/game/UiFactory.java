/*
 * Static helpers that build UI widgets, add most of them to the given parent through parent.b, and
 * return the new widget so the caller can keep adjusting it. Many overloads pass their work to one
 * full-argument version and fill in defaults: sizes from the texture's n() and o(), the centre of
 * the parent with alignment 1, the sprite named "button", or the font chosen by selectLocaleFont.
 * The label builders multiply every requested font scale by fitScale. The sized label variant then
 * runs fitLabelHeight to shrink the text. Buttons and stacked icons get an addTouchFeedback
 * listener that sets a color on the pointed-at image.
 */
package app.game;

import app.core.Localization;
import com.badlogic.gdx.e.a.b.a_2;
import com.badlogic.gdx.e.a.c.c_2;
import com.badlogic.gdx.e.a.c.j;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.k;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.m;
import com.badlogic.gdx.e.a.b_2;
import com.badlogic.gdx.e.a.e_2;
import com.badlogic.gdx.e.a.f_2;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.e.a.b.d_2;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class UiFactory {

    public static com.badlogic.gdx.graphics.m createBlankTexture(int width, int height){
        // Same as createFilledTexture with the fixed color Color.c; addImage(Color, ...) uses this
        // and then sets its own color on the image.
        return createFilledTexture(Color.c, width, height);
    }

    /**
     * The texture is constructed from pix before pix.c() is called, and pix is not used after
     * that; only the texture leaves the method.
     */
    public static com.badlogic.gdx.graphics.m createFilledTexture(Color color, int width, int height){
        k pix = new k(width, height, k.Format.RGBA8888);
        pix.a(color);
        pix.a(0, 0, width, height);
        com.badlogic.gdx.graphics.m texture = new com.badlogic.gdx.graphics.m(pix);
        pix.c();
        return texture;
    }

    public static d_2 addImage(m texture, float x, float y, int alignment, float width, float height, e_2 parent){
        d_2 image = new d_2(texture);
        image.c(width, height);
        image.b(x, y, alignment);
        parent.b(image);
        return image;
    }

    public static d_2 addImage(m texture, float x, float y, int alignment, e_2 parent){
        // Passes texture.n() and texture.o() as the width and height.
        return addImage(texture, x, y, alignment, texture.n(), texture.o(), parent);
    }

    public static d_2 addImage(m texture, float width, float height, e_2 parent){
        // Positions at half of parent.n() and parent.o() with alignment 1; for example, a 200 by
        // 100 parent gives x 100 and y 50.
        return addImage(texture, parent.n()/2, parent.o()/2, 1, width, height, parent);
    }

    public static d_2 addImage(m texture, e_2 parent){
        return addImage(texture, parent.n()/2, parent.o()/2, 1, texture.n(), texture.o(), parent);
    }

    /**
     * Each call creates a new texture of width by height. Unlike the texture overloads, image.c is
     * not called here, and the color argument is applied through image.a.
     */
    public static d_2 addImage(Color color, float x, float y, int alignment, int width, int height, e_2 parent){
        com.badlogic.gdx.graphics.m texture = createBlankTexture(width, height);
        d_2 image = new d_2(texture);
        image.a(color);
        image.b(x, y, alignment);
        parent.b(image);
        return image;
    }

    /**
     * Common factor applied on top of the requested scale in every label helper here; a requested
     * scale of 1.5 ends up as 1.2.
     */
    private static float fitScale = 0.8f;

    // Shrinks the font scale in 10% steps until the text fits the label's height.
    public static void fitLabelHeight(Label label, String text, float originalScale){
        // Tries factors 1.0, 0.9 and so on down to 0.1, each times originalScale times fitScale,
        // and returns at the first that passes the check. With originalScale 1.5 the tries are
        // 1.2, 1.08, 0.96 and so on. If none passes, the label keeps the last try, 0.12.
        for (int i = 10; i > 0; i--) {
            label.b(i * 0.1f * originalScale * fitScale);
            label.a(text);
            if (label.I() < label.o()) {
                return;
            }
        }
    }

    // Disables wrapping, then shrinks the font scale in 10% steps until the text fits the label's width.
    public static void fitLabelWidth(Label label, String text, float originalScale) {
        label.a(false);
        // Same ten-step search as fitLabelHeight, but the check compares H() with n() instead of
        // I() with o().
        for (int i = 10; i > 0; i--) {
            label.b((i * 0.1f) * originalScale * fitScale);
            label.a(text);
            if (label.H() < label.n()) {
                return;
            }
        }
    }

    public static Label createLabel(String text, int halignment, Color color, float fontScale, float x, float y, int alignment, float width, float height, e_2 parent){
        BitmapFont font = selectLocaleFont();
        return createLabel(font, text, halignment, color, fontScale, x, y, alignment, width, height, parent);
    }

    public static Label createLabel(BitmapFont font, String text, int halignment, Color color, float fontScale, float x, float y, int alignment, float width, float height, e_2 parent){
        // The style color is fixed to Color.c, and the requested color is set on the label
        // afterwards as a new Color copy, so later changes to the caller's Color object do not
        // reach this label.
        Label.LabelStyle style = new Label.LabelStyle(font, Color.c);
        Label label = new Label(text, style);
        label.c(width, height);
        label.b(x, y, alignment);
        label.a(halignment);
        label.a(Touchable.disabled);
        label.a(true);
        label.a(new Color(color));
        // fitLabelHeight first sets this same value again, fontScale times fitScale, and shrinks
        // from there.
        label.b(fontScale * fitScale);
        fitLabelHeight(label, text, fontScale);
        parent.b(label);
        return label;
    }

    public static Label createLabel(String text, Color color, float fontScale, float x, float y, int alignment, float width, float height, e_2 parent){
        // Uses 1 as the horizontal alignment.
        return UiFactory.createLabel(text, 1, color, fontScale, x, y, alignment, width, height, parent);
    }

    public static Label createLabel(String text, Color color, float fontScale, float x, float y, int alignment, e_2 parent){
        BitmapFont font = selectLocaleFont();
        return createLabel(font, text, color, fontScale, x, y, alignment, parent);
    }

    /**
     * This variant has no fixed box. After scaling, label.c receives label.H() and label.I(), and
     * one alignment value is used both for positioning and for label.a. No fitting step runs here,
     * and the style takes color directly, without a copy.
     */
    public static Label createLabel(BitmapFont font, String text, Color color, float fontScale, float x, float y, int alignment, e_2 parent){
        Label.LabelStyle style = new Label.LabelStyle(font, color);
        Label label = new Label(text, style);
        label.b(fontScale * fitScale);
        label.c(label.H(), label.I());
        label.b(x, y, alignment);
        label.a(alignment);
        label.a(Touchable.disabled);
        parent.b(label);
        return label;
    }

    /**
     * Returns "font" when Localization.instance is null. Otherwise "ru" and "th" get their own
     * fonts, and any other language falls back to "font".
     */
    private static BitmapFont selectLocaleFont(){
        if(Localization.instance == null) {
            return Assets.getBitmapFont("font");
        } else if(Localization.getLanguage().equals("ru")){
            return Assets.getBitmapFont("font_russian");
        } else if(Localization.getLanguage().equals("th")){
            return Assets.getBitmapFont("font_thai");
        } else{
            return Assets.getBitmapFont("font");
        }
    }

    public static a_2 createImageButton(m texture, float x, float y, int alignment, float width, float height, e_2 parent){
        a_2.a_3 style = new a_2.a_3();
        // The texture is the only image set on the style.
        style.a = new j(texture);
        a_2 button = new a_2(style);
        button.c(width, height);
        button.b(x, y, alignment);
        button.d(true);
        addTouchFeedback(button);
        parent.b(button);
        return button;
    }

    public static a_2 createImageButton(m texture, float x, float y, int alignment, e_2 parent){
        return createImageButton(texture, x, y, alignment, texture.n(), texture.o(), parent);
    }

    public static e_2 createButton(String text, Color textColor, float textScale, m buttonTexture, float x, float y, int alignment, float width, float height, e_2 parent){
        e_2 button = new e_2();
        button.c(width, height);
        button.b(x, y, alignment);
        // The background image spans the whole button from (0,0) with alignment 12.
        d_2 icon = addImage(buttonTexture, 0, 0, 12, width, height, button);
        float padding = 10;
        // The label is raised by padding and shrunk by it: a 200 by 80 button gets a 190 by 70
        // label box at y 10. Going through the sized createLabel applies halignment 1, the locale
        // font and fitLabelHeight.
        UiFactory.createLabel(text, textColor, textScale, 0, padding, 12, width - padding, height - padding, button);
        // The listener goes on the icon, not on the button group, so its color calls change the
        // background image only.
        addTouchFeedback(icon);
        parent.b(button);
        return button;
    }

    public static e_2 createButton(String text, Color textColor, float textScale, m buttonTexture, float x, float y, int alignment, e_2 parent){
        return createButton(text, textColor, textScale, buttonTexture, x, y, alignment, buttonTexture.n(), buttonTexture.o(), parent);
    }

    public static e_2 createButton(String text, Color textColor, float textScale, float x, float y, int alignment, float width, float height, e_2 parent){
        m buttonTexture = Assets.getSprite("button");
        return createButton(text, textColor, textScale, buttonTexture, x, y, alignment, width, height, parent);
    }

    public static e_2 createButton(String text, Color textColor, float textScale, float x, float y, int alignment, e_2 parent){
        m buttonTexture = Assets.getSprite("button");
        return createButton(text, textColor, textScale, Assets.getSprite("button"), x, y, alignment, buttonTexture.n(), buttonTexture.o(), parent);
    }

    public static e_2 createStackedIcon(m stack, m icon, float x, float y, int alignment, e_2 parent){
        e_2 wrapper = new e_2();
        wrapper.c(stack.n(), stack.o());
        wrapper.b(x, y, alignment);
        parent.b(wrapper);
        // The wrapper takes the size of stack, so the centered stack image fills it; only stack
        // gets the feedback listener.
        addTouchFeedback(addImage(stack, wrapper));
        // The icon sits 12 units above the wrapper's centre and is added after stack, so it draws
        // on top. Touchable.disabled keeps it out of hit detection, so the stack image underneath
        // receives the pointer.
        addImage(icon, wrapper.n()/2, wrapper.o()/2 + 12, 1, wrapper).a(Touchable.disabled);
        return wrapper;
    }

    // Tints the actor while the primary pointer hovers over it.
    private static void addTouchFeedback(final b_2 button){
        button.a(new c_2() {
            @Override
            public void a(f_2 event, float x, float y, int pointer, b_2 fromActor) {
                // Only pointer 0 sets a color; events from other pointers return before reaching
                // the superclass method.
                if(pointer != 0) return;
                // The tint is applied to the captured actor, not to the actor passed in as
                // fromActor.
                button.a(Color.d);
                super.a(event, x, y, pointer, fromActor);
            }

            @Override
            public void b(f_2 event, float x, float y, int pointer, b_2 toActor) {
                if(pointer != 0) return;
                // Sets Color.c back, the counterpart to Color.d in the first override, again only
                // for pointer 0.
                button.a(Color.c);
                super.b(event, x, y, pointer, toActor);
            }
        });
    }
}
