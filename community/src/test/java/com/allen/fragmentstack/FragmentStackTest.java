package com.allen.fragmentstack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The screen stack every community screen is opened on. */
@RunWith(RobolectricTestRunner.class)
public class FragmentStackTest {

    public static class Host extends RootActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            FrameLayout container = new FrameLayout(this);
            container.setId(android.R.id.custom);
            setContentView(container);
        }

        @Override
        protected int getContainerId() {
            return android.R.id.custom;
        }
    }

    public static class Home extends RootFragment {
        int requestCode = -1;
        int resultCode;
        FragmentIntent data;
        Bundle newArgs;

        @Override
        public void onFragmentResult(int requestCode, int resultCode, FragmentIntent data) {
            this.requestCode = requestCode;
            this.resultCode = resultCode;
            this.data = data;
        }

        @Override
        public void onNewIntent(Bundle args) {
            newArgs = args;
        }
    }

    public static class Page extends RootFragment {
    }

    private Host start() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        host.startFragment(Home.class);
        idle();
        return host;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void backClosesTheTopScreenAndTheLastOneClosesTheActivity() {
        Host host = start();
        RootFragment home = host.getTopFragment();
        FragmentIntent intent = new FragmentIntent(Page.class);
        intent.putString("uid", "42");
        host.startFragment(intent);
        idle();
        RootFragment page = host.getTopFragment();
        assertEquals("42", page.getIntent().getString("uid"));
        assertTrue(home.isHidden());

        host.onBackPressed();
        idle();
        assertSame(home, host.getTopFragment());
        assertFalse(home.isHidden());
        assertFalse(host.isFinishing());

        host.onBackPressed();
        assertNull(host.getTopFragment());
        assertTrue(host.isFinishing());
    }

    @Test
    public void resultGoesBackToTheScreenThatAsked() {
        Host host = start();
        Home home = (Home) host.getTopFragment();
        home.startFragmentForResult(new FragmentIntent(Page.class), 17);
        idle();
        RootFragment page = host.getTopFragment();
        FragmentIntent data = new FragmentIntent(Page.class);
        data.putBoolean("paid", true);
        page.setResult(Activity.RESULT_OK, data);
        page.finish();

        assertEquals(17, home.requestCode);
        assertEquals(Activity.RESULT_OK, home.resultCode);
        assertTrue(home.data.getBoolean("paid"));
    }

    @Test
    public void singleTaskReturnsToTheInstanceInTheStack() {
        Host host = start();
        Home home = (Home) host.getTopFragment();
        host.startFragment(Page.class);
        host.startFragment(Page.class);
        idle();
        FragmentIntent back = new FragmentIntent(Home.class, FragmentIntent.FLAG_SINGLE_TASK);
        back.putInt("extra_fragment_index", 0);
        host.startFragment(back);
        idle();

        assertSame(home, host.getTopFragment());
        assertEquals(1, host.getFragments().size());
        assertEquals(0, home.newArgs.getInt("extra_fragment_index", -1));
    }
}
