// Stand-in for CameraX's camera-camera2 (not served): a device without a camera. CameraX starts, finds no camera and says so; the preview stays blank, and codes are read from pictures.
package androidx.camera.camera2;

import androidx.camera.core.CameraXConfig;
import androidx.camera.core.InitializationException;
import androidx.camera.core.RetryPolicy;

public final class Camera2Config {

    private Camera2Config() {
    }

    public static CameraXConfig defaultConfig() {
        return new CameraXConfig.Builder()
                .setCameraFactoryProvider((context, threadConfig, availableCamerasSelector, openRetryMaxTimeout,
                        cameraXConfig, streamSpecsCalculator) -> {
                    throw new InitializationException("This device has no camera");
                })
                .setCameraProviderInitRetryPolicy(RetryPolicy.NEVER)
                .build();
    }

    /** Named by the manifest's MetadataHolderService entry, where CameraX looks for its default configuration. */
    public static final class DefaultProvider implements CameraXConfig.Provider {
        @Override
        public CameraXConfig getCameraXConfig() {
            return defaultConfig();
        }
    }
}
