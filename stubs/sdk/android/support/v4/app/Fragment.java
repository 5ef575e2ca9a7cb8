package android.support.v4.app;

/**
 * Stand-in for the support-library Fragment type arouter-compiler 1.5.2 looks up when it reads @Route
 * (Jetifier rewrites it to androidx in an Android build, which this build does not run). Nothing extends it.
 */
public class Fragment {
}
