/*
 * Drives falling petals. Each generateParticales call moves the live petals down by their speed,
 * returns those past the bottom edge to a pool, and spawns up to seven new ones every third call.
 * Once setStartChangeAlpha(true) is called, it also fades every petal a little more on each call.
 */
package com.ixnetor.community.ui.biz.live.widget.gift.redwine;

import com.ixnetor.community.surface_animation.base.DObject;
import com.ixnetor.community.surface_animation.base.IParticalesGenerator;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class RedWinePetalGenerator implements IParticalesGenerator {

    private Random random = new Random();
    private List<DObject> particales = new ArrayList<DObject>();
    private PetalPool heartPool = new PetalPool();

    private int canvasWidth;
    private int canvasHeight;
    private int generateRate;
    private int generateRateIdx;
    private float factorAlpha = 1.0f;
    private boolean startChangeAlpha;

    public RedWinePetalGenerator(int width, int height) {
        canvasWidth = width;
        canvasHeight = height;
        generateRate = 3;
    }

    public void setStartChangeAlpha(boolean startChangeAlpha) {
        this.startChangeAlpha = startChangeAlpha;
    }

    @Override
    public List<DObject> generateParticales() {
        // Draws 0 to 7 on every call, but the number is only used on spawning calls.
        int particaleNum = random.nextInt(8);
        int count = particales.size();

        if (startChangeAlpha && factorAlpha >= 0.05f) {
            // Drops by 0.05 per call, so from 1.0 it reaches about zero after 20 calls.
            factorAlpha = factorAlpha - 0.05f;
        }
        for (int i = 0; i < count; i++) {
            RedWinePetal p = (RedWinePetal) particales.get(i);
            p.increaseOffsetY(p.getSpeed());

            if (p.getY() >= canvasHeight) {
                // Removing an item shifts later petals down one index, so i and count step back to
                // check the petal now at i.
                heartPool.release((RedWinePetal) particales.remove(i));
                i--;
                count--;
                continue;
            }
            if (startChangeAlpha) {
                // Fading compounds: alpha 255 becomes 242 at factor 0.95, then 217 at 0.90.
                p.setAlpha(Math.max(0, (int) (p.getAlpha() * factorAlpha)));
            }
        }

        // generate new petals only once every generateRate calls
        generateRateIdx++;
        if (generateRateIdx == generateRate) {
            for (int i = 0; i < particaleNum; i++) {
                RedWinePetal p = heartPool.alloc();
                p.setSpeed(random.nextInt(15) + 15);
                int w = p.getWidth();
                int h = p.getHeight();

                // Requires canvasWidth to be larger than the petal width, since nextInt throws on
                // a non-positive bound. A Y of -h starts the petal just above the top edge.
                int startX = random.nextInt(canvasWidth - w);
                int startY = -h;

                p.setStartX(startX);
                p.setStartY(startY);
                particales.add(p);
            }
            generateRateIdx = 0;
        }

        // Returns the live list itself, which the next call keeps changing.
        return particales;
    }

}
