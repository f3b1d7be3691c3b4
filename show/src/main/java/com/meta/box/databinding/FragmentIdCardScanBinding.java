/*
 * Binds the ID-card scan screen layout, holding direct references to its six views: a back button,
 * a camera preview, a scanner view, two text views and a status-bar placeholder. inflate always
 * hands the layout's own root to bind, and bind alone runs the constructor. bind either returns a
 * binding in which every field is a non-null view or throws, naming the first view it failed to
 * find.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meta.box.ui.view.StatusBarPlaceHolderView;
import com.telriro.show.R;
import com.shouzhong.scanner.ScannerView;

/**
 * The private constructor makes bind the only way to get an instance, which keeps every public
 * field non-null.
 */
public final class FragmentIdCardScanBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBackUp;

    @NonNull
    public final PreviewView pvPreview;

    @NonNull
    public final ScannerView scannerView;

    @NonNull
    public final TextView tvScanFromImgae;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final StatusBarPlaceHolderView vStatusBarHolder;

    private FragmentIdCardScanBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivBackUp, @NonNull PreviewView pvPreview,
            @NonNull ScannerView scannerView, @NonNull TextView tvScanFromImgae,
            @NonNull TextView tvTitle, @NonNull StatusBarPlaceHolderView vStatusBarHolder) {
        this.rootView = rootView;
        this.ivBackUp = ivBackUp;
        this.pvPreview = pvPreview;
        this.scannerView = scannerView;
        this.tvScanFromImgae = tvScanFromImgae;
        this.tvTitle = tvTitle;
        this.vStatusBarHolder = vStatusBarHolder;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentIdCardScanBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout attributes are not resolved against any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentIdCardScanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, so bind always receives the inflated root.
        // Attaching is done by hand below and requires a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.fragment_id_card_scan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentIdCardScanBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        // The six lookups run in declared order. The first that returns null breaks out with id
        // still naming it, and later views are not searched.
        missingId: {
            id = R.id.iv_back_up;
            ImageView ivBackUp = rootView.findViewById(id);
            if (ivBackUp == null) {
                break missingId;
            }

            id = R.id.pv_preview;
            PreviewView pvPreview = rootView.findViewById(id);
            if (pvPreview == null) {
                break missingId;
            }

            id = R.id.scanner_view;
            ScannerView scannerView = rootView.findViewById(id);
            if (scannerView == null) {
                break missingId;
            }

            id = R.id.tv_scan_from_imgae;
            TextView tvScanFromImgae = rootView.findViewById(id);
            if (tvScanFromImgae == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.v_status_bar_holder;
            StatusBarPlaceHolderView vStatusBarHolder = rootView.findViewById(id);
            if (vStatusBarHolder == null) {
                break missingId;
            }

            // The layout's root must be a ConstraintLayout. If it is not, this cast throws
            // ClassCastException even though all six lookups succeeded.
            return new FragmentIdCardScanBinding((ConstraintLayout) rootView, ivBackUp, pvPreview,
                    scannerView, tvScanFromImgae, tvTitle, vStatusBarHolder);
        }
        // Example: in a layout without scanner_view, iv_back_up and pv_preview are found, the
        // third lookup breaks out, and the message carries the full resource name for
        // scanner_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
