package android.databinding.generated.callback;
public final class OnSelectedListener implements com.ixnetor.community.ui.widget.SelectableLayout.OnSelectedListener {
    final Listener mListener;
    final int mSourceId;
    public OnSelectedListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void onSelected(android.view.View callbackArg_0, boolean callbackArg_1) {
        mListener._internalCallbackOnSelected(mSourceId , callbackArg_0, callbackArg_1);
    }
    public interface Listener {
        void _internalCallbackOnSelected(int sourceId , android.view.View callbackArg_0, boolean callbackArg_1);
    }
}
