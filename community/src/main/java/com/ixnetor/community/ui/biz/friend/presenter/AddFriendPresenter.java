/*
 * Drives the add-friend screen: it builds the three invite entries, runs a paged keyword search
 * through the model, and dispatches invite actions. The search moves forward through currentPage
 * and uses getData to block overlapping requests until the previous one completes. Entry 0 opens
 * the contacts screen and any other entry shares a lazily built web-page invite. Entries 1 and 2
 * also record an analytics event.
 */
package com.ixnetor.community.ui.biz.friend.presenter;

import com.allen.fragmentstack.FragmentIntent;
import com.ixtevo.rx.ErrorConsumer;
import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.helper.AccountInfoUtils;
import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.SearchFriendListBean;
import com.ixnetor.community.entity.biz.ShareItem;
import com.ixnetor.community.helper.TalkingDataHelper;
import com.ixnetor.community.share.IShareContent;
import com.ixnetor.community.share.ShareContentWebpage;
import com.ixnetor.community.share.YzShareManager;
import com.ixnetor.community.ui.biz.friend.contract.AddFriendContract;
import com.ixnetor.community.ui.biz.friend.fragment.ContactFragment;
import com.ixnetor.community.util.YzToastUtils;

import java.util.ArrayList;
import java.util.List;

public class AddFriendPresenter extends AddFriendContract.Presenter {
    /**
     * Zero-based page for the next search; it advances only after a page that returned data.
     */
    public int currentPage = 0;
    private List<ShareItem> mShareItems;
    private IShareContent mShareContent;
    /**
     * Set while a search request is in flight and cleared only in onComplete.
     */
    private boolean getData = false;


    public void initShare() {
        // Item ids 0, 1 and 2 are the shareType values later passed to share.
        mShareItems = new ArrayList<>();
        ShareItem item0 = new ShareItem(0, R.mipmap.icon_add_friend_contacts, R.string.contacts);
        mShareItems.add(item0);

        ShareItem item1 = new ShareItem(1, R.mipmap.icon_share_facebook_press, R.string.facebook);
        mShareItems.add(item1);

        ShareItem item2 = new ShareItem(2, R.mipmap.icon_share_twitter_press, R.string.twitter);
        mShareItems.add(item2);
        view.onInitShareResult(mShareItems);
    }

    public void doSearch(String keyword) {
        // An empty keyword or a request still in flight makes the call do nothing.
        if (StringUtils.isNotEmpty(keyword) && !getData) {
            getData = true;
            model.requestHomeSearchAddFriend(keyword, AccountInfoUtils.getCurrentCityCode(), currentPage).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<SearchFriendListBean>() {
                @Override
                public void onSuccess(SearchFriendListBean result) {
                    if (result.httpRequestHasData()) {
                        // The page reported is the one just loaded, before the increment; for
                        // example, the first call reports page 0 and leaves currentPage at 1.
                        view.onDoSearchResult(result, currentPage, true);
                        currentPage++;
                    } else {
                        result.toastDetail();
                        // A response without data toasts its detail and leaves currentPage
                        // unchanged, so the same page is requested next time.
                        view.onDoSearchResult(result, currentPage, false);
                    }
                }

                @Override
                public void onFailed(Throwable e) {
                    YzToastUtils.showNetWorkError();
                    view.showGetDataFail();
                }

                @Override
                public void onComplete() {
                    getData = false;
                }
            },new ErrorConsumer<Throwable>() {
                @Override
                public void errorDetail(String error) {
                    view.showGetDataFail();
                }
            });
        }
    }

    public void share(int shareType) {
        switch (shareType) {
            case 1:
                TalkingDataHelper.getINSTANCE().onEvent(getContext(), "message_friend_more_addfriend_facebook");
                break;
            case 2:
                TalkingDataHelper.getINSTANCE().onEvent(getContext(), "message_friend_more_addfriend_twitter");
                break;
        }

        if (shareType == 0) {
            FragmentIntent intent = new FragmentIntent(ContactFragment.class);
            intent.putInt("extra_state", 0);
            view.startFragment(intent);
            TalkingDataHelper.getINSTANCE().onEvent(getContext(), "message_friend_more_addfriend_telephonedic");
        } else {

            // Share content is built on the first share to a non-contacts entry and reused after
            // that.
            if (mShareContent == null) {
                String title = ResourceUtils.getString(R.string.share_title);
                String content = ResourceUtils.getString(R.string.share_content);
                String url = "http://www.invite-host.example";
                mShareContent = new ShareContentWebpage(title, content, url);
            }

            YzShareManager.getInstance().share(view, mShareContent, shareType, null, 6);
        }

    }
}
