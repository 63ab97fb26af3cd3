// Stand-in for skin-support's SkinLayoutInflater (skin.support:skin-support is not served): makes the skinnable view for a layout tag, or null to leave the tag to the others.
package skin.support.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public interface SkinLayoutInflater {

    View createView(Context context, String name, AttributeSet attrs);
}
