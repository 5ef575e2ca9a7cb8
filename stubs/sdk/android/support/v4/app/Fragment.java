/* Stand-in for the old support library's Fragment (not used by the app): arouter-compiler looks this type up
 * whenever it processes @Route, even in an androidx app. */
package android.support.v4.app;

public class Fragment {
}
