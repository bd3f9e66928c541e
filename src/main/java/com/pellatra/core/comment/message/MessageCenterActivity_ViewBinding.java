/*
 * Wires the two menu views of MessageCenterActivity to onViewClick with debouncing listeners,
 * found from the decor view or a given source view, and removes those listeners on unbind. Both
 * lookups are required, so a layout without either id fails during binding. No fields of the
 * activity are set, so unbind only clears the listeners and this class's own view references.
 */
package com.pellatra.core.comment.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellatra.core.comment.R;

public class MessageCenterActivity_ViewBinding implements Unbinder {
    private MessageCenterActivity target;

    private View viewPersonalMessage;
    private View viewAnnouncement;

    @UiThread
    public MessageCenterActivity_ViewBinding(MessageCenterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MessageCenterActivity_ViewBinding(final MessageCenterActivity target, View source) {
        this.target = target;

        viewPersonalMessage = Utils.findRequiredView(source, R.id.personal_message_layout, "method 'onViewClick'");
        // Debouncing keeps a quick double tap from opening the same screen twice.
        viewPersonalMessage.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        viewAnnouncement = Utils.findRequiredView(source, R.id.announcement_layout, "method 'onViewClick'");
        viewAnnouncement.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        MessageCenterActivity target = this.target;
        // Throws on a second unbind, since the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        viewPersonalMessage.setOnClickListener(null);
        viewPersonalMessage = null;
        viewAnnouncement.setOnClickListener(null);
        viewAnnouncement = null;
    }
}
