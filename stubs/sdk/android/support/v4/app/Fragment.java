/*
 * Stand-in for the old support library's Fragment, for the build only: ARouter's route compiler (1.5.2) looks
 * this class up by name while it reads @Route (an Android build's Jetifier renames it to androidx's). Nothing
 * extends it and no route points at a fragment.
 */
package android.support.v4.app;

public class Fragment {}
