/*
 * Turns a province and city XML asset into a list of province names and a map from each name to
 * its city names, then drives two linked wheel views from them. loadData must run before anything
 * else, because initData fills provinces and citiesMap and bindData installs the adapters and
 * listeners that every later call uses. Turning the province wheel refills the city wheel and
 * falls back to its first city, and turning the city wheel only changes curCity.
 * updateProvinceAndCity positions both wheels from given names, and getAddress joins the current
 * pair.
 */
package com.ixnetor.community.helper;

import android.content.Context;

import com.ixnetor.community.R;
import com.ixnetor.community.entity.region.City;
import com.ixnetor.community.entity.region.Province;
import com.ixnetor.community.ui.biz.zone.adapter.RegionWheelAdapter;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;

public class RegionChooserController implements OnWheelChangedListener {

	private WheelView provinceView;
	private WheelView cityView;
	private Context context;
	private RegionWheelAdapter cityAdapter;
	private RegionWheelAdapter provinceAdapter;

	private String[] provinces;
	private HashMap<String, String[]> citiesMap;

	private String curProvince;
	private String curCity;

	public static RegionChooserController newInstance(Context context, WheelView provinceView, WheelView cityView) {
		return new RegionChooserController(context, provinceView, cityView);
	}

	private RegionChooserController(Context context, WheelView provinceView, WheelView cityView) {
		this.context = context;
		this.provinceView = provinceView;
		this.cityView = cityView;
	}

	/** 加载数据 */
	public void loadData() {
		initData();
		bindData();
	}

	/** 初始化数据 */
	public void initData() {
		SAXParserFactory factory = SAXParserFactory.newInstance();
		SAXParser parser = null;
		InputStream is = null;
		try {
			parser = factory.newSAXParser();
			is = context.getAssets().open("province_data.xml");
			RegionXmlParserHandler handler = new RegionXmlParserHandler();
			parser.parse(is, handler);
			List<Province> provinceList = handler.getProvinces();

			citiesMap = new HashMap<>();
			provinces = new String[provinceList.size()];
			for (int i = 0; i < provinceList.size(); i++) {
				Province province = provinceList.get(i);
				provinces[i] = province.getName();
				List<City> cityList = province.getCities();
				String[] cities = new String[cityList.size()];
				for (int j = 0; j < cityList.size(); j++) {
					City city = cityList.get(j);
					cities[j] = city.getName();
				}
				// Cities are keyed by province name, so a repeated province name replaces the
				// earlier city array while still taking its own slot in provinces.
				citiesMap.put(provinces[i], cities);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	private void bindData() {
		// 设置监听
		provinceView.addChangingListener(this);
		cityView.addChangingListener(this);
		// 设置适配器
		provinceAdapter = new RegionWheelAdapter(context);
		cityAdapter = new RegionWheelAdapter(context);
		provinceAdapter.setItems(provinces);
		provinceView.setViewAdapter(provinceAdapter);
		// Selecting index 0 requires at least one province, and updateProvince then requires that
		// province to have at least one city.
		updateProvince(0);
		provinceView.requestLayout();
		cityView.requestLayout();
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		// The branch is chosen by view id, so the two wheels must use exactly these ids or their
		// changes are ignored.
		switch (wheel.getId()) {
			case R.id.wv_province:
				// 当变更省份时重新获取市区
				updateProvince(wheel.getCurrentItem());
				break;
			case R.id.wv_city:
				// 获取新的市区
				updateCity(wheel.getCurrentItem());
				break;

			default:
				break;
		}
	}

	/**
	 * Reads cities[0] directly, so an unknown province name or an empty city array throws here
	 * rather than falling back as updateCity does.
	 */
	private void updateProvince(int position) {
		curProvince = provinces[position];
		String[] cities = citiesMap.get(curProvince);
		cityView.setCurrentItem(0);
		curCity = cities[0];
		cityAdapter.setItems(cities);
		cityView.setViewAdapter(cityAdapter);
		updateCity(0);// 默认选中第一个市区
	}

	/**
	 * curProvince and curCity take the given names even when they are not in the data, so
	 * getAddress reports what was passed in, not what the wheels show.
	 */
	public void updateProvinceAndCity(String province, String city) {
		curProvince = province;
		curCity = city;
		// 设置省份
		int curProvincePosition = Arrays.asList(provinces).indexOf(curProvince);
		if (curProvincePosition!=-1) {
			provinceView.setCurrentItem(curProvincePosition);
		}
		// 设置市区
		String[] cities = citiesMap.get(curProvince);
		// If the province is not in the map, the city wheel shows the list stored under the
		// hongkong string resource.
		if (cities == null) {
			cities = citiesMap.get(context.getString(R.string.hongkong));
		}
		cityAdapter.setItems(cities);
		cityView.setViewAdapter(cityAdapter);
		// An unknown city leaves the wheel at index 0, while curCity keeps the passed name.
		int curCityPosition = Arrays.asList(cities).indexOf(curCity);
		if (curCityPosition!=-1) {
			cityView.setCurrentItem(curCityPosition);
		}else {
			cityView.setCurrentItem(0);
		}
	}

	private void updateCity(int position) {
		String[] cities = citiesMap.get(curProvince);
		// A province not in the map uses the same fallback list that updateProvinceAndCity shows.
		if (cities == null) {
			cities = citiesMap.get(context.getString(R.string.hongkong));
		}
		// Requires position to be within the city list.
		curCity = cities[position];
	}

	public String getAddress() {
		// Returns the city alone when it equals the province, otherwise the province followed by
		// the city.
		return curProvince.equals(curCity)?curCity:curProvince + curCity;
	}

}
