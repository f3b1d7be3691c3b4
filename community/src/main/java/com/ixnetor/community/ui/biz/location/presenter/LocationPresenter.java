package com.ixnetor.community.ui.biz.location.presenter;

import com.ixnetor.common.entity.CityEntity;
import com.ixnetor.community.ui.biz.location.contract.LocationContract;
import com.ixnetor.community.ui.biz.location.helper.PullCityParserUtils;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 选择城市: reads the bundled city list off the main thread and hands it to the view.
 */
public class LocationPresenter extends LocationContract.Presenter {

    public void loadData() {
        Observable.fromCallable(() -> {
            List<CityEntity> cities = PullCityParserUtils.getAllCities(getContext());
            return cities == null ? new ArrayList<CityEntity>() : cities;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(cities -> {
                    if (view != null) {
                        view.loadDataResult(cities);
                    }
                }, throwable -> {
                    if (view != null) {
                        view.loadDataResult(new ArrayList<CityEntity>());
                    }
                });
    }
}
