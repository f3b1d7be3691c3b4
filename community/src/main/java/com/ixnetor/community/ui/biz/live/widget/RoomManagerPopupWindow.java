package com.ixnetor.community.ui.biz.live.widget;

import android.content.Context;

import com.ixtevo.rx.ErrorConsumer;
import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.room.RespRoomUserInfo;
import com.ixnetor.community.ui.biz.live.adapter.HasCancelButtonListPopAdapter;
import com.ixnetor.community.ui.biz.live.view.BaseLiveViewImpl;
import com.ixnetor.community.ui.widget.popupwindow.ListPopupWindow;
import com.ixtevo.rx.ObservableWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom menu a room manager opens on a user's card: set him manager and the room's manager list
 * (anchor only), silence him, put him out of the room, cancel. Each action asks the server through
 * the room's presenter; the list is the room's own manager screen.
 */
public class RoomManagerPopupWindow extends ListPopupWindow {

    private static final int ACTION_SET_MANAGER = 1;
    private static final int ACTION_GAG = 2;
    private static final int ACTION_KICK_OUT = 3;
    private static final int ACTION_CANCEL = 4;
    private static final int ACTION_MANAGER_LIST = 5;

    private final List<Integer> actions = new ArrayList<>();

    public RoomManagerPopupWindow(Context context, int orientation) {
        super(context, orientation);
    }

    /**
     * @param userLevel the level of the current user in the room; the anchor (a level above 1) may
     *                  also make managers and open their list
     */
    public void setData(final RespRoomUserInfo respRoomUserInfo, int userLevel, final BaseLiveViewImpl host) {
        actions.clear();
        List<String> items = new ArrayList<>();
        if (userLevel > 1 && !respRoomUserInfo.liveControl) {
            actions.add(ACTION_SET_MANAGER);
            items.add(ResourceUtils.getString(R.string.set_be_manager));
        }
        if (userLevel > 1) {
            actions.add(ACTION_MANAGER_LIST);
            items.add(ResourceUtils.getString(R.string.room_manager_list));
        }
        if (!respRoomUserInfo.gag) {
            actions.add(ACTION_GAG);
            items.add(ResourceUtils.getString(R.string.limit_speak));
        }
        actions.add(ACTION_KICK_OUT);
        items.add(ResourceUtils.getString(R.string.tips_remove_confirm));
        actions.add(ACTION_CANCEL);
        items.add(ResourceUtils.getString(R.string.cancel));
        setAdapter(new HasCancelButtonListPopAdapter(items));
        setOnItemClickListener((parent, v, position, id) -> {
            dismiss();
            int uid = respRoomUserInfo.user.uid;
            switch (actions.get(position)) {
                case ACTION_SET_MANAGER:
                    request(host.getRealPresent().setBeManager(uid));
                    break;
                case ACTION_GAG:
                    request(host.getRealPresent().gag(uid));
                    break;
                case ACTION_KICK_OUT:
                    host.showRemoveUserFromRoomDialog(respRoomUserInfo);
                    break;
                case ACTION_MANAGER_LIST:
                    host.goRoomManagerSetting();
                    break;
                default:
                    break;
            }
        });
    }

    private static void request(ObservableWrapper<BaseBean> request) {
        request.subscribeUiHttpRequest(new HttpRxCallbackSubscriber<BaseBean>() {
            @Override
            public void onSuccess(BaseBean result) {
                result.toastSuccessOrDetails();
            }
        }, new ErrorConsumer<Throwable>() {
            @Override
            public void errorDetail(String msg) {
            }
        });
    }
}
