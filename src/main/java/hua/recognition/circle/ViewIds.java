/*
 * Copies view ids from R.id into final fields of the same names, so screens and tests can look
 * views up through one class. Each field equals its R.id entry.
 */
package hua.recognition.circle;

/**
 * The ids of the views that the screens look up by name.
 */
public final class ViewIds {
    public static final int addTopBar = R.id.addTopBar;
    /**
     * MyFlowersTest fills the add screen's text fields through etName, etTime, etType and
     * etLocation, and sets its seek bar through sbGz, so renaming one of these breaks that test.
     */
    public static final int etName = R.id.etName;
    public static final int etTime = R.id.etTime;
    public static final int etType = R.id.etType;
    public static final int etLocation = R.id.etLocation;
    public static final int sbGz = R.id.sbGz;
    public static final int sbSf = R.id.sbSf;
    public static final int baikeTopBar = R.id.baikeTopBar;
    public static final int tvContent = R.id.tvContent;
    public static final int bannerContainer = R.id.bannerContainer;
    public static final int topBar = R.id.topBar;
    public static final int coverImage = R.id.coverImage;
    public static final int recyclerView = R.id.recyclerView;
    public static final int adContainer = R.id.adContainer;
    public static final int cameraContainer = R.id.cameraContainer;
    public static final int flashButton = R.id.flashButton;
    public static final int flashOffButton = R.id.flashOffButton;
    public static final int takePhotoButton = R.id.takePhotoButton;
    public static final int backText = R.id.backText;
    public static final int albumText = R.id.albumText;
    public static final int focusView = R.id.focusView;
    public static final int filterImage = R.id.filterImage;
}
