/*
 * Shows a city picker: a vertical list of all cities with sticky pinyin-initial headers, topped by
 * a header view that holds a location label and up to six hot cities read from an XML resource.
 * initView builds the adapter and the header, then asks the presenter to load data. The
 * presenter's answer arrives in loadDataResult, which fills the adapter and attaches it. The
 * animator callbacks are empty.
 */
package com.ixnetor.community.ui.biz.location.fragment;

import android.animation.Animator;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.ixnetor.common.base.BaseFragment;
import com.ixnetor.common.entity.CityEntity;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentChooseCityBinding;
import com.ixnetor.community.ui.biz.location.adapter.LocationRecyclerAdapter;
import com.ixnetor.community.ui.biz.location.contract.LocationContract;
import com.ixnetor.community.ui.biz.location.helper.PullCityParserUtils;
import com.ixnetor.community.ui.biz.location.model.CityModel;
import com.ixnetor.community.ui.biz.location.presenter.LocationPresenter;

import java.util.List;

public class ChooseCityFragment extends BaseFragment<FragmentChooseCityBinding, CityModel, LocationPresenter> implements Animator.AnimatorListener, LocationContract.View {
    private LocationRecyclerAdapter recyclerAdapter;
    private View headerView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_choose_city;
    }

    @Override
    protected void initView(Bundle savedInstance) {
        super.initView(savedInstance);
        recyclerAdapter = new LocationRecyclerAdapter();
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The decoration holds the adapter before it has any data; the adapter is only attached to
        // the list once loadDataResult supplies cities.
        binding.recyclerview.addItemDecoration(new StickyRecyclerHeadersDecoration(recyclerAdapter));
        // The header is built before loading starts, so headerView is ready when loadDataResult
        // hands it to the list.
        initHeaderView();
        presenter.loadData();
    }

    @Override
    public void loadDataResult(List<CityEntity> cityEntities) {
        recyclerAdapter.setCityEntities(cityEntities);
        // Attaching here, after the list is set, keeps getItemCount from reading a null list.
        binding.recyclerview.setAdapter(recyclerAdapter);
        binding.recyclerview.setHeadView(headerView);
    }

    private void startLocation(final TextView locationText) {
        // Only sets the in-progress label; tapping the label repeats the same call.
        locationText.setText(R.string.is_location);
    }

    private void initHeaderView() {
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.view_search_city_header, null);
        final TextView locationText = headerView.findViewById(R.id.tv_locationName);
        startLocation(locationText);
        locationText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startLocation(locationText);
            }
        });
        int[] hotCitiesId = {R.id.tv_hot_city1, R.id.tv_hot_city2, R.id.tv_hot_city3,
                R.id.tv_hot_city4, R.id.tv_hot_city5, R.id.tv_hot_city6};
        // All six slots start invisible, so when there are fewer hot cities the unused slots stay
        // hidden.
        for (int id : hotCitiesId) {
            headerView.findViewById(id).setVisibility(View.INVISIBLE);
        }
        List<CityEntity> hotCities = PullCityParserUtils.getHotCities(getContext());
        // Caps the list at six because only six text views exist; for example, nine hot cities
        // become the first six, which keeps hotCitiesId[i] in range.
        if (hotCities.size() > 6) {
            hotCities = hotCities.subList(0, 6);
        }
        for (int i = 0; i < hotCities.size(); i++) {
            CityEntity hotCity = hotCities.get(i);
            TextView textView = headerView.findViewById(hotCitiesId[i]);
            textView.setVisibility(View.VISIBLE);
            textView.setText(hotCity.getName());
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {

    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
