/*
 * A transparent SurfaceView drawn above the window that animates sprites with two threads.
 * BufferThread advances the AnimationSet, then draws the sprites, an optional full-frame shader
 * decorator and generated particles into a pooled off-screen DrawItem. It puts that item on a
 * queue that holds at most 3. DrawThread takes items, copies them to the surface shifted by
 * offsetY, returns them to the pool and sleeps to keep about spf milliseconds per frame. Drawing
 * begins once both the surface exists and start() has been called, in either order.
 */
package com.ixnetor.community.surface_animation.base;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuff.Mode;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Xfermode;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.ixtevo.utils.LogUtils;
import com.ixnetor.community.surface_animation.animations.Animation;
import com.ixnetor.community.surface_animation.animations.AnimationSet;
import com.ixnetor.community.surface_animation.decorator.ShaderDecorator;
import com.ixnetor.community.surface_animation.utils.BitmapCache;
import com.ixtevo.utils.ScreenUtils;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;

public class WorldSurfaceView extends SurfaceView implements SurfaceHolder.Callback {
	/**
	 * Copy-on-write, so the UI thread can add or remove sprites while BufferThread iterates over a
	 * snapshot.
	 */
	public List<DObject> sprites;
	/**
	 * BufferThread waits on this monitor until started is set; start and surfaceCreated notify it.
	 */
	private Object lock = new Object();
	private SurfaceHolder holder;
	private BufferThread bufferThread;
	private DrawThread drawThread;
	private volatile boolean running;
	private volatile boolean started;
	private boolean surfaceCreated;
	private Xfermode clearMode;
	private IParticalesGenerator particalesGenerator;
	private Matrix matrix;
	private ShaderDecorator shaderDecorator;
	private AnimationSet animationSet = new AnimationSet();
	/**
	 * Static, so it is shared by every instance and holds the application context from the most
	 * recent construction.
	 */
	private static Context context;
	private static int spf;
	private static int fps = 48;
	private int canvasWidth;
	private int canvasHeight;
	private int statusBarHeight;
	private int offsetY;
	/**
	 * With capacity 3, put blocks BufferThread once three frames are waiting. The renderer
	 * therefore stays at most three frames ahead, and the pool stays small.
	 */
	private LinkedBlockingQueue<DrawItem> drawQueue = new LinkedBlockingQueue<WorldSurfaceView.DrawItem>(3);
	private ObjectPool<DrawItem> drawItemPool = new ObjectPool<WorldSurfaceView.DrawItem>() {

		@Override
		protected DrawItem create() {
			return new DrawItem();
		}
	};

	public WorldSurfaceView(Context context) {
		super(context);
		init(context);
	}

	public WorldSurfaceView(Context context, AttributeSet attrs) {
		super(context, attrs);

		init(context);
	}

	public WorldSurfaceView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public static Context getSurfaceContext() {
		return context;
	}

	private void init(Context context) {
		WorldSurfaceView.context = context.getApplicationContext();
		// 1000 / 48 = 20.83, which truncates to 20 ms per frame.
		spf = (int) (((1.0f) / fps) * 1000);
		holder = this.getHolder();
		holder.addCallback(this);
		// Keeps the surface above the window; together with TRANSLUCENT, cleared pixels show the
		// views beneath.
		setZOrderOnTop(true);
		holder.setFormat(PixelFormat.TRANSLUCENT);
		sprites = new CopyOnWriteArrayList<DObject>();
		clearMode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
		statusBarHeight = ScreenUtils.getStatusBarHeight(context);
		matrix = new Matrix();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Only the first measurement is kept, and it sizes every DrawItem bitmap, so later size
		// changes do not resize frames.
		if (canvasWidth == 0) {
			canvasWidth = getMeasuredWidth();
			canvasHeight = getMeasuredHeight();
		}
	}

	@Override
	protected void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		LogUtils.debug("WorldSurfaceView onConfigurationChanged");
	}

	public int getCanvasWidth() {
		return canvasWidth;
	}

	public int getCanvasHeight() {
		return canvasHeight;
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		stopThread();
	}

	public void setSurfaceAnimation(Animation animation) {
		// Locks the same monitor that BufferThread holds while running animations, so the set is
		// not swapped mid-frame.
		synchronized (animationSet) {
			animationSet.clear();
			if (animation != null) {
				animationSet.playTogether(animation);
			}
		}
	}

	public void addSurfaceAnimation(Animation... animation) {
		if (animation != null) {
			animationSet.playTogether(animation);
		}
	}

	/**
	 * If the surface does not exist yet, only the flag is set and surfaceCreated starts the
	 * threads. If they are already running, the waiting BufferThread is woken; otherwise the
	 * threads are started.
	 */
	public void start() {
		started = true;
		if (surfaceCreated) {
			if (running) {
				synchronized (lock) {
					lock.notify();
				}
			} else {
				Log.d("LEE", "start...");
				startThread();
			}
		}
	}

	public void setParticalesGenerator(IParticalesGenerator particalesGenerator) {
		this.particalesGenerator = particalesGenerator;
	}

	/**
	 * Threads are not joined here; only stopThread, reached through detach or a restart,
	 * interrupts and joins them.
	 */
	public void stop() {
		Log.d("LEE", "worldsurface stop");
		running = false;
		clear();
	}

	public void clear() {
		Log.d("LEE", "worldsurface clear");
		// BufferThread checks started only before its main loop, so on a running view this empties
		// the content without pausing rendering.
		started = false;
		if (particalesGenerator != null) {
			setParticalesGenerator(null);
		}

		synchronized (animationSet) {
			animationSet.clear();
		}

		sprites.clear();
	}

	private synchronized void startThread() {
		// Synchronized with stopThread, so old threads are interrupted and joined before the new
		// pair starts.
		if (!running || drawThread == null || bufferThread == null) {
			stopThread();
			running = true;
			bufferThread = new BufferThread();
			bufferThread.start();
			drawThread = new DrawThread();
			drawThread.start();
		}
	}

	private synchronized void stopThread() {
		running = false;
		try {
			if (bufferThread != null) {
				// Interrupting wakes a thread blocked in wait, put, take or sleep. The thread
				// catches the exception, sees running is false and leaves its loop.
				bufferThread.interrupt();
				bufferThread.join();
				bufferThread = null;
			}
			if (drawThread != null) {
				drawThread.interrupt();
				drawThread.join();
				drawThread = null;
			}
			Log.e("LEE", "waiting thread stoped");
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		// Frames still queued are dropped rather than returned to the pool.
		drawQueue.clear();
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		surfaceCreated = true;
		// 开启线程
		Log.d("LEE", "surfaceCreated");
		// Threads may start before start() is called; BufferThread then waits on lock until
		// started is true.
		startThread();
		synchronized (lock) {
			lock.notify();
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		Rect frame = holder.getSurfaceFrame();
		LogUtils.debug("surfaceframe rect-->>" + frame);
		// Difference between the surface frame and the measured height, e.g. 1920 - 1848 = 72;
		// DrawThread translates each frame down by this amount.
		offsetY = frame.height() - canvasHeight;
		LogUtils.debug("offsetY-->>" + offsetY);
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		surfaceCreated = false;
		// The threads keep running, but lockCanvas returns null while there is no surface, so
		// frames are rendered but not posted.
		BitmapCache.getInstance().evictAll();
	}

	public void setSprites(List<DObject> sprites) {
		this.sprites.clear();
		this.sprites.addAll(sprites);
	}

	public void addSprites(DObject... sprites) {
		Collections.addAll(this.sprites, sprites);
	}

	public void removeSprite(DObject... sprites) {
		for (DObject sprite : sprites) {
			this.sprites.remove(sprite);
		}
	}

	public static int getFps() {
		return fps;
	}

	public static int getSpf() {
		return spf;
	}

	public void setShaderDecorator(ShaderDecorator decorator) {
		this.shaderDecorator = decorator;
	}

	// Renders each frame off-screen into a pooled DrawItem and queues it for DrawThread
	private class BufferThread extends Thread {

		private Paint paint;
		// The decorator's layer holds a faded copy of the whole frame, so it replaces the frame.
		private Paint framePaint;

		public BufferThread() {
			paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
			paint.setAntiAlias(true);
			framePaint = new Paint(paint);
			framePaint.setXfermode(new PorterDuffXfermode(Mode.SRC));
		}

		@Override
		public void run() {
			Log.d("LEE", "Thread-->>" + Thread.currentThread().getName());

			// The loop re-checks after every wakeup or interrupt and leaves once started is set or
			// running is cleared.
			synchronized (lock) {
				while (running && !started) {
					try {
						lock.wait();
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
			while (running) {
				Log.d("LEE", "Thread-->>draw" + Thread.currentThread().getName());
				DrawItem drawItem = drawItemPool.alloc();
				// A pooled item may hold a recycled bitmap, so it is rebuilt before drawing.
				drawItem.resetWhenRecycled();
				Canvas canvas = drawItem.canvas;
				Bitmap bitmap = drawItem.bitmap;
				synchronized (animationSet) {
					// Animations advance exactly once per rendered frame.
					if (!animationSet.isAnimationEnd()) {
						animationSet.runAnimation();
					}
				}
				List<DObject> particales = null;
				// Read once into a local, so clear() nulling the field between the check and the
				// call cannot cause a NullPointerException.
				IParticalesGenerator generator = particalesGenerator;
				if (generator != null) {
					particales = generator.generateParticales();
				}

				// Items are reused, so the previous frame's pixels must be erased first.
				canvas.drawColor(Color.TRANSPARENT, Mode.CLEAR);
				for (DObject dObject2 : sprites) {
					dObject2.draw(canvas, matrix, paint);
				}
				if (shaderDecorator != null) {
					// Sprites leave their own transform in the shared matrix. The decorator
					// receives the frame bitmap together with the canvas backing it, and
					// framePaint's SRC mode replaces the frame's pixels.
					matrix.reset();
					shaderDecorator.draw(canvas, framePaint, bitmap, matrix);
				}
				// Particles are drawn after the decorator, so they are not part of its copy of the
				// frame.
				if (particales != null) {
					for (DObject dObject : particales) {
						dObject.draw(canvas, matrix, paint);
					}
				}
				try {
					// If put is interrupted, the item is neither queued nor returned to the pool.
					drawQueue.put(drawItem);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	}

	// Takes rendered frames from the queue, posts them to the surface and throttles to spf
	private class DrawThread extends Thread {

		public DrawThread() {
		}

		@Override
		public void run() {
			Log.d("LEE", "Thread-->>" + Thread.currentThread().getName());
			while (running) {
				// Measures wall time from before the queue take, so time spent blocked on the
				// queue, in lockCanvas or in posting shortens the sleep.
				long start = SystemClock.uptimeMillis();
				DrawItem drawItem;
				try {
					drawItem = drawQueue.take();
					if (drawItem == null) {
						continue;
					}
				} catch (InterruptedException e1) {
					e1.printStackTrace();
					continue;
				}

				// lockCanvas returns null when the surface is not valid; the item is then returned
				// to the pool without being shown.
				Canvas canvas = holder.lockCanvas();
				if (canvas != null) {
					try {
						canvas.save();
						canvas.translate(0, offsetY);
						// Clears the surface's previous contents, then copies the frame at the
						// shifted origin; restore runs before posting.
						canvas.drawColor(Color.TRANSPARENT, Mode.CLEAR);
						canvas.drawBitmap(drawItem.bitmap,0,0,null);
						canvas.restore();
					} finally {
						try {
							// Exceptions from posting are logged so the draw loop keeps running.
							holder.unlockCanvasAndPost(canvas);
						} catch (Exception e) {
							LogUtils.debug(e.toString());
						}
					}
				}
				drawItemPool.release(drawItem);
				long end = SystemClock.uptimeMillis();
				// e.g. with spf 20 and 7 ms elapsed it sleeps 13 ms; at 20 ms or more it does not
				// sleep.
				if ((end - start) < spf) {
					try {
						sleep(spf - (end - start));
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

	private class DrawItem {
		/**
		 * Uses the outer canvasWidth and canvasHeight at construction time, so items created
		 * before the first measure get a 0 size, which Bitmap.createBitmap rejects.
		 */
		private Bitmap bitmap = Bitmap.createBitmap(canvasWidth, canvasHeight, Bitmap.Config.ARGB_8888);
		private Canvas canvas = new Canvas(bitmap);

		public DrawItem() {
		    // Applies anti-aliasing and bitmap filtering to everything BufferThread draws into
		    // this item.
		    canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG|Paint.FILTER_BITMAP_FLAG));
		}

		public void resetWhenRecycled() {
			// Rebinds the same canvas to a new bitmap of the current canvas size.
			if (bitmap == null || bitmap.isRecycled()) {
				bitmap = Bitmap.createBitmap(canvasWidth, canvasHeight, Bitmap.Config.ARGB_8888);
				canvas.setBitmap(bitmap);
			}
		}
	}
}
