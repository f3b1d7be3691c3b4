package stubs.show.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.media.Image;
import android.util.Range;
import android.util.Size;
import android.view.Surface;

import androidx.camera.core.CameraIdentifier;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.CameraState;
import androidx.camera.core.CameraXConfig;
import androidx.camera.core.DynamicRange;
import androidx.camera.core.ExposureState;
import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.UseCase;
import androidx.camera.core.ZoomState;
import androidx.camera.core.concurrent.CameraCoordinator;
import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.CameraConfig;
import androidx.camera.core.impl.CameraConfigs;
import androidx.camera.core.impl.CameraControlInternal;
import androidx.camera.core.impl.CameraDeviceSurfaceManager;
import androidx.camera.core.impl.CameraFactory;
import androidx.camera.core.impl.CameraInfoInternal;
import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.impl.ConstantObservable;
import androidx.camera.core.impl.EncoderProfilesProvider;
import androidx.camera.core.impl.ImageReaderProxy;
import androidx.camera.core.impl.LiveDataObservable;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.Observable;
import androidx.camera.core.impl.OptionsBundle;
import androidx.camera.core.impl.Quirks;
import androidx.camera.core.impl.StreamSpec;
import androidx.camera.core.impl.StreamUseCase;
import androidx.camera.core.impl.SurfaceConfig;
import androidx.camera.core.impl.SurfaceStreamSpecQueryResult;
import androidx.camera.core.impl.TagBundle;
import androidx.camera.core.impl.Timebase;
import androidx.camera.core.impl.UseCaseConfig;
import androidx.camera.core.impl.UseCaseConfigFactory;
import androidx.camera.core.impl.utils.ExifData;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.common.util.concurrent.ListenableFuture;

import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * Stand-in for the phone's camera (a device): CameraX's camera back end, registered in the
 * program's manifest the way the Camera2 back end registers itself. It has one back camera that
 * accepts any use case and streams frames of {@link #WIDTH}x{@link #HEIGHT}; there is no sensor,
 * so a frame exists only when {@link #see} is handed a picture: the picture is drawn into a
 * YUV_420_888 frame (its luminance on plane 0, grey colour planes) and given to the image reader
 * of the bound ImageAnalysis, from which CameraX hands it to the program's analyzer. The preview
 * gets no picture.
 */
public final class StandInCamera {

    public static final int WIDTH = 640;
    public static final int HEIGHT = 480;
    private static final String ID = "0";

    /** The image reader of the ImageAnalysis bound last (null before one is bound). */
    private static volatile Reader reader;

    private StandInCamera() {
    }

    /** Whether an ImageAnalysis is bound to the camera and waiting for frames. */
    public static boolean analysing() {
        Reader r = reader;
        return r != null && r.listener != null && !r.closed;
    }

    /** The camera sees {@code picture} (drawn centred on white): one frame goes to the analysis. */
    public static void see(Bitmap picture) {
        Reader r = reader;
        if (r == null || r.listener == null) {
            throw new IllegalStateException("no image analysis is bound to the camera");
        }
        Bitmap frame = Bitmap.createBitmap(r.width, r.height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(frame);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(picture, (r.width - picture.getWidth()) / 2f, (r.height - picture.getHeight()) / 2f, null);
        int[] pixels = new int[r.width * r.height];
        frame.getPixels(pixels, 0, r.width, 0, 0, r.width, r.height);
        byte[] y = new byte[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            y[i] = (byte) ((Color.red(p) * 299 + Color.green(p) * 587 + Color.blue(p) * 114) / 1000);
        }
        r.offer(new Frame(r.width, r.height, y));
    }

    /** CameraX asks the manifest's config provider for its back end. */
    public static final class Provider implements CameraXConfig.Provider {
        @Override
        public CameraXConfig getCameraXConfig() {
            return new CameraXConfig.Builder()
                    .setCameraFactoryProvider((context, threadConfig, selector, timeout, config, calculator) -> new Factory())
                    .setDeviceSurfaceManagerProvider((context, manager, ids) -> new SurfaceManager())
                    .setUseCaseConfigFactoryProvider(context -> new ConfigFactory())
                    .build();
        }
    }

    static final class Factory implements CameraFactory {
        private final Camera camera = new Camera();
        private final Coordinator coordinator = new Coordinator();

        @Override public CameraInternal getCamera(String id) { return camera; }
        @Override public Set<String> getAvailableCameraIds() { return Collections.singleton(ID); }
        @Override public CameraCoordinator getCameraCoordinator() { return coordinator; }
        @Override public Object getCameraManager() { return null; }
        @Override public Observable<List<CameraIdentifier>> getCameraPresenceSource() {
            return ConstantObservable.withValue(Collections.singletonList(CameraIdentifier.create(ID)));
        }
        @Override public void onCameraIdsUpdated(List<String> ids) { }
    }

    static final class Coordinator implements CameraCoordinator {
        private final List<CameraInfo> active = new ArrayList<>();
        private int mode;

        @Override public List<List<CameraSelector>> getConcurrentCameraSelectors() { return Collections.emptyList(); }
        @Override public List<CameraInfo> getActiveConcurrentCameraInfos() { return active; }
        @Override public void setActiveConcurrentCameraInfos(List<CameraInfo> infos) { active.clear(); active.addAll(infos); }
        @Override public String getPairedConcurrentCameraId(String id) { return null; }
        @Override public int getCameraOperatingMode() { return mode; }
        @Override public void setCameraOperatingMode(int mode) { this.mode = mode; }
        @Override public void addListener(ConcurrentCameraModeListener listener) { }
        @Override public void removeListener(ConcurrentCameraModeListener listener) { }
        @Override public void shutdown() { }
        @Override public void onCamerasUpdated(List<String> ids) { }
    }

    /** The camera: it keeps the use cases attached to it and tells them when it opens. */
    static final class Camera implements CameraInternal {
        private final LiveDataObservable<State> state = new LiveDataObservable<>();
        private final Info info = new Info();
        private final Set<UseCase> attached = new HashSet<>();
        private CameraConfig config = CameraConfigs.defaultConfig();

        Camera() {
            state.postValue(State.CLOSED);
        }

        @Override public void open() { state.postValue(State.OPEN); }
        @Override public void close() { state.postValue(State.CLOSED); }
        @Override public ListenableFuture<Void> release() { state.postValue(State.RELEASED); return Futures.immediateFuture(null); }
        @Override public Observable<State> getCameraState() { return state; }
        @Override public void attachUseCases(Collection<UseCase> useCases) {
            attached.addAll(useCases);
            open();
        }
        @Override public void detachUseCases(Collection<UseCase> useCases) { attached.removeAll(useCases); }
        @Override public CameraControlInternal getCameraControlInternal() { return CameraControlInternal.DEFAULT_EMPTY_INSTANCE; }
        @Override public CameraInfoInternal getCameraInfoInternal() { return info; }
        @Override public androidx.camera.core.CameraControl getCameraControl() { return CameraControlInternal.DEFAULT_EMPTY_INSTANCE; }
        @Override public CameraInfo getCameraInfo() { return info; }
        @Override public CameraConfig getExtendedConfig() { return config; }
        @Override public void setExtendedConfig(CameraConfig config) { this.config = config == null ? CameraConfigs.defaultConfig() : config; }
        @Override public void onUseCaseActive(UseCase useCase) { }
        @Override public void onUseCaseInactive(UseCase useCase) { }
        @Override public void onUseCaseUpdated(UseCase useCase) { }
        @Override public void onUseCaseReset(UseCase useCase) { }
    }

    static final class Info implements CameraInfoInternal {
        private final Size size = new Size(WIDTH, HEIGHT);

        @Override public String getCameraId() { return ID; }
        @Override public int getLensFacing() { return CameraSelector.LENS_FACING_BACK; }
        @Override public Object getCameraCharacteristics() { return null; }
        @Override public Object getPhysicalCameraCharacteristics(String id) { return null; }
        @Override public void addSessionCaptureCallback(Executor executor, CameraCaptureCallback callback) { }
        @Override public void removeSessionCaptureCallback(CameraCaptureCallback callback) { }
        @Override public Quirks getCameraQuirks() { return new Quirks(new ArrayList<>()); }
        @Override public EncoderProfilesProvider getEncoderProfilesProvider() { return EncoderProfilesProvider.EMPTY; }
        @Override public Timebase getTimebase() { return Timebase.UPTIME; }
        @Override public Set<Integer> getSupportedOutputFormats() {
            return new HashSet<>(java.util.Arrays.asList(35, 34, 256));
        }
        @Override public List<Size> getSupportedResolutions(int format) { return Collections.singletonList(size); }
        @Override public List<Size> getSupportedHighResolutions(int format) { return Collections.emptyList(); }
        @Override public Set<DynamicRange> getSupportedDynamicRanges() { return Collections.singleton(DynamicRange.SDR); }
        @Override public boolean isHighSpeedSupported() { return false; }
        @Override public Set<Range<Integer>> getSupportedHighSpeedFrameRateRanges() { return Collections.emptySet(); }
        @Override public Set<Range<Integer>> getSupportedHighSpeedFrameRateRangesFor(Size size) { return Collections.emptySet(); }
        @Override public List<Size> getSupportedHighSpeedResolutions() { return Collections.emptyList(); }
        @Override public List<Size> getSupportedHighSpeedResolutionsFor(Range<Integer> range) { return Collections.emptyList(); }
        @Override public Rect getSensorRect() { return new Rect(0, 0, WIDTH, HEIGHT); }
        @Override public boolean isPreviewStabilizationSupported() { return false; }
        @Override public boolean isVideoStabilizationSupported() { return false; }
        @Override public int getSensorRotationDegrees() { return 0; }
        @Override public int getSensorRotationDegrees(int relativeRotation) { return 0; }
        @Override public boolean hasFlashUnit() { return false; }
        @Override public LiveData<Integer> getTorchState() { return new MutableLiveData<>(0); }
        @Override public LiveData<ZoomState> getZoomState() { return new MutableLiveData<>(); }
        @Override public ExposureState getExposureState() { return null; }
        @Override public LiveData<CameraState> getCameraState() { return new MutableLiveData<>(); }
        @Override public String getImplementationType() { return "stand-in"; }
        @Override public CameraSelector getCameraSelector() { return CameraSelector.DEFAULT_BACK_CAMERA; }
    }

    /** Every use case gets the camera's one frame size. */
    static final class SurfaceManager implements CameraDeviceSurfaceManager {
        @Override
        public SurfaceConfig transformSurfaceConfig(int mode, String cameraId, int format, Size size, StreamUseCase useCase) {
            return SurfaceConfig.create(format == 35 ? SurfaceConfig.ConfigType.YUV : SurfaceConfig.ConfigType.PRIV,
                    SurfaceConfig.ConfigSize.PREVIEW);
        }

        @Override
        public SurfaceStreamSpecQueryResult getSuggestedStreamSpecs(int mode, String cameraId,
                List<androidx.camera.core.impl.AttachedSurfaceInfo> existing,
                Map<UseCaseConfig<?>, List<Size>> newConfigs, boolean previewStabilization,
                boolean hasVideoCapture, boolean featureCombination, boolean findMax) {
            Map<UseCaseConfig<?>, StreamSpec> specs = new HashMap<>();
            for (UseCaseConfig<?> config : newConfigs.keySet()) {
                specs.put(config, StreamSpec.builder(new Size(WIDTH, HEIGHT)).build());
            }
            return new SurfaceStreamSpecQueryResult(specs, new HashMap<>(), 30);
        }

        @Override public void onCamerasUpdated(List<String> ids) { }
    }

    /** The camera's defaults for each use case; the analysis reads its frames from this camera's reader. */
    static final class ConfigFactory implements UseCaseConfigFactory {
        @Override
        public androidx.camera.core.impl.Config getConfig(CaptureType type, int mode) {
            MutableOptionsBundle bundle = MutableOptionsBundle.create();
            bundle.insertOption(UseCaseConfig.OPTION_SESSION_CONFIG_UNPACKER, (size, config, builder) -> { });
            bundle.insertOption(UseCaseConfig.OPTION_CAPTURE_CONFIG_UNPACKER, (config, builder) -> { });
            if (type == CaptureType.IMAGE_ANALYSIS) {
                bundle.insertOption(androidx.camera.core.impl.ImageAnalysisConfig.OPTION_IMAGE_READER_PROXY_PROVIDER,
                        (width, height, format, queueDepth, usage) -> reader = new Reader(width, height, format, queueDepth));
            }
            return OptionsBundle.from(bundle);
        }
    }

    /** The analysis's image reader: the frames the camera sees, newest last. */
    static final class Reader implements ImageReaderProxy {
        final int width;
        final int height;
        final int format;
        final int maxImages;
        final ArrayDeque<ImageProxy> frames = new ArrayDeque<>();
        volatile OnImageAvailableListener listener;
        Executor executor;
        volatile boolean closed;
        private Surface surface;

        Reader(int width, int height, int format, int maxImages) {
            this.width = width;
            this.height = height;
            this.format = format;
            this.maxImages = maxImages;
        }

        void offer(ImageProxy frame) {
            synchronized (frames) {
                frames.addLast(frame);
            }
            OnImageAvailableListener l = listener;
            executor.execute(() -> l.onImageAvailable(this));
        }

        @Override public ImageProxy acquireLatestImage() {
            synchronized (frames) {
                ImageProxy last = frames.pollLast();
                frames.clear();
                return last;
            }
        }
        @Override public ImageProxy acquireNextImage() {
            synchronized (frames) {
                return frames.pollFirst();
            }
        }
        @Override public void close() { closed = true; }
        @Override public int getHeight() { return height; }
        @Override public int getWidth() { return width; }
        @Override public int getImageFormat() { return format; }
        @Override public int getMaxImages() { return maxImages; }
        @Override public synchronized Surface getSurface() {
            if (surface == null) {
                surface = new Surface(new SurfaceTexture(0));
            }
            return surface;
        }
        @Override public void setOnImageAvailableListener(OnImageAvailableListener listener, Executor executor) {
            this.executor = executor;
            this.listener = listener;
        }
        @Override public void clearOnImageAvailableListener() { listener = null; }
    }

    /** One YUV_420_888 frame: the luminance as given, the colour planes grey. */
    static final class Frame implements ImageProxy {
        private final int width;
        private final int height;
        private final PlaneProxy[] planes;
        private final long timestamp = System.nanoTime();
        private Rect crop;

        Frame(int width, int height, byte[] luminance) {
            this.width = width;
            this.height = height;
            this.crop = new Rect(0, 0, width, height);
            byte[] chroma = new byte[(width / 2) * (height / 2)];
            java.util.Arrays.fill(chroma, (byte) 128);
            planes = new PlaneProxy[]{plane(luminance, width, 1), plane(chroma, width / 2, 1), plane(chroma.clone(), width / 2, 1)};
        }

        private static PlaneProxy plane(byte[] bytes, int rowStride, int pixelStride) {
            ByteBuffer buffer = ByteBuffer.wrap(bytes);
            return new PlaneProxy() {
                @Override public int getRowStride() { return rowStride; }
                @Override public int getPixelStride() { return pixelStride; }
                @Override public ByteBuffer getBuffer() { return buffer; }
            };
        }

        @Override public void close() { }
        @Override public Rect getCropRect() { return crop; }
        @Override public void setCropRect(Rect rect) { crop = rect == null ? new Rect(0, 0, width, height) : rect; }
        @Override public int getFormat() { return 35; }
        @Override public int getHeight() { return height; }
        @Override public int getWidth() { return width; }
        @Override public PlaneProxy[] getPlanes() { return planes; }
        @Override public ImageInfo getImageInfo() {
            return new ImageInfo() {
                @Override public TagBundle getTagBundle() { return TagBundle.emptyBundle(); }
                @Override public long getTimestamp() { return timestamp; }
                @Override public int getRotationDegrees() { return 0; }
                @Override public Matrix getSensorToBufferTransformMatrix() { return new Matrix(); }
                @Override public void populateExifData(ExifData.Builder builder) { }
            };
        }
        @Override public Image getImage() { return null; }
    }
}
