/*
 * Plays one large gift effect at a time, together with its user bar. A gift passes through two
 * stages: enqueue filters it by level and resource and puts it on queue; dispatch then moves it
 * into dispatchQueue, keeping gifts with the same key together, and posts the head to the handler
 * when nothing is showing. showGift builds the gift's animation and scales the user bar in before
 * starting the effect. onComplete either steps to the next entry of the same combo or scales the
 * bar out, and the end of that hide removes the head and posts the next gift. A smaller level
 * number wins, and it clears everything in progress.
 */
package com.ixnetor.community.ui.biz.live.widget.gift.gifteffectanimation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.fresco.animation.drawable.AnimatedDrawable2;
import com.ixtevo.utils.LogUtils;
import com.ixnetor.common.util.CollectionsUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.entity.biz.UserGiftBean;
import com.ixnetor.community.surface_animation.animations.GiftAnimation;
import com.ixnetor.community.surface_animation.animations.IGiftAnimation;
import com.ixnetor.community.surface_animation.base.WorldSurfaceView;
import com.ixnetor.community.ui.biz.live.widget.gift.GiftFrescoAnimationView;
import com.ixnetor.community.ui.biz.live.widget.gift.WebpGiftAnimation;
import com.ixnetor.community.ui.biz.live.widget.gift.giftpopup.GiftUserBarView;
import com.ixnetor.community.ui.biz.live.widget.gift.helper.FerrisWheelGiftAnimation;
import com.ixnetor.community.ui.biz.live.widget.gift.helper.GiftAnimationHelper2;
import com.ixnetor.community.ui.biz.live.widget.gift.helper.GiftCupidAnimation;
import com.ixnetor.community.ui.biz.live.widget.gift.helper.GiftDedgemAnimation;
import com.ixnetor.community.ui.biz.live.widget.gift.helper.GiftLobsterAnimation;
import com.ixnetor.community.ui.biz.live.widget.gift.helper.GiftMerryGoRoundAnimation;
import com.ixnetor.community.ui.biz.live.widget.gift.helper.GiftPigAnimation;
import com.ixnetor.community.ui.biz.live.widget.gift.helper.GiftRingAnimation;
import com.ixnetor.community.ui.biz.live.widget.gift.helper.GiftShoesAnimation;
import com.ixnetor.community.ui.biz.live.widget.gift.redwine.RedWineGiftAnimation;

import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 特效礼物分发器
 * 用于管理 礼物动画特效图层
 */
public class GiftEffectDispatcher implements GiftAnimation.OnAnimationCompleteListener,GiftDispatcher {

  private ViewGroup rootView;//用于管理并控制

  //动画展示区
  private WorldSurfaceView worldSurfaceView;//surfaceview显示区
  private LottieAnimationView lottieAnimationView;
  private GiftFrescoAnimationView giftFrescoAnimationView;
  private GiftUserBarView userBar;// 特效礼物动画的userbar

  /**
   * The animation now playing. onComplete returns early while this is null, and enqueue cancels it
   * when a smaller-level gift arrives.
   */
  private IGiftAnimation curGiftAnimation;
  /**
   * Holds gifts accepted by enqueue but not yet moved by dispatch. isEmpty reports only on this
   * queue.
   */
  private Queue<UserGiftBean> queue = new ConcurrentLinkedQueue<>();
  /**
   * Holds gifts being shown. Index 0 is the one on screen, and entries with the same key sit next
   * to each other so a combo plays back to back.
   */
  private List<UserGiftBean> dispatchQueue = new CopyOnWriteArrayList<>();
  /**
   * The user bar's show or hide animator, cancelled before a new bar animation replaces it.
   */
  private Animator curAnimator;

  /**
   * Level of the gifts being shown. MAX_VALUE means idle: any accepted level is smaller, so the
   * first gift takes the clearing branch in enqueue.
   */
  private int currLevel = Integer.MAX_VALUE;
  /**
   * Set when a new user bar is shown and reset when its hide animation ends or a gift with count 1
   * arrives.
   */
  private boolean continuesSend = false;
  private boolean hided; //执行隐藏了

  /**
   * Serialises dispatchQueue changes and the clear-and-cancel sequence across enqueue, dispatch
   * and onComplete.
   */
  private Lock lock = new ReentrantLock();

  public GiftEffectDispatcher(ViewGroup rootView, LottieAnimationView lottieAnimationView, GiftFrescoAnimationView giftFrescoAnimationView) {
    this.rootView = rootView;
    this.lottieAnimationView = lottieAnimationView;
    this.giftFrescoAnimationView = giftFrescoAnimationView;

    // If world_surface_view already exists, the existing anim_content is reused. Otherwise
    // layout_gift_anim is inflated into rootView; inflate attaches it and returns rootView, so the
    // lookups below search all of rootView.
    View animContent = rootView.findViewById(R.id.anim_content);
    if (rootView.findViewById(R.id.world_surface_view) == null) {
      animContent = LayoutInflater.from(rootView.getContext()).inflate(R.layout.layout_gift_anim, rootView);
    }

    worldSurfaceView = animContent.findViewById(R.id.world_surface_view);
    userBar = animContent.findViewById(R.id.user_bar);
  }

  @Override
  public void hide(){
    hided = true;
    worldSurfaceView.setVisibility(View.GONE);
    userBar.setVisibility(View.GONE);
  }

  @Override
  public void resume() {
    // The layers are made visible again only if something is still waiting or playing; otherwise
    // they stay GONE after the hide.
    if (hided){
      hided = false;
      if(!isEmpty()||!dispatchQueue.isEmpty()){
        worldSurfaceView.setVisibility(View.VISIBLE);
        userBar.setVisibility(View.VISIBLE);
      }
    }
  }
  @Override
  public void clear() {
    // Resetting the level lets the next accepted gift of any level start fresh.
    currLevel = Integer.MAX_VALUE;

    if (curAnimator != null) {
      curAnimator.cancel();
      curAnimator = null;
    }

    queue.clear();
    dispatchQueue.clear();
    worldSurfaceView.stop();
    worldSurfaceView.setVisibility(View.GONE);

    userBar.resetGiftBean();
    lottieAnimationView.cancelAnimation();
    Object tag = giftFrescoAnimationView.getTag();
    // The Fresco view keeps its AnimatedDrawable2 in its tag; it is stopped and hidden only when
    // that tag holds one.
    if (tag != null && tag instanceof AnimatedDrawable2) {
      ((AnimatedDrawable2) tag).stop();
      giftFrescoAnimationView.setVisibility(View.GONE);
    }
    lottieAnimationView.setProgress(0);
    userBar.setVisibility(View.GONE);

    // Drops a pending show message so that a cleared gift is not shown afterwards.
    handler.removeMessages(0x123);
  }

  @Override
  public boolean enqueue(UserGiftBean userGiftBean) {
    //判断是否下载了动画资源
    if (userGiftBean.giftBean.getLevel() > 3 || !GiftAnimationHelper2.isHasResourceGift(userGiftBean)) {
      if (dispatchQueue.isEmpty())return false;//可能之前有特效动画。直接中断
      else return true;//等待之前的清除后再执行
    }

    int level = userGiftBean.giftBean.getLevel();

    // Example: while level 2 plays, a level 3 gift is accepted and not queued. A level 1 gift
    // clears all state and cancels the current animation before it is queued.
    if (level > currLevel) {//当前正在播放的动画级别更高，忽略此礼物
      return true;
    } else if (level < currLevel) {//新礼物级别更高，清除当前动画
      lock.lock();
      try {
        clear();

        // The listener is detached before cancel, so any completion the old animation reports no
        // longer reaches onComplete.
        if (curGiftAnimation != null) {//从队列中移除动画监听
          curGiftAnimation.setOnAnimationCompleteListener(null);
          curGiftAnimation.cancel();
          curGiftAnimation = null;
        }
      } finally {
        lock.unlock();
      }
    }

    currLevel = level;

    //连送礼物
    if (userGiftBean.getNum() == 1) {
      continuesSend = false;
    }

    // During a combo, a larger count for the key the bar shows updates the bar's number at once,
    // before the gift passes through dispatch.
    if (continuesSend&&isValidateGiftBean(userGiftBean)) {//更新userBar
      userBar.setGiftNum(userGiftBean);
    }

    queue.offer(userGiftBean);

    return true;
  }

  //判断连送礼物
  private boolean isValidateGiftBean(UserGiftBean userGiftBean) {
    // Example: the bar shows key K with count 3 and K arrives with count 5, so this is true; count
    // 2 would give false.
    return userBar.getGiftBean() != null && userBar.getGiftBean().getKey().equals(userGiftBean.getKey())
        && userGiftBean.getNum() > userBar.getGiftBean().getNum();
  }

  /**
   * 执行动画
   */
  private void postAnimation() {
    // Posts at most one show message at a time, and always for the head of dispatchQueue.
    if (!dispatchQueue.isEmpty() && !handler.hasMessages(0x123)) {
      Message msg = Message.obtain();
      msg.what = 0x123;
      msg.obj = dispatchQueue.get(0);
      handler.sendMessage(msg);
    }
  }

  private Handler handler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      if (msg.what == 0x123) {
        showGift((UserGiftBean) msg.obj);
      }
    }
  };

  /**
   * 显示动画
   */
  private void showUserBar() {
    // Keeps the bar hidden while the dispatcher is in the hidden state; the same rule applies to
    // the surface below.
    if (hided) {
      userBar.setVisibility(View.GONE);
    } else {
      userBar.setVisibility(View.VISIBLE);
    }
  }

  private void showWorldSurface() {
    if (hided) {
      worldSurfaceView.setVisibility(View.GONE);
    } else {
      worldSurfaceView.setVisibility(View.VISIBLE);
    }
  }

  //展示动画
  private void showGift(UserGiftBean userGiftBean) {
    curGiftAnimation = null;
    boolean isHasResource = false;

    // These gids play without a download check. Any other gid plays only if its resource was
    // downloaded; otherwise nothing is shown.
    switch (userGiftBean.giftBean.gid) {
      case 20009://粉红猪小妹
      case 20008://战神龙虾
      case 20010://红酒动画
      case 20018:
      case 20019:
      case 20020:
      case 20146:
      case 20147:
      case 20148:
        isHasResource = true;
        break;
      default:
        isHasResource = userGiftBean.giftBean.isHasSuccessDownloadResource();//有资源
    }

    //执行动画
    if (isHasResource) {

      IGiftAnimation tempAnimation = null;
      // Each listed gid has its own animation on rootView or on the Lottie view, and every other
      // gid uses the WebP animation on the Fresco view.
      switch (userGiftBean.giftBean.gid) {
        case 20009://粉红猪小妹
          tempAnimation = new GiftPigAnimation(rootView);
          break;
        case 20008://战神龙虾
          tempAnimation = new GiftLobsterAnimation(rootView);
          break;
        case 20010://红酒
          tempAnimation = new RedWineGiftAnimation(rootView);
          break;
        case 20018://女神水晶鞋
          tempAnimation = new GiftShoesAnimation(rootView);
          break;
        case 20019://女神之戒
          tempAnimation = new GiftRingAnimation(rootView);
          break;
        case 20020://女神爱神之箭
          tempAnimation = new GiftCupidAnimation(rootView);
          break;
        case 20146:
          tempAnimation = new GiftMerryGoRoundAnimation(lottieAnimationView);
          break;
        case 20147:
          tempAnimation = new GiftDedgemAnimation(lottieAnimationView);
          break;
        case 20148:
          tempAnimation = new FerrisWheelGiftAnimation(lottieAnimationView);
          break;
        default://大礼物
          tempAnimation = new WebpGiftAnimation(giftFrescoAnimationView, userGiftBean.giftBean);
      }

      if (tempAnimation != null){
        // Tells the bar whether the effect draws without the surface view, before the bar is
        // shown.
        userBar.setLottieTypeUserBar(tempAnimation.noSurfaceViewGift());
      }

      if (tempAnimation != null) {

        final IGiftAnimation animation = tempAnimation;
        curGiftAnimation = animation;

        if (curAnimator != null) {//动画消失停止
          curAnimator.cancel();
          curAnimator = null;
        }

        // Restores full scale in case an earlier bar animation stopped partway.
        userBar.setScaleX(1);
        userBar.setScaleY(1);

        showUserBar();
        animation.setOnAnimationCompleteListener(this);

        // The bar already shows this key, so it is already up and the effect plays at once without
        // the scale-in.
        if (userBar.getGiftBean() != null && userBar.getGiftBean().getKey().equals(userGiftBean.getKey())) {//一定是连送礼物
          if (!animation.noSurfaceViewGift())showWorldSurface();
          animation.show(getUserBarRect());//此处为相同礼物，userBar已显示，直接播放
          return;
        }

        continuesSend = true;

        UserGiftBean info = userGiftBean;

        //取队列中同一连送里数量最大的一条
        boolean flag = false;
        // Same-key gifts are next to each other, so the scan stops at the first different key
        // after a match. Example: [K1, K3, K5, J1] shows K with count 5 on the bar.
        for (UserGiftBean item : dispatchQueue) {
          if (info.getKey().equals(item.getKey()) && item.getNum() > info.getNum()) {
            flag = true;
            info = item;
          } else if (flag) {
            break;
          }
        }
        userBar.update(info);

        // The effect starts only when the bar's one-second scale-in ends, through
        // UserBarShowAnimationListener.
        Animator userBarShowAnimator = getUserBarShowAnimation();
        userBarShowAnimator.addListener(new UserBarShowAnimationListener(animation));
        curAnimator = userBarShowAnimator;
        userBarShowAnimator.start();

        // A surface-based effect has its surface cleared and hidden until the scale-in ends.
        if (!animation.noSurfaceViewGift()) {//userBar显示动画结束前先隐藏特效层
          worldSurfaceView.clear();
          worldSurfaceView.setVisibility(View.GONE);
        }
      }
    }
  }

  /**
   * When the bar's scale-in ends, shows the surface and starts the given effect at the bar's
   * on-screen rectangle.
   */
  private class UserBarShowAnimationListener extends AnimatorListenerAdapter {
    private IGiftAnimation giftAnimation;

    public UserBarShowAnimationListener(IGiftAnimation giftAnimation) {
      this.giftAnimation = giftAnimation;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
      LogUtils.debug("gift animation show onAnimationEnd");
      showWorldSurface();
      giftAnimation.show(getUserBarRect());
    }
  }

  @Override
  public void onComplete() {
    // Runs when an effect finishes. If the next entry has the same key as the bar and its count is
    // not 1, the head is dropped and that entry plays while the bar stays up. Otherwise the bar is
    // reset and scaled out.
    lock.lock();
    try {
      if (curGiftAnimation == null) {
        return;
      }

      UserGiftBean info = null;
      // Index 1 is the gift after the one that just finished.
      if (dispatchQueue.size() > 1) {//至少后面是一样。可能是不同动画
        info = dispatchQueue.get(1);
      }

      final IGiftAnimation animation = curGiftAnimation;
      animation.setOnAnimationCompleteListener(null);

      if (info != null && info.getKey().equals(userBar.getGiftBean().getKey())) {//该UserBar连接送
        if (info.getNum() != 1) {
          dispatchQueue.remove(0);

          if (dispatchQueue.isEmpty()) {
            currLevel = Integer.MAX_VALUE;
          }
          postAnimation();
          return;
        }
      }

      userBar.resetGiftBean();
      // The hide animation is started through the app's common handler, and only if no other bar
      // animator is still running.
      YzApplication.commonHandler.post(new Runnable() {
        @Override
        public void run() {
          if (curAnimator == null || !curAnimator.isRunning()) {//隐藏UserBar
            curAnimator = getUserBarHideAnimation();
            curAnimator.addListener(new UserBarHiddenAnimationListener(animation));
            curAnimator.start();
          }
        }
      });

    } finally {
      lock.unlock();
    }

  }

  /**
   * After the bar has faded out, removes the finished head, resets the level once nothing is left,
   * and posts the next gift.
   */
  private class UserBarHiddenAnimationListener extends AnimatorListenerAdapter {

    private IGiftAnimation giftAnimation;

    public UserBarHiddenAnimationListener(IGiftAnimation giftAnimation) {
      this.giftAnimation = giftAnimation;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
      LogUtils.debug("gift animation hide onAnimationEnd");
      continuesSend = false;
      //删除动画监听对象
      giftAnimation.setOnAnimationCompleteListener(null);

      userBar.setVisibility(View.GONE);

      if(!CollectionsUtils.isEmpty(dispatchQueue))dispatchQueue.remove(0);
      if(dispatchQueue.isEmpty()) currLevel = Integer.MAX_VALUE;

      postAnimation();
    }
  }

  /**
   * 执行分发动画
   * @return 是否分发成功
   */
  @Override
  public boolean dispatch() {
    // Moves one gift from queue into dispatchQueue. A gift whose key is already present goes right
    // after the last entry of that adjacent run; for example, [A1, A2, B1] plus A3 gives [A1, A2,
    // A3, B1]. Only a gift added to an empty list calls postAnimation here; otherwise the
    // completion path posts the next gift.
    UserGiftBean userGiftBean;
    if ((userGiftBean = queue.poll())!=null) {
      lock.lock();
      try {
        if (!dispatchQueue.isEmpty()) {//队列不为空说明动画正在执行。

          boolean flag = false;
          int index = -1;
          for (int i = 0; i < dispatchQueue.size(); i++) {
            UserGiftBean info = dispatchQueue.get(i);
            if (info.getKey().equals(userGiftBean.getKey())) {
              flag = true;
            } else if (flag) {
              index = i;
              break;
            }
          }

          // When the key matches only the entries at the tail, index stays -1 and the gift is
          // appended, so it is still next to its run.
          if (flag && index != -1) {
            dispatchQueue.add(index, userGiftBean);
          } else {
            dispatchQueue.add(userGiftBean);
          }
        } else {
          dispatchQueue.add(userGiftBean);
          postAnimation();
        }
      }finally {
        lock.unlock();
      }
      // Returns true whenever a gift was polled, even if it waits behind the one playing.
      return true;
    }
    return false;
  }

  /**
   * 分发成功后拦截其后的分发器
   */
  @Override
  public boolean intercept() {
    // Always intercepts, so a group calls onIntercepted on this dispatcher and on those after it.
    return true;
  }

  @Override
  public void onIntercepted(){
  }

  /**
   * Scales and fades the bar from 0 to 1 over one second.
   */
  private Animator getUserBarShowAnimation() {
    ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator animation) {
        float value = (float) animation.getAnimatedValue();
        ViewCompat.setScaleX(userBar, value);
        ViewCompat.setScaleY(userBar, value);
        ViewCompat.setAlpha(userBar, value);
      }
    });
    animator.setDuration(1000);
    return animator;
  }

  /**
   * Scales and fades the bar from 1 to 0 over one second.
   */
  private Animator getUserBarHideAnimation() {
    ValueAnimator animator = ValueAnimator.ofFloat(1f, 0f);
    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator animation) {
        float value = (float) animation.getAnimatedValue();
        ViewCompat.setScaleX(userBar, value);
        ViewCompat.setScaleY(userBar, value);
        ViewCompat.setAlpha(userBar, value);
      }
    });
    animator.setDuration(1000);
    return animator;
  }

  private Rect userBarRect;



  /**
   * The bar's global rectangle is cached the first time the bar is visible on screen. Until then
   * an empty rectangle is returned and nothing is cached.
   */
  private Rect getUserBarRect() {
    if (userBarRect == null) {
      Rect rect = new Rect();
      if (!userBar.getGlobalVisibleRect(rect)) {
        return rect;
      }
      userBarRect = rect;
    }
    return userBarRect;
  }

  @Override
  public boolean isEmpty() {
    // Reports only on gifts not yet dispatched; isGiftAnimationOver reports on the gifts being
    // shown.
    return queue.isEmpty();
  }

  /**
   * True once dispatchQueue holds no gift waiting to show or playing.
   */
  public boolean isGiftAnimationOver() {
    if (dispatchQueue != null) {
      return dispatchQueue.isEmpty();
    }
    return true;
  }
}
