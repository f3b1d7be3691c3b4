/*
 * List adapter that shows each AlbumEntity in an AlbumItemView, using the context and models
 * fields that YzBaseAdapter provides.
 */
package com.ixnetor.community.ui.biz.photo.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ixtevo.utils.LogUtils;
import com.ixnetor.common.base.YzBaseAdapter;
import com.ixnetor.community.entity.biz.AlbumEntity;
import com.ixnetor.community.ui.widget.AlbumItemView;

import java.util.List;

public class ChooseAlbumAdapter extends YzBaseAdapter<AlbumEntity> {

    public ChooseAlbumAdapter(Context context, List<AlbumEntity> models) {
        super(context, models);
       
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AlbumItemView albumItem;
        // A new AlbumItemView is built only when there is no recycled view, and a recycled view is
        // cast and refreshed with the entity at this position.
        if (convertView == null) {
            convertView=albumItem= new AlbumItemView(context);
        } else {
            albumItem = ((AlbumItemView) convertView);
        }
        albumItem.update(models.get(position));
        LogUtils.debug("更新了-->"+position);
        return convertView;
    }


}
