/*
 * Strips emoji from an EditText as the text changes. afterTextChanged scans the whole Editable
 * from the end and deletes each code point that isEmoji flags. It shows a toast if anything was
 * removed, then passes the resulting text to the optional listener. The isRemoving flag absorbs
 * the nested callbacks that the deletions themselves trigger. The watcher has an effect only once
 * it is registered on the EditText with addTextChangedListener.
 */
package com.android.common.watcher;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.android.common.utils.toast.ToastUtils;

/**
 * 输入框过滤表情：输入的表情字符会被删除并提示，可选回调当前文字（如用于字数统计）
 */
public class EmojiMatch implements TextWatcher {

    private Context mContext;
    private EditText mEditText;
    private OnTextChangeListener mOnTextChangeListener;
    /**
     * Deleting from the Editable notifies this watcher again; those nested calls are skipped.
     */
    private boolean isRemoving;

    public EmojiMatch(Context context, EditText editText) {
        this(context, editText, null);
    }

    public EmojiMatch(Context context, EditText editText, OnTextChangeListener onTextChangeListener) {
        this.mContext = context;
        this.mEditText = editText;
        this.mOnTextChangeListener = onTextChangeListener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // A nested call from one of this method's own deletions returns before anything else,
        // including the listener, so only the outer call reports the final text.
        if (isRemoving) {
            return;
        }
        isRemoving = true;
        boolean removed = false;
        // Walks backwards by code point so deletions do not shift what is still to be checked.
        int i = s.length();
        while (i > 0) {
            // codePointBefore joins a surrogate pair, so an emoji outside the basic plane such as
            // U+1F600 is read and deleted as one unit with charCount 2.
            int codePoint = Character.codePointBefore(s, i);
            int charCount = Character.charCount(codePoint);
            if (isEmoji(codePoint)) {
                s.delete(i - charCount, i);
                removed = true;
            }
            i -= charCount;
        }
        // The flag is cleared only after every deletion, so the toast and the listener below see
        // the already-filtered text.
        isRemoving = false;
        if (removed) {
            ToastUtils.show(mContext, "不支持输入表情");
        }
        if (mOnTextChangeListener != null) {
            mOnTextChangeListener.onTextChange(s);
        }
    }

    /**
     * Emoji blocks, misc symbols and dingbats, plus the joiners and selectors used to combine them.
     */
    private static boolean isEmoji(int codePoint) {
        return (codePoint >= 0x1F000 && codePoint <= 0x1FAFF)
                || (codePoint >= 0x2600 && codePoint <= 0x27BF)
                || (codePoint >= 0x2300 && codePoint <= 0x23FF)
                || (codePoint >= 0x2B00 && codePoint <= 0x2BFF)
                || (codePoint >= 0xFE00 && codePoint <= 0xFE0F)
                || codePoint == 0x200D
                || codePoint == 0x20E3;
    }

    /**
     * 文字变化回调（已过滤表情）
     */
    public interface OnTextChangeListener {
        void onTextChange(CharSequence s);
    }
}
