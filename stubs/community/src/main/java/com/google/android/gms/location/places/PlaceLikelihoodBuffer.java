// Stand-in for the old Play services Places API (com.google.android.gms.location.places; no
// registry serves it any more): the called members only. This host has no Places service: its
// client never connects (Play services missing) and the current place is an empty list.
package com.google.android.gms.location.places;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.CommonStatusCodes;

import java.util.Collections;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

/** The likely places around the device: always none here. */
public class PlaceLikelihoodBuffer implements Result, Iterable<PlaceLikelihood> {

    @Override
    public Status getStatus() {
        return new Status(CommonStatusCodes.API_NOT_CONNECTED);
    }

    @Override
    public Iterator<PlaceLikelihood> iterator() {
        return Collections.<PlaceLikelihood>emptyList().iterator();
    }

    public void release() {
    }

    /** A result that is ready at once. */
    static final class Pending extends PendingResult<PlaceLikelihoodBuffer> {
        private final PlaceLikelihoodBuffer buffer = new PlaceLikelihoodBuffer();
        private boolean canceled;

        @Override public PlaceLikelihoodBuffer await() { return buffer; }
        @Override public PlaceLikelihoodBuffer await(long time, TimeUnit unit) { return buffer; }
        @Override public void cancel() { canceled = true; }
        @Override public boolean isCanceled() { return canceled; }
        @Override public void setResultCallback(ResultCallback<? super PlaceLikelihoodBuffer> callback) {
            if (!canceled) {
                callback.onResult(buffer);
            }
        }
        @Override public void setResultCallback(ResultCallback<? super PlaceLikelihoodBuffer> callback, long time, TimeUnit unit) {
            setResultCallback(callback);
        }
    }
}
