/*
 * Produces falling red packet particles. Each call moves the live packets down by their own speed
 * and returns those past the canvas bottom to a HongbaoPool. Every third call it adds zero to
 * seven new packets just above the top edge. stopGenerator halts spawning, while packets already
 * falling keep moving until they leave the canvas.
 */
package com.ixnetor.community.ui.biz.live.widget.hongbao;

import com.ixnetor.community.surface_animation.base.DObject;
import com.ixnetor.community.surface_animation.base.IParticalesGenerator;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class HongbaoGenerator implements IParticalesGenerator {

	private boolean startChangeAlpha;
	private float factorAlpha = 1;
	private int generateRate, generateRateIdx;
	private Random random = new Random();
	private List<DObject> particales = new ArrayList<DObject>();
	private int canvasHeight, canvasWidth;
	private HongbaoPool heartPool = new HongbaoPool();
	private boolean isStopGenerator = false;

	public HongbaoGenerator(int canvasWidth, int canvasHeight) {
		this.canvasWidth = canvasWidth;
		this.canvasHeight = canvasHeight;
		generateRate = 3;
	}

	@Override public List<DObject> generateParticales() {
		int particaleNum = random.nextInt(8);
		int size = particales.size();
		if (startChangeAlpha && factorAlpha >= 0.05f) {
			factorAlpha -= 0.05f;
		}
		for (int i = 0; i < size; i++) {
			HongbaoObject heart = (HongbaoObject) particales.get(i);
			heart.increaseOffsetY(heart.getSpeed());
			// 超出画面
			if (heart.getY() >= canvasHeight) {
				// Stepping i and size back keeps the loop from skipping the packet that shifts
				// into the removed slot.
				heartPool.release((HongbaoObject) particales.remove(i));
				--i;
				--size;
				continue;
			}
			if (startChangeAlpha) {
				heart.setAlpha(Math.max(0, (int) (heart.getAlpha() * factorAlpha)));
			}
		}
		generateRateIdx++;
		if (generateRateIdx == generateRate && !isStopGenerator) {
			for (int i = 0; i < particaleNum; i++) {
				HongbaoObject heart = heartPool.alloc();
				// The speed is 15 to 29 per call.
				heart.setSpeed( random.nextInt(15) + 15);
				int width = heart.getWidth();
				int height = heart.getHeight();
				// The canvas must be wider than the packet, because nextInt needs a positive
				// bound.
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

	public void stopGenerator(){
		isStopGenerator = true;
	}
}
