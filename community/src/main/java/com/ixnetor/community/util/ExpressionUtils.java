/*
 * Holds a fixed table of 21 GIF emoticons and turns bracketed names in message text into animated
 * image spans. findExpression collects every bracketed token in text order. replaceExpressionStub
 * takes that list, looks each token up by name, and spans its next occurrence, so both should be
 * called in that order on the same text. The list and the name map are static and are filled once,
 * when the class loads.
 */
package com.ixnetor.community.util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.entity.biz.ExpressionEntity;
import com.ixnetor.community.ui.widget.gifspantextview.GifImageSpan;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import pl.droidsonroids.gif.GifDrawable;

/**
 * 表情相关的工具类
 */
public class ExpressionUtils {

    /**
     * getExpressionEntities returns this shared, mutable list as it is, and changes made through
     * that reference never reach expressionEntityMap.
     */
    private static List<ExpressionEntity> expressionEntities = new ArrayList<>();
    private static Map<String, ExpressionEntity> expressionEntityMap = new HashMap<>();
    /**
     * Matches square brackets around one or more CJK ideographs (U+4E00 to U+9FA5), underscores or
     * ASCII letters; a digit, space or other punctuation breaks the match.
     */
    private static Pattern pattern = Pattern.compile("\\[[\u4e00-\u9fa5_a-zA-Z]+\\]");

    static {
        // Runs on the first use of the class and reads YzApplication.context, so that context must
        // already be set; ids 1 to 21 map to assets expression/01.gif to expression/21.gif.
        expressionEntities.add(new ExpressionEntity(1, YzApplication.context.getString(R.string.feel_happy), "expression/01.gif"));
        expressionEntities.add(new ExpressionEntity(2, YzApplication.context.getString(R.string.risus), "expression/02.gif"));
        expressionEntities.add(new ExpressionEntity(3, YzApplication.context.getString(R.string.naughty), "expression/03.gif"));
        expressionEntities.add(new ExpressionEntity(4, YzApplication.context.getString(R.string.bare_teeth), "expression/04.gif"));
        expressionEntities.add(new ExpressionEntity(5, YzApplication.context.getString(R.string.colour), "expression/05.gif"));
        expressionEntities.add(new ExpressionEntity(6, YzApplication.context.getString(R.string.drool), "expression/06.gif"));
        expressionEntities.add(new ExpressionEntity(7, YzApplication.context.getString(R.string.shy), "expression/07.gif"));
        expressionEntities.add(new ExpressionEntity(8, YzApplication.context.getString(R.string.bored), "expression/08.gif"));
        expressionEntities.add(new ExpressionEntity(9, YzApplication.context.getString(R.string.lol), "expression/09.gif"));
        expressionEntities.add(new ExpressionEntity(10, YzApplication.context.getString(R.string.go_crazy), "expression/10.gif"));
        expressionEntities.add(new ExpressionEntity(11, YzApplication.context.getString(R.string.tired), "expression/11.gif"));
        expressionEntities.add(new ExpressionEntity(12, YzApplication.context.getString(R.string.feel_wronged), "expression/12.gif"));
        expressionEntities.add(new ExpressionEntity(13, YzApplication.context.getString(R.string.tropia), "expression/13.gif"));
        expressionEntities.add(new ExpressionEntity(14, YzApplication.context.getString(R.string.amazed), "expression/14.gif"));
        expressionEntities.add(new ExpressionEntity(15, YzApplication.context.getString(R.string.cry), "expression/15.gif"));
        expressionEntities.add(new ExpressionEntity(16, YzApplication.context.getString(R.string.spit), "expression/16.gif"));
        expressionEntities.add(new ExpressionEntity(17, YzApplication.context.getString(R.string.faint), "expression/17.gif"));
        expressionEntities.add(new ExpressionEntity(18, YzApplication.context.getString(R.string.handclap), "expression/18.gif"));
        expressionEntities.add(new ExpressionEntity(19, YzApplication.context.getString(R.string.sweat), "expression/19.gif"));
        expressionEntities.add(new ExpressionEntity(20, YzApplication.context.getString(R.string.rage), "expression/20.gif"));
        expressionEntities.add(new ExpressionEntity(21, YzApplication.context.getString(R.string.praise), "expression/21.gif"));
        for (ExpressionEntity entity : expressionEntities) {
            // The key is each entity's name, a localized string resource; a later entity with an
            // equal name would replace an earlier one.
            expressionEntityMap.put(entity.name, entity);
        }
    }

    public static List<ExpressionEntity> getExpressionEntities() {
        return expressionEntities;
    }

    public static ExpressionEntity getExpressionByName(String name) {
        return expressionEntityMap.get(name);
    }

    /**
     * Returns a styled copy of the text; a null list gives the copy back with no spans, and size
     * sets both the width and height of each GIF in pixels.
     */
    public static CharSequence replaceExpressionStub(CharSequence charSequence, List<String> strings, int size) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(charSequence);
        String string = charSequence.toString();
        int start = 0;
        if (strings != null) {
            for (String expressionName : strings) {
                ExpressionEntity expressionEntity = getExpressionByName(expressionName);
                if (expressionEntity != null) {
                    try {
                        // Searching from the end of the last match lets repeated names claim
                        // successive occurrences: for "[a] x [a]" with the list ["[a]","[a]"], the
                        // first search finds 0, start becomes 3, and the second finds 6.
                        start = string.indexOf(expressionName, start);
                        int end = start + expressionName.length();
                        // Each occurrence loads its own GifDrawable from the app's assets; a
                        // missing asset means that occurrence gets no span.
                        GifDrawable gifDrawable = new GifDrawable(YzApplication.context.getAssets(), expressionEntity.path);
                        gifDrawable.setBounds(0, 0, size, size);
                        // With INCLUSIVE_EXCLUSIVE, text inserted at the span's start joins the
                        // span, and text inserted right after it stays outside.
                        spannableStringBuilder.setSpan(new GifImageSpan(gifDrawable), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        start = end;
                    } catch (FileNotFoundException e) {
                        // 表情文件不存在时跳过
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return spannableStringBuilder;
    }

    /**
     * Returns null, not an empty list, when nothing matches; replaceExpressionStub accepts that
     * null.
     */
    public static List<String> findExpression(String message) {
        List<String> expressionEntities = null;
        Matcher matcher = pattern.matcher(message);
        while (matcher.find()) {
            if (expressionEntities == null) {
                expressionEntities = new ArrayList<>();
            }
            expressionEntities.add(matcher.group());
        }
        return expressionEntities;
    }
}
