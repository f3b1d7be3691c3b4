/*
 * Presents VIP price options in a three-column grid inside a centered, full-width dialog. The
 * layout and click handlers are set up in the constructor, and the price data arrives later
 * through setPrice, which fills the adapter. Tapping an item marks it selected in the adapter. The
 * confirm button reports the selected item, its index and the entity's cancelMonthly value to the
 * listener, then dismisses the dialog.
 */
package com.ixnetor.community.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.vip.VipPriceEntity;
import com.ixnetor.community.ui.biz.vip.adapter.OpenVipDialogAdapter;

public class OpenVipDialog extends Dialog {

    private View rootView;

    private RecyclerView recyclerView;
    private ImageView imgClose;
    private TextView tvConfirm;
    private OpenVipDialogAdapter dialogAdapter;
    private Listener listener;
    private Context mContext;
    private VipPriceEntity vipPriceEntity;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public OpenVipDialog(@NonNull Context context) {
        super(context);
        mContext = context;
        initView();
    }

    private void initView() {
        rootView = LayoutInflater.from(mContext).inflate(R.layout.dialog_open_vip, null);

        setContentView(rootView);
        Window window = getWindow();
        // Sized after setContentView so the window spans the screen width and fits its content
        // height.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        window.setGravity(Gravity.CENTER);

        recyclerView = rootView.findViewById(R.id.recycle_dialog_open_vip);

        imgClose = rootView.findViewById(R.id.img_open_vip_close);

        tvConfirm = rootView.findViewById(R.id.tv_dialog_open_vip_confirm);

        dialogAdapter = new OpenVipDialogAdapter();
        GridLayoutManager layoutManager = new GridLayoutManager(mContext,3,LinearLayout.VERTICAL,false);

        recyclerView.setLayoutManager(layoutManager);
        dialogAdapter.bindToRecyclerView(recyclerView);
        // Runs in the constructor while vipPriceEntity is still null, so it does nothing; the grid
        // stays empty until setPrice is called with a non-null entity.
        setPrice(vipPriceEntity);
        dialogAdapter.setOnItemClickListener((adapter,view, position) -> dialogAdapter.setSelect(position));
        RxView.clicks(imgClose).subscribe(o -> dismiss());
        RxView.clicks(tvConfirm).subscribe(o -> {
            // The listener is called only when both a listener and a price entity are set; the
            // dialog dismisses either way.
            if (listener!=null && vipPriceEntity!=null)
                listener.confirm(dialogAdapter.getItem(dialogAdapter.getSelectIndex()), dialogAdapter.getSelectIndex(),vipPriceEntity.cancelMonthly);

            dismiss();
        });
    }
    public void setPrice(VipPriceEntity entity){
        // A null entity is ignored and the previous prices stay.
        if (entity!=null){
            vipPriceEntity = entity;
            if (dialogAdapter!=null){
                dialogAdapter.setCancelMonthly(vipPriceEntity.cancelMonthly);
                dialogAdapter.setNewData(vipPriceEntity.vipOrderList);
            }

        }
    }

    public interface Listener {
         /**
          * type receives the entity's cancelMonthly value.
          */
         void confirm(VipPriceEntity.VipOrderListBean entity, int postion,int type);

    }
}
