// Stand-in for skin-support's SkinAppCompatViewInflater (skin.support:skin-support is not served): inflates TextView tags as SkinCompatTextView.
package skin.support.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import skin.support.widget.SkinCompatTextView;

public class SkinAppCompatViewInflater implements SkinLayoutInflater {

    @Override
    public View createView(Context context, String name, AttributeSet attrs) {
        return "TextView".equals(name) ? new SkinCompatTextView(context, attrs) : null;
    }
}
