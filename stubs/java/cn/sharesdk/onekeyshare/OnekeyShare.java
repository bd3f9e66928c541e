// Stand-in for ShareSDK's OnekeyShare (cn.sharesdk.onekeyshare): the one-step share panel. No share
// platform can be reached here, so the panel (an AlertDialog list) offers the custom entries the
// app adds and "复制链接", which puts the link (else the text) on the clipboard.
package cn.sharesdk.onekeyshare;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

/**
 * Of the share content, only title, url and text are read, and only by the copy entry. The image
 * URL, title URL, site and site URL are stored and then ignored, whereas the SDK sends them to the
 * chosen platform.
 */
public class OnekeyShare {

    private static final class Entry {
        final Bitmap logo;
        final String label;
        final View.OnClickListener listener;

        Entry(Bitmap logo, String label, View.OnClickListener listener) {
            this.logo = logo;
            this.label = label;
            this.listener = listener;
        }

        @Override
        public String toString() {
            return label;
        }
    }

    private final List<Entry> customerLogos = new ArrayList<>();
    private boolean ssoDisabled;
    private boolean silent;
    private boolean dialogMode;
    private String text;
    private String imageUrl;
    private String title;
    private String titleUrl;
    private String site;
    private String siteUrl;
    private String url;

    /**
     * In the SDK, this flag changes how authorization works, and the silent and dialog-mode flags
     * change how the share editor is shown. Here all three are only stored and never read.
     */
    public void disableSSOWhenAuthorize() {
        ssoDisabled = true;
    }

    public void setSilent(boolean silent) {
        this.silent = silent;
    }

    public void setDialogMode(boolean dialogMode) {
        this.dialogMode = dialogMode;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public void setSiteUrl(String siteUrl) {
        this.siteUrl = siteUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /** Adds an entry to the panel; choosing it closes the panel and calls the listener. */
    public void setCustomerLogo(Bitmap logo, String label, View.OnClickListener listener) {
        customerLogos.add(new Entry(logo, label, listener));
    }

    public void show(Context context) {
        List<Entry> entries = new ArrayList<>(customerLogos);
        entries.add(new Entry(null, "复制链接", v -> copyLink(context)));

        float density = context.getResources().getDisplayMetrics().density;
        int iconSize = (int) (32 * density);
        ListView listView = new ListView(context);
        listView.setAdapter(new ArrayAdapter<Entry>(context, android.R.layout.simple_list_item_1, entries) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                Bitmap logo = getItem(position).logo;
                Drawable icon = logo == null ? null : new BitmapDrawable(context.getResources(), logo);
                if (icon != null) {
                    icon.setBounds(0, 0, iconSize, iconSize);
                }
                view.setCompoundDrawables(icon, null, null, null);
                view.setCompoundDrawablePadding((int) (12 * density));
                return view;
            }
        });
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle("分享")
                .setView(listView)
                .setNegativeButton("取消", null)
                .create();
        listView.setOnItemClickListener((parent, view, position, id) -> {
            dialog.dismiss();
            entries.get(position).listener.onClick(view);
        });
        dialog.show();
    }

    private void copyLink(Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null) {
            return;
        }
        clipboard.setPrimaryClip(ClipData.newPlainText(title, url != null ? url : text));
        Toast.makeText(context, "链接已复制", Toast.LENGTH_SHORT).show();
    }
}
