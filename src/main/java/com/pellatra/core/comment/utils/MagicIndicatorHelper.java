/*
 * Wires a MagicIndicator tab strip to a list of titles. The full initCommonIndicator builds a
 * CommonNavigator whose adapter creates colour-transition title views and a line indicator. It
 * installs that navigator on the indicator and attaches a FragmentContainerHelper, which it
 * returns so the caller can drive selection. The shorter overloads fill in defaults (indicator
 * mode 0, current index 0) or convert String arrays with Arrays.asList before delegating. A title
 * click always reaches the helper, but it reaches the IndicatorClick listener only when the
 * position differs from the adapter's remembered current index.
 */
package com.pellatra.core.comment.utils;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.util.TypedValue;

import com.android.common.utils.ResUtils;
import com.android.common.utils.UIUtils;

import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class MagicIndicatorHelper {
    /**
     * MagicIndicator
     * 设置指示器，主要判断当前变化
     * @param indicator   {@link MagicIndicator}
     * @param title       title
     * @param textSize    text size
     * @param indicatorColor indicator color
     * @param textNormalColor text normal color
     * @param textSelectColor text select color
     * @param adjustMode      mode
     * @param indicatorMode   indicator mode
     * @param curIndex        current index
     * @return        {@link FragmentContainerHelper}
     */
    public static FragmentContainerHelper initCommonIndicator(Context context,
                                                              MagicIndicator indicator,
                                                              List<String> title, int textSize,
                                                              @ColorRes int indicatorColor,
                                                              @ColorRes int textNormalColor,
                                                              @ColorRes int textSelectColor,
                                                              boolean adjustMode,
                                                              int indicatorMode,
                                                              int curIndex,
                                                              IndicatorClick listener){
        // This one helper is shared by the caller, who gets it back, and by the adapter, whose
        // click handler reports selections to it.
        FragmentContainerHelper fragmentContainerHelper = new FragmentContainerHelper();

        CommonNavigator commonNavigator = new CommonNavigator(context);
        // 指示线高度固定为 1dp
        commonNavigator.setAdapter(new MagicCommonNavigatorAdapter(fragmentContainerHelper,
                title, 1, textSize,
                indicatorColor, textNormalColor,
                textSelectColor, indicatorMode,
                curIndex,
                listener));
        // When adjustMode is true, the navigator spreads the titles across the indicator's width
        // instead of laying them out in a scrollable row.
        commonNavigator.setAdjustMode(adjustMode);
        // The navigator has to be on the indicator before the helper is attached. Selections
        // pushed through the helper then move this navigator's titles and line.
        indicator.setNavigator(commonNavigator);
        // The helper now forwards handlePageSelected calls, whether from the caller or from a
        // title click, to this indicator.
        fragmentContainerHelper.attachMagicIndicator(indicator);

        return fragmentContainerHelper;
    }

    /**
     * Uses indicatorMode 0 and starts with tab 0 as the current index.
     */
    public static FragmentContainerHelper initCommonIndicator(Context context,
                                                              MagicIndicator indicator, List<String> title,
                                                              int textSize, @ColorRes int indicatorColor,
                                                              @ColorRes int textNormalColor, @ColorRes int textSelectColor,
                                                              boolean adjustMode,
                                                              IndicatorClick listener){
        // Passes 0 for both indicatorMode and curIndex to the full version.
        return initCommonIndicator(context, indicator,
                title,
                textSize, indicatorColor,
                textNormalColor, textSelectColor,
                adjustMode, 0, 0, listener);
    }

    /**
     * Arrays.asList gives a fixed-size list view over the array, which the adapter only reads. The
     * call then takes the zero-defaults path.
     */
    public static FragmentContainerHelper initCommonIndicator(Context context,
                                                              MagicIndicator indicator, String[] title,
                                                              int textSize, @ColorRes int indicatorColor,
                                                              @ColorRes int textNormalColor, @ColorRes int textSelectColor,
                                                              boolean adjustMode,
                                                              IndicatorClick listener){
        return initCommonIndicator(context, indicator,
                Arrays.asList(title),
                textSize, indicatorColor,
                textNormalColor, textSelectColor,
                adjustMode, listener);
    }

    /**
     * Keeps the caller's curIndex but uses indicatorMode 0.
     */
    public static FragmentContainerHelper initCommonIndicator(Context context,
                                                              MagicIndicator indicator, List<String> title,
                                                              int textSize, @ColorRes int indicatorColor,
                                                              @ColorRes int textNormalColor, @ColorRes int textSelectColor,
                                                              boolean adjustMode, int curIndex,
                                                              IndicatorClick listener){
        return initCommonIndicator(context, indicator, title,
                textSize, indicatorColor,
                textNormalColor, textSelectColor,
                adjustMode, 0, curIndex, listener);
    }

    /**
     * Array variant of the curIndex overload. It wraps the array with Arrays.asList and delegates.
     */
    public static FragmentContainerHelper initCommonIndicator(Context context,
                                                              MagicIndicator indicator, String[] title,
                                                              int textSize, @ColorRes int indicatorColor,
                                                              @ColorRes int textNormalColor, @ColorRes int textSelectColor,
                                                              boolean adjustMode, int curIndex,
                                                              IndicatorClick listener){
        return initCommonIndicator(context, indicator,
                Arrays.asList(title),
                textSize, indicatorColor,
                textNormalColor, textSelectColor,
                adjustMode, curIndex, listener);
    }

    /**
     * Supplies the tab count, one title view per position and a single line indicator to the
     * CommonNavigator. It keeps the click-deduplication state in curIndex.
     */
    public static class MagicCommonNavigatorAdapter extends CommonNavigatorAdapter{
        private List<String> title;
        /**
         * Height of the indicator line in dp. initCommonIndicator always passes 1.
         */
        private int indicatorHeight;
        /**
         * The three colour fields hold resource ids, not colour values. They are resolved through
         * ResUtils.color each time a view is built.
         */
        private @ColorRes
        int indicatorColor;
        private @ColorRes
        int textNormalColor;
        private @ColorRes
        int textSelectColor;
        /**
         * Receives every title click, so the attached indicator scrolls even when the listener is
         * not called.
         */
        private FragmentContainerHelper helper;
        private int indicatorMode;
        private IndicatorClick listener;
        /**
         * textSize is read as sp. curIndex is mutable: it starts at the caller's value and changes
         * only when a click reaches the listener.
         */
        private int textSize, curIndex;

        public MagicCommonNavigatorAdapter(FragmentContainerHelper helper, List<String> title,
                                           int indicatorHeight,
                                           int textSize,
                                           @ColorRes int indicatorColor,
                                           @ColorRes int textNormalColor,
                                           @ColorRes int textSelectColor,
                                           int indicatorMode,
                                           int curIndex,
                                           IndicatorClick listener) {
            this.helper = helper;
            this.title = title;
            this.indicatorHeight = indicatorHeight;
            this.indicatorColor = indicatorColor;
            this.textNormalColor = textNormalColor;
            this.textSelectColor = textSelectColor;
            this.indicatorMode = indicatorMode;
            this.textSize = textSize;
            this.listener = listener;
            this.curIndex = curIndex;
        }

        @Override
        public int getCount() {
            // A null title list gives zero tabs instead of throwing.
            return title == null ? 0 : title.size();
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int position) {
            // ColorTransitionPagerTitleView blends between the normal and selected colours as the
            // page scroll fraction changes.
            SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
            // position comes from the navigator and falls within 0 to getCount() - 1.
            simplePagerTitleView.setText(title.get(position));
            simplePagerTitleView.setNormalColor(ResUtils.color(textNormalColor));
            simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            simplePagerTitleView.setSelectedColor(ResUtils.color(textSelectColor));
            // Example: with curIndex 0, tapping tab 2 selects it through the helper, sets curIndex
            // to 2 and calls onIndicatorClick(2). Tapping tab 2 again only calls
            // handlePageSelected.
            simplePagerTitleView.setOnClickListener(view -> {
                helper.handlePageSelected(position);
                // With no listener, curIndex is never updated, so tab changes are not tracked. The
                // listener is called only for a position that differs from the last one it was
                // told about.
                if (listener != null && curIndex != position){
                    curIndex = position;
                    listener.onIndicatorClick(position);
                }
            });
            return simplePagerTitleView;
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
            // Converts the dp height to pixels through UIUtils.dp2Px.
            linePagerIndicator.setLineHeight(UIUtils.dp2Px(indicatorHeight));
            // indicatorMode is passed through unchanged, and the shorter overloads supply 0.
            linePagerIndicator.setMode(indicatorMode);
            linePagerIndicator.setColors(ResUtils.color(indicatorColor));
            return linePagerIndicator;
        }

    }


    /**
     * Callback for a title click that changes the adapter's current index. It is not called when
     * the already-current title is clicked.
     */
    public interface IndicatorClick{

        void onIndicatorClick(int position);

    }
}
