// Stand-in for MagicIndicator (buildins.commonnavigator.abs.IPagerTitleView): one title of a
// CommonNavigator; told when it becomes (de)selected and how far a page swipe has moved off / onto it.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /** The pager moves away from this title; percent goes 0..1. */
    void onLeave(int index, int totalCount, float leavePercent);

    /** The pager moves onto this title; percent goes 0..1. */
    void onEnter(int index, int totalCount, float enterPercent);
}
