/*
 * Lists the supported locales with the saved language preselected and lets a tap move the check
 * mark. The choice is applied only when the title bar's confirm button is pressed. Taps change
 * nothing but the adapter's current language, so leaving with back discards them. Confirming saves
 * the language, loads it into both the application and fragment contexts, replaces the global
 * application contexts with language-wrapped ones, and restarts the app.
 */
package com.ixnetor.community.ui.biz.settings.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.ixnetor.common.base.BaseApplication;
import com.ixnetor.common.base.BaseFragment;
import com.ixnetor.common.base.BaseRecyclerAdapter;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.common.helper.LanguageHelper;
import com.ixnetor.common.helper.SettingManager;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.databinding.FragmentLanguageBinding;
import com.ixnetor.community.ui.biz.settings.adapter.LanguageAdapter;
import com.ixnetor.community.ui.widget.YZTitleBar;
import com.ixnetor.community.util.YzUtils;

public class LanguageFragment extends BaseFragment<FragmentLanguageBinding, NullModel, NullPresenter> implements BaseRecyclerAdapter.OnItemClickListener, YZTitleBar.OnTitlebarClickListener {
    private LanguageAdapter adapter;

    @Override
    protected void initView(Bundle savedInstance) {
        super.initView(savedInstance);
        adapter = new LanguageAdapter(getContext(), LanguageHelper.getInstance().getSupportLocals());
        // Preselects the saved language so its row shows the check mark on first display.
        adapter.setCurrentLanguage(SettingManager.getInstance().getLanguage() );
        binding.titleBar.setOnTitlebarClickListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_language;
    }

    @Override
    public void onItemClick(View view, int position) {
        adapter.setCurrentLanguage(adapter.getItem(position).getLanguage());
        // A full refresh is needed because the mark must leave the old row and appear on the new
        // one.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onTitlebarClick(View v, int type) {
        // Title bar click types other than 0 and 3 fall through and do nothing.
        switch (type) {
            // back button
            case 0:
                finish();
                break;
            // right-hand confirm button: apply the language and restart the app
            case 3:
                SettingManager.getInstance().setLanguage(adapter.getCurrentLanguage());
                LanguageHelper.getInstance().loadLanguage(adapter.getCurrentLanguage(),YzApplication.context);
                LanguageHelper.getInstance().loadLanguage(adapter.getCurrentLanguage(),getContext());
                YzApplication.context= LanguageHelper.getInstance().attachBaseContext(YzApplication.context, adapter.getCurrentLanguage());
                // This must run after the previous line, since it wraps the already reassigned
                // YzApplication.context.
                BaseApplication.context= LanguageHelper.getInstance().attachBaseContext(YzApplication.context, adapter.getCurrentLanguage());
                YzUtils.rebootApp(getContext());
                break;
        }
    }
}
