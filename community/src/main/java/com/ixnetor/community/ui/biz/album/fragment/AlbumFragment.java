/*
 * Shows a swipeable gallery of photo URLs with a "current/total" counter in the title bar. A tap
 * on a page slides the title bar out or back in. When the gallery is opened from the user's own
 * zone, the title bar's right button opens a dialog to set the current photo as the head photo or
 * delete it. The presenter reports results back through callbacks, which update the list, the
 * stored account and the event bus.
 */
package com.ixnetor.community.ui.biz.album.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.allen.fragmentstack.FragmentIntent;
import com.ixtevo.dns.manager.HostManager;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.common.constant.DialogID;
import com.ixnetor.common.helper.AccountInfoUtils;
import com.ixnetor.common.util.AlbumAnimationUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentAlbumBinding;
import com.ixnetor.community.entity.eventbus.EditInfoEvent;
import com.ixnetor.community.entity.eventbus.PhotoDeleteEvent;
import com.ixnetor.community.helper.LoadImageHelper;
import com.ixnetor.community.lib_event_bus.EventBus;
import com.ixnetor.community.ui.biz.album.Adapter.AlbumAdapter;
import com.ixnetor.community.ui.biz.album.contract.AlbumContract;
import com.ixnetor.community.ui.biz.album.model.AlbumModel;
import com.ixnetor.community.ui.biz.album.presenter.AlbumPresenter;
import com.ixnetor.community.ui.widget.ViewPagerFixedView;
import com.ixnetor.community.ui.widget.YZTitleBar;
import com.ixnetor.community.util.CustomDialogUtils;
import com.ixnetor.community.util.YzToastUtils;

import java.util.ArrayList;

public class AlbumFragment extends YzBaseFragment<FragmentAlbumBinding, AlbumModel, AlbumPresenter> implements AlbumContract
        .View {
    /**
     * Read from the arguments but not used by the pager, which is driven by currentPosition.
     */
    private int mPosition = 0;
    private boolean mIsFromMyZone = false;
    private YZTitleBar mYZTitleBar;
    private TextView mTextView;
    private ViewPagerFixedView mViewPagerFixedView;


    private AlbumAdapter mAlbumAdapter;
    /**
     * URL list from the "url_list" argument; the adapter shares it, so a removal here appears
     * after notifyDataSetChanged.
     */
    private ArrayList<String> images;


    /**
     * Index into images of the page on screen; the dialog actions use it.
     */
    private int currentPosition;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_album;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read in onCreate, so mIsFromMyZone is already set when initView runs.
        Bundle bundle = getIntent().getArguments();
        if (null != bundle) {
            mPosition = bundle.getInt("position");
            mIsFromMyZone = bundle.getBoolean("from_flag");
        }
    }

    @Override
    protected void initView(Bundle savedInstance) {
        super.initView(savedInstance);
        registerEventBus();
        LoadImageHelper.clearCacheAlbum();
        mYZTitleBar = binding.zoneAlbumYzTitleBar;
        mTextView = (TextView) mYZTitleBar.getTitleView();
        mViewPagerFixedView = binding.zoneAlbumVp;
        FragmentIntent intent = getIntent();
        images = intent.getStringArrayList("url_list");
        currentPosition = intent.getInt("position", 0);
        // From the own zone the incoming position is one higher than the list index, so a position
        // of 3 opens index 2.
        if (mIsFromMyZone) {
            currentPosition--;
        }
        setCurrenPositiontState(images.size(), currentPosition);
        // Tap callback: a visible title bar slides up and becomes GONE, a hidden one slides down
        // and becomes VISIBLE; skipped while the fragment has no context.
        mAlbumAdapter = new AlbumAdapter(images, getContext(), () -> {
            if (getContext() != null) {
                if (mYZTitleBar.isShown()) {
                    AlbumAnimationUtils.startTranslateAnimation(mYZTitleBar, R.anim.translate_up, View.GONE, getContext());
                } else {
                    AlbumAnimationUtils.startTranslateAnimation(mYZTitleBar, R.anim.translate_down_current, View
                            .VISIBLE, getContext());
                }
            }
        });
        mViewPagerFixedView.setAdapter(mAlbumAdapter);
        mViewPagerFixedView.setCurrentItem(currentPosition);
        mViewPagerFixedView.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeping this in sync makes the set-head and delete actions target the page being
                // viewed.
                currentPosition = position;
                setCurrenPositiontState(images.size(), currentPosition);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // The edit button exists only when viewing one's own photos.
        if (!mIsFromMyZone) {
            mYZTitleBar.getRightView().setVisibility(View.GONE);
        }
        mYZTitleBar.getRightView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                View.OnClickListener setHeadListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the URL and index when the dialog button is tapped, not when the
                        // dialog was opened.
                        presenter.setHeadPhoto(images.get(currentPosition), currentPosition);
                    }
                };
                View.OnClickListener deletePictureListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.deletePhoto(images.get(currentPosition), currentPosition);
                    }
                };

                // Shown under the ALBUM_PHOTO id so both result callbacks can close it.
                showDialog(CustomDialogUtils.showEditPhotoDialog(activity, activity.getString(R.string.operate_photo),
                        activity.getString(R.string.setting_header), activity.getString(R.string.delete_photo),
                        setHeadListener, deletePictureListener), DialogID.ALBUM_PHOTO);
            }
        });
    }


    @Override
    public void onSetHeadPhotoResult(boolean result, int position) {
        // Closes the dialog whether or not the request succeeded.
        cancelDialog(DialogID.ALBUM_PHOTO);
        if (result) {
            YzToastUtils.show(getContext().getResources().getString(R.string.set_header_suc));
            // Stores the URL with the photo host removed; for a URL of host + "x.jpg", face
            // becomes "x.jpg". It is then saved and announced with EditInfoEvent(1).
            AccountInfoUtils.getCurrentUser().face = images.get(position).replace(HostManager.getInstance().get()
                    .getPhoto(), "");
            AccountInfoUtils.saveChange();
            EventBus.get().post(new EditInfoEvent(1));
        }
    }

    @Override
    public void onDeletePhotoResult(boolean result, int position) {
        cancelDialog(DialogID.ALBUM_PHOTO);
        if (result) {
            YzToastUtils.show(getContext().getResources().getString(R.string.photo_delete_suc));
            // Captured before removal so the event carries the deleted photo's URL.
            String photoUrl = images.get(position);
            removePic(position);
            EventBus.get().post(new PhotoDeleteEvent(photoUrl));
            // Deleting the only remaining photo closes the screen.
            if (position == 0 && images.size() == 0) {
                finish();
            } else {
                mAlbumAdapter.notifyDataSetChanged();
                // The last page was deleted, so step back one: with 3 photos, deleting index 2
                // leaves size 2 and moves to index 1.
                if (position == images.size()) {
                    currentPosition = position - 1;
                    mAlbumAdapter.notifyDataSetChanged();
                    mViewPagerFixedView.setCurrentItem(currentPosition);
                }
                // Otherwise the same index now shows the next photo: deleting index 0 of 3 makes
                // index 0 show the former index 1.
                if (position < images.size()) {
                    currentPosition = position;
                    mViewPagerFixedView.setCurrentItem(currentPosition);
                }
                setCurrenPositiontState(images.size(), currentPosition);
            }
        }
    }

    void setCurrenPositiontState(int size, int position) {
        // Shows a one-based counter; index 0 of 5 gives "1/5".
        mTextView.setText((position + 1) + "/" + size);

    }

    void removePic(int position) {
        // Changes only the list; the caller must notify the adapter afterwards.
        images.remove(position);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the registerEventBus call in initView.
        unregisterEventBus();
    }

}
