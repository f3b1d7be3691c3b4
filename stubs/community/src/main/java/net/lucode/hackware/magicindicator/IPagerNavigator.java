// Replacement of MagicIndicator (net.lucode.hackware.magicindicator; jitpack only, no registry serves it),
// written from this program's callers: the part a MagicIndicator shows and hands its pager's events to.
package net.lucode.hackware.magicindicator;

public interface IPagerNavigator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    void notifyDataSetChanged();
}
