/*
 * Empty presenter; all behavior comes from ZoneAlbumContract.Presenter.
 */
package com.ixnetor.community.ui.biz.zone.presenter;

import com.ixnetor.community.ui.biz.zone.contract.ZoneAlbumContract;

public class ZoneAlbumPresenter extends ZoneAlbumContract.Presenter {
}
