package com.ixnetor.community.ui.biz.singlelive;

import static org.junit.Assert.assertEquals;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.community.entity.net.RespSingleLiveBean;
import com.ixnetor.community.ui.biz.singlelive.base.contract.SingleLiveContract;
import com.ixnetor.community.ui.biz.singlelive.voicelive.presenter.HotVoiceLivePresenter;
import com.ixtevo.rx.ObservableWrapper;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The hot voice-live tab's list: refresh asks for page 1 of the voice (1) hot (2) list and hands
 * it to the view; paging moves on only when a page brings entries.
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceLiveListTest {

    private final List<String> viewCalls = new ArrayList<>();
    private final List<String> requests = new ArrayList<>();
    private final List<RespSingleLiveBean> answers = new ArrayList<>();
    private HotVoiceLivePresenter presenter;

    @Before
    public void setUp() {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        SingleLiveContract.Model model = (page, size, liveType, type, sex) -> {
            requests.add(page + "/" + size + "/" + liveType + "/" + type + "/" + sex);
            RespSingleLiveBean answer = answers.remove(0);
            return ObservableWrapper.create(emitter -> emitter.onNext(answer));
        };
        SingleLiveContract.View view = (SingleLiveContract.View) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{SingleLiveContract.View.class}, (proxy, method, args) -> {
                    if (method.getName().equals("getContext")) {
                        return RuntimeEnvironment.getApplication();
                    }
                    viewCalls.add(method.getName() + (args != null && args[0] instanceof String ? ":" + args[0] : ""));
                    return null;
                });
        presenter = new HotVoiceLivePresenter();
        presenter.setmSexFilter(0);
        presenter.setMV(model, view);
        viewCalls.clear();
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    private static RespSingleLiveBean page(int code, int entries) {
        RespSingleLiveBean bean = new RespSingleLiveBean();
        bean.code = code;
        bean.msg = code == BaseBean.CODE_SUCCESS ? null : "busy";
        bean.setResults(new ArrayList<>(Collections.nCopies(entries, new RespSingleLiveBean.ResultsBean())));
        return bean;
    }

    @Test
    public void refreshShowsTheFirstPageOfTheVoiceHotList() {
        answers.add(page(BaseBean.CODE_SUCCESS, 2));
        presenter.refreshData();
        assertEquals("1/50/1/2/0", requests.get(0));
        assertEquals(Collections.singletonList("refreshDataSuc"), viewCalls);
    }

    @Test
    public void anEmptyPageEndsPagingAndAServerRefusalIsShown() {
        answers.add(page(BaseBean.CODE_SUCCESS, 0));
        answers.add(page(BaseBean.CODE_SUCCESS, 3));
        answers.add(page(BaseBean.CODE_SUCCESS, 1));
        answers.add(page(-1, 0));
        presenter.loadMoreData();
        presenter.loadMoreData();
        presenter.loadMoreData();
        presenter.refreshData();
        // the empty page 2 is asked again; after it came, page 3 is next
        assertEquals("2/50/1/2/0", requests.get(0));
        assertEquals("2/50/1/2/0", requests.get(1));
        assertEquals("3/50/1/2/0", requests.get(2));
        assertEquals("[noMoreData, loadMoreSuc, loadMoreSuc, refreshDataFail:busy]", viewCalls.toString());
    }
}
