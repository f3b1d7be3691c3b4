/*
 * Working replacement for the MagicIndicator library (net.lucode.hackware, not served by any
 * registry) in the form the community program's copy has: only the members the program calls.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

/** The mark under the selected tab. */
public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** The title views, in tab order, the mark is placed under. */
    void onPositionDataProvide(List<View> titleViews);
}
