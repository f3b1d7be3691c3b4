/*
 * Drives one wheel of salary ranges whose first entry is a "no job" string resource. init must run
 * before the other methods, because it builds salaryList, installs the adapter and registers this
 * object as the wheel's listener. onChanged copies the wheel's current entry into curSalary,
 * setSalaryValue moves the wheel to a given string, and getSalaryValue returns the stored value.
 */
package com.ixnetor.community.helper;

import android.content.Context;

import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.ui.biz.zone.adapter.SalaryWheelAdapter;

import java.util.ArrayList;
import java.util.List;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;

public class SalaryChooserController implements OnWheelChangedListener {

	private WheelView weightView;
	private Context context;
	private SalaryWheelAdapter weightAdapter;

	/**
	 * The order of this array is the order of the wheel positions, and index 0 is the fallback
	 * entry.
	 */
	private final String[] salaryArray = { ResourceUtils.getString(R.string.no_job), "1000-3000", "3000-5000",
			"5000-8000", "8000-12000", "12000-20000", "20000以上" };
			
	private List<String> salaryList;

	private String curSalary;

	private SalaryChooserController(Context context, WheelView weightView) {
		this.context = context;
		this.weightView = weightView;
	}

	public static SalaryChooserController newInstance(Context context, WheelView heightView) {
		return new SalaryChooserController(context, heightView);
	}

	public void init() {
		salaryList = new ArrayList<>();
		for (int i = 0; i < salaryArray.length; i++) {
			salaryList.add(salaryArray[i]);
		}
		weightAdapter = new SalaryWheelAdapter(context, salaryList);
		weightView.setViewAdapter(weightAdapter);
		weightView.addChangingListener(this);
	}
	

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		curSalary = salaryList.get(weightView.getCurrentItem());
	}

	public void setSalaryValue(String salary) {
		curSalary = salary;
		int heightIdx = salaryList.indexOf(salary);
		// A value not in the list, such as "500", moves the wheel to index 0 and stores the "no
		// job" entry in its place.
		if (heightIdx == -1) {
			weightView.setCurrentItem(0);
			curSalary = salaryArray[0];
		}else {
			weightView.setCurrentItem(heightIdx);
		}
	}

	public String getSalaryValue() {
		return curSalary;
	}
}
