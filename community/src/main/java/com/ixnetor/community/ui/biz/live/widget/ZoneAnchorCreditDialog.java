/*
 * Full-screen dialog that hosts the credit fragment for one user, identified by a uid. newInstance
 * stores the uid in the arguments under "extraUid". onCreateView inflates the layout, and init
 * reads the uid back, embeds the fragment in fl_fragment through the child fragment manager, and
 * wires both close views to dismiss.
 */
package com.ixnetor.community.ui.biz.live.widget;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixnetor.community.R;
import com.ixnetor.community.ui.biz.zone.fragment.ZoneAnchorCreditFragment;

/**
 * 信用等级弹窗
 */
public class ZoneAnchorCreditDialog extends DialogFragment implements View.OnClickListener {
    /**
     * Read from the arguments in init; stays null if the dialog was built without arguments or
     * without the key.
     */
    public String userUid;
    private FragmentTransaction fragmentTransaction;
    private View viewClose;
    private ImageView ivClose;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate, before the dialog window is built, so the full-screen
        // theme applies.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.style_dialog_fullscreen);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_zone_anchor_credit, container, false);
        init(view);
        return view;
    }

    /**
     * The uid goes into the arguments Bundle rather than a field so it is still there when the
     * dialog is recreated.
     */
    public static ZoneAnchorCreditDialog newInstance(String userUid) {
        ZoneAnchorCreditDialog creditDialog = new ZoneAnchorCreditDialog();

        Bundle bundle = new Bundle();
        bundle.putString("extraUid", userUid);
        creditDialog.setArguments(bundle);

        return creditDialog;
    }

    private void init(View view) {

        if (getArguments() != null) {
            userUid = getArguments().getString("extraUid");
        }

        // A child fragment manager ties the embedded credit fragment to this dialog's lifecycle. A
        // new fragment is added only when the container does not already hold a restored one.
        if (getChildFragmentManager().findFragmentById(R.id.fl_fragment) == null) {
            fragmentTransaction = getChildFragmentManager().beginTransaction();
            ZoneAnchorCreditFragment creditFragment = ZoneAnchorCreditFragment.newInstance(userUid);
            fragmentTransaction.add(R.id.fl_fragment, creditFragment).commit();
        }

        ivClose = view.findViewById(R.id.iv_close);
        viewClose = view.findViewById(R.id.view_close);

        viewClose.setOnClickListener(this);
        ivClose.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_close:
            case R.id.iv_close:
                dismiss();
                break;
            default:
                break;
        }
    }
}
