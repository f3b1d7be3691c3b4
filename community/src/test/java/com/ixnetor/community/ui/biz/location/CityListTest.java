package com.ixnetor.community.ui.biz.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.ixnetor.common.entity.CityEntity;
import com.ixnetor.community.ui.biz.location.helper.PullCityParserUtils;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The city picker's lists (ChooseCityFragment, which nothing in the program opens yet) as its
 * parser reads them: every city has a code, a name and a pinyin to index it by, in pinyin order;
 * the hot cities are among them.
 */
@RunWith(RobolectricTestRunner.class)
public class CityListTest {

    @Test
    public void thePickerReadsNamedCodedCitiesAndHotOnesAmongThem() {
        Context context = RuntimeEnvironment.getApplication();
        List<CityEntity> all = PullCityParserUtils.getAllCities(context);
        List<CityEntity> hot = PullCityParserUtils.getHotCities(context);
        assertEquals(16, all.size());
        assertEquals(6, hot.size());
        List<String> names = new ArrayList<>();
        String lastPinyin = "";
        for (CityEntity city : all) {
            assertTrue(city.getCityCode() > 0 && !city.getName().isEmpty());
            assertTrue(city.getPinyin().compareTo(lastPinyin) >= 0);
            lastPinyin = city.getPinyin();
            names.add(city.getName());
        }
        assertTrue(names.contains("北京") && names.contains("广州"));
        for (CityEntity city : hot) {
            assertTrue(city.getName(), names.contains(city.getName()));
        }
    }
}
