/*
 * Drives a falling-hearts particle effect. Each call to generateParticales moves the live hearts
 * down, updates their alpha and returns any that pass the canvas bottom to a HeartPool. On every
 * generateRate-th call it also spawns a random batch. Speeds and the spawn interval scale with
 * canvas height. Hearts pulse between a minimum and a maximum alpha until
 * setStartChangeAlpha(true) switches them all to a fade driven by a shared factor that shrinks
 * each call. The returned list is the generator's own live list.
 */
package com.ixnetor.community.ui.biz.live.widget.gift.utils;

import com.ixnetor.community.surface_animation.base.DObject;
import com.ixnetor.community.surface_animation.base.IParticalesGenerator;
import com.ixnetor.community.ui.biz.live.widget.gift.object.cupid.Heart;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class HeartGenerator implements IParticalesGenerator {

    private boolean startChangeAlpha;
    private float factorAlpha = 1;
    private int generateRate, generateRateIdx, maxPaticalesPerFrame = 8;
    private int maxSpeed = 2, minSpeed = 1;
    private int maxAlpha = 255, minAlpha = 255 / 5;
    private int alphaStep = 5;
    private Random random = new Random();
    private List<DObject> particales = new ArrayList<DObject>();
    private int canvasHeight, canvasWidth;
    private HeartPool heartPool = new HeartPool();

    public HeartGenerator(int canvasWidth, int canvasHeight) {
        this.canvasWidth = canvasWidth;
        this.canvasHeight = canvasHeight;
        // For a 1680 px canvas this gives maxSpeed 40, minSpeed 20, and a new batch on every 4th
        // call.
        maxSpeed = canvasHeight / 42;
        minSpeed = maxSpeed / 2;
        generateRate = canvasHeight / 420;
    }

    public void setStartChangeAlpha(boolean startChangeAlpha) {
        this.startChangeAlpha = startChangeAlpha;
    }

    @Override
    public List<DObject> generateParticales() {
        int particaleNum = random.nextInt(maxPaticalesPerFrame);
        int size = particales.size();
        // The factor drops by 0.05 per call until it is below 0.05; because it multiplies each
        // heart's current alpha on every call, the fade compounds.
        if (startChangeAlpha && factorAlpha >= 0.05f) {
            factorAlpha -= 0.05f;
        }
        for (int i = 0; i < size; i++) {
            Heart heart = (Heart) particales.get(i);
            heart.increaseOffsetY(heart.getSpeed());
            // 超出画面
            if (heart.getY() >= canvasHeight) {
                // Removing an element shifts the later hearts down, so i and size are stepped back
                // to visit the next heart without skipping it.
                heartPool.release((Heart) particales.remove(i));
                --i;
                --size;
                continue;
            }
            if (startChangeAlpha) {
                heart.setAlpha(Math.max(0, (int) (heart.getAlpha() * factorAlpha)));
            } else {
                if (heart.getAlphaDirection()) // up
                {
                    heart.setAlpha(Math.min(heart.getAlpha() + alphaStep, maxAlpha));
                    if (heart.getAlpha() == maxAlpha) {
                        heart.setAlphaDirection(false);
                    }
                } else // reduce
                {
                    heart.setAlpha(Math.max(heart.getAlpha() - alphaStep, minAlpha));
                    if (heart.getAlpha() == minAlpha) {
                        heart.setAlphaDirection(true);
                    }
                }
            }
        }
        generateRateIdx++;
        if (generateRateIdx == generateRate) {
            for (int i = 0; i < particaleNum; i++) {
                Heart heart = heartPool.alloc();
                // The scale is one of 0.5 to 0.9, in steps of 0.1.
                float scaleFactor = (random.nextInt(5) + 5) * 0.1f;
                int alpha = random.nextInt(maxAlpha - minAlpha) + minAlpha;
                heart.setScaleX(scaleFactor);
                heart.setScaleY(scaleFactor);
                if (startChangeAlpha) {
                    heart.setAlpha(Math.max(0, (int) (alpha * factorAlpha)));
                } else {
                    heart.setAlpha(alpha);
                }
                // Alpha is drawn from [51, 255), and values above 102 start pulsing upward.
                heart.setAlphaDirection(alpha > (maxAlpha - minAlpha) / 2);
                heart.setSpeed(random.nextInt(maxSpeed - minSpeed) + minSpeed);
                int width = heart.getWidth();
                int height = heart.getHeight();
                // Each heart spawns just above the top edge; nextInt needs a positive bound, so
                // the canvas must be wider than the heart.
                int startX = random.nextInt(canvasWidth - width);
                int startY = -height;
                heart.setStartX(startX);
                heart.setStartY(startY);
                particales.add(heart);
            }
            generateRateIdx = 0;
        }
        return particales;
    }
}
