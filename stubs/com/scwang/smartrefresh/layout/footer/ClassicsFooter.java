// Stand-in for SmartRefreshLayout 1.x's ClassicsFooter: a plain view that is its own title text.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

public class ClassicsFooter extends TextView implements RefreshFooter {
    public ClassicsFooter(Context context) {
        super(context);
    }

    /** Sets the title's text size (sp). */
    public ClassicsFooter setTextSizeTitle(float size) {
        setTextSize(size);
        return this;
    }
}
