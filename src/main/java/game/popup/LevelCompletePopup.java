/*
 * Shows the end-of-level result. onWin reads the current level from LevelModel, fills the row
 * labels, adds the passed points to bonuses for remaining time, hints and swaps, stores the final
 * score through GameManager and calls show(). show() resets positions with layout() and fades the
 * panel in. When the fade finishes, playWinSequence scales the title, starts the particle effect
 * and slides the content table back to the point layout() saved, then runs animateCounters and
 * moves the next button up. The four bonus fields carry onWin's values across that delay.
 */
package game.popup;

import Model.LevelData;
import Model.LevelModel;
import Model.moregames.MoreGames;

import app.GameManager;
import app.core.ActionUtils;
import app.core.AudioManager;
import app.core.CountingAction;
import app.core.Localization;
import app.game.Assets;
import app.game.ButtonClickListener;
import app.game.UiFactory;
import app.game.UiRoot;
import app.game.ParticleEffectActor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.e.a.a_2;
import com.badlogic.gdx.e.a.e_2;
import com.badlogic.gdx.e.a.f_2;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.e.a.b.d_2;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.ak;
import com.game.GameApplication;

public class LevelCompletePopup extends Popup
{
    /**
     * Holds the most recently constructed popup; each construction overwrites it.
     */
    public static LevelCompletePopup instance;

    private e_2 nextButton;
    /**
     * Written only by onWin and read only in playWinSequence, so they always hold the values of
     * the latest win.
     */
    private int baseScore;
    private int timeBonus;
    private int hintBonus;
    private int swapBonus;

    /**
     * Each counter is bound to one value label in the constructor: scoreCounter to totalScore, the
     * other four to the value of their own row.
     */
    private CountingAction baseScoreCounter;
    private CountingAction scoreCounter;
    private CountingAction timeCounter;
    private CountingAction hintCounter;
    private CountingAction swapCounter;

    /**
     * Counts only the wins that pass the config check in countCrossWin. It is never reset, so
     * MoreGames is shown at most once for the life of this popup.
     */
    private int crossWinCount = 0;

    private Table content;
    private d_2 titleImage;
    private ParticleEffectActor effect;
    /**
     * One vector is reused for every win, and layout() overwrites it each time show() runs.
     */
    private Vector2 contentTarget = new Vector2(0,0);

    public LevelCompletePopup()
    {
        instance = this;

        // Captions get translated text plus a colon. The three bonus captions start with English
        // placeholder text that updateLabels replaces on every win.
        Label levelCaption = UiFactory.createLabel(Localization.translate("LEVEL") +":", Color.c, 1,200,460, 8, panel);
        Label scoreCaption = UiFactory.createLabel(Localization.translate("SCORE")+":", Color.c, 1,200,460, 8, panel);
        timeLabel = UiFactory.createLabel("Time remain x X10000: ", Color.c, 1,200,460, 8, panel);
        swapLabel = UiFactory.createLabel("Swap X2: ", Color.c, 1,200,460, 8, panel);
        hintLabel = UiFactory.createLabel("Hint X1: ", Color.c, 1,200,460, 8, panel);
        Label totalCaption = UiFactory.createLabel(Localization.translate("TOTAL SCORE") +":", Color.s, 1,200,460, 8, panel);

        // Value labels start with placeholder digits. The width of totalScore's "999999" becomes
        // the value column width for every row.
        levelValue = UiFactory.createLabel("99", Color.c, 1,200,460, 8, panel);
        scoreValue = UiFactory.createLabel("9999", Color.c, 1,900,460, 8, panel);
        timeCount = UiFactory.createLabel("99", Color.c, 1,900,460, 8, panel);
        swapCount = UiFactory.createLabel("99", Color.c, 1,900,460, 8, panel);
        hintCount = UiFactory.createLabel("99", Color.c, 1,900,460, 8, panel);
        totalScore = UiFactory.createLabel("999999", Color.s, 1,900,460, 8, panel);
        bestLabel = UiFactory.createLabel("(BEST)", Color.n, 0.9f,640,460, 8, panel);

        panel.C();
        d_2 image = UiFactory.addImage(Assets.getSprite("panel"), UiRoot.screenWidth/2, UiRoot.screenHeight/2,1, panel);
        titleImage = UiFactory.addImage(Assets.getSprite("title_victory"), UiRoot.screenWidth/2, UiRoot.screenHeight*0.8f,1, panel);
        titleImage.h(1);

        // content receives six rows from addRow, one caption and value pair each, in the order
        // shown below.
        content = new Table();
        content.c(UiRoot.screenWidth,UiRoot.screenHeight);
        content.b(image.f(1), image.g(1),1);
        panel.b(content);

        // labelWidth and valueWidth are read while timeLabel and totalScore still hold their long placeholder
        // texts. Every row below reuses these two values, so the columns line up.
        float labelWidth = timeLabel.n();
        float valueWidth = totalScore.n();
        addRow(levelCaption,labelWidth,levelValue,valueWidth);
        addRow(scoreCaption,labelWidth,scoreValue,valueWidth);
        addRow(timeLabel,labelWidth,timeCount,valueWidth);
        addRow(swapLabel,labelWidth,swapCount,valueWidth);
        addRow(hintLabel,labelWidth,hintCount,valueWidth);
        addRow(totalCaption,labelWidth,totalScore,valueWidth);

        // baseScoreCounter drives scoreValue. animateCounters drains it from the base score down to
        // 0.
        baseScoreCounter = new CountingAction(scoreValue,"","",1, panel);
        timeCounter = new CountingAction(timeCount,"","",1, panel);
        swapCounter = new CountingAction(swapCount,"","",1, panel);
        hintCounter = new CountingAction(hintCount,"","",1, panel);
        scoreCounter = new CountingAction(totalScore,"","",1, panel);

        // The button is created at x screenWidth/2, y 0, with the same 4 argument that
        // playWinSequence passes when it moves the button to y 20.
        nextButton = UiFactory.createButton(Localization.translate("NEXT LEVEL"), Color.c, 1, UiRoot.screenWidth/2,0,4, panel);
        nextButton.a(new ButtonClickListener(){
            @Override
            public void a(f_2 event, float x, float y)
            {
                // The level is reloaded before hide() starts the fade-out, and the fullscreen ad
                // is requested last, after the click sound.
                GameManager.instance.reloadLevel();
                hide();
                AudioManager.playSound("pop");
                GameApplication.services.showFullscreenAd();
            }
        });

        // The effect is placed at the title image's coordinates and is started only in
        // playWinSequence.
        effect = new ParticleEffectActor("EFF_GBox_Down.p", titleImage.f(1), titleImage.g(1), panel);
    }

    /**
     * Adds one two-cell row to content, caption first and value second, with each cell given the
     * width the caller passes.
     */
    private void addRow(Label label, float labelWidth, Label value, float valueWidth)
    {
        content.M();
        content.d(label).a(labelWidth);
        content.d(value).a(valueWidth);
    }

    private Label levelValue;
    private Label scoreValue;
    private Label timeCount;
    private Label swapCount;
    private Label hintCount;
    private Label totalScore;
    private Label bestLabel;
    private Label timeLabel;
    private Label swapLabel;
    private Label hintLabel;

    /**
     * Example: points 500 with 12.7 s left, 2 hints and 1 swap gives bonuses of 120, 200 and 300,
     * so the final score is 1120. best is passed straight to bestLabel.
     */
    public void onWin(int points, boolean best)
    {
        AudioManager.playSound("win");

        LevelData config = LevelModel.currentLevel;
        levelValue.a(""+config.levelNumber);
        bestLabel.b(best);

        // The cast truncates toward zero, so 12.7 s counts as 12 and any time under one second
        // adds nothing.
        int remainingTime = (int)config.leftDuration;
        int hints = config.hintCount;
        int swap = config.swapCount;
        updateLabels(remainingTime, hints, swap);

        int baseScore = points;
        // A whole second is worth 10 points, each hint 100 and each swap 300. Counts of zero give
        // a bonus of 0 and a row whose counter stays at 0.
        int timeBonus = remainingTime*10;
        int hintBonus = config.hintCount*100;
        int swapBonus = config.swapCount*300;

        // Kept in fields because the counters animate only after the fade-in ends, in
        // playWinSequence.
        this.baseScore = baseScore;
        this.timeBonus = timeBonus;
        this.hintBonus = hintBonus;
        this.swapBonus = swapBonus;

        int finalScore = baseScore+timeBonus+hintBonus+swapBonus;
        // The score is stored and saved here, before any animation has run. animateCounters later
        // sets the same total again.
        GameManager.instance.setScore(finalScore);
        GameManager.instance.saveBest();

        GameApplication.services.logEvent("gamewin_screen_"+ LevelModel.currentLevel.levelNumber);

        // Calls this class's show() override, which ends in playWinSequence.
        show();
    }

    @Override
    public void hide()
    {
        // Hides any MoreGames overlay that countCrossWin may have opened before the panel starts
        // fading out.
        MoreGames.hideMoreGames();
        super.hide();
    }

    /**
     * The argument order is base, time, hint, swap, but the total adds swap before hint. With the
     * example from onWin: afterTime=620, afterSwap=920, total=1120 from a base of 500.
     */
    private void animateCounters(int baseScore, int timeBonus,int hintBonus, int swapBonus)
    {
        // Every step lasts 0.6 s and starts when the previous row's counter has drained. The total
        // therefore climbs in four stages: from 0 to the base, then by the time bonus, the swap
        // bonus and finally the hint bonus.
        float duration = 0.6f;
        final int afterTime = baseScore+timeBonus;
        final int afterSwap = afterTime+swapBonus;
        final int total = afterSwap+hintBonus;

        GameManager.instance.setScore(total);
        // The row counters are set to their full bonuses first, so each row shows its amount while
        // waiting for its turn to drain.
        timeCounter.setValue(timeBonus);
        swapCounter.setValue(swapBonus);
        hintCounter.setValue(hintBonus);

        // Runs at the same time as the baseScoreCounter drain below, so the total rises as the
        // score row falls.
        scoreCounter.animate(0,baseScore,duration,null);

        baseScoreCounter.animate(baseScore,0,duration,new Runnable(){
            @Override
            public void run() {
                scoreCounter.animate(baseScore,afterTime,duration,null);

                timeCounter.animate(timeBonus,0,duration,new Runnable() {
                    @Override
                    public void run() {
                        scoreCounter.animate(afterTime,afterSwap,duration,null);

                        swapCounter.animate(swapBonus,0,duration,new Runnable() {
                            @Override
                            public void run() {
                                scoreCounter.animate(afterSwap,total,duration,null);

                                // hintCounter comes last and has no callback, so the chain stops
                                // here.
                                hintCounter.animate(hintBonus,0,duration,null);
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * Each translated template has every % replaced by the count. For example, a key returned
     * unchanged with 12 seconds becomes "TIME REMAIN x12:".
     */
    private void updateLabels(int remainingTime, int hints, int swap)
    {
        String timeStr = Localization.translate("TIME REMAIN x%") +":";
        timeStr = timeStr.replace("%", ""+remainingTime);
        timeLabel.a(timeStr);
        String swapStr = Localization.translate("SWAP ITEM x%") +":";
        swapStr = swapStr.replace("%", ""+swap);
        swapLabel.a(swapStr);
        String hintStr = Localization.translate("HINT ITEM x%") +":";
        hintStr = hintStr.replace("%", ""+hints);
        hintLabel.a(hintStr);
    }

    @Override
    public void show()
    {
        // Overrides Popup.show so that the fade-in's finishing action starts playWinSequence.
        // layout() runs before the fade, so the title, button and content start from the state it
        // sets.
        a(Touchable.enabled);
        panel.e();

        b(true);

        layout();

        ActionUtils.fadeIn(panel, 0.4f, Interpolation.e, new a_2() {
            @Override
            public boolean a(float delta) {
                playWinSequence();
                return true;
            }
        });
    }

    private void layout()
    {
        // Called before every fade-in, so a second win replays the same entrance instead of
        // starting from where the last one ended.
        titleImage.f(0.0f);

        nextButton.b(0.0f,Align.top);

        // contentTarget is filled before content changes on the next line. playWinSequence moves
        // content back to it.
        contentTarget.a(content.l(),content.m());
        content.a(0.0f, Align.right);
    }

    private void countCrossWin()
    {
        // Returns early when getConfigInt gives 0 for this key. Otherwise the win is counted, and
        // only the first counted one opens MoreGames.
        if (GameApplication.services.getConfigInt("isLevel1Complete_Cross", 1)==0)
        {
           return;
        }

        crossWinCount++;
        if (crossWinCount==1)
        {
            MoreGames.showMoreGames("Cross_Win_Level1");
        }
    }

    private void playWinSequence()
    {
        // Runs once the fade-in has finished. The title scale, the particle effect and the 0.8 s
        // slide of content start together. When the slide ends, the counters start, and the
        // runnable passed to ak.b with 0.4f moves the next button to y 20.
        countCrossWin();

        ActionUtils.scaleTo(titleImage, 1, 1, 0.4f, Interpolation.M, null);
        effect.start(false);

        ActionUtils.moveToAligned(content, contentTarget.x, contentTarget.y, 12, 0.8f, Interpolation.e, new a_2() {
            @Override
            public boolean a(float delta) {
                animateCounters(baseScore,timeBonus,hintBonus,swapBonus);
                ak.b(new ak.a_2() {
                    @Override
                    public void run() {
                        ActionUtils.moveToAligned(nextButton, UiRoot.screenWidth / 2, 20, 4, 0.4f, Interpolation.e, null);
                    }
                }, 0.4f);
                return true;
            }
        });
    }
}
