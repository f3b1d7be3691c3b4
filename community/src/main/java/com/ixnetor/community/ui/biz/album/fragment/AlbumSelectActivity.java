/*
 * Photo and video picker that shows the images of one local album folder in a four-column grid,
 * with a folder list for switching folders. The presenter's load result fills mLocalAlbumFolder
 * and builds both adapters once; the grid adapter reports each selection change, which is mirrored
 * into mSelectImages and the send label. Preview opens AlbumPreviewActivity on the selection with
 * request 1 and then either syncs the selection back or sends it, and sending returns the list to
 * the caller under "extra_result". When presenter.isFromZone is set, the bottom bar is hidden and
 * the right title item confirms; a recorded video (request 20) is passed straight back.
 */
package com.ixnetor.community.ui.biz.album.fragment;

import android.content.Intent;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixnetor.common.base.BaseActivity;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.permission.PermissionMananger;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentAlbumSelectBinding;
import com.ixnetor.community.entity.biz.AlbumPhotoEntity;
import com.ixnetor.community.entity.biz.AlbumPreviewEntity;
import com.ixnetor.community.entity.biz.LocalAlbumFolderEntity;
import com.ixnetor.community.ui.biz.album.Adapter.AlbumImageGridAdapter;
import com.ixnetor.community.ui.biz.album.Adapter.AlbumItemAdapter;
import com.ixnetor.community.ui.biz.album.contract.AlbumSelectContract;
import com.ixnetor.community.ui.biz.album.model.AlbumSelectModel;
import com.ixnetor.community.ui.biz.album.presenter.AlbumSelectPresenter;
import com.ixnetor.community.ui.biz.live.presenter.BaseLivePresentImpl;
import com.ixnetor.community.ui.biz.zone.activity.ZoneVideoRecorderActivity;
import com.ixnetor.community.ui.widget.decoration.GridSpacingItemDecoration;
import com.ixnetor.community.util.YzToastUtils;

import java.util.ArrayList;
import java.util.List;

public class AlbumSelectActivity extends BaseActivity<FragmentAlbumSelectBinding, AlbumSelectModel, AlbumSelectPresenter> implements AlbumImageGridAdapter.AddRcorderVideoClick, AlbumSelectContract.View {
    private AlbumItemAdapter mItemAdapter;

    private ListView mListView;
    private RecyclerView mRecyclerView;

    private AlbumImageGridAdapter mAdapter;
    /**
     * Mirror of the grid adapter's selection, refreshed by onPictureSelect and after a preview
     * returns 153; preview and send read from it.
     */
    public List<AlbumPhotoEntity> mSelectImages = new ArrayList<>();
    public ObservableField<String> mTitle = new ObservableField<>("");
    /**
     * The folder list starts hidden; index 0 of the title bar shows it, and picking a folder makes
     * it INVISIBLE again.
     */
    public ObservableInt mListViewVisible = new ObservableInt(View.GONE);
    /**
     * One list instance, refilled in place on each load, because mItemAdapter is built on it only
     * once.
     */
    List<LocalAlbumFolderEntity> mLocalAlbumFolder = new ArrayList<>();
    /**
     * Index of the folder now shown in the grid, used for the title, including after a reload.
     */
    private int mPosition = 0;

    /**
     * Launches the picker only after read-storage permission is granted and shows a toast
     * otherwise; the result returns to the BaseView's startActivityForResult under requestCode,
     * with the limit, tip and type passed as extras.
     */
    public static void startFragment(BaseView view, int maxSize, String tip, int type, int requestCode) {
        PermissionMananger.getInstances().requestReadExternalStorage(
                isAccept -> {
                    if (isAccept) {
                        Intent intent = new Intent(view.getContext(), AlbumSelectActivity.class);
                        intent.putExtra("extra_max_count", maxSize);
                        intent.putExtra("extra_max_tips", tip);
                        intent.putExtra("extra_type", type);
                        view.startActivityForResult(intent, requestCode);
                    } else {
                        YzToastUtils.show(ResourceUtils.getString(R.string.accept_permission_before_use_function));
                    }
                }, view.getBaseActivity());
    }


    /**
     * Same as the BaseView overload, but the permission request uses the dialog's activity and the
     * result goes back to the DialogFragment.
     */
    public static void startFragment(DialogFragment view, int maxSize, String tip, int type, int requestCode) {
        PermissionMananger.getInstances().requestReadExternalStorage(
                isAccept -> {
                    if (isAccept) {
                        Intent intent = new Intent(view.getContext(), AlbumSelectActivity.class);
                        intent.putExtra("extra_max_count", maxSize);
                        intent.putExtra("extra_max_tips", tip);
                        intent.putExtra("extra_type", type);
                        view.startActivityForResult(intent, requestCode);
                    } else {
                        YzToastUtils.show(ResourceUtils.getString(R.string.accept_permission_before_use_function));
                    }
                }, view.getActivity());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_album_select;
    }

    @Override
    protected void initView(Bundle savedInstance) {
        binding.setFragment(this);
        mRecyclerView = binding.recyclePicture;
        mRecyclerView.setHasFixedSize(true);
        // The decoration's span count of 4 must match the GridLayoutManager's 4 columns, or the
        // spacing is worked out for the wrong column.
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(4, DensityUtil.dipToPx(getContext(), 2), true));
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        mListView = binding.listView;
        binding.tvSending.setSelected(false);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mPosition = position;
                List<AlbumPhotoEntity> images = new ArrayList<>();
                // A folder with no image list leaves the grid empty instead of passing null, and
                // the adapter gets a new list rather than the folder's own one.
                if (mLocalAlbumFolder.get(position).getImages() != null) {
                    images.addAll(mLocalAlbumFolder.get(position).getImages());
                }
                mAdapter.bindImagesData(images, presenter.isFromZone);
                mListViewVisible.set(View.INVISIBLE);
                binding.yzTitleBar.getLeftView().setVisibility(View.VISIBLE);
                setTitle(mPosition);
            }
        });

        // In zone mode the bottom bar is hidden and the right title item reads confirm, which
        // onTitleBarClick maps to send.
        if (presenter.isFromZone) {
            binding.bottomView.setVisibility(View.GONE);
            ((TextView) binding.yzTitleBar.getRightView()).setText(getString(R.string.confirm));
        }
    }

    @Override
    public void onLoadAllAlbumsResult(boolean sucess, List<LocalAlbumFolderEntity> localAlbumFolderEntity) {
        // A failed load changes nothing. On success the folder list is refilled in place, and both
        // adapters are created only on the first successful load, so later loads do not reset the
        // grid.
        if (sucess) {
            mLocalAlbumFolder.clear();
            mLocalAlbumFolder.addAll(localAlbumFolderEntity);
            setTitle(mPosition);

            if (mItemAdapter == null) {
                mItemAdapter = new AlbumItemAdapter(getContext(), mLocalAlbumFolder);
                binding.setListAdapter(mItemAdapter);
            }
            if (mAdapter == null) {
                mAdapter = new AlbumImageGridAdapter(getContext(), presenter.maxCount, presenter.maxTips, this, new AlbumImageGridAdapter.OnPhotoSelectChangedListener() {
                    @Override
                    public void onPictureSelect(List<AlbumPhotoEntity> images) {
                        // Mirrors the adapter's selection: with three items the label becomes
                        // "(3)" plus the send string and is selected; with none it shows the plain
                        // send string.
                        if (images.size() > 0) {
                            binding.tvSending.setSelected(true);
                        } else {
                            binding.tvSending.setSelected(false);
                        }
                        mSelectImages.clear();
                        mSelectImages.addAll(images);
                        binding.tvSending.setText(images.size() > 0 ? "(" + images.size() + ")" + getResources().getString(R.string.send) : getResources().getString(R.string.send));
                    }
                });
                List<AlbumPhotoEntity> imageList = new ArrayList<>();
                // The grid starts on folder 0, matching mPosition's starting value, and stays
                // empty when there are no folders or folder 0 has no image list.
                if (mLocalAlbumFolder.size() != 0 && mLocalAlbumFolder.get(0).getImages() != null) {
                    imageList.addAll(mLocalAlbumFolder.get(0).getImages());
                }
                mAdapter.bindImagesData(imageList, presenter.isFromZone);
                mAdapter.setAddRcorderVideoClick(this);
                binding.setPhotosAdapters(mAdapter);
            }
        }
    }

    public void onTitleBarClick(int index) {
        switch (index) {
            case 0:
                // Index 0 closes the screen in zone mode. Otherwise it returns to the folder list,
                // clears the mirrored selection and the send label, and hides the left item.
                if (presenter.isFromZone) {
                    finish();
                } else {
                    binding.tvSending.setText(R.string.send);
                    mSelectImages.clear();
                    mListViewVisible.set(View.VISIBLE);
                    binding.yzTitleBar.getLeftView().setVisibility(View.INVISIBLE);
                }
                break;
            case 3:
                // Index 3 sends in zone mode, where it reads confirm; otherwise it closes without
                // setting a result.
                if (presenter.isFromZone) {
                    send();
                } else {
                    finish();
                }
                break;
        }
    }

    @Override
    public void setTitle(int position) {
        // Skipped while no folders are loaded; position must be a valid folder index.
        if (mLocalAlbumFolder.size() != 0 && mLocalAlbumFolder.get(position) != null)
            mTitle.set(mLocalAlbumFolder.get(position).getName());
    }


    public void preview() {
        if (mSelectImages.size() != 0) {
            // Two separate copies of the selection are passed as the pages and the checked list,
            // so the preview pages only through the selected items, starting at the first.
            AlbumPreviewEntity albumPreviewEntity = new AlbumPreviewEntity(new ArrayList(mSelectImages)
                    , new ArrayList(mSelectImages), presenter.maxCount, presenter.maxTips);
            Intent intent = new Intent(this, AlbumPreviewActivity.class);
            intent.putExtra("preview_image", albumPreviewEntity);
            intent.putExtra("preview_position", 0);
            // Request 1 is matched in onActivityResult below.
            startActivityForResult(intent, 1);
        }
    }


    public void send() {
        if (mSelectImages.size() > 0) {
            prepareToSendingPhotos(mSelectImages);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            // A null intent is ignored. Result 153 (back in the preview) replaces the selection
            // and pushes a copy to the grid so its checks match; 152 (send in the preview) returns
            // the preview's list straight to the caller.
            if (data != null) {
                List<AlbumPhotoEntity> selectImage = data.getParcelableArrayListExtra("select_result");
                switch (resultCode) {
                    case 153:
                        mSelectImages.clear();
                        mSelectImages.addAll(selectImage);
                        mAdapter.upDateSelect(new ArrayList<>(mSelectImages));
                        break;
                    case 152:
                        prepareToSendingPhotos(selectImage);
                        break;
                    default:
                        break;
                }
            }
        } else if (requestCode == 20) {
            if (data != null) {
                // A recorder result that carries data is forwarded to the caller with code 1 and
                // the picker closes; without data the picker stays open.
                setResult(1, data);
                finish();
            }
        }
    }

    private void prepareToSendingPhotos(List<AlbumPhotoEntity> photos) {
        // The chosen items go back in the launching intent under "extra_result" as a new list,
        // with RESULT_OK.
        Intent intent = getIntent();
        intent.putParcelableArrayListExtra("extra_result", new ArrayList<>(photos));
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void recorderVideo() {
        // Recording is refused with a toast while the live state is 1 or 2; any other state opens
        // the recorder with request 20, which onActivityResult handles.
        switch (BaseLivePresentImpl.getLiveState()) {
            case 1:
                YzToastUtils.show(getContext().getString(R.string.is_watching_living_cant_not_recorder_video));
                break;
            case 2:
                YzToastUtils.show(getContext().getString(R.string.is_living_now_cant_not_recorder_video));
                break;
            default:
                ZoneVideoRecorderActivity.startActivityForResult(this, this, 20);
                break;
        }
    }
}
