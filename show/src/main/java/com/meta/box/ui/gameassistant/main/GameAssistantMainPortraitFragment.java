/*
 * Portrait game-assistant panel that plugs one inflated layout binding into the shared base menu
 * fragment by answering its view and adapter getters. Navigation arguments, the binding and the
 * menu adapter are each built on first access and reused after that. onCreate reads the game id
 * and package name from the arguments and hands them to the base class, so the fragment must be
 * opened with arguments or FragmentArgumentsProvider throws. Every view getter reads through the
 * same binding, so whichever getter runs first inflates it.
 */
package com.meta.box.ui.gameassistant.main;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.navigation.NavArgsLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meta.box.util.extension.CoroutineUtils;
import com.google.android.material.imageview.ShapeableImageView;
import com.meta.box.data.model.gameassistant.FloatingMenuInfo;
import com.meta.box.databinding.FloatingBallGameAssistantPanelMainPortraitBinding;
import com.meta.box.databinding.ItemGameAssistantMenuPortraitBinding;
import com.meta.box.ui.base.BaseDifferAdapter;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

/**
 * Fragment, 悬浮球游戏助手横屏主界面
 */
public final class GameAssistantMainPortraitFragment extends BaseMenuMainFragment<ItemGameAssistantMenuPortraitBinding> {
    /**
     * Resolves the args class through its Kotlin class and reads the Bundle through
     * FragmentArgumentsProvider; nothing is read until getArgs is first called.
     */
    private final NavArgsLazy argsDelegate = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(GameAssistantMainPortraitFragmentArgs.class), new FragmentArgumentsProvider(this));

    private final GameAssistantMainPortraitFragmentArgs getArgs() {
        return (GameAssistantMainPortraitFragmentArgs) argsDelegate.getValue();
    }

    /**
     * Inflates the panel layout with this fragment's layout inflater on the first getBinding call;
     * later calls return that same binding.
     */
    private final Lazy bindingDelegate = CoroutineUtils.lazy(new Function0<FloatingBallGameAssistantPanelMainPortraitBinding>(){
        @Override
        public FloatingBallGameAssistantPanelMainPortraitBinding invoke() {
            return FloatingBallGameAssistantPanelMainPortraitBinding.inflate(getLayoutInflater());
        }
    });

    @Override
    public FloatingBallGameAssistantPanelMainPortraitBinding getBinding() {
        return (FloatingBallGameAssistantPanelMainPortraitBinding) bindingDelegate.getValue();
    }

    /**
     * Built once through AdapterFactory, so every getRvAdapter call returns the same adapter
     * instance.
     */
    private final Lazy mAdapterDelegate = CoroutineUtils.lazy(AdapterFactory.INSTANCE);

    private final GameAssistantMenuPortraitAdapter getMAdapter() {
        return (GameAssistantMenuPortraitAdapter) mAdapterDelegate.getValue();
    }



    @Override
    public String getFragmentName() {
        return "悬浮球游戏助手主页面横屏";
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Both values come from the one cached args object, and they are set only after
        // super.onCreate has run.
        setMGameId(getArgs().getGId());
        setMGamePackageName(getArgs().getPackageName());
    }

    @Override
    public TextView getBackToGameTextView() {
        return getBinding().tvBackToGame;
    }

    @Override
    public TextView getRealNameStatusTextView() {
        return getBinding().llParentUserInfo.tvRealNameStatus;
    }

    @Override
    public TextView getRealNameAuthTextView() {
        return getBinding().llParentUserInfo.tvRealNameAuth;
    }

    @Override
    public TextView getUserNameTextView() {
        return getBinding().llParentUserInfo.tvUserName;
    }

    @Override
    public View getExitBtnLayout() {
        // The exit layout is the root of its included binding, which carries the same id as the
        // include.
        return getBinding().rlParentExit.rlParentExit;
    }

    @Override
    public FrameLayout getFrameLayoutContainer() {
        return getBinding().flContainer;
    }

    @Override
    public RecyclerView getMenuRecyclerView() {
        return getBinding().recyclerView;
    }

    @Override
    public BaseDifferAdapter<FloatingMenuInfo, ItemGameAssistantMenuPortraitBinding> getRvAdapter() {
        return getMAdapter();
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // Horizontal, and false keeps the normal order, so menu entries run left to right. A new
        // manager is built on each call.
        return new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false);
    }

    /**
     * Supplies no footer view for the menu list.
     */
    @Override
    public View getFootView() {
        return null;
    }

    @Override
    public ShapeableImageView getHeadImageView() {
        return getBinding().llParentUserInfo.ivUserAvatar;
    }
}
