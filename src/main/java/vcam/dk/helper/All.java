package vcam.dk.helper;

/**
 * State shared by the app's screens.
 */
public class All {

    /**
     * True while the remote config task runs; GetExtDialogAsyncTask sets and clears it.
     */
    public static boolean ExitDialogRunning = false;
}
