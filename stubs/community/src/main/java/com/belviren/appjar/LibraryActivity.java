package com.belviren.appjar;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the GASH payment activity of the GASH app library, which no registry serves. The
 * real one shows GASH's payment pages for the order passed in the "data" extra and answers with a
 * "Response" extra. No GASH service is reachable here, so it closes at once with RESULT_CANCELED:
 * the order stays unpaid.
 */
public class LibraryActivity extends Activity {

    /** Where GASH sends the user back after paying; set by Trans from the order's RETURN_URL. */
    public static String _RETURNURL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
