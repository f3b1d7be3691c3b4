package com.ixnetor.community.helper.resource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.ixnetor.community.Screens;
import com.ixnetor.community.entity.hotdata.GiftBean;
import com.ixnetor.community.entity.hotdata.RespGiftList;
import com.ixnetor.community.net.OtherAccount;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ResourceListUpdateHelperTest {

    /** The room gift list as a forced refresh gets it, once the request is over. */
    private static RespGiftList roomGifts() {
        List<RespGiftList> got = new ArrayList<>();
        ResourceListUpdateHelper.getInstance().getReourceList(new ResourceListUpdateHelper.ResourceListCallBack<RespGiftList>() {
            @Override
            public void onDataInstance(RespGiftList respData) {
                got.add(respData);
            }

            @Override
            public void onDataError(String error, boolean isNetError, int code) {
                throw new AssertionError(error);
            }
        }, true, 1, RespGiftList.class);
        Screens.until(() -> !got.isEmpty() && !ResourceListUpdateHelper.getInstance().isUpdatingResource(1));
        return got.get(0);
    }

    /**
     * The second refresh gets the server's no-change answer (-21), and the stored list comes back:
     * its gifts keep their original level in orgLevel, as the fresh list's gifts do.
     */
    @Test
    public void theStoredGiftListReusedOnANoChangeAnswerKeepsTheOriginalLevels() {
        Screens.forgetEarlierAccount();
        ReflectionHelpers.setStaticField(ResourceListUpdateHelper.class, "instance", null);
        OtherAccount.loggedIn();
        roomGifts();
        List<GiftBean> gifts = roomGifts().getResourceList();
        assertFalse(gifts.isEmpty());
        for (GiftBean gift : gifts) {
            assertEquals(gift.name, gift.getLevel(), gift.orgLevel);
        }
    }
}
