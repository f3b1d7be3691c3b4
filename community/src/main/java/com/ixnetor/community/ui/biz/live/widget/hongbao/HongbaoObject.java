/*
 * A red packet particle that carries its own fall speed and draws either a randomly chosen network
 * bitmap or one of the bundled images.
 */
package com.ixnetor.community.ui.biz.live.widget.hongbao;

import android.graphics.Bitmap;

import com.ixtevo.utils.LogUtils;
import com.ixnetor.community.surface_animation.base.DObject;

import java.util.List;
import java.util.Random;

public class HongbaoObject extends DObject {

	private Random random;
	private int index;
	private boolean useNet;
	private List<Bitmap> netBitmap;

	public void setNetBitmap(List<Bitmap> bitmaps){
		netBitmap = bitmaps;
		if(netBitmap != null && !netBitmap.isEmpty()) {
			useNet = true;
			// A non-empty list switches drawing to that list and picks a new index within its
			// size.
			index = random.nextInt(bitmaps.size());
		}
	}

	private int speed;

	public int getSpeed() {
		return speed;
	}

	public void setSpeed(int speed) {
		this.speed = speed;
	}

	public HongbaoObject() {
		random = new Random();
		// Picks one of three bundled images, hongbao0.png to hongbao2.png.
		index = random.nextInt(3);
	}


	@Override
	public Bitmap getBitmap(){
		if(useNet && netBitmap != null){
			LogUtils.i("netBitmap大小：" + netBitmap.get(index).getHeight());
			return netBitmap.get(index);
		}else{
			return RoomHongbaoSourceLoader.getInstance().getHongbaoBitmap(index);
		}
	}
}
