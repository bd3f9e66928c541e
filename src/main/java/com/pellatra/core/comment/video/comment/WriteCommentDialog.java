/*
 * Bottom dialog that collects a comment and hands it to an IWriteCommentListener on confirm.
 * onCreate inflates and binds the layout and adds an EmojiMatch watcher whose callback value
 * drives a count out of 100. Confirming with empty text shows a toast and keeps the dialog open;
 * otherwise, and on cancel, the dialog closes and the input is cleared.
 */
package com.pellatra.core.comment.video.comment;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.common.utils.SoftKeyBoardUtil;
import com.android.common.utils.toast.ToastUtils;
import com.android.common.watcher.EmojiMatch;
import com.pellatra.core.comment.R;
import com.pellatra.core.comment.utils.BottomDialogBase;

public class WriteCommentDialog extends BottomDialogBase {

    @BindView(R.id.article_comment_content)
    EditText mContent;
    @BindView(R.id.tv_touming)
    TextView mCount;
    private IWriteCommentListener listener;

    public WriteCommentDialog(Context context, IWriteCommentListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate() {
        View rootView = View.inflate(getContext(), R.layout.pop_write_comment, null);
        ButterKnife.bind(this, rootView);
        setContentView(rootView);

        //限制输入字符
        mContent.addTextChangedListener(new EmojiMatch(getContext(), mContent, (num) -> {
            // For example, a value of length 7 shows 7/100.
            mCount.setText(num.length() + "/100");
        }));
    }

    @OnClick({R.id.cancel, R.id.confirm})
    void onViewClick(View v) {
        if (v.getId() == R.id.confirm) {
            String content = mContent.getText().toString();
            if (TextUtils.isEmpty(content)) {
                ToastUtils.show(getContext(), "请输入评论内容");
                return;
            }

            // content was read before dismissal and before the clearing below, so the listener
            // still receives it.
            dismiss();

            if (listener != null) {
                listener.onConfirmComment(content);
            }
        } else {
            dismiss();
        }
        mContent.setText(null);
    }

    @Override
    public void show() {
        super.show();
        // The keyboard is requested after super.show, once the input is on screen.
        SoftKeyBoardUtil.showSoftKeyBoard(getContext(), mContent);
    }

    public interface IWriteCommentListener {
        void onConfirmComment(String content);
    }
}
