/*
 * Object pool that creates red-wine petals, each given a random variant index of 0, 1 or 2.
 */
package com.ixnetor.community.ui.biz.live.widget.gift.redwine;

import com.ixnetor.community.surface_animation.base.ObjectPool;

import java.util.Random;

public class PetalPool extends ObjectPool<RedWinePetal> {

    Random random = new Random();

    @Override
    protected RedWinePetal create() {
        return new RedWinePetal(random.nextInt(3));
    }
}
