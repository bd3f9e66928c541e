package android.customize.module.base.listener;

import android.support.design.widget.AppBarLayout;

/**
 * AppBarLayout 展开、折叠状态监听
 * <p>
 * Every offset change is passed to {@link #onAppBarOffset}; {@link #onStateChanged} is called only
 * when the state really changes (fully expanded, fully collapsed, or in between).
 */
public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    private State mCurrentState = State.IDLE;

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        onAppBarOffset(appBarLayout, offset);
        if (offset == 0) {
            // 展开
            if (mCurrentState != State.EXPANDED) {
                onStateChanged(appBarLayout, State.EXPANDED);
            }
            mCurrentState = State.EXPANDED;
        } else if (Math.abs(offset) >= appBarLayout.getTotalScrollRange()) {
            // 折叠
            if (mCurrentState != State.COLLAPSED) {
                onStateChanged(appBarLayout, State.COLLAPSED);
            }
            mCurrentState = State.COLLAPSED;
        } else {
            // 中间状态
            if (mCurrentState != State.IDLE) {
                onStateChanged(appBarLayout, State.IDLE);
            }
            mCurrentState = State.IDLE;
        }
    }

    /**
     * 每次偏移都会回调，offset 为 0 或负数
     */
    public void onAppBarOffset(AppBarLayout appBarLayout, int offset) {
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);
}
