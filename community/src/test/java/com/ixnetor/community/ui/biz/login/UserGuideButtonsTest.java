package com.ixnetor.community.ui.biz.login;

import static com.ixnetor.community.Screens.top;
import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.TextView;

import com.ixnetor.community.R;
import com.ixnetor.community.Screens;
import com.ixnetor.community.ui.biz.login.fragment.UserGuideFragment;
import com.ixnetor.community.ui.biz.login.fragment.UserIDLoginFragment;
import com.ixnetor.community.ui.biz.main.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 11: the welcome screen's phone, ID and Twitter buttons each show their word. */
@RunWith(RobolectricTestRunner.class)
public class UserGuideButtonsTest {

    private static String word(UserGuideFragment guide, int id) {
        ViewGroup button = (ViewGroup) guide.getView().findViewById(id).getParent();
        return ((TextView) button.getChildAt(1)).getText().toString();
    }

    @Test
    public void thePhoneIdAndTwitterButtonsShowTheirWords() {
        Screens.forgetEarlierAccount();
        MainActivity main = Screens.start();
        UserGuideFragment guide = top(main, UserGuideFragment.class);
        assertEquals("手机", word(guide, R.id.iv_phone));
        assertEquals("ID", word(guide, R.id.iv_id));
        assertEquals("Twitter", word(guide, R.id.iv_twitter));
        Screens.click(guide, R.id.iv_id);
        top(main, UserIDLoginFragment.class);
    }
}
