package android.databinding.generated.callback;
public final class OnLinkClickListener implements com.ixnetor.community.ui.widget.LinkTextView.OnLinkClickListener {
    final Listener mListener;
    final int mSourceId;
    public OnLinkClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void onClick(android.view.View callbackArg_0, java.lang.String callbackArg_1) {
        mListener._internalCallbackOnClick1(mSourceId , callbackArg_0, callbackArg_1);
    }
    public interface Listener {
        void _internalCallbackOnClick1(int sourceId , android.view.View callbackArg_0, java.lang.String callbackArg_1);
    }
}
