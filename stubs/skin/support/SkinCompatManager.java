// Stand-in for skin-support's SkinCompatManager (skin.support:skin-support is not served): keeps the current skin (a built-in one, found by resource name), inflates the skinnable views and re-skins the open activities when the skin changes.
package skin.support;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import skin.support.app.SkinLayoutInflater;
import skin.support.content.res.SkinCompatResources;
import skin.support.widget.SkinCompatHelper;
import skin.support.widget.SkinCompatSupportable;

public class SkinCompatManager {
    public static final int SKIN_LOADER_STRATEGY_NONE = -1;
    /** Skin "x" gives resource "name" the variant "name_x". */
    public static final int SKIN_LOADER_STRATEGY_BUILD_IN = 1;
    /** Skin "x" gives resource "name" the variant "x_name". */
    public static final int SKIN_LOADER_STRATEGY_PREFIX_BUILD_IN = 2;

    private static volatile SkinCompatManager sInstance;

    private final SharedPreferences mPreferences;
    private final List<SkinLayoutInflater> mInflaters = new ArrayList<>();
    private final Map<Activity, Boolean> mActivities = new WeakHashMap<>();
    private boolean mSkinStatusBarColorEnable = true;
    private String mSkinName = "";
    private int mStrategy = SKIN_LOADER_STRATEGY_NONE;

    public interface SkinLoaderListener {
        void onStart();

        void onSuccess();

        void onFailed(String errMsg);
    }

    private SkinCompatManager(Context context) {
        mPreferences = context.getSharedPreferences("skin-support", Context.MODE_PRIVATE);
    }

    public static SkinCompatManager getInstance() {
        return sInstance;
    }

    /**
     * Sets the manager up for every activity of the application, with no change to the activities.
     */
    public static SkinCompatManager withoutActivity(Application application) {
        if (sInstance == null) {
            synchronized (SkinCompatManager.class) {
                if (sInstance == null) {
                    sInstance = new SkinCompatManager(application);
                    application.registerActivityLifecycleCallbacks(sInstance.new ActivityTracker());
                }
            }
        }
        return sInstance;
    }

    public SkinCompatManager addInflater(SkinLayoutInflater inflater) {
        mInflaters.add(inflater);
        return this;
    }

    public SkinCompatManager setSkinStatusBarColorEnable(boolean enable) {
        mSkinStatusBarColorEnable = enable;
        return this;
    }

    public String getCurSkinName() {
        return mSkinName;
    }

    public int getCurSkinStrategy() {
        return mStrategy;
    }

    /** Loads the skin that was in use last time. */
    public void loadSkin() {
        int strategy = mPreferences.getInt("strategy", SKIN_LOADER_STRATEGY_NONE);
        if (strategy != SKIN_LOADER_STRATEGY_NONE) {
            loadSkin(mPreferences.getString("name", ""), null, strategy);
        }
    }

    /**
     * Runs synchronously on the calling thread, so the listener has been called and every tracked
     * activity re-skinned before this returns; skin-support itself loads a skin in a background
     * task.
     */
    public void loadSkin(String skinName, SkinLoaderListener listener, int strategy) {
        if (listener != null) {
            listener.onStart();
        }
        // Only the built-in strategies are accepted here: skin-support's strategy for skin
        // packages in assets, and any custom strategy, end in onFailed, while the library loads
        // them.
        if (strategy != SKIN_LOADER_STRATEGY_NONE && strategy != SKIN_LOADER_STRATEGY_BUILD_IN
                && strategy != SKIN_LOADER_STRATEGY_PREFIX_BUILD_IN) {
            if (listener != null) {
                listener.onFailed("Only built-in skins can be loaded, not strategy " + strategy);
            }
            return;
        }
        mSkinName = strategy == SKIN_LOADER_STRATEGY_NONE || skinName == null ? "" : skinName;
        mStrategy = mSkinName.isEmpty() ? SKIN_LOADER_STRATEGY_NONE : strategy;
        mPreferences.edit().putString("name", mSkinName).putInt("strategy", mStrategy).apply();
        for (Activity activity : new ArrayList<>(mActivities.keySet())) {
            applySkin(activity);
        }
        if (listener != null) {
            listener.onSuccess();
        }
    }

    public void restoreDefaultTheme() {
        loadSkin("", null, SKIN_LOADER_STRATEGY_NONE);
    }

    private void applySkin(Activity activity) {
        if (mSkinStatusBarColorEnable) {
            TypedValue value = new TypedValue();
            if (activity.getTheme().resolveAttribute(android.R.attr.colorPrimaryDark, value, true)
                    && SkinCompatHelper.checkResourceId(value.resourceId) != SkinCompatHelper.INVALID_ID) {
                activity.getWindow().setStatusBarColor(SkinCompatResources.getColor(activity, value.resourceId));
            }
        }
        if (activity instanceof SkinCompatSupportable) {
            ((SkinCompatSupportable) activity).applySkin();
        }
        applySkin(activity.getWindow().getDecorView());
    }

    private void applySkin(View view) {
        if (view instanceof SkinCompatSupportable) {
            ((SkinCompatSupportable) view).applySkin();
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                applySkin(group.getChildAt(i));
            }
        }
    }

    /**
     * Before an activity is created (and an AppCompat one installs its own view factory), puts a
     * view factory in front that asks the skin inflaters first.
     */
    private final class ActivityTracker implements Application.ActivityLifecycleCallbacks {

        @Override
        public void onActivityPreCreated(Activity activity, Bundle savedInstanceState) {
            LayoutInflater layoutInflater = activity.getLayoutInflater();
            if (layoutInflater.getFactory() == null) {
                layoutInflater.setFactory2(new LayoutInflater.Factory2() {
                    @Override
                    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
                        for (SkinLayoutInflater inflater : mInflaters) {
                            View view = inflater.createView(context, name, attrs);
                            if (view != null) {
                                return view;
                            }
                        }
                        // Other tags: AppCompat's own views in an AppCompat activity, the plain
                        // ones (null) in any other.
                        return activity instanceof AppCompatActivity
                                ? ((AppCompatActivity) activity).getDelegate().createView(parent, name, context, attrs)
                                : null;
                    }

                    @Override
                    public View onCreateView(String name, Context context, AttributeSet attrs) {
                        return onCreateView(null, name, context, attrs);
                    }
                });
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            mActivities.put(activity, Boolean.TRUE);
            if (!mSkinName.isEmpty()) {
                applySkin(activity);
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            mActivities.remove(activity);
        }
    }
}
